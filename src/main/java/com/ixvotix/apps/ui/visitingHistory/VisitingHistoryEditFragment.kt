/*
 * Shows the visiting history as a paged, selectable list and deletes the entries the user picks.
 * The view model comes from the host activity's store, so the selected story ids and their count
 * live there rather than in this fragment. onCreateView wires the bottom bar, builds the adapter
 * and starts the fetch, and onViewCreated then observes the view model. Because of that order, the
 * adapter exists before any page data is submitted to it. Each tapped row toggles its story id in
 * the view model and refreshes the bottom bar. Confirming a delete shows the loading view, and the
 * view model's delete event then finishes the activity with RESULT_OK.
 */
package com.ixvotix.apps.ui.visitingHistory

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentVisitingHistoryEditBinding
import com.ixvotix.apps.ui.search.SearchActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.state.ErrorType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class VisitingHistoryEditFragment : BaseFragment(), VisitingHistoryClickListener {

    private lateinit var binding: FragmentVisitingHistoryEditBinding
    /**
     * Scoped to the activity's view model store, extras and factory, so the instance outlives this
     * fragment's view and is the same one any other requester in that activity gets by this class.
     */
    private val viewModelDelegate = createViewModelLazy<VisitingHistoryViewModel>(
        viewModelClass = VisitingHistoryViewModel::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { requireActivity().defaultViewModelCreationExtras },
        factoryProducer = { requireActivity().defaultViewModelProviderFactory }
    )
    private lateinit var adapter: VisitingHistoryAdapter

    /**
     * Resolves the lazy delegate on first read, which calls requireActivity, so it only works
     * while the fragment is attached.
     */
    private val getViewModel: VisitingHistoryViewModel
        get() = viewModelDelegate.value

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitingHistoryEditBinding.inflate(
            inflater,
            container,
            false
        )
        initInstances()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeVisitingHistoryViewModel()
    }

    private fun initInstances() {
        // Seeds the bottom bar from the selection already held in the view model, so a recreated
        // view keeps earlier picks enabled and counted.
        binding.componentVisitingHistoryBottom.setEnableButton(getViewModel.novelIdsSelected.isNotEmpty())
        binding.componentVisitingHistoryBottom.setProductCount(getViewModel.totalVisitingHistorySelected)
        binding.componentVisitingHistoryBottom.setOnclickConfirmDeleteButton(::onDeleteButtonClick)
        binding.componentNewErrorStateView.setOnClickListenerErrorState(::openSearch)
        binding.componentReturnToTopView.setOnClickReturnToTop(::onReturnToTopClick)
        initAdapter()
    }

    private fun initAdapter() {
        adapter = VisitingHistoryAdapter(
            this,
            isEdit = true,
            storyIdsSelected = getViewModel.novelIdsSelected,
            totalVisitingHistorySelected = getViewModel.totalVisitingHistorySelected,
        )
        // Header and footer both call adapter.retry, so a failed prepend or append load can be
        // retried from either end of the list.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )
        adapter.addLoadStateListener { loadState ->
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            binding.componentNewErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentNewErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.componentVisitingHistoryLoadingState.isVisible =
                loadState.source.refresh is LoadState.Loading
            // Uses the combined refresh state, not the source one: a finished refresh with zero
            // items sets isEmpty to true, and updateErrorState then shows the not-found state.
            val isEmpty =
                loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            // Unless the refresh failed, this runs after the visibility lines above, so its
            // settings for the error view and the list win.
            if (loadState.source.refresh !is LoadState.Error) updateErrorState(isEmpty)
            // Runs last, so it reads the error state that updateErrorState or stateError has just
            // set and hides the bottom bar for any state other than NORMAL_STATE.
            updateDeleteButtonVisibility()
        }
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the list uses a LinearLayoutManager; any other layout manager
                // makes it throw.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()

                // Show the return-to-top button when scrolling up fast past the first items
                if (dy < -50 && dy < 0 && firstVisibleItemPosition > 30) {
                    binding.componentReturnToTopView.showReturnToTopView()
                }
            }
        })
        // Results arrive through eventGetAllVisitingHistorySuccess, which is observed only once
        // onViewCreated has run.
        getViewModel.fetchAllVisitingHistory()
    }

    private fun subscribeVisitingHistoryViewModel() {
        getViewModel.eventGetAllVisitingHistorySuccess.observe(viewLifecycleOwner) {
            // submitData suspends while this page stream is live, so it runs in a coroutine tied
            // to the fragment's view lifecycle.
            viewLifecycleOwner.lifecycleScope.launch { adapter.submitData(it) }
        }
        // Any delete event ends the screen with RESULT_OK instead of reloading the list here.
        getViewModel.eventDeleteVisitingHistory.observe(viewLifecycleOwner) {
            requireActivity().setResult(AppCompatActivity.RESULT_OK)
            requireActivity().finish()
        }
    }

    private fun showDeleteConfirmDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getText(R.string.confirm_delete_title))
            .setMessage(
                getString(
                    R.string.confirm_delete_visiting_history_selected,
                    getViewModel.totalVisitingHistorySelected
                )
            )
            .setPositiveButton(getText(R.string.text_action_delete), ::onDeleteConfirmed)
            .setNegativeButton(getText(R.string.cancel), ::dismissDialog)
            .show()
    }

    /**
     * The list stays hidden behind the loading view from here on, because the delete event closes
     * the activity rather than restoring the list.
     */
    private fun onDeleteConfirmed(dialog: DialogInterface, _button: Int) {
        dialog.dismiss()
        showLoadingState()
        getViewModel.deleteVisitingHistoryById()
    }

    private fun dismissDialog(dialog: DialogInterface, _button: Int) {
        dialog.dismiss()
    }

    /**
     * The flag is the empty-list result: true shows the not-found state and resets the bottom
     * count to 0, while false resets the state to NORMAL_STATE and shows the list again.
     */
    private fun updateErrorState(isError: Boolean) {
        if (isError) {
            binding.componentNewErrorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            binding.componentVisitingHistoryBottom.setProductCount(0)
            showErrorState()
        } else {
            binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
            binding.componentNewErrorStateView.isVisible = false
            binding.recycleView.isVisible = true
        }
    }

    private fun updateDeleteButtonVisibility() {
        // Reads the state that updateErrorState or stateError set during the same load-state
        // callback.
        if (binding.componentNewErrorStateView.state !== ErrorType.NORMAL_STATE) {
            binding.componentVisitingHistoryBottom.isVisible = false
        } else {
            binding.componentVisitingHistoryBottom.isVisible = true
        }
    }

    /**
     * Only the novel id matters here, and chapterId is ignored, so a tap anywhere on a row toggles
     * that whole story.
     */
    override fun onClickVisitingHistoryListener(novelId: Int, chapterId: Int) {
        toggleSelection(novelId)
    }

    /**
     * An id already in the set is removed and any other is added, so tapping the same row twice
     * leaves the selection as it was. The delete button is enabled only while at least one id
     * remains selected.
     */
    private fun toggleSelection(storyId: Int) {
        if (storyId in getViewModel.novelIdsSelected) {
            deselectItem(storyId)
        } else {
            selectItem(storyId)
        }
        binding.componentVisitingHistoryBottom.setEnableButton(getViewModel.novelIdsSelected.isNotEmpty())
    }

    private fun selectItem(storyId: Int) {
        getViewModel.selectBookmarkItem(storyId)
        // Reads the count back from the view model after the change, so the bottom bar shows the
        // updated total.
        binding.componentVisitingHistoryBottom.setProductCount(getViewModel.totalVisitingHistorySelected)
    }

    private fun deselectItem(storyId: Int) {
        getViewModel.unselectBookmarkItem(storyId)
        // Reads the count back after removal, which matches the select path.
        binding.componentVisitingHistoryBottom.setProductCount(getViewModel.totalVisitingHistorySelected)
    }

    private fun onDeleteButtonClick(view: View) {
        showDeleteConfirmDialog()
    }

    private fun openSearch(_view: View) {
        // Opened from the error view's action, for example when the history is empty.
        val intent = Intent(requireContext(), SearchActivity::class.java)
        requireActivity().startActivity(intent)
    }

    private fun onReturnToTopClick(_view: View) {
        GlobalScope.launch {
            binding.componentReturnToTopView.hideReturnToTopView()
        }
        // Jumps to the first position without a smooth scroll.
        binding.recycleView.scrollToPosition(0)
    }

    private fun showErrorState() {
        binding.componentNewErrorStateView.isVisible = true
        binding.componentNewErrorStateView.isVisible = true
        binding.recycleView.isVisible = false
    }

    private fun showLoadingState() {
        // Hides the list so it can't be tapped while the delete runs.
        binding.componentVisitingHistoryLoadingState.isVisible = true
        binding.recycleView.isVisible = false
    }

    companion object {
        /**
         * Supplies an empty arguments bundle, because the fragment reads all of its data from the
         * shared view model.
         */
        fun newInstance(): VisitingHistoryEditFragment {
            val args = Bundle()
            val fragment = VisitingHistoryEditFragment()
            fragment.arguments = args
            return fragment
        }
    }

}

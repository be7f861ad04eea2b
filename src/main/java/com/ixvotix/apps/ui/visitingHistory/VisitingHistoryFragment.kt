/*
 * Shows the visiting history as a paged RecyclerView, with a top bar that holds a count and an
 * edit button, plus one view that serves as both the error view and the empty view. onCreateView
 * inflates the binding and wires the listeners. It then builds the adapter and asks the view model
 * to fetch. onViewCreated subscribes to the LiveData that delivers PagingData and the count. On
 * every load-state change, the listener picks which of the loading, error, empty or list views is
 * visible, and the error view's state then decides whether the top bar shows. Tapping an item
 * opens the cover screen, and also the reader when a chapter is given.
 */
package com.ixvotix.apps.ui.visitingHistory

import analytics2.hide
import analytics2.show
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentVisitingHistoryBinding
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.search.SearchActivity
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class VisitingHistoryFragment : VisitingHistoryFragmentHiltBase(), VisitingHistoryClickListener {
    /**
     * Scoped to the host activity, so other fragments of that activity using activityViewModels
     * get the same instance and its selection state.
     */
    private val visitingHistoryViewModel: VisitingHistoryViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    private lateinit var binding: FragmentVisitingHistoryBinding
    private lateinit var adapter: VisitingHistoryAdapter


    private fun initAdapter() {
        adapter = VisitingHistoryAdapter(
            this@VisitingHistoryFragment,
            false,
            visitingHistoryViewModel.novelIdsSelected,
            visitingHistoryViewModel.totalVisitingHistorySelected
        )

        // The header and footer retry through the same adapter, so a failed prepend or append
        // retries the paging source.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            FooterLoadStateAdapter() {
                adapter.retry()
            },
            FooterLoadStateAdapter() {
                adapter.retry()
            }
        )

        // The empty state is only evaluated when refresh is not an error, so
        // updateEmptyState(false) cannot reset an error type to NORMAL_STATE. updateTopVisibility
        // runs afterwards and reads that type. For example, a finished refresh with 0 items sets
        // ITEM_NOT_FOUND, which hides the top bar.
        adapter.addLoadStateListener { loadState ->
            binding.componentNewErrorStateView.isVisible = loadState.source.refresh is LoadState.Error

            binding.componentNewErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error, loadState.source.refresh
            )

            binding.componentVisitingHistoryLoadingState.isVisible = loadState.source.refresh is LoadState.Loading

            if (loadState.source.refresh !is LoadState.Error) {
                updateEmptyState(loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0)
            }

            updateTopVisibility()

            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
        }

        //Call api
        visitingHistoryViewModel.fetchAllVisitingHistory()
    }


    private fun initInstances() {
        // Shows 0 until eventGetHistoryCount delivers a value.
        binding.componentVisitingHistoryTop.setVisitingHistoryCount(0)

        binding.componentVisitingHistoryTop.setOnEditClickListener {
            openVisitingHistoryEdit()
        }

        binding.componentNewErrorStateView.setOnClickListenerErrorState {

            // The error view also serves as the empty view, so this click opens search in both
            // states.
            requireActivity().startActivity(Intent(requireContext(), SearchActivity::class.java));
        }

        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) { _ ->
            binding.recycleView.scrollToPosition(0)
        }

        initAdapter()
    }

    private fun openVisitingHistoryEdit() {
        val intent = Intent(requireContext(), VisitingHistoryEditActivity::class.java)
        // Request code 1001 must match the check in onActivityResult.
        startActivityForResult(intent, 1001)
    }


    private fun openNovelReader(pNovelId: Int, pChapterId: Int) {
        val intentNovelDetailActivity = Intent(requireActivity(), NovelCoverContentActivity::class.java)
        intentNovelDetailActivity.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pNovelId)

        val intentNovelReaderDetail =
            NovelReaderActivity.starterIntent(requireContext(), pNovelId, pChapterId)

        // The cover screen starts first and the reader second, so the reader sits on top of the
        // cover. For example, chapter 5 opens both, while -1 opens only the cover.
        startActivity(intentNovelDetailActivity)
        if (pChapterId > -1) {
            startActivity(intentNovelReaderDetail)
            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            );
        }


    }


    /**
     * The same flag that shows the empty state is passed to the top bar's edit button.
     */
    private fun updateEmptyState(isShow: Boolean) {
        if (isShow) {
            binding.componentNewErrorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            binding.componentVisitingHistoryTop.setVisitingHistoryCount(0)
            showErrorState()
        } else {
            binding.componentNewErrorStateView.state = ErrorType.NORMAL_STATE
            binding.componentNewErrorStateView.hide()
            binding.recycleView.show()
        }
        binding.componentVisitingHistoryTop.setStatusForEditButton(isShow)
    }

    private fun showErrorState() {
        binding.componentNewErrorStateView.show()
        binding.componentNewErrorStateView.isVisible = true
        binding.recycleView.hide()
    }

    private fun updateTopVisibility() {
        // Any state other than NORMAL_STATE hides the top bar, including ITEM_NOT_FOUND after an
        // empty result.
        if (binding.componentNewErrorStateView.state != ErrorType.NORMAL_STATE) {
            binding.componentVisitingHistoryTop.hide()
        } else {
            binding.componentVisitingHistoryTop.show()
        }
    }


    //LiveData Observer
    private fun subscribeVisitingHistoryViewModel() {

        visitingHistoryViewModel.eventGetAllVisitingHistorySuccess.observe(viewLifecycleOwner) { pagingData ->
            viewLifecycleOwner.lifecycleScope.launch {
                adapter.submitData(pagingData)
            }
        }

        visitingHistoryViewModel.eventGetHistoryCount.observe(viewLifecycleOwner) { count ->
            binding.componentVisitingHistoryTop.setVisitingHistoryCount(count)
        }

    }

    // Handle Activity Result (since using VisitingHistoryEditActivity)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the edit screen scrolls back to the top. Other request codes are
        // passed on to super.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            binding.recycleView.scrollToPosition(0)
        }
    }

    // Handle Listener Callback
    override fun onClickVisitingHistoryListener(novelId: Int, chapterId: Int) {
        openNovelReader(novelId, chapterId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentVisitingHistoryBinding.inflate(inflater, container, false)

        initInstances()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after onCreateView, so the binding and adapter that the observers use are
        // already set.
        subscribeVisitingHistoryViewModel()
    }

    companion object {

        fun newInstance() = VisitingHistoryFragment().apply {
            // The arguments bundle is left empty.
            arguments = Bundle().apply {

            }
        }
    }
}

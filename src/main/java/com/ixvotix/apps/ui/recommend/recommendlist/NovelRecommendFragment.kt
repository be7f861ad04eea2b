/*
 * Shows a paged list of recommended novels by feeding the PagingData flow from an activity-scoped
 * view model into NovelRecommendAdapter. The adapter sits in a RecyclerView, wrapped with header
 * and footer load-state adapters that can retry. A load-state listener switches between the
 * loading card, the list and a shared error view, then updateStateViews picks the empty or error
 * variant from that view's current state. Item taps return through NovelRecommendActionHandler to
 * open the cover screen or a more-options dialog, and collection results arrive through the
 * bottom-sheet listener as Snackbars.
 */
package com.ixvotix.apps.ui.recommend.recommendlist

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import analytics2.showToast
import analytics3.AnalyticsLogger
import action.MoreOptionDialog
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.analytics.AnalyticsItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelRecommendBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.recommend.NovelRecommendViewModel
import com.google.android.material.snackbar.Snackbar
import com.ixvotix.apps.fragment.core.BaseFragment
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class NovelRecommendFragment : BaseFragment(), NovelRecommendActionHandler,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    private lateinit var binding: FragmentNovelRecommendBinding
    private lateinit var adapter: NovelRecommendAdapter
    /**
     * Holds the one coroutine that collects the paging flow, so a new load can cancel the old one.
     */
    private var loadJob: Job? = null

    private var moreOptionDialog: MoreOptionDialog? = null

    /**
     * Scoped to the host activity, so the view model and its paging flow are shared with the
     * activity and outlive this fragment's view.
     */
    private val viewModel: NovelRecommendViewModel by activityViewModels()

    companion object {
        // The arguments Bundle is attached but left empty.
        fun newInstance(): NovelRecommendFragment {
            val args = Bundle()
            val fragment = NovelRecommendFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentNovelRecommendBinding.inflate(inflater, container, false)

        initInstances()

        return binding.root
    }

    private fun initInstances() {
        initAdapter()
    }

    private fun loadData() {
        // Cancelling first keeps a single collector submitting to the adapter, and collectLatest
        // drops work on an older PagingData once a newer one arrives.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.getNovelRecommendList().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun initAdapter() {
        adapter = NovelRecommendAdapter(this)
        // Header and footer both call adapter.retry(), which reruns the page load that failed.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        adapter.addLoadStateListener { loadState ->
            binding.apply {
                // Each refresh state maps to one view: Loading shows the card, NotLoading the
                // list, Error the error view.
                componentNovelRecommendLoadingCard.isVisible = loadState.source.refresh is LoadState.Loading
                recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
                componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            }

            // Passes both the failure flag and the refresh state itself to the error view.
            binding.componentErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )

            // An empty list after a finished refresh shows the "not found" state
            if (loadState.refresh is LoadState.NotLoading) {
                // For example, a finished refresh with 0 items calls updateStateViews(true), which
                // overrides the visibility set above by showing the not-found view and hiding the
                // list.
                updateStateViews(adapter.itemCount == 0)
            } else {
                // While loading or failed, updateStateViews(false) runs. It keeps connection or
                // server errors on screen. Otherwise it resets the error view and shows the list.
                updateStateViews(false)
            }
        }

        // Loading starts only after the listener is registered, so the first refresh states reach
        // it.
        loadData()
    }

    /* Navigator Function */
    private fun openNovelCover(bookId: Int) {
        val intent = Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
            // The novel id is passed to the cover screen under this extra key.
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", bookId)
        }
        startActivity(intent)
    }

    private fun retryLoad() {
        // The loading state shows at once. adapter.retry() runs 1000 ms later on the main looper.
        binding.componentErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            retryAdapter()
        }, 1000L)
    }

    private fun retryAdapter() {
        adapter.retry()
    }

    private fun updateStateViews(isEmpty: Boolean) {
        if (isEmpty) {
            binding.componentErrorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.state_writer_novel_empty_title),
                getString(R.string.state_item_not_found_des),
                getString(R.string.title_novel_search),
                this::handleItemNotFoundClick
            )
            binding.componentErrorStateView.isVisible = true
            binding.recycleView.isVisible = false
        } else {
            // A non-empty result is handled by the error view's existing state: connection and
            // server errors stay visible with their own retry handler. Any other state is reset to
            // NORMAL_STATE, which hides the view.
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                        this::handleConnectionRetryClick
                    )
                    binding.componentErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                        this::handleServerRetryClick
                    )
                    binding.componentErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                }
                else -> {
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.isVisible = false
                    binding.recycleView.isVisible = true
                }
            }
        }
    }

    /**
     * The clicked view is not used. The two retry handlers below both go through retryLoad.
     */
    private fun handleItemNotFoundClick(v: View) {
        binding.componentErrorStateView.setUpOnItemNotFoundButton()
    }

    private fun handleConnectionRetryClick(v: View) {
        retryLoad()
    }

    private fun handleServerRetryClick(v: View) {
        retryLoad()
    }

    private fun showMoreOptionDialog(novelId: Int, novelTitle: String) {
        // The dialog is kept in moreOptionDialog and marked with the "NOVEL_TYPE" option type.
        moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(novelId)
            .setStoryTitle(novelTitle)
            .setMoreOptionType("NOVEL_TYPE")
            .build()

        childFragmentManager.beginTransaction().apply {
            // The same tag names the back-stack entry and the dialog.
            addToBackStack("more_option_novel_dialog")
            moreOptionDialog?.show(this, "more_option_novel_dialog")
        }
    }

    override fun onItemNovelRecommendClickListener(id: Int, analytics: AnalyticsItemDao?) {
        // The analytics item may be null. It is logged before the cover screen opens.
        AnalyticsLogger.instance.sendEventAnalytics(analytics)
        openNovelCover(id)
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String,
    ) {
        // Only the id and title reach the dialog. writerName and type are ignored.
        showMoreOptionDialog(id, title)
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty novel id opens nothing. Otherwise the sheet is tagged with the NOVEL_FOR_YOU
        // screen value.
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.NOVEL_FOR_YOU.value)
                .build().also {
                    childFragmentManager.beginTransaction().apply {
                        addToBackStack("collection_bottom_sheet_dialog")
                        it.show(this, "collection_bottom_sheet_dialog")
                    }
                }
        }
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.see_list) {
                // The collection id may be null here. showCollectionList handles that case when
                // the action is tapped.
                showCollectionList(collectionId, it)
            }.show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_SHORT
        ).show()
    }

    private fun showCollectionList(collectionId: String?, view: View) {
        // A null id shows an error toast instead of opening the collection list.
        if (collectionId != null) {
            requireContext().startActivity(
                Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                    this.putExtra(
                        "com.ixvotix.apps.EXTRA_COLLECTION_ID",
                        collectionId
                    )
                })
        } else {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }
}

/*
 * Shows a paged grid of novels similar to the one whose id the activity-scoped view model holds,
 * and routes item taps to a cover screen, a more-options dialog or a collection bottom sheet.
 * onCreateView inflates the binding, builds the paging adapter with load-state header and footer
 * and the grid layout, then starts collecting paging data from the view model. A load-state
 * listener switches between a loading card, an error view and the list, and updateStateView then
 * picks an empty, offline, server-failure or normal state. Retry buttons show a loading state,
 * wait one second, then retry the adapter and refetch the title.
 */
package com.ixvotix.apps.ui.similarity

import analytics2.showToast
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
import androidx.recyclerview.widget.GridLayoutManager
import action.MoreOptionDialog
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.state.ErrorType
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentSimilarNovelBinding
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class SimilarNovelFragment : BaseRequestFragment(), NovelActionHandler,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {
    private lateinit var binding: FragmentSimilarNovelBinding
    private lateinit var adapter: NovelSimilarAdapter
    /**
     * Scoped to the host activity, so the novelId read in loadData must already be set there.
     */
    private val viewModel: SimilarNovelViewModel by activityViewModels()
    /**
     * Holds the most recently built dialog; each showMoreOptions call replaces it.
     */
    private var moreOptionDialog: MoreOptionDialog? = null
    /**
     * Kept so loadData can cancel an earlier collection before starting a new one, leaving one
     * collector submitting to the adapter.
     */
    private var loadDataJob: Job? = null
    private lateinit var layoutManager: GridLayoutManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSimilarNovelBinding.inflate(inflater, container, false)
        // The adapter must exist before loadData runs, since the collector submits pages to it.
        initInstances()
        return binding.root
    }

    private fun initAdapter() {
        adapter = NovelSimilarAdapter(this)
        // Kept in a local so the span lookup can read its item count; the footer is created
        // inline.
        val header = FooterLoadStateAdapter { adapter.retry() }
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = FooterLoadStateAdapter { adapter.retry() }
        )
        // updateStateView runs after the visibility lines, so it can override them, e.g. showing
        // the error view and hiding the list for an empty result.
        adapter.addLoadStateListener { loadStates ->
            binding.apply {
                componentNovelLoadingCard.isVisible = loadStates.source.refresh is LoadState.Loading
                componentErrorStateView.isVisible = loadStates.source.refresh is LoadState.Error
                componentErrorStateView.stateError(
                    (loadStates.source.refresh is LoadState.Error),
                    loadStates.source.refresh
                )
            }
            binding.recyclerView.isVisible = loadStates.source.refresh is LoadState.NotLoading
            // Counts as empty only when refresh has finished, appending has reached the end and
            // the adapter holds no items, e.g. a first page with zero results and no next key.
            updateStateView(loadStates.refresh is LoadState.NotLoading &&
                loadStates.append.endOfPaginationReached && adapter.itemCount == 0)
        }
        layoutManager = GridLayoutManager(
            requireContext(),
            calculateSpanCount()
        )
        // The load-state header and footer span the full width; items take a single span.
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val headerCount = header.itemCount
                    // With a header item showing (count 1) and 10 novels, positions 0 and 11 get
                    // the full span and positions 1 to 10 get one; with no header item,
                    // headerCount is 0 and only positions past the novels span the row.
                    return if (position < headerCount || position >= headerCount + adapter.itemCount) layoutManager.spanCount else 1
                }
            }
        binding.recyclerView.layoutManager = layoutManager
    }

    private fun initInstances() {
        initAdapter()
        loadData()
    }

    private fun loadData() {
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // collectLatest cancels submitting an older PagingData once a newer one is emitted.
            viewModel.getSimilarNovel(viewModel.novelId).collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
    }

    /**
     * Divides the screen width in pixels by the item size in pixels, then clamps; e.g. 1080 / 300
     * gives 3 by integer division before the clamp.
     */
    private fun calculateSpanCount(): Int {
        val displayMetrics = resources.displayMetrics
        val screenWidthDp = displayMetrics.widthPixels
        val spanCount =
            screenWidthDp / resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        return spanCount.coerceIn(AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    private fun showCollectionList(collectionId: String?, view: View) {
        // A null id shows a try-again toast instead of opening the collection list.
        collectionId?.let {
            requireContext().startActivity(Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", it)
            })
        } ?: kotlin.run {
            requireContext().showToast(getString(R.string.text_error_again_please))
        }
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // The snackbar action opens the collection the novel was just saved to.
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) { view ->
                showCollectionList(collectionId, view)
            }.show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    override fun onItemNovelClickListener(id: Int) {
        openNovelCover(id)
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptions(id, title)
    }

    private fun openNovelCover(id: Int) {
        // The novel id is passed as an Int extra under this key.
        Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
            startActivity(this)
        }
    }

    private fun retryAfterDelay() {
        // Switches the error view to its loading look so the user sees activity during the delay.
        binding.componentErrorStateView.stateLoading()
        // Show the loading state for a second before retrying
        Handler(Looper.getMainLooper()).postDelayed({
            retryLoad()
        }, 1000L)
    }

    private fun retryLoad() {
        adapter.retry()
        // adapter.retry re-runs failed loads; fetchNovelTitle refreshes the title in the shared
        // view model.
        viewModel.fetchNovelTitle()
    }

    private fun updateStateView(status: Boolean) {
        if (status) {
            // The empty state uses custom icon and texts, with a button wired to
            // onItemNotFoundButtonClick.
            binding.componentErrorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                resources.getString(R.string.state_writer_novel_empty_title),
                resources.getString(R.string.state_item_not_found_des),
                resources.getString(R.string.title_novel_search)
            ) { view ->
                onItemNotFoundButtonClick(view)
            }
            binding.componentErrorStateView.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            // When not empty, the error view's current state decides: offline and server failure
            // keep the error view and wire its button to the delayed retry, and any other state
            // resets to normal and shows the list.
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { view ->
                        onInternetRetryClick(view)
                    }
                    binding.componentErrorStateView.isVisible = true
                    binding.recyclerView.isVisible = false
                }

                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(ErrorType.SERVER_FAILED) { view ->
                        onServerRetryClick(view)
                    }
                    binding.componentErrorStateView.isVisible = true
                    binding.recyclerView.isVisible = false
                }

                else -> {
                    // Resetting here keeps a later call from reusing an older state.
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.isVisible = false
                    binding.recyclerView.isVisible = true
                }
            }
        }
    }

    private fun onItemNotFoundButtonClick(view: View) {
        binding.componentErrorStateView.setUpOnItemNotFoundButton()
    }

    private fun onInternetRetryClick(view: View) {
        retryAfterDelay()
    }

    private fun onServerRetryClick(view: View) {
        retryAfterDelay()
    }

    private fun showMoreOptions(id: Int, title: String) {
        // Builds the options dialog for the novel type and shows it through a child transaction
        // added to the back stack under the same tag.
        moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(id)
            .setStoryTitle(title)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
            .also {
                val fragmentTransaction =
                    childFragmentManager.beginTransaction()
                fragmentTransaction.addToBackStack("more_option_novel_dialog")
                it.show(fragmentTransaction, "more_option_novel_dialog")
            }
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens no sheet.
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.NOVEL_SIMILAR.value)
                .build().also {
                    val fragmentTransaction =
                        childFragmentManager.beginTransaction()
                    fragmentTransaction.addToBackStack("collection_bottom_sheet_dialog")
                    it.show(
                        fragmentTransaction, "collection_bottom_sheet_dialog"
                    )
                }
        }
    }

    companion object {
        /**
         * Returns the fragment with an empty arguments bundle; the novel id comes from the shared
         * view model, not from arguments.
         */
        fun newInstance(): SimilarNovelFragment {
            val args = Bundle()
            val fragment = SimilarNovelFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

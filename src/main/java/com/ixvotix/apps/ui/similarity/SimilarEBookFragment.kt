/*
 * Shows a paged grid of e-books similar to the one whose id is held in the activity-scoped
 * SimilarNovelViewModel. onCreateView builds the adapter and grid, then starts collecting paging
 * data from the view model into the adapter. A load-state listener switches between the loading
 * card, the error view and the list, and then applies the empty-state and error-retry rules in
 * updateEmptyState. Retry buttons show a loading state and call adapter.retry after a delay. Item
 * taps open the cover screen, and the more-options button opens a bottom dialog.
 */
package com.ixvotix.apps.ui.similarity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import app.state.ErrorType
import app.ui.fragment.BaseRequestFragment
import action.MoreOptionDialog
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentSimilarEbookBinding
import com.ixvotix.apps.helper.constants.AppConstant
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

class SimilarEBookFragment : BaseRequestFragment(), EbookActionHandler {

    private lateinit var binding: FragmentSimilarEbookBinding
    private var moreOptionDialog : MoreOptionDialog ?=null

    /**
     * Scoped to the host activity, so ebookId and the similar-book data come from whatever the
     * activity stored before this fragment loads.
     */
    private val viewModel: SimilarNovelViewModel by activityViewModels()

    private lateinit var layoutManager: GridLayoutManager

    /**
     * Holds the running collection so that loadData can cancel it before starting another.
     */
    private var loadJob: Job? = null

    lateinit var adapter: EbookCollectionAdapter

    companion object {
        fun newInstance(): SimilarEBookFragment {
            return SimilarEBookFragment().apply {
                // Arguments are always an empty Bundle; the book id comes from the shared view
                // model instead.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSimilarEbookBinding.inflate(inflater, container, false)
        // The adapter must exist before loadData, because the collector submits into it.
        initInstances()
        return binding.root
    }

    private fun initAdapter() {
        adapter = EbookCollectionAdapter(
            this
        )
        val header = FooterLoadStateAdapter { adapter.retry() }
        val footer = FooterLoadStateAdapter { adapter.retry() }
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = header,
            footer = footer
        )
        // Runs on every paging state change, and the visibility set here can be overridden by
        // updateEmptyState at the end.
        adapter.addLoadStateListener { loadState ->
            binding.componentNovelLoadingCard.isVisible = loadState.source.refresh is LoadState.Loading
            binding.componentErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )
            binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
            // Empty means the refresh has finished, no more pages can be appended, and nothing was
            // loaded, for example a first page that returns zero items.
            val isEmptyState = loadState.refresh is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached && adapter.itemCount == 0
            updateEmptyState(isEmptyState,)
        }
        val spanCount = calculateSpanCount()
        layoutManager = GridLayoutManager(requireContext(), spanCount)
        val spanLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // The load-state header and footer rows span the full width; items take one
                // column.
                val headerCount = header.itemCount
                // With one header row and 10 items, position 0 and position 11 take the full span,
                // and positions 1 to 10 take one column each.
                return if (position < headerCount || position >= headerCount + adapter.itemCount) spanCount else 1
            }
        }
        layoutManager.spanSizeLookup = spanLookup
        binding.recycleView.layoutManager = layoutManager
    }

    private fun initInstances(){
        initAdapter()
        loadData()
    }

    private fun loadData(){
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // collectLatest drops the submit of an older PagingData when a newer one arrives.
            viewModel.getSimilarEBook(viewModel.ebookId).collectLatest(adapter::submitData)
        }
    }

    /**
     * Integer division of the screen width by the item width, kept within the app's min and max,
     * for example 1080 / 300 = 3 before clamping.
     */
    private fun calculateSpanCount(): Int {
        val screenWidth = this.resources.displayMetrics.widthPixels
        val itemWidth = this.resources.getDimensionPixelSize(R.dimen.novel_vertical_item_size)
        return MathUtils.clamp(screenWidth / itemWidth, AppConstant.GRID_SPAN_COUNT_MIN, AppConstant.GRID_SPAN_COUNT_MAX)
    }

    override fun onItemEBookClickListener(novelId: Int, ebookId: Int) {
        openEbookCover(novelId, ebookId)
    }

    override fun onItemEBookMoreOptionClickListener(ebookItem: EbookLoadingItemDao, state: String) {
        showMoreOptionDialog(ebookItem, state)
    }

    private fun openEbookCover(novelId: Int, ebookId: Int){
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        startActivity(intent)
    }

    private fun showLoadingAndRetry() {
        binding.componentErrorStateView.stateLoading()
        // Waits one second on the main thread so the loading state is visible before the retry
        // fires.
        Handler(Looper.getMainLooper()).postDelayed({
            retryLoad()
        }, 1000)
    }


    private fun retryLoad() {
        // Re-runs only the failed page loads, and also asks the view model to fetch the title
        // again.
        adapter.retry()
        viewModel.getEbookTitle()
    }

    /**
     * When show is false, the outcome depends on the state the error view already holds: network
     * or server errors keep it visible with a matching retry action, and any other state resets it
     * to normal and shows the list.
     */
    private fun updateEmptyState(show: Boolean) {
        if (show) {
            binding.componentErrorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.state_writer_ebook_empty_title),
                getString(R.string.state_item_not_found_des),
                getString(R.string.title_novel_search),
                ::onNotFoundButtonClick
            )
            binding.componentErrorStateView.isVisible = true
            binding.recycleView.isVisible = false
        } else {
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                        ::onInternetRetryClick
                    )
                    binding.componentErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                        ::onServerRetryClick
                    )
                    binding.componentErrorStateView.isVisible = true
                    binding.recycleView.isVisible = false
                }
                else -> {
                    // Resetting to NORMAL_STATE makes later calls take this branch until an error
                    // state is set again.
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.isVisible = false
                    binding.recycleView.isVisible = true
                }
            }
        }
    }
    private fun onNotFoundButtonClick(view: View) = with(binding.componentErrorStateView) {
        setUpOnItemNotFoundButton()
    }

    private fun onInternetRetryClick(view: View) {
        showLoadingAndRetry()
    }

    private fun onServerRetryClick(view: View) {
        showLoadingAndRetry()
    }


    /**
     * Each call builds a new dialog for an EPUB-less, PDF-less, not-downloaded, non-sample e-book
     * and replaces the stored reference.
     */
    private fun showMoreOptionDialog(ebookItem: EbookLoadingItemDao, state: String){
        moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setIsPdf(false)
            .setIsEpub(false)
            .setIsDownloaded(false)
            .setIsEbookSampleType(false)
            .setState(state)
            .setEbookItem(ebookItem)
            .setMoreOptionType("EBOOK_TYPE")
            .build()
        val transaction = childFragmentManager.beginTransaction()
        // Adding to the back stack lets the back button dismiss the dialog by popping this
        // transaction.
        transaction.addToBackStack("more_option_ebook_dialog")
        moreOptionDialog?.show(transaction, "more_option_ebook_dialog")
    }
}

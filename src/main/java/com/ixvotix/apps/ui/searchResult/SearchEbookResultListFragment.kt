/*
 * Shows one tab of paged ebook search results. The tab index comes from the arguments or the saved
 * state. The query uses the filter choice and keyword held by the activity-wide filter view model.
 * Paging load state decides whether the list, the loading view or the error view is shown, and an
 * empty result switches the error view to a not-found state. Row callbacks open dialogs and
 * activities, and each of the two job fields keeps a single live coroutine, so a new launch
 * cancels the previous one.
 */
package com.ixvotix.apps.ui.searchResult

import analytics2.hide
import analytics2.show
import analytics2.showToast
import analytics2.toAliasString
import analytics2.toUserNameString
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.disableHorizontalSwipeForViewPager
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.home.section.SectionCallback
import app.state.ErrorType
import app.ui.search.EbookSearchResultAdapter
import action.MoreOptionDialog
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentSearchEbookResultListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchEbookResultListViewModel
import com.ixvotix.apps.ui.writernovel.EbookCardViewHolder
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.EbookCollectionListener
import ui.novelcommon.more.StoryMoreOptionListener

@AndroidEntryPoint
class SearchEbookResultListFragment: HiltSearchEbookResultListFragment(), StoryMoreOptionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener, EbookCollectionListener,
    SectionCallback {

    /**
     * Assigned in onCreateView, so any callback that runs before the view exists fails on this
     * lateinit.
     */
    private lateinit var binding: FragmentSearchEbookResultListBinding

    private lateinit var adapter: EbookSearchResultAdapter
    /**
     * Tab index passed to the view model as tabPosition; it is 0 when the bundle lacks the key,
     * because getInt falls back to 0.
     */
    private var page: Int = 0
    /**
     * Held so that each return-to-top click can cancel the loop started by the previous click.
     */
    private var returnToTopJob: Job? = null
    /**
     * Held so that a new query cancels the previous paging collector instead of running two
     * collectors into one adapter.
     */
    private var loadJob: Job? = null

    /**
     * Scoped to the activity, so every tab fragment in that activity shares the same filter state
     * and confirm event.
     */
    private val filterViewModel : FilterSearchViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so each tab has its own result view model.
     */
    private val searchViewModel : SearchEbookResultListViewModel by viewModels<SearchEbookResultListViewModel>()

    companion object {

        // Stores position under the same key that onSaveInstanceState writes, so
        // readPageFromBundle can read either bundle.
        fun newInstance(position: Int): SearchEbookResultListFragment {
            val args = Bundle()
            args.putInt("BUNDLE_PAGE", position)
            val fragment = SearchEbookResultListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        binding.recycleView.disableHorizontalSwipeForViewPager(isEnable)
    }

    /**
     * Persists the current tab under the argument key so that onCreate can restore it after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("BUNDLE_PAGE", page)
    }

    private fun readPageFromBundle(args: Bundle) {
        page = args.getInt("BUNDLE_PAGE")
    }

    /**
     * A fresh fragment reads its arguments, and requireArguments throws if it was not built
     * through newInstance; a recreated fragment reads the saved state instead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            readPageFromBundle(requireArguments())
        } else {
            readPageFromBundle(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchEbookResultListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    /**
     * The adapter must be built before loadData, which resets it. The filter observer only
     * receives values once the view lifecycle is started, and by then the adapter is set.
     */
    private fun initInstances() {
        binding.componentReturnToTopView.setOnClickReturnToTop(::onReturnToTopClicked)
        initViewModel()

        initAdapter()
        loadData()
    }

    private fun initViewModel() {
        with(filterViewModel) {
            // Each filter confirm jumps the list to the top and reruns the query with the newly
            // chosen filter.
            eventConfirmFilter.observe(viewLifecycleOwner) {
                binding.recycleView.scrollToPosition(0)
                loadData()
            }
        }
    }

    /**
     * Filter choice, keyword and page are read when this is called, so each reload uses the filter
     * state current at that moment.
     */
    private fun loadData() {
        adapter.resetAdapterData()
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            // Each call replaces the previous collector in the view scope. The adapter is reset
            // first, so rows from the previous query or filter are cleared before the new paging
            // data arrives.
            searchViewModel.getSearchEbookResultList(filterViewModel.getFilterEbookChoiceItem(), tabPosition = page, keyword = filterViewModel.getKeyword()).collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun initAdapter() {
        adapter = EbookSearchResultAdapter(
            this@SearchEbookResultListFragment,
            EbookCardViewHolder.CardType.EBOOK,
            promoteSectionActionHandler = this,
            childFragmentManager = childFragmentManager,
            lifecycle = lifecycle
        )
        // Header and footer rows both call adapter.retry, so a failed prepend or append load can
        // be retried from whichever end shows the error.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        // Show the return-to-top button only while scrolling up past the first 20 items
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the RecyclerView uses a LinearLayoutManager, or any other type,
                // and fails otherwise.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstCompletelyVisibleItemPosition =
                    layoutManager.findFirstVisibleItemPosition()
                // A negative dy means an upward scroll. Scrolling up with position 25 first
                // visible shows the button, while position 20 or any downward scroll hides it.
                if (dy < 0 && firstCompletelyVisibleItemPosition > 20) {
                    binding.componentReturnToTopView.show()
                } else {
                    binding.componentReturnToTopView.hide()
                }
            }
        })

        // Runs for the life of the view; collectLatest drops handling of a stale state when a
        // newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.componentLoadingStateView.isVisible = loadState.source.refresh is LoadState.Loading
                binding.componentAppErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
                // On error the view receives the refresh state, and its click goes through
                // retryIfInternetLost, so only some error types offer a retry.
                binding.componentAppErrorStateView.stateError(loadState.source.refresh is LoadState.Error, loadState.source.refresh, onClickListener = { retryIfInternetLost() })
                // After a completed refresh with zero items, the just-shown list is hidden and
                // replaced by the not-found state.
                if (loadState.source.refresh is LoadState.NotLoading) {
                    showEmptyState(adapter.itemCount == 0)
                }
            }
        }
    }

    /**
     * Does nothing when isEmpty is false, because the load-state collector has already set
     * visibility for the non-empty case.
     */
    internal fun showEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.componentAppErrorStateView.setUpView(ErrorType.SEARCH_ITEM_NOT_FOUND)
            binding.componentAppErrorStateView.show()
            binding.recycleView.hide()
        }
    }

    /**
     * Maps a collection row into the loading-item model that the ebook more-option dialog takes;
     * owners are flattened into username and alias strings.
     */
    private fun EbookCollectionItemDao.toEbookLoadingItem(): EbookLoadingItemDao {
        return EbookLoadingItemDao(
            storyId = this.novelId,
            ebookId = this.id,
            ebookTitle = this.name,
            username = this.owners.toUserNameString(),
            aliasname = this.owners.toAliasString(),
            publisherTag = this.publisherTag,
            categoryItemDao = this.category,
            thumbUrl = this.thumbnail,
            novelTitle = this.novelTitle
        )
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showStoryMoreOptions(storyId, title, writerName, type)
    }

    /**
     * The snackbar action passes the possibly null collection id on, and openCollectionList
     * handles the null case.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) {
                openCollectionList(collectionId, it)
            }
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {

    }

    /**
     * Shows the novel options dialog through a child transaction added to the back stack, so Back
     * pops the dialog entry.
     */
    private fun showStoryMoreOptions(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("more_option_dialog")
        moreOptionDialog.show(
            ft,
            "more_option_dialog"
        )
    }

    /**
     * Opens the ebook cover screen with the ebook id and title as extras.
     */
    override fun onItemNovelEBookClickListener(id: Int, title: String) {
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", title)
        startActivity(intent)
    }

    override fun onItemNovelEBookMoreOptionClickListener(
        ebookItem: EbookCollectionItemDao,
        state: String
    ) {
        // Converts the collection row first, because the ebook dialog builder takes the
        // loading-item type.
        showEbookMoreOptions(ebookItem.toEbookLoadingItem(), state)
    }

    /**
     * Same back-stack dialog flow as the novel options, with the ebook type and the given state.
     */
    private fun showEbookMoreOptions(ebookItem: EbookLoadingItemDao, state: String) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setEbookItem(ebookItem)
            .setState(state)
            .setMoreOptionType("EBOOK_TYPE")
            .build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("more_option_dialog")
        moreOptionDialog.show(
            ft,
            "more_option_dialog"
        )
    }

    /**
     * An empty novel id shows nothing, so no bottom sheet opens without a target.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        if (novelId.isNotEmpty()) {
            val moreOptionDialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .build()

            val ft = childFragmentManager.beginTransaction()
            ft.addToBackStack(
                "collection_bottom_sheet_dialog"
            )
            moreOptionDialog.show(
                ft,
                "collection_bottom_sheet_dialog"
            )
        }
    }

    /**
     * Only an internet-lost error triggers a retry; every other error type ignores the click.
     */
    internal fun retryIfInternetLost() {
        when(binding.componentAppErrorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION -> {
                showLoadingAndRetry()
            }
            else -> {}
        }
    }

    /**
     * Starts a loop that hides the button each time the fragment resumes, then jumps to the first
     * item.
     */
    private fun onReturnToTopClicked(view: View) {
        returnToTopJob?.cancel()
        returnToTopJob = viewLifecycleOwner.lifecycleScope.launch {
            // Launched in the view scope, this hides the button every time the fragment returns to
            // RESUMED, until the view is destroyed. Each click replaces the previous loop.
            lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                binding.componentReturnToTopView.hide()
            }
        }
        binding.recycleView.scrollToPosition(0)
    }

    /**
     * A null collection id shows a try-again toast instead of opening the list.
     */
    private fun openCollectionList(collectionId: String?, view: View) {
        with(requireContext()) {
            if (collectionId != null) {
                val intent = Intent(this, NovelCollectionListActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                startActivity(intent)
            } else {
                this.showToast(getString(R.string.text_error_again_please))
            }
        }
    }

    /**
     * Passes the section's title, path, query and type to the campaign screen.
     */
    private fun openCampaign(sectionInfo: SectionItemDao) {
        val intent = Intent(requireContext(), NovelCampaignActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
        intent.putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
        intent.putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
        intent.putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        startActivity(intent)
    }

    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openCampaign(sectionInfo)
    }

    /**
     * Shows the loading state right away and calls adapter.retry after 1000 ms on the main thread,
     * so the loading view stays visible for at least a second.
     */
    private fun showLoadingAndRetry() {
        binding.componentAppErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, 1000)
    }

}

/*
 * Shows one tab of paged novel search results, where the tab index comes from the fragment
 * arguments or from saved state. Once the view exists, the fragment builds a paging adapter and
 * watches the activity-scoped filter view model for confirm events. Each confirm event, like the
 * first load, starts a fresh collection of the search view model's paging flow using the filter
 * choice, tab index and keyword. The adapter's load states switch the list, the loading view, the
 * error view and the empty view. Item callbacks open the more-option dialog, the collection bottom
 * sheet, its result snackbars, and the campaign and collection screens.
 */
package com.ixvotix.apps.ui.searchResult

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
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import action.MoreOptionDialog
import analytics2.hide
import analytics2.show
import analytics2.showToast
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.common.disableHorizontalSwipeForViewPager
import app.home.section.SectionCallback
import app.state.ErrorType
import app.ui.search.SearchResultAdapter2
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.databinding.FragmentSearchNovelResultListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import ui.loadstate.FooterLoadStateAdapter
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import ui.novelcommon.more.StoryMoreOptionListener
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.ixvotix.apps.ui.searchResult.viewmodel.SearchNovelResultListViewModel
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SearchNovelResultListFragment : HiltSearchNovelResultListFragment(),
    StoryMoreOptionListener,
CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener,
SectionCallback
{

    //viewBinding
    private lateinit var binding: FragmentSearchNovelResultListBinding

    // adapter
    private lateinit var adapter: SearchResultAdapter2

    // Tab index read from "BUNDLE_PAGE". It is sent with every search query and mapped to a
    // collection section in onOpenCollectionBottomSheetDialog.
    private var page: Int = 0

    // Activity-scoped, so the filter choice and keyword set on other screens are read here, and
    // their confirm events reach every tab.
    private val getFilterViewModel: FilterSearchViewModel by activityViewModels()

    private val searchViewModel: SearchNovelResultListViewModel by viewModels()

    // Kept so that each new load cancels the collector of the previous query before starting
    // another.
    private var loadJob: Job? = null
    private var returnToTopJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the page comes from the arguments set by newInstance; requireArguments
        // throws if there are none. After recreation it comes from the bundle written by
        // onSaveInstanceState.
        if (savedInstanceState == null) {
            readPageArgument(requireArguments())
        } else {
            readPageArgument(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchNovelResultListBinding.inflate(inflater, container, false)
        // The binding must be assigned before this call, because all setup in initInstances
        // touches views.
        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the tab index under the same key that readPageArgument reads, so a recreated
        // fragment queries the same tab.
        outState.putInt("BUNDLE_PAGE", page)
    }

    private fun initAdapter() {
        val context = requireContext()
        adapter = SearchResultAdapter2(
            context = context,
            moreOptionActionHandler = this@SearchNovelResultListFragment,
            promoteSectionActionHandler = this@SearchNovelResultListFragment,
            childFragmentManager = childFragmentManager,
            lifecycle = this@SearchNovelResultListFragment.lifecycle,
        )
        // The header and the footer both retry the failed page load through the adapter.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast requires the RecyclerView to use a LinearLayoutManager; any other
                // manager throws a ClassCastException here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                // The button shows only while scrolling upward past the first 20 items. For
                // example, position 25 with dy = -8 shows it, while position 25 with dy = 8, or
                // position 12 with any dy, hides it.
                if (dy < 0 && position > 20) {
                    binding.returnToTopView.show()
                } else {
                    binding.returnToTopView.hide()
                }
            }
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view lifecycle scope, so updates stop when the view is destroyed.
            // collectLatest drops a pending update when a newer load state arrives.
            adapter.loadStateFlow.collectLatest { loadState ->
                binding.recycleView.isVisible = loadState.source.refresh is LoadState.NotLoading
                binding.componentLoadingStateView.isVisible = loadState.source.refresh is LoadState.Loading
                binding.componentAppErrorStateView.isVisible = loadState.source.refresh is LoadState.Error
                // The error view receives the refresh state itself, and its retry button goes
                // through onErrorRetry.
                binding.componentAppErrorStateView.stateError(loadState.source.refresh is LoadState.Error, loadState.source.refresh) { onErrorRetry(this@SearchNovelResultListFragment, it) }
                // True only when a refresh finished with zero items, for example a keyword with no
                // matches. An error or an ongoing load never counts as empty.
                val isListEmpty = loadState.source.refresh is LoadState.NotLoading && adapter.itemCount == 0
                // show empty list
                updateEmptyState(isListEmpty)
            }
        }
    }

    private fun initInstances() {
        // Setup return to top event
        binding.returnToTopView.setOnClickReturnToTop { onReturnToTopClick(this@SearchNovelResultListFragment, it) }

        initViewModel()
        // initAdapter must run before loadData, which submits data to the adapter.
        initAdapter()
        loadData()
    }

    private fun initViewModel() {
        getFilterViewModel.eventConfirmFilter.observe(viewLifecycleOwner) {
            dispatchConfirmFilter(::confirmFilterObserver, it)
        }
    }

    // isConfirm is not read: every confirm event scrolls to the top and runs a new query with the
    // current filter and keyword.
    private fun confirmFilterObserver(isConfirm: Boolean) {
        binding.recycleView.scrollToPosition(0)
        loadData()
    }

    private fun loadData() {
        // Cancelling the old job keeps two query flows from feeding the same adapter.
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            adapter.resetAdapterData()
            searchViewModel
                .getSearchNovelResultList(
                    getFilterViewModel.getFilterNovelChoiceItem(),
                    page,
                    getFilterViewModel.getKeyword()
                )
                .collectLatest {
                    // Submitting empty PagingData first clears the old results before the new
                    // generation arrives. The lifecycle overload does not suspend, while
                    // submitData(it) suspends until collectLatest moves to the next emission.
                    adapter.submitData(lifecycle, PagingData.empty())
                    adapter.submitData(it)
                }
        }
    }

    private fun showMoreOptionDialog(storyId: Int, title: String, writerName: String, type: String) {
        val dialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        // The dialog's transaction goes on the back stack under the same tag, and
        // show(transaction, tag) commits it.
        childFragmentManager.beginTransaction()
            .addToBackStack("more_option_dialog")
            .run { dialog.show(this, "more_option_dialog") }
    }

    override fun onItemMoreOptionClickListener(storyId: Int, title: String, writerName: String, type: String) {
        showMoreOptionDialog(storyId, title, writerName, type)
    }

    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        if (isEnable) {
            // The flag is passed straight through, so both branches forward isEnable unchanged.
            binding.recycleView.disableHorizontalSwipeForViewPager(true)
        } else {
            binding.recycleView.disableHorizontalSwipeForViewPager(false)
        }
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens no dialog.
        if (novelId.isNotEmpty()) {
            val tag = "collection_bottom_sheet_dialog"
            val dialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.SEARCH_RESULT.value)
                .setAddToCollectionSection(
                    when (page) {
                        0 -> AppSection.TITLE.value
                        1 -> AppSection.WRITER.value
                        2 -> AppSection.DESCRIPTION.value
                        3 -> AppSection.TAG.value
                        else -> null
                    }
                )
                .build()
            childFragmentManager.beginTransaction()
                .addToBackStack(tag)
                .let { dialog.show(it,tag) }
        }
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // The "see list" action receives a nullable id; onCollectionLinkClick shows an error toast
        // instead of navigating when the id is null.
        Snackbar.make(binding.root, this.resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT)
            .setAction(R.string.see_list) { onCollectionLinkClick(collectionId, this@SearchNovelResultListFragment, it) }
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openNovelCampaign(sectionInfo)
    }

    private fun retryIfConnectionLost() {
        binding.componentAppErrorStateView.run {
            // Only a lost-connection error triggers a retry from the error view; other error types
            // do nothing here.
            if (state == ErrorType.INTERNET_LOST_CONNECTION) {
                showLoadingAndRetry()
            }
        }
    }

    private fun onReturnToTopClick(fragment: SearchNovelResultListFragment, view: View) {
        with(fragment) {
            returnToTopJob?.cancel()
            // repeatOnLifecycle hides the button on every resume until the next click cancels this
            // job. The scroll below runs immediately, regardless of the job.
            returnToTopJob = viewLifecycleOwner.lifecycleScope.launch {
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    binding.returnToTopView.hide()
                }
            }
            binding.recycleView.scrollToPosition(0)
        }
    }

    private fun dispatchConfirmFilter(confirmFilterFun: (Boolean) -> Unit, isConfirm: Boolean) {
        // Runs the given handler directly with the confirm flag.
        confirmFilterFun.invoke(isConfirm)
    }

    private fun onCollectionLinkClick(collectionId: String?, fragment: SearchNovelResultListFragment, view: View) {
        with(fragment) {
            if (collectionId != null) {
                openNovelCollection(collectionId)
            } else {
                requireContext().showToast(getString(R.string.text_error_again_please))
            }
        }
    }

    private fun openNovelCollection(collectionId: String) {
        val context = requireContext()
        val intent = Intent(context, NovelCollectionListActivity::class.java).apply {
            // The collection id travels under this extra key.
            putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
        }
        context.startActivity(intent)
    }

    private fun openNovelCampaign(sectionInfo: SectionItemDao) {
        // The section's title, path, query and type are each passed as a separate extra.
        val intent = Intent(requireContext(), NovelCampaignActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
            putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
            putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
            putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        }
        startActivity(intent)
    }

    private fun readPageArgument(bundle: Bundle) {
        // getInt returns 0 when the key is absent, which selects the title tab.
        page = bundle.getInt("BUNDLE_PAGE")
    }

    private fun showLoadingAndRetry() {
        binding.componentAppErrorStateView.stateLoading()
        // The error view shows its loading state first. The adapter retry then runs 1000 ms later
        // on the main looper.
        Handler(Looper.getMainLooper()).postDelayed({ retryAdapter(this) }, 1000L)
    }

    private fun retryAdapter(fragment: SearchNovelResultListFragment) {
        fragment.adapter.retry()
    }

    private fun updateEmptyState(isEmpty: Boolean) {
        // Acts only on true. On false, the views keep the visibility set by the load-state
        // collector. When true, this runs after that collector's updates and replaces the error
        // view with the not-found state.
        if (isEmpty) {
            val errorType = ErrorType.SEARCH_ITEM_NOT_FOUND
            binding.componentAppErrorStateView.setUpView(errorType)
            binding.componentAppErrorStateView.show()
            binding.recycleView.hide()
        }
    }

    private fun onErrorRetry(fragment: SearchNovelResultListFragment, view: View) {
        fragment.retryIfConnectionLost()
    }

    companion object {

        /**
         * The position becomes the tab index, stored under the key that onCreate reads on first
         * creation.
         */
        fun newInstance(position: Int): SearchNovelResultListFragment {
            val args = Bundle()
            args.putInt("BUNDLE_PAGE", position)
            val fragment = SearchNovelResultListFragment()
            fragment.arguments = args
            return fragment
        }

    }

}

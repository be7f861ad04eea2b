/*
 * Shows a paged list of one writer's novels, with loading, error, empty and offline states, and
 * opens novel, collection, campaign and option screens from item clicks. onCreateView registers
 * view-model observers and shows the loading view. initInstances runs when the fetch event fires,
 * or on each resume while the page is EBOOK; it builds the adapter, wires pull-to-refresh and
 * starts loadData. loadData streams paging data into the adapter, whose load-state listener
 * switches between loading view, error view and list. Every retry button goes through
 * reloadWithDelay, which asks the view model to retry after one second.
 */
package com.ixvotix.apps.ui.writernovel

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.hide
import analytics2.show
import analytics2.showToast
import app.binding.events.NovelItemClickListener
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.common.disableHorizontalSwipeForViewPager
import app.home.section.SectionCallback
import app.state.ErrorType
import app.ui.ThemeStyler
import action.MoreOptionDialog
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentWriterNovelListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter

/**
 * The fragment passes itself twice into NovelPromoteAdapter, so item clicks and section callbacks
 * from list rows land in the overrides below.
 */
class WriterNovelListFragment : WriterNovelListFragmentHiltBase(), NovelItemClickListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener, SectionCallback {

    companion object {

        /**
         * The arguments bundle is empty, and nothing in this class reads arguments.
         */
        fun newInstance(): WriterNovelListFragment {
            val args = Bundle()
            val fragment = WriterNovelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: FragmentWriterNovelListBinding
    /**
     * Assigned only in initAdapter, so refreshAdapter and loadData must not run before
     * initInstances, or the lateinit access throws.
     */
    private lateinit var adapter: NovelPromoteAdapter

    /**
     * Scoped to the host activity, so page, userId and the events below are shared with other
     * fragments in that activity.
     */
    private val writerNovelViewModel by activityViewModels<WriterNovelViewModel>()
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    /**
     * Holds the running collection so that loadData can cancel it; otherwise two collectors would
     * submit data to the same adapter.
     */
    private var loadJob: Job? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentWriterNovelListBinding.inflate(inflater, container, false)
        // The observers use viewLifecycleOwner, so they stop when this view is destroyed; they are
        // registered before the view is returned.
        observeViewModel()
        showLoadingState()
        return binding.root
    }

    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openNovelCampaign(sectionInfo)
    }

    override fun onResume() {
        super.onResume()
        // Each resume on the EBOOK page rebuilds the adapter and restarts loading from scratch.
        if (writerNovelViewModel.page == WriterNovelType.EBOOK) {
            initInstances()
        }
    }

    override fun onItemNovelClickListener(id: Int) {
        requireActivity().startActivity(
            NovelCoverContentActivity.starterIntent(
                requireContext(),
                id
            )
        )
    }

    override fun onItemNovelMoreOptionClickListener(
        id: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptionDialog(
            storyId = id,
            title = title,
            writerName = writerName,
            type = type
        )
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens nothing.
        if (novelId.isNotEmpty()) {
            val dialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.PROFILE.value)
                .build()

            // DialogFragment.show(transaction, tag) commits this transaction, so the back-stack
            // entry and the dialog are added together.
            parentFragmentManager.beginTransaction()
                .apply {
                    addToBackStack("collection_bottom_sheet_dialog")
                    dialog.show(this, "collection_bottom_sheet_dialog")
                }
        }
    }

    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        binding.recycleView.disableHorizontalSwipeForViewPager(isEnable)
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        // collectionId may be null; the action still appears, and onSeeCollectionClick then shows
        // a toast instead of opening the list.
        Snackbar.make(
            binding.root, resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.see_list) { onSeeCollectionClick(collectionId,it) }
            .show()
    }

    override fun onAddToCollectionFailed(message: String) {
    }

    /**
     * The Triple holds title, details and an optional status code. The list and loading views are
     * hidden first, so a null title or details returns early and leaves the error view in its
     * not-loading state without custom content.
     */
    private fun showErrorState(errorMessageSet: Triple<String?, String?, Int?>) {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.apply {
            recycleView.visibility = View.GONE
            componentWriterNovelListLoadingStateView.visibility = View.GONE
            componentErrorStateView.isVisible = true
            componentErrorStateView.stateNotLoading()
            errorMessageSet.let { message: Triple<String?, String?, Int?> ->
                val title = message.first ?: return
                val details = message.second ?: return
                val statuCode = message.third

                // Only status 503 gets the gear icon; any other code, including null, gets the
                // no-internet icon. For example, ("Down", "Try later", 503) shows the gear.
                val icon = if (statuCode == 503) {
                    R.drawable.ic_gear_state
                } else {
                    R.drawable.ic_no_internet_state
                }

                componentErrorStateView.setUpCustomState(
                    ErrorType.CUSTOM_ERROR,
                    icon,
                    title,
                    details,
                    requireContext().getString(R.string.state_server_failed_button)
                ) {
                    onErrorRetryClick(it)
                }
            }
        }
    }

    private fun onErrorRetryClick(view: View) {
        reloadWithDelay()
    }

    private fun onReturnToTopClick(it: View) {
        GlobalScope.launch {
            binding.componentReturnToTopView.hideReturnToTopView()
        }
        // Jumps to the first item without animation.
        binding.recycleView.scrollToPosition(0)
    }

    private fun setupRefreshLayout() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onRefreshTriggered()
        }
    }

    /**
     * The adapter is cleared before the new load starts, so stale rows are not shown while fresh
     * data arrives.
     */
    private fun onRefreshTriggered() {
        binding.recycleView.scrollToPosition(0)
        refreshAdapter()
        loadData()
    }

    private fun showInternetLostState() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.apply {
            recycleView.visibility = View.GONE
            componentWriterNovelListLoadingStateView.visibility = View.GONE
            componentErrorStateView.isVisible = true
            componentErrorStateView.stateNotLoading()
            // Storing this state lets updateEmptyState keep the offline view when a later
            // non-empty load-state callback arrives.
            componentErrorStateView.state = ErrorType.INTERNET_LOST_CONNECTION
            componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
                onInternetRetryClick(it)
            }
            showErrorLayout()
        }
    }

    private fun onInternetRetryClick(view: View) {
        reloadWithDelay()
    }

    /**
     * Initial look before any data or error is known.
     */
    private fun showLoadingState() {
        binding.apply {
            componentWriterNovelListLoadingStateView.show()
            recycleView.hide()
            componentErrorStateView.hide()
        }
    }

    private fun onSeeCollectionClick(collectionId:String?,view:View) {
        // A null id cannot address a list, so a retry message is shown instead.
        if (collectionId != null) {
            requireContext().apply {
                startActivity(
                    Intent(this, NovelCollectionListActivity::class.java)
                        .apply {
                            putExtra(
                                "com.ixvotix.apps.EXTRA_COLLECTION_ID",
                                collectionId
                            )
                        }
                )
            }
        } else {
            requireContext().showToast(
                getString(R.string.text_error_again_please)
            )
        }
    }

    /**
     * Copies the section's title, path, query and type into extras for the campaign screen.
     */
    private fun openNovelCampaign(sectionInfo: SectionItemDao) {
        startActivity(
            Intent(requireContext(), NovelCampaignActivity::class.java).apply {
                putExtra(
                    "com.ixvotix.apps.EXTRA_TITLE",
                    sectionInfo.title
                )
                putExtra(
                    "com.ixvotix.apps.EXTRA_PATH",
                    sectionInfo.path
                )
                putExtra(
                    "com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query
                )
                putExtra(
                    "com.ixvotix.apps.EXTRA_TYPE",
                    sectionInfo.type
                )
            }
        )
    }

    /**
     * The refresh spinner stops and the error view shows its own loading indicator. After 1000 ms
     * on the main thread, the retry runs.
     */
    private fun reloadWithDelay() {
        if (binding.swipeRefreshLayout.isRefreshing) {
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.componentErrorStateView.stateLoading()
        Handler(Looper.getMainLooper()).postDelayed({
            reloadFetchWriterNovels()
        }, 1000L)
    }

    /**
     * Only asks the view model to retry. The list reloads when the view model emits to the
     * observers registered in observeViewModel.
     */
    private fun reloadFetchWriterNovels() {
        binding.recycleView.scrollToPosition(0)
        writerNovelViewModel.retryFetchingWriterNovelUserInfo()
    }

    /**
     * When isEmpty is true, the not-found state is shown. Otherwise the error view's current state
     * decides: internet-lost and server-failed are set up again with their retry buttons, and any
     * other state resets to normal and shows the list.
     */
    private fun updateEmptyState(isEmpty: Boolean) {
        if (isEmpty) {
            binding.componentErrorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.state_writer_novel_empty_title),
                getString(R.string.state_block_user_empty_description),
                getString(R.string.title_novel_search)
            ) {
                onEmptyStateButtonClick(view = it)
            }
            showErrorLayout()
        } else {
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION
                    ) {
                        onConnectionRetryClick(it)
                    }
                    showErrorLayout()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED
                    ) {
                        onServerRetryClick(it)
                    }
                    showErrorLayout()
                }
                else -> {
                    // Resetting the state here means a later non-empty callback will not bring
                    // back a stale error layout.
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.visibility = View.GONE
                    binding.recycleView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onEmptyStateButtonClick(view: View) {
        binding.componentErrorStateView.setUpOnItemNotFoundButton()
    }

    private fun onConnectionRetryClick(view: View) {
        reloadWithDelay()
    }

    private fun onServerRetryClick(view: View) {
        reloadWithDelay()
    }

    /**
     * Visibility is set twice to the same value, and the list is hidden so only the error view
     * shows.
     */
    private fun showErrorLayout() {
        binding.componentErrorStateView.visibility = View.VISIBLE
        binding.componentErrorStateView.isVisible = true
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Both the error event and errorMessage carry the same Triple into showErrorState.
     */
    private fun observeViewModel() {
        with(writerNovelViewModel) {
            eventFetchWriterNovelData.observe(viewLifecycleOwner) {
                initInstances()
            }
            eventWriterNovelListShowErrorState.observe(viewLifecycleOwner) {
                showErrorState(it)
            }
            internetLostConnectionErrorMessage.observe(viewLifecycleOwner) {
                showInternetLostState()
            }
            errorMessage.observe(viewLifecycleOwner) {
                showErrorState(it)
            }
        }
    }

    private fun initAdapter() {
        // Each call creates a new adapter; any earlier instance is dropped along with its data.
        adapter = NovelPromoteAdapter(
            this,
            this,
            childFragmentManager,
            lifecycle
        )
        // The RecyclerView holds the concatenated adapter, while `adapter` counts only novel rows.
        // A retry from the header or footer reloads the failed page.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            footer = FooterLoadStateAdapter { adapter.retry() },
            header = FooterLoadStateAdapter { adapter.retry() }
        )
        // The listener runs on every load-state change. Loading view, error view and list
        // visibility follow the source refresh state, and then updateEmptyState may override them.
        adapter.addLoadStateListener { loadStates: CombinedLoadStates ->
            val loading = loadStates
                .source
                .refresh is LoadState.Loading
            binding.componentWriterNovelListLoadingStateView.isVisible = loading

            binding.componentErrorStateView.isVisible = loadStates.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(
                loadStates.source.refresh is LoadState.Error,
                loadStates.source.refresh
            )
            binding.recycleView.isVisible = loadStates.source.refresh is LoadState.NotLoading
            // This check uses the combined refresh state rather than source. Empty means loading
            // finished with zero novel rows.
            updateEmptyState((loadStates.refresh is LoadState.NotLoading) &&
                    (adapter.itemCount == 0))

        }
        binding.recycleView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The cast assumes the RecyclerView uses a LinearLayoutManager; any other manager
                // throws here.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val itemPosition = layoutManager.findFirstVisibleItemPosition()
                // dy is negative when scrolling upward. The button shows only for an upward step
                // of more than 50 px while the first visible item is past position 30. For
                // example, dy = -60 at position 31 shows it, but dy = -40 does not.
                if (dy < -50 && itemPosition > 30) {
                    binding.componentReturnToTopView.showReturnToTopView()
                }
            }
        })
    }

    private fun initInstances() {
        binding.componentReturnToTopView.setOnClickReturnToTop {
            onReturnToTopClick(it)
        }
        // Shows each favorite result message as a short toast.
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) { favoriteResult ->
            Toast.makeText(
                requireContext(),
                favoriteResult,
                Toast.LENGTH_SHORT
            ).show()
        }
        // The adapter must exist before the refresh listener or loadData can touch it.
        initAdapter()
        setupRefreshLayout()
        loadData()
    }

    private fun loadData() {
        //cancel previous load
        loadJob?.cancel()

        // Collection runs in the fragment's lifecycleScope and requests the "user" list for the
        // shared userId.
        loadJob = lifecycleScope.launch {
            writerNovelViewModel
                .getWriterNovelList(
                    "user",
                    writerNovelViewModel.userId
                ).collectLatest {
                    if (binding.swipeRefreshLayout.isRefreshing) {
                        binding.swipeRefreshLayout.isRefreshing = false
                    }
                    refreshAdapter()
                    adapter.submitData(it)
                }
        }
    }

    private fun refreshAdapter() {
        adapter.resetAdapterInfo()
        // This overload of submitData does not suspend, so it can be called outside a coroutine.
        // resetAdapterInfo runs first so per-list state clears together with the rows.
        adapter.submitData(lifecycle, PagingData.empty())
    }

    private fun showMoreOptionDialog(storyId: Int, title: String, writerName: String, type: String) {
        // The option type "NOVEL_TYPE" marks the dialog as being for a novel.
        val moreOptionDialogFragment = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        // As with the collection dialog, show commits this transaction with its back-stack entry.
        childFragmentManager.beginTransaction().apply {
            addToBackStack("more_option_dialog")
            moreOptionDialogFragment.show(this, "more_option_dialog")
        }
    }
}

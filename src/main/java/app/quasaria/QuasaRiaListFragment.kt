/*
 * Shows a paged list of stories that a shared view model loads under the key "latest", filtered by
 * the categories, sort, type and end type held in FilterViewModel. onCreateView inflates the
 * binding and calls initInstances, which wires observers, builds the adapter, sets up
 * pull-to-refresh and starts the first load. loadData collects PagingData and pushes each emission
 * into PromoteAdapter, whose load-state listener switches between the list, a loading view and an
 * error or empty view. Choosing a filter, pulling to refresh or tapping retry starts a fresh load,
 * and item callbacks open more-option, collection or campaign screens.
 */
package app.quasaria

import analytics2.onPreventDoubleClickListener
import analytics2.showToast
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
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.common.disableHorizontalSwipeForViewPager
import app.home.section.SectionCallback
import app.state.ErrorType
import app.ui.ThemeStyler
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentQuasaRiaListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.filter.FilterDialogFragment
import com.ixvotix.apps.ui.filter.FilterViewModel
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.lastupdate.QuasaRiaViewModel
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import com.google.android.material.snackbar.Snackbar
import action.MoreOptionDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener

class QuasaRiaListFragment : InjectableFragmentBase(),
    StoryMoreOptionListener,
    FilterDialogFragment.FilterSelectionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener, SectionCallback {

    /**
     * All four view models are scoped to the hosting activity, so their state, such as filter
     * selections, is shared with other fragments of that activity and outlives this fragment's
     * view.
     */
    private val quasaRiaViewModel by activityViewModels<QuasaRiaViewModel>()
    private val filterViewModel by activityViewModels<FilterViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    /**
     * Assigned in onCreateView and initAdapter before any other method reads them; touching either
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentQuasaRiaListBinding
    private lateinit var adapter: PromoteAdapter

    /**
     * collectLatest runs for as long as the flow stays open, so this job is kept and cancelled
     * before each new load; otherwise two collectors would submit competing PagingData to the same
     * adapter.
     */
    private var loadDataJob: Job? = null

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)

        // Scrolls to the top, empties the adapter and starts a new load; the spinner is stopped
        // only once the first PagingData arrives in loadData.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.recyclerView.scrollToPosition(0)
            resetAndReload()
            loadData()
        }
    }

    /**
     * The defaults read the filter view model at call time, so each call picks up the latest
     * selection; filterEndType is force-unwrapped and throws if it is still null.
     */
    private fun loadData(
        mainId: Int = filterViewModel.categoryUserSelect.mainCategorySelected,
        subId: Int = filterViewModel.categoryUserSelect.subCategorySelected
    ) {
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            quasaRiaViewModel.getQuasaRiaList(
                "latest",
                mainId,
                subId,
                filterViewModel.sortBySelect.value,
                filterViewModel.typeSelect.value,
                filterViewModel.filterEndType!!
            )?.collectLatest { pagingData ->
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // Each emission is preceded by clearing the adapter and submitting empty
                // PagingData, so rows from an earlier query are not shown alongside the new ones.
                resetAndReload()
                adapter.submitData(pagingData)
            }
        }
    }

    private fun showLoadingAndRetry() {
        binding.errorStateView.stateLoading()
        // Retry runs 1000 ms after the loading state is shown, posted on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, 1000)
    }

    /**
     * True means the list finished with no items; false rechecks the error view's state, which
     * stateError sets in the load-state listener, to show a retry screen for lost connection or
     * server failure, or else restore the list.
     */
    private fun setErrorStateVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.errorStateView.setUpView(ErrorType.ITEM_NOT_FOUND)
            showErrorState()
        } else {
            when (binding.errorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { view ->
                        // เมื่อกดปุ่ม "ลองใหม่"
                        showLoadingAndRetry()
                    }
                    showErrorState()
                }

                ErrorType.SERVER_FAILED -> {
                    binding.errorStateView.setUpView(ErrorType.SERVER_FAILED) { view ->
                        // เมื่อกดปุ่ม "ลองใหม่"
                        showLoadingAndRetry()
                    }
                    showErrorState()
                }

                else -> {
                    // normal state
                    binding.errorStateView.state = ErrorType.NORMAL_STATE
                    binding.errorStateView.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun showErrorState() {
        binding.errorStateView.visibility = View.VISIBLE
        binding.errorStateView.isVisible = true
        binding.recyclerView.visibility = View.GONE
    }

    private fun initAdapter() {

        adapter = PromoteAdapter(
            requireContext(),
            this,
            this,
            childFragmentManager,
            lifecycle
        )

        // Both header and footer use FooterLoadStateAdapter, so a failed prepend or append shows a
        // retry row that calls adapter.retry.
        binding.recyclerView.adapter =
            adapter.withLoadStateHeaderAndFooter(
                header = FooterLoadStateAdapter { adapter.retry() },
                footer = FooterLoadStateAdapter { adapter.retry() }
            )

        // Runs on every load-state change. Example: source refresh Loading shows only the loading
        // view; Error hides the list and shows the error view. The empty check then may override
        // these, e.g. refresh NotLoading with append end reached and itemCount 0 shows
        // ITEM_NOT_FOUND and hides the list.
        adapter.addLoadStateListener { loadState ->
            binding.recyclerView.isVisible =
                loadState.source.refresh is LoadState.NotLoading

            binding.errorStateView.isVisible =
                loadState.source.refresh is LoadState.Error
            binding.errorStateView.stateError(
                loadState.source.refresh is LoadState.Error,
                loadState.source.refresh
            )

            binding.listLoadingView.isVisible =
                loadState.source.refresh is LoadState.Loading

            val isListEmpty =
                loadState.refresh is LoadState.NotLoading
                        && loadState.append.endOfPaginationReached
                        && adapter.itemCount == 0
            setErrorStateVisible(isListEmpty)
        }
    }

    private fun initInstances() {
        // Taps within 1000 ms of the previous one are ignored, so only one filter dialog is
        // opened.
        binding.filterBarView.onPreventDoubleClickListener(debounceDuration = 1000L) {
            showFilterDialog()
        }

        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }

        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }

        // The adapter must exist before setupSwipeRefresh and loadData, which both use it.
        initAdapter()

        setupSwipeRefresh()

        loadData()
    }

    /**
     * Clears the adapter's own data, then submits empty PagingData bound to the fragment
     * lifecycle.
     */
    internal fun resetAndReload() {
        adapter.resetAdapterData()
        adapter.submitData(lifecycle, PagingData.empty())
    }

    private fun showFilterDialog() {
        // Shown through the child fragment manager with a back-stack entry, so back dismisses it;
        // the chosen filter comes back through onUseFilterClickListener.
        val newFilterDialog = FilterDialogFragment.Builder().build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("filter_dialog")
        newFilterDialog.show(ft, "filter_dialog")
    }

    private fun showMoreOptionDialog(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        // The more-option type is fixed to "NOVEL_TYPE" for every item in this list.
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("more_option_dialog")
        moreOptionDialog.show(ft, "more_option_dialog")
    }

    /**
     * Passes the section's title, path, query and type as string-keyed extras for
     * NovelCampaignActivity.
     */
    private fun openCampaign(sectionInfo: SectionItemDao) {
        val intent = Intent(requireContext(), NovelCampaignActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
        intent.putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
        intent.putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
        intent.putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        startActivity(intent)
    }

    /**
     * Forwards the adapter's request to allow or block horizontal swipes on the recycler view
     * inside a ViewPager.
     */
    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        binding.recyclerView.disableHorizontalSwipeForViewPager(isEnable)
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        showMoreOptionDialog(storyId, title, writerName, type)
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty novelId opens nothing; unlike the other dialogs this one is shown on the parent
        // fragment manager.
        if (novelId.isNotEmpty()) {
            val collectionBottomSheetDialogFragment =
                CollectionBottomSheetDialogFragment.Builder()
                    .setAddToCollectionNovelId(novelId)
                    .setAddToCollectionPage(AppScreen.LATEST.value)
                    .build()
            val ft = parentFragmentManager.beginTransaction()
            ft.addToBackStack("collection_bottom_sheet_dialog")
            collectionBottomSheetDialogFragment.show(
                ft, "collection_bottom_sheet_dialog"
            )
        }
    }

    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openCampaign(sectionInfo)
    }

    /**
     * The Snackbar action opens the collection only when an id was returned; with a null id it
     * shows an error toast instead.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        binding.root.let { view ->
            Snackbar.make(
                view,
                resources.getString(R.string.saved_to_collection),
                Snackbar.LENGTH_SHORT
            ).setAction(R.string.see_list) {
                if (collectionId != null) {
                    val context = requireContext()
                    val intent = Intent(context, NovelCollectionListActivity::class.java)
                    intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                    context.startActivity(intent)
                } else {
                    requireContext().showToast(getString(R.string.text_error_again_please))
                }
            }.show()
        }
    }

    /**
     * Failures are ignored and no message is shown.
     */
    override fun onAddToCollectionFailed(message: String) {
    }

    /**
     * Updates the filter bar text, scrolls to the top, clears the list, then reloads using the
     * filter view model's current values.
     */
    override fun onUseFilterClickListener(categoryText: String) {
        binding.filterBarView.setCategoryText(categoryText)
        binding.recyclerView.scrollToPosition(0)

        adapter.submitData(lifecycle, PagingData.empty())
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initInstances, which reads its views.
        binding = FragmentQuasaRiaListBinding.inflate(inflater, container, false)

        initInstances()
        return binding.root
    }

    companion object {
        /**
         * Arguments are set to an empty Bundle; nothing is read from them here.
         */
        fun newInstance(): QuasaRiaListFragment {
            val args = Bundle()
            val fragment = QuasaRiaListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}

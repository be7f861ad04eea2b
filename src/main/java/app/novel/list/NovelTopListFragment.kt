/*
 * Shows a paged list of "top" novels filtered by a main and sub category, with swipe-to-refresh,
 * loading, error and empty states, and dialogs for picking a category, story options and adding to
 * a collection. onCreateView inflates the binding and calls initInstances, which wires observers,
 * builds the PromoteAdapter, sets up swipe refresh and starts the first load. loadData cancels any
 * earlier collecting job, then collects the paging flow from NovelTopListViewModel, clearing the
 * adapter before each submit. Category selection and see-more state live in the activity-scoped
 * view model, so they outlive this fragment's view. The adapter's load-state listener sets which
 * views are visible, and updateErrorState then picks the error to show.
 */
package app.novel.list

import androidx.fragment.app.Fragment
import action.MoreOptionDialog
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
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.category.di.CategoryListDialogFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.common.disableHorizontalSwipeForViewPager
import app.home.section.SectionCallback
import app.quasaria.PromoteAdapter
import app.state.ErrorType
import app.ui.ThemeStyler
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelTopListBinding
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import com.ixvotix.apps.ui.top.NovelTopListViewModel
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.StoryMoreOptionListener

class NovelTopListFragment : Fragment(),
    CategoryListDialogFragment.CategorySelectListener,
    StoryMoreOptionListener,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener,
    SectionCallback {

    /**
     * Assigned in onCreateView. Every other method touches it, so none may run before the view is
     * created.
     */
    private lateinit var binding: FragmentNovelTopListBinding
    /**
     * Activity-scoped, so categorySelected, lastSeeMoreOrLessGroupOrderClicked and
     * selectedCategoryIndex survive this fragment's view being recreated.
     */
    private val novelTopListViewModel by activityViewModels<NovelTopListViewModel>()
    private val mainViewModel: MainViewModel by activityViewModels<MainViewModel>()
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()
    private lateinit var adapter: PromoteAdapter
    /**
     * The coroutine currently feeding the adapter. It is kept so each loadData call can cancel the
     * previous one, leaving only one flow submitting data.
     */
    private var loadJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentNovelTopListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
        // A pull scrolls to the top, empties the adapter and reloads with the current category.
        // The spinner is cleared in loadData once the first PagingData arrives.
        binding.swipeRefreshLayout.setOnRefreshListener {
            binding.recycleView.scrollToPosition(0)
            refreshAdapter()
            loadData()
        }
    }

    /**
     * The defaults are read from the view model at call time, so a call with no arguments reloads
     * whichever category was stored last.
     */
    private fun loadData(
        mainCategory: Int = novelTopListViewModel.categorySelected.mainCategorySelected,
        subCategory: Int = novelTopListViewModel.categorySelected.subCategorySelected,
    ) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // getNovelTopList returns a nullable flow. On null the coroutine ends without
            // collecting, and nothing is submitted.
            novelTopListViewModel.getNovelTopList(
                "top",
                mainCategory,
                subCategory
            )?.collectLatest {
                if (binding.swipeRefreshLayout.isRefreshing) {
                    binding.swipeRefreshLayout.isRefreshing = false
                }
                // collectLatest cancels the previous block when a new PagingData arrives, which
                // also ends the suspended submitData for the old data. Clearing first keeps the
                // old items from showing while the new data loads.
                refreshAdapter()
                adapter.submitData(it)
            }
        }
    }

    private fun initAdapter() {
        adapter = PromoteAdapter(
            requireContext(),
            this,
            this,
            childFragmentManager,
            lifecycle
        )
        // The header shows prepend load state and the footer shows append load state. Tapping
        // either retries the failed load.
        binding.recycleView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        // Runs on every load-state change. For example, a failed first load gives source.refresh =
        // Error, which hides the list, shows the error view and passes the Error to stateError.
        adapter.addLoadStateListener { combinedLoadStates ->
            binding.recycleView.isVisible = combinedLoadStates.source.refresh is LoadState.NotLoading
            binding.componentErrorStateView.isVisible = combinedLoadStates.source.refresh is LoadState.Error
            binding.componentErrorStateView.stateError(
                combinedLoadStates.source.refresh is LoadState.Error,
                combinedLoadStates.source.refresh
            )
            binding.componentNovelListLoadingStateView.isVisible =
                combinedLoadStates.source.refresh is LoadState.Loading
            // Uses the combined refresh state rather than the source state. A finished refresh
            // with zero items counts as empty.
            val isEmptyData =
                combinedLoadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            // Runs after the visibility lines above, so whatever it sets wins.
            updateErrorState(isEmptyData)
        }
    }

    /**
     * An empty result takes priority and shows ITEM_NOT_FOUND. Otherwise the error view's stored
     * state decides: lost connection and server failure both get a retry button, and any other
     * state resets to normal and shows the list.
     */
    private fun updateErrorState(isEmptyData: Boolean) {
        if (isEmptyData) {
            binding.componentErrorStateView.setUpView(
                ErrorType.ITEM_NOT_FOUND,
            )
            showErrorView()
        } else {
            when (binding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION)
                    { retryWithLoading() }
                    showErrorView()
                }
                ErrorType.SERVER_FAILED -> {
                    binding.componentErrorStateView.setUpView(ErrorType.SERVER_FAILED)
                    { retryWithLoading() }
                    showErrorView()
                }
                else -> {
                    // Resetting the state stops an old error from being shown again on the next
                    // pass that has no error.
                    binding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    binding.componentErrorStateView.isVisible = false
                    binding.recycleView.isVisible = true
                }
            }
        }
    }

    private fun initInstances() {
        binding.componentFilterBarView.setOnClickListener { onCategoryClick() }

        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed.
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recycleView.scrollToPosition(0)
        }
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        // The adapter must exist before the refresh listener or loadData can use it, so it is
        // built first.
        initAdapter()
        setupSwipeRefresh()
        loadData()
    }

    /**
     * Shows the loading state first. After 1000 ms it calls adapter.retry, which repeats the
     * failed page load.
     */
    private fun retryWithLoading() {
        binding.componentErrorStateView.stateLoading()
        // Give the loading state a moment on screen before retrying
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.retry()
        }, 1000)
    }


    /**
     * Clears the adapter's own data, then submits empty PagingData through the lifecycle overload.
     * That overload does not suspend, so it can be called from listeners.
     */
    fun refreshAdapter() {
        adapter.resetAdapterData()
        adapter.submitData(lifecycle, PagingData.empty())
    }

    private fun onCategoryClick() {
        // The builder is given the current selection and the last expanded group and index, so the
        // dialog opens in that state.
        CategoryListDialogFragment.Builder().apply {
            setMainCategorySelect(novelTopListViewModel.categorySelected.mainCategorySelected)
            setSubCategorySelect(novelTopListViewModel.categorySelected.subCategorySelected)
            setLastSeeMoreOrLessGroupOrderClicked(novelTopListViewModel.lastSeeMoreOrLessGroupOrderClicked)
            setCategorySelectedIndex(novelTopListViewModel.selectedCategoryIndex)
            build().apply {
                // Adding to the back stack lets Back dismiss the dialog. show(transaction, tag)
                // commits the transaction.
                this@NovelTopListFragment.childFragmentManager.beginTransaction().run {
                    addToBackStack("category_dialog")
                    // The style is set before show so it is in place when the dialog is created.
                    setStyle(
                        DialogFragment.STYLE_NORMAL,
                        R.style.BottomSheetDialogTheme_rounded_corner
                    )
                    show(this, "category_dialog")
                }
            }
        }
    }

    /**
     * Callback from the category dialog. The view model is updated before loadData because
     * loadData's defaults read from it.
     */
    override fun onItemSelectCategoryListener(mainCategory: Int, subCategory: Int, textCategory: String) {
        binding.componentFilterBarView.setCategoryText(textCategory)
        binding.recycleView.scrollToPosition(0)
        novelTopListViewModel.setCategorySelected(mainCategory, subCategory, textCategory)
        // Clears the old items straight away, before the new flow emits.
        adapter.submitData(lifecycle, PagingData.empty())
        loadData()
    }

    override fun onItemMoreOptionClickListener(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        // Opens the more-options dialog for one story, marked with the "NOVEL_TYPE" option type.
        MoreOptionDialog.MoreOptionBuilder().apply {
            setStoryId(storyId)
            setStoryTitle(title)
            setWriterName(writerName)
            setStoryType(type)
            setMoreOptionType("NOVEL_TYPE")
            build().apply {
                this@NovelTopListFragment.childFragmentManager.beginTransaction().run {
                    addToBackStack("more_option_dialog")
                    show(this, "more_option_dialog")
                }
            }
        }

    }

    /**
     * Stores the expanded group and category index so the next onCategoryClick can restore them.
     */
    override fun onSeeMoreClickedListener(groupOrder: Int, categoryIndex: Int) {
        novelTopListViewModel.apply {
            lastSeeMoreOrLessGroupOrderClicked = groupOrder
            selectedCategoryIndex = categoryIndex
        }
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens nothing.
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder().apply {
                setAddToCollectionNovelId(novelId)
                setAddToCollectionPage(AppScreen.TOP.value)
                build().apply {
                    // Unlike the other dialogs this one goes on the list's parent fragment
                    // manager, not the child one.
                    this@NovelTopListFragment.parentFragmentManager.beginTransaction().run {
                        addToBackStack("collection_bottom_sheet_dialog")
                        show(this, "collection_bottom_sheet_dialog")
                    }

                }
            }
        }
    }

    override fun onEnableViewPagerScrolling(isEnable: Boolean) {
        binding.recycleView.disableHorizontalSwipeForViewPager(isEnable)
    }

    /**
     * The snackbar's action opens the collection list for the given id. If the id is null it shows
     * a retry toast instead.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        val message = resources.getString(R.string.saved_to_collection)
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT).setAction(
            R.string.see_list
        ) {
           if(collectionId != null) {
               val intent = Intent(requireContext(), NovelCollectionListActivity::class.java)
               intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
               requireContext().startActivity(intent)
           } else {
               requireContext().showToast(getString(R.string.text_error_again_please))
           }
        }.show()
    }

    override fun onAddToCollectionFailed(message: String) {
    }

    /**
     * Opens the campaign screen for the section whose see-all was tapped.
     */
    override fun onClickSeeAll(sectionInfo: SectionItemDao) {
        openCampaign(sectionInfo)
    }

    private fun openCampaign(sectionInfo: SectionItemDao) {
        // Passes the section's title, path, query and type as extras.
        val campaignIntent = Intent(requireContext(), NovelCampaignActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
            putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
            putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
            putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        }
        startActivity(campaignIntent)
    }

    /**
     * Shows the error view and hides the list.
     */
    private fun showErrorView() {
        binding.componentErrorStateView.visibility = View.VISIBLE
        binding.componentErrorStateView.isVisible = true
        binding.recycleView.isVisible = false
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle.
         */
        fun newInstance() = NovelTopListFragment().apply {
            arguments = Bundle()
        }
    }

}

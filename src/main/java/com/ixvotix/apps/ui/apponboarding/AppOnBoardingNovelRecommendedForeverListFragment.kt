/*
 * Shows the onboarding screen of recommended novels, with a row of category tabs above a paged
 * list. Creating the view registers observers on the activity-scoped view model and then asks it
 * for the selected categories, from the view model's remote call when logged in or from local
 * storage otherwise. A success event fills the tabs, picks a group if none is set and builds the
 * paging adapter, whose load-state listener drives the loading, empty and error views. Tapping
 * another tab clears the list and restarts collection, and retries re-run the category request
 * after a one-second delay.
 */
package com.ixvotix.apps.ui.apponboarding

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.PagingData
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentAppOnBoardingNovelRecommendedForeverListBinding
import com.ixvotix.apps.ui.apponboarding.model.AppOnBoardingNovelRecommendForeverTypeDao
import com.ixvotix.apps.ui.home.MainActivity
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import app.state.ErrorType
import analytics2.hide
import analytics2.show
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.novelcommon.more.StoryMoreOptionListener
import ui.loadstate.FooterLoadStateAdapter
import action.MoreOptionDialog
import app.session.UserManager

@AndroidEntryPoint
class AppOnBoardingNovelRecommendedForeverListFragment : HiltAppOnBoardingNovelRecommendedForeverListFragment(), StoryMoreOptionListener, OnNovelCategoryClickListener, CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    private lateinit var binding: FragmentAppOnBoardingNovelRecommendedForeverListBinding

    /**
     * Scoped to the activity, so selectedGroupCategory and the category lists outlive this
     * fragment's view, for example across a trip to the edit screen and back; that is why the
     * selection is only defaulted when it is empty.
     */
    private val viewModel: AppOnBoardingNovelRecommendedForeverViewModel by activityViewModels()

    /**
     * Assigned only in initAdapter and replaced with a fresh instance on every category success
     * event; loadData and category clicks read it, so they rely on initAdapter having run.
     */
    private lateinit var adapter: NovelCollectionPagingAdapter

    /**
     * Holds the running collection of the paged flow so loadData can cancel it before starting the
     * next one; null until the first load.
     */
    private var loadDataJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAppOnBoardingNovelRecommendedForeverListBinding.inflate(inflater, container, false)

        // Observers are attached before initInstances sends the first category request, so its
        // result events reach this fragment.
        observeViewModel()
        initInstances()

        return binding.root
    }

    private fun loadSelectedCategories() {
        // Logged-in users get their saved selection through getNovelCategorySelected, and guests
        // read it from local storage; the result arrives through the events observed in
        // observeViewModel.
        if (UserManager.getInstance().isLogin) viewModel.getNovelCategorySelected()
        else viewModel.getSelectedNovelCategoryFromLocal()
    }

    private fun onEditListClick(it: View?) {
        // Resets the shared view model's data before leaving, since that view model outlives this
        // fragment.
        viewModel.cleanData()
        navigateToOnBoardingEdit()
    }

    private fun onCloseClick(it: View?) {
        // When this activity is the task's root there is nothing behind it, so the main screen is
        // started before finishing; otherwise finishing returns to the previous activity.
        if (requireActivity().isTaskRoot) openMainActivity()
        else requireActivity().finish()
    }

    private fun showLoadingState() {
        binding.errorStateView.hide()
        binding.novelListLoadingView.show()
        binding.recyclerView.hide()
    }

    private fun navigateToOnBoardingEdit() {
        val bundle = bundleOf("BUNDLE_IS_ON_BOARDING_EDIT" to true)
        findNavController().navigate(R.id.action_appOnBoardingNovelRecommendedForeverListFragment_to_appOnBoardingFragment, bundle)
    }

    private fun openMainActivity() {
        val intent = Intent(requireContext(), MainActivity::class.java)
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    private fun retryLoad() {
        binding.errorStateView.stateLoading()
        // The error view switches to its loading look at once, and the category request repeats
        // after 1000 ms on the main thread.
        Handler(Looper.getMainLooper()).postDelayed({ reloadCategories() }, 1000)
    }

    private fun reloadCategories() {
        // Clears the previous selection so the next success event rebuilds it from scratch.
        viewModel.novelCategorySelectedList.clear()

        if (UserManager.getInstance().isLogin) viewModel.getNovelCategorySelected()
        else viewModel.getSelectedNovelCategoryFromLocal()
    }

    private fun updateErrorState(show: Boolean) {
        // true means the list finished loading with no items; false restores whichever error the
        // view already holds, or else the normal list.
        if (show) {
            binding.errorStateView.setUpCustomState(
                ErrorType.ITEM_NOT_FOUND,
                R.drawable.ic_novel_not_found,
                getString(R.string.state_writer_novel_empty_title),
                getString(R.string.state_item_not_found_des),
                getString(R.string.title_novel_search)
            ) { onItemNotFoundClick(it) }

            // Shows the error view and hides both the loading view and the list.
            showContentState()
        } else when (binding.errorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION -> {
                binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { onInternetLostRetryClick(it) }
                showContentState()
            }
            ErrorType.SERVER_FAILED -> {
                binding.errorStateView.setUpView(ErrorType.SERVER_FAILED) { onServerFailedRetryClick(it) }
                showContentState()
            }
            else -> {
                // Any other state returns to the normal list, with the tabs in their complete
                // state.
                binding.errorStateView.state = ErrorType.NORMAL_STATE
                binding.errorStateView.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
                binding.recommendedForeverTitleView.completeState()
            }
        }
    }

    private fun onInternetLostRetryClick(it: View) {
        retryLoad()
    }

    private fun onServerFailedRetryClick(it: View) {
        retryLoad()
    }

    private fun onItemNotFoundClick(it: View) {
        binding.errorStateView.setUpOnItemNotFoundButton()
    }

    private fun showContentState() {
        binding.errorStateView.show()
        binding.novelListLoadingView.hide()
        binding.recyclerView.hide()
    }

    private fun showErrorState(isInternetLostConnection: Boolean) {
        // Either flag value puts an error view with a retry handler on screen, and both handlers
        // end in retryLoad.
        if (isInternetLostConnection) {
            binding.errorStateView.setUpView(ErrorType.SERVER_FAILED) { onServerErrorRetryClick(it) }
            showContentState()
        } else {
            binding.errorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) { onInternetRetryClick(it) }
            showContentState()
        }
    }

    private fun onServerErrorRetryClick(it: View) {
        retryLoad()
    }

    private fun onInternetRetryClick(it: View) {
        retryLoad()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // With a non-null list, the first item's group becomes the selection only if none is
            // set, so a group chosen earlier is kept; the tabs are then filled and the adapter is
            // rebuilt.
            getEventGetNovelCategorySelectedSuccess().observe(viewLifecycleOwner) {
                if (it != null) {
                    if (viewModel.selectedGroupCategory.isEmpty()) {
                        viewModel.selectedGroupCategory = it[0].groupCategory.toString()
                    }
                    binding.recommendedForeverTitleView.setUpNovelCategorySelectedList(it, this@AppOnBoardingNovelRecommendedForeverListFragment, viewModel.selectedGroupCategory)
                    binding.recommendedForeverTitleView.completeState()
                    initAdapter()
                }
            }

            // A failure leaves the tabs in their loading state and shows an error view with retry.
            getEventGetNovelCategorySelectedFailed().observe(viewLifecycleOwner) {
                binding.recommendedForeverTitleView.loadState()
                showErrorState(it)
            }

            getEventGetNovelCategorySuccess().observe(viewLifecycleOwner) {
                // Filters the full category list down to the groups named in
                // selectedGroupCategoryList.
                restoreSelectedCategories(it)

                // An empty selection skips the first-item fallback below, which would need at
                // least one element. No adapter loads then, so the loading view is hidden here.
                if (viewModel.novelCategorySelectedList.isEmpty()) {
                    binding.novelListLoadingView.hide()
                    updateErrorState(false)
                } else {
                    val categoryList = viewModel.novelCategorySelectedList
                    if (viewModel.selectedGroupCategory.isEmpty()) {
                        viewModel.selectedGroupCategory = categoryList[0].groupCategory.toString()
                    }
                    binding.recommendedForeverTitleView.setUpNovelCategorySelectedList(categoryList, this@AppOnBoardingNovelRecommendedForeverListFragment, viewModel.selectedGroupCategory)
                    binding.recommendedForeverTitleView.completeState()
                    initAdapter()
                }
            }

            getEventGetNovelCategoryFailed().observe(viewLifecycleOwner) {
                binding.recommendedForeverTitleView.loadState()
                showErrorState(it)
            }

            // An empty category list sends the user to the edit screen to choose categories.
            getEventCategoryListIsEmpty().observe(viewLifecycleOwner) {
                navigateToOnBoardingEdit()
            }
        }
    }

    private fun initAdapter() {
        // The retry lambdas below read the adapter property when they run, so they always retry
        // the most recently built adapter.
        adapter = NovelCollectionPagingAdapter(requireContext(), this@AppOnBoardingNovelRecommendedForeverListFragment)
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        adapter.addLoadStateListener {
            // After these two lines, the error view is visible only while the source refresh is a
            // LoadState.Error; stateError then gets the same flag and the refresh state.
            binding.errorStateView.isVisible = (it.source.refresh is LoadState.NotLoading)
            binding.errorStateView.isVisible = (it.source.refresh is LoadState.Error)

            binding.errorStateView.stateError((it.source.refresh is LoadState.Error), it.source.refresh)

            binding.novelListLoadingView.isVisible = (it.source.refresh is LoadState.Loading)

            // Example: a finished refresh with 0 items calls updateErrorState(true) and shows the
            // not-found view; with 20 items it passes false, which keeps a connection or server
            // error the view holds or else shows the list. This runs last, so it can override the
            // visibility set above.
            val isEmpty = it.refresh is LoadState.NotLoading && adapter.itemCount == 0
            updateErrorState(isEmpty)
        }

        loadData()
    }

    private fun initInstances() {
        showLoadingState()
        binding.recommendedForeverTitleView.loadState()
        binding.recommendedForeverTitleView.setOnClickEditListListener { onEditListClick(it) }
        binding.recommendedForeverTitleView.setOnClickCloseListener { onCloseClick(it) }

        loadSelectedCategories()
    }

    private fun loadData() {
        // Cancelling first stops the previous group's flow from feeding the adapter once a new
        // load starts.
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            viewModel.getNovelRecommendedForeverList().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun restoreSelectedCategories(categoryList: ArrayList<AppOnBoardingNovelRecommendForeverTypeDao>?) {
        // Strips brackets and commas, then reads each remaining digit as a group category
        val split = viewModel.selectedGroupCategoryList.replace("[\\[,\\]]".toRegex(), "").map { it - '0' }

        // Each character left is one value, so "[1,3]" becomes [1, 3], and a multi-digit value
        // such as 12 would be read as 1 and 2. Items keep the order of categoryList, an item is
        // added once per matching value, and a null list or empty string leaves the selection
        // empty.
        viewModel.novelCategorySelectedList.clear()
        categoryList?.forEach { categoryItem ->
            split.forEach { groupCategory ->
                if (categoryItem.groupCategory == groupCategory) viewModel.novelCategorySelectedList.add(categoryItem)
            }
        }
    }

    private fun showMoreOptionDialog(storyId: Int, title: String, writerName: String, type: String) {
        val moreOptionDialog = MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()

        // addToBackStack puts the dialog on the child back stack so back dismisses it, and show
        // commits this transaction under the same tag.
        childFragmentManager.beginTransaction().run {
            addToBackStack("more_option_dialog")
            moreOptionDialog.show(this, "more_option_dialog")
        }
    }

    override fun onItemMoreOptionClickListener(storyId: Int, title: String, writerName: String, type: String) {
        showMoreOptionDialog(storyId, title, writerName, type)
    }

    override fun onAddToCollectionFailed(message: String) {
        // Both messages are anchored to the host activity's appOnBoardingActivity view.
        Snackbar.make(requireActivity().findViewById(R.id.appOnBoardingActivity), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(requireActivity().findViewById(R.id.appOnBoardingActivity), resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT).show()
    }

    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        // An empty id opens nothing; otherwise the sheet opens with the onboarding screen as its
        // source page.
        if (novelId.isNotEmpty()) {
            CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.ON_BOARDING.value)
                .build().also {
                    childFragmentManager.beginTransaction().apply {
                        addToBackStack("collection_bottom_sheet_dialog")
                        it.show(this, "collection_bottom_sheet_dialog")
                    }
                }
        }
    }

    override fun onClickNovelCategoryItemListener(category: AppOnBoardingNovelRecommendForeverTypeDao) {
        // A category with no group is ignored. Tapping the current group only scrolls to the top;
        // another group updates the tabs and selection, clears the list with empty paging data,
        // then starts a fresh load after selectedGroupCategory has changed.
        category.groupCategory?.let { groupCategory ->
            val isSameGroupCategory = groupCategory.toString() == viewModel.selectedGroupCategory

            if (isSameGroupCategory) {
                binding.recyclerView.scrollToPosition(0)
            } else {
                binding.recommendedForeverTitleView.selectNovelCategoryAction(groupCategory)
                viewModel.selectedGroupCategory = category.groupCategory.toString()
                adapter.submitData(lifecycle, PagingData.empty())
                loadData()
            }
        }
    }
}

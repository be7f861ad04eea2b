/*
 * Shows a grouped category list inside the filter flow and passes the user's pick back to the
 * activity-scoped FilterViewModel. A fragment-scoped CategoryListViewModel loads the list. Its
 * success event builds a fresh Epoxy controller, subscribes to that controller's click relays and
 * swaps the loading view for the list. Its failure event sets up the error view with a retry or
 * search action. Loading starts in onResume, and onStop clears the subscriptions and detaches the
 * adapter, so every resume reloads the list and rebuilds the controller and its subscriptions.
 */
package com.ixvotix.apps.ui.filter

import analytics2.hide
import analytics2.show
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.state.ErrorType
import com.ixvotix.apps.fragment.core.BaseFragment
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentGroupCategoryListBinding
import com.ixvotix.apps.ui.category.CategoryListViewModel
import com.ixvotix.apps.ui.category.CategorySelectedItemDao
import com.ixvotix.apps.ui.category.epoxy.CategoryListEpoxyController
import com.ixvotix.apps.ui.search.SearchActivity
import timber.log.Timber
import androidx.navigation.fragment.findNavController
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class NovelFilterCategoryListFragment : BaseFragment() {
    /**
     * Holds the relay subscriptions made in bindRelays. onStop clears it so a stopped fragment
     * receives no clicks, and the next successful load fills it again.
     */
    private val subscriptions = CompositeDisposable()
//region Observe ViewModel
    private lateinit var binding: FragmentGroupCategoryListBinding
    /**
     * Replaced on every successful load, so relay subscriptions must be made again against each
     * new instance, which bindRelays does.
     */
    private lateinit var mController: CategoryListEpoxyController

    private val categoryListViewModel by viewModels<CategoryListViewModel>()

    /**
     * Shared with the activity, so the remembered group order and category index outlive this
     * fragment and are read back in initInstances.
     */
    private val filterViewModel by activityViewModels<FilterViewModel>()

    private fun observeViewModel() {
        // The event value is a pair whose first element is the category list and whose second is
        // the map of expanded group orders that see-more and see-less clicks later change.
        categoryListViewModel.getEventSuccessToGetCategoryList().observe(viewLifecycleOwner, {
            hideErrorState()
            mController = CategoryListEpoxyController(
                categoryList = it.first,
                seeMoreCategoryList = it.second,
                selectedGroupCategory = categoryListViewModel.tempSelectedGroupCategory,
                enableExpandedGroupCategoryConfig = categoryListViewModel.enableExpandGroupCategoryRemoteConfig
            )
            bindRelays()
            showListState()
            // The sticky-header layout manager is set on each load together with the new
            // controller.
            binding.epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            binding.epoxyRecyclerView.setHasFixedSize(false)
            binding.epoxyRecyclerView.setControllerAndBuildModels(mController)
            // Scrolls to the position the view model derives from the controller's selected
            // position, so the current choice is in view after each load.
            binding.epoxyRecyclerView.scrollToPosition(
                categoryListViewModel.getPositionSelected(
                    mController.selectedPosition
                )
            )
        })
        // Only three error types reconfigure the view; any other type leaves its previous setup,
        // but updateErrorState still shows it.
        categoryListViewModel.getEventFailToGetCategoryList().observe(viewLifecycleOwner, {
            when (it) {
                ErrorType.INTERNET_LOST_CONNECTION -> binding.componentAppErrorStateView.setUpView(
                    ErrorType.INTERNET_LOST_CONNECTION,
                    retryLoad()
                )

                ErrorType.SERVER_FAILED -> binding.componentAppErrorStateView.setUpView(
                    ErrorType.SERVER_FAILED,
                    retryLoad()
                )

                // A not-found result offers search instead of retry; its action opens
                // SearchActivity.
                ErrorType.ITEM_NOT_FOUND -> binding.componentAppErrorStateView.setUpCustomState(
                    ErrorType.ITEM_NOT_FOUND,
                    R.drawable.ic_novel_not_found,
                    getString(R.string.state_writer_ebook_empty_title),
                    getString(R.string.state_item_not_found_des),
                    getString(R.string.title_novel_search),
                    checkSearch()
                )

                else -> {}
            }
            updateErrorState()
        })
    }

    //endregion

    //region life cycle  methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGroupCategoryListBinding.inflate(inflater, container, false)
        observeViewModel()
        initInstances()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches the list again and triggers
        // a new success or failure event.
        categoryListViewModel.loadData()
    }


    override fun onStop() {
        super.onStop()
        subscriptions.clear()
        // Detaching the adapter drops the current controller's models; the next success event sets
        // a new controller.
        binding.epoxyRecyclerView.adapter = null
    }

    companion object {}
    //endregion

    //region init instances
    private fun initInstances() {
        // The argument is optional; when it is absent, no preselected position is set.
        val categoryItem = requireArguments().getParcelable<CategorySelectedItemDao>("categoryItem")
        categoryItem?.let {
            categoryListViewModel.setPositionSelected(
                it.mainCategorySelected,
                it.subCategorySelected,
                it.categoryText
            )
        }
        binding.componentAppErrorStateView.setOnClickListenerErrorState { onErrorStateClick(it) }
        // These values are set here, before onResume triggers loading.
        categoryListViewModel.createTempCategorySelected()
        categoryListViewModel.setLastSeeMoreGroupOrderClicked(filterViewModel.lastSeeMoreGroupOrderClicked)
        categoryListViewModel.setSelectedCategoryIndex(filterViewModel.selectedCategoryIndex)
        showLoading()
    }

    private fun showLoading() {
        binding.componentGroupCategoryListDialogLoadingState.show()
        binding.epoxyRecyclerView.hide()
    }
    //endregion

    //region RxRelays
    private fun bindRelays() {
        // The event is a triple of group order, category index and the chosen category.
        // throttleLast emits only the last click in each 50 ms window, and observeOn moves
        // handling to the main thread for navigation and view work.
        subscriptions += mController.bindCategorySelectingRelay()
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    findNavController().navigate(R.id.action_novelFilterCategoryListFragment_to_novelFilterMainFragment)
                    filterViewModel.lastSeeMoreGroupOrderClicked = it.first
                    filterViewModel.selectedCategoryIndex = it.second
                    selectCategory(
                        mainCategory = it.third.main,
                        subCategory = it.third.sub,
                        textCategory = it.third.subTitle,
                    )
                }
            )

        subscriptions += mController.bindOnClickSeeMoreCategoriesRelay()
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    mController.seeMoreCategoryList.put(it.groupOrder, true)
                    mController.requestModelBuild()
                }
            )

        subscriptions += mController.bindOnClickSeeLessCategoriesRelay()
            .throttleLast(50, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    mController.seeMoreCategoryList.put(it.groupOrder, false)
                    mController.requestModelBuild()
                }
            )
    }
    //endregion

    //region selectCategory
    private fun selectCategory(mainCategory: Int, subCategory: Int, textCategory: String) {
        // The selection is written to both view models: the temp value on the list side, and the
        // shared filter state that the main filter screen reads.
        categoryListViewModel.setUpTempValue(
            CategorySelectedItemDao(
                mainCategory,
                subCategory,
                textCategory
            )
        )
        filterViewModel.setCategorySelected(
            mainCategorySelected = mainCategory,
            subCategorySelected = subCategory,
            categoryText = textCategory
        )
        filterViewModel.openFilterChoice()
    }
    //endregion

    //region hideErrorState
    private fun hideErrorState() {
        // Acts only while the error view is showing. On a first load the list is revealed by
        // showListState instead.
        if (binding.componentAppErrorStateView.visibility == View.VISIBLE) {
            binding.componentAppErrorStateView.hide()
            binding.epoxyRecyclerView.show()
        }
    }

    private fun showListState() {
        binding.componentGroupCategoryListDialogLoadingState.hide()
        binding.epoxyRecyclerView.show()
    }
    //endregion

    //region ErrorState Method
    private fun onErrorStateClick(view: View) {
        // Dispatches on the error view's current state rather than on a stored listener, so the
        // click follows whichever state was set last.
        when (binding.componentAppErrorStateView.state) {
            ErrorType.ITEM_NOT_FOUND -> checkSearch().onClick(view)
            ErrorType.SERVER_FAILED -> retryLoad().onClick(view)
            ErrorType.INTERNET_LOST_CONNECTION -> retryLoad().onClick(view)
            else -> {}
        }
    }

    private fun retryLoad(): View.OnClickListener {
        return View.OnClickListener {
            // Switches the error view to its loading look and then requests the data again; the
            // result arrives through the observers in observeViewModel.
            binding.componentAppErrorStateView.stateLoading()
            categoryListViewModel.loadData()
        }
    }

    private fun checkSearch(): View.OnClickListener {
        return View.OnClickListener {
            startActivity(
                Intent(
                    requireActivity(),
                    SearchActivity::class.java
                )
            )
        }
    }

    /**
     * Hides the loading indicator first, then shows the error view in place of the list unless the
     * error view is already visible.
     */
    private fun updateErrorState() {
        showListState()
        if (binding.componentAppErrorStateView.visibility != View.VISIBLE) {
            binding.componentAppErrorStateView.show()
            binding.epoxyRecyclerView.hide()
        }
    }
    //endregion
}

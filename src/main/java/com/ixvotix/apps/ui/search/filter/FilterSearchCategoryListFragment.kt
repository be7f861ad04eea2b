/*
 * Shows a category list within the filter-search flow and writes the user's pick to an
 * activity-scoped view model before moving on to the choice list. onCreateView registers LiveData
 * observers, seeds the fragment-scoped list view model from the arguments and the shared filter
 * view model, then shows the loading state. Each onResume calls loadData. Success builds a new
 * Epoxy controller and subscribes to its click relays, while failure sets up an error view with
 * retry or search actions. Relay subscriptions are collected in one CompositeDisposable, which
 * onStop clears along with the adapter.
 */
package com.ixvotix.apps.ui.search.filter

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.common.CategoryItemDao
import com.ixvotix.apps.databinding.FragmentGroupCategoryListBinding
import com.ixvotix.apps.ui.category.CategoryListViewModel
import com.ixvotix.apps.ui.category.CategorySelectedItemDao
import com.ixvotix.apps.ui.category.epoxy.CategoryListEpoxyController
import com.ixvotix.apps.ui.search.SearchActivity
import analytics2.hide
import analytics2.show
import app.state.ErrorType
import com.ixvotix.apps.fragment.core.BaseFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber

class FilterSearchCategoryListFragment : BaseFragment() {
    private lateinit var binding: FragmentGroupCategoryListBinding
    private lateinit var mController: CategoryListEpoxyController
    /**
     * Emptied with clear rather than dispose in onStop, so it still accepts the subscriptions
     * added after the next successful load.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * Scoped to this fragment and recreated with it, unlike the filter view model below, which is
     * shared at activity level so selections outlive this fragment.
     */
    private val categoryListViewModel: CategoryListViewModel by viewModels()

    private val filterSearchViewModel: FilterSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentGroupCategoryListBinding.inflate(inflater, container, false)
        observeViewModel()
        initInstances()
        return binding.root
    }

    private fun showLoadingState() {
        binding.componentGroupCategoryListDialogLoadingState.show()
        binding.epoxyRecyclerView.hide()
    }

    private fun observeViewModel() {
        // Each success replaces mController with a fresh controller built from the pair's two
        // parts and the list view model's temporary selection.
        categoryListViewModel.getEventSuccessToGetCategoryList().observe(viewLifecycleOwner) {
            hideErrorState()
            mController = CategoryListEpoxyController(
                it.first,
                it.second,
                categoryListViewModel.tempSelectedGroupCategory,
                categoryListViewModel.enableExpandGroupCategoryRemoteConfig
            )
            // Must run after the controller is assigned, since the relays belong to that
            // controller instance.
            subscribeToControllerEvents()
            hideLoadingState()
            binding.apply {
                epoxyRecyclerView.layoutManager = StickyHeaderLinearLayoutManager(requireContext())
                epoxyRecyclerView.setHasFixedSize(false)
                epoxyRecyclerView.setControllerAndBuildModels(mController)
                // The scroll target comes from the view model, which maps the controller's
                // selectedPosition, so the list opens at the preselected category.
                epoxyRecyclerView.scrollToPosition(categoryListViewModel.getPositionSelected(mController.selectedPosition))
            }
        }

        // Only these three error types configure the view; any other value leaves its previous
        // setup as it was but still reaches showErrorState.
        categoryListViewModel.getEventFailToGetCategoryList().observe(viewLifecycleOwner) {
            when (it) {
                ErrorType.INTERNET_LOST_CONNECTION -> binding.componentAppErrorStateView.setUpView(
                    state = ErrorType.INTERNET_LOST_CONNECTION,
                    onClickListener = createRetryClickListener()
                )

                ErrorType.SERVER_FAILED -> binding.componentAppErrorStateView.setUpView(
                    state = ErrorType.SERVER_FAILED,
                    onClickListener = createRetryClickListener()
                )

                ErrorType.ITEM_NOT_FOUND -> binding.componentAppErrorStateView.setUpCustomState(
                    customState = ErrorType.ITEM_NOT_FOUND,
                    imgRes = R.drawable.ic_novel_not_found,
                    title = getString(R.string.state_writer_ebook_empty_title),
                    description = getString(R.string.state_item_not_found_des),
                    buttonTitle = getString(R.string.title_novel_search),
                    onClickListener = createSearchClickListener()
                )

                else -> {}
            }
            showErrorState()
        }
    }

    private fun initInstances() {
        (requireArguments().getParcelable("categoryItem") as CategoryItemDao?)?.let {
            categoryListViewModel.setPositionSelected(it.main, it.sub, it.subTitle)
        }
        binding.componentAppErrorStateView.setOnClickListenerErrorState(onClickListener = {
            onErrorStateClick(it, this, binding)
        })
        categoryListViewModel.createTempCategorySelected()
        // Restores the expanded group and selected index kept in the shared view model, so
        // reopening this list shows the same state.
        categoryListViewModel.setLastSeeMoreGroupOrderClicked(
            filterSearchViewModel.getLastSeeMoreGroupOrderClicked())
        categoryListViewModel.setSelectedCategoryIndex(filterSearchViewModel.getSelectedCategoryIndex())
        // Stays shown until one of the observers receives a result from the load that starts in
        // onResume.
        showLoadingState()
    }

    private fun subscribeToControllerEvents() {
        // throttleLast keeps only the last event in each 50 ms window, so a quick double tap
        // causes one navigation, not two. The triple carries the group order, the index and the
        // category item, and all three are stored before navigating.
        subscriptions += mController.bindCategorySelectingRelay()
            .throttleLast(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    filterSearchViewModel.setLastSeeMoreGroupOrderClicked(it.first)
                    filterSearchViewModel.setSelectedCategoryIndex(it.second)
                    navigateToFilterChoice(it.third.main, it.third.sub, it.third.subTitle)
                }
            )

        subscriptions += mController.bindOnClickSeeMoreCategoriesRelay()
            .throttleLast(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    mController.seeMoreCategoryList[it.groupOrder] = true
                    mController.requestModelBuild()
                }
            )

        subscriptions += mController.bindOnClickSeeLessCategoriesRelay()
            .throttleLast(50L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    mController.seeMoreCategoryList[it.groupOrder] = false
                    mController.requestModelBuild()
                }
            )
    }

    private fun navigateToFilterChoice(mainCategory: Int, subCategory: Int, textCategory: String) {
        // Both view models are updated before navigating, so the choice fragment can read the
        // category from the shared view model when it opens.
        categoryListViewModel.setUpTempValue(
            CategorySelectedItemDao(
                mainCategory,
                subCategory,
                textCategory
            )
        )
        filterSearchViewModel.setCategory(
            CategoryItemDao(
                main = mainCategory,
                sub = subCategory,
                subTitle = textCategory
            )
        )
        findNavController().navigate(R.id.action_filterSearchCategoryListFragment_to_filterSearchChoiceListFragment)
        filterSearchViewModel.openFilterChoice()
    }

    private fun hideErrorState() {
        // The recycler is shown again only when leaving the error state; otherwise its visibility
        // is left to the loading-state methods.
        if (binding.componentAppErrorStateView.isVisible) {
            binding.componentAppErrorStateView.hide()
            binding.epoxyRecyclerView.show()
        }
    }

    private fun hideLoadingState() {
        binding.componentGroupCategoryListDialogLoadingState.hide()
        binding.epoxyRecyclerView.show()
    }

    private fun onErrorStateClick(
        it: View,
        mFragment: FilterSearchCategoryListFragment,
        binding: FragmentGroupCategoryListBinding,
    ) {
        // Dispatches on the state last set on the error view, so the same view handles both retry
        // and search clicks.
        when (binding.componentAppErrorStateView.state) {
            ErrorType.ITEM_NOT_FOUND -> mFragment.createSearchClickListener().onClick(it)
            ErrorType.SERVER_FAILED -> mFragment.createRetryClickListener().onClick(it)
            ErrorType.INTERNET_LOST_CONNECTION -> mFragment.createRetryClickListener().onClick(it)
            else -> {}
        }
    }

    private fun createRetryClickListener(): View.OnClickListener = View.OnClickListener { retryLoadData() }

    private fun FilterSearchCategoryListFragment.retryLoadData(){
        // The error view shows loading while the data reloads; the result then comes back through
        // the observers in observeViewModel.
        binding.componentAppErrorStateView.stateLoading()
        categoryListViewModel.loadData()
    }

    private fun createSearchClickListener(): View.OnClickListener = View.OnClickListener { openSearchActivity() }

    private fun FilterSearchCategoryListFragment.openSearchActivity(){
        startActivity(
            Intent(requireActivity(), SearchActivity::class.java)
        )
    }

    private fun showErrorState() {
        // Hiding the loading state shows the recycler, so the recycler is hidden again here when
        // the error view first appears.
        hideLoadingState()
        if (!binding.componentAppErrorStateView.isVisible) {
            binding.componentAppErrorStateView.show()
            binding.epoxyRecyclerView.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list is refreshed on return from the choice fragment.
        // Each success then adds another set of relay subscriptions.
        categoryListViewModel.loadData()

    }

    override fun onStop() {
        super.onStop()
        subscriptions.clear()
        // Detaching the adapter releases the recycler's link to the current controller; the next
        // success attaches a new one.
        binding.epoxyRecyclerView.adapter=null
    }

    companion object {
    }
}

/*
 * Shows a paged list of novel products of one type and lets the user pick products one at a time
 * or all at once. Each selection change is copied into an activity-scoped view model that sibling
 * pages share. The product type comes from the arguments on first creation and from saved state
 * afterwards, and onSaveInstanceState writes it back. onCreateView registers observers, builds the
 * adapter and starts loadData. The adapter's load-state callbacks decide whether the loading view,
 * the error view, the list or the total bar is visible, and an empty loaded list clears this
 * type's selection.
 */
package com.ixvotix.apps.ui.daldaLio

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.daldaLio.NovelProductListItemDao
import com.ixvotix.apps.databinding.FragmentDaldaLioNovelProductListBinding
import app.state.ErrorType
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.loadstate.FooterLoadStateAdapter
import app.ui.ThemeStyler
import analytics2.hide
import analytics2.show

class DaldaLioNovelProductFragment : DaldaLioNovelProductListFragmentBase(),
    ProductSelectListener {

    private lateinit var fragmentBinding: FragmentDaldaLioNovelProductListBinding
    private lateinit var productAdapter: DaldaLioNovelProductListAdapter
    /**
     * Scoped to the activity, so selections, totals and refresh events are shared with the other
     * product-type pages. The view model below is scoped to this fragment only.
     */
    private val daldaLioViewModel: DaldaLioViewModel by activityViewModels()
    private val productListViewModel: DaldaLioProductListViewModel by viewModels()
    /**
     * Holds the current paging collection so that loadData can cancel it before starting a new
     * one. Without this, each refresh would leave an older collector still submitting to the same
     * adapter.
     */
    private var loadDataJob: Job? = null

    /** hide component section */
    private fun hideProductContent() {
        fragmentBinding.daldaLioTotalItemBarComponent.hide()
        fragmentBinding.recycleViewProduct.hide()
    }

    /** removing product from selection */
    private fun removeProductFromSelection(productId: Int) {
        productListViewModel.removeProduct(productId)
        // Selection state lives in three places: this fragment's view model, the shared view model
        // keyed by product type, and the adapter. Add and remove must update all three to keep
        // them in step.
        daldaLioViewModel.removeProductIdByType(productListViewModel.productType, productId)
        productAdapter.removeProduct(productId)
    }

    /** clear selection for this product type */
    private fun resetSelection() {
        productListViewModel.setUnselectAll()
        daldaLioViewModel.setUnselectAllByType(productListViewModel.productType)
        // Tells the view pager that this type now has zero selected products.
        daldaLioViewModel.setUpTotalSelectedItemOnViewPager(
            productType = productListViewModel.productType,
            totalProduct = 0
        )
    }

    /** restore product type from the given bundle */
    private fun restoreProductType(bundle: Bundle) {
        // Falls back to -1 when the bundle has no type. updateTotalItemForType ignores -1.
        productListViewModel.productType =
            bundle.getInt("com.ixvotix.apps.EXTRA_NOVEL_PRODUCT_TYPE", -1)
    }

    /** show loading and retry after 1 second */
    private fun showLoadingAndRetry() {
        fragmentBinding.componentErrorStateView.stateLoading()
        // Posted on the main looper, so the loading state stays visible for 1000 ms before the
        // adapter retries and the collection restarts.
        Handler(Looper.getMainLooper()).postDelayed({
            retryLoad()
        }, 1000)
    }

    private fun retryLoad() {
        productAdapter.retry()
        // retry re-runs a failed page of the current PagingData. loadData then cancels the
        // collection and starts a new one.
        loadData()
    }

    /** custom selected total item by product type and set up selected count */
    private fun updateSelectedCount(totalItem: Int) {
        // In select-all mode the count comes from getProductCountByExclude for the given total.
        // Otherwise it is the number of selected ids, and the select-all flag is cleared. For
        // example, with 3 ids selected out of 20, the bar shows 3 of 20 and the pager receives 3.
        if (productListViewModel.isSelectAllMode()) {
            fragmentBinding.daldaLioTotalItemBarComponent.setUpSelectedCountAndType(
                selectedCount = productListViewModel.getProductCountByExclude(totalItem),
                selectedType = daldaLioViewModel.getTypeString(
                    productListViewModel.productType,
                    requireContext()
                ),
                totalItemCount = totalItem
            )
            daldaLioViewModel.setUpTotalSelectedItemOnViewPager(
                productType = productListViewModel.productType,
                totalProduct = productListViewModel.getProductCountByExclude(totalItem)
            )
        } else {
            fragmentBinding.daldaLioTotalItemBarComponent.setUpSelectedCountAndType(
                selectedCount = productListViewModel.getProductIdsSelected().size,
                selectedType = daldaLioViewModel.getTypeString(
                    productListViewModel.productType,
                    requireContext()
                ),
                totalItemCount = totalItem
            )
            productListViewModel.isCheckedAll = false
            daldaLioViewModel.setUpTotalSelectedItemOnViewPager(
                productType = productListViewModel.productType,
                totalProduct = productListViewModel.getProductIdsSelected().size
            )
        }
    }

    /** set total item by product type (1: pack, 2: ea, 3: lock) */
    private fun updateTotalItemForType(productType: Int) {
        // Stores the current total (totalProduct.second) in the shared field for this type. Any
        // type other than 1, 2 or 3 changes nothing.
        when (productType) {
            1 -> daldaLioViewModel.packTotalItem =
                productListViewModel.totalProduct.second
            2 -> daldaLioViewModel.eaTotalItem =
                productListViewModel.totalProduct.second
            3 -> daldaLioViewModel.lockTotalItem =
                productListViewModel.totalProduct.second
        }
    }

    /** select all products if itemCount more than 0 */
    fun selectAllIfAny() {
        // itemCount counts the items the adapter currently holds. When it is zero the select-all
        // request is dropped.
        productAdapter.itemCount.apply {
            if (this > 0) productListViewModel.setSelectAll()
        }
    }

    /** unselect all products in this type */
    fun unselectAll() {
        productListViewModel.setUnselectAll()
    }

    /** display layout by error state */
    private fun updateErrorState(show: Boolean) {
        // The flag is true only when loading has finished and the list is empty, so the not-found
        // view replaces the list and this type's selection is cleared.
        if (show) {
            fragmentBinding.componentErrorStateView.setUpCustomState(
                customState = ErrorType.ITEM_NOT_FOUND,
                imgRes = R.drawable.ic_somsom_with_blue_book,
                title = getString(R.string.state_novel_product_not_found),
                description = "",
                buttonTitle = ""
            )
            fragmentBinding.daldaLioTotalItemBarComponent.hide()
            fragmentBinding.componentErrorStateView.show()
            fragmentBinding.recycleViewProduct.hide()
            resetSelection()
        } else {
            // The previous state is the one that stateError set in the load-state listener.
            // Connection loss and server failure keep the error view with a button that retries.
            // Any other state returns the view to normal and shows the list.
            when (fragmentBinding.componentErrorStateView.state) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    fragmentBinding.componentErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                        onClickListener = {
                            showLoadingAndRetry()
                        }
                    )
                    fragmentBinding.daldaLioTotalItemBarComponent.hide()
                    fragmentBinding.componentErrorStateView.show()
                    fragmentBinding.recycleViewProduct.hide()
                    resetSelection()
                }
                ErrorType.SERVER_FAILED -> {
                    fragmentBinding.componentErrorStateView.setUpView(
                        ErrorType.SERVER_FAILED,
                        onClickListener = {
                            showLoadingAndRetry()
                        }
                    )
                    fragmentBinding.daldaLioTotalItemBarComponent.hide()
                    fragmentBinding.componentErrorStateView.show()
                    fragmentBinding.recycleViewProduct.hide()
                    resetSelection()
                }
                else -> {
                    fragmentBinding.componentErrorStateView.state = ErrorType.NORMAL_STATE
                    fragmentBinding.componentErrorStateView.hide()
                    fragmentBinding.recycleViewProduct.show()
                }
            }
        }
    }

    /** observe product list events and update the ui */
    private fun observeViewModel() {
        // The event pair is read as (total item count, product type). The select-all listener is
        // rebound on every emission. A checked box selects all only if not already checked; any
        // other toggle unselects all.
        productListViewModel.eventSetTotalProduct.observe(viewLifecycleOwner) { data ->
            fragmentBinding.daldaLioTotalItemBarComponent.show()
            updateSelectedCount(data.first)
            updateTotalItemForType(data.second)

            fragmentBinding.daldaLioTotalItemBarComponent.setOnClickSelectAll {
                if (it && !productListViewModel.isCheckedAll) {
                    selectAllIfAny()
                } else {
                    unselectAll()
                }
            }
        }
        // isCheckedAll is set after updateSelectedCount because that method clears the flag when
        // not in select-all mode. The adapter then marks every row.
        productListViewModel.eventSetSelectAll.observe(viewLifecycleOwner) {
            daldaLioViewModel.setSelectAllByType(productListViewModel.productType)
            updateSelectedCount(productListViewModel.totalProduct.second)
            productListViewModel.isCheckedAll = true
            fragmentBinding.daldaLioTotalItemBarComponent.customChecked(true)
            productAdapter.selectAll()
        }

        // Mirror of the select-all handler: the shared state, the count, the flag, the checkbox
        // and the adapter rows are all cleared.
        productListViewModel.eventSetUnSelectAll.observe(viewLifecycleOwner) {
            daldaLioViewModel.setUnselectAllByType(productListViewModel.productType)
            updateSelectedCount(productListViewModel.totalProduct.second)
            productListViewModel.isCheckedAll = false
            fragmentBinding.daldaLioTotalItemBarComponent.customChecked(false)
            productAdapter.unSelectAll()
        }


        // A refresh raised through the shared view model hides the content and reloads, the same
        // as a swipe refresh.
        daldaLioViewModel.eventRefreshData.observe(viewLifecycleOwner) {
            hideProductContent()
            loadData()
        }
    }

    /** Load product list with pagination */

    private fun loadData() {
        loadDataJob?.cancel()
        loadDataJob = lifecycleScope.launch {
            // Uses -1 when the shared view model has no novel info. If getNovelProduct returns
            // null, nothing is collected. collectLatest cancels a pending submit when newer paging
            // data arrives.
            productListViewModel.getNovelProduct(
                daldaLioViewModel.novelInfo?.novelId ?: -1
            )?.collectLatest { pagingData ->
                if (fragmentBinding.swipeRefreshLayout.isRefreshing) {
                    // Stops the swipe indicator on the first emission after a pull-to-refresh.
                    fragmentBinding.swipeRefreshLayout.isRefreshing = false
                }
                productAdapter.submitData(pagingData)
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null bundle means first creation, so the type is read from the arguments set by
        // newInstance.
        if (savedInstanceState == null) {
            restoreProductType(
                requireArguments()
            )
        } else {
            restoreProductType(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding =
            FragmentDaldaLioNovelProductListBinding.inflate(inflater, container, false)
        // Observers capture productAdapter, which initInstances assigns. LiveData delivers only
        // once the view lifecycle has started, so the adapter exists by then.
        observeViewModel()
        initInstances(savedInstanceState)
        return fragmentBinding.root
    }

    override fun onItemProductSelectedClickListener(productListItem: NovelProductListItemDao) {
        // In select-all mode a tap unchecks the bar's select-all box, and the excluded ids decide
        // whether to add or remove. Otherwise the selected ids decide. The count is refreshed in
        // both cases.
        if (productListViewModel.isSelectAllMode()) {
            fragmentBinding.daldaLioTotalItemBarComponent.customChecked(false)
            productListViewModel.isCheckedAll = false
            if (productListItem.productId in productListViewModel.getProductIdsExcluded()) {
                removeProductFromSelection(productListItem.productId)
            } else {
                addProductToSelection(productListItem.productId)
            }
        } else {
            if (productListItem.productId in productListViewModel.getProductIdsSelected()) {
                removeProductFromSelection(productListItem.productId)
            } else {
                addProductToSelection(productListItem.productId)
            }
        }
        updateSelectedCount(productListViewModel.totalProduct.second)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(
            "com.ixvotix.apps.EXTRA_NOVEL_PRODUCT_TYPE",
            productListViewModel.productType
        )
        // Saves the adapter state into the same bundle. setupRecyclerView hands that bundle back
        // to the adapter's constructor.
        productAdapter.onSaveInstanceState(outState)
    }

    /** setUp product list adapter and update layout by [LoadState] */
    private fun setupRecyclerView(savedInstanceState: Bundle?) {
        productAdapter = DaldaLioNovelProductListAdapter(this, savedInstanceState)
        fragmentBinding.recycleViewProduct.apply {
            // Both the header and the footer show paging load state and call retry on the adapter.
            adapter = productAdapter.withLoadStateHeaderAndFooter(
                FooterLoadStateAdapter {
                    productAdapter.retry()
                },
                FooterLoadStateAdapter {
                    productAdapter.retry()
                }
            )
        }

        // Visibility follows only the source refresh state. The empty check uses the combined
        // refresh state together with the item count.
        productAdapter.addLoadStateListener { loadState ->
            fragmentBinding.componentDaldaLioProductListLoadingState.visibility =
                if (loadState.source.refresh is LoadState.Loading) View.VISIBLE else View.GONE
            fragmentBinding.componentErrorStateView.visibility =
                if (loadState.source.refresh is LoadState.Error) View.VISIBLE else View.GONE
            fragmentBinding.componentErrorStateView.stateError(
                errorFlag = loadState.source.refresh is LoadState.Error,
                code = loadState.source.refresh
            )
            fragmentBinding.recycleViewProduct.visibility =
                if (loadState.source.refresh is LoadState.NotLoading) View.VISIBLE else View.GONE

            updateErrorState(
                loadState.refresh is LoadState.NotLoading && productAdapter.itemCount == 0
            )
        }
        fragmentBinding.recycleViewProduct.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val pos = layoutManager.findFirstVisibleItemPosition()
                // Shows the return-to-top button only on an upward scroll of more than 50 px in
                // one callback while the first visible position is past 30. For example, dy = -80
                // at position 40 shows it, and dy = -20 does not.
                if (dy < -50) {
                    if (dy < 0 && pos > 30) {
                        // scroll up
                        fragmentBinding.componentReturnToTopView.showReturnToTopView()
                    }
                }
            }
        })
    }

    private fun initInstances(savedInstanceState: Bundle?) {
        fragmentBinding.componentReturnToTopView.setOnClickReturnToTop {
            fragmentBinding.componentReturnToTopView.hideReturnToTopView()
            // Hides the button first, then jumps straight to the first item without animation.
            fragmentBinding.recycleViewProduct.scrollToPosition(0)
        }
        setupRecyclerView(savedInstanceState)
        setupSwipeRefresh()
        loadData()
    }

    private fun setupSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), fragmentBinding.swipeRefreshLayout)
        // The indicator is turned off in loadData once new paging data arrives.
        fragmentBinding.swipeRefreshLayout.setOnRefreshListener {
            refreshAll()
        }
    }

    private fun refreshAll() {
        hideProductContent()
        loadData()
    }

    private fun addProductToSelection(productId: Int) {
        productListViewModel.addProduct(productId)
        daldaLioViewModel.addProductIdByType(
            productListViewModel.productType,
            productId
        )
        productAdapter.addProduct(productId)
    }

    companion object {
        /**
         * The type goes into the arguments, and restoreProductType reads it back in onCreate.
         */
        fun newInstance(productType: Int): DaldaLioNovelProductFragment {
            return DaldaLioNovelProductFragment().apply {
                arguments = Bundle().apply {
                    putInt("com.ixvotix.apps.EXTRA_NOVEL_PRODUCT_TYPE", productType)
                }
            }
        }
    }
}

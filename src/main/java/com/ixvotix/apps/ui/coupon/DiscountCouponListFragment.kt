/*
 * Shows a paged list of discount coupons for an ebook purchase and lets the user pick a coupon,
 * clear it, or type a code to verify. Pages from DiscountCouponViewModel go into
 * DiscountCouponListAdapter, which sits between two load-state adapters in a ConcatAdapter. The
 * refresh load state decides whether the list, spinner, error view or empty layout is visible.
 * Picked coupons and typed codes go to PurchaseEbookSummaryViewModel. Both view models are
 * activity-scoped, so the selected id and the error flag are shared with other fragments of the
 * same activity.
 */
package com.ixvotix.apps.ui.coupon

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import analytics2.getPx
import analytics2.hide
import analytics2.navigate
import analytics2.show
import app.common.SpaceItemDecoration
import app.coupon.discount.EbookListFragment
import app.state.ErrorType
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.databinding.FragmentDiscountCouponListBinding
import com.ixvotix.apps.ui.coupon.controller.DiscountCouponListAdapter
import com.ixvotix.apps.ui.coupon.model.DiscountCouponDescriptionViewState
import ui.loadstate.FooterLoadStateAdapter
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class DiscountCouponListFragment: EbookListFragment() {

    /**
     * Activity-scoped, so selection state set here survives after this fragment's view is
     * destroyed.
     */
    private val viewModel by activityViewModels<DiscountCouponViewModel>()
    private val ebookSummaryViewModel by activityViewModels<PurchaseEbookSummaryViewModel>()
    private lateinit var binding: FragmentDiscountCouponListBinding

    /**
     * Holds the running paging collection so that loadData can cancel it before starting another;
     * otherwise two collectors would submit data to the same adapter.
     */
    private var loadDataJob: Job? = null

    // region Adapter
    private val adapter by lazy {
        // Created lazily, on first use, after the fragment is attached and activityViewModels can
        // resolve. Each callback is a small class that holds the fragment and forwards to one of
        // its methods.
        DiscountCouponListAdapter(
            CouponDescriptionNavigator(this),
            CouponSelectHandler(this),
            CouponClearHandler(this),
            viewModel.discountIdSelectedInList
        )
    }

    private class CouponDescriptionNavigator(
        private val fragment: DiscountCouponListFragment
    ) : Function1<DiscountCouponDescriptionViewState, Unit> {
        /**
         * Stores the item in the shared view model before navigating to the description screen.
         */
        override fun invoke(item: DiscountCouponDescriptionViewState) {
            fragment.viewModel.openCouponDescriptionDialog(item)
            fragment.navigate(R.id.action_discountCouponListFragment_to_discountCouponDescriptionFragment)
        }
    }

    private class CouponSelectHandler(
        private val fragment: DiscountCouponListFragment
    ) : Function1<DiscountEbookCouponItemDao, Unit> {
        override fun invoke(item: DiscountEbookCouponItemDao) {
            fragment.onCouponSelected(item)
        }
    }

    private class CouponClearHandler(
        private val fragment: DiscountCouponListFragment
    ) : Function1<DiscountEbookCouponItemDao, Unit> {
        override fun invoke(item: DiscountEbookCouponItemDao) {
            fragment.onCouponCleared(item)
        }
    }

    // endregion


    companion object {

        /**
         * The view argument is not read; closing is left to the view model.
         */
        private fun onCloseButtonClick(
            fragment: DiscountCouponListFragment,
            it: View
        ) {
            fragment.viewModel.onCloseDialog()
        }

        private fun onApplyCodeClick(
            binding: FragmentDiscountCouponListBinding,
            fragment: DiscountCouponListFragment,
            it: View
        ) {
            // Returns before the overlay is shown if there is no EditText, so the overlay never
            // stays up with no request sent. The observer in initInstances hides it when the
            // verify result arrives.
            val code = binding.textInputCode.editText?.text ?: return
            fragment.showLoadingOverlay()
            fragment.hideKeyboard()
            fragment.ebookSummaryViewModel.setDiscountCouponAndCode(code.toString())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscountCouponListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }


    private fun initAdapter() {
        // Both retry the paging adapter. The header reflects prepend state and the footer reflects
        // append state.
        val header = FooterLoadStateAdapter { adapter.retry() }
        val footer = FooterLoadStateAdapter { adapter.retry() }
        binding.recyclerView.adapter = ConcatAdapter(header, adapter, footer)
        binding.recyclerView.addItemDecoration(
            SpaceItemDecoration(16.getPx())
        )
        // Runs in the view lifecycle, so it stops when the view is destroyed. For example, a
        // refresh in Loading shows only layoutLoading. NotLoading with itemCount 0 shows the empty
        // RecyclerView plus layoutEmptyList.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { states ->
                header.loadState = states.prepend
                footer.loadState = states.append
                val sourceState = states.source.refresh
                binding.recyclerView.isVisible = sourceState is LoadState.NotLoading
                binding.layoutLoading.isVisible = sourceState is LoadState.Loading
                binding.componentAppErrorStateView.stateError(sourceState is LoadState.Error, sourceState) {
                    handleErrorState()
                }
                binding.componentAppErrorStateView.isVisible = sourceState is LoadState.Error
                updateEmptyView((sourceState is LoadState.NotLoading && adapter.itemCount == 0))
            }
        }
    }

    private fun loadData() {
        loadDataJob?.cancel()
        // Uses the fragment's lifecycleScope, not the view's, so collection continues until the
        // fragment is destroyed or loadData runs again.
        loadDataJob = lifecycleScope.launch {
            viewModel.loadDiscountEbookCouponList().collectLatest {
                adapter.submitData(it)
            }
        }
    }

    private fun showLoadingOverlay() {
        binding.layoutLoadingTransparent.show()
    }

    private fun hideLoadingOverlay() {
        binding.layoutLoadingTransparent.hide()
    }

    private fun hideKeyboard() {
        val imm = binding.root.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.textInputCode.editText?.windowToken, 0)
        binding.textInputCode.clearFocus()
    }

    /**
     * Clears any earlier code error, then redraws every row because the selection mark may move
     * between rows. It hands the coupon to the summary view model, then closes the dialog.
     */
    private fun onCouponSelected(item: DiscountEbookCouponItemDao?) {
        viewModel.discountIdSelectedInList = item?.discountId
        viewModel.inputCodeError = false
        adapter.notifyDataSetChanged()
        ebookSummaryViewModel.setDiscountCouponAndCode(discountEbookCouponItemDao = item)
        viewModel.onCloseDialog()
    }

    /**
     * The item is not read: clearing always resets the selection to null and removes the coupon
     * from the summary view model.
     */
    private fun onCouponCleared(item: DiscountEbookCouponItemDao?) {
        viewModel.discountIdSelectedInList = null
        viewModel.inputCodeError = false
        adapter.notifyDataSetChanged()
        ebookSummaryViewModel.clearDiscountCouponAndCode()
        viewModel.onCloseDialog()
    }

    /**
     * Only a lost connection triggers a retry; every other error type does nothing.
     */
    private fun handleErrorState() {
        when (binding.componentAppErrorStateView.state) {
            ErrorType.INTERNET_LOST_CONNECTION -> {
                retryLoading()
            }
            else -> {}
        }
    }

    /**
     * Switches the error view to its loading look before loadData cancels the old job and starts a
     * new one.
     */
    private fun retryLoading() {
        binding.componentAppErrorStateView.stateLoading()
        loadData()
    }

    private fun updateEmptyView(show: Boolean) {
        if (show) binding.layoutEmptyList.show() else binding.layoutEmptyList.hide()
    }

    /**
     * Runs from onCreateView each time a view is created, so the listeners, the observer and the
     * load are set up again for each new view.
     */
    fun initInstances() {

        if (viewModel.ebookIsFlashSale) {
            binding.viewConditionCouponFlashSale.layout.show()
        } else {
            binding.viewConditionCouponFlashSale.layout.hide()
        }

        binding.viewClose.setOnClickListener { onCloseButtonClick(this, it)  }

        binding.textInputCode.editText?.addTextChangedListener(
            CouponCodeTextWatcher(binding, this))
        binding.buttonConfirm.setOnClickListener { onApplyCodeClick(binding, this, it) }

        // An acknowledged result closes the dialog. Any other result shows its message both in the
        // input and in tvTextInputCodeError, and sets inputCodeError.
        ebookSummaryViewModel.eventVerifyInputCodeText.observe(viewLifecycleOwner) { value ->
            hideLoadingOverlay()
            value?.let {
                if (value.acknowledged){
                    viewModel.onCloseDialog()
                    viewModel.inputCodeError = false
                } else{
                    // Removes the error icon while keeping the red error stroke.
                    binding.textInputCode.setErrorIconDrawable(null)
                    binding.textInputCode.setBoxStrokeErrorColor(
                        ContextCompat.getColorStateList(requireContext(), R.color.red_tomato)
                    )
                    binding.textInputCode.error = value.message

                    // Stays disabled until the user edits the code; CouponCodeTextWatcher enables
                    // it again for non-empty text.
                    binding.buttonConfirm.isEnabled = false

                    binding.tvTextInputCodeError.show()
                    binding.tvTextInputCodeError.text = value.message

                    viewModel.inputCodeError = true
                }
            }
        }

        initAdapter()
        loadData()
    }

    private class CouponCodeTextWatcher(
        private val binding: FragmentDiscountCouponListBinding,
        private val fragment: DiscountCouponListFragment
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {
            // Empty or null text disables confirm and reports false to the summary view model. For
            // example, deleting the last character of "AB1" gives an empty string, so the button
            // is disabled.
            binding.buttonConfirm.isEnabled = !s.isNullOrEmpty()
            fragment.ebookSummaryViewModel.setInputCodeText(!s.isNullOrEmpty())
            // Any edit clears both error displays from a failed verification; inputCodeError
            // itself is not reset here.
            binding.textInputCode.error = null
            fragment.binding.tvTextInputCodeError.hide()
            fragment.binding.tvTextInputCodeError.text = ""
        }

        override fun afterTextChanged(s: Editable?) = Unit
    }
}

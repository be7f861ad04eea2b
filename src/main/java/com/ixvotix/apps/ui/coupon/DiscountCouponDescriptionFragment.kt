/*
 * A fragment that shows a coupon's description list and one action button. It reads the coupon
 * state from the DiscountCouponViewModel that its activity shares, and sets the button's label,
 * enabled flag and click handler from that state. The view model must already hold the view state
 * before onCreateView runs, and mController must be assigned from outside before then. A click
 * hands the coupon item stored on the view model back to useDiscountCoupon or unUseDiscountCoupon,
 * which post the choice and then a close event.
 */
package com.ixvotix.apps.ui.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.coupon.CouponState
import app.coupon.discount.HiltDescriptionFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDiscountCouponDescriptionBinding
import com.ixvotix.apps.ui.coupon.controller.DiscountCouponDescriptionController
import io.reactivex.rxjava3.disposables.CompositeDisposable

class DiscountCouponDescriptionFragment : HiltDescriptionFragment() {
    /**
     * Assigned only in onCreateView; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentDiscountCouponDescriptionBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
            View {
        binding = FragmentDiscountCouponDescriptionBinding.inflate(inflater, container, false)
        // Runs after the binding exists because it writes to its views.
        initInstances()
        return binding.root
    }

    /**
     * Public and assigned by outside code; initInstances throws if it is still unset when the view
     * is created.
     */
    lateinit var mController: DiscountCouponDescriptionController

    /**
     * Scoped to the activity, so the coupon chosen on another screen of the same activity is
     * visible here.
     */
    private val viewModel: DiscountCouponViewModel by activityViewModels()
    private val subscriptions = CompositeDisposable()

    private fun onUseCouponClick(view: View?) {
        // Passes the item kept on the view model, which openCouponDescriptionDialog and
        // setDiscountCouponDescriptionViewState set together with the view state.
        viewModel.useDiscountCoupon(viewModel.discountEbookCouponItemDao)
    }

    private fun onCancelCouponClick(view: View?) {
        viewModel.unUseDiscountCoupon(viewModel.discountEbookCouponItemDao)
    }

    private fun onCloseClick(view: View?) {
        viewModel.onCloseDialog()
    }

    fun initInstances() {
        mController.setData(viewModel.discountCouponDescriptionViewState)
        binding.recyclerView.adapter = mController.adapter
        // A null view state, or a state not listed here, falls to else: the button is disabled,
        // its text is left as the layout set it, and no listener is attached.
        when (viewModel.discountCouponDescriptionViewState?.couponStateView) {
            // This is the only branch that restyles the button: it turns into a cancel action that
            // removes the coupon.
            CouponState.CURRENTLY_USING -> {
                binding.buttonUse.text = getString(R.string.cancel)
                binding.buttonUse.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.white_smoke_primary
                    )
                )
                binding.buttonUse.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.gray_dim
                    )
                )
                binding.buttonUse.isEnabled = true
                binding.buttonUse.setOnClickListener { v -> onCancelCouponClick(v) }
            }
            // This is the only state in which the coupon can be applied.
            CouponState.IN_CONDITIONS -> {
                binding.buttonUse.text = getString(R.string.use_coupon)
                binding.buttonUse.isEnabled = true
                binding.buttonUse.setOnClickListener { v -> onUseCouponClick(v) }
            }
            // Sold out, out of conditions, used and scheduled all show the use label disabled,
            // with no click listener.
            CouponState.SOLD_OUT -> {
                binding.buttonUse.text = getString(R.string.use_coupon)
                binding.buttonUse.isEnabled = false
            }
            CouponState.OUT_CONDITIONS -> {
                binding.buttonUse.text = getString(R.string.use_coupon)
                binding.buttonUse.isEnabled = false
            }
            CouponState.USED -> {
                binding.buttonUse.text = getString(R.string.use_coupon)
                binding.buttonUse.isEnabled = false
            }
            CouponState.SCHEDULE -> {
                binding.buttonUse.text = getString(R.string.use_coupon)
                binding.buttonUse.isEnabled = false
            }
            else ->
                binding.buttonUse.isEnabled = false
        }
        // Closing posts the close event with inputCodeError as its refresh flag.
        binding.viewClose.setOnClickListener { v -> onCloseClick(v) }
    }

    override fun onStop() {
        super.onStop()
        // clear disposes whatever was added but keeps the container usable, so it can be refilled
        // after a later restart.
        subscriptions.clear()
    }

}

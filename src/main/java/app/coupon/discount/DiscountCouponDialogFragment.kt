/*
 * Shows the discount coupon flow as a bottom sheet that the user can't cancel, hosting a nested
 * navigation graph that starts on either the coupon list or one coupon's description. The Builder
 * collects an optional coupon item, a state code and a selected id, and newInstance packs them
 * into the arguments bundle. onCreate reads them back into the activity-scoped
 * DiscountCouponViewModel before onViewCreated uses its description state to choose the start
 * destination. Closing goes through the view model's close event, which can refresh the purchase
 * summary before dismissing, and dismiss then resets both shared view models.
 */
package app.coupon.discount

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.databinding.LayoutDiscountCouponDialogBinding
import com.ixvotix.apps.ui.coupon.DiscountCouponViewModel
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.coupon.asCouponStateView
import timber.log.Timber

class DiscountCouponDialogFragment : HiltBottomSheetFragment() {
    companion object {
        private const val BUNDLE_DISCOUNT_EBOOK_COUPON_ITEM = "BUNDLE_DISCOUNT_EBOOK_COUPON_ITEM"
        private const val BUNDLE_COUPON_STATE_VIEW = "BUNDLE_COUPON_STATE_VIEW"
        private const val BUNDLE_DISCOUNT_ID_SELECTED = "BUNDLE_DISCOUNT_ID_SELECTED"

        /**
         * A null state code is stored as 0 and a null selected id as -1, so the bundle always
         * holds plain ints.
         */
        fun newInstance(builder: Builder): DiscountCouponDialogFragment {
            val bundle = Bundle().apply {
                putParcelable(BUNDLE_DISCOUNT_EBOOK_COUPON_ITEM, builder.getDiscountEbookCouponItem())
                putInt(BUNDLE_COUPON_STATE_VIEW, builder.getCouponStateView() ?: 0)
                putInt(BUNDLE_DISCOUNT_ID_SELECTED, builder.getDiscountIdSelected() ?: -1)
            }
            return DiscountCouponDialogFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Both Int fields start at 0 rather than null, so leaving them unset stores 0 in the bundle;
     * only an explicitly passed null selected id becomes -1.
     */
    class Builder {
        private var discountEbookCouponItem: DiscountEbookCouponItemDao? = null
        private var couponStateView: Int? = 0
        private var discountIdSelected: Int? = 0

        fun build(): DiscountCouponDialogFragment {
            return newInstance(this)
        }

        fun getCouponStateView(): Int? = couponStateView

        fun getDiscountEbookCouponItem(): DiscountEbookCouponItemDao? = discountEbookCouponItem

        fun getDiscountIdSelected(): Int? = discountIdSelected

        fun setCouponStateView(couponStateView: Int?): Builder {
            this.couponStateView = couponStateView
            return this
        }

        fun setDiscountEbookCouponItem(discountEbookCouponItem: DiscountEbookCouponItemDao?): Builder {
            this.discountEbookCouponItem = discountEbookCouponItem
            return this
        }

        fun setDiscountIdSelected(discountIdSelected: Int?): Builder {
            this.discountIdSelected = discountIdSelected
            return this
        }
    }

    private lateinit var binding: LayoutDiscountCouponDialogBinding
    private val discountCouponViewModel: DiscountCouponViewModel by activityViewModels()
    private val ebookSummaryViewModel: PurchaseEbookSummaryViewModel by activityViewModels()

    /**
     * In landscape the sheet wraps its content. Otherwise it takes 80% of the screen height, so a
     * 2000 px screen gives 1600 px.
     */
    private fun applyBottomSheetHeight(bottomSheet: View, orientation: Int) {
        val layoutParams = bottomSheet.layoutParams
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            val height = context?.resources?.displayMetrics?.heightPixels ?: ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = (0.8f * height).toInt()
        }
        bottomSheet.layoutParams = layoutParams
    }

    /**
     * A true event fetches the purchase summary again before closing. Any emitted value, true or
     * false, dismisses the dialog.
     */
    private fun observeCloseEvent() {
        discountCouponViewModel.eventCloseDialog.observe(viewLifecycleOwner) {
            if (it) {
                ebookSummaryViewModel.getEbookPurchaseSummary()
            }
            dismiss()
        }
    }

    private fun initInstances() {
        observeCloseEvent()
    }

    private fun onBottomSheetShow(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet).apply {
                // Dragging is disabled and the sheet is forced to expanded, so with cancelling
                // turned off in onCreateDialog the sheet closes only through dismiss.
                isDraggable = false
                val orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
                applyBottomSheetHeight(bottomSheet, orientation)
                state = BottomSheetBehavior.STATE_EXPANDED

            }
        }
    }

    /**
     * The description state is set only when the bundle holds a coupon item. The selected id is
     * always copied: it is -1 when the caller passed null, and 0 if the key is missing.
     */
    private fun restoreArguments(instanceState: Bundle?) {
        instanceState?.apply {
            getParcelable<DiscountEbookCouponItemDao>(BUNDLE_DISCOUNT_EBOOK_COUPON_ITEM)?.let {
                val couponState = getInt(BUNDLE_COUPON_STATE_VIEW, 0)
                discountCouponViewModel.setDiscountCouponDescriptionViewState(
                    state = couponState.asCouponStateView(),
                    item = it
                )
            }
        }
        instanceState?.apply {
            val discountIdSelected = getInt(BUNDLE_DISCOUNT_ID_SELECTED)
            discountCouponViewModel.discountIdSelectedInList = discountIdSelected
        }
    }

    /**
     * Resets the input-code flag and clears the coupon view model after dismissing, because both
     * view models are activity-scoped and outlive this dialog.
     */
    override fun dismiss() {
        super.dismiss()
        ebookSummaryViewModel.setInputCodeText(false)
        discountCouponViewModel.clear()
    }

    /**
     * Recomputes the sheet height for the new orientation. The cast holds because onCreateDialog
     * always creates a BottomSheetDialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.let {
            applyBottomSheetHeight(it, newConfig.orientation)
        }
    }

    /**
     * The style is set before the dialog is created so that it takes the rounded-corner bottom
     * sheet theme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
        super.onCreate(savedInstanceState)
        // This runs before the view exists, so onViewCreated can see the description state when it
        // picks the start destination. Nothing is saved to the state bundle, so the arguments are
        // read on recreation too.
        restoreArguments(requireArguments())
    }

    /**
     * A back press first pops the nested navigation stack. Only when nothing is left to pop does
     * it ask the view model to close, and that request reaches dismiss through observeCloseEvent.
     * Touches outside the sheet and cancel requests are ignored.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            onBackPressedDispatcher.addCallback(this@DiscountCouponDialogFragment) {
                val navController = binding.navHostFragment.findNavController()
                if (!navController.navigateUp()) discountCouponViewModel.onCloseDialog()
            }
            setOnShowListener { onBottomSheetShow(it) }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutDiscountCouponDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the nested graph in code so the start destination can depend on whether a
        // description state was restored. Any failure is logged, reported to Crashlytics and
        // closes the dialog.
        try {
            //init graph
            val navHost = childFragmentManager.findFragmentById(R.id.navHostDiscountCouponFragment)
            val controller = navHost?.findNavController()
            val navInflater = controller?.navInflater
            val graph = navInflater?.inflate(R.navigation.nav_coupon_dialog_graph)
            // A non-null description state opens the description screen first; otherwise the list
            // is shown.
            discountCouponViewModel.discountCouponDescriptionViewState?.let {
                graph?.setStartDestination(R.id.discountCouponDescriptionFragment)
            } ?: run {
                graph?.setStartDestination(R.id.discountCouponListFragment)
            }
            graph?.let {
                controller?.graph = it
            }
        } catch (e: Exception) {
            Timber.e(e)
            FirebaseCrashlytics.getInstance().recordException(e)
            dismiss()
        }
    }

    /**
     * Adds the fragment with a plain commit and logs any exception instead of rethrowing it, such
     * as the IllegalStateException a commit throws after the manager has saved its state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

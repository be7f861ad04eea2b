/*
 * Bottom sheet that hosts a navigation fragment for a novel's donation supporters. The builder's
 * values go into a Bundle through newInstance, and onCreate copies them into the activity-scoped
 * DonationViewModel. The dialog subclass makes a back press go up the child navigation graph
 * before closing. The sheet height is set from orientation when the dialog shows and again on
 * configuration change, and a close event from the view model dismisses the sheet.
 */
package app.donation.sheet

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.Navigation
import timber.log.Timber
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.FragmentDonationSupporterContainerBinding
import com.ixvotix.apps.ui.donation.DonationTypes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class DonationSupporterSheet : BottomSheetDialogFragment() {

    class DonationSheetBuilder {

        /**
         * Defaults are TOP_SUPPORTER, novel id -1 and an empty title, and newInstance writes these
         * unchanged when no setter is called.
         */
        private var supporterCardType: String =
            DonationTypes.SupporterCardType.TOP_SUPPORTER.value

        private var novelId: Int = -1

        private var novelTitle: String? = ""

        fun getSupporterCardType(): String = supporterCardType

        fun getNovelId(): Int = novelId

        fun getNovelTitle(): String? = novelTitle

        fun setSupporterCardType(supporterCardType: String): DonationSheetBuilder =
            this.also { it.supporterCardType = supporterCardType }

        fun setNovelId(novelId: Int): DonationSheetBuilder = this.also { it.novelId = novelId }

        fun setNovelTitle(novelTitle: String?): DonationSheetBuilder = this.also { it.novelTitle = novelTitle }

        fun build(): DonationSupporterSheet = DonationSupporterSheet.newInstance(this)

    }

    class NavigationSheetDialog(
        context: Context,
        private val sheet: DonationSupporterSheet,
        theme: Int
    ) : BottomSheetDialog(context, theme) {

        override fun onBackPressed() {
            val selectedFragment = sheet.childFragmentManager.fragments[0]
            // findNavController looks through the fragment's view and its parents for a
            // NavController, and navigateUp returns false when the graph cannot go further up.
            val isNavigateUpHandled = selectedFragment.requireView().let {
                Navigation.findNavController(it).navigateUp()
            }
            // The dialog closes only when navigation could not go up, so back first walks up
            // through the screens inside the sheet.
            if (!isNavigateUpHandled) {
                super.onBackPressed()
                dismiss()
            }
        }

    }

    private lateinit var binding: FragmentDonationSupporterContainerBinding

    /**
     * Scoped to the activity, so the values readArguments stores outlive this sheet.
     */
    private val viewModel by activityViewModels<DonationViewModel>()

    companion object {
        fun newInstance(builder: DonationSheetBuilder): DonationSupporterSheet {
            val args = Bundle().apply {
                putString(
                    "BUNDLE_DONATION_TYPE",
                    builder.getSupporterCardType()
                )
                putInt(
                    "BUNDLE_STORY_ID",
                    builder.getNovelId()
                )
                putString(
                    "BUNDLE_STORY_TITLE",
                    builder.getNovelTitle()
                )
            }
            return DonationSupporterSheet().apply {
                arguments = args
            }
        }
    }

    private fun readArguments(bundle: Bundle) {
        // The stored type string must map to a card type, because the !! turns a null conversion
        // result into an exception.
        viewModel.supporterCardType = DonationTypes.convertStringToDonationSupporterCardType(
            bundle.getString("BUNDLE_DONATION_TYPE", "")
        )!!
        viewModel.novelId = bundle.getInt("BUNDLE_STORY_ID", -1)
        // A null title set on the builder comes back as an empty string, since getString with a
        // default also replaces a stored null.
        viewModel.novelTitle = bundle.getString("BUNDLE_STORY_TITLE", "")
    }

    private fun updateSheetHeight(bottomSheet: View, orientation: Int) {
        val layoutParams = bottomSheet.layoutParams
        // Landscape lets the sheet wrap its content; portrait fixes it to the screen height minus
        // 200 raw pixels, not scaled by density, so a 2000 px screen gives 1800.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            var height = context?.resources?.displayMetrics?.heightPixels ?: -1
            val offset = 50 * 4
            height -= offset
            layoutParams.height = height
        }
        // Assigning layoutParams again is what makes the view lay itself out with the changed
        // height.
        bottomSheet.layoutParams = layoutParams
    }

    private fun observeCloseEvent() {
        // Tied to viewLifecycleOwner, so the observer ends with the view, and any emission closes
        // the sheet.
        viewModel.eventOnClickCloseDialog.observe(viewLifecycleOwner) {
            dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val dialog = dialog
        // The cast holds for both dialogs onCreateDialog can return, and design_bottom_sheet is
        // the sheet container from the Material library.
        dialog as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.run {
            updateSheetHeight(this, newConfig.orientation)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh sheet reads its arguments. A recreated one reads the same keys from its
        // restored arguments.
        if (savedInstanceState == null) {
            val args: Bundle = requireArguments()
            readArguments(args)
        } else {
            readArguments(requireArguments())
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With a context, a NavigationSheetDialog is returned from inside run, so the super call
        // below runs only when there is no context.
        context?.run {
            return NavigationSheetDialog(
                context = this,
                sheet = this@DonationSupporterSheet,
                theme = this@DonationSupporterSheet.theme
            ).apply {
                // Sizing happens when the dialog shows and its views are in place; dragging is
                // turned off so the sheet cannot be swiped down, and it opens fully expanded.
                setOnShowListener { di ->
                    val bottomSheetDialog = di as BottomSheetDialog
                    val bottomSheet =
                        bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                    bottomSheet?.run {
                        val behavior = BottomSheetBehavior.from(this).apply {
                            isDraggable = false
                        }
                        updateSheetHeight(
                            this,
                            this@DonationSupporterSheet.context?.resources?.configuration?.orientation
                                ?: Configuration.ORIENTATION_PORTRAIT
                        )
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
                setCanceledOnTouchOutside(true)
                setCancelable(true)
            }
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDonationSupporterContainerBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is added only on first creation; after recreation the child fragment
        // manager restores it along with its back stack entry.
        if (savedInstanceState == null) {
            val navigationDonationFragment =
                DonationSupporterNavigationFragment()
            childFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragmentContainer,
                    navigationDonationFragment,
                    "navigation_bottom_sheet_Fragment"
                )
                .addToBackStack("navigation_bottom_sheet_Fragment")
                .commit()
        }
        observeCloseEvent()
    }

    /**
     * Commits its own add transaction instead of the base show, and any exception, such as commit
     * failing after state is saved, is only logged, leaving the sheet not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().apply {
                add(this@DonationSupporterSheet, tag)
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

}

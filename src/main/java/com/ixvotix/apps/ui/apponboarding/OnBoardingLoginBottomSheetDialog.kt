/*
 * Bottom sheet that offers login, skipping login, or going back during onboarding. It cannot be
 * cancelled by tapping outside, by the back key or by dragging, and it opens fully expanded:
 * wrapped to content in landscape, screen height minus 200 pixels in portrait. Button handlers
 * talk to an AppOnBoardingViewModel shared with the host activity. Every button path ends in the
 * overridden dismiss, which re-enables the view model's confirm button.
 */
package com.ixvotix.apps.ui.apponboarding

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutOnBoardingLoginBottomSheetDialogBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class OnBoardingLoginBottomSheetDialog : BottomSheetDialogFragment() {

    companion object

    private lateinit var binding: LayoutOnBoardingLoginBottomSheetDialogBinding
    /**
     * Scoped to the activity, so state written here is seen by the other onboarding screens using
     * that activity's view model.
     */
    private val viewModel: AppOnBoardingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
        // The fragment applies its own cancelable flag to the dialog, so it is set here as well.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // Sheet sizing and behaviour are set once the dialog is shown, when the
            // design_bottom_sheet container can be found.
            setOnShowListener { onShowSetupSheet(it) }
            setCanceledOnTouchOutside(false)
            setCancelable(false)
        }
    }

    private fun onShowSetupSheet(di: DialogInterface) {
        (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)?.also { bottomSheet ->
            val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet)
            // Without this a downward swipe could collapse or hide the sheet despite the dialog
            // being non-cancelable.
            bottomSheetBehavior.isDraggable = false
            // Falls back to portrait sizing when the fragment has no context.
            val orientation = context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
            adjustSheetHeight(bottomSheet, orientation)
            // Forces the full height at once instead of opening at the peek height.
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun adjustSheetHeight(bottomSheet: View, orientation: Int) {
        val layoutParams = bottomSheet.layoutParams

        // For example, a 2400-pixel-tall portrait screen gives a 2200-pixel sheet.
        layoutParams.height = if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            // get Screen's height
            val screenHeight = context?.resources?.displayMetrics?.heightPixels ?: -1
            // leave 200px of the screen above the BottomSheet
            val sheetHeight = screenHeight - 200
            sheetHeight
        }
        bottomSheet.layoutParams = layoutParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Click listeners are attached before the root is returned, so the buttons work as soon as
        // the view is shown.
        binding = LayoutOnBoardingLoginBottomSheetDialogBinding.inflate(inflater).apply { initInstances() }
        return binding.root
    }

    private fun LayoutOnBoardingLoginBottomSheetDialogBinding.initInstances() {
        btnBack.setOnClickListener(this@OnBoardingLoginBottomSheetDialog::onCloseClick)
        btnLogin.setOnClickListener(this@OnBoardingLoginBottomSheetDialog::onLoginClick)
        btnSkipLogin.setOnClickListener(this@OnBoardingLoginBottomSheetDialog::onStartClick)
    }

    /**
     * Dismisses first, which re-enables the confirm button, then records that onboarding has been
     * seen and navigates to the novel list.
     */
    private fun onStartClick(view: View) {
        dismiss()
        viewModel.saveOnBoardingFirstTimeChecked()
        findNavController().navigate(R.id.action_onBoardingLoginBottomSheetDialog_to_appOnBoardingNovelRecommendedForeverListFragment)
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onLoginClick(view: View) {
        // The login request goes to the view model before this sheet closes.
        viewModel.showLoginDialog()
        dismiss()
    }

    /**
     * All three buttons close through here, so the confirm button is re-enabled however the sheet
     * is left.
     */
    override fun dismiss() {
        viewModel.enableConfirmButton()
        super.dismiss()
    }

}

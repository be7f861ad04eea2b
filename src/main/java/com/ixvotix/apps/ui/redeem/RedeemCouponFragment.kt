/*
 * The fragment shares an activity-scoped RedeemCouponViewModel. On view creation it asks the view
 * model for a pending code, which arrives through eventFillFormRedeemCodeLiveData and is written
 * into the field. Confirm opens a dialog whose positive button shows the loading layer and calls
 * redeemCouponByCode. The outcome comes back through eventRedeemCoupon, which hides the loading
 * layer and then finishes the activity with RESULT_OK, shows an error dialog, or offers login.
 * Both scan views go back up the navigation stack.
 */
package com.ixvotix.apps.ui.redeem

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import analytics2.hide
import analytics2.show
import app.session.UserManager
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.FragmentRedeemCouponBinding

/**
 * Form for typing a redeem code. A code handed to the activity (or found by the scanner) is filled
 * in; the scan view goes back to the camera scanner this form was opened from.
 */
class RedeemCouponFragment : RedeemCouponFragmentBase() {

    /**
     * Set in onCreateView; any use before that throws.
     */
    private lateinit var binding: FragmentRedeemCouponBinding

    /**
     * Scoped to the activity, so the code and the results are shared with CameraScannerFragment.
     */
    private val viewModel: RedeemCouponViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRedeemCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideLoading()
        // Sets the button for text already in the field, such as restored text, because the
        // listener below fires only on later edits.
        binding.buttonConfirm.isEnabled = !binding.editTextInputCode.text.isNullOrBlank()
        binding.editTextInputCode.doAfterTextChanged {
            binding.buttonConfirm.isEnabled = !it.isNullOrBlank()
        }
        binding.buttonConfirm.setOnClickListener {
            // The text is read on the click and passed into the dialog, so edits made while the
            // dialog is open do not change the code that is redeemed.
            showRedeemConfirmDialog(binding.editTextInputCode.text.toString())
        }
        binding.viewScanQrCode.setOnClickListener(::onScanClick)
        binding.chip4.setOnClickListener(::onScanClick)
        observeViewModel()
        // Runs after the observers are registered; any code it posts is written into the field by
        // the observer in observeViewModel.
        viewModel.checkFilFormRedeemCode()
    }

    private fun observeViewModel() {
        // Once in the form the code is cleared, so going back to the scanner does not bring the
        // form up again.
        viewModel.eventFillFormRedeemCodeLiveData.observe(viewLifecycleOwner) { code ->
            binding.editTextInputCode.setText(code)
            viewModel.clearCode()
        }
        // The event pairs a state with a message, and the message becomes the text of the error or
        // login dialog. The loading layer is hidden for every state before the branch.
        viewModel.eventRedeemCoupon.observe(viewLifecycleOwner) { (state, message) ->
            hideLoading()
            when (state) {
                RedeemCouponState.SUCCESS -> {
                    // The caller reads the outcome from RESULT_OK alone.
                    requireActivity().setResult(Activity.RESULT_OK, Intent())
                    requireActivity().finish()
                }
                RedeemCouponState.FAIL -> showErrorDialog(getString(R.string.redeem_coupon_fail), message)
                RedeemCouponState.REQUEST_LOGIN -> showLoginDialog(message)
            }
        }
    }

    private fun onScanClick(view: View) {
        // Goes back to the destination this form was opened from instead of navigating forward.
        view.findNavController().navigateUp()
    }

    private fun showRedeemConfirmDialog(code: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.confirm_redeem_coupon))
            .setMessage(getString(R.string.redeem_coupon_account, UserManager.getInstance().username))
            .setPositiveButton(getString(R.string.confirm)) { _, _ ->
                showLoading()
                // The loading layer stays up until eventRedeemCoupon fires; the negative button
                // never shows it.
                viewModel.redeemCouponByCode(code)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showErrorDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getText(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Login starts on top without finishing this activity, so nothing here retries the redeem and
     * the user must confirm again.
     */
    private fun showLoginDialog(message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.state_log_in_button)) { _, _ ->
                startActivity(Intent(requireActivity(), UserLoginActivity::class.java))
            }
            .setNegativeButton(getString(R.string.for_later)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showLoading() {
        binding.layoutLoading.show()
    }

    private fun hideLoading() {
        binding.layoutLoading.hide()
    }
}

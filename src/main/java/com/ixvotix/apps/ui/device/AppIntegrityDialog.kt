/*
 * Shows a non-dismissable dialog with a title, a message, an image and Try again / Cancel buttons,
 * reporting each button press through the constructor callbacks. When given a positive countdown,
 * Try again stays disabled and counts down its remaining seconds until the timer finishes.
 * onCreate restores title and description from saved state, onCreateView inflates the layout and
 * starts the timer, and onActivityCreated puts that layout into the dialog built by
 * onCreateDialog. The timer is cancelled when the view is destroyed.
 */
package com.ixvotix.apps.ui.device

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.content.ContextCompat

import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.DialogAppIntegrityBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class AppIntegrityDialog(
    private var title: String,
    private var description: String,
    private var millisInFuture: Long,
    private val onRetryClick: (Boolean) -> Unit,
    private val onCancel: (Boolean) -> Unit
) : AppCompatDialogFragment() {

    private lateinit var binding: DialogAppIntegrityBinding

    private var countDownTimer: CountDownTimer? = null

    private fun initInstances() {

        binding.btnPositive.text     = getString(R.string.text_try_again)
        binding.btnPositive.setOnClickListener { onRetryClicked(it) }

        binding.btnNegative.show()
        binding.btnNegative.setOnClickListener { onCancelClicked(it) }

        binding.ivThumb.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_somsom_cry))

        // A zero or negative duration skips the countdown, so Try again is usable at once.
        if (millisInFuture <= 0) {
            binding.btnPositive.isEnabled = true

        } else {

            // Retry stays disabled until the countdown ends, showing the remaining seconds.
            binding.btnPositive.isEnabled = false
            binding.btnPositive.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.gray_dark_primary))
            // The timer fires onTick about every 1000 ms and onFinish once after millisInFuture.
            countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
                override fun onTick(millisUntilFinished: Long) {

                    // Guards against a tick arriving while the fragment is not added, when
                    // getString would throw.
                    if (isAdded) {
                        // The seconds are rounded up, for example 4500 ms left gives 4 + 1 = 5, so
                        // the label never shows 0 before onFinish.
                        binding.btnPositive.text = getString(R.string.text_try_again) + " (${(millisUntilFinished / 1000) + 1})"
                    }
                }

                override fun onFinish() {

                    // The same guard as in onTick keeps a late finish from touching resources
                    // after the fragment is removed.
                    if (isAdded) {
                        binding.btnPositive.text = getString(R.string.text_try_again)
                        binding.btnPositive.isEnabled = true
                        binding.btnPositive.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.orange_tangerine))
                    }

                }
            }.start()
        }

        binding.tvTitle.setText(title)
        binding.tvMessage.text = description


    }

    private fun onRetryClicked(v: View) {

        onRetryClick.invoke(true)
        // Retry closes the dialog itself, while Cancel only reports through its callback and
        // leaves the dialog open.
        dismiss()
    }

    private fun onCancelClicked(v: View) {
        onCancel.invoke(true)
    }

    private fun restoreState(bundle: Bundle?) {

        if (bundle != null) {

            // A missing key falls back to an empty string, so neither field becomes null.
            title = bundle.getString(BUNDLE_TITLE, "")
            description = bundle.getString(BUNDLE_DESCRIPTION, "")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding is set in onCreateView, which runs before this method, so the inflated layout
        // exists when it is attached here. Blocking back presses and outside touches leaves the
        // buttons as the only way to act.
        if (showsDialog) {
            (requireDialog() as AlertDialog).setView(binding.root)
            (requireDialog() as AlertDialog).setCanceledOnTouchOutside(false)
            (requireDialog() as AlertDialog).setCancelable(false)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            restoreState(savedInstanceState)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog starts with no content; onActivityCreated later supplies the view.
        return MaterialAlertDialogBuilder(requireContext()).create()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogAppIntegrityBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling stops further ticks from reaching a binding whose view is gone.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Only these two strings are written here, and onCreate reads them back through
        // restoreState.
        outState.putString(BUNDLE_TITLE, title)
        outState.putString(BUNDLE_DESCRIPTION, description)
    }

    companion object {
        private const val BUNDLE_TITLE = "BUNDLE_TITLE"
        private const val BUNDLE_DESCRIPTION = "BUNDLE_DESCRIPTION"
    }
}

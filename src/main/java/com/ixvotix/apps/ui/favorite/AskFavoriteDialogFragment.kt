/*
 * Shows a bottom sheet asking the user to favorite something and reports the outcome to the host
 * that implements OnAskFavoriteDialogListener. The host is the parent fragment if there is one,
 * otherwise the activity. Tapping the favorite button reports a click and then dismisses. Every
 * dismissal, including that one, goes through onDismiss and reports a close, so a favorite tap
 * delivers a click followed by a close. Instances should come from newInstance or Builder.build,
 * because onCreate requires an arguments bundle on first creation.
 */
package com.ixvotix.apps.ui.favorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.ixvotix.apps.databinding.LayoutAskFavoriteDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import timber.log.Timber

class AskFavoriteDialogFragment() : BottomSheetDialogFragment() {

    private lateinit var binding: LayoutAskFavoriteDialogBinding

    interface OnAskFavoriteDialogListener {
        fun onClickFavoriteBottomSheetDialogListener()
        fun onCloseFavoriteBottomSheetDialogListener()
    }

    class Builder() {

        fun build(): AskFavoriteDialogFragment {
            return AskFavoriteDialogFragment.newInstance()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation requireArguments throws IllegalStateException if no arguments were
        // set, which happens with a fragment built directly through the constructor instead of
        // newInstance.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutAskFavoriteDialogBinding.inflate(layoutInflater)
        initInstances(binding.root)
        return binding.root
    }

    private fun initInstances(rootView: ConstraintLayout) {
        binding.buttonFavorite.setOnClickListener {
            getOnDialogListener()?.onClickFavoriteBottomSheetDialogListener()
            dismiss()
        }

        binding.ivButtonClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * This runs for every dismissal, whether from the close button, the favorite button or a
     * swipe, so the host's close callback always fires once the sheet goes away.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        getOnDialogListener()?.onCloseFavoriteBottomSheetDialogListener()
    }

    /**
     * Adds the sheet through a plain transaction. Any exception from commit, such as
     * IllegalStateException after the host's state is saved, is logged and swallowed, so in that
     * case the sheet simply does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * The parent fragment takes precedence. If a parent exists but does not implement the
     * listener, the cast throws and null is returned without falling back to the activity. A null
     * activity also yields null.
     */
    private fun getOnDialogListener(): OnAskFavoriteDialogListener? {
        val parent = parentFragment
        return try {
            if (parent != null) {
                parent as OnAskFavoriteDialogListener
            } else {
                activity as OnAskFavoriteDialogListener?
            }
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
    }

    companion object {

        fun newInstance(): AskFavoriteDialogFragment {
            val fragment = AskFavoriteDialogFragment()
            val args = Bundle()
            fragment.arguments = args
            // Keeps this fragment instance across configuration changes instead of recreating it.
            fragment.retainInstance = true
            return fragment
        }
    }
}

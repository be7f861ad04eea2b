/*
 * Shows a dialog with positive, negative and rule buttons, and forwards each click to a listener
 * taken from the parent fragment or, if there is none, the host activity. Only the positive button
 * also records the allowance in the shared view model and dismisses the dialog. The negative and
 * rule buttons leave it open. show adds the fragment through a transaction and logs any failure
 * instead of throwing. Instances come from Builder.build, which calls newInstance.
 */
package app.ui.novelnc

import androidx.fragment.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.databinding.LayoutNcPermissionDialogBinding
import com.ixvotix.apps.ui.novelnc.NovelNcPermissionViewModel
import timber.log.Timber

class NovelNcPermissionDialog : DialogFragment() {

    private lateinit var binding: LayoutNcPermissionDialogBinding
    /**
     * Scoped to the activity, so the flag set on a positive click is seen by the activity and by
     * any other fragment that uses the same view model.
     */
    private val viewModel: NovelNcPermissionViewModel by activityViewModels()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = LayoutNcPermissionDialogBinding.inflate(layoutInflater)
        initInstances()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        return binding.root
    }

    private fun initInstances() {
        binding.buttonPositive.setOnClickListener { onPositiveClick(it) }
        binding.buttonNegative.setOnClickListener { onNegativeClick(it) }
        binding.tvRule.setOnClickListener { onRuleClick(it) }
    }

    private fun onPositiveClick(view: View) {
        viewModel.setAllowNovelRating()
        getDialogListener()?.onButtonNcDialogPositiveClickListener()
        dialog?.dismiss()
    }

    private fun onNegativeClick(view: View) {
        // The dialog stays open unless the listener closes it.
        getDialogListener()?.onButtonNcDialogNegativeClickListener()
    }

    private fun onRuleClick(view: View) {
        getDialogListener()?.onButtonNcDialogRuleClickListener()
    }

    private fun getDialogListener(): OnNovelNcDialogListener? {
        return try {
            // When a parent fragment exists, only it is tried and the activity is never used. A
            // host that does not implement the interface raises ClassCastException, which turns
            // into null, so the click is silently ignored.
            if (parentFragment != null) parentFragment as OnNovelNcDialogListener
            else activity as OnNovelNcDialogListener
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // A plain commit throws if the host has already saved its state. That exception, and
            // any other, is only logged, and the dialog does not appear.
            manager
                    .beginTransaction()
                    .add(this, tag)
                    .commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * Holds no settings, so build always yields a fresh, default dialog.
     */
    class Builder {
        fun build(): NovelNcPermissionDialog {
            return newInstance(this)
        }
    }

    interface OnNovelNcDialogListener {
        fun onButtonNcDialogPositiveClickListener()
        fun onButtonNcDialogNegativeClickListener()
        fun onButtonNcDialogRuleClickListener()
    }

    companion object NovelNcDialogFactory {
        fun newInstance(builder: Builder): NovelNcPermissionDialog {
            return NovelNcPermissionDialog()
        }
    }
}

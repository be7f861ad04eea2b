/*
 * Shows a dialog where the user picks a vertical or horizontal item layout, and reports the pick
 * to the host screen. The Builder holds a default orientation. newInstance stores that
 * orientation's value string in the arguments under "BUNDLE_COLLECTION_VIEW". onCreate parses that
 * string into viewItem, from saved state if there is any, and onSaveInstanceState writes it back
 * under the same key. viewItem must be set before onCreateView calls initInstances, which wires
 * both click handlers and highlights the current option. A click reports the matching orientation
 * to the listener and dismisses the dialog.
 */
package ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutChangeViewItemDialogBinding
import app.binding.events.Orientation
import timber.log.Timber

class ChangeViewItemDialog : DialogFragment() {

    interface ChangeViewItemListener {
        fun onSelectChangeViewItemClickListener(
            cardType: Orientation
        )
    }

    class Builder {
        /**
         * Stays VERTICAL when setSelectViewItemDefault is never called.
         */
        private var selectViewItemDefault: Orientation = Orientation.VERTICAL
        fun setSelectViewItemDefault(type: Orientation): Builder {
            this.selectViewItemDefault = type
            return this
        }

        fun getSelectViewItemDefault(): Orientation {
            return this.selectViewItemDefault
        }

        fun build(): ChangeViewItemDialog {
            return ChangeViewItemDialog.newInstance(this)
        }
    }

    companion object Factory {
        fun newInstance(
            builder: Builder
        ): ChangeViewItemDialog {
            val bundle = Bundle()
            // Only the value string goes into the bundle, and readViewItem maps it back, so any
            // string other than VERTICAL's value is read as HORIZONTAL.
            bundle.putString("BUNDLE_COLLECTION_VIEW", builder.getSelectViewItemDefault().value)
            val fragment = ChangeViewItemDialog()
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: LayoutChangeViewItemDialogBinding
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewItem: Orientation

    private fun initInstances() = binding.run {
        viewDisplayCover.setOnClickListener {
            // The listener is looked up at click time, so when no host implements the interface
            // the callback is skipped but the dialog still dismisses.
            getListener()?.onSelectChangeViewItemClickListener(Orientation.VERTICAL)
            this@ChangeViewItemDialog.dialog?.dismiss()
        }
        viewDisplayNovelList.setOnClickListener {
            getListener()?.onSelectChangeViewItemClickListener(Orientation.HORIZONTAL)
            this@ChangeViewItemDialog.dialog?.dismiss()
        }
        // Highlight the currently selected view type
        when (viewItem) {
            Orientation.VERTICAL -> {
                tvDisplayNovelCover.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_tangerine
                    )
                )
            }
            Orientation.HORIZONTAL -> {
                tvDisplayNovelList.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_tangerine
                    )
                )
            }
            else -> {

            }
        }

    }

    /**
     * Checks only the parent fragment when there is one; if that parent does not implement the
     * interface, the cast throws and null is returned without trying the activity.
     */
    private fun getListener(): ChangeViewItemListener? {
        val parent = parentFragment
        return try {
            (parent ?: activity) as ChangeViewItemListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun readViewItem(bundle: Bundle) {
        // The default "VERTICAL" is used when the key is missing. The check compares only against
        // VERTICAL's value, so every other string selects HORIZONTAL.
        viewItem = when (bundle.getString("BUNDLE_COLLECTION_VIEW", "VERTICAL")) {
            Orientation.VERTICAL.value -> Orientation.VERTICAL
            else -> Orientation.HORIZONTAL
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On first creation the arguments are read, and requireArguments throws
        // IllegalStateException if the dialog was made without newInstance.
        when (savedInstanceState) {
            null -> requireArguments()
            else -> savedInstanceState
        }.also {
            readViewItem(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the arguments, so readViewItem can parse either bundle.
        outState.putString("BUNDLE_COLLECTION_VIEW", viewItem.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding has to be set before initInstances, which reads it.
        binding = LayoutChangeViewItemDialogBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    // Commits a transaction that adds this dialog and logs any failure instead of throwing
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@ChangeViewItemDialog, tag)
                // commit throws IllegalStateException if the manager has already saved its state,
                // and the catch below logs that error.
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

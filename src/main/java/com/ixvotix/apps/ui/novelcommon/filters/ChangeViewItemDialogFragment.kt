/*
 * Shows a dialog for choosing between the VERTICAL and HORIZONTAL card layouts and passes the
 * choice to the hosting parent fragment or activity. newInstance stores the Builder's default in
 * the arguments as a string. onCreate turns that string, or the saved copy after recreation, into
 * viewItem, and onCreateView uses it to highlight the current option. Clicking either option calls
 * the listener and dismisses the dialog, so viewItem never changes while the dialog is shown.
 */
package com.ixvotix.apps.ui.novelcommon.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutChangeViewItemDialogBinding
import com.ixvotix.apps.ui.novelcommon.NovelType
import com.ixvotix.apps.ui.novelcommon.NovelType.CardType
import com.ixvotix.apps.ui.novelcommon.NovelType.CardType.HORIZONTAL
import com.ixvotix.apps.ui.novelcommon.NovelType.CardType.VERTICAL

import timber.log.Timber

class ChangeViewItemDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutChangeViewItemDialogBinding
    /**
     * Set in onCreate before onCreateView reads it; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var viewItem: NovelType.CardType

    companion object {
        private const val BUNDLE_COLLECTION_VIEW = "BUNDLE_COLLECTION_VIEW"

        fun newInstance(builder: Builder): ChangeViewItemDialogFragment {
            val args = Bundle().apply {
                // Only the enum's value string is stored, so restoreInstanceState has to map it
                // back to a CardType.
                putString(BUNDLE_COLLECTION_VIEW, builder.selectViewItemDefault.value)
            }
            return ChangeViewItemDialogFragment().apply { arguments = args }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null state means first creation, so the Builder's default from the arguments applies;
        // after recreation the saved value wins, which keeps the same highlight across rotation.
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
        binding = LayoutChangeViewItemDialogBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    private fun initInstances() = with(binding) {

        with(viewDisplayCover) {
            setOnClickListener {
                // If no host implements the listener, the click only dismisses the dialog.
                getOnDialogListener()?.onSelectChangeViewItemClickListener(CardType.VERTICAL)
                dialog?.dismiss()
            }
        }

        with(viewDisplayNovelList) {
            setOnClickListener {
                getOnDialogListener()?.onSelectChangeViewItemClickListener(CardType.HORIZONTAL)
                dialog?.dismiss()
            }
        }

        // Only the current option is tinted; the other keeps its layout color.
        when (viewItem) {
            VERTICAL -> {
                tvDisplayNovelCover.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.orange_tangerine)
                )
            }
            HORIZONTAL -> {
                tvDisplayNovelList.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.orange_tangerine)
                )
            }
            else -> {}
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(BUNDLE_COLLECTION_VIEW, viewItem.value)
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        // Any string other than VERTICAL.value becomes HORIZONTAL; a missing key falls back to the
        // literal default before that comparison.
        viewItem = when(savedInstanceState.getString(BUNDLE_COLLECTION_VIEW, "VERTICAL")) {
            VERTICAL.value -> {
                VERTICAL
            }
            else -> {
                HORIZONTAL
            }
        }
    }


    private fun getOnDialogListener(): OnChangeViewItemDialogListener? {
        return try {
            // An activity listener is ignored whenever a parent fragment exists, even if that
            // fragment does not implement the interface, because the failed cast then yields null.
            val target = parentFragment ?: activity
            target as OnChangeViewItemDialogListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from committing the transaction is logged rather than propagated to the
        // caller.
        try {
            val transaction = manager.beginTransaction()
            super.show(transaction, tag)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    interface OnChangeViewItemDialogListener {
        fun onSelectChangeViewItemClickListener(cardType: CardType)
    }

    class Builder {

        /**
         * Stays VERTICAL when the caller never sets a type.
         */
        var selectViewItemDefault: CardType = VERTICAL

        fun setSelectViewItemDefault(type: CardType) = apply {
            selectViewItemDefault = type
        }

        fun build() = ChangeViewItemDialogFragment.newInstance(this)

    }

}

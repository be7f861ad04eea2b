/*
 * Shows a dialog for choosing how a collection is sorted, by SORT_ADD_NOVEL or SORT_LAST_UPDATE,
 * and passes the choice to the hosting parent fragment or activity. The Builder's default travels
 * in the arguments as its value string. onCreate decodes it, or the saved copy after recreation,
 * into filter, and onCreateView tints the matching label. Picking either row notifies the listener
 * and dismisses the dialog, leaving filter unchanged.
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
import com.ixvotix.apps.databinding.LayoutSortViewItemDialogBinding
import com.ixvotix.apps.ui.filter.FilterType.CollectionSort
import com.ixvotix.apps.ui.filter.FilterType.CollectionSort.SORT_ADD_NOVEL
import com.ixvotix.apps.ui.filter.FilterType.CollectionSort.SORT_LAST_UPDATE

import timber.log.Timber

class SortViewItemCollectionDialogFragment : DialogFragment() {

    private lateinit var binding: LayoutSortViewItemDialogBinding
    /**
     * Must be set in onCreate before initInstances reads it during onCreateView.
     */
    private lateinit var filter: CollectionSort

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First creation reads the Builder's default from the arguments; recreation uses the value
        // saved in onSaveInstanceState instead.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the same value string that newInstance uses, so restoreInstanceState decodes both
        // sources the same way.
        outState.putString(BUNDLE_COLLECTION_SORT, filter.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSortViewItemDialogBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    private fun initInstances() = with(binding) {

        with(viewSortAddLatest) {
            setOnClickListener {
                // A null listener means no host implements the interface, so the row then only
                // dismisses the dialog.
                getOnDialogListener()?.onSelectSortViewItemClickListener(SORT_ADD_NOVEL)
                dialog?.dismiss()
            }
        }

        with(viewSortLastUpdate) {
            setOnClickListener {
                getOnDialogListener()?.onSelectSortViewItemClickListener(SORT_LAST_UPDATE)
                dialog?.dismiss()
            }
        }

        // Highlights only the currently selected sort option.
        when(filter) {
            SORT_ADD_NOVEL -> {
                tvSortAddLatest.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.orange_tangerine)
                )
            }

            SORT_LAST_UPDATE -> {
                tvSortLastUpdate.setTextColor(
                    ContextCompat.getColor(requireContext(), R.color.orange_tangerine)
                )
            }

            else -> {}
        }
    }

    private fun restoreInstanceState(savedInstanceState: Bundle) {
        // Any string that is not SORT_ADD_NOVEL.value maps to SORT_LAST_UPDATE; when the key is
        // absent, the literal default is what gets compared.
        filter = when(savedInstanceState.getString(BUNDLE_COLLECTION_SORT, "SORT_ADD_NOVEL")) {
            SORT_ADD_NOVEL.value -> {
                SORT_ADD_NOVEL
            }
            else -> {
                SORT_LAST_UPDATE
            }
        }
    }

    private fun getOnDialogListener(): OnSortViewItemDialogListener? {
        return try {
            // A parent fragment takes precedence over the activity; if it does not implement the
            // interface, the cast fails and null is returned.
            val target = parentFragment ?: activity
            target as OnSortViewItemDialogListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Exceptions from committing the show transaction are logged rather than thrown to the
        // caller.
        try {
            val transaction = manager.beginTransaction()
            super.show(transaction, tag)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    interface OnSortViewItemDialogListener {
        fun onSelectSortViewItemClickListener(filter: CollectionSort)
    }

    class Builder {

        /**
         * Stays SORT_ADD_NOVEL unless the caller sets another type.
         */
        var selectSortItemDefault: CollectionSort = SORT_ADD_NOVEL

        fun setSelectSortItemDefault(type: CollectionSort) = apply {
            selectSortItemDefault = type
        }

        fun build() = SortViewItemCollectionDialogFragment.newInstance(this)

    }

    companion object {
        private const val BUNDLE_COLLECTION_SORT = "BUNDLE_COLLECTION_SORT"

        fun newInstance(builder: Builder): SortViewItemCollectionDialogFragment {
            val args = Bundle().apply {
                putString(BUNDLE_COLLECTION_SORT, builder.selectSortItemDefault.value)
            }
            return SortViewItemCollectionDialogFragment().apply { arguments = args }
        }
    }
}

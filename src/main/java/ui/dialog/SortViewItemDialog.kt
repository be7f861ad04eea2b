/*
 * Shows a dialog where the user picks a novel sort order, either by date added or by last update,
 * and reports the pick to the host screen. The Builder holds a default key. newInstance stores
 * that key's value string in the arguments under "BUNDLE_COLLECTION_SORT". onCreate parses it into
 * filter, from saved state if there is any, and onSaveInstanceState writes it back under the same
 * key. filter must be set before onCreateView calls initInstances, which wires both click handlers
 * and highlights the current order. A click reports the matching key to the listener and dismisses
 * the dialog.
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
import com.ixvotix.apps.databinding.LayoutSortViewItemDialogBinding
import timber.log.Timber
import app.novel3.NovelSortKey

class SortViewItemDialog : DialogFragment() {

    interface SortItemListener {
        fun onSelectSortViewItemClickListener(
            filter: NovelSortKey
        )
    }

    class Builder {
        /**
         * Stays SORT_ADD_NOVEL when setSelectSortItemDefault is never called.
         */
        private var selectSortItemDefault: NovelSortKey = NovelSortKey.SORT_ADD_NOVEL
        fun setSelectSortItemDefault(type: NovelSortKey): Builder {
            this.selectSortItemDefault = type
            return this
        }

        fun getSelectSortItemDefault(): NovelSortKey {
            return this.selectSortItemDefault
        }

        fun build(): SortViewItemDialog {
            return SortViewItemDialog.newInstance(this)
        }
    }

    companion object Factory {
        fun newInstance(
            builder: Builder
        ): SortViewItemDialog {
            val bundle = Bundle()
            // Only the value string goes into the bundle, and readSortItem maps it back, so any
            // string other than SORT_ADD_NOVEL's value is read as SORT_LAST_UPDATE.
            bundle.putString("BUNDLE_COLLECTION_SORT", builder.getSelectSortItemDefault().value)
            val fragment = SortViewItemDialog()
            fragment.arguments = bundle
            return fragment
        }

    }

    private lateinit var binding: LayoutSortViewItemDialogBinding
    /**
     * Assigned in onCreate, so reading it before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filter: NovelSortKey

    private fun initInstances() = binding.run {
        viewSortAddLatest.setOnClickListener {
            // The listener is looked up at click time, so when no host implements the interface
            // the callback is skipped but the dialog still dismisses.
            getListener()?.onSelectSortViewItemClickListener(NovelSortKey.SORT_ADD_NOVEL)
            this@SortViewItemDialog.dialog?.dismiss()
        }
        viewSortLastUpdate.setOnClickListener {
            getListener()?.onSelectSortViewItemClickListener(NovelSortKey.SORT_LAST_UPDATE)
            this@SortViewItemDialog.dialog?.dismiss()
        }
        // Highlight the currently selected sort order
        when (filter) {
            NovelSortKey.SORT_ADD_NOVEL -> {
                tvSortAddLatest.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.orange_tangerine
                    )
                )
            }
            NovelSortKey.SORT_LAST_UPDATE -> {
                tvSortLastUpdate.setTextColor(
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
     * Checks only the parent fragment when there is one; if that parent does not implement
     * SortItemListener, the cast throws and null is returned without trying the activity.
     */
    private fun getListener(): SortItemListener? {
        val parent = parentFragment
        return try {
            (parent ?: activity) as SortItemListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun readSortItem(bundle: Bundle) {
        // The default "SORT_ADD_NOVEL" is used when the key is missing. The check compares only
        // against SORT_ADD_NOVEL's value, so every other string selects SORT_LAST_UPDATE.
        filter = when (bundle.getString(
            "BUNDLE_COLLECTION_SORT",
            "SORT_ADD_NOVEL"
        )) {
            NovelSortKey.SORT_ADD_NOVEL.value -> NovelSortKey.SORT_ADD_NOVEL
            else -> NovelSortKey.SORT_LAST_UPDATE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        when (savedInstanceState) {
            // On first creation the arguments are read, and requireArguments throws
            // IllegalStateException if the dialog was made without newInstance.
            null -> requireArguments()
            else -> savedInstanceState
        }.also {
            readSortItem(it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same key as the arguments, so readSortItem can parse either bundle.
        outState.putString("BUNDLE_COLLECTION_SORT", filter.value)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding has to be set before initInstances, which reads it.
        binding = LayoutSortViewItemDialogBinding.inflate(layoutInflater, container, false)
        initInstances()
        return binding.root
    }

    // Commits a transaction that adds this dialog and logs any failure instead of throwing
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager.beginTransaction().run {
                add(this@SortViewItemDialog, tag)
                // commit throws IllegalStateException if the manager has already saved its state,
                // and the catch below logs that error.
                commit()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

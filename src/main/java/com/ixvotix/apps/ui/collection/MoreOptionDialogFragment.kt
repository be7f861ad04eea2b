/*
 * Builds a bottom sheet with two options, an un-save action and a cancel action, and reports the
 * un-save choice to whichever host implements OptionClickListener. setupItems fills a
 * MoreOptionAdapter that calls back into onItemClickListener. That method forwards only the
 * un-save choice and then dismisses the sheet for any choice. Instances come from
 * Factory.newInstance, which attaches an empty arguments Bundle so that onCreate's
 * requireArguments does not throw.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.LayoutMoreOptionDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ui.novelcommon.more.MoreOptionAdapter
import ui.novelcommon.more.MoreOptionClickListener
import ui.novelcommon.more.MoreOptionItem
import ui.novelcommon.more.MoreOptionType
import timber.log.Timber

class MoreOptionDialogFragment : BottomSheetDialogFragment(), MoreOptionClickListener {

    interface OptionClickListener {
        fun onItemUnSaveCollectionClickListener(type: MoreOptionType)
    }

    private lateinit var binding: LayoutMoreOptionDialogBinding

    /**
     * Looks in the parent fragment first and falls back to the activity. If the host does not
     * implement the interface, the cast throws and the click is dropped by returning null.
     */
    private fun getClickListener(): OptionClickListener? {
        return try {
            (parentFragment ?: activity) as OptionClickListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    private fun setupItems(view: ConstraintLayout) {
        val itemList: ArrayList<MoreOptionItem> = ArrayList()

        val itemFavorite = MoreOptionItem().apply {
            moreItem = MoreOptionType.UN_SAVE_COLLECTION
            titleItem = "ลบออกจาก Collection ที่บันทึกไว้"
        }
        itemList.add(itemFavorite)

        val itemCancel = MoreOptionItem().apply {
            moreItem = MoreOptionType.CANCEL
            titleItem = "ยกเลิก"
        }
        itemList.add(itemCancel)

        // The adapter is attached before its list is assigned, so the items appear once listItem
        // is set.
        val adapter = MoreOptionAdapter(actionHandler = this)
        binding.recyclerView.adapter = adapter
        adapter.listItem = itemList
    }


    private fun handleArguments(arguments: Bundle) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh creation reads the arguments Bundle. After recreation the saved state is read
        // instead.
        if (savedInstanceState == null) {
            handleArguments(requireArguments())
        } else {
            handleArguments(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMoreOptionDialogBinding.inflate(layoutInflater)
        setupItems(view = binding.root)
        return binding.root
    }

    override fun onItemClickListener(type: MoreOptionType) {
        Timber.tag("TAG_COLLECTION").d("MoreOption onItemClickListener")
        when (type) {
            MoreOptionType.UN_SAVE_COLLECTION -> {
                getClickListener()?.onItemUnSaveCollectionClickListener(type)
            }
            else -> {}
        }
        // Runs for every option type, so Cancel only closes the sheet.
        dialog?.dismiss()
    }

    // Adds the dialog fragment in a transaction and commits it.
    override fun show(manager: FragmentManager, tag: String?) {
        // Any exception from building or committing the transaction, such as commit after the host
        // saved its state, is logged rather than thrown to the caller.
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    class Builder {
        fun build(): MoreOptionDialogFragment {
            return Factory.newInstance(this)
        }
    }

    companion object Factory {
        fun newInstance(builder: Builder): MoreOptionDialogFragment {
            val fragment = MoreOptionDialogFragment()
            // An empty Bundle is still needed because onCreate calls requireArguments on first
            // creation.
            fragment.arguments = Bundle()
            return fragment
        }
    }
}

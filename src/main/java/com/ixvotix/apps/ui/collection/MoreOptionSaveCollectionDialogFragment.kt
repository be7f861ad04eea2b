/*
 * Shows a bottom sheet with two fixed entries for a saved collection: UN_SAVE_COLLECTION and
 * CANCEL. Builder and newInstance pass an empty argument Bundle, so there is no state to restore
 * or save. onItemClickListener forwards only UN_SAVE_COLLECTION to the parent fragment, or to the
 * activity when there is no parent, if it implements OnMoreOptionSaveCollectionDialogListener. The
 * dialog then closes after every tap.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixvotix.apps.databinding.LayoutMoreOptionDialogBinding
import com.ixvotix.apps.ui.novelcommon.more.MoreItem
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionActionHandler
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class MoreOptionSaveCollectionDialogFragment : BottomSheetDialogFragment(), MoreOptionActionHandler {

    private var binding: LayoutMoreOptionDialogBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments still throws unless the fragment came from newInstance, even though the
        // Bundle holds no keys.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            restoreInstanceState(bundle)
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    private fun restoreInstanceState(bundle: Bundle) {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflated with the fragment's layoutInflater; the root is not attached to the container.
        binding = LayoutMoreOptionDialogBinding.inflate(layoutInflater)

        binding?.root?.apply {
            initInstances(this)
        }
        return binding?.root
    }

    /**
     * The list does not depend on any input; UN_SAVE_COLLECTION is always shown first and CANCEL
     * second.
     */
    private fun initInstances(root: ConstraintLayout) {
        //init instance
        val moreOptionAdapter = MoreOptionAdapter(this)
        val listMore = arrayListOf<MoreOptionItem>()

        listMore.add(
            MoreOptionItem().apply {
                moreItem = MoreItem.UN_SAVE_COLLECTION
                titleItem = "ลบออกจาก Collection ที่บันทึกไว้"
            }
        )

        listMore.add(
            MoreOptionItem().apply {
                moreItem = MoreItem.CANCEL
                titleItem = "ยกเลิก"
            }
        )


        binding?.recyclerView?.adapter = moreOptionAdapter
        moreOptionAdapter.listItem = listMore
    }

    /**
     * A failure in add or commit is logged instead of thrown, and the sheet is then not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    interface OnMoreOptionSaveCollectionDialogListener {
        fun onItemUnSaveCollectionClickListener(type: MoreItem)
    }

    /**
     * Holds no settings; build only delegates to newInstance.
     */
    class Builder {
        fun build(): MoreOptionSaveCollectionDialogFragment {
            return newInstance(this)
        }
    }

    companion object {
        fun newInstance(builder: Builder): MoreOptionSaveCollectionDialogFragment {
            val f = MoreOptionSaveCollectionDialogFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }
    }

    /**
     * The parent fragment takes priority over the activity. A host that does not implement the
     * interface yields null through the caught ClassCastException.
     */
    private fun getOnDialogListener(): OnMoreOptionSaveCollectionDialogListener? {
        val fragment = parentFragment
        return try {
            if (fragment != null) {
                fragment as OnMoreOptionSaveCollectionDialogListener?
            } else {
                activity as OnMoreOptionSaveCollectionDialogListener?
            }

        } catch (castException: ClassCastException) {
            null
        }
    }

    override fun onItemClickListener(type: MoreItem) {
        Timber.tag("TAG_COLLECTION").d("MoreOption onItemClickListener")
        // CANCEL and any other type fall into the empty branch and reach the listener as nothing,
        // only the dismiss below.
        when (type) {
            MoreItem.UN_SAVE_COLLECTION -> {
                getOnDialogListener()?.onItemUnSaveCollectionClickListener(type)
            }

            else -> {

            }
        }
        // Runs after the when for every type, so both entries close the sheet. If the dialog is
        // null, the safe call does nothing.
        dialog?.dismiss()
    }
}

/*
 * Shows a bottom-sheet menu of collection actions whose entries depend on three flags: whether the
 * collection is saved, whether the viewer owns it, and how many novels it holds. The Builder's
 * values go through newInstance into the arguments Bundle. onCreate reads them back, or reads
 * saved state after recreation, and initInstances turns them into the MoreOptionItem list given to
 * MoreOptionAdapter. A tapped entry returns through onItemClickListener, which passes its MoreItem
 * to the parent fragment, or to the activity when there is no parent, if that host implements
 * OnMoreOptionCollectionDialogListener.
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

class MoreOptionCollectionDialogFragment : BottomSheetDialogFragment(), MoreOptionActionHandler {

    /**
     * Assigned in onCreateView; initInstances reads it through safe calls, so it must be assigned
     * before initInstances runs.
     */
    private var binding: LayoutMoreOptionDialogBinding? = null

    /**
     * These are overwritten in onCreate from arguments or saved state, so values assigned before
     * onCreate are lost; use the Builder instead.
     */
    var isSaved: Boolean = false
    var isOwner: Boolean = false
    var totalNovel: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was not made through newInstance.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            restoreInstanceState(bundle)
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    /**
     * Missing keys fall back to false, false and 0, which leaves SHARE as the only entry.
     */
    private fun restoreInstanceState(bundle: Bundle) {
        isSaved = bundle.getBoolean(BUNDLE_IS_SAVED, false)
        isOwner = bundle.getBoolean(BUNDLE_IS_OWNER, false)
        totalNovel = bundle.getInt(BUNDLE_COLLECTION_NOVEL_TOTAL, 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as newInstance, so both paths in onCreate read the same values.
        outState.putBoolean(BUNDLE_IS_SAVED, isSaved)
        outState.putBoolean(BUNDLE_IS_OWNER, isOwner)
        outState.putInt(BUNDLE_COLLECTION_NOVEL_TOTAL, totalNovel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Uses the fragment's layoutInflater rather than the inflater parameter, and does not
        // attach the root to the container.
        binding = LayoutMoreOptionDialogBinding.inflate(layoutInflater)

        binding?.root?.apply {
            initInstances(this)
        }
        return binding?.root
    }

    /**
     * Entry order is fixed by the add order. For an owner with totalNovel 3 the list is SORT,
     * VIEW, SHARE, EDIT_NOVEL_COLLECTION, EDIT, DELETE. A saved non-owner gets SORT, VIEW, SHARE.
     */
    private fun initInstances(root: ConstraintLayout) {
        //init instance
        val moreOptionAdapter = MoreOptionAdapter(this)
        val listMore = arrayListOf<MoreOptionItem>()

        if (isSaved || isOwner) {
            listMore.add(
                MoreOptionItem().apply {
                    moreItem = MoreItem.SORT
                    titleItem = "การจัดเรียงรายการ"
                }
            )
            listMore.add(
                MoreOptionItem().apply {
                    moreItem = MoreItem.VIEW
                    titleItem = "การแสดงผลรายการ"
                }
            )
        }

        // everyone
        listMore.add(
            MoreOptionItem().apply {
                moreItem = MoreItem.SHARE
                titleItem = "แชร์คอลเลคชั่น"
            }
        )

        if (isOwner) {

            // A count of 0 or below hides the novel-list edit entry but keeps EDIT and DELETE.
            if (totalNovel > 0) {
                listMore.add(
                    MoreOptionItem().apply {
                        moreItem = MoreItem.EDIT_NOVEL_COLLECTION
                        titleItem = "แก้ไขรายการนิยาย"
                    }
                )
            }

            listMore.add(
                MoreOptionItem().apply {
                    moreItem = MoreItem.EDIT
                    titleItem = "แก้ไขคอลเลคชั่น"
                }
            )

            listMore.add(
                MoreOptionItem().apply {
                    moreItem = MoreItem.DELETE
                    titleItem = "ลบคอลเลคชั่น"
                }
            )
        }

        binding?.recyclerView?.adapter = moreOptionAdapter
        moreOptionAdapter.listItem = listMore
    }

    /**
     * Adds the fragment with commit inside try. If commit throws, for example because the host has
     * already saved its state, the error is logged and the sheet is not shown.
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

    interface OnMoreOptionCollectionDialogListener {
        fun onItemMenuClickListener(type: MoreItem)
    }

    /**
     * Defaults are false, false and 0, so an unconfigured Builder gives the SHARE-only menu.
     */
    class Builder {
        var isSaved: Boolean = false
        var isOwner: Boolean = false
        var totalNovel: Int = 0

        fun setIsSaved(isSaved: Boolean): Builder {
            this.isSaved = isSaved
            return this
        }

        fun setIsOwner(isOwner: Boolean): Builder {
            this.isOwner = isOwner
            return this
        }

        fun setTotalNovel(totalNovel: Int): Builder {
            this.totalNovel = totalNovel
            return this
        }

        fun build(): MoreOptionCollectionDialogFragment {
            return newInstance(this)
        }
    }

    companion object {

        private const val BUNDLE_IS_OWNER = "BUNDLE_IS_OWNER"
        private const val BUNDLE_IS_SAVED = "BUNDLE_IS_SAVED"
        private const val BUNDLE_COLLECTION_NOVEL_TOTAL = "BUNDLE_COLLECTION_NOVEL_TOTAL"

        fun newInstance(builder: Builder): MoreOptionCollectionDialogFragment {
            val f = MoreOptionCollectionDialogFragment()
            val args = Bundle()
            args.putBoolean(BUNDLE_IS_OWNER, builder.isOwner)
            args.putBoolean(BUNDLE_IS_SAVED, builder.isSaved)
            args.putInt(BUNDLE_COLLECTION_NOVEL_TOTAL, builder.totalNovel)
            f.arguments = args
            return f
        }
    }

    /**
     * When a parent fragment exists, the activity is never checked. A host that does not implement
     * the interface raises ClassCastException, which is turned into null, so the tap is silently
     * dropped.
     */
    private fun getOnDialogListener(): OnMoreOptionCollectionDialogListener? {
        val fragment = parentFragment
        return try {
            if (fragment != null) {
                fragment as OnMoreOptionCollectionDialogListener?
            } else {
                activity as OnMoreOptionCollectionDialogListener?
            }

        } catch (castException: ClassCastException) {
            null
        }
    }

    /**
     * No dismiss call is made here, so the sheet stays open after the tap is forwarded.
     */
    override fun onItemClickListener(type: MoreItem) {
        Timber.tag("TAG_COLLECTION").d("MoreOption onItemClickListener")
        getOnDialogListener()?.onItemMenuClickListener(type)
    }
}

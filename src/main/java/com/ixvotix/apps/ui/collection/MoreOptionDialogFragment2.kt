/*
 * Bottom sheet that lists the actions allowed on a collection and passes the chosen action to its
 * host. Builder collects the owner, saved and novel-count flags, and newInstance stores them in
 * the arguments bundle. onCreate reads them back and onCreateView uses them to build the option
 * list, so the flags are loaded before the view exists. Clicks come back through
 * MoreOptionClickListener and are relayed to the parent fragment or, when there is none, to the
 * activity.
 */
package com.ixvotix.apps.ui.collection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.LayoutMoreOptionDialogBinding
import ui.novelcommon.more.MoreOptionAdapter
import ui.novelcommon.more.MoreOptionClickListener
import ui.novelcommon.more.MoreOptionItem
import ui.novelcommon.more.MoreOptionType
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class MoreOptionDialogFragment2 : BottomSheetDialogFragment(), MoreOptionClickListener {

    private var isSaved: Boolean = false
    private var isOwner: Boolean = false
    private var totalNovel: Int = 0
    private lateinit var binding : LayoutMoreOptionDialogBinding

    /**
     * Resolved on every access, never cached. When a parent fragment exists, only it is tried: if
     * it does not implement MoreOptionListener the cast fails, null is returned and the activity
     * is not consulted.
     */
    private val moreOptionListener: MoreOptionListener?
        get() = try {
            (parentFragment ?: activity) as MoreOptionListener?
        } catch (e: ClassCastException) {
            null
        }

    interface MoreOptionListener {
        fun onItemMenuClickListener(type: MoreOptionType)
    }

    /**
     * Each setter returns the builder for chaining, and build passes it to newInstance. Flags left
     * unset stay false and the total stays 0.
     */
    class Builder {
        var isOwner: Boolean = false
            private set
        var isSaved: Boolean = false
            private set
        var totalNovel: Int = 0
            private set

        fun build() = newInstance(this)
        fun setIsOwner(isOwner: Boolean): Builder {
            this.isOwner = isOwner; return this
        }

        fun setIsSaved(isSaved: Boolean): Builder {
            this.isSaved = isSaved; return this
        }

        fun setTotalNovel(totalNovel: Int): Builder {
            this.totalNovel = totalNovel; return this
        }
    }

    /**
     * The list order is fixed: sort and view when the collection is saved or owned, then share in
     * every case, then for owners edit novel list, edit and delete. For example, an owner with no
     * novels who has not saved it gets SORT, VIEW, SHARE, EDIT, DELETE; someone who neither saved
     * nor owns it gets SHARE alone.
     */
    private fun buildOptionList(view: ConstraintLayout) {
        val mItemList = mutableListOf<MoreOptionItem>()

        if (isSaved || isOwner) {
            val sortItem = MoreOptionItem()
            sortItem.moreItem = MoreOptionType.SORT
            sortItem.titleItem = getString(R.string.sort_list)
            mItemList.add(sortItem)

            val viewItem = MoreOptionItem()
            viewItem.moreItem = MoreOptionType.VIEW
            viewItem.titleItem = getString(R.string.display_list)
            mItemList.add(viewItem)
        }

        val shareCollectionItem = MoreOptionItem()
        shareCollectionItem.moreItem = MoreOptionType.SHARE
        shareCollectionItem.titleItem = getString(R.string.share_collection)
        mItemList.add(shareCollectionItem)

        if (isOwner) {
            // Edit novel list is offered only when the collection holds at least one novel.
            if (totalNovel > 0) {
                val editNovelListItem = MoreOptionItem()
                editNovelListItem.moreItem = MoreOptionType.EDIT_NOVEL_COLLECTION
                editNovelListItem.titleItem = getString(R.string.title_edit_novel_list)
                mItemList.add(editNovelListItem)
            }

            val editItem = MoreOptionItem()
            editItem.moreItem = MoreOptionType.EDIT
            editItem.titleItem = getString(R.string.edit_collection)
            mItemList.add(editItem)

            val deleteItem = MoreOptionItem()
            deleteItem.moreItem = MoreOptionType.DELETE
            deleteItem.titleItem = getString(R.string.delete_collection)
            mItemList.add(deleteItem)

        }

        // The adapter reports clicks back to this fragment, which implements
        // MoreOptionClickListener.
        val moreOptionAdapter = MoreOptionAdapter(this)
        binding.recyclerView.adapter = moreOptionAdapter
        moreOptionAdapter.listItem = mItemList

    }

    companion object {
        fun newInstance(builder: Builder) = MoreOptionDialogFragment2().apply {
            // These keys must match the ones read in readArguments.
            arguments = Bundle().apply {
                putBoolean("BUNDLE_IS_OWNER", builder.isOwner)
                putBoolean("BUNDLE_IS_SAVED", builder.isSaved)
                putInt("BUNDLE_COLLECTION_NOVEL_TOTAL", builder.totalNovel)
            }
        }
    }

    /**
     * Called with the fragment arguments; missing keys fall back to false, false and 0.
     */
    private fun readArguments(saveInstanceState: Bundle) {
        isSaved = saveInstanceState.getBoolean("BUNDLE_IS_SAVED", false)
        isOwner = saveInstanceState.getBoolean("BUNDLE_IS_OWNER", false)
        totalNovel = saveInstanceState.getInt("BUNDLE_COLLECTION_NOVEL_TOTAL", 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is saved to the state bundle, so the arguments are read on recreation too.
        readArguments(requireArguments())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutMoreOptionDialogBinding.inflate(layoutInflater)
        buildOptionList(binding.root)
        return binding.root
    }

    override fun onItemClickListener(type: MoreOptionType) {
        Timber.tag("TAG_COLLECTION").d("MoreOption onItemClickListener")
        moreOptionListener?.onItemMenuClickListener(type)
    }

    /**
     * Adds the dialog through its own transaction. Any exception thrown while building or
     * committing it is logged and not rethrown, so the caller gets no sign that the sheet was not
     * shown.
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
}

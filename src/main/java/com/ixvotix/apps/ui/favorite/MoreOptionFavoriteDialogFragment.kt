/*
 * Shows a bottom sheet with one action, removing a novel from favorites, and reports the tap to
 * whichever host implements OnMoreOptionFavoriteDialogListener. Builder passes title and novelId
 * to newInstance, which stores them in the arguments bundle. onCreate reads them from those
 * arguments on first creation and from the saved state after a recreate, and onSaveInstanceState
 * writes the same two keys back. onCreateView builds the one-item list and gives it to
 * MoreOptionAdapter with this fragment as handler, so a tap comes back through onItemClickListener
 * and is forwarded with novelId.
 */
package com.ixvotix.apps.ui.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import com.ixvotix.apps.databinding.LayoutMoreOptionDialogBinding
import com.ixvotix.apps.ui.novelcommon.more.MoreItem
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionActionHandler
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionAdapter
import com.ixvotix.apps.ui.novelcommon.more.MoreOptionItem
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import timber.log.Timber

class MoreOptionFavoriteDialogFragment: BottomSheetDialogFragment(), MoreOptionActionHandler {

    private lateinit var binding: LayoutMoreOptionDialogBinding
    var title: String = ""
    var novelId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read only on first creation; after a recreate the saved bundle holds the
        // values that onSaveInstanceState copied from the fields.
        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    private fun restoreInstanceState(bundle: Bundle) {
        with(bundle) {
            // Missing keys fall back to an empty title and a novelId of -1, the same id Builder
            // gives when setNovelId is never called.
            this@MoreOptionFavoriteDialogFragment.title = getString("BUNDLE_STORY_TITLE", "")
            this@MoreOptionFavoriteDialogFragment.novelId = getInt("BUNDLE_STORY_ID", -1)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_STORY_TITLE", title)
        outState.putInt("BUNDLE_STORY_ID", novelId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding root is returned to the framework rather than attached to container here.
        binding = LayoutMoreOptionDialogBinding.inflate(layoutInflater)

        initInstances(root = binding.root)

        return binding.root
    }

    private fun initInstances(root: ConstraintLayout) {
        val list = arrayListOf<MoreOptionItem>()

        list.add(MoreOptionItem().apply {
            moreItem = MoreItem.UN_FAVORITE
            titleItem = "ยกเลิก Favorite นิยายเรื่องนี้"
        })

        // The adapter reports taps to onItemClickListener of this fragment; the one-item list is
        // assigned after the adapter is set on the RecyclerView.
        val adapter = MoreOptionAdapter(this)
        this.binding.recyclerView.adapter = adapter

        adapter.listItem = list

        // With an empty title the header keeps the visibility its layout defines; it is only made
        // visible when a title was supplied.
        if (title.isNotEmpty()) {
            binding.tvTitleNovelText.text = title
            binding.tvTitleNovelText.visibility = View.VISIBLE
        }
    }

    /**
     * Adds the fragment through its own transaction; an exception from add or commit is logged and
     * the sheet does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            timber.log.Timber.e(e)
        }
    }

    /**
     * Prefers the parent fragment as the listener and falls back to the hosting activity; if the
     * host does not implement the interface the cast throws, null is returned and the tap goes
     * nowhere.
     */
    private fun getOnDialogListener(): OnMoreOptionFavoriteDialogListener? {
        return try {
            if (parentFragment != null)
                parentFragment as OnMoreOptionFavoriteDialogListener
            else
                activity as OnMoreOptionFavoriteDialogListener?
        } catch (e: ClassCastException) {
            null
        }
    }

    override fun onItemClickListener(type: MoreItem) {
        Timber.tag("TAG_COLLECTION").d("MoreOption onItemClickListener")
        // Only UN_FAVORITE is acted on, and the dialog is not dismissed by this handler.
        if (type == MoreItem.UN_FAVORITE) {
            getOnDialogListener()?.onItemMenuUnFavoriteClickListener(this.novelId)
        }
    }

    interface OnMoreOptionFavoriteDialogListener {
        fun onItemMenuUnFavoriteClickListener(novelId: Int)
    }

    /**
     * Defaults give an empty title, which leaves the header at its layout visibility, and a
     * novelId of -1.
     */
    class Builder {
        var title: String = ""
        var novelId: Int = -1

        fun setTitle(title: String) = apply { this.title = title }

        fun setNovelId(id: Int) = apply { this.novelId = id }

        fun build() = newInstance(this)
    }

    companion object {
        fun newInstance(builder: Builder) = MoreOptionFavoriteDialogFragment().apply {
            // Uses the same keys that restoreInstanceState and onSaveInstanceState use.
            arguments = Bundle().apply {
                putString("BUNDLE_STORY_TITLE", builder.title)
                putInt("BUNDLE_STORY_ID", builder.novelId)
            }
        }
    }
}

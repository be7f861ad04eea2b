/*
 * Header bar for a bookmark list with a count label and an edit button that switches between edit
 * and cancel text. The binding is inflated on first access, which happens in init when its root is
 * added to this FrameLayout. Callers set the count, listener, enabled state and edit mode
 * separately.
 */
package com.ixvotix.apps.ui.ebookepub.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentEpubBookmarkTopBinding

class ComponentEpubBookmarkTop @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy(BindingInflater(context, this))
    private val binding by bindingLazy

    init {
        attachBindingView()
    }

    private fun attachBindingView() {
        this.addView(binding.root)
    }

    fun setBookmarkCount(count: Int) {
        // The count fills the number_of_item placeholder, e.g. 5 gives that string formatted with
        // 5.
        binding.tvCount.text = context.getString(R.string.number_of_item, count)
    }

    fun setOnEditClickListener(listener: View.OnClickListener) {
        binding.btnEdit.setOnClickListener(listener)
    }

    fun setStatusForEditButton(hasItem: Boolean) {
        // The flag is negated: true disables the button and false enables it.
        binding.btnEdit.isEnabled = !hasItem
    }

    /**
     * Strings come from the passed context rather than the view's own.
     */
    fun setUpEditButton(isEdit: Boolean, context: Context) {
        if (isEdit) {
            binding.btnEdit.text = context.getString(R.string.cancel)
        } else {
            binding.btnEdit.text = context.getString(R.string.text_action_edit)
        }
    }

    private class BindingInflater(
        private val context: Context,
        private val top: ComponentEpubBookmarkTop,
    ) : () -> ComponentEpubBookmarkTopBinding {
        override fun invoke(): ComponentEpubBookmarkTopBinding {
            // attachToRoot is false because init adds the root itself; true would make that
            // addView fail.
            return ComponentEpubBookmarkTopBinding.inflate(LayoutInflater.from(context), top, false)
        }
    }
}

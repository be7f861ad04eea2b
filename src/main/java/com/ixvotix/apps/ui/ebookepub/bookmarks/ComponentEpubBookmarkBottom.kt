/*
 * Card bar under a bookmark list with one delete-confirm button whose label shows a count. The
 * layout is inflated through a function object passed to lazy, but the init block forces it at
 * once by adding its root to the card. Callers then set the click listener, enabled state and
 * count.
 */
package com.ixvotix.apps.ui.ebookepub.bookmarks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentEpubBookmarkBottomBinding

class ComponentEpubBookmarkBottom @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    private val bindingLazy = lazy(BindingInflater(context, this))
    private val binding by bindingLazy
    /**
     * Only stored; its only visible effect is the button label.
     */
    private var productCount: Int = 0

    /**
     * Must stay below the property declarations, since Kotlin runs initializers in order and
     * binding needs bindingLazy set.
     */
    init {
        attachBindingView()
    }

    private fun attachBindingView() {
        this.addView(binding.root)
    }

    fun setEnableButton(isEnable: Boolean) {
        binding.buttonDeleteConfirm.isEnabled = isEnable
    }

    fun setOnclickConfirmDeleteButton(onClickListener: View.OnClickListener) {
        binding.buttonDeleteConfirm.setOnClickListener(onClickListener)
    }

    fun setProductCount(count: Int) {
        productCount = count
        // The count fills the placeholder of delete_with_count, e.g. 3 gives that string formatted
        // with 3.
        binding.buttonDeleteConfirm.text =
            context.getString(R.string.delete_with_count, productCount)
    }

    private class BindingInflater(
        private val context: Context,
        private val bottom: ComponentEpubBookmarkBottom,
    ) : () -> ComponentEpubBookmarkBottomBinding {
        override fun invoke(): ComponentEpubBookmarkBottomBinding {
            // The card is passed for layout params only; attaching here as well would make the
            // later addView fail, as the root would already have a parent.
            return ComponentEpubBookmarkBottomBinding.inflate(
                LayoutInflater.from(context),
                bottom,
                false
            )
        }
    }
}

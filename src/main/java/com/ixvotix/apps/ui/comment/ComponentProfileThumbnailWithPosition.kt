/*
 * FrameLayout that shows a commenter's circular profile image with an optional position badge.
 * Construction inflates the binding and adds its root, then setupProfileAndBadge fills in or hides
 * the badge and loads the thumbnail URL.
 */
package com.ixvotix.apps.ui.comment

import analytics2.hexColorToBackgroundTint
import analytics2.hide
import analytics2.loadUrlCircleCenterCrop
import analytics2.show
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.core.model.comment.CommentBadgeItemDao
import com.ixvotix.apps.databinding.ComponentProfileThumbnailWithPositionBinding

class ComponentProfileThumbnailWithPosition @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentProfileThumbnailWithPositionBinding by lazy {
        ComponentProfileThumbnailWithPositionBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        initView()
    }

    private fun initView() {
        addView(binding.root)
    }

    fun setupProfileAndBadge(commentThumbnail: String, item: CommentBadgeItemDao?) {
        with(binding) {
            // A null item hides the badge, while a non-null item shows it with its title and tints
            // it from colorHex, so a view reused for another comment is reset either way.
            item?.let {
                tvPosition.show()
                tvPosition.text = it.title
                tvPosition.backgroundTintList = it.colorHex.hexColorToBackgroundTint()
            } ?: tvPosition.hide()

            ivUserThumbnail.loadUrlCircleCenterCrop(root.context, commentThumbnail)
        }
    }


}

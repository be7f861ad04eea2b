/*
 * A sticker preview with an image and a close button. The click on the close button is forwarded
 * to the listener's onCloseSticker, and the image view is exposed so callers can load the sticker
 * into it.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentPreviewStickerCommentBinding

class ComponentPreviewSticker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentPreviewStickerCommentBinding

    lateinit var imvPreviewSticker: ImageView
    /**
     * This is lateinit, so setOnPreviewStickerEventListener must be called before the close button
     * is tapped, or the click throws UninitializedPropertyAccessException.
     */
    lateinit var listener: PreviewStickerListener

    init {
        val inflater = getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentPreviewStickerCommentBinding.inflate(inflater, this, true)
        bindViews()
    }

    private fun bindViews() {
        // The view is found by id in the layout that was just inflated into this view.
        imvPreviewSticker = findViewById(R.id.imvPreviewSticker)
        binding.buttonCloseSticker.setOnClickListener { onStickerCloseClick(this, it) }
    }

    private fun onStickerCloseClick(view: ComponentPreviewSticker, event: View) {
        view.listener.onCloseSticker()
    }

    fun getImageViewStickerPreview(): ImageView {
        return imvPreviewSticker
    }

    fun setOnPreviewStickerEventListener(listener: PreviewStickerListener) {
        this.listener = listener
    }

    interface PreviewStickerListener {
        fun onCloseSticker()
    }

}

/*
 * Card showing one purchasable ebook's cover, title and writer. setPurchaseEbookInformation fills
 * the views and wires the purchase button, so a tap starts EbookCoverActivity with the ebook id
 * and title as extras.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentPurchaseEbookBinding
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import analytics2.loadUrlCenterCrop

class ComponentPurchaseEbook @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentPurchaseEbookBinding

    init {
        val inflater = getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentPurchaseEbookBinding.inflate(inflater, this, true)

        initLayout()
        applyAttributes(attrs)
    }

    private fun initLayout() {
    }

    private fun applyAttributes(attrs: AttributeSet?) {
    }

    /**
     * The extras go under fixed string keys, so the receiving activity has to read them under the
     * same names.
     */
    private fun openEbookCover(ebookId: Int, title: String) {
        val intent = Intent(binding.root.context, EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", title)
        binding.root.context.startActivity(intent)
    }

    fun setPurchaseEbookInformation(imageUrl: String, ebookId: Int, ebookTitle: String, ebookWriterName: String) {
        binding.thumbImage.loadUrlCenterCrop(binding.root.context, imageUrl)
        binding.ebookTitleText.text = ebookTitle
        // The writer name is shown after a fixed prefix word rather than on its own.
        binding.ebookWriterNameText.text = "โดย $ebookWriterName"
        // Each call replaces the listener, so a tap opens the ebook from the most recent call, not
        // an earlier one.
        binding.purchaseButton.setOnClickListener {
            openEbookCover(ebookId, ebookTitle)
        }
    }

}

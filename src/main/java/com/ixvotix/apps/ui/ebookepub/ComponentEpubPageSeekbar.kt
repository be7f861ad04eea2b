/*
 * Compound view that wraps the EPUB slider, chapter title, progress label and purchase panel, and
 * exposes setters so callers never touch its binding.
 */
package com.ixvotix.apps.ui.ebookepub

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentEpubPageSeekbarBinding
import com.google.android.material.slider.Slider

class ComponentEpubPageSeekbar(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * Inflated without attaching; the init block adds the root once, which triggers the lazy
     * inflation.
     */
    private val binding by lazy {
        ComponentEpubPageSeekbarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        attachBindingRoot()
    }

    private fun attachBindingRoot() {
        addView(binding.root)
    }

    fun addOnSliderTouchListener(listener: Slider.OnSliderTouchListener) {
        binding.ePubSeekBar.addOnSliderTouchListener(listener)
    }

    fun setCurrentChapter(currentChapter: String?) {
        binding.tvCurrentChapter.setText(currentChapter.orEmpty())
    }

    fun setPositionBar(progress: Int?) {
        // A null progress puts the thumb at 0.
        binding.ePubSeekBar.value = progress?.toFloat() ?: 0f
    }

    fun setPurchaseEbookInformation(
        imageUrl: String, ebookId: Int, ebookTitle: String, ebookWriterName: String
    ) {
        binding.componentPurchaseEbook.setPurchaseEbookInformation(imageUrl, ebookId, ebookTitle, ebookWriterName)
    }

    fun setTotalProgress(progress: Int?) {
        // Renders 44 as ": 44%", and null shows ": 0%".
        binding.tvTotalProgress.setText(": ${progress ?: 0}%")
    }
}

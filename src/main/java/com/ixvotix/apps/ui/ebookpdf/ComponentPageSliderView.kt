/*
 * A bottom page slider with a label that shows the current page out of the total, and a layout
 * that slides off the screen and back. The Material slider holds zero-based values, and every
 * public getter and setter converts them to one-based page numbers. setupTotalPage stores
 * totalPages and sets the slider range, so it should run before setSliderValue. The change
 * listener and setCurrentPage both build the label from totalPages. render toggles the layout,
 * while renderHide can only hide it.
 */
package com.ixvotix.apps.ui.ebookpdf

import analytics2.hide
import analytics2.show
import analytics2.toStringNumberFormat
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentPageSliderViewBinding
import com.google.android.material.slider.Slider
import timber.log.Timber

class ComponentPageSliderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ComponentPageSliderViewBinding
    init {
        binding = ComponentPageSliderViewBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this,
            true
        )
        setupListeners()
        applyAttributes(attrs)
    }

    /**
     * Starts true and changes only in render and renderHide, which flip it when they start the
     * animation, not when it ends.
     */
    private var sliderVisible = true
    private fun hideBottomView() {
        val viewHeight = binding.componentPageSliderViewLayout.height
        val parentViewHeight = binding.componentPageSliderViewLayout.context
            .resources
            .displayMetrics
            .heightPixels
        // The offset uses the full display height, not the parent's. For example, a 2000 px
        // display and a 200 px layout give 1800 px, which pushes the layout below the bottom edge.
        val distance = parentViewHeight - viewHeight.toFloat()

        // The animator starts from the current translation, so a second call does not make the
        // layout jump.
        val transY = ObjectAnimator.ofFloat(binding.componentPageSliderViewLayout, TRANSLATION_Y.name, distance)
        transY.duration = 200
        transY.start()
    }

    private fun showBottomView() {
        val transY = ObjectAnimator.ofFloat(binding.componentPageSliderViewLayout, TRANSLATION_Y.name, 0f)
        transY.duration = 200
        transY.start()
    }

    private fun setupListeners() {
        binding.slider.addOnChangeListener { _, value, _ ->
            val page = value.toInt() + 1
            binding.tvPage.text = "${page.toStringNumberFormat()} จาก ${totalPages.toStringNumberFormat()} หน้า"
        }
    }

    /**
     * Stays 0 until setupTotalPage runs, so any label built before then shows a total of 0.
     */
    private var totalPages = 0

    private fun applyAttributes(attrs: AttributeSet?) {

    }

    fun addOnSliderTouchListener(listener: Slider.OnSliderTouchListener) {
        this.binding.slider.addOnSliderTouchListener(listener)
    }

    fun getCurrentSliderValue() : Int {
        // Reverses the mapping in setSliderValue: slider value 0f returns page 1.
        return this.binding.slider.value.toInt() + 1
    }



    fun render() {
        if (sliderVisible) {
            hideBottomView()
            sliderVisible = false
        } else {
            showBottomView()
            sliderVisible = true
        }
    }

    fun renderHide() {
        if (sliderVisible) {
            hideBottomView()
            sliderVisible = false
        }
    }
    fun setCurrentPage(current : Int){
        Timber.tag("TAG_EBOOK").d("setCurrentPage : $current")
        binding.tvPage.text = "${current.toStringNumberFormat()} จาก ${totalPages.toStringNumberFormat()} หน้า"
    }

    fun setSliderValue(value : Int){
        setCurrentPage(value)
        // Page 1 sets the slider to 0f. Setting the value also fires the change listener, which
        // writes the same label again.
        binding.slider.value = value.toFloat() - 1
    }

    fun setupTotalPage(total : Int){
        totalPages = total
        binding.slider.valueFrom = 0f
        // With 0 or 1 pages, valueTo is set to 1f so that valueTo stays above valueFrom, as the
        // slider requires, and the slider is hidden.
        if (total > 1){
            binding.slider.valueTo = total.toFloat() - 1
            binding.slider.show()
        }else{
            binding.slider.valueTo = 1f
            binding.slider.hide()
        }
    }

}

/*
 * Inflates the filter bar layout into this FrameLayout, reads a type string from the XML
 * attributes and picks the icon from that type and the reader's night mode setting. The
 * constructor runs in a fixed order: readAttributes stores the type and calls updateIcon, which
 * creates the lazy binding, and only then does addBindingRoot attach the inflated root as a child.
 */
package com.ixvotix.apps.ui.novelcommon.filters

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentFilterBarBinding
import app.reader.ReaderSettings

class ComponentFilterBarView : FrameLayout {

    /**
     * Inflated with attachToRoot false, so the root is not a child until addBindingRoot adds it.
     */
    private val binding by lazy {
        ComponentFilterBarBinding.inflate(LayoutInflater.from(context), this, false)
    }

    var type: String? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init()
        // Runs before addBindingRoot, so the icon is set on the still detached root and shows once
        // it is added.
        readAttributes(context, attrs, defStyleAttr, 0)
        addBindingRoot()
    }

    private fun init() {

    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ComponentFilterBarView,
            defStyleAttr,
            defStyleRes
        )
        try {
            // If the attribute is missing, type becomes "", which matches neither branch of
            // updateIcon, so the layout's own image stays.
            type = array.getString(2) ?: ""

            updateIcon()
        } finally {
            array.recycle()
        }
    }

    /**
     * Night mode is read only here, and this runs only from the constructor, so a later theme
     * change does not swap the icon.
     */
    private fun updateIcon() {
        if(type == "top"){
            if (ReaderSettings.getInstance().nightMode) {
                binding.ivFilterBar.setImageResource(R.drawable.ic_chevron_down_regular_dark)
            } else {
                binding.ivFilterBar.setImageResource(R.drawable.ic_chevron_down_regular_light)
            }
        }else if (type == "latest"){
            if (ReaderSettings.getInstance().nightMode) {
                binding.ivFilterBar.setImageResource(R.drawable.ic_sound_control_dark)
            } else {
                binding.ivFilterBar.setImageResource(R.drawable.ic_sound_control_light)
            }
        }

    }

    private fun addBindingRoot() {
        val addableView = binding.root
        addView(addableView)
    }

    override fun onRestoreInstanceState(parcelable: Parcelable?) {
        super.onRestoreInstanceState(parcelable)
    }

    fun setCategoryText(text: String){
        binding.tvCategory.text = text
    }
}

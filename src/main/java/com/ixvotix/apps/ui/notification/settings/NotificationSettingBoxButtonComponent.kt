package com.ixvotix.apps.ui.notification.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.ixvotix.apps.databinding.ComponentNotificationSettingBoxButtonBinding

class NotificationSettingBoxButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentNotificationSettingBoxButtonBinding by lazy {
        ComponentNotificationSettingBoxButtonBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
    }

    init {
        addView(binding.root)
    }

    /**
     * View.setEnabled does not reach child views, so each child that has its own state styling is
     * set one by one.
     */
    fun disableButton() {
        binding.apply {
            boxCard.isEnabled = false
            buttonLayout.isEnabled = false
            titleIcon.isEnabled = false
            titleText.isEnabled = false
            descriptionText.isEnabled = false
            cornerIcon.isEnabled = false
        }
        // A disabled card is also cleared of selection. enableButton does not restore it, so call
        // setSelectedState again if needed.
        setUnSelectedState()
    }

    fun enableButton() {
        binding.apply {
            boxCard.isEnabled = true
            buttonLayout.isEnabled = true
            titleIcon.isEnabled = true
            titleText.isEnabled = true
            descriptionText.isEnabled = true
            cornerIcon.isEnabled = true
        }
    }

    /**
     * Every child is marked so that selection-based drawables and colours on each view change
     * together.
     */
    fun setSelectedState() {
        binding.apply {
            boxCard.isSelected = true
            buttonLayout.isSelected = true
            titleIcon.isSelected = true
            titleText.isSelected = true
            descriptionText.isSelected = true
            cornerIcon.isSelected = true
        }
    }

    fun setUnSelectedState() {
        binding.apply {
            boxCard.isSelected = false
            buttonLayout.isSelected = false
            titleIcon.isSelected = false
            titleText.isSelected = false
            descriptionText.isSelected = false
            cornerIcon.isSelected = false
        }
    }

    fun setUpCardInfo(
        drawable: Int,
        title: String,
        description: String,
        isSelected: Boolean,
        isEnable: Boolean,
        isCornerVisible: Boolean,
        onClick: () -> Unit
    ) {
        // When isEnable is false, the selection is left as it was and no click listener is
        // attached by this call.
        setCustomEnable(isEnable)
        if (isEnable) {
            setCustomSelecting(isSelected)
            binding.boxCard.setOnClickListener { onClick.invoke() }
        }
        binding.titleIcon.setImageResource(drawable)
        binding.titleText.text = title
        binding.descriptionText.text = description
        // GONE rather than INVISIBLE, so a hidden corner icon takes no space.
        binding.cornerIcon.visibility = if (isCornerVisible) View.VISIBLE else View.GONE
    }

    private fun setCustomEnable(isEnable: Boolean) {
        binding.apply {
            boxCard.isEnabled = isEnable
            buttonLayout.isEnabled = isEnable
            titleIcon.isEnabled = isEnable
            titleText.isEnabled = isEnable
            descriptionText.isEnabled = isEnable
            cornerIcon.isEnabled = isEnable
        }
    }

    private fun setCustomSelecting(isSelected: Boolean) {
        binding.apply {
            boxCard.isSelected = isSelected
            buttonLayout.isSelected = isSelected
            titleIcon.isSelected = isSelected
            titleText.isSelected = isSelected
            descriptionText.isSelected = isSelected
            cornerIcon.isSelected = isSelected
        }
    }
}

/*
 * A selectable box button for notification settings. It copies its enabled and selected flags onto
 * the container, its inner layout, both icons and both texts, so any styling that depends on state
 * changes on all of them together. setUpCardInfo fills the icon, the texts and the corner icon and
 * applies the initial state. disableButton, enableButton, setSelectedState and setUnSelectedState
 * change the state later.
 */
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

    fun disableButton() {
        binding.apply {
            notificationSettingBoxButton.isEnabled = false
            notificationSettingBoxButtonLayout.isEnabled = false
            ivTitleIcon.isEnabled = false
            tvTitle.isEnabled = false
            tvDescription.isEnabled = false
            ivCornerIcon.isEnabled = false
        }
        // Clearing selection here keeps a disabled box from still looking chosen; enableButton
        // does not restore the selection.
        setUnSelectedState()
    }

    fun enableButton() {
        binding.apply {
            notificationSettingBoxButton.isEnabled = true
            notificationSettingBoxButtonLayout.isEnabled = true
            ivTitleIcon.isEnabled = true
            tvTitle.isEnabled = true
            tvDescription.isEnabled = true
            ivCornerIcon.isEnabled = true
        }
    }

    fun setSelectedState() {
        binding.apply {
            notificationSettingBoxButton.isSelected = true
            notificationSettingBoxButtonLayout.isSelected = true
            ivTitleIcon.isSelected = true
            tvTitle.isSelected = true
            tvDescription.isSelected = true
            ivCornerIcon.isSelected = true
        }
    }

    fun setUnSelectedState() {
        binding.apply {
            notificationSettingBoxButton.isSelected = false
            notificationSettingBoxButtonLayout.isSelected = false
            ivTitleIcon.isSelected = false
            tvTitle.isSelected = false
            tvDescription.isSelected = false
            ivCornerIcon.isSelected = false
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
        setCustomEnable(isEnable)
        // When isEnable is false, the selected state and the click listener are left untouched, so
        // whatever an earlier call set stays in place.
        if (isEnable) {
            setCustomSelecting(isSelected)
            // Replaces any earlier listener on the container; a disabled view does not deliver
            // clicks to it.
            binding.notificationSettingBoxButton.setOnClickListener { onClick.invoke() }
        }
        binding.ivTitleIcon.setImageResource(drawable)
        binding.tvTitle.text = title
        binding.tvDescription.text = description
        // GONE rather than INVISIBLE, so a hidden corner icon takes no space in the layout.
        binding.ivCornerIcon.visibility = if (isCornerVisible) View.VISIBLE else View.GONE
    }

    /**
     * Sets the same six views as enableButton and disableButton, but unlike disableButton it does
     * not clear selection when isEnable is false.
     */
    private fun setCustomEnable(isEnable: Boolean) {
        binding.apply {
            notificationSettingBoxButton.isEnabled = isEnable
            notificationSettingBoxButtonLayout.isEnabled = isEnable
            ivTitleIcon.isEnabled = isEnable
            tvTitle.isEnabled = isEnable
            tvDescription.isEnabled = isEnable
            ivCornerIcon.isEnabled = isEnable
        }
    }

    private fun setCustomSelecting(isSelected: Boolean) {
        binding.apply {
            notificationSettingBoxButton.isSelected = isSelected
            notificationSettingBoxButtonLayout.isSelected = isSelected
            ivTitleIcon.isSelected = isSelected
            tvTitle.isSelected = isSelected
            tvDescription.isSelected = isSelected
            ivCornerIcon.isSelected = isSelected
        }
    }
}

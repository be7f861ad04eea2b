/*
 * Wraps a checkbox for sending anonymously; the container's selected state and a preview row
 * follow the checkbox. The host registers its own listeners and calls onCheckedChangeListener to
 * refresh the preview. Nothing in this class calls that method, so the preview changes only when
 * the host does.
 */
package com.ixvotix.apps.ui.donation.sendgift

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.FrameLayout
import app.session.UserManager
import analytics2.hide
import analytics2.show
import analytics2.toAnonymous
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationProductAnonymousCheckBinding

class ComponentDonationProductAnonymousCheck @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0):FrameLayout(context, attrs, defStyleAttr) {
    private val binding by lazy { ComponentDonationProductAnonymousCheckBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        initView()
    }

    private fun initView(){
        addView(binding.root)
        // Starts in the unselected look until onCheckedChangeListener syncs it with the checkbox.
        binding.container.isSelected = false
    }

    fun getAnonymousStatus() = binding.checkBox.isChecked
    fun setAnonymousStatus(status: Boolean) { binding.checkBox.isChecked = status }

    fun onCheckedChangeListener(){
        binding.container.isSelected = binding.checkBox.isChecked
        if(binding.checkBox.isChecked){
            val username = UserManager.getInstance().username
            // When checked, the current username is masked with toAnonymous and shown next to a
            // fixed avatar.
            binding.anonymousName.text = username.toAnonymous()
            binding.userThumb.setImageResource(R.drawable.ic_profile_snowman)
            binding.anonymousStatusGroup.show()
        } else binding.anonymousStatusGroup.hide()
    }

    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?){
        binding.checkBox.setOnCheckedChangeListener(listener)
    }

    /**
     * Clicks land on the container, not on the checkbox, so toggling the box is left to this
     * listener.
     */
    fun setOnClickAnonymousCheck(listener: OnClickListener){
        binding.container.setOnClickListener(listener)
    }
}

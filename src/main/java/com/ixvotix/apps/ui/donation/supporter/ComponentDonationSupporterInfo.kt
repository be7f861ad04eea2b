/*
 * Shows one supporter's donation total and profile, either as the real alias, @username and
 * thumbnail or as an anonymised name with a fixed drawable. The layout is inflated lazily and
 * attached once from init, after which callers fill it through setTotalGift and setUserProfile.
 */
package com.ixvotix.apps.ui.donation.supporter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import analytics2.toAnonymous
import analytics2.toStringNumberFormat
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentDonationSupporterInfoBinding

class ComponentDonationSupporterInfo @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so nothing shows until addBindingRoot adds it; this
     * delegate must stay declared above init, or init would read it before it is set up.
     */
    private val bindingLazy by lazy {
        ComponentDonationSupporterInfoBinding.inflate(LayoutInflater.from(context), this, false)
    }

    private val binding: ComponentDonationSupporterInfoBinding get() = bindingLazy

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        this.addView(binding.root)
    }

    fun setTotalGift(total: Int) {
        binding.totalGift.setText(total.toStringNumberFormat())
    }

    fun setUserProfile(thumbUrl: String, aliasName: String, username: String, anonymous: Boolean) {
        if (anonymous) {
            binding.userInfoGroup.hide()
            binding.anonymousName.show()
            binding.anonymousName.text = username.toAnonymous()
            binding.userThumb.setImageResource(R.drawable.ic_profile_snowman)
        } else {
            binding.userInfoGroup.show()
            binding.anonymousName.hide()
            binding.aliasName.text = aliasName
            binding.username.text = "@" + username
            binding.userThumb.loadUrlCenterCrop(binding.root.context, thumbUrl)
        }
    }
}

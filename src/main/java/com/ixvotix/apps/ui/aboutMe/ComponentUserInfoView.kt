package com.ixvotix.apps.ui.aboutMe

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentUserInfoViewBinding
import app.session.UserManager

/**
 * Reads UserManager only when setUpView runs; call it again after a login or logout to refresh.
 */
class ComponentUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        // Inflated without attaching and added once in init.
        ComponentUserInfoViewBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addBindingRoot()
    }

    private fun addBindingRoot() {
        addView(binding.root)
    }

    private fun updateSocialIcon() {
        // Login type: 1 Facebook, 2 Twitter, 3 Google, anything else the app's own account
        when (UserManager.getInstance().loginType.toInt()) {
            1 -> setSocialIconResource(R.drawable.ic_circle_login_facebook)
            2 -> setSocialIconResource(R.drawable.ic_circle_login_twitter)
            3 -> setSocialIconResource(R.drawable.ic_circle_login_google)
            else -> setSocialIconResource(R.drawable.ic_circle_login_dekd)
        }
    }

    private fun loadThumbnail() {
        val imageUrl = if (UserManager.getInstance().isLogin) {
            UserManager.getInstance().thumb
        } else {
            ""
        }
        // Both memory and disk caching are off, so a changed thumbnail shows at once; the snowman
        // drawable covers loading and failure.
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.ic_snowman_circle).error(R.drawable.ic_snowman_circle))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.userThumbImage)
    }

    private fun setSocialIconResource(resId: Int) {
        binding.loginTypeImage.setImageResource(resId)
    }

    /**
     * Passing false shows the logged-in group whatever the session; setUpView hides it again for
     * guests.
     */
    fun loadingMode(isLoading: Boolean) {
        if (isLoading) {
            binding.loggedInGroup.visibility = View.GONE
            binding.loadingState.root.visibility = View.VISIBLE
        } else {
            binding.loggedInGroup.visibility = View.VISIBLE
            binding.loadingState.root.visibility = View.GONE
        }
    }

    fun setCoinButton(coinCount: Int) {
        binding.coinButton.setCoin(coinCount)
    }

    fun setOnClickCoinInfo(listener: OnClickListener) {
        binding.coinButton.setOnClickListener(listener)
    }

    fun setOnClickEditProfile(listener: OnClickListener) {
        binding.aliasNameText.setOnClickListener(listener)
    }

    fun setOnClickLoginButton(listener: View.OnClickListener) {
        binding.loginButton.setOnClickListener(listener)
    }

    fun setUpView() {
        with(binding) {
            if (UserManager.getInstance().isLogin) {
                loginButton.visibility = View.GONE
                loggedInGroup.visibility = View.VISIBLE
                userNameText.text = "@${UserManager.getInstance().username}"
                aliasNameText.text = UserManager.getInstance().aliasname
                updateSocialIcon()
            } else {
                loginButton.visibility = View.VISIBLE
                loggedInGroup.visibility = View.GONE
            }
            // The thumbnail loads for guests as well as logged-in users.
            loadThumbnail()
        }
    }
}

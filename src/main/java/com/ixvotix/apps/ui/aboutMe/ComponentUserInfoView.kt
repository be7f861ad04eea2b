/*
 * Header view showing the current user. It inflates its layout during construction and adds it as
 * its child. setUpView reads UserManager to choose between the login button and the logged-in
 * group, then fills the username, alias, login-type icon and thumbnail. The host wires clicks and
 * the coin count through to the child views, and loadingMode swaps the logged-in group for a
 * loading layout.
 */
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

class ComponentUserInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding by lazy {
        // Not attached on inflation; addBindingRoot adds the root itself, and the first use in
        // init forces this lazy inflation during construction.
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
        // Guests get no user thumbnail URL; only logged-in users load their stored thumb.
        val imageUrl = if (UserManager.getInstance().isLogin) {
            UserManager.getInstance().thumb
        } else {
            ""
        }
        // Placeholder and error share one drawable, so a pending or failed load looks the same.
        // Both disk and memory caching are off, so each call fetches the image again instead of
        // reusing a cached copy.
        Glide.with(context)
            .load(imageUrl)
            .apply(RequestOptions().placeholder(R.drawable.ic_snowman_circle).error(R.drawable.ic_snowman_circle))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivUserThumb)
    }

    private fun setSocialIconResource(resId: Int) {
        binding.ivLoginType.setImageResource(resId)
    }

    /**
     * Toggles only the logged-in group and the loading layout; the login button's visibility is
     * left as setUpView set it.
     */
    fun loadingMode(isLoading: Boolean) {
        if (isLoading) {
            binding.groupViewLoggedIn.visibility = View.GONE
            binding.layoutLoading.root.visibility = View.VISIBLE
        } else {
            binding.groupViewLoggedIn.visibility = View.VISIBLE
            binding.layoutLoading.root.visibility = View.GONE
        }
    }

    fun setCoinButton(coinCount: Int) {
        binding.buttonCoin.setCoin(coinCount)
    }

    fun setOnClickCoinInfo(listener: OnClickListener) {
        binding.buttonCoin.setOnClickListener(listener)
    }

    fun setOnClickEditProfile(listener: OnClickListener) {
        // Edit-profile taps are attached to the alias name text, not to a separate button.
        binding.tvAliasName.setOnClickListener(listener)
    }

    fun setOnClickLoginButton(listener: View.OnClickListener) {
        binding.buttonLogin.setOnClickListener(listener)
    }

    fun setUpView() {
        with(binding) {
            if (UserManager.getInstance().isLogin) {
                buttonLogin.visibility = View.GONE
                groupViewLoggedIn.visibility = View.VISIBLE
                // The username is shown with a leading "@".
                tvUserName.text = "@${UserManager.getInstance().username}"
                tvAliasName.text = UserManager.getInstance().aliasname
                updateSocialIcon()
            } else {
                buttonLogin.visibility = View.VISIBLE
                groupViewLoggedIn.visibility = View.GONE
            }
            // Runs in both branches, so the thumbnail view is always given a request.
            loadThumbnail()
        }
    }
}

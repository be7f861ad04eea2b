/*
 * Shows a status panel for a user account in a problem state, made of an icon, a title, a
 * description and one button. Callers pass a UserState and a click listener to showUserStateView,
 * which hands off to one setup method per state. Each setup method overwrites the same bound
 * views, so calling it again just redraws the panel for the new state. Only the banned state turns
 * part of its description into a link, and that link opens the rules page in NovelWebViewActivity.
 */
package com.ixvotix.apps.ui.state

import app.api.withApiOrigin
import android.content.Context
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import analytics2.createLink
import app.state.UserState
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentUserStateBinding
import com.ixvotix.apps.ui.webview.NovelWebViewActivity

/**
 * Component ที่ใช้แสดงหน้าจอที่สถานะผู้ใช้มีปัญหา เช่น ถูกระงับการใช้งาน
 * */
class ComponentUserStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated without being attached so that init can add its root as this frame's
     * child. The lazy delegate first runs at that addView call.
     */
    private val binding by lazy { ComponentUserStateBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Holds the state that was last set up. It starts at the hidden state before any setup call.
     */
    private var state = UserState.USER_HIDDEN_STATE

    init {
        addView(binding.root)
    }

    /**
     * Starts NovelWebViewActivity from this view's context and passes the withApiOrigin result
     * under the EXTRA_URL key.
     */
    private fun openRulesPage() {
        val intent = Intent(context, NovelWebViewActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_URL", withApiOrigin("https://www.reader.example/help/rules/"))
        context.startActivity(intent)
    }

    private fun setUpBannedUserState(retryClickListener: View.OnClickListener?) {
        state = UserState.USER_BANNED_STATE
        binding.apply {
            statusIcon.setImageResource(R.drawable.ic_ban_block_user_state)
            titleText.text = context.getString(R.string.state_ban_user_title)
            // LinkMovementMethod passes taps on to clickable spans in the text. It is set here so
            // the link built below, whose action is openRulesPage, can respond.
            descriptionText.movementMethod = LinkMovementMethod.getInstance()
            // The SPANNABLE buffer type keeps the span produced by createLink inside the
            // TextView's text.
            descriptionText.setText(
                context.getString(R.string.state_ban_user_description).createLink(
                    binding.root.context, context.getString(R.string.state_ban_user_description_substring)) { openRulesPage() },
                TextView.BufferType.SPANNABLE
            )
            // A null listener leaves the button with no click action and replaces any listener
            // that was set for an earlier state.
            userStateButton.setOnClickListener(retryClickListener)
        }
    }

    /**
     * The blocked state reuses the hidden-state icon but has its own title and description.
     */
    private fun setUpBlockUserState(retryClickListener: View.OnClickListener?) {
        state = UserState.USER_BLOCKED_STATE
        binding.apply {
            statusIcon.setImageResource(R.drawable.ic_hidden_user_state)
            titleText.text = context.getString(R.string.state_block_user_title)
            descriptionText.text = context.getString(R.string.state_block_user_description)
            userStateButton.setOnClickListener(retryClickListener)
        }
    }

    private fun setUpHiddenUserState(errorClickListener: View.OnClickListener?) {
        state = UserState.USER_HIDDEN_STATE
        binding.apply {
            statusIcon.setImageResource(R.drawable.ic_hidden_user_state)
            titleText.text = context.getString(R.string.state_hidden_user_title)
            descriptionText.text = context.getString(R.string.state_hidden_user_description)
            userStateButton.setOnClickListener(errorClickListener)
        }
    }

    private fun setUpRemovedUserState(errorClickListener: View.OnClickListener?) {
        state = UserState.USER_REMOVED_STATE
        binding.apply {
            statusIcon.setImageResource(R.drawable.ic_removed_user_state)
            titleText.text = context.getString(R.string.user_state_removed_title)
            descriptionText.text = context.getString(R.string.user_state_removed_description)
            userStateButton.setOnClickListener(errorClickListener)
        }
    }

    /**
     * แสดง user state component
     *
     * @param state state ที่ต้องการแสดง เช่น [UserState.USER_HIDDEN_STATE]
     * @param listener listener ของปุ่มใน component
     * */
    fun showUserStateView(
        state: UserState,
        listener: View.OnClickListener?
    ) {
        // Any other UserState value falls into the empty else branch, so the panel keeps whatever
        // it showed before.
        when (state) {
            UserState.USER_HIDDEN_STATE   -> setUpHiddenUserState(listener)
            UserState.USER_REMOVED_STATE  -> setUpRemovedUserState(listener)
            UserState.USER_BANNED_STATE   -> setUpBannedUserState(listener)
            UserState.USER_BLOCKED_STATE  -> setUpBlockUserState(listener)
            else                -> {
            }
        }
    }
}

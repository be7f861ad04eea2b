/*
 * A comment entry view that inflates its layout into itself and wires an avatar, a text field, a
 * post button, a sticker toggle, a sticker keyboard and a sticker preview. Typing drives the post
 * button through setUpPostButton. Picking a sticker, from a keyboard item or from a suggestion,
 * shows the preview and records its url, id and package id in public fields; closing the preview
 * clears them. Those fields and the preview visibility go into a saved state and come back on
 * restore, which re-shows the preview and reloads its image from Glide's cache only. Callers
 * attach a SuggestionActionHandler for post clicks and call setUpLogin to show or hide the sticker
 * toggle.
 */
package com.ixvotix.apps.ui.commentprompt

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.fragment.app.Fragment
import app.binding.model.StickerItem
import app.comment.suggestion.SuggestionActionHandler
import app.reader.ReaderSettings
import app.session.UserManager
import app.util.AppContextHolder
import com.bumptech.glide.Glide
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.databinding.ComponentCommentPromptBinding
import com.ixvotix.apps.view.ComponentPostCommentStickerBoxSavedState
import com.ixvotix.apps.view.ComponentPreviewSticker
import com.bumptech.glide.request.RequestOptions

class ComponentCommentPrompt constructor(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot false, so init must add the root itself. The first access happens
     * in init, so the binding exists before any public method runs.
     */
    private val binding: ComponentCommentPromptBinding by lazy {
        ComponentCommentPromptBinding.inflate(
            LayoutInflater.from(context), this, false
        )
    }
    var isPreviewStickerVisibility = false
    var urlStickerPreview: String? = null
    /**
     * -1 in either id field means no sticker is chosen. onSaveInstanceState uses this to skip
     * writing the value.
     */
    var packageStickerId = -1
    var idStickerPreview = -1

    /**
     * Set only by the StickerItem overload of clickStickerItem. Closing the preview does not clear
     * it.
     */
    private var selectedStickerItem: StickerItem? = null
    /**
     * Set only by the StickerItemDao overload and cleared when the preview closes. The two
     * selection fields are independent, so both can hold values at once.
     */
    var stickerSuggestionSelectItem: StickerItemDao? = null

    /**
     * addView must come before initViews so the inflated views are attached when listeners and the
     * initial button state are applied.
     */
    init {
        addView(binding.root)
        initViews()
    }

    private fun initViews(){
        binding.stickerPreview.setOnPreviewStickerEventListener(object : ComponentPreviewSticker.PreviewStickerListener{
            override fun onCloseSticker() {
                // The close is ignored unless the preview is showing. selectedStickerItem keeps
                // its last value.
                if (binding.stickerPreview.visibility == View.VISIBLE) {
                    isPreviewStickerVisibility = false
                    binding.stickerPreview.visibility = View.GONE
                    stickerSuggestionSelectItem = null
                    // The url becomes an empty string, not null, so a later save still writes it
                    // and a restore still passes it to setUpImagePreviewSticker.
                    urlStickerPreview = ""
                    idStickerPreview = -1
                    packageStickerId = -1
                }
            }
        })
        binding.postInputLayout.hint = resources.getString(R.string.component_post_comment_box_text_write_comment)
        binding.messageEditText.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Branches on text length. Length 5 gives the warning hint and a disabled button.
            // Length 6 clears the hint and enables posting. A null s has a null length, which
            // matches neither 0 nor 1..5, so it falls to the enabling branch.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                when {
                    s?.length == 0 -> {
                        binding.postInputLayout.hint =
                            resources.getString(R.string.component_post_comment_box_text_write_comment)
                        setUpPostButton(false, false)
                    }
                    // 1 to 5 characters: show a warning and keep posting disabled
                    s?.length in 1..5 -> {
                        binding.postInputLayout.hint =
                            resources.getString(R.string.component_post_comment_box_text_warning_comment)
                        setUpPostButton(false, true)
                    }
                    else -> {
                        binding.postInputLayout.hint = ""
                        setUpPostButton(true, true)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Starts disabled with the write-comment hint, matching the empty-text branch, because the
        // watcher only fires on later changes.
        setUpPostButton(false, false)
        setUpAvatar()
        // Orientation is read once here, so later rotation only takes effect if the view is
        // rebuilt.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) binding.messageEditText.setMaxLines(
            6
        ) else binding.messageEditText.setMaxLines(1)
    }

    private fun loadAvatar(){
        // The circular crop uses the snowman image both while loading and when the thumb fails to
        // load.
        Glide.with(context)
            .load(UserManager.getInstance().thumb)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_snowman_circle)
                    .error(R.drawable.ic_snowman_circle)
            )
            .into(binding.avatarImageView)
    }

    private fun setUpAvatar(){
        // A logged-out user gets the snowman directly, without a Glide request.
        if (UserManager.getInstance().isLogin){
            loadAvatar()
        } else {
            binding.avatarImageView.setImageResource(R.drawable.ic_snowman_circle)
        }
    }

    private fun handlePostClick(actionHandler: SuggestionActionHandler, view: View){
        // Only forwards the click to the handler. The clicked view is not used.
        actionHandler.postCommentClickListener()
    }

    private fun setUpImagePreviewSticker(url: String){
        // onlyRetrieveFromCache(true) stops Glide from fetching over the network, so an uncached
        // url leaves the preview without its image. The request is tied to the application context
        // from AppContextHolder, not to this view's context.
        Glide.with(AppContextHolder.getInstance().context).load(url)
            .apply(RequestOptions().onlyRetrieveFromCache(true))
            .into(binding.stickerPreview.getImageViewStickerPreview())
    }

    fun setShowStickerKeyboard(isShow: Boolean){
        binding.stickerKeyboard.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    fun setUpNewViewError(actionHandler: SuggestionActionHandler){
        binding.stickerKeyboard.showNewViewError(actionHandler)
    }

    fun setUpNewViewPagerSticker(fragment: Fragment, stickerPackDao: StickerPackDao, actionHandler: SuggestionActionHandler){
        // The pager uses the fragment's childFragmentManager, so its pages are managed under that
        // fragment.
        binding.stickerKeyboard.setUpViewPagerSticker(fragment.childFragmentManager, stickerPackDao)
    }

    fun setButtonPostOnClickListener(actionHandler: SuggestionActionHandler){
        // stickerButton is the same button that setUpPostButton enables. While it is disabled,
        // taps do not reach this listener.
        binding.stickerButton.setOnClickListener { view ->
            handlePostClick(actionHandler, view)
        }
    }

    fun setUpLogin(isLogin: Boolean){
        if (isLogin) {
            binding.stickerToggleButton.visibility = View.VISIBLE
            setUpAvatar()
        }
        else {
            // Logging out hides the toggle but leaves the avatar image unchanged.
            binding.stickerToggleButton.visibility = View.GONE
        }
    }

    /**
     * isEnable is always copied to the button. Only (true, true) shows the active icon, whatever
     * night mode is. Every other pair shows the disabled icon, with the night-mode variant when
     * ReaderSettings says so. For example, (false, true) from a 3-character comment shows the
     * disabled icon.
     */
    fun setUpPostButton(isEnable: Boolean, isShow: Boolean){
        if (isEnable && isShow){
            binding.stickerButton.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode) {
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_active)
            }
            else {
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_active)
            }
        } else if (!isEnable && isShow) {
            binding.stickerButton.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode){
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else if (!isEnable && !isShow) {
            binding.stickerButton.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode){
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else {
            binding.stickerButton.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode){
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                binding.stickerButton.setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        }
    }

    fun clickStickerItem(stickerItem: StickerItem){
        // The preview is only made visible when it is GONE. Later picks just replace the fields
        // and the image.
        if (binding.stickerPreview.visibility == View.GONE) {
            binding.stickerPreview.visibility = View.VISIBLE
            isPreviewStickerVisibility = true
        }
        selectedStickerItem = stickerItem
        urlStickerPreview = stickerItem.url
        idStickerPreview = stickerItem.id
        packageStickerId = stickerItem.packageStickerId
        setUpImagePreviewSticker(stickerItem.url)
    }

    fun clickStickerItem(stickerItem: StickerItemDao){
        // Same flow as the StickerItem overload, but it reads imageUrl, stickerId and packageId
        // and fills stickerSuggestionSelectItem instead.
        if (binding.stickerPreview.visibility == View.GONE) {
            binding.stickerPreview.visibility = View.VISIBLE
            isPreviewStickerVisibility = true
        }
        stickerSuggestionSelectItem = stickerItem
        urlStickerPreview = stickerItem.imageUrl
        idStickerPreview = stickerItem.stickerId
        packageStickerId = stickerItem.packageId
        setUpImagePreviewSticker(stickerItem.imageUrl)
    }

    /**
     * Exposes the toggle so callers can react to it opening or closing the sticker keyboard.
     */
    fun getToggleButtonSticker(): ToggleButton {
        return binding.stickerToggleButton
    }

    fun getEditTextComment(): EditText{
        return binding.messageEditText
    }

    fun getMessageCommentFromEditText(): String{
        return binding.messageEditText.text.toString()
    }

    /**
     * Null urls and -1 ids are not written, so the saved state keeps whatever defaults it has for
     * those fields.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val savedState =
            ComponentPostCommentStickerBoxSavedState(
                superState
            )
        savedState.isPreviewStickerVisibility = isPreviewStickerVisibility
        urlStickerPreview?.let {
            savedState.urlStickerPreview = it
        }
        if (idStickerPreview != -1){
            savedState.idStickerPreview = idStickerPreview
        }
        if (packageStickerId != -1){
            savedState.packageStickerId = packageStickerId
        }
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The unchecked cast throws if the view is handed a Parcelable of another type.
        val savedState =
            state as ComponentPostCommentStickerBoxSavedState
        // The parent state is restored first, from the wrapped superState, before this view's own
        // fields.
        super.onRestoreInstanceState(savedState.superState)
        isPreviewStickerVisibility = savedState.isPreviewStickerVisibility
        urlStickerPreview = savedState.urlStickerPreview
        idStickerPreview = savedState.idStickerPreview
        packageStickerId = savedState.packageStickerId

        // Restore only ever shows the preview and never hides it. A false flag leaves the current
        // visibility as it is.
        if (isPreviewStickerVisibility){
            binding.stickerPreview.visibility = View.VISIBLE
        }
        // Reloads the image from cache only. An empty url saved after a close still reaches this
        // call.
        urlStickerPreview?.let {
            setUpImagePreviewSticker(it)
        }
    }

}

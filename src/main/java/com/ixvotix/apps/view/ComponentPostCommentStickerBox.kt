/*
 * Builds a comment entry bar that combines a text field, a send button, the user's avatar, a
 * sticker toggle, a sticker keyboard and a sticker preview. Every constructor inflates the layout
 * and then calls initInstances, which wires the preview's close callback and a text watcher; the
 * watcher drives the hint and the send button through setUpPostButton. clickStickerItem records
 * the chosen sticker in the public preview fields and shows the preview; the close callback or
 * clearAllMessageComment resets them. onSaveInstanceState and onRestoreInstanceState carry those
 * fields across view recreation, and the night-mode callbacks restyle the bar and pass the change
 * on to the sticker keyboard.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.content.res.Configuration
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ToggleButton

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.libraries.Config.NovelReaderConfig
import com.ixvotix.apps.model.recycler.StickerItem
import com.google.android.material.textfield.TextInputLayout

class ComponentPostCommentStickerBox : FrameLayout, NightModeAble {

    /**
     * Assigned in initInstances during construction, so it is set before any other member can read
     * it.
     */
    private lateinit var componentPreViewSticker: ComponentPreviewSticker

    /**
     * Saved and restored with the view state, and is the only preview state that decides whether
     * onRestoreInstanceState shows the preview again.
     */
    var isPreviewStickerVisibility: Boolean = false
    /**
     * Held in memory only; it is not written to the saved state, so it is null after a restore
     * even when the other preview fields come back.
     */
    var stickerSelectItem: StickerItem? = null
    /**
     * Set by clickStickerItem. The close callback sets it to an empty string, while
     * clearAllMessageComment sets it to null.
     */
    var urlStickerPreview: String? = null
    /**
     * -1 marks that no sticker is selected, and that value is not written to the saved state;
     * packageStickerId below follows the same rule.
     */
    var idStickerPreview: Int = -1
    var packageStickerId: Int = -1

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The layout must be inflated before initInstances, because initInstances looks up the child
     * views with findViewById.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.component_post_comment_sticker_box, this)
        this.initInstances()
        this.initWithAttrs(attrs)
    }

    /**
     * Runs the same inflate-then-init sequence as the three-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        View.inflate(getContext(), R.layout.component_post_comment_sticker_box, this)
        this.initInstances()
        this.initWithAttrs(attrs)
    }

    /**
     * Writes the preview flag every time, but writes the URL only when it is non-null and the two
     * ids only when they are not -1.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        val ss = ComponentPostCommentStickerBoxSavedState(superState)
        ss.setPreviewStickerVisibility(isPreviewStickerVisibility)
        urlStickerPreview?.let { ss.setUrlStickerPreview(it) }
        if (idStickerPreview != -1) {
            ss.setIdStickerPreview(idStickerPreview)
        }
        if (packageStickerId != -1) {
            ss.setPackageStickerId(packageStickerId)
        }
        return ss
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The unchecked cast expects the state produced by onSaveInstanceState above; any other
        // Parcelable type throws ClassCastException.
        val ss = state as ComponentPostCommentStickerBoxSavedState
        super.onRestoreInstanceState(ss.superState)
        isPreviewStickerVisibility = ss.isPreviewStickerVisibility()
        urlStickerPreview = ss.getUrlStickerPreview()
        idStickerPreview = ss.getIdStickerPreview()
        packageStickerId = ss.getPackageStickerId()

        // Only makes the preview visible here; it never hides it.
        if (isPreviewStickerVisibility) {
            componentPreViewSticker.visibility = View.VISIBLE
        }

        // Reloads the preview image, which setUpImagePreviewSticker takes only from Glide's cache.
        urlStickerPreview?.let { setUpImagePreviewSticker(it) }
    }


    /**
     * The attributes are not read; this is an empty hook.
     */
    private fun initWithAttrs(attrs: AttributeSet?) {}


    private fun initInstances() {

        componentPreViewSticker = findViewById(R.id.componentPreViewSticker)
        // Clears the selection only while the preview is visible, so a close event on a hidden
        // preview changes nothing.
        componentPreViewSticker.setOnPreviewStickerEventListener(object : ComponentPreviewSticker.PreviewStickerListener {
            override fun onCloseSticker() {
                if (componentPreViewSticker.visibility == View.VISIBLE) {
                    isPreviewStickerVisibility = false
                    componentPreViewSticker.visibility = View.GONE
                    stickerSelectItem = null
                    urlStickerPreview = ""
                    idStickerPreview = -1
                    packageStickerId = -1

                }
            }
        })

        findViewById<TextInputLayout>(R.id.textInputLayoutPostCommentStickerBox).hint = resources.getString(R.string.component_post_comment_box_text_write_comment)

        // The text length decides the hint and the button state. For example, "hello" (length 5)
        // shows the warning hint with the button disabled, and "hello!" (length 6) clears the hint
        // and enables it.
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence matches neither this test nor the range below, so it reaches the
                // last branch.
                if (charSequence?.length == 0) {
                    findViewById<TextInputLayout>(R.id.textInputLayoutPostCommentStickerBox).hint = resources.getString(R.string.component_post_comment_box_text_write_comment)
                    setUpPostButton(false, false)
                } else if (charSequence?.length in 1..5) {
                    findViewById<TextInputLayout>(R.id.textInputLayoutPostCommentStickerBox).hint = resources.getString(R.string.component_post_comment_box_text_warning_comment)
                    setUpPostButton(false, true)
                } else {
                    findViewById<TextInputLayout>(R.id.textInputLayoutPostCommentStickerBox).hint = ""
                    setUpPostButton(true, true)
                }
            }
        })

        // Starts with the button disabled, because the field is empty before any typing.
        setUpPostButton(false, false)

        renderLoginStateChange()

        // The line limit is chosen once, at construction, from the current orientation: 6 lines in
        // portrait and 1 otherwise.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<EditText>(R.id.editTextMessageCommentStickerBox).maxLines = 6
        } else {
            findViewById<EditText>(R.id.editTextMessageCommentStickerBox).maxLines = 1
        }
    }

    private fun setUpImagePreviewSticker(url: String) {
        // Uses the application context from AppContextHolder, and onlyRetrieveFromCache(true)
        // makes the load fail instead of fetching the URL when the image is not already cached.
        Glide.with(AppContextHolder.getInstance().context)
                .load(url)
                .apply(RequestOptions().onlyRetrieveFromCache(true))
                .into(componentPreViewSticker.getImageViewStickerPreview())
    }

    /**
     * Every branch sets isEnabled to isEnable. Only the pair (true, true) gets the active icon; in
     * all other cases the icon is the disabled one, picked by NovelReaderConfig's night mode. So
     * (true, false) reaches the last branch, which leaves the button enabled with a disabled icon.
     */
    fun setUpPostButton(isEnable: Boolean, isShow: Boolean) {
        if (isEnable && isShow) {
            findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).isEnabled = isEnable
            val config = NovelReaderConfig.getInstance()
            if (config.nightMode) {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_active)
            } else {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_active)
            }
        } else if (!isEnable && isShow) {
            findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).isEnabled = isEnable
            val config = NovelReaderConfig.getInstance()
            if (config.nightMode) {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else if (!isEnable && !isShow) {
            findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).isEnabled = isEnable
            val config = NovelReaderConfig.getInstance()
            if (config.nightMode) {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else {
            findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).isEnabled = isEnable
            val config = NovelReaderConfig.getInstance()
            if (config.nightMode) {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        }
    }


    fun getInputLayoutPostCommentBox(): TextInputLayout {
        return findViewById(R.id.textInputLayoutPostCommentStickerBox)
    }

    fun getMessageCommentFromEditText(): String {
        return findViewById<EditText>(R.id.editTextMessageCommentStickerBox).text.toString()
    }

    fun getEditTextComment(): EditText {
        return findViewById<EditText>(R.id.editTextMessageCommentStickerBox)
    }

    fun getToggleButtonSticker(): ToggleButton {
        return findViewById(R.id.toggleStickerCommentStickerBox)
    }

    /**
     * The sticker keyboard is returned as a plain View.
     */
    fun getLayoutStickerKeyboard(): View {
        return findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard)
    }

    fun setButtonPostOnClickListener(listener: View.OnClickListener) {
        findViewById<ImageButton>(R.id.imgBtnCommentStickerBox).setOnClickListener(listener)
    }

    /**
     * Called once during construction. It must be called again when the login state changes,
     * because nothing here watches DDUser.
     */
    fun renderLoginStateChange() {
        if (DDUser.getInstance().isLogin) {
            loadImageAvatarCircle()
        } else {
            findViewById<ImageView>(R.id.imgAvatarPostCommentStickerBox).setImageResource(R.drawable.ic_profile_snowman)
        }
    }

    private fun loadImageAvatarCircle() {
        // Shows the snowman drawable while loading and on error, and crops the thumbnail to a
        // circle.
        Glide.with(context)
                .load(DDUser.getInstance().thumb)
                .apply(RequestOptions()
                        .circleCrop()
                        .placeholder(R.drawable.ic_profile_snowman)
                        .error(R.drawable.ic_profile_snowman))
                .into(findViewById(R.id.imgAvatarPostCommentStickerBox))
    }

    fun clearAllMessageComment() {
        // Setting the text to an empty string fires onTextChanged with length 0, which resets the
        // hint and disables the send button.
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).clearFocus()
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).setText("")
        if (componentPreViewSticker.visibility == View.VISIBLE) {
            componentPreViewSticker.visibility = View.GONE
            stickerSelectItem = null
        }

        // These resets run whether or not the preview was visible. stickerSelectItem, however, is
        // cleared only in the visible case above.
        isPreviewStickerVisibility = false
        urlStickerPreview = null
        idStickerPreview = -1
        packageStickerId = -1
    }

    /**
     * Only the sticker toggle depends on this flag; the avatar follows renderLoginStateChange
     * instead.
     */
    fun setUpLogin(isLogin: Boolean) {
        if (isLogin) {
            findViewById<ToggleButton>(R.id.toggleStickerCommentStickerBox).visibility = View.VISIBLE
        } else {
            findViewById<ToggleButton>(R.id.toggleStickerCommentStickerBox).visibility = View.GONE
        }
    }

    fun setShowStickerKeyboard(isShow: Boolean) {
        findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Passes the fragment's childFragmentManager, so the keyboard's pages belong to that fragment.
     */
    fun setUpViewPagerSticker(fragment: Fragment, stickerPackDao: StickerPackDao) {
        findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard).setUpViewPagerSticker(fragment.childFragmentManager, stickerPackDao)
    }

    /**
     * Each click replaces the previous selection. The preview is made visible only when it is
     * GONE, so an INVISIBLE preview stays hidden, although its fields and image are still updated.
     */
    fun clickStickerItem(stickerItem: StickerItem) {
        if (componentPreViewSticker.visibility == View.GONE) {
            componentPreViewSticker.visibility = View.VISIBLE
            isPreviewStickerVisibility = true
        }
        stickerSelectItem = stickerItem
        urlStickerPreview = stickerItem.url
        idStickerPreview = stickerItem.id
        packageStickerId = stickerItem.packageStickerId
        setUpImagePreviewSticker(stickerItem.url)
    }

    /**
     * Restyles the bar's own views for night mode and then forwards the call so the sticker
     * keyboard restyles itself.
     */
    override fun onNightNodeEnabled() {
        findViewById<View>(R.id.linePostCommentStickerBox).setBackgroundResource(R.color.LightSemiBlack)
        findViewById<LinearLayout>(R.id.layoutComponentPostCommentStickerBox).setBackgroundResource(R.color.SemiBlack)
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).setBackgroundResource(R.color.Transparent)
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).setTextColor(ContextCompat.getColor(context, R.color.White))
        findViewById<RelativeLayout>(R.id.layoutInputTextSticker).setBackgroundResource(R.drawable.shape_rectangle_corners_bg_night_mode)
        findViewById<ToggleButton>(R.id.toggleStickerCommentStickerBox).setBackgroundResource(R.drawable.selector_btn_sticker_nightmode)
        findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard).onNightNodeEnabled()
    }

    /**
     * Mirrors onNightNodeEnabled with the day-mode colours and drawables.
     */
    override fun onNightNodeDisabled() {
        findViewById<View>(R.id.linePostCommentStickerBox).setBackgroundResource(R.color.SemiGray)
        findViewById<LinearLayout>(R.id.layoutComponentPostCommentStickerBox).setBackgroundResource(R.color.White)
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).setBackgroundResource(R.color.Transparent)
        findViewById<EditText>(R.id.editTextMessageCommentStickerBox).setTextColor(ContextCompat.getColor(context, R.color.GrayBrow))
        findViewById<RelativeLayout>(R.id.layoutInputTextSticker).setBackgroundResource(R.drawable.shape_rectangle_corners_bg_day_mode)
        findViewById<ToggleButton>(R.id.toggleStickerCommentStickerBox).setBackgroundResource(R.drawable.selector_btn_sticker)
        findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard).onNightNodeDisabled()
    }

    /**
     * Delegates the error display to the sticker keyboard.
     */
    fun setUpViewError() {
        findViewById<ComponentStickerKeyboard>(R.id.layoutStickerKeyboard).showViewError()
    }


}

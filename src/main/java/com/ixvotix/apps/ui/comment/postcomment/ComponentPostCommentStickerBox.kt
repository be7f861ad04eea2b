/*
 * A FrameLayout compound view for composing or editing a comment with an optional sticker. It
 * inflates its binding, wires a sticker-preview close handler and a text watcher that drives the
 * post button's enabled state and icon, and shows the user's avatar. The selected sticker, its url
 * and ids, the preview-visibility flag and an optional comment being edited live in fields shared
 * by showStickerItem, clearAllMessageComment, the post click handler and SavedState.
 * onSaveInstanceState copies those fields into a parcel, and onRestoreInstanceState copies them
 * back and reapplies the preview.
 */
package com.ixvotix.apps.ui.comment.postcomment

import app.session.UserManager
import analytics2.hide
import analytics2.show
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ToggleButton
import androidx.customview.view.AbsSavedState
import androidx.fragment.app.FragmentManager
import app.util.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.dao.StickerPackDao
import com.ixvotix.apps.databinding.ComponentPostCommentStickerBoxBinding
import com.ixvotix.apps.view.ComponentPreviewSticker
import com.google.android.material.textfield.TextInputLayout
import app.comment.listener.CommentListener
import app.reader.ReaderSettings

class ComponentPostCommentStickerBox @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var listener: CommentListener
    var stickerSelectItem: StickerItemDao? = null
    /**
     * Tracks whether the sticker preview should be shown; restorePreviewSticker reads it to set
     * the preview's visibility after a state restore.
     */
    var previewStickerVisibility = false
    var urlStickerPreview: String? = null
    /**
     * Takes three kinds of value: null after clearAllMessageComment, -1 after the preview's close
     * handler, or a real id from showStickerItem. Both sentinels reach the post handler as -1.
     */
    var idStickerPreview: Int? = null
    var packageStickerId: Int? = null
    /**
     * A non-null value means edit mode: the post click handler then sends this comment to
     * postEditCommentClickListener instead of posting a new one.
     */
    var commentItem: Comment? = null
    private lateinit var binding: ComponentPostCommentStickerBoxBinding
    private lateinit var previewSticker: ComponentPreviewSticker

    /**
     * Inflation must come first, because initViews reads binding and looks up the preview view
     * among the children just attached to this layout.
     */
    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        this.binding = ComponentPostCommentStickerBoxBinding.inflate(inflater, this, true)
        initViews()
        applyAttributes(attrs)
    }

    private fun initViews() {
        this.previewSticker = findViewById(R.id.componentPreViewSticker)
        this.previewSticker.setOnPreviewStickerEventListener(object :
            ComponentPreviewSticker.PreviewStickerListener {
            // Acts only while the preview is visible. It resets the ids to -1 and the url to ""
            // rather than null. When saved, -1 ids are written as -1 and read back as null, while
            // the "" url is kept as "".
            override fun onCloseSticker() {
                if (previewSticker.visibility == View.VISIBLE) {
                    previewStickerVisibility = false
                    previewSticker.visibility = View.GONE
                    stickerSelectItem = null
                    urlStickerPreview = ""
                    idStickerPreview = -1
                    packageStickerId = -1
                }
            }
        })

        binding.textInputLayoutPostCommentStickerBox.hint = resources.getString(R.string.component_post_comment_box_text_write_comment)
        //input text write comment
        this.binding.editTextMessageCommentStickerBox.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                message: CharSequence?, start: Int, before: Int, count: Int
            ) {


                // The length picks the branch below. For example, 3 characters show the warning
                // hint with a disabled button, and 6 characters clear the hint and enable the
                // button.
                val text = message?.length
                when (text) {
                    0 -> {
                        //ไม่มีข้อความ
                        binding.textInputLayoutPostCommentStickerBox.hint =
                            resources.getString(R.string.component_post_comment_box_text_write_comment)
                        setUpPostButton(isEnable = false, isShow = false)
                    }
                    in 1..5 -> {
                        //ข้อความไม่เกิน 5 ตัวอักษร
                        binding.textInputLayoutPostCommentStickerBox.hint =
                            resources.getString(R.string.component_post_comment_box_text_warning_comment)
                        setUpPostButton(isEnable = false, isShow = true)
                    }
                    else -> {
                        //มีข้อความมากกว่าจำนวนที่ต้องการ
                        binding.textInputLayoutPostCommentStickerBox.hint = ""
                        setUpPostButton(isEnable = true, isShow = true)
                    }
                }
            }

        });

        // The watcher fires only on changes, so the initial empty-text state has to be applied
        // here by hand.
        setUpPostButton(isEnable = false, isShow = false)
        renderLoginStateChange()
        // Orientation is read only once, at construction, so maxLines follows whatever orientation
        // the view was created in.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            binding.editTextMessageCommentStickerBox.maxLines = 6
        } else {
            binding.editTextMessageCommentStickerBox.maxLines = 1
        }

        // Cancelling an edit clears all state: text, sticker, edit target and keyboard.
        binding.tvCancelEdit.setOnClickListener {
            clearAllMessageComment()
        }

    }

    private fun applyAttributes(attrs: AttributeSet?) {}

    /**
     * Loads the session user's thumbnail with a circular crop. The same drawable serves as
     * placeholder, error image and the logged-out avatar in renderLoginStateChange.
     */
    private fun loadProfileImage() {
        val imageView = this.binding.imgAvatarPostCommentStickerBox
        val glide = Glide.with(this.context)
            .load(UserManager.getInstance().thumb)
            .apply(
                RequestOptions()
                    .circleCrop()
                    .placeholder(R.drawable.ic_snowman_circle)
                    .error(R.drawable.ic_snowman_circle)
            )
        glide.into(imageView)
    }


    /**
     * Visibility comes only from the saved flag. The image is reloaded only when a url is present,
     * so a null url leaves the image view unchanged.
     */
    private fun restorePreviewSticker() {
        if (previewStickerVisibility) previewSticker.visibility =
            View.VISIBLE else previewSticker.visibility = View.GONE
        urlStickerPreview?.let {
            setUpImagePreviewSticker(it)
        }
    }

    /**
     * onlyRetrieveFromCache makes Glide load only from its cache, so the preview appears only if
     * the sticker image was already cached. Using the application context ties the request to the
     * app's lifecycle rather than this view's.
     */
    private fun setUpImagePreviewSticker(imageUrlSticker: String) {
        Glide.with(AppContextHolder.getInstance().context)
            .load(imageUrlSticker)
            .apply(RequestOptions().onlyRetrieveFromCache(true))
            .into(previewSticker.getImageViewStickerPreview())
    }

    /**
     * Unlike the preview's close handler, this resets every sticker field and the edit target to
     * null, then finishes by notifying the CommentListener.
     */
    fun clearAllMessageComment() {
        this.binding.editTextMessageCommentStickerBox.clearFocus()
        // Setting empty text fires the watcher with length 0, which restores the default hint and
        // the disabled post button.
        this.binding.editTextMessageCommentStickerBox.setText("")
        if (previewSticker.visibility == View.VISIBLE) {
            previewSticker.visibility = View.GONE
            stickerSelectItem = null
        }
        if (getToggleButtonSticker().isChecked) {
            getToggleButtonSticker().isChecked = false
        }
        previewStickerVisibility = false
        urlStickerPreview = null
        idStickerPreview = null
        packageStickerId = null
        commentItem = null
        binding.tvCancelEdit.hide()

        hideCommentSoftKeyboard()

        // listener is lateinit and is set only by
        // setButtonPostOnClickListener(CommentListener). Calling this before that
        // throws.
        listener.clearMessageCommentListener()
    }

    fun getEditTextComment(): EditText = this.binding.editTextMessageCommentStickerBox

    fun getInputLayoutPostCommentBox(): TextInputLayout = this.binding.textInputLayoutPostCommentStickerBox

    fun getLayoutStickerKeyboard(): View = this.binding.layoutStickerKeyboard

    fun getMessageCommentFromEditText() = this.binding.editTextMessageCommentStickerBox.text.toString()

    fun getToggleButtonSticker(): ToggleButton = this.binding.toggleStickerCommentStickerBox

    fun hideCommentSoftKeyboard() {
        val inputMethodManager =
            binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(getEditTextComment().windowToken, 0)
    }

    /**
     * Returns true when it consumed the back press. With the sticker keyboard open and text typed,
     * the first press closes the keyboard and unchecks the toggle, the second clears the draft,
     * and the third returns false so the caller handles back. Clearing goes through
     * clearAllMessageComment, so it needs the listener to be set as well.
     */
    fun onBackPressed(): Boolean {
        if (this.binding.layoutStickerKeyboard.visibility == View.VISIBLE) {
            binding.layoutStickerKeyboard.hide()
            if (getToggleButtonSticker().isChecked) {
                getToggleButtonSticker().isChecked = false
            }
            return true
        } else {
            val length = this.binding.editTextMessageCommentStickerBox.text.toString().length
            return if (length > 0) {
                clearAllMessageComment()
                true
            } else false
        }

    }

    /**
     * Only a SavedState carries this view's fields. Any other state goes straight to super.
     * restorePreviewSticker runs either way, using whatever values the fields hold at that point.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {

        if (state is SavedState) {
            super.onRestoreInstanceState(state.superState)
            previewStickerVisibility =
                (state.isPreviewStickerVisibility == 1)
            urlStickerPreview = state.urlStickerPreview
            idStickerPreview = state.idStickerPreview
            packageStickerId = state.packageStickerId
            commentItem = state.commentItem
            stickerSelectItem = state.stickerSelectItem
        } else {
            super.onRestoreInstanceState(state)
        }
        restorePreviewSticker()
    }

    /**
     * A SavedState is built only when super returns non-null state; otherwise that null is
     * returned. Null fields are skipped, so their SavedState values stay at the null defaults.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val superState = super.onSaveInstanceState()
        if (superState != null) {

            return SavedState(superState).apply {

                // The flag is stored as 1 or 0 because the parcel writes it with writeInt.
                isPreviewStickerVisibility = if (this@ComponentPostCommentStickerBox.previewStickerVisibility) 1 else 0
                this@ComponentPostCommentStickerBox.urlStickerPreview?.let {
                    urlStickerPreview = it
                }
                this@ComponentPostCommentStickerBox.stickerSelectItem?.let {
                    stickerSelectItem = it
                }
                this@ComponentPostCommentStickerBox.idStickerPreview?.let {
                    idStickerPreview = it
                }
                this@ComponentPostCommentStickerBox.packageStickerId?.let {
                    packageStickerId = it
                }
                this@ComponentPostCommentStickerBox.commentItem?.let {
                    commentItem = it
                }
            }
        }
        return superState
    }

    /**
     * Public so callers can refresh the avatar after login or logout; it reads the current login
     * state from UserManager each time.
     */
    fun renderLoginStateChange() {
        if (UserManager.getInstance().isLogin) {
            this.loadProfileImage()
        } else {
            this.binding.imgAvatarPostCommentStickerBox.setImageResource(R.drawable.ic_snowman_circle)
        }
    }

    /**
     * Replaces the post button's click listener. The CommentListener overload also sets that click
     * listener, so whichever is called last wins, and this one does not set the listener field.
     */
    fun setButtonPostOnClickListener(listener: View.OnClickListener) {
        this.binding.imgBtnCommentStickerBox.setOnClickListener(listener)
    }

    /**
     * Enters edit mode: the text is filled in and the cursor placed at its end. Any sticker is
     * copied into a new StickerItemDao and shown in the preview. Then the keyboard and the cancel
     * control are shown.
     */
    fun setEditComment(commentItem: Comment) {
        this.commentItem = commentItem
        this.binding.editTextMessageCommentStickerBox.setText(commentItem.commentMessage)
        this.binding.editTextMessageCommentStickerBox.setSelection(commentItem.commentMessage.length)

        commentItem.sticker?.let { sticker ->
            val stickerItemDao = StickerItemDao().apply {
                this.packageId = sticker.packageId
                this.stickerId = sticker.stickerId
                this.imageUrl = sticker.imageUrl
            }
            this.stickerSelectItem = stickerItemDao
            this.showStickerItem(stickerItemDao)
        }
        showCommentSoftKeyboard()
        binding.tvCancelEdit.show()
    }

    fun setEditTextComment(editedComment: String) {
        this.binding.editTextMessageCommentStickerBox.setText(editedComment)
    }

    fun setImageProfileOnClickListener(listener: View.OnClickListener) {
        this.binding.imgAvatarPostCommentStickerBox.setOnClickListener(listener)
    }

    fun setShowStickerKeyboard(isShow: Boolean) {
        this.binding.layoutStickerKeyboard.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Login affects only the sticker toggle's visibility here; the avatar is handled separately by
     * renderLoginStateChange.
     */
    fun setUpLogin(isLogin: Boolean) {

        if (isLogin) {
            this.binding.toggleStickerCommentStickerBox.visibility = View.VISIBLE
        } else {
            this.binding.toggleStickerCommentStickerBox.visibility = View.GONE
        }

    }

    /**
     * Delegates the sticker pager setup to the sticker keyboard layout inside the binding.
     */
    fun setUpNewViewPagerSticker(
        fragmentManager: FragmentManager,
        stickerPackDao: StickerPackDao,
        listener: CommentListener
    ) {
        this.binding.layoutStickerKeyboard.setUpNewViewPagerSticker(
            fragmentManager, stickerPackDao, listener
        )
    }

    /**
     * Only isEnable together with isShow gives the active icon, and that icon is the same in both
     * night modes. Every other combination disables the button and picks the disabled icon for the
     * current night mode. isShow never changes the button's visibility.
     */
    fun setUpPostButton(isEnable: Boolean, isShow: Boolean) {
        if (isEnable && isShow) {
            this.binding.imgBtnCommentStickerBox.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode) {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_active)
            } else {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_active)
            }
        } else if (!isEnable && isShow) {
            this.binding.imgBtnCommentStickerBox.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode) {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else if (!isEnable && !isShow) {
            this.binding.imgBtnCommentStickerBox.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode) {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        } else {
            this.binding.imgBtnCommentStickerBox.isEnabled = isEnable
            if (ReaderSettings.getInstance().nightMode) {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_nightmode_disable)
            } else {
                this.binding.imgBtnCommentStickerBox
                    .setImageResource(R.drawable.icon_comment_send_button_disable)
            }
        }
    }

    /**
     * The keyboard is requested only if the edit text actually gains focus. SHOW_IMPLICIT asks for
     * it as a non-explicit request.
     */
    fun showCommentSoftKeyboard() {
        if (this.binding.editTextMessageCommentStickerBox.requestFocus()) {
            val manager: InputMethodManager =
                binding.root.context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
            manager.showSoftInput(binding.editTextMessageCommentStickerBox, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Always makes the preview visible and copies the ids and url. The visibility flag is set and
     * the image loaded only when the url is non-null. With a null url the preview shows, but the
     * flag keeps its previous value, so a later restore may hide it.
     */
    fun showStickerItem(stickerItem: StickerItemDao) {
        if (previewSticker.visibility == View.GONE)
            previewSticker.visibility = View.VISIBLE
        this.stickerSelectItem = stickerItem
        packageStickerId = stickerItem.packageId
        idStickerPreview = stickerItem.stickerId
        urlStickerPreview = stickerItem.imageUrl
        urlStickerPreview?.let {
            previewStickerVisibility = true
            setUpImagePreviewSticker(imageUrlSticker = it)
        }
    }

    /**
     * Passes the listener through to the sticker keyboard's error view.
     */
    fun showStickerKeyboardViewErrorListener(listener: CommentListener) {
        this.binding.layoutStickerKeyboard.showNewViewError(
            listener,
            1
        )
    }

    /**
     * Parcel form of the view's sticker and edit fields, so a selected sticker and an edit in
     * progress survive a state save and restore.
     */
    class SavedState : AbsSavedState {
        var commentItem: Comment? = null
        var stickerSelectItem: StickerItemDao? = null
        var urlStickerPreview: String? = null
        var idStickerPreview: Int? = null
        var packageStickerId: Int? = null
        var isPreviewStickerVisibility: Int = 0

        constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
            // Read back in the same order as writeToParcel; -1 marks a missing id
            this.commentItem = source.readParcelable(Comment::class.java.classLoader)
            this.stickerSelectItem = source.readParcelable(StickerItemDao::class.java.classLoader)
            this.isPreviewStickerVisibility = source.readInt()
            this.urlStickerPreview = source.readString()
            // A real -1 set by the preview's close handler therefore comes back as null after a
            // restore.
            this.idStickerPreview = source.readInt().takeIf { it != -1 }
            this.packageStickerId = source.readInt().takeIf { it != -1 }
        }

        constructor(superState: Parcelable) : super(superState)

        /**
         * The superclass state must be written first, and the rest in exactly the order the parcel
         * constructor reads them back.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeParcelable(this.commentItem, flags)
            out.writeParcelable(this.stickerSelectItem, flags)
            out.writeInt(this.isPreviewStickerVisibility)
            out.writeString(this.urlStickerPreview)
            out.writeInt(this.idStickerPreview ?: -1)
            out.writeInt(this.packageStickerId ?: -1)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.ClassLoaderCreator<SavedState> =
                object : Parcelable.ClassLoaderCreator<SavedState> {
                    override fun newArray(size: Int): Array<SavedState?> {
                        return arrayOfNulls(size)
                    }

                    override fun createFromParcel(source: Parcel, loader: ClassLoader): SavedState {
                        return SavedState(source, loader)
                    }

                    override fun createFromParcel(source: Parcel): SavedState {
                        return SavedState(source, null)
                    }
                }
        }
    }

    /**
     * Stores the listener, which clearAllMessageComment depends on, and routes post clicks either
     * to an edit of commentItem or to a new post.
     */
    fun setButtonPostOnClickListener(listener: CommentListener) {
        this.listener = listener

        this.binding.imgBtnCommentStickerBox.setOnClickListener {
            if (commentItem != null) { // is Edit Comment
                commentItem?.let { comment ->
                    comment.commentMessage = binding.editTextMessageCommentStickerBox.text.toString()
                    // The comment is modified in place. Its sticker is rebuilt from
                    // packageStickerId, idStickerPreview and urlStickerPreview in that order. With
                    // no sticker selected, that gives StickerItemDao(-1, -1, "").
                    comment.sticker = StickerItemDao(
                        packageStickerId ?: -1, idStickerPreview ?: -1,
                        urlStickerPreview ?: ""
                    )
                    listener.postEditCommentClickListener(comment)
                }
            } else {
                listener.postCommentClickListener()
            }
        }
    }
}

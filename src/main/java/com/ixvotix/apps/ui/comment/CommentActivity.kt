/*
 * Runs a comment screen whose composer takes text and stickers and can be gated behind login.
 * `onCreate` puts the intent's comment state into `CommentViewModel`, then wires view listeners
 * and LiveData observers. User actions become calls on the view model, which answers through
 * events that drive the loading layer, error dialogs, edit mode, reply focus and which of three
 * input panels is shown. Sticker keyboard state is kept in the view model
 * (`isStickerKeyboardShow`, `isSoftKeyboardShow`, `stickerPackageCache`) and checked together with
 * the sticker layout's visibility. `binding` must be inflated before `initView`, because every
 * listener and observer reads it.
 */
package com.ixvotix.apps.ui.comment

import analytics2.hide
import analytics2.show
import analytics2.showToast
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.os.Bundle
import androidx.activity.viewModels
import app.binding.model.StickerItem
import app.comment.listener.CommentListener
import app.session.UserManager
import app.signin.LoginActivityContract
import app.ui.MiscUtils
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.databinding.ActivityCommentBinding
import com.ixvotix.apps.ui.comment.sticker.StickerViewModel
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * Acts as the composer's `CommentListener`: it is passed to the post button and the sticker pager,
 * so their callbacks come back through the overrides at the end of the class.
 */
class CommentActivity : CommentActivityBase(), CommentListener {
    private lateinit var binding: ActivityCommentBinding

    /**
     * `viewModels` is lazy and activity-scoped, so the view model is created on the first getter
     * call and survives configuration changes.
     */
    private val commentViewModelLazy = viewModels<CommentViewModel>()
    private fun getCommentViewModel() = commentViewModelLazy.value

    private val reportBlockViewModelLazy = viewModels<ReportBlockViewModel>()
    private fun getReportBlockViewModel() = reportBlockViewModelLazy.value

    private val stickerViewModelLazy = viewModels<StickerViewModel>()
    private fun getStickerViewModel() = stickerViewModelLazy.value

    /**
     * Registered in a field initializer, which runs before the activity is started, as the
     * Activity Result API requires. The contract's boolean result is handed to `renderLoginState`.
     */
    private val loginLauncher =
        registerForActivityResult(LoginActivityContract()) { isSuccess ->
            renderLoginState(isSuccess)
        }

    /**
     * Always refreshes the composer's login look. Only after a successful login while the
     * member-only panel is visible does it swap that panel for the composer and show the reply
     * button; otherwise nothing else changes.
     */
    private fun renderLoginState(isSuccess: Boolean) {
        binding.componentPostCommentStickerBox.renderLoginStateChange()
        if (isSuccess) {
            if (binding.componentCommentMemberOnly.root.visibility == View.VISIBLE) {
                getCommentViewModel().showReplyCommentButton()
                binding.componentPostCommentStickerBox.show()
                binding.componentCommentMemberOnly.root.hide()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before `super.onCreate` so it applies to the views inflated below.
        setTheme(ThemeStyles.themeTransitionStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The parcelable is read only when the intent has extras; if the key is missing, `null` is
        // passed on.
        intent.extras?.let {
            getCommentViewModel().setCommentStateItem(
                it.getParcelable("com.ixvotix.apps.EXTRA_COMMENT_STATE")
            )
        }
        initView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the composer reflects a login made on another screen once this
        // one is visible again.
        binding.componentPostCommentStickerBox.setUpLogin(UserManager.getInstance().isLogin())
    }

    /**
     * The composer gets the first chance to consume back. Only when it returns false are the
     * comment id cleared and the view model asked to navigate up.
     */
    private fun handleBackPressed() {
        if (!binding.componentPostCommentStickerBox.onBackPressed()) {
            getCommentViewModel().clearCommentId()
            getCommentViewModel().navigateUp()
        }
    }

    private fun hideLoadingLayout() {
        binding.layoutLoading.hide()
    }

    private fun setupClickListeners() {
        binding.componentPostCommentStickerBox.setButtonPostOnClickListener(this)
        // The profile image opens login only for a logged-out user; tapping it when logged in does
        // nothing here.
        binding.componentPostCommentStickerBox.setImageProfileOnClickListener {
            if (!UserManager.getInstance().isLogin()) {
                loginLauncher.launch(1)
            }
        }

        binding.componentPostCommentStickerBox.getToggleButtonSticker().setOnCheckedChangeListener { _, isChecked ->
            toggleStickerKeyboard(
                isChecked
            )
        }
        // On gaining focus, the sticker panel is hidden and the toggle unchecked. If the toggle
        // was checked, unchecking fires the listener above, which runs
        // `toggleStickerKeyboard(false)` and resets the view model flag.
        binding.componentPostCommentStickerBox.getEditTextComment().setOnFocusChangeListener { _, hasFocus ->
            handleFocusChange(hasFocus)
        }

        binding.componentCommentMemberOnly.loginTextView.setOnClickListener {
            loginLauncher.launch(1)
        }
    }

    private fun initView() {
        // `setupReturnToTop` also installs the click listeners, so listeners are in place before
        // the observers start.
        setupReturnToTop()
        observeViewModels()
    }

    private fun handleFocusChange(hasFocus: Boolean) {
        if (hasFocus) {
            binding.componentPostCommentStickerBox.setShowStickerKeyboard(false)
            binding.componentPostCommentStickerBox.getToggleButtonSticker().isChecked = false
        }
    }

    /**
     * Opens the sticker keyboard only when the toggle is on, the view model flag is false and the
     * layout is GONE. Any other case falls through and hides the panel. For example, turning the
     * toggle on while the layout is still VISIBLE hides it instead.
     */
    private fun toggleStickerKeyboard(isToggle: Boolean) {
        if (isToggle) {
            if (!getCommentViewModel().isStickerKeyboardShow && binding.componentPostCommentStickerBox.getLayoutStickerKeyboard().visibility == View.GONE) {
                // A cached pack fills the pager at once. Without one, the pack is requested and
                // the pager is filled later by the pack-success observer.
                getCommentViewModel().stickerPackageCache?.let { stickerPackDao ->
                    binding.componentPostCommentStickerBox.setUpNewViewPagerSticker(
                        supportFragmentManager,
                        stickerPackDao,
                        this
                    )
                } ?: run {
                    getCommentViewModel().getStickerPackage()
                }

                // When the soft keyboard is up, the panel is not shown here; the keyboard is
                // hidden right after with `toggleSoftKeyboard(true)`, where true means hide.
                if (!getCommentViewModel().isSoftKeyboardShow) {
                    binding.componentPostCommentStickerBox.setShowStickerKeyboard(true)
                }
                toggleSoftKeyboard(true)

                getCommentViewModel().isStickerKeyboardShow = true
                return
            }
        }
        binding.componentPostCommentStickerBox.setShowStickerKeyboard(false)
        getCommentViewModel().isStickerKeyboardShow = false
    }

    /**
     * The post button is disabled but kept visible before the text goes to the view model.
     */
    private fun postComment(commentFromEditText: String) {
        binding.componentPostCommentStickerBox.setUpPostButton(
            isEnable = false,
            isShow = true
        )
        sendComment(commentFromEditText)
    }

    /**
     * Sticker and package ids come from the composer's current preview, so one comment can carry
     * text, a sticker or both.
     */
    private fun sendComment(commentFromEditText: String) {
        getCommentViewModel().sendComment(
            message = commentFromEditText,
            stickerId = binding.componentPostCommentStickerBox.idStickerPreview,
            packageId = binding.componentPostCommentStickerBox.packageStickerId
        )
    }

    private fun toggleCommentKeyboard(isShowKeyBoard: Boolean) {
        if (isShowKeyBoard) {
            binding.componentPostCommentStickerBox.showCommentSoftKeyboard()
        } else {
            binding.componentPostCommentStickerBox.hideCommentSoftKeyboard()
        }
    }

    private fun setupReturnToTop() {
        binding.componentReturnToTopView.setOnClickReturnToTop {
            binding.componentReturnToTopView.hideReturnToTopView()
            getCommentViewModel().returnToTop()
        }
        setupClickListeners()
    }

    /**
     * With the default `needToGoBack`, OK finishes the activity. Otherwise it hides the loading
     * layer, clears the composer and unchecks the sticker toggle, whose listener then closes the
     * sticker panel.
     */
    private fun showAlertDialog(title: String, message: String, needToGoBack: Boolean = true) {
        val confirmDialogBuilder = MaterialAlertDialogBuilder(this)
        confirmDialogBuilder.setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
                if (needToGoBack) {
                    finish()
                } else {
                    hideLoadingLayout()
                    binding.componentPostCommentStickerBox.clearAllMessageComment()
                    if (binding.componentPostCommentStickerBox.getToggleButtonSticker().isChecked) binding.componentPostCommentStickerBox.getToggleButtonSticker().isChecked =
                        false
                }
            }.show()
    }

    /**
     * Edit mode shows the `viewFocus` overlay, which clears the composer when tapped, and hides
     * the soft keyboard through the default argument.
     */
    private fun setEditMode(isEdit: Boolean) {
        if (isEdit) {
            binding.viewFocus.show()
            binding.viewFocus.setOnClickListener {
                binding.componentPostCommentStickerBox.clearAllMessageComment()
            }
            toggleSoftKeyboard()
        } else {
            binding.viewFocus.hide()
        }
    }

    /**
     * Does nothing when no view has focus. Hiding clears the text field's focus first; showing
     * forces the input method open on the text field's window.
     */
    private fun toggleSoftKeyboard(isHide: Boolean = true) {
        currentFocus?.let { view ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            if (isHide) {
                binding.componentPostCommentStickerBox.getEditTextComment().clearFocus()
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            } else {
                imm.toggleSoftInputFromWindow(
                    binding.componentPostCommentStickerBox.getEditTextComment().windowToken,
                    InputMethodManager.SHOW_FORCED,
                    0
                )
            }
        }
    }

    private fun observeViewModels() {
        getStickerViewModel().eventStickerClick.observe(
            this
        ) { stickerItem: StickerItem ->
            binding.componentPostCommentStickerBox.showStickerItem(
                StickerItemDao().apply {
                    packageId = stickerItem.packageStickerId
                    stickerId = stickerItem.id
                    imageUrl = stickerItem.url
                }
            )
        }

        getCommentViewModel().getEventClearMessageLiveData().observe(this) {
            binding.componentPostCommentStickerBox.clearAllMessageComment()
        }

        // A null pack is ignored, leaving the pager unchanged.
        getCommentViewModel().getEventGetStickerPackSuccess().observe(this) { stickerPackDao ->
            stickerPackDao?.let {
                binding.componentPostCommentStickerBox.setUpNewViewPagerSticker(
                    supportFragmentManager,
                    it,
                    this
                )
            }
        }

        getCommentViewModel().getEventGetStickerPackFailed().observe(this) {
            binding.componentPostCommentStickerBox.showStickerKeyboardViewErrorListener(this)
        }

        // Missing title or message falls back to default strings. These errors always use the
        // default `needToGoBack`, so OK closes the screen.
        getCommentViewModel().getErrorMessage().observe(
            this
        ) { param ->
            param?.let {
                val title = it.first ?: getString(R.string.title_error_default)
                val message = it.second ?: getString(R.string.message_error_try_again_later)
                showAlertDialog(
                    title = title,
                    message = message
                )
            }
        }

        getCommentViewModel().getCommonErrorMessage().observe(
            this
        ) { param ->
            param?.let {
                val title = it.first ?: getString(R.string.title_error_default)
                val message = it.second ?: getString(R.string.message_error_try_again_later)
                // Unlike the error above, the third value decides whether OK closes the screen or
                // only resets the composer.
                val needToGoBack = it.third
                showAlertDialog(title = title, message = message, needToGoBack = needToGoBack)
            }
        }

        getCommentViewModel().getEventLoadingLiveData().observe(
            this
        ) { isShow ->
            if (isShow) {
                binding.layoutLoading.show()
            } else {
                binding.layoutLoading.hide()
            }
        }

        getCommentViewModel().getEventSetEditCommentLiveData().observe(
            this
        ) { commentItem ->
            setEditMode(true)
            binding.componentPostCommentStickerBox.setEditComment(commentItem)
        }

        getCommentViewModel().getEventBackPressedLiveData().observe(
            this
        ) { handleBackPressed() }

        // The reply event opens the comment keyboard only while the view model reports the
        // composer as visible.
        getCommentViewModel().getEventReplyCommentLiveData().observe(
            this
        ) { _ ->
            if (getCommentViewModel().isPostCommentVisible) {
                toggleCommentKeyboard(true)
            }
        }

        getCommentViewModel().getEventShowReturnToTopLiveData().observe(
            this
        ) { isShowReturnToTop ->
            if (isShowReturnToTop) {
                binding.componentReturnToTopView.show()
            } else {
                binding.componentReturnToTopView.hide()
            }
        }

        // Only the pair's second value, the message, is shown as a toast.
        getReportBlockViewModel().eventReportLiveData.observe(
            this
        ) { param -> showToast(param.second) }

        // This observer and the two below each show exactly one of the composer, the member-only
        // panel and the writer-closed panel, and hide the other two.
        getCommentViewModel().getEventShowCommentRequireLoginLiveData().observe(
            this
        ) { _ ->
            binding.componentPostCommentStickerBox.hide()
            binding.componentCommentMemberOnly.root.show()
            binding.componentWriterClosedComment.root.hide()
        }

        getCommentViewModel().getEventWriterClosedCommentLiveData().observe(
            this
        ) { _ ->
            binding.componentPostCommentStickerBox.hide()
            binding.componentCommentMemberOnly.root.hide()
            binding.componentWriterClosedComment.root.show()
        }

        getCommentViewModel().getEventShowInputCommentLiveData().observe(
            this
        ) { isShow ->
            binding.componentPostCommentStickerBox.show()
            binding.componentCommentMemberOnly.root.hide()
            binding.componentWriterClosedComment.root.hide()
            // `isShow == true` treats a null value as false, which closes the keyboard.
            toggleCommentKeyboard(isShow == true)
        }
    }

    /**
     * The text is trimmed and passed through `MiscUtils.replaceMultiLine` before posting.
     */
    override fun postCommentClickListener() {
        val commentFromEditText = MiscUtils.replaceMultiLine(
            binding.componentPostCommentStickerBox.getMessageCommentFromEditText().trim()
        )
        postComment(commentFromEditText)
    }

    override fun postEditCommentClickListener(commentItem: Comment) {
        getCommentViewModel().postEditComment(commentItem)
    }

    /**
     * Clearing the composer leaves edit mode and tells the view model to drop the comment being
     * edited.
     */
    override fun clearMessageCommentListener() {
        setEditMode(false)
        getCommentViewModel().clearEditComment()
    }

    /**
     * A retry only requests the pack again; its result comes back through the same success and
     * failure observers.
     */
    override fun retryLoadingStickerPackageClickListener() {
        getCommentViewModel().getStickerPackage()
    }
}

/*
 * A bottom dialog fragment that lets the reader post a comment on the current chapter, with or
 * without a sticker, and offers suggested comments and stickers to fill it in. It uses four
 * activity-scoped view models: the reader model supplies the header item (comment permission,
 * categories, novel id), the prompt model loads the suggestions and holds the novel and chapter
 * ids, and the comment model loads sticker packages and sends the comment. onViewCreated attaches
 * every observer before initInstances starts the suggestion requests. A successful send calls the
 * refresh callback with "dismiss" and closes the dialog, and onDismiss then calls checkIsPrompt on
 * the prompt model. show adds the fragment only when the header item allows comments.
 */
package app.comment.suggestion

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.hideKeyboard
import app.signin.LoginActivityContract
import app.session.UserManager
import app.ui.MiscUtils
import analytics2.hide
import analytics2.isPostCommentVisible
import analytics2.show as showView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.CommentSuggestionItemDao
import com.ixvotix.apps.core.model.comment.StickerItemDao
import com.ixvotix.apps.databinding.LayoutCommentPromptBottomDialogBinding
import com.ixvotix.apps.ui.comment.CommentViewModel
import com.ixvotix.apps.ui.comment.sticker.StickerViewModel
import com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import timber.log.Timber

class CommentPromptDialog() : CommentPromptFragmentBase(), SuggestionActionHandler {

    /** Made again by the system (a rotation), the dialog has no callback, so it reloads the reader as its host's callback does. */
    private var onRefreshReader: (String) -> Unit = { novelReaderViewModel.loadData() }

    /**
     * Keeps the caller's callback; an instance recreated through the no-argument constructor keeps
     * the default above.
     */
    constructor(onRefreshReader: (String) -> Unit) : this() {
        this.onRefreshReader = onRefreshReader
    }

    /**
     * activityViewModels scopes each model to the host activity, so the header item, suggestion
     * events and sticker package cache are shared with the activity's other fragments and outlive
     * this dialog.
     */
    private val novelReaderViewModel: NovelReaderViewModel by activityViewModels()

    private val commentViewModel: CommentViewModel by activityViewModels()

    private val commentPromptViewModel: CommentPromptViewModel by activityViewModels()

    private val stickerViewModel: StickerViewModel by activityViewModels()

    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is started. A null or false result counts as a failed login, and the
     * login overlay comes back only when allowCommentType says posting is not visible.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { success: Boolean? ->
        if (success == true) {
            binding.componentPostCommentStickerBox.setUpLogin(UserManager.getInstance().isLogin)
            binding.viewRequireLogin.hide()
        } else {
            if (!novelReaderViewModel.headerItem.allowCommentType.isPostCommentVisible()) {
                binding.viewRequireLogin.showView()
            }
        }

    }

    /**
     * Both adapters are created in initInstances and are fed by the suggestion observers in
     * initObserverSticker.
     */
    private lateinit var stickerSuggestionAdapter: StickerSuggestionAdapter

    private lateinit var commentSuggestionAdapter: CommentSuggestionAdapter

    /**
     * Assigned in onCreateView; every other method reads it, so none of them may run before the
     * view exists.
     */
    private lateinit var binding: LayoutCommentPromptBottomDialogBinding

    private fun initViewCommentSuggestionList() {
        commentSuggestionAdapter = CommentSuggestionAdapter(this)
        binding.commentSuggestionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.commentSuggestionRecyclerView.adapter = commentSuggestionAdapter
    }

    private fun initListeners() {
        binding.componentPostCommentStickerBox.setButtonPostOnClickListener(this)
        binding.componentPostCommentStickerBox.getToggleButtonSticker().setOnCheckedChangeListener { buttonView, isChecked ->
            onToggleStickerButtonCheckChanged(isChecked)
        }
        binding.componentPostCommentStickerBox.getEditTextComment().setOnFocusChangeListener { v, hasFocus ->
            onEditTextCommentFocus(hasFocus)
        }
        binding.componentPostCommentStickerBox.getEditTextComment().setOnTouchListener { v, event ->
            return@setOnTouchListener handleTouchDismisDialog(v, event)
        }

    }

    /**
     * Takes touch events away from the parent views while a finger is down on the comment field,
     * so dragging inside the field stays with the field. ACTION_MASK strips the pointer index
     * bits, and on ACTION_UP the parents are free to intercept again. Returning false lets the
     * field handle the event itself, for example to move the cursor or take focus.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun handleTouchDismisDialog(view: View, event: MotionEvent): Boolean {
        view.parent.requestDisallowInterceptTouchEvent(true)
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
            view.parent.requestDisallowInterceptTouchEvent(false)
        }
        return false
    }


    private fun initViewStickerSuggestionList() {
        stickerSuggestionAdapter = StickerSuggestionAdapter(requireContext(), this)
        binding.stickerSuggestionRecyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.stickerSuggestionRecyclerView.adapter = stickerSuggestionAdapter
    }

    /**
     * The overlay covers the input whenever allowCommentType says posting is not visible, and
     * tapping it offers the login popup.
     */
    private fun updateLoginView() {
        binding.viewRequireLogin.setOnClickListener { v: View? ->
            showLoginPopUp()
        }
        if (!novelReaderViewModel.headerItem.allowCommentType.isPostCommentVisible()) {
            binding.viewRequireLogin.showView()
        } else {
            binding.viewRequireLogin.hide()
        }
    }

    /**
     * Focusing the text field closes the sticker keyboard. Unchecking the toggle also fires
     * onToggleStickerButtonCheckChanged(false), which hides the sticker keyboard a second time.
     */
    private fun onEditTextCommentFocus(hasFocus: Boolean) {
        if (hasFocus) {
            binding.componentPostCommentStickerBox.setShowStickerKeyboard(false)
            binding.componentPostCommentStickerBox.getToggleButtonSticker().isChecked = false
        }
    }

    private fun onToggleStickerButtonCheckChanged(isChecked: Boolean) {
        if (isChecked) {
            // With no cached package a fetch is started, and the pager is built later by the
            // success observer in initObserverStickerPackage. Otherwise the pager is built at once
            // from the cache.
            if (commentViewModel.stickerPackageCache == null) {
                commentViewModel.getStickerPackage()
            } else {
                binding.componentPostCommentStickerBox.setUpNewViewPagerSticker(this, commentViewModel.stickerPackageCache!!, this)
            }

            binding.componentPostCommentStickerBox.setShowStickerKeyboard(true)
            // Hides the soft keyboard so it and the sticker keyboard are not open together.
            hideKeyboard(binding.componentPostCommentStickerBox.getEditTextComment())

        } else {
            binding.componentPostCommentStickerBox.setShowStickerKeyboard(false)
        }
    }

    private fun requestSendComment(comment: String) {
        hideKeyboard(binding.componentPostCommentStickerBox.getEditTextComment())
        // The overload is chosen by whether a sticker preview is showing; the sticker and package
        // ids come from that preview. Both calls send the main and sub category of the header
        // item.
        if (binding.componentPostCommentStickerBox.isPreviewStickerVisibility) {
            // comment with sticker
            commentViewModel.sendComment(
                commentPromptViewModel.novelId,
                commentPromptViewModel.chapterId,
                comment,
                binding.componentPostCommentStickerBox.idStickerPreview,
                binding.componentPostCommentStickerBox.packageStickerId,
                mainCategoryId = novelReaderViewModel.headerItem.categoryItemDao.main,
                subCategoryId = novelReaderViewModel.headerItem.categoryItemDao.sub

            )
        } else {
            // comment without sticker
            commentViewModel.sendComment(
                novelId = commentPromptViewModel.novelId,
                chapterId = commentPromptViewModel.chapterId,
                message = comment,
                mainCategoryId = novelReaderViewModel.headerItem.categoryItemDao.main,
                subCategoryId = novelReaderViewModel.headerItem.categoryItemDao.sub

            )
        }

    }

    override fun postCommentClickListener() {
        // The text is trimmed and passed through replaceMultiLine, and the result must be at least
        // six characters. For example, "  hi  " trims to "hi", whose length of 2 only brings up
        // the snackbar.
        val data = MiscUtils.replaceMultiLine(binding.componentPostCommentStickerBox.getMessageCommentFromEditText().trim())
        if (data.length < 6) {
            showLengthCommentNotification()
        } else {
            // Before sending, the post button is set up with false. The send-failure observer sets
            // it back up with true.
            binding.componentPostCommentStickerBox.setUpPostButton(false, true)
            requestSendComment(data)
        }

    }

    /**
     * Called back by the box's error view, which setUpNewViewError wires to this handler.
     */
    override fun retryLoadingStickerPackage() {
        commentViewModel.getStickerPackage()
    }

    /**
     * The positive button starts the login flow through loginLauncher; the negative button only
     * closes the popup.
     */
    private fun showLoginPopUp() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(requireContext().getString(R.string.please_login))
            .setMessage(requireContext().getString(R.string.require_login_comment))
            .setPositiveButton(requireContext().getString(R.string.state_log_in_button), this::onClickPositiveButtonDialog)
            .setNegativeButton(requireContext().getString(R.string.cancel), this::onClickNegativeButtonDialog)
            .show()
    }

    private fun initInstances() {
        binding.viewClose.setOnClickListener {
            dismiss()
        }
        updateLoginView()
        initViewStickerSuggestionList()
        initViewCommentSuggestionList()
        initListeners()
        // Both suggestion requests start only after the observers were attached in onViewCreated.
        commentPromptViewModel.getStickerSuggestion(novelReaderViewModel.novelId)
        commentPromptViewModel.getCommentSuggestion(novelReaderViewModel.novelId, novelReaderViewModel.headerItem.categoryItemDao.main, novelReaderViewModel.headerItem.categoryItemDao.sub)


        // Stickers clicked in the shared sticker model go into the comment box.
        stickerViewModel.eventStickerClick.observe(viewLifecycleOwner) {
            binding.componentPostCommentStickerBox.clickStickerItem(it)
        }

    }

    private fun onClickPositiveButtonDialog(dialog: DialogInterface, id: Int) {
        // The result of this launch is handled by the callback of loginLauncher.
        loginLauncher.launch(1)
    }

    private fun onClickNegativeButtonDialog(dialog: DialogInterface, id: Int) {
        dialog.dismiss()
    }

    private fun showLengthCommentNotification() {
        // The OK action has an empty body; tapping it only closes the snackbar.
        Snackbar.make(binding.root, getString(R.string.comment_less_than_six_character), Snackbar.LENGTH_LONG).setAction(getString(R.string.ok)) { v: View? ->

        }.show()
    }

    private fun initObserverSticker() {
        commentPromptViewModel.eventGetStickerSuggestionSuccess.observe(viewLifecycleOwner) { data ->
            stickerSuggestionAdapter.setStickerList(data?.list)
            stickerSuggestionAdapter.notifyDataSetChanged()
        }
        commentPromptViewModel.eventGetCommentSuggestionSuccess.observe(viewLifecycleOwner) { data ->
            commentSuggestionAdapter.setCommentSuggestionList(data)
            commentSuggestionAdapter.notifyDataSetChanged()
        }


        commentPromptViewModel.eventStickerSuggestionClick.observe(viewLifecycleOwner) { sticker ->
            binding.componentPostCommentStickerBox.clickStickerItem(sticker)
        }
        // Sets the post button up again with true so the user can retry, and shows the failure
        // message.
        commentPromptViewModel.eventSendCommentFailed.observe(viewLifecycleOwner) {
            binding.componentPostCommentStickerBox.setUpPostButton(true, true)
            Snackbar.make(binding.root, it, Snackbar.LENGTH_SHORT).show()
        }
        // A failed suggestion load hides its row altogether instead of showing an error.
        commentPromptViewModel.eventGetStickerSuggestionFailed.observe(viewLifecycleOwner) {
            binding.stickerSuggestionRecyclerView.visibility = View.GONE
        }
        commentPromptViewModel.eventGetCommentSuggestionFailed.observe(viewLifecycleOwner) {
            binding.commentSuggestionRecyclerView.visibility = View.GONE

        }
    }

    private fun initObserverStickerPackage() {
        commentViewModel.getEventStickerClick().observe(viewLifecycleOwner) {
            binding.componentPostCommentStickerBox.clickStickerItem(it)
        }
        commentViewModel.getEventGetStickerPackSuccess().observe(viewLifecycleOwner) {
            // A null package is ignored, leaving the sticker area as it was.
            if (it != null) {
                binding.componentPostCommentStickerBox.setUpNewViewPagerSticker(this, it, this)
            }
        }
        commentViewModel.getEventGetStickerPackFailed().observe(viewLifecycleOwner) {
            binding.componentPostCommentStickerBox.setUpNewViewError(this)
        }
        commentViewModel.getEventSendCommentSuccess().observe(viewLifecycleOwner) {
            // The default callback ignores the "dismiss" argument and reloads the reader data.
            onRefreshReader.invoke("dismiss")
            dismiss()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The login state is set before the observers and views are set up, so the box begins in
        // the right state.
        binding.componentPostCommentStickerBox.setUpLogin(UserManager.getInstance().isLogin)
        initObserverSticker()
        initObserverStickerPackage()
        initInstances()
    }

    /**
     * Runs on every close, whether after a post, from the close button or by a system dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        commentPromptViewModel.checkIsPrompt()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated with the fragment's own layoutInflater and no parent, so the root is not
        // attached here.
        binding = LayoutCommentPromptBottomDialogBinding.inflate(layoutInflater)
        return binding.root

    }

    companion object Factory {
        /**
         * The arguments bundle is empty, and the callback lives only on this instance, so it is
         * lost when the system recreates the fragment.
         */
        fun newInstance(onRefreshReader: (String) -> Unit): CommentPromptDialog {
            val fragment = CommentPromptDialog(onRefreshReader)
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Forwards directly to newInstance and holds no state of its own.
     */
    class Builder() {
        fun build(onRefreshReader: (String) -> Unit): CommentPromptDialog {
            return CommentPromptDialog.newInstance(onRefreshReader)
        }
    }


    /**
     * Commits its own add transaction instead of calling the base show. An exception from the
     * commit, such as one thrown after the host has saved its state, is only logged, so the dialog
     * silently does not appear. When comments are disallowed, only a debug line is logged.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        if (novelReaderViewModel.headerItem.isAllowComment) {
            try {
                val ft = manager.beginTransaction()
                ft.add(this, tag)
                ft.commit()
            } catch (ex: Exception) {
                Timber.e(ex)
            }

        } else {
            Timber.tag("TAG_COMMENT_PROMPT").d("show: isAllowComment = false")
        }

    }

    override fun onClickCommentSuggestionListener(commentItem: CommentSuggestionItemDao) {

        // Logs the pick with the suggestion text, both categories and the suggestion's analytics
        // name, which may be null.
        commentPromptViewModel.eventAnalyticsCommentSuggestion(
            commentItem.comment, novelReaderViewModel.headerItem.categoryItemDao.main,
            novelReaderViewModel.headerItem.categoryItemDao.sub, commentItem.analytics?.name
        )

        val comment = binding.componentPostCommentStickerBox.getEditTextComment().text.toString()
        // An empty field takes the suggestion and the cursor moves to the end. When a range is
        // selected, the suggestion is appended after a space instead of replacing that range: with
        // "Nice", a selection and "story!", the text becomes "Nice story!" with the cursor at 11.
        // Otherwise the suggestion goes in at the cursor with no space, so "Nice" with the cursor
        // at 4 becomes "Nicestory!".
        if(comment.isEmpty()){
            binding.componentPostCommentStickerBox.getEditTextComment().setText(commentItem.comment)
            binding.componentPostCommentStickerBox.getEditTextComment().setSelection(binding.componentPostCommentStickerBox.getEditTextComment().length())
        }else if (binding.componentPostCommentStickerBox.getEditTextComment().selectionStart != binding.componentPostCommentStickerBox.getEditTextComment().selectionEnd) {
            binding.componentPostCommentStickerBox.getEditTextComment().setText(comment + " " + commentItem.comment)
            binding.componentPostCommentStickerBox.getEditTextComment().setSelection(binding.componentPostCommentStickerBox.getEditTextComment().length())
        } else {
            binding.componentPostCommentStickerBox.getEditTextComment().text.insert(binding.componentPostCommentStickerBox.getEditTextComment().selectionStart, commentItem.comment)
        }

    }

    override fun onClickStickerSuggestionListener(stickerItem: StickerItemDao) {
        // The comment box is not changed here; it changes only through the
        // eventStickerSuggestionClick observer in initObserverSticker.
        commentPromptViewModel.stickerSuggestionTrigger(stickerItem)
    }
}

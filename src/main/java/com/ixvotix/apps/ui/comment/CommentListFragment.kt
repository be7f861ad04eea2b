/*
 * Shows a paged, swipe-refreshable list of comments and handles the actions on each comment: like,
 * reply, edit, delete, report, hide, ban, copy link and showing who liked it. onCreate restores
 * the comment type and state, and onCreateView builds the binding and runs initInstances, which
 * wires the adapter and observers and then starts the first load. loadData2 collects PagingData
 * from CommentListViewModel into CommentListAdapter, and the adapter's refresh load state decides
 * which of the list, loading, error or empty views is visible. The activity-scoped
 * CommentViewModel carries events shared with the host activity, while results from those events
 * update single rows in place and set RESULT_OK on the activity.
 */
package com.ixvotix.apps.ui.comment

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.data.model.report.ReportCommentItemDao
import com.ixvotix.apps.databinding.FragmentCommentListBinding
import com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListDialogFragment
import com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModel
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import app.comment2.asCommentType
import app.comment2.isPrimaryComment
import app.state.ErrorType
import analytics2.hide
import analytics2.show
import analytics2.showToast
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.comment.liked.CommentUserLikedListBottomSheet
import ui.loadstate.FooterLoadStateAdapter
import ui.novelcommon.more.MoreOptionType
import report.block.ReportBlockBottomSheet
import report.block.ReportType
import app.signin.LoginActivityContract
import app.ui.DeeplinkParser
import app.ui.ThemeStyler

/**
 * Serves as the row-action handler passed to CommentListAdapter and as the click listener for the
 * more-option dialog, so both kinds of input end up in the same private helpers.
 */
class CommentListFragment : CommentListFragmentBase(), CommentListActionHandler, MoreOptionCommentListDialogFragment.MoreOptionClickListener {


    /**
     * Assigned in onCreateView before initInstances runs; any earlier access throws.
     */
    private lateinit var binding: FragmentCommentListBinding
    /**
     * Activity-scoped, so this is the same instance the host activity and other fragments of that
     * activity get; the event LiveData observed below arrives through it.
     */
    private val commentViewModel by activityViewModels<CommentViewModel>()
    /**
     * Fragment-scoped; holds the comment type, comment state, remembered page position and the
     * paging source for this list.
     */
    private val commentListViewModel by viewModels<CommentListViewModel>()
    /**
     * Activity-scoped, so the values openMoreOptionComment writes live at the activity level where
     * the more-option dialog of the same activity can read them.
     */
    private val moreOptionViewModel by activityViewModels<MoreOptionCommentListViewModel>()
    private val reportBlockViewModel by viewModels<ReportBlockViewModel>()
    private lateinit var adapter: CommentListAdapter
    /**
     * Assigned only inside showReportDialog, right before it is shown.
     */
    private lateinit var reportDialog: ReportBlockBottomSheet
    private lateinit var moreOptionDialog: MoreOptionCommentListDialogFragment
    /**
     * Holds the coroutine that currently feeds the adapter, so a new load or the writer-closed
     * event can cancel it.
     */
    private var commentJob: Job? = null

    /**
     * Registered as a property initializer because result callers must be registered before the
     * fragment is created; the callback ignores the login result and always reloads and retries
     * the auto-like.
     */
    private val loginLauncher =
        registerForActivityResult(LoginActivityContract()) {
            // runAutoLikeCommentAction
            reloadAndAutoLike()
        }

    private fun hideComment2(comment: Comment) {
        reportBlockViewModel.hideComment(comment)
    }

    /**
     * Runs after every load-state update, so when comments are not meant to be shown it overrides
     * the loading visibility that was just set from the refresh state.
     */
    internal fun hideCommentLoading() {
        if (!commentViewModel.getShowComment()) {
            binding.commentLoadingStateViewComponent.hide()
        }
    }

    /**
     * If a primary comment is removed while the list is focused on one comment (commentId set) and
     * the screen is not in reply-only mode, it navigates up and stops. In every other case,
     * reply-only mode finishes the activity with RESULT_OK. Otherwise nothing happens here,
     * because the caller has already updated the row.
     */
    private fun handleCommentRemoval(comment: Comment) {
        if (comment.isPrimaryComment) {
            commentListViewModel.getCommentState()?.run {
                if (commentId != null) {
                    if (!commentViewModel.isReplySubCommentOnly) {
                        commentViewModel.navigateUp()
                        return
                    }
                }
            }
        }
        if (commentViewModel.isReplySubCommentOnly) {
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        }
    }

    /**
     * Builds the link by passing the novel, comment and chapter ids to toCommentLink on a fixed
     * base string, puts it on the clipboard as plain text and confirms with a short toast.
     */
    private fun copyCommentLink(novelId: Int, commentId: Int, chapterId: Int) {
        val clipboard =
            requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText(
            "text",
            "https://writer.example/app/writer/comment.php".toCommentLink(novelId, commentId, chapterId)
        )
        clipboard.setPrimaryClip(clip)
        Toast.makeText(
            requireContext(),
            requireContext().getString(R.string.copy_link_success),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * The anonymous wording is chosen when showBanDialog is called with CommentMode.GUEST; members
     * get the seven-day wording. getBanTitle below makes the same split.
     */
    private fun getBanDescription(isAnonymous: Boolean) = if (isAnonymous) {
        requireContext().getString(R.string.ban_this_anonymous_for_three_description)
    } else {
        requireContext().getString(R.string.ban_this_user_for_seven_days_description)
    }

    private fun getBanTitle(isAnonymous: Boolean) = if (isAnonymous) {
        requireContext().getString(R.string.ban_this_anonymous_for_three_hours)
    } else {
        requireContext().getString(R.string.ban_this_user_for_seven_days)
    }

    internal fun onRetryClick() {
    }

    /**
     * Reloads the activity-level data with its flag set to true, then lets the list view model run
     * the like action that was pending when sign-in was required.
     */
    private fun reloadAndAutoLike() {
        commentViewModel.loadData(true)
        commentListViewModel.runAutoLikeCommentAction()
    }

    private fun setupSwipeRefresh() {
        requireContext().also { context ->
            ThemeStyler.setSwipeLayoutGlobalStyle(context, binding.swipeRefreshLayout)

        }

        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }


    }

    /**
     * Passes position 1 so a refresh starts from the first page instead of the page remembered in
     * positionPage.
     */
    private fun onSwipeRefresh() {
        commentViewModel.loadData(true)
        loadData2(position = 1) // fresh data
    }

    /**
     * By default it resumes from positionPage, which openSubComment sets from the tapped item. It
     * also refreshes the chapter's comment total. Cancelling the old job first keeps a single
     * collector submitting to the adapter. Launching in the view lifecycle scope stops collection
     * when the view is destroyed. Each emission ends the refresh spinner.
     */
    private fun loadData2(position: Int = commentListViewModel.positionPage) {
        commentViewModel.getCommentTotalByChapterId()
        // prevent twice loading
        commentJob?.cancel()
        commentJob = viewLifecycleOwner.lifecycleScope.launch {
            commentListViewModel.getCommentList(position).collectLatest {
                binding.swipeRefreshLayout.isRefreshing = false
                adapter.submitData(it)
            }
        }
    }


    /**
     * Turns the owner's username into a deeplink and opens it with ACTION_VIEW; startActivity
     * throws ActivityNotFoundException if nothing can handle the URI.
     */
    private fun openContactLink(novelOwnerUsername: String?) {
        val deeplink = DeeplinkParser.getLinkSecretMessage(novelOwnerUsername)
        val uri: Uri = Uri.parse(deeplink)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        startActivity(intent)

    }


    /**
     * Receives savedInstanceState, or the arguments on first creation. The stored type string is
     * used only when it is non-empty; otherwise the view model keeps its current type. For
     * example, newInstance("x") leads to "x".asCommentType(). The comment state is copied from the
     * activity view model only when the list view model has none, so a retained view model keeps
     * its own.
     */
    private fun restoreCommentType(savedInstanceState: Bundle?) {
        commentListViewModel.setCommentType(
            if (savedInstanceState != null && savedInstanceState.getString("BUNDLE_COMMENT_TYPE")
                    ?.isNotEmpty() == true
            ) {
                savedInstanceState.getString("BUNDLE_COMMENT_TYPE").asCommentType()
            } else commentListViewModel.getCommentType())
        // hack: set state from commentViewModel to access commentId
        if (commentListViewModel.getCommentState() == null) {
            commentListViewModel.setCommentState(commentViewModel.commentState)
        }
    }


    /**
     * Shows the liked-users sheet through a back-stack transaction on the parent fragment manager,
     * so Back dismisses the sheet before anything else.
     */
    private fun showLikedUsers(novelId: Int, chapterId: Int, commentId: Int, subCommentId: Int) {
        CommentUserLikedListBottomSheet.Builder()
            .setNovelId(novelId)
            .setChapterId(chapterId)
            .setCommentId(commentId)
            .setSubCommentId(subCommentId)
            .build().also {
                val ft: FragmentTransaction = parentFragmentManager.beginTransaction()
                ft.addToBackStack("comment_user_like_bottom_sheet_dialog")
                it.setStyle(
                    DialogFragment.STYLE_NORMAL,
                    R.style.BottomSheetDialogTheme_rounded_corner
                )
                it.show(ft, "comment_user_like_bottom_sheet_dialog")
            }

    }

    /**
     * The dialog cannot be cancelled by tapping outside it, and only OK issues the ban. The
     * resulting message comes back through getEventBanCommentUserLiveData, which is observed in
     * observeViewModels.
     */
    private fun showBanDialog(
        novelId: Int,
        commentUserId: Int,
        ip: String,
        mode: CommentMode
    ) {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(getBanTitle(mode == CommentMode.GUEST))
            .setMessage(getBanDescription(mode == CommentMode.GUEST))
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                commentViewModel.banCommentUser(
                    novelId = novelId,
                    commentUserId = commentUserId,
                    ip = ip,
                    mode = mode
                )
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }



    /**
     * Deletion happens only on the positive button; the outcome arrives through
     * getEventDeleteCommentLiveData.
     */
    private fun showDeleteDialog(comment: Comment) {
        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(requireContext().getString(R.string.delete_comment))
            .setMessage(requireContext().getString(R.string.delete_comment_description))
            .setPositiveButton(getString(R.string.delete)) { _, _ ->
                commentViewModel.deleteComment(comment.novelId, comment.commentId, comment)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Reuses the error view as a not-found state with its button hidden. The load-state collector
     * calls this after stateError, so for an empty NotLoading result this state is the one left
     * showing.
     */
    private fun showEmptyState(isVisible: Boolean) {
        if (isVisible) {
            binding.componentErrorStateView.run {

                setUpCustomState(
                    ErrorType.ITEM_NOT_FOUND,
                    R.drawable.ic_novel_not_found,
                    getString(R.string.comment_not_found_title),
                    getString(R.string.comment_not_found_description)
                )
                hideStateButton()
            }

            binding.componentErrorStateView.show()
        } else {
            binding.componentErrorStateView.hide()
        }
    }

    /**
     * The builder lambda stores the built sheet in reportDialog, which is then shown on the parent
     * fragment manager's back stack.
     */
    private fun showReportDialog(commentItem: Comment) {

        ReportBlockBottomSheet.Builder()
            .setReportType(ReportType.REPORT_COMMENT)
            .also {
                val novelId = commentItem.novelId
                val chapterId = commentItem.chapterId
                val commentId = commentItem.commentId
                reportDialog = it.setCommentItem(
                    ReportCommentItemDao(
                        commentId,
                        novelId,
                        chapterId
                    )
                ).build()
            }

        val ft: FragmentTransaction = parentFragmentManager.beginTransaction()
        ft.addToBackStack("report_comment_dialog")
        reportDialog.show(ft, "report_comment_dialog")
    }

    /**
     * The message text comes from the view model event; the positive button opens the owner
     * contact deeplink.
     */
    private fun showWriterContactDialog(message: String?, novelOwnerUsername: String?) {


        MaterialAlertDialogBuilder(requireContext())
            .setCancelable(false)
            .setTitle(requireContext().getString(R.string.ban_post_comment))
            .setMessage(message)
            .setPositiveButton(getString(R.string.contact_novel_owner)) { _, _ ->
                openContactLink(novelOwnerUsername)
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * isFullMessage is true only when the list is focused on a single comment, meaning the state
     * has a commentId.
     */
    private fun initAdapter() {
        adapter = CommentListAdapter(
            commentListActionHandler = this,
            commentType = commentListViewModel.getCommentType(),
            isFullMessage = commentListViewModel.getCommentState()?.commentId != null
        )
        binding.recyclerView.itemAnimator = null

        // The header and footer load-state adapters both retry the failed page load through the
        // paging adapter.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )

        // Assumes the RecyclerView uses a LinearLayoutManager, because the cast throws otherwise.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                // The return-to-top control is shown only while scrolling upward past the first 20
                // items. Scrolling up at item 25 shows it, while scrolling up at item 15, or any
                // downward scroll, hides it.
                if (dy < 0 && firstVisibleItemPosition > 20) {
                    commentViewModel.showReturnToTop(true)
                } else {
                    commentViewModel.showReturnToTop(false)
                }
            }
        })

        // Only the source refresh state is used. The list is visible only when NotLoading, the
        // loading view only when Loading, and the error view gets the Error flag. The empty state
        // covers NotLoading with zero items, and hideCommentLoading runs last.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadState ->
                val refresh = loadState.source.refresh
                binding.recyclerView.isVisible = refresh is LoadState.NotLoading
                binding.commentLoadingStateViewComponent.isVisible = refresh is LoadState.Loading
                binding.componentErrorStateView.stateError(refresh is LoadState.Error, refresh) {
                    onRetryClick()
                }
                showEmptyState(refresh is LoadState.NotLoading && adapter.itemCount == 0)
                hideCommentLoading()
            }
        }

    }

    /**
     * The order matters: the adapter must exist before the observers and loadData2 touch it.
     */
    private fun initInstances() {


        setupSwipeRefresh()
        initAdapter()
        observeViewModels()
        observeHideComment()
        loadData2()
    }

    private fun observeViewModels() {
        commentViewModel.run {


            // After a successful send the list reloads from page 1, but it scrolls to the top only
            // when it is not focused on one comment.
            getEventSendCommentSuccess().observe(viewLifecycleOwner) {
                loadData2(1)
                if (commentState?.commentId == null) {
                    binding.recyclerView.scrollToPosition(0)
                }
                requireActivity().setResult(Activity.RESULT_OK)
            }

            getEventShowWriterContactLiveData().observe(viewLifecycleOwner) { writerContactMessage ->
                showWriterContactDialog(
                    writerContactMessage,
                    commentListViewModel.getCommentState()?.novelOwnerUsername
                )
            }

            // The comment total is refreshed whatever the result. On success the deleted row is
            // updated in place, and handleCommentRemoval may then leave the screen.
            getEventDeleteCommentLiveData().observe(viewLifecycleOwner) { (isDeleted, commentItem) ->
                commentViewModel.getCommentTotalByChapterId()
                if (isDeleted) {
                    requireContext().showToast(getString(R.string.delete_comment_success))
                    requireActivity().setResult(Activity.RESULT_OK)
                    commentItem?.also {
                        adapter.updateItem(it)
                        handleCommentRemoval(it)
                    }
                }
            }

            // The isAdded check skips events that arrive while the fragment is detached. With no
            // edited comment in the event, the whole list reloads from the remembered page
            // instead.
            getEventEditCommentLiveData().observe(viewLifecycleOwner) { (isEdited, comment) ->
                if (isEdited && isAdded) {
                    comment?.run { adapter.updateItem(this) }
                        ?: loadData2() // fallback
                    requireActivity().setResult(Activity.RESULT_OK)
                }
            }
        }
        commentListViewModel.run {

            eventUpdateLikeCommentLiveData.observe(viewLifecycleOwner) {
                adapter.updateItem(it)
            }

            // Triggered when a like needs sign-in; the launcher callback then reloads and retries
            // the like.
            eventRequireSignInLiveData.observe(viewLifecycleOwner) {
                loginLauncher.launch(0)
            }

            eventShowToastLiveData.observe(viewLifecycleOwner) {
                requireContext().showToast(it)
            }

            // This observer sits inside the commentListViewModel block but listens to
            // commentViewModel; both use the same view lifecycle.
            commentViewModel.getEventBanCommentUserLiveData().observe(viewLifecycleOwner) {
                requireContext().showToast(it)
            }

            // An edit requested from the list is forwarded to the activity-level view model, which
            // owns the editor.
            eventTriggerEditCommentLiveData.observe(viewLifecycleOwner) {
                commentViewModel.setEditComment(it)
            }

        }

        commentViewModel.run {

            getEventReturnToTopPage().observe(viewLifecycleOwner) {
                binding.recyclerView.scrollToPosition(0)
            }

            getEventCommentListClearState().observe(viewLifecycleOwner) {
                commentListViewModel.clearCommentId()
            }

            // Switches the adapter's reply controls on or off according to the activity's current
            // setting.
            getEventShowReplyCommentLiveData().observe(viewLifecycleOwner) {
                adapter.replyCommentVisible = it

            }


            // When the writer has closed comments, every list-related view is hidden and the
            // closed notice is shown. Cancelling the job stops further pages from reaching the
            // hidden adapter.
            getEventWriterClosedCommentListLiveData().observe(viewLifecycleOwner) {
                binding.run {
                    commentLoadingStateViewComponent.hide()
                    componentErrorStateView.hide()
                    swipeRefreshLayout.hide()
                    componentWriterClosedCommentList.root.show()
                }

                commentJob?.cancel()
            }

        }


    }

    /**
     * The event pair's first value marks success; on failure only the second value's message is
     * shown as a toast.
     */
    private fun observeHideComment() {
        reportBlockViewModel.eventHideCommentLiveData.observe(viewLifecycleOwner) {
             if (it.first && isAdded) {
                val comment = it.second.comment
                adapter.updateItem(comment)
                requireActivity().setResult(Activity.RESULT_OK)
                // handle root comment
                handleCommentRemoval(comment)
            } else {
                requireContext().showToast(it.second.message)
            }
        }
    }

    /**
     * Updates the row before sending the request; the server result later arrives through
     * eventUpdateLikeCommentLiveData and updates the row again.
     */
    override fun likeCommentAction(commentItem: Comment) {
        adapter.updateItem(commentItem)
        commentListViewModel.likeCommentAction(commentItem = commentItem)
    }

    /**
     * On first creation savedInstanceState is null, so the type comes from the newInstance
     * arguments.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreCommentType(savedInstanceState ?: arguments)
    }

    /**
     * initInstances runs on every view creation, so a recreated view gets a new adapter, new
     * observers and a fresh load.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommentListBinding.inflate(inflater, container, false)
        initInstances()
        return binding.root
    }

    /**
     * A null comment is ignored. For an edit, the comment is focused without starting a reply and
     * then handed to the editor. Types not listed here do nothing.
     */
    override fun onItemMoreOptionCommentClickListener(
        type: MoreOptionType,
        commentItem: Comment?
    ) {
        commentItem?.let {
            when (type) {
                MoreOptionType.COPY_LINK -> copyCommentLink(
                    commentItem.novelId,
                    commentItem.commentId,
                    commentItem.chapterId
                )

                MoreOptionType.REPORT_COMMENT -> showReportDialog(commentItem)
                MoreOptionType.HIDDEN_COMMENT -> hideComment2(commentItem)
                MoreOptionType.BAN_USER -> showBanDialog(
                    novelId = commentItem.novelId,
                    mode = CommentMode.MEMBER,
                    commentUserId = commentItem.commentUserId,
                    ip = commentItem.ip
                )

                MoreOptionType.BAN_ANONYMOUS -> showBanDialog(
                    novelId = commentItem.novelId,
                    mode = CommentMode.GUEST,
                    commentUserId = commentItem.commentUserId,
                    ip = commentItem.ip
                )

                MoreOptionType.EDIT_COMMENT -> {
                    openSubComment(commentItem, false)
                    commentViewModel.setEditComment(commentItem)
                }

                MoreOptionType.DELETE_COMMENT -> showDeleteDialog(commentItem)

                else -> {
                    // do nothing
                }
            }

        }
    }

    override fun openLikedUserCommentDialog(commentItem: Comment) {
        showLikedUsers(
            commentItem.novelId,
            commentItem.chapterId,
            commentItem.commentId,
            commentItem.subCommentId
        )
    }

    /**
     * The shared view model is filled before the dialog is built, so the dialog sees this comment
     * and the current reply visibility. The dialog is shown on the child fragment manager's back
     * stack.
     */
    override fun openMoreOptionComment(commentItem: Comment) {
        moreOptionViewModel.commentItem = commentItem
        moreOptionViewModel.isReplyCommentVisible = commentViewModel.isPostCommentVisible
        moreOptionDialog = MoreOptionCommentListDialogFragment.Builder().build()
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        ft.addToBackStack("more_option_comment_dialog")
        moreOptionDialog.show(ft, "more_option_comment_dialog")
    }

    /**
     * Opens the writer's novel list for the tapped user, passing the id under a fixed extra key.
     */
    override fun openProfile(userId: Int) {
        val intent = Intent(
            requireContext(),
            WriterNovelListActivity::class.java
        ).apply {
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        }
        startActivity(intent)
    }

    /**
     * If the activity is already focused on a comment, the tap becomes a reply to that item.
     * Otherwise the item's page is remembered for later default loads, the item becomes the
     * focused comment, and a reply starts only when isReply is true.
     */
    override fun openSubComment(commentItem: Comment,isReply:Boolean) {
        val freezeComment = commentViewModel.commentState?.commentId
        if (freezeComment != null) {
            commentViewModel.replyComment(commentItem)
        } else {
            commentListViewModel.positionPage = commentItem.positionPageItemView
            commentViewModel.setCommentId(commentItem.commentId)
            if (isReply){
                commentViewModel.replyComment(commentItem)
            }
        }

    }

    /**
     * Hide and unhide both go through the report view model; the hide result is handled in
     * observeHideComment.
     */
    override fun unHideComment(commentItem: Comment) {
        reportBlockViewModel.unHideComment(commentItem)
    }

    /**
     * Mirrors likeCommentAction: the row is updated first, then the request is sent.
     */
    override fun unlikeCommentAction(commentItem: Comment) {
        adapter.updateItem(commentItem)
        commentListViewModel.unlikeCommentAction(commentItem = commentItem)
    }


    companion object {

        /**
         * Stores the type under the same key restoreCommentType reads, so a new fragment picks it
         * up in onCreate.
         */
        fun newInstance(type: String): CommentListFragment {
            val args = bundleOf("BUNDLE_COMMENT_TYPE" to type)
            return CommentListFragment().apply {
                arguments = args
            }
        }
    }
}

/*
 * Shows a dialog that lists the actions allowed on one comment and reports the chosen action to
 * the host. The comment and a reply-visibility flag come from an activity-scoped
 * MoreOptionCommentListViewModel, so the caller must set them before the view is created. When the
 * view is created, the option list is built from the comment's flags and the login state, then
 * handed to MoreOptionAdapter with this fragment as its click listener. A click comes back through
 * onItemClickListener and is forwarded with the comment to the parent fragment, or to the activity
 * if there is no parent. The dialog then closes.
 */
package com.ixvotix.apps.ui.comment.moreoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import app.comment2.isPrimaryComment
import app.session.UserManager
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.databinding.LayoutMoreOptionCommentDialogBinding
import ui.novelcommon.more.MoreOptionAdapter
import ui.novelcommon.more.MoreOptionItem
import ui.novelcommon.more.MoreOptionType
import timber.log.Timber

class MoreOptionCommentListDialogFragment  : MoreOptionCommentListDialogFragmentBase() , ui.novelcommon.more.MoreOptionClickListener  {

    /**
     * Delegates to newInstance, so a built dialog gets the same empty arguments Bundle.
     */
    class Builder {
        fun build(): MoreOptionCommentListDialogFragment = MoreOptionCommentListDialogFragment.newInstance()
    }

    /**
     * Callback the host implements, looked up on the parent fragment or the activity. It is
     * separate from the adapter listener this class implements, and it also receives the comment,
     * which may be null.
     */
    interface MoreOptionClickListener {
        fun onItemMoreOptionCommentClickListener(type: MoreOptionType, commentItem: Comment?)
    }

    /**
     * Scoped to the activity, so it holds whatever comment the caller stored there before showing
     * the dialog.
     */
    private val viewModel by activityViewModels<MoreOptionCommentListViewModel>()
    private lateinit var binding : LayoutMoreOptionCommentDialogBinding

    private fun initInstances(){
        // Options are appended in the order of the checks below. A null comment leaves the list
        // empty, so only the close view does anything.
        val items = arrayListOf<MoreOptionItem>()

        viewModel.commentItem?.let { commentItem ->

            if (commentItem.isPrimaryComment) {
                items.add(
                    MoreOptionItem().apply {
                        this.moreItem = MoreOptionType.COPY_LINK
                        this.titleItem = getString(R.string.copy_link)
                    }
                )
            }

            // Edit, hide, report and ban need a logged-in user; copy link and delete do not.
            if (UserManager.getInstance().isLogin) {
                // Editing also needs the caller to have set isReplyCommentVisible, which is false
                // by default.
                if (commentItem.isCommentOwner && viewModel.isReplyCommentVisible) {
                    items.add(
                        MoreOptionItem().apply {
                            this.moreItem = MoreOptionType.EDIT_COMMENT
                            this.titleItem = getString(R.string.edit)
                        }
                    )
                }

                if (!commentItem.isCommentOwner && commentItem.isPrimaryComment) {
                    items.add(
                        MoreOptionItem().apply {
                            this.moreItem = MoreOptionType.HIDDEN_COMMENT
                            this.titleItem = getString(R.string.hidden_comment)
                        }
                    )
                }

                if (!commentItem.isCrew && !commentItem.isCommentOwner && commentItem.isPrimaryComment) {
                    items.add(
                        MoreOptionItem().apply {
                            this.moreItem = MoreOptionType.REPORT_COMMENT
                            this.titleItem = getString(R.string.report_comment)
                        }
                    )
                }

                // Example: a logged-in novel owner viewing someone else's primary comment that has
                // commentUserId 0 and is not crew gets copy link, hide, report and ban anonymous,
                // plus delete if canDelete is set.
                if (commentItem.isNovelOwner && !commentItem.isCommentOwner) {
                    items.add(
                        MoreOptionItem().apply {
                            // A commentUserId of 0 picks the anonymous ban with its three-hour
                            // label; any other id picks the seven-day user ban.
                            if (commentItem.commentUserId == 0) {
                                this.moreItem = MoreOptionType.BAN_ANONYMOUS
                                this.titleItem = getString(R.string.ban_this_anonymous_for_three_hours)
                            } else {
                                this.moreItem = MoreOptionType.BAN_USER
                                this.titleItem = getString(R.string.ban_this_user_for_seven_days)
                            }
                        }
                    )
                }

            }

            // Show "Delete Comment" based on canDelete
            if (commentItem.canDelete) {
                items.add(
                    MoreOptionItem().apply {
                        this.moreItem = MoreOptionType.DELETE_COMMENT
                        this.titleItem = getString(R.string.delete_comment)
                    }
                )
            }
        }

        // This fragment is the adapter's click listener, so taps arrive in onItemClickListener.
        val adapter = MoreOptionAdapter(this)
        with(binding) {
            recyclerView.adapter = adapter
            adapter.listItem = items
            viewClosePaging.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Returns null when the host does not implement the callback, because the failed cast is
     * logged instead of thrown. The activity cast is to a nullable type, so a fragment with no
     * activity also yields null.
     */
    private fun getListener() : MoreOptionCommentListDialogFragment.MoreOptionClickListener?{
        val fragment = parentFragment
        var listener: MoreOptionCommentListDialogFragment.MoreOptionClickListener? = null
        try {
            listener = if (fragment != null) {
                fragment as MoreOptionCommentListDialogFragment.MoreOptionClickListener
            } else {
                activity as MoreOptionCommentListDialogFragment.MoreOptionClickListener?
            }
        } catch (e: ClassCastException) {
            Timber.e(e)
        }

        return listener
    }

    companion object {
        fun newInstance() = MoreOptionCommentListDialogFragment().apply {
            // The arguments Bundle is empty; all input comes through the shared view model.
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The list is filled here, so the view model must already hold the comment; changes made
        // after this are not shown.
        binding = LayoutMoreOptionCommentDialogBinding.inflate(layoutInflater)
        initInstances()
        return binding.root
    }

    /**
     * Forwards the chosen type with the current comment, then closes. If there is no host
     * listener, the click only closes the dialog.
     */
    override fun onItemClickListener(type: MoreOptionType) {
       getListener()?.onItemMoreOptionCommentClickListener(type, viewModel.commentItem)
        dismiss()
    }

    /**
     * Adds the dialog with a plain transaction. Any exception from it, such as committing after
     * state is saved, is logged and the dialog is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commit()
        } catch (e: Exception) {
            Timber.e(e)
        }
    }
}

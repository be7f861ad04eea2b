/*
 * Collects typed references to the views of the item_main_comment layout: buttons, text views,
 * icons, a profile thumbnail, a comment-box state view and constraint helpers. The inflate
 * overloads inflate the layout and hand its root to bind, which searches for each required child
 * by id in a fixed order. bind stops at the first missing child and throws an exception naming it.
 * The root ConstraintLayout is not looked up but cast, and it serves as both getRoot and
 * contentLayout, so those two always refer to the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.ComponentProfileThumbnailWithPosition;
import com.ixvotix.apps.ui.comment.maincomment.ComponentCommentBoxState;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainCommentBinding implements ViewBinding {

    /**
     * Found by barrierLikeCommentSection. It is a constraint helper that positions other views
     * from the edge of the views it references and draws nothing itself.
     */
    @NonNull
    public final Barrier likeCommentBarrier;

    /**
     * Found by btnLike; field names here differ from the layout ids, so the id is the link to the
     * layout.
     */
    @NonNull
    public final MaterialButton likeButton;

    /**
     * Found by layoutComment. It is a nested ConstraintLayout distinct from the root, unlike
     * contentLayout.
     */
    @NonNull
    public final ConstraintLayout commentLayout;

    /**
     * Found by tvComment.
     */
    @NonNull
    public final AppCompatTextView commentText;

    /**
     * Found by tvCommentIndex.
     */
    @NonNull
    public final AppCompatTextView commentIndexText;

    /**
     * Found by viewLineBottom and kept as a plain View, so only View methods are available without
     * a cast.
     */
    @NonNull
    public final View bottomLineView;

    /**
     * Found by viewHideComment. The cast in bind fails if the layout declares another view type
     * under that id.
     */
    @NonNull
    public final ComponentCommentBoxState hideCommentView;

    /**
     * Not looked up by id: bind passes the root here, so it is the same object as getRoot().
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    /**
     * Found by ivMoreOption.
     */
    @NonNull
    public final AppCompatImageView moreOptionIcon;

    /**
     * Found by ivUserComment, although it is typed as ComponentProfileThumbnailWithPosition rather
     * than as an image view.
     */
    @NonNull
    public final ComponentProfileThumbnailWithPosition userThumbnail;

    /**
     * Found by tvFromChapter.
     */
    @NonNull
    public final AppCompatTextView fromChapterText;

    /**
     * Found by btnReply.
     */
    @NonNull
    public final MaterialButton replyButton;

    /**
     * Found by tvBadgePopular. It is a MaterialTextView, while the other text fields are
     * AppCompatTextView.
     */
    @NonNull
    public final MaterialTextView popularBadgeText;

    /**
     * Found by ivStickerComment.
     */
    @NonNull
    public final AppCompatImageView stickerCommentIcon;

    /**
     * Found by tvTime.
     */
    @NonNull
    public final AppCompatTextView timeText;

    /**
     * Found by tvTitleUsername.
     */
    @NonNull
    public final AppCompatTextView titleUsernameText;

    /**
     * Found by flow. This Flow helper arranges the views it references rather than drawing
     * content.
     */
    @NonNull
    public final Flow flowHelper;

    /**
     * Found by btnSeeLikedUser.
     */
    @NonNull
    public final MaterialButton seeLikedUserButton;

    /**
     * Typed as a plain View although named as a button. bind does not cast it, so the layout may
     * declare any view type under btnReadMore.
     */
    @NonNull
    public final View readMoreButton;

    /**
     * Same object as contentLayout; this is what getRoot returns.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by guidelineEnd. It is an invisible anchor that other views constrain against.
     */
    @NonNull
    public final Guideline endGuideline;

    /**
     * The parameter order differs from the field declaration order, and bind passes its arguments
     * in this order, so the two must change together.
     */
    private ItemMainCommentBinding(@NonNull ConstraintLayout rootLayout, @NonNull Barrier likeCommentBarrier, @NonNull MaterialButton likeButton, @NonNull View readMoreButton, @NonNull MaterialButton replyButton, @NonNull MaterialButton seeLikedUserButton, @NonNull Flow flowHelper, @NonNull Guideline endGuideline, @NonNull AppCompatImageView moreOptionIcon, @NonNull AppCompatImageView stickerCommentIcon, @NonNull ComponentProfileThumbnailWithPosition userThumbnail, @NonNull ConstraintLayout commentLayout, @NonNull ConstraintLayout contentLayout, @NonNull MaterialTextView popularBadgeText, @NonNull AppCompatTextView commentText, @NonNull AppCompatTextView commentIndexText, @NonNull AppCompatTextView fromChapterText, @NonNull AppCompatTextView timeText, @NonNull AppCompatTextView titleUsernameText, @NonNull ComponentCommentBoxState hideCommentView, @NonNull View bottomLineView) {
        this.rootLayout = rootLayout;
        this.likeCommentBarrier = likeCommentBarrier;
        this.likeButton = likeButton;
        this.readMoreButton = readMoreButton;
        this.replyButton = replyButton;
        this.seeLikedUserButton = seeLikedUserButton;
        this.flowHelper = flowHelper;
        this.endGuideline = endGuideline;
        this.moreOptionIcon = moreOptionIcon;
        this.stickerCommentIcon = stickerCommentIcon;
        this.userThumbnail = userThumbnail;
        this.commentLayout = commentLayout;
        this.contentLayout = contentLayout;
        this.popularBadgeText = popularBadgeText;
        this.commentText = commentText;
        this.commentIndexText = commentIndexText;
        this.fromChapterText = fromChapterText;
        this.timeText = timeText;
        this.titleUsernameText = titleUsernameText;
        this.hideCommentView = hideCommentView;
        this.bottomLineView = bottomLineView;
    }

    @NonNull
    public static ItemMainCommentBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when one returns null the message after the
        // nesting names that view. For example, if btnReply is absent, id already holds
        // R.id.btnReply even though the earlier lookups succeeded.
        int id = R.id.barrierLikeCommentSection;
        // findChildViewById searches the children of rootView and returns null when none has the
        // requested id.
        Barrier likeCommentBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrierLikeCommentSection);
        if (likeCommentBarrier != null) {
            id = R.id.btnLike;
            MaterialButton likeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnLike);
            if (likeButton != null) {
                id = R.id.btnReadMore;
                // Not cast, matching the plain View type of readMoreButton.
                View readMoreButton = ViewBindings.findChildViewById(rootView, R.id.btnReadMore);
                if (readMoreButton != null) {
                    id = R.id.btnReply;
                    MaterialButton replyButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnReply);
                    if (replyButton != null) {
                        id = R.id.btnSeeLikedUser;
                        MaterialButton seeLikedUserButton = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.btnSeeLikedUser);
                        if (seeLikedUserButton != null) {
                            id = R.id.flow;
                            Flow flowHelper = (Flow) ViewBindings.findChildViewById(rootView, R.id.flow);
                            if (flowHelper != null) {
                                id = R.id.guidelineEnd;
                                Guideline endGuideline = (Guideline) ViewBindings.findChildViewById(rootView, R.id.guidelineEnd);
                                if (endGuideline != null) {
                                    id = R.id.ivMoreOption;
                                    AppCompatImageView moreOptionIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivMoreOption);
                                    if (moreOptionIcon != null) {
                                        id = R.id.ivStickerComment;
                                        AppCompatImageView stickerCommentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ivStickerComment);
                                        if (stickerCommentIcon != null) {
                                            id = R.id.ivUserComment;
                                            ComponentProfileThumbnailWithPosition userThumbnail = (ComponentProfileThumbnailWithPosition) ViewBindings.findChildViewById(rootView, R.id.ivUserComment);
                                            if (userThumbnail != null) {
                                                id = R.id.layoutComment;
                                                ConstraintLayout commentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutComment);
                                                if (commentLayout != null) {
                                                    // The root is cast only after the earlier lookups
                                                    // succeed, so a root of the wrong type fails with
                                                    // ClassCastException here rather than at the start
                                                    // of bind.
                                                    ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                                                    id = R.id.tvBadgePopular;
                                                    MaterialTextView popularBadgeText = (MaterialTextView) ViewBindings.findChildViewById(rootView, R.id.tvBadgePopular);
                                                    if (popularBadgeText != null) {
                                                        id = R.id.tvComment;
                                                        AppCompatTextView commentText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvComment);
                                                        if (commentText != null) {
                                                            id = R.id.tvCommentIndex;
                                                            AppCompatTextView commentIndexText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvCommentIndex);
                                                            if (commentIndexText != null) {
                                                                id = R.id.tvFromChapter;
                                                                AppCompatTextView fromChapterText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvFromChapter);
                                                                if (fromChapterText != null) {
                                                                    id = R.id.tvTime;
                                                                    AppCompatTextView timeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTime);
                                                                    if (timeText != null) {
                                                                        id = R.id.tvTitleUsername;
                                                                        AppCompatTextView titleUsernameText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.tvTitleUsername);
                                                                        if (titleUsernameText != null) {
                                                                            id = R.id.viewHideComment;
                                                                            ComponentCommentBoxState hideCommentView = (ComponentCommentBoxState) ViewBindings.findChildViewById(rootView, R.id.viewHideComment);
                                                                            if (hideCommentView != null) {
                                                                                id = R.id.viewLineBottom;
                                                                                View bottomLineView = ViewBindings.findChildViewById(rootView, R.id.viewLineBottom);
                                                                                if (bottomLineView != null) {
                                                                                    // rootView2 fills two parameters, rootLayout and
                                                                                    // contentLayout, which is why there is no lookup for
                                                                                    // the content layout.
                                                                                    return new ItemMainCommentBinding(rootView2, likeCommentBarrier, likeButton, readMoreButton, replyButton, seeLikedUserButton, flowHelper, endGuideline, moreOptionIcon, stickerCommentIcon, userThumbnail, commentLayout, rootView2, popularBadgeText, commentText, commentIndexText, fromChapterText, timeText, titleUsernameText, hideCommentView, bottomLineView);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the recorded id into its
        // full package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMainCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMainCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the inflater build layout params from parent.
        // Attaching then happens through addView, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_main_comment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }
}

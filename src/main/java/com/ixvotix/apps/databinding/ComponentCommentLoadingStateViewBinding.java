/*
 * Binds a comment loading-state layout with a ConstraintLayout root and exposes twelve of its
 * children as typed fields: a barrier, three circular images, two groups, three guidelines and
 * three plain views. The inflate overloads load the layout resource and delegate to bind. bind
 * looks up each child by id, casting it to its widget type, and hands them all to the private
 * constructor. It throws a NullPointerException naming the first id whose lookup returns null, and
 * getRoot returns the root view given to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentCommentLoadingStateViewBinding implements ViewBinding {
    public final CircleImageView circleImageView;
    public final CircleImageView commentCircleImageView;
    public final View commentDividerView;
    public final Group commentGroup;
    public final Barrier imageUserBarrier;
    public final Guideline leftGuideline;
    public final View mainCommentView;
    public final Guideline rightGuideline;
    public final View subCommentBoxView;
    public final CircleImageView subCommentCircleImageView;
    public final Group subCommentGroup;
    public final Guideline topGuideline;

    /**
     * Parameters are grouped by widget type, not by field order. view maps to subCommentBoxView,
     * view2 to commentDividerView (looked up as R.id.viewComment2), and view3 to mainCommentView
     * (R.id.viewMainComment).
     */
    private ComponentCommentLoadingStateViewBinding(ConstraintLayout constraintLayout, Barrier barrier, CircleImageView circleImageView, CircleImageView circleImageView2, CircleImageView circleImageView3, Group group, Group group2, Guideline guideline, Guideline guideline2, Guideline guideline3, View view, View view2, View view3) {
        this.rootLayout = constraintLayout;
        this.imageUserBarrier = barrier;
        this.circleImageView = circleImageView;
        this.commentCircleImageView = circleImageView2;
        this.subCommentCircleImageView = circleImageView3;
        this.commentGroup = group;
        this.subCommentGroup = group2;
        this.leftGuideline = guideline;
        this.rightGuideline = guideline2;
        this.topGuideline = guideline3;
        this.subCommentBoxView = view;
        this.commentDividerView = view2;
        this.mainCommentView = view3;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    private final ConstraintLayout rootLayout;

    public static ComponentCommentLoadingStateViewBinding bind(View view) {
        // These two are declared before the lookups because they are assigned inside the compound
        // condition further down, where an assignment expression needs a variable that already
        // exists.
        View commentView;
        View mainCommentView;
        // id is reassigned before every lookup, so whichever lookup returns null leaves id
        // pointing at that child for the message thrown at the end.
        int id = R.id.barrierImageUser;
        // The cast applies to the lookup result. A child with this id but a different class raises
        // ClassCastException instead of the missing-view exception.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, id);
        if (barrier != null) {
            id = R.id.circleView;
            CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(view, id);
            if (circleImageView != null) {
                id = R.id.circleViewComment2;
                CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(view, id);
                if (circleImageView2 != null) {
                    id = R.id.circleViewSubComment;
                    CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(view, id);
                    if (circleImageView3 != null) {
                        id = R.id.groupViewComment;
                        Group group = (Group) ViewBindings.findChildViewById(view, id);
                        if (group != null) {
                            id = R.id.groupViewSubComment;
                            Group group2 = (Group) ViewBindings.findChildViewById(view, id);
                            if (group2 != null) {
                                id = R.id.guidelineLeft;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                                if (guideline != null) {
                                    id = R.id.guidelineRight;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, id);
                                    if (guideline2 != null) {
                                        id = R.id.guidelineTop;
                                        Guideline guideline3 = (Guideline) ViewBindings.findChildViewById(view, id);
                                        if (guideline3 != null) {
                                            id = R.id.subCommentBox;
                                            View subCommentBoxView = ViewBindings.findChildViewById(view, id);
                                            // The three plain views are checked in one
                                            // short-circuit condition. Each embedded assignment to
                                            // id runs only if the checks before it passed. For
                                            // example, if subCommentBox is present but
                                            // viewComment2 is missing, id becomes
                                            // R.id.viewComment2, the && stops evaluating,
                                            // viewMainComment is never looked up, and the message
                                            // names viewComment2.
                                            if (subCommentBoxView != null && (commentView = ViewBindings.findChildViewById(view, (id = R.id.viewComment2))) != null && (mainCommentView = ViewBindings.findChildViewById(view, (id = R.id.viewMainComment))) != null) {
                                                return new ComponentCommentLoadingStateViewBinding((ConstraintLayout) view, barrier, circleImageView, circleImageView2, circleImageView3, group, group2, guideline, guideline2, guideline3, subCommentBoxView, commentView, mainCommentView);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ComponentCommentLoadingStateViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ComponentCommentLoadingStateViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates detached and then attaches manually when asked, so bind always receives the
        // inflated root rather than the parent. A null viewGroup is acceptable only when
        // attachToParent is false.
        View inflate = layoutInflater.inflate(R.layout.component_comment_loading_state_view, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}

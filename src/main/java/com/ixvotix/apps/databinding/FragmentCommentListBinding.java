/*
 * Binds the comment list layout: a ConstraintLayout root with a loading state view, an error state
 * view, a swipe refresh layout, a RecyclerView and an included closed-comment view that gets its
 * own nested binding. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up five children in a fixed order and constructs the binding only when all are present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.ComponentCommentLoadingStateView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCommentListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComponentCommentLoadingStateView commentLoadingStateViewComponent;

  public final ComponentAppErrorStateView componentErrorStateView;

  /**
   * A nested binding for the included view with id componentWriterClosedCommentList. Its root view
   * is reached through getRoot.
   */
  public final ItemWriterClosedCommentListBinding componentWriterClosedCommentList;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentCommentListBinding(ConstraintLayout rootView,
      ComponentCommentLoadingStateView commentLoadingStateViewComponent,
      ComponentAppErrorStateView componentErrorStateView,
      ItemWriterClosedCommentListBinding componentWriterClosedCommentList,
      RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commentLoadingStateViewComponent = commentLoadingStateViewComponent;
    this.componentErrorStateView = componentErrorStateView;
    this.componentWriterClosedCommentList = componentWriterClosedCommentList;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCommentListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  public static FragmentCommentListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach the root. addView below attaches it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_comment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCommentListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The first lookup that returns null ends the block with id still set to that id. Only one
      // missing view is reported even when several are absent.
      id = R.id.commentLoadingStateViewComponent;
      ComponentCommentLoadingStateView commentLoadingStateViewComponent =
          (ComponentCommentLoadingStateView) ViewBindings.findChildViewById(rootView, id);
      if (commentLoadingStateViewComponent == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView =
          (ComponentAppErrorStateView) ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentWriterClosedCommentList;
      // Kept as a plain View until the null check passes, so a missing include is reported under
      // its own id before the nested bind is reached.
      View componentWriterClosedCommentList = ViewBindings.findChildViewById(rootView, id);
      if (componentWriterClosedCommentList == null) {
        break missingId;
      }
      ItemWriterClosedCommentListBinding binding_componentWriterClosedCommentList = ItemWriterClosedCommentListBinding.bind(componentWriterClosedCommentList);

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout =
          (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or ClassCastException is thrown.
      return new FragmentCommentListBinding((ConstraintLayout) rootView,
          commentLoadingStateViewComponent, componentErrorStateView,
          binding_componentWriterClosedCommentList, recyclerView, swipeRefreshLayout);
    }
    // For example, a missing swipe refresh layout leaves id at R.id.swipeRefreshLayout, and the
    // message ends in id/swipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the fragment_main_comment layout in typed fields: a RecyclerView, a SwipeRefreshLayout, a
 * loading-state view, an error-state view and a return-to-top control. inflate creates the tree
 * and hands it to bind, which finds the five required views under the ConstraintLayout root and
 * stops at the first missing one. Only then does the private constructor store them.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.ComponentCommentLoadingStateView;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_main_comment.xml`. */
public final class FragmentMainCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /** ViewBound field for commentLoadingStateViewComponent. */
  @NonNull
  public final ComponentCommentLoadingStateView commentLoadingStateView;

  /** ViewBound field for componentErrorStateView. */
  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /** ViewBound field for componentReturnToTopView. */
  @NonNull
  public final ComponentReturnToTopView returnToTopView;

  /** ViewBound field for recyclerView. */
  @NonNull
  public final RecyclerView recyclerView;

  /** ViewBound field for swipeRefreshLayout. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Field names differ from several layout IDs, so bind's lookups are the only place tying each
   * field to its ID. Parameters are positional and must match the order bind passes them.
   */
  private FragmentMainCommentBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentCommentLoadingStateView commentLoadingStateView,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentReturnToTopView returnToTopView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.root = root;
    this.commentLoadingStateView = commentLoadingStateView;
    this.errorStateView = errorStateView;
    this.returnToTopView = returnToTopView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, so callers need no cast.
    return root;
  }

  @NonNull
  public static FragmentMainCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and lets the branch below attach the view; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCommentBinding bind(@NonNull View rootView) {
    String missingId;
    // Find views by IDs from the layout
    ComponentCommentLoadingStateView commentLoadingStateView = ViewBindings.findChildViewById(rootView, R.id.commentLoadingStateViewComponent);
    // The field is commentLoadingStateView but the ID is commentLoadingStateViewComponent. A
    // failure message shows the ID, e.g. package:id/commentLoadingStateViewComponent, so search
    // the XML by that name.
    if (commentLoadingStateView == null) {
      missingId = rootView.getResources().getResourceName(R.id.commentLoadingStateViewComponent);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, R.id.componentErrorStateView);
    // errorStateView is bound from componentErrorStateView, and returnToTopView below from
    // componentReturnToTopView; renaming an ID in the XML needs the matching R.id change here.
    if (errorStateView == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentErrorStateView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ComponentReturnToTopView returnToTopView = ViewBindings.findChildViewById(rootView, R.id.componentReturnToTopView);
    if (returnToTopView == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentReturnToTopView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
    // recyclerView and swipeRefreshLayout are each searched from rootView, so nesting one inside
    // the other in the XML does not change these lookups.
    if (recyclerView == null) {
      missingId = rootView.getResources().getResourceName(R.id.recyclerView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.swipeRefreshLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when all five lookups have passed. The cast needs a ConstraintLayout root
    // element, else it throws ClassCastException.
    return new FragmentMainCommentBinding((ConstraintLayout) rootView, commentLoadingStateView,
        errorStateView, returnToTopView, recyclerView, swipeRefreshLayout);
  }
}

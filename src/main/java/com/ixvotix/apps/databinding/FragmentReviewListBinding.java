/*
 * Binds the review-list layout to typed fields: a ConstraintLayout root, empty and error state
 * components, a loading group with its guideline and two placeholder views, a RecyclerView and a
 * SwipeRefreshLayout. Both inflate overloads create the tree from R.layout.fragment_review_list
 * and pass it to bind. bind looks up all eight children in a fixed order. It returns the binding
 * only when every lookup succeeds, and otherwise throws with the missing id's name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentEmptyView;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;

public final class FragmentReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ComponentEmptyView componentEmptyView;

  @NonNull
  public final ComponentErrorStateView componentErrorStateView;

  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Guideline guidelineViewLoading;

  /**
   * Spelled recycleView, matching the layout id R.id.recycleView that bind looks up.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This and viewTitleLoading are typed as plain View, so their lookups accept any view class with
   * those ids.
   */
  @NonNull
  public final View viewDescriptionFirstLoading;

  @NonNull
  public final View viewTitleLoading;

  private FragmentReviewListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComponentEmptyView componentEmptyView, @NonNull ComponentErrorStateView
      componentErrorStateView, @NonNull Group groupLoading, @NonNull Guideline guidelineViewLoading,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull
      View viewDescriptionFirstLoading, @NonNull View viewTitleLoading) {
    this.rootLayout = rootLayout;
    this.componentEmptyView = componentEmptyView;
    this.componentErrorStateView = componentErrorStateView;
    this.groupLoading = groupLoading;
    this.guidelineViewLoading = guidelineViewLoading;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.viewDescriptionFirstLoading = viewDescriptionFirstLoading;
    this.viewTitleLoading = viewTitleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params and the layout root is
    // returned. If attachToParent is true, parent must be non-null, because addView is then called
    // on it.
    View root = inflater.inflate(R.layout.fragment_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReviewListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out reports exactly the first
    // missing view. For example, a layout lacking componentErrorStateView stops after two lookups
    // and reports R.id.componentErrorStateView, whatever else is missing.
    missingId: {
      id = R.id.componentEmptyView;
      ComponentEmptyView componentEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (componentEmptyView == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.guidelineViewLoading;
      Guideline guidelineViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewLoading == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewDescriptionFirstLoading;
      View viewDescriptionFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionFirstLoading == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View viewTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLoading == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class throws ClassCastException here
      // after all eight lookups have succeeded.
      return new FragmentReviewListBinding((ConstraintLayout) rootView, componentEmptyView,
          componentErrorStateView, groupLoading, guidelineViewLoading, recycleView,
          swipeRefreshLayout, viewDescriptionFirstLoading, viewTitleLoading);
    }
    // Converts the numeric id into its package:type/entry resource name for the message. The
    // exception is a NullPointerException, so callers see a missing view as a null failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_visiting_history_edit layout to public final fields for its error state view,
 * return-to-top view, bottom component, loading state view and RecyclerView. The inflate overloads
 * create the view tree and pass its root to bind, which resolves the five ids one by one. The
 * first failure ends the search with an exception, so a binding object exists only when all five
 * views are present. The root is exposed through getRoot as a ConstraintLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.ui.visitingHistory.ComponentVisitingHistoryBottom;
import com.ixvotix.apps.ui.visitingHistory.ComponentVisitingHistoryLoadingState;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private; this keeps the rule that
 * every field refers to a view that was actually found.
 */
public final class FragmentVisitingHistoryEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final ComponentVisitingHistoryBottom componentVisitingHistoryBottom;

  @NonNull
  public final ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentVisitingHistoryEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull ComponentVisitingHistoryBottom componentVisitingHistoryBottom,
      @NonNull ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.componentVisitingHistoryBottom = componentVisitingHistoryBottom;
    this.componentVisitingHistoryLoadingState = componentVisitingHistoryLoadingState;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitingHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against the optional parent but never lets the inflater attach it, then
   * adds it by hand; passing true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentVisitingHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_visiting_history_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitingHistoryEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step overwrites id before its lookup, so after a break id still names the view that was
    // not found, for example componentVisitingHistoryBottom when the first two were found and the
    // third was not.
    missingId: {
      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.componentVisitingHistoryBottom;
      ComponentVisitingHistoryBottom componentVisitingHistoryBottom = ViewBindings.findChildViewById(rootView, id);
      if (componentVisitingHistoryBottom == null) {
        break missingId;
      }

      id = R.id.componentVisitingHistoryLoadingState;
      ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentVisitingHistoryLoadingState == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentVisitingHistoryEditBinding((ConstraintLayout) rootView,
          componentNewErrorStateView, componentReturnToTopView, componentVisitingHistoryBottom,
          componentVisitingHistoryLoadingState, recycleView);
    }
    // Resolves the id to its full resource name, so the exception message identifies the view
    // rather than just giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

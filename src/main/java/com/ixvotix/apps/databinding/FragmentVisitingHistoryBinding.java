/*
 * Binds the fragment_visiting_history layout to typed fields for its error state view, loading
 * state view, top component and RecyclerView. Callers either use one of the two inflate methods or
 * hand an existing root to bind, and both paths run the same id lookups. The fields are therefore
 * set once, in the private constructor, and are never null afterwards. A layout that lacks any of
 * the four ids yields no binding at all, only an exception.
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
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.ui.visitingHistory.ComponentVisitingHistoryLoadingState;
import com.ixvotix.apps.ui.visitingHistory.ComponentVisitingHistoryTop;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentVisitingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentNewErrorStateView;

  @NonNull
  public final ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState;

  @NonNull
  public final ComponentVisitingHistoryTop componentVisitingHistoryTop;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentVisitingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentNewErrorStateView,
      @NonNull ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState,
      @NonNull ComponentVisitingHistoryTop componentVisitingHistoryTop,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentNewErrorStateView = componentNewErrorStateView;
    this.componentVisitingHistoryLoadingState = componentVisitingHistoryLoadingState;
    this.componentVisitingHistoryTop = componentVisitingHistoryTop;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when there is no parent yet: no layout params are taken from a parent and
   * nothing is attached.
   */
  @NonNull
  public static FragmentVisitingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned view is the layout root, not the parent;
    // attaching, when requested, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_visiting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both the error state view and the RecyclerView are absent,
    // only componentNewErrorStateView is reported.
    missingId: {
      id = R.id.componentNewErrorStateView;
      // findChildViewById searches only beneath rootView, so an id set on the root itself would
      // count as missing.
      ComponentAppErrorStateView componentNewErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentNewErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentVisitingHistoryLoadingState;
      ComponentVisitingHistoryLoadingState componentVisitingHistoryLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentVisitingHistoryLoadingState == null) {
        break missingId;
      }

      id = R.id.componentVisitingHistoryTop;
      ComponentVisitingHistoryTop componentVisitingHistoryTop = ViewBindings.findChildViewById(rootView, id);
      if (componentVisitingHistoryTop == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      return new FragmentVisitingHistoryBinding((ConstraintLayout) rootView,
          componentNewErrorStateView, componentVisitingHistoryLoadingState,
          componentVisitingHistoryTop, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

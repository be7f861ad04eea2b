/*
 * Binds the activity_visiting_history_edit layout, giving typed access to its LinearLayout root, a
 * FrameLayout content container, the tvDeleteAll TextView and a toolbar held as
 * visitingHistoryToolbar. bind resolves those three children in a fixed order. It either returns a
 * fully populated binding or throws for the first absent id, and inflate wraps layout inflation
 * around it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ActivityVisitingHistoryEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final TextView tvDeleteAll;

  /**
   * Looked up by R.id.visitingHistoryToolbar, not by R.id.toolbar as in the neighbouring layouts.
   */
  @NonNull
  public final Toolbar visitingHistoryToolbar;

  private ActivityVisitingHistoryEditBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull TextView tvDeleteAll,
      @NonNull Toolbar visitingHistoryToolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.tvDeleteAll = tvDeleteAll;
    this.visitingHistoryToolbar = visitingHistoryToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisitingHistoryEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisitingHistoryEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root. With attachToParent
    // true the root is added afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_visiting_history_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVisitingHistoryEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported below.
    int id;
    // Checks run in the order contentContainer, tvDeleteAll, visitingHistoryToolbar. If only
    // tvDeleteAll is absent, id equals R.id.tvDeleteAll at the break and the message names it.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.visitingHistoryToolbar;
      Toolbar visitingHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (visitingHistoryToolbar == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityVisitingHistoryEditBinding((LinearLayout) rootView, contentContainer,
          tvDeleteAll, visitingHistoryToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

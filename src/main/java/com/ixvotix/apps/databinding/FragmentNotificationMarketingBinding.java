/*
 * Binds the marketing-notification fragment layout, giving typed fields for its ConstraintLayout
 * root, an app error-state view, a nested ConstraintLayout status bar, a RecyclerView, a
 * SwipeRefreshLayout and a delete text view. inflate builds the view tree and hands its root to
 * bind, and bind can also wrap a tree inflated elsewhere. Lookups run once, in declaration order,
 * and the first missing id ends binding with an exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNotificationMarketingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /**
   * A second ConstraintLayout, found under notificationStatusBar, distinct from the root returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Bound to the view with id tvDeleteAll.
   */
  @NonNull
  public final MaterialTextView tvDelete;

  private FragmentNotificationMarketingBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ConstraintLayout statusBar, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialTextView tvDelete) {
    this.root = root;
    this.errorStateView = errorStateView;
    this.statusBar = statusBar;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNotificationMarketingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationMarketingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, which bind casts;
    // attaching, when asked, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_notification_marketing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationMarketingBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // A failed lookup breaks out with id still set to that lookup, which is the only value the
    // exception path reads.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      // The lookup is by id alone, so a view with this id must be a ConstraintLayout or the
      // assignment fails with ClassCastException.
      id = R.id.notificationStatusBar;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvDeleteAll;
      MaterialTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Reached only when all five children were found; the root must be a ConstraintLayout or the
      // cast throws.
      return new FragmentNotificationMarketingBinding((ConstraintLayout) rootView, errorStateView,
          statusBar, recyclerView, swipeRefreshLayout, tvDelete);
    }
    // For example, if the delete view is the only one absent, the four earlier lookups succeed, id
    // ends as R.id.tvDeleteAll and the message carries that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

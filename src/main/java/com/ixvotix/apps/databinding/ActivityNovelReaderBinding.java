/*
 * Inflates the activity_novel_reader layout, or wraps an existing view of it, and holds its
 * CoordinatorLayout root along with a loading FrameLayout, a toolbar and a loading TextView. Both
 * inflate overloads pass the new root to bind. bind treats the root itself as coordinatorRoot,
 * then looks up the three children in order. It stops at the first missing child and throws with
 * that child's resource name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Views of activity_novel_reader that its callers use.
 */
public final class ActivityNovelReaderBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLoading;

  private ActivityNovelReaderBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull FrameLayout layoutLoading,
      @NonNull Toolbar toolbar, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.coordinatorRoot = coordinatorRoot;
    this.layoutLoading = layoutLoading;
    this.toolbar = toolbar;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelReaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; addView below does so only when asked, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_novel_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelReaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coordinatorRoot is the root view itself, not a child lookup, so it needs no null check and
      // is the same object as rootView. The cast fails with ClassCastException if the root is not
      // a CoordinatorLayout.
      CoordinatorLayout coordinatorRoot = (CoordinatorLayout) rootView;

      // Children are checked in the order layoutLoading, toolbar, tvLoading. If, for example, only
      // tvLoading is absent, the first two lookups succeed and the error names tvLoading.
      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // rootView and coordinatorRoot end up as the same object, so getRoot and the coordinatorRoot
      // field refer to one view.
      return new ActivityNovelReaderBinding((CoordinatorLayout) rootView, coordinatorRoot,
          layoutLoading, toolbar, tvLoading);
    }
    // id holds the ID of the failed lookup, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

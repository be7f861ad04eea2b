/*
 * Inflates the activity_novel_cover_content layout, or wraps an existing view of it, and holds its
 * ConstraintLayout root plus a SystemUISpaceView and a toolbar. Both inflate overloads hand the
 * new root to bind. bind looks up the two children in a fixed order and stops at the first one
 * missing. It then throws with that ID's resource name, so a holder is only built when both
 * children exist.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.SystemUISpaceView;

/**
 * Views of activity_novel_cover_content that its callers use.
 */
public final class ActivityNovelCoverContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SystemUISpaceView systemUISpaceView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNovelCoverContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SystemUISpaceView systemUISpaceView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.systemUISpaceView = systemUISpaceView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNovelCoverContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached with its XML layout params unresolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelCoverContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater; addView below handles it, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_novel_cover_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelCoverContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order matters only for the error: if both views are missing, systemUISpaceView
      // is reported because it is checked first.
      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
      if (systemUISpaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ActivityNovelCoverContentBinding((ConstraintLayout) rootView, systemUISpaceView,
          toolbar);
    }
    // id holds whichever ID was being looked up when the block was left, for example R.id.toolbar
    // if only the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

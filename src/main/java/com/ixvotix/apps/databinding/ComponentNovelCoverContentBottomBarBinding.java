/*
 * Holds the two MaterialButton children of the component_novel_cover_content_bottom_bar layout
 * under a ConstraintLayout root. Both inflate overloads end in bind, which finds btnAddToFavourite
 * and then btnRead by id. It either returns a binding with both buttons set or throws, naming the
 * first id that was not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentNovelCoverContentBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAddToFavourite;

  @NonNull
  public final MaterialButton btnRead;

  /**
   * Only bind calls this, after both buttons have passed their null checks.
   */
  private ComponentNovelCoverContentBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAddToFavourite, @NonNull MaterialButton btnRead) {
    this.rootView = rootView;
    this.btnAddToFavourite = btnAddToFavourite;
    this.btnRead = btnRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelCoverContentBottomBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelCoverContentBottomBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind receives the inflated root rather than the parent.
    // Any attaching is done explicitly just after.
    View root = inflater.inflate(R.layout.component_novel_cover_content_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelCoverContentBottomBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnAddToFavourite;
      // The generic lookup is assigned straight to MaterialButton, so a view of another class
      // under this id throws ClassCastException.
      MaterialButton btnAddToFavourite = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToFavourite == null) {
        break missingId;
      }

      id = R.id.btnRead;
      MaterialButton btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another class fails
      // here.
      return new ComponentNovelCoverContentBottomBarBinding((ConstraintLayout) rootView,
          btnAddToFavourite, btnRead);
    }
    // Runs only after a break, with id naming the button that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

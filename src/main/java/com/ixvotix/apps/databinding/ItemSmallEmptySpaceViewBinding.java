/*
 * Holds the item_small_empty_space_view layout with its one required child, viewEmptySpace, looked
 * up once so callers read a field instead of searching again. Both inflate overloads end in bind,
 * which checks the child and fails with a NullPointerException naming the missing resource.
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

public final class ItemSmallEmptySpaceViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewEmptySpace;

  private ItemSmallEmptySpaceViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewEmptySpace) {
    this.rootView = rootView;
    this.viewEmptySpace = viewEmptySpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmallEmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSmallEmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, and a non-null parent still
    // supplies layout params; adding it afterwards keeps the returned binding rooted at the item.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_small_empty_space_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmallEmptySpaceViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.viewEmptySpace;
      View viewEmptySpace = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptySpace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
      // child lookup has passed.
      return new ItemSmallEmptySpaceViewBinding((ConstraintLayout) rootView, viewEmptySpace);
    }
    // getResourceName gives the full name: a missing viewEmptySpace yields a message ending in
    // com.ixvotix.apps:id/viewEmptySpace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_epoxy_category_all_type, exposing a checkbox, the view with id viewSelected and the
 * root ConstraintLayout. The root is stored twice, as rootView and as layout. bind looks up
 * checkbox, then casts the root, then finds viewSelected, and the first failure decides which
 * exception the caller sees. inflate follows the usual path of inflating with the parent for
 * layout params, attaching separately and then calling bind.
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
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemEpoxyCategoryAllTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Same object as rootView, since bind uses the cast root for both.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final View viewSelected;

  private ItemEpoxyCategoryAllTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ConstraintLayout layout,
      @NonNull View viewSelected) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.layout = layout;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyCategoryAllTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyCategoryAllTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epoxy_category_all_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyCategoryAllTypeBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // checkbox is checked before the root is cast, so a missing checkbox is reported by name
      // even when the root is not a ConstraintLayout.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // Example: if the root is some other ViewGroup that does contain checkbox, this cast throws
      // ClassCastException before viewSelected is looked up.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemEpoxyCategoryAllTypeBinding((ConstraintLayout) rootView, checkbox, layout,
          viewSelected);
    }
    // Example: a missing viewSelected leaves id at R.id.viewSelected, so the message ends with
    // package:id/viewSelected.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

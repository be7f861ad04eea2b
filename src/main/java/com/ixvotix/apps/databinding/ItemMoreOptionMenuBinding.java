/*
 * Gives field access to the image, title and root of an item_more_option_menu view, where the root
 * also serves as menuLayout. Inflating goes through bind, which checks ivMenu and then tvMenuTitle
 * in that order. It either builds the binding or throws a NullPointerException naming the first
 * absent view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreOptionMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView tvMenuTitle;

  private ItemMoreOptionMenuBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout menuLayout, @NonNull TextView tvMenuTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.menuLayout = menuLayout;
    this.tvMenuTitle = tvMenuTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreOptionMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere, so the caller must add it itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreOptionMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_option_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreOptionMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // menuLayout and the returned root are one object, so changing either changes the same view.
      // This cast does not touch id, so a failure here is a ClassCastException rather than the
      // missing-view exception.
      ConstraintLayout menuLayout = (ConstraintLayout) rootView;

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      return new ItemMoreOptionMenuBinding((ConstraintLayout) rootView, ivMenu, menuLayout,
          tvMenuTitle);
    }
    // For example, a layout lacking tvMenuTitle leaves id at R.id.tvMenuTitle, and the message
    // ends in id/tvMenuTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

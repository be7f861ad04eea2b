/*
 * Holds typed references to the views of the item_more_option_favorite_menu layout, so callers
 * read them as fields instead of searching by id. Both inflate overloads end in bind. bind looks
 * up each child, casts the root to ConstraintLayout and passes everything to the private
 * constructor, and a missing child stops it with a NullPointerException. After construction the
 * fields never change, and menuLayout is the same object that getRoot returns.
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
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreOptionFavoriteMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ConstraintLayout menuLayout;

  @NonNull
  public final TextView tvMenuTitle;

  @NonNull
  public final View viewLoadingTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * the layout.
   */
  private ItemMoreOptionFavoriteMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivMenu,
      @NonNull ConstraintLayout menuLayout, @NonNull TextView tvMenuTitle,
      @NonNull View viewLoadingTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivMenu = ivMenu;
    this.menuLayout = menuLayout;
    this.tvMenuTitle = tvMenuTitle;
    this.viewLoadingTitle = viewLoadingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreOptionFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreOptionFavoriteMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params suited to it.
    // attachToRoot stays false and attaching is done by hand below, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_more_option_favorite_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreOptionFavoriteMenuBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      // findChildViewById does not search the root itself, so menuLayout is taken by casting
      // rootView, and a root that is not a ConstraintLayout throws ClassCastException here. A root
      // that is not a ViewGroup never gets this far, because the guideline3 lookup already
      // returned null.
      ConstraintLayout menuLayout = (ConstraintLayout) rootView;

      id = R.id.tvMenuTitle;
      TextView tvMenuTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuTitle == null) {
        break missingId;
      }

      id = R.id.viewLoadingTitle;
      View viewLoadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTitle == null) {
        break missingId;
      }

      return new ItemMoreOptionFavoriteMenuBinding((ConstraintLayout) rootView, guideline3, ivMenu,
          menuLayout, tvMenuTitle, viewLoadingTitle);
    }
    // id still holds the lookup that failed. For example, if ivMenu is absent it holds R.id.ivMenu
    // and the message ends in id/ivMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a view inflated from item_more_option_header, holding its root and two children found by
 * id. Callers either inflate through one of the two inflate overloads, which both end in bind, or
 * call bind on a view they already have. bind fails with a NullPointerException naming the first
 * absent child.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMoreOptionHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final TextView tvTitleNovel;

  /**
   * Private, and bind is the only caller, so every field is non-null once an instance exists.
   */
  private ItemMoreOptionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineLeft, @NonNull TextView tvTitleNovel) {
    this.rootView = rootView;
    this.guidelineLeft = guidelineLeft;
    this.tvTitleNovel = tvTitleNovel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMoreOptionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreOptionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind gets the inflated view itself. With attachToParent
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_more_option_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreOptionHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      TextView tvTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovel == null) {
        break missingId;
      }

      // The root cast comes only after both lookups, so a root that is not a ConstraintLayout but
      // still holds both children throws ClassCastException here rather than the missing-view
      // exception.
      return new ItemMoreOptionHeaderBinding((ConstraintLayout) rootView, guidelineLeft,
          tvTitleNovel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ebook_vertical_card_primary layout, a ConstraintLayout root with a thumbnail, a
 * selection view and three text views. The inflate overloads inflate the layout and hand its root
 * to bind. bind checks the five child ids in a fixed order and builds the binding only when all
 * are present; otherwise it throws naming the first one absent. selectedLayout is not looked up:
 * it is the root itself, so selectedLayout and getRoot return the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookVerticalCardPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivThumb;

  /**
   * Same object as rootView, filled from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout selectedLayout;

  /**
   * Typed as plain View, so any view class under selectedView satisfies the lookup.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final MaterialTextView tvAccessibilityStatus;

  @NonNull
  public final AppCompatTextView tvBookOrder;

  @NonNull
  public final MaterialTextView tvEbookTitle;

  private ItemEbookVerticalCardPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivThumb, @NonNull ConstraintLayout selectedLayout,
      @NonNull View selectedView, @NonNull MaterialTextView tvAccessibilityStatus,
      @NonNull AppCompatTextView tvBookOrder, @NonNull MaterialTextView tvEbookTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.selectedLayout = selectedLayout;
    this.selectedView = selectedView;
    this.tvAccessibilityStatus = tvAccessibilityStatus;
    this.tvBookOrder = tvBookOrder;
    this.tvEbookTitle = tvEbookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookVerticalCardPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookVerticalCardPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the item root is returned rather than parent. Because of the
    // manual addView below, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ebook_vertical_card_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookVerticalCardPrimaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // Cast without lookup, done after ivThumb is found; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      ConstraintLayout selectedLayout = (ConstraintLayout) rootView;

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityStatus;
      MaterialTextView tvAccessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessibilityStatus == null) {
        break missingId;
      }

      id = R.id.tvBookOrder;
      AppCompatTextView tvBookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrder == null) {
        break missingId;
      }

      id = R.id.tvEbookTitle;
      MaterialTextView tvEbookTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbookTitle == null) {
        break missingId;
      }

      // The root is cast once more for rootView, so both root fields hold one object.
      return new ItemEbookVerticalCardPrimaryBinding((ConstraintLayout) rootView, ivThumb,
          selectedLayout, selectedView, tvAccessibilityStatus, tvBookOrder, tvEbookTitle);
    }
    // Only the first missing view in lookup order is named, e.g. "Missing required view with ID:
    // com.ixvotix.apps:id/selectedView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the four image placeholders of the coupon loading-state card, whose root
 * is a MaterialCardView. Callers either inflate the layout, which hands the new view to bind, or
 * call bind on a view they already have. bind finds each child by id and only then calls the
 * private constructor, so an instance exists only when all four children were found. The fields
 * are final and keep the same views for the life of the binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemDiscountCouponLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final ShapeableImageView buttonImage;

  @NonNull
  public final ShapeableImageView subtitleImage;

  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final ShapeableImageView titleImage;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private ItemDiscountCouponLoadingStateViewBinding(@NonNull MaterialCardView root,
      @NonNull ShapeableImageView buttonImage, @NonNull ShapeableImageView subtitleImage,
      @NonNull ShapeableImageView thumbImage, @NonNull ShapeableImageView titleImage) {
    this.root = root;
    this.buttonImage = buttonImage;
    this.subtitleImage = subtitleImage;
    this.thumbImage = thumbImage;
    this.titleImage = titleImage;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ItemDiscountCouponLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDiscountCouponLoadingStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params that fit
    // that parent without adding the view; attaching happens in the next step instead. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.item_discount_coupon_loading_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDiscountCouponLoadingStateViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching. When a lookup returns null and breaks out
    // of this block, id still holds the id of the view that was missing, and the message below
    // uses it.
    missingId: {
      id = R.id.viewButton;
      ShapeableImageView buttonImage = ViewBindings.findChildViewById(rootView, id);
      if (buttonImage == null) {
        break missingId;
      }

      id = R.id.viewSubtitle;
      ShapeableImageView subtitleImage = ViewBindings.findChildViewById(rootView, id);
      if (subtitleImage == null) {
        break missingId;
      }

      id = R.id.viewThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ShapeableImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the layout is not a MaterialCardView.
      return new ItemDiscountCouponLoadingStateViewBinding((MaterialCardView) rootView, buttonImage,
          subtitleImage, thumbImage, titleImage);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which view was missing instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

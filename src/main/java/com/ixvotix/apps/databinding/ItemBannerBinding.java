/*
 * Binds the item_banner layout, giving typed access to its ShapeableImageView and MaterialTextView
 * under a ConstraintLayout root. The inflate overloads build the view and pass it to bind, which
 * finds both children in order and throws, naming the first one it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView bannerItemImage;

  @NonNull
  public final MaterialTextView tvDateToPublish;

  private ItemBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView bannerItemImage, @NonNull MaterialTextView tvDateToPublish) {
    this.rootView = rootView;
    this.bannerItemImage = bannerItemImage;
    this.tvDateToPublish = tvDateToPublish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes the parent for layout params but adds the view to it only if attachToParent is true,
   * which then requires parent to be non-null.
   */
  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bannerItemImage;
      ShapeableImageView bannerItemImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerItemImage == null) {
        break missingId;
      }

      // Reached only if bannerItemImage was found, so a layout missing both views reports
      // bannerItemImage.
      id = R.id.tvDateToPublish;
      MaterialTextView tvDateToPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvDateToPublish == null) {
        break missingId;
      }

      // Both children are present here; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new ItemBannerBinding((ConstraintLayout) rootView, bannerItemImage, tvDateToPublish);
    }
    // Builds the message from the resource name of the failed id rather than from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

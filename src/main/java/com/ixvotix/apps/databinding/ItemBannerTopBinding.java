/*
 * Binds the views of the item_banner_top layout to typed final fields, so callers reach them
 * without repeated lookups. Each inflate path builds the view tree and passes it to bind. bind
 * looks up every required child by ID and throws if any is absent, so a returned binding holds
 * only non-null references. The root must be a ConstraintLayout; it is returned by getRoot and is
 * also stored in constraintLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemBannerTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView coverImage;

  /**
   * Holds the same object as rootView, because bind assigns the cast root here rather than looking
   * up a child.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView writerNameText;

  @NonNull
  public final View badgeBackground;

  @NonNull
  public final View bannerBackground;

  private ItemBannerTopBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier2,
      @NonNull ImageView coverImage, @NonNull ConstraintLayout constraintLayout,
      @NonNull TextView badgeText, @NonNull TextView descriptionText, @NonNull TextView titleText,
      @NonNull TextView writerNameText, @NonNull View badgeBackground,
      @NonNull View bannerBackground) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.coverImage = coverImage;
    this.constraintLayout = constraintLayout;
    this.badgeText = badgeText;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
    this.writerNameText = writerNameText;
    this.badgeBackground = badgeBackground;
    this.bannerBackground = bannerBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static ItemBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the root; the parent is still used to build the
    // root's layout params. When attachToParent is true the parent must be non-null, or the
    // addView call fails.
    View root = inflater.inflate(R.layout.item_banner_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The labeled block lets each failed lookup break straight to the error path below, skipping
    // the constructor call.
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that was not
      // found; a missing tvBadge, for example, leaves id at R.id.tvBadge.
      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.ivNovelCover;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      // No lookup happens here: the root itself fills this field, so a root that is not a
      // ConstraintLayout fails with ClassCastException instead of the missing-view error.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvBadge;
      TextView badgeText = ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvNovelTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      TextView writerNameText = ViewBindings.findChildViewById(rootView, id);
      if (writerNameText == null) {
        break missingId;
      }

      id = R.id.viewBackgroundBadge;
      View badgeBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeBackground == null) {
        break missingId;
      }

      id = R.id.viewBackgroundBanner;
      View bannerBackground = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackground == null) {
        break missingId;
      }

      return new ItemBannerTopBinding((ConstraintLayout) rootView, barrier2, coverImage,
          constraintLayout, badgeText, descriptionText, titleText, writerNameText, badgeBackground,
          bannerBackground);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

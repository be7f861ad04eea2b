/*
 * Binds a banner layout whose ConstraintLayout root holds a MaterialCardView, two
 * ShapeableImageViews and a publish-date text view, each exposed as a final field. The inflate
 * overloads build the tree and pass its root to bind, which looks the four children up in order
 * and throws on the first absent id.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentNovelBannerViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found under the cardViewBannerItem id.
   */
  @NonNull
  public final MaterialCardView bannerCard;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final MaterialTextView publishDateText;

  /**
   * Found under the viewBanner id; it shares its type with bannerImage, so swapping the two
   * compiles but points at the other view.
   */
  @NonNull
  public final ShapeableImageView bannerBackgroundImage;

  private FragmentNovelBannerViewpagerBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialCardView bannerCard, @NonNull ShapeableImageView bannerImage,
      @NonNull MaterialTextView publishDateText,
      @NonNull ShapeableImageView bannerBackgroundImage) {
    this.root = root;
    this.bannerCard = bannerCard;
    this.bannerImage = bannerImage;
    this.publishDateText = publishDateText;
    this.bannerBackgroundImage = bannerBackgroundImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNovelBannerViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelBannerViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching is done by
    // addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novel_banner_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelBannerViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, a layout lacking tvDateToPublish passes the card and banner lookups, breaks
    // with id set to R.id.tvDateToPublish, and viewBanner is never searched.
    missingId: {
      id = R.id.cardViewBannerItem;
      MaterialCardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ShapeableImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.tvDateToPublish;
      MaterialTextView publishDateText = ViewBindings.findChildViewById(rootView, id);
      if (publishDateText == null) {
        break missingId;
      }

      id = R.id.viewBanner;
      ShapeableImageView bannerBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerBackgroundImage == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout or the cast
      // throws.
      return new FragmentNovelBannerViewpagerBinding((ConstraintLayout) rootView, bannerCard,
          bannerImage, publishDateText, bannerBackgroundImage);
    }
    // The resource name of the failing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_ebook_vertical_card layout, a MaterialCardView root with download, options and
 * thumbnail images, four text views, an update badge and a plain View. inflate produces the tree
 * and passes it to bind, which also serves trees inflated elsewhere. bind looks up nine child ids
 * in a fixed order and returns the binding only when each is found, throwing a
 * NullPointerException for the first that is not. Several fields use base types (ImageView,
 * TextView, View), so any subclass the layout declares under those ids is accepted. cardContainer
 * is the root itself.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookVerticalCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  /**
   * Shares its object with rootView; bind assigns the cast root rather than searching for it.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final AppCompatTextView tvBookOrder;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final MaterialTextView tvUpdateBadge;

  @NonNull
  public final TextView tvWriterName;

  /**
   * Typed as plain View, so only the id must exist; any view class is accepted.
   */
  @NonNull
  public final View viewHide;

  private ItemEbookVerticalCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDownload, @NonNull ImageView ivMoreOption,
      @NonNull AppCompatImageView ivThumbnail, @NonNull MaterialCardView cardContainer,
      @NonNull AppCompatTextView tvBookOrder, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle, @NonNull MaterialTextView tvUpdateBadge,
      @NonNull TextView tvWriterName, @NonNull View viewHide) {
    this.rootView = rootView;
    this.ivDownload = ivDownload;
    this.ivMoreOption = ivMoreOption;
    this.ivThumbnail = ivThumbnail;
    this.cardContainer = cardContainer;
    this.tvBookOrder = tvBookOrder;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvUpdateBadge = tvUpdateBadge;
    this.tvWriterName = tvWriterName;
    this.viewHide = viewHide;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the card's layout_ attributes get no container to resolve
    // against until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the card root is returned instead of parent, and parent only
    // supplies layout params. Attaching follows by hand, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_ebook_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookVerticalCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivMoreOption;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // Cast between lookups: if the root is not a MaterialCardView this throws ClassCastException
      // once the three image lookups have passed, never a missing-view error.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      id = R.id.tvBookOrder;
      AppCompatTextView tvBookOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBookOrder == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUpdateBadge;
      MaterialTextView tvUpdateBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateBadge == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      TextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewHide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      // The root is cast again for the constructor and ends up in both rootView and cardContainer.
      return new ItemEbookVerticalCardBinding((MaterialCardView) rootView, ivDownload, ivMoreOption,
          ivThumbnail, cardContainer, tvBookOrder, tvCategory, tvTitle, tvUpdateBadge, tvWriterName,
          viewHide);
    }
    // id holds the first id not found, e.g. "Missing required view with ID:
    // com.ixvotix.apps:id/tvUpdateBadge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

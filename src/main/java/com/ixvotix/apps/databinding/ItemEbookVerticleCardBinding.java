/*
 * Binds the card layout item_ebook_verticle_card and keeps direct references to its root card and
 * seven child views, so callers do not repeat lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind casts the root, finds each child by id in a fixed order and
 * builds the instance, and it can also be called alone on a view already inflated from that
 * layout. A missing child ends bind with a NullPointerException naming the first absent id, so no
 * instance is ever returned with a null field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemEbookVerticleCardBinding implements ViewBinding {
  /**
   * Same object as cardView, because bind passes the cast root for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppCompatImageView moreOptionIcon;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final MaterialTextView accessibilityStatus;

  @NonNull
  public final AppCompatTextView bookOrder;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView writerName;

  private ItemEbookVerticleCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView, @NonNull AppCompatImageView moreOptionIcon,
      @NonNull ShapeableImageView thumbnail, @NonNull MaterialTextView accessibilityStatus,
      @NonNull AppCompatTextView bookOrder, @NonNull AppCompatTextView category,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView writerName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.moreOptionIcon = moreOptionIcon;
    this.thumbnail = thumbnail;
    this.accessibilityStatus = accessibilityStatus;
    this.bookOrder = bookOrder;
    this.category = category;
    this.title = title;
    this.writerName = writerName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookVerticleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are not applied until the view is added to a parent that supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookVerticleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is left to
    // the separate addView below, which is why attachToRoot is always false here.
    View root = inflater.inflate(R.layout.item_ebook_verticle_card, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookVerticleCardBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root is itself the card, so this cast runs before any lookup. A root of any other type
      // fails here with ClassCastException rather than with the missing-id message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      // Each step stores the id before searching for it, so after a break the code below the block
      // still knows which id was missing.
      id = R.id.ivMoreOption;
      AppCompatImageView moreOptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (moreOptionIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tvAccessibilityStatus;
      MaterialTextView accessibilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (accessibilityStatus == null) {
        break missingId;
      }

      id = R.id.tvBookOrder;
      AppCompatTextView bookOrder = ViewBindings.findChildViewById(rootView, id);
      if (bookOrder == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      AppCompatTextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      return new ItemEbookVerticleCardBinding((MaterialCardView) rootView, cardView, moreOptionIcon,
          thumbnail, accessibilityStatus, bookOrder, category, title, writerName);
    }
    // Example: if ivThumbnail is absent, id still holds R.id.ivThumbnail. getResourceName turns it
    // into its package:id/ivThumbnail form, the message ends with that name, and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the promoted ebook list card layout, giving typed access to its card, image and four text
 * views. inflate builds the view tree and hands its root to bind, which checks each required child
 * in order. bind either constructs the binding or throws naming the first absent id. The root
 * appears twice: as the value getRoot returns and as the rootItemNovelPromoteEbookListCard field,
 * both set from the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemNovelPromoteEbookListCardBinding implements ViewBinding {
  /**
   * Same object as rootItemNovelPromoteEbookListCard; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a MaterialCardView; bind casts the view with this id to that class.
   */
  @NonNull
  public final MaterialCardView ivNovelThumb;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  /**
   * Not looked up by id; bind fills it by casting the root view passed in, so it refers to the
   * same instance as rootView.
   */
  @NonNull
  public final ConstraintLayout rootItemNovelPromoteEbookListCard;

  @NonNull
  public final AppCompatTextView tvCategory;

  @NonNull
  public final AppCompatTextView tvNovelOrder;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWriterName;

  private ItemNovelPromoteEbookListCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView ivNovelThumb, @NonNull ShapeableImageView ivThumbnail,
      @NonNull ConstraintLayout rootItemNovelPromoteEbookListCard,
      @NonNull AppCompatTextView tvCategory, @NonNull AppCompatTextView tvNovelOrder,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWriterName) {
    this.rootView = rootView;
    this.ivNovelThumb = ivNovelThumb;
    this.ivThumbnail = ivThumbnail;
    this.rootItemNovelPromoteEbookListCard = rootItemNovelPromoteEbookListCard;
    this.tvCategory = tvCategory;
    this.tvNovelOrder = tvNovelOrder;
    this.tvTitle = tvTitle;
    this.tvWriterName = tvWriterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelPromoteEbookListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is then added to it with addView.
   */
  @NonNull
  public static ItemNovelPromoteEbookListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout's own root, which bind needs;
    // the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_novel_promote_ebook_list_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up five children by id in order; the first null ends the block and leads to the
   * exception below.
   */
  @NonNull
  public static ItemNovelPromoteEbookListCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.ivNovelThumb;
      MaterialCardView ivNovelThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelThumb == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The root itself is taken by cast rather than looked up by id; the cast requires the
      // layout's root element to be a ConstraintLayout.
      ConstraintLayout rootItemNovelPromoteEbookListCard = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      AppCompatTextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvNovelOrder;
      AppCompatTextView tvNovelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvNovelOrder == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      AppCompatTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the root is passed twice, once as the
      // binding root and once as the named root field.
      return new ItemNovelPromoteEbookListCardBinding((ConstraintLayout) rootView, ivNovelThumb,
          ivThumbnail, rootItemNovelPromoteEbookListCard, tvCategory, tvNovelOrder, tvTitle,
          tvWriterName);
    }
    // Converts the failing id, left in id by the last assignment before the break, into its
    // resource name; for example, a layout without tvTitle yields a message ending in that entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

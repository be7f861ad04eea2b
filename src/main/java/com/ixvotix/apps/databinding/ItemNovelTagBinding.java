/*
 * Binds the item_novel_tag layout, whose root is a material card holding one text view. inflate
 * hands the new root to bind, which casts the root to a card and looks up the single required
 * child.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNovelTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootCard;

  /**
   * Same object as the card returned by getRoot; bind fills both from rootView.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final MaterialTextView tvTag;

  private ItemNovelTagBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialCardView cardView, @NonNull MaterialTextView tvTag) {
    this.rootCard = rootCard;
    this.cardView = cardView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  @NonNull
  public static ItemNovelTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Adding the root by hand keeps the inflated card as
    // the value passed to bind, so bind never sees the parent.
    View root = inflater.inflate(R.layout.item_novel_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelTagBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      MaterialCardView cardView = (MaterialCardView) rootView;

      // This is the only id lookup, so a missing-view message from this class always names tvTag.
      id = R.id.tvTag;
      MaterialTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemNovelTagBinding((MaterialCardView) rootView, cardView, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

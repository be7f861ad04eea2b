/*
 * Binds the item_speacial_tag card layout: an icon, a text view and the card root exposed under a
 * second name, tagCard. inflate creates the views and hands the root to bind. bind checks the icon
 * and then the text in a fixed order, and the first one missing is named in the thrown
 * NullPointerException.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSpeacialTagBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivIconTag;

  @NonNull
  public final MaterialCardView tagCard;

  @NonNull
  public final MaterialTextView tvTag;

  private ItemSpeacialTagBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivIconTag, @NonNull MaterialCardView tagCard,
      @NonNull MaterialTextView tvTag) {
    this.rootView = rootView;
    this.ivIconTag = ivIconTag;
    this.tagCard = tagCard;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeacialTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeacialTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so the item root is returned
    // rather than the parent; the parent is attached by hand below and must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_speacial_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeacialTagBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivIconTag;
      AppCompatImageView ivIconTag = ViewBindings.findChildViewById(rootView, id);
      if (ivIconTag == null) {
        break missingId;
      }

      // tagCard is the root card itself, so it is cast rather than searched for among the
      // children; a non-card root throws ClassCastException here, before tvTag is checked.
      MaterialCardView tagCard = (MaterialCardView) rootView;

      id = R.id.tvTag;
      MaterialTextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      return new ItemSpeacialTagBinding((MaterialCardView) rootView, ivIconTag, tagCard, tvTag);
    }
    // If ivIconTag and tvTag are both missing, only ivIconTag is named, because the checks stop at
    // the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the collection card layout, whose root is a MaterialCardView holding one image view and
 * two text views. Both inflate overloads funnel into bind, which checks the three children in
 * order and throws with the first missing id.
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

public final class ItemCollectionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView ivCollection;

  @NonNull
  public final MaterialTextView tvCollectionTitle;

  @NonNull
  public final MaterialTextView tvStatusCollection;

  private ItemCollectionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView ivCollection, @NonNull MaterialTextView tvCollectionTitle,
      @NonNull MaterialTextView tvStatusCollection) {
    this.rootView = rootView;
    this.ivCollection = ivCollection;
    this.tvCollectionTitle = tvCollectionTitle;
    this.tvStatusCollection = tvStatusCollection;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the card to parent by hand after inflating; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionCardBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivCollection;
      AppCompatImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.tvCollectionTitle;
      MaterialTextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      id = R.id.tvStatusCollection;
      MaterialTextView tvStatusCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCollection == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView, so binding any other root type fails here.
      return new ItemCollectionCardBinding((MaterialCardView) rootView, ivCollection,
          tvCollectionTitle, tvStatusCollection);
    }
    // id still holds the id that failed its lookup when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the card for creating a collection. inflate builds item_create_collection_card, and bind
 * finds the collection image and title text under the MaterialCardView root and stores them with
 * the root in an immutable holder. A missing id ends binding with a NullPointerException that
 * names it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCreateCollectionCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself, cast in bind, so it is the same object that getRoot returns.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View collectionImage;

  @NonNull
  public final TextView titleText;

  private ItemCreateCollectionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View collectionImage, @NonNull MaterialCardView cardView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.collectionImage = collectionImage;
    this.cardView = cardView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_create_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateCollectionCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // id tracks the lookup in progress. If tvCollectionTitle is absent after ivCollection was
    // found, the message names tvCollectionTitle.
    missingId: {
      id = R.id.ivCollection;
      View collectionImage = ViewBindings.findChildViewById(rootView, id);
      if (collectionImage == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView fails here with ClassCastException instead of the
      // missing-view message.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvCollectionTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemCreateCollectionCardBinding((MaterialCardView) rootView, collectionImage,
          cardView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

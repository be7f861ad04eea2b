/*
 * Binds the item_button_collection_favorite_list layout, whose ConstraintLayout root holds one
 * required MaterialButton. Both inflate overloads end in bind, which throws a NullPointerException
 * naming the button's ID if it is missing.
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
import com.google.android.material.button.MaterialButton;

public final class ItemButtonCollectionFavoriteListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonCollectionFavorite;

  private ItemButtonCollectionFavoriteListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonCollectionFavorite) {
    this.rootView = rootView;
    this.buttonCollectionFavorite = buttonCollectionFavorite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemButtonCollectionFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemButtonCollectionFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. Attaching happens separately below and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_button_collection_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemButtonCollectionFavoriteListBinding bind(@NonNull View rootView) {
    // Stops when the view is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonCollectionFavorite;
      MaterialButton buttonCollectionFavorite = ViewBindings.findChildViewById(rootView, id);
      if (buttonCollectionFavorite == null) {
        break missingId;
      }

      // Reached only when the button was found; the root cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemButtonCollectionFavoriteListBinding((ConstraintLayout) rootView,
          buttonCollectionFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

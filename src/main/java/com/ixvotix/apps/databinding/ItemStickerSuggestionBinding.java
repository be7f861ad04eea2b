/*
 * Binds the item_sticker_suggestion layout: a FrameLayout root with one required ImageView,
 * ivStickerSuggestion. inflate creates the views and hands the root to bind, which finds the image
 * once and keeps it as a field. A missing image becomes a NullPointerException that names its
 * resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemStickerSuggestionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivStickerSuggestion;

  private ItemStickerSuggestionBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivStickerSuggestion) {
    this.rootView = rootView;
    this.ivStickerSuggestion = ivStickerSuggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false so that it returns the item root and not the parent;
    // the item is attached below only on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerSuggestionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivStickerSuggestion;
      ImageView ivStickerSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (ivStickerSuggestion == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other type throws ClassCastException once the image
      // has been found.
      return new ItemStickerSuggestionBinding((FrameLayout) rootView, ivStickerSuggestion);
    }
    // Reached only through the break above, with id still set to the image id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

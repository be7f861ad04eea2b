/*
 * Binds the item_sticker_comment layout, a LinearLayout root that holds a required sticker image.
 * inflate builds the views and passes the root to bind. bind finds the image, reuses the root as
 * commentLayout, and throws a NullPointerException naming the id when the image is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemStickerCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgItemSticker;

  @NonNull
  public final LinearLayout commentLayout;

  private ItemStickerCommentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgItemSticker, @NonNull LinearLayout commentLayout) {
    this.rootView = rootView;
    this.imgItemSticker = imgItemSticker;
    this.commentLayout = commentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the item root; the root is attached
    // here only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sticker_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.imgItemSticker;
      ImageView imgItemSticker = ViewBindings.findChildViewById(rootView, id);
      if (imgItemSticker == null) {
        break missingId;
      }

      // commentLayout and rootView are the same LinearLayout. A root of another type passes the
      // image check and then fails this cast with ClassCastException.
      LinearLayout commentLayout = (LinearLayout) rootView;

      return new ItemStickerCommentBinding((LinearLayout) rootView, imgItemSticker, commentLayout);
    }
    // Builds the message from the full resource name, for example
    // com.ixvotix.apps:id/imgItemSticker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

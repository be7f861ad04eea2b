/*
 * Binds an inflated list_item_pack_chapter layout to its RelativeLayout root and three TextViews
 * by the same inflate-then-bind path: bind checks the IDs in order and throws on the first one
 * missing, so every instance is fully populated.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ListItemPackChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView chapter;

  /**
   * Holds the same object as root, so changes made through either field affect one view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvTagSell;

  private ListItemPackChapterBinding(@NonNull RelativeLayout root, @NonNull TextView chapter,
      @NonNull RelativeLayout container, @NonNull TextView title, @NonNull TextView tvTagSell) {
    this.root = root;
    this.chapter = chapter;
    this.container = container;
    this.title = title;
    this.tvTagSell = tvTagSell;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemPackChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPackChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_pack_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPackChapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      // container is not looked up but taken from rootView directly, so it can never be reported
      // missing; at this point id still holds R.id.chapter.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvTagSell;
      TextView tvTagSell = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSell == null) {
        break missingId;
      }

      // rootView is cast again to the same RelativeLayout for root; a root of another type would
      // already have failed at the cast for container.
      return new ListItemPackChapterBinding((RelativeLayout) rootView, chapter, container, title,
          tvTagSell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

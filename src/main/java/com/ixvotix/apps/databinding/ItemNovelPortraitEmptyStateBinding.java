/*
 * Binds the views of one inflated item_novel_portrait_empty_state layout to typed final fields, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind resolves each required child by id in a fixed order. It either
 * returns a fully populated binding or throws, naming the first id it could not find. The root
 * must be a RelativeLayout, and it is exposed both through getRoot and as itemNovelPortraitEmpty.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemNovelPortraitEmptyStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewCoverNovelPortraitEmpty;

  @NonNull
  public final RelativeLayout itemNovelPortraitEmpty;

  @NonNull
  public final TextView tvNameNovel;

  @NonNull
  public final TextView tvTypeNovelEmpty;

  @NonNull
  public final TextView tvWriterNovelEmpty;

  private ItemNovelPortraitEmptyStateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewCoverNovelPortraitEmpty,
      @NonNull RelativeLayout itemNovelPortraitEmpty, @NonNull TextView tvNameNovel,
      @NonNull TextView tvTypeNovelEmpty, @NonNull TextView tvWriterNovelEmpty) {
    this.rootView = rootView;
    this.imgViewCoverNovelPortraitEmpty = imgViewCoverNovelPortraitEmpty;
    this.itemNovelPortraitEmpty = itemNovelPortraitEmpty;
    this.tvNameNovel = tvNameNovel;
    this.tvTypeNovelEmpty = tvTypeNovelEmpty;
    this.tvWriterNovelEmpty = tvWriterNovelEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelPortraitEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelPortraitEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it; attaching
    // happens below. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_novel_portrait_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelPortraitEmptyStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgViewCoverNovelPortraitEmpty;
      ImageView imgViewCoverNovelPortraitEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCoverNovelPortraitEmpty == null) {
        break missingId;
      }

      // The item container is the root itself rather than a child, so this cast needs no lookup
      // and cannot trigger the missing-view exception; a root of another type throws
      // ClassCastException instead.
      RelativeLayout itemNovelPortraitEmpty = (RelativeLayout) rootView;

      id = R.id.tvNameNovel;
      TextView tvNameNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNovel == null) {
        break missingId;
      }

      id = R.id.tvTypeNovelEmpty;
      TextView tvTypeNovelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNovelEmpty == null) {
        break missingId;
      }

      id = R.id.tvWriterNovelEmpty;
      TextView tvWriterNovelEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterNovelEmpty == null) {
        break missingId;
      }

      return new ItemNovelPortraitEmptyStateBinding((RelativeLayout) rootView,
          imgViewCoverNovelPortraitEmpty, itemNovelPortraitEmpty, tvNameNovel, tvTypeNovelEmpty,
          tvWriterNovelEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

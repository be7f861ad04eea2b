/*
 * Holds direct references to the views of the item_novel_portrait layout, whose root is a
 * RelativeLayout. Every instance comes from bind, called either on an existing view or through
 * inflate, which inflates the layout first. bind checks that each required child is present before
 * it constructs the binding.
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

public final class ItemNovelPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgViewCoverNovelPortrait;

  /**
   * The same object as rootView: the root exposed publicly under its layout id, while rootView
   * backs getRoot.
   */
  @NonNull
  public final RelativeLayout itemNovelPortrait;

  @NonNull
  public final TextView tvNameNovel;

  @NonNull
  public final TextView tvTypeNovel;

  @NonNull
  public final TextView tvWriterNovel;

  @NonNull
  public final View viewSelector;

  private ItemNovelPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgViewCoverNovelPortrait, @NonNull RelativeLayout itemNovelPortrait,
      @NonNull TextView tvNameNovel, @NonNull TextView tvTypeNovel, @NonNull TextView tvWriterNovel,
      @NonNull View viewSelector) {
    this.rootView = rootView;
    this.imgViewCoverNovelPortrait = imgViewCoverNovelPortrait;
    this.itemNovelPortrait = itemNovelPortrait;
    this.tvNameNovel = tvNameNovel;
    this.tvTypeNovel = tvTypeNovel;
    this.tvWriterNovel = tvWriterNovel;
    this.viewSelector = viewSelector;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so the parent supplies layout
    // parameters either way; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_novel_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelPortraitBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, so reaching the return means
    // every child was found; the first missing id in lookup order is the one reported.
    missingId: {
      id = R.id.imgViewCoverNovelPortrait;
      ImageView imgViewCoverNovelPortrait = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCoverNovelPortrait == null) {
        break missingId;
      }

      // The root needs no lookup; the cast throws ClassCastException if the given view is not a
      // RelativeLayout.
      RelativeLayout itemNovelPortrait = (RelativeLayout) rootView;

      id = R.id.tvNameNovel;
      TextView tvNameNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNovel == null) {
        break missingId;
      }

      id = R.id.tvTypeNovel;
      TextView tvTypeNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeNovel == null) {
        break missingId;
      }

      id = R.id.tvWriterNovel;
      TextView tvWriterNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterNovel == null) {
        break missingId;
      }

      id = R.id.viewSelector;
      View viewSelector = ViewBindings.findChildViewById(rootView, id);
      if (viewSelector == null) {
        break missingId;
      }

      return new ItemNovelPortraitBinding((RelativeLayout) rootView, imgViewCoverNovelPortrait,
          itemNovelPortrait, tvNameNovel, tvTypeNovel, tvWriterNovel, viewSelector);
    }
    // Resolves the numeric id to its resource name, so the message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the parallaxed_header_novelcover layout: a RelativeLayout holding a background ImageView
 * and a front ImageView. bind looks up the two images by id and takes the container from the root
 * itself, so container and getRoot return the same view. A missing image ends binding with a
 * NullPointerException naming its resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ParallaxedHeaderNovelcoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView backgroundCover;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView frontCover;

  private ParallaxedHeaderNovelcoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundCover, @NonNull RelativeLayout container,
      @NonNull ImageView frontCover) {
    this.root = rootView;
    this.backgroundCover = backgroundCover;
    this.container = container;
    this.frontCover = frontCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ParallaxedHeaderNovelcoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run background_cover first, then front_cover, so if both are absent the message
    // names background_cover.
    missingId: {
      id = R.id.background_cover;
      ImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A root that is not a RelativeLayout throws
      // ClassCastException only after background_cover is found, and before front_cover is ever
      // checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.front_cover;
      ImageView frontCover = ViewBindings.findChildViewById(rootView, id);
      if (frontCover == null) {
        break missingId;
      }

      return new ParallaxedHeaderNovelcoverBinding((RelativeLayout) rootView, backgroundCover,
          container, frontCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ParallaxedHeaderNovelcoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParallaxedHeaderNovelcoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching waits for addView, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.parallaxed_header_novelcover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing image throws even though the root is already added
    // to parent.
    return bind(root);
  }
}

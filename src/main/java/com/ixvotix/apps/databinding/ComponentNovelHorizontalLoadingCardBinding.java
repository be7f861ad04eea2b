/*
 * Binds the component_novel_horizontal_loading_card layout, whose root is itself a
 * MaterialCardView. bind finds ivThumbnail, view5 and view6 by id as plain Views and throws on the
 * first absent one. rootLayout needs no lookup because it is the root cast to MaterialCardView, so
 * getRoot and the rootLayout field return the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentNovelHorizontalLoadingCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivThumbnail;

  /**
   * Same instance as rootView, exposed as a public field next to the looked-up views.
   */
  @NonNull
  public final MaterialCardView rootLayout;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  private ComponentNovelHorizontalLoadingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View ivThumbnail, @NonNull MaterialCardView rootLayout, @NonNull View view5,
      @NonNull View view6) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.rootLayout = rootLayout;
    this.view5 = view5;
    this.view6 = view6;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelHorizontalLoadingCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelHorizontalLoadingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind receives the card itself rather than the parent.
    View root = inflater.inflate(R.layout.component_novel_horizontal_loading_card, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelHorizontalLoadingCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.ivThumbnail;
      View ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // rootLayout is the root itself, so it is cast instead of being searched for among the
      // children. A root that is not a MaterialCardView throws ClassCastException here.
      MaterialCardView rootLayout = (MaterialCardView) rootView;

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      id = R.id.view6;
      View view6 = ViewBindings.findChildViewById(rootView, id);
      if (view6 == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as rootLayout.
      return new ComponentNovelHorizontalLoadingCardBinding((MaterialCardView) rootView,
          ivThumbnail, rootLayout, view5, view6);
    }
    // id here is the last id set before the break, for example the view6 id when only view6 is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

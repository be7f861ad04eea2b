/*
 * Holds direct references to the trend item layout's views: an image, a title text and the root.
 * The root is kept twice, as the private root and as the constraintLayout field. inflate always
 * inflates detached and adds the root itself when asked. bind checks each required child by id
 * before it builds the holder.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemRecommendTrendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView titleText;

  private ItemRecommendTrendBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendTrendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendTrendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root rather than the parent, which is
    // what bind expects; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendTrendBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a null result the break leaves id at the
    // missing view and the message below names it.
    missingId: {
      id = R.id.appCompatImageView7;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The root fills this field itself; a root that is not a ConstraintLayout makes the cast
      // throw ClassCastException before the title lookup.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemRecommendTrendBinding((ConstraintLayout) rootView, imageView, constraintLayout,
          titleText);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds component_novel_vertical_loading_card, whose root is a MaterialCardView and which exposes
 * no child views. inflate creates the layout and hands it to bind, which only checks the root for
 * null and casts it, so rootView and cardView refer to the same card. With no child lookups, this
 * binding never reports a missing view ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentNovelVerticalLoadingCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  public final MaterialCardView cardView;

  private ComponentNovelVerticalLoadingCardBinding(@NonNull MaterialCardView rootView,
                                        @NonNull MaterialCardView cardView) {
    this.rootView = rootView;
    this.cardView = cardView;
  }

  @Override
  public @NonNull MaterialCardView getRoot() {
    return rootView;
  }

  public static ComponentNovelVerticalLoadingCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentNovelVerticalLoadingCardBinding inflate(LayoutInflater inflater,
                                                                 ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView, not by inflate, so the card root is what bind receives. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.component_novel_vertical_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentNovelVerticalLoadingCardBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check a null root would produce a binding whose
    // fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a MaterialCardView throws ClassCastException here.
    MaterialCardView cardView = (MaterialCardView) rootView;

    return new ComponentNovelVerticalLoadingCardBinding((MaterialCardView) rootView, cardView
    );
  }
}

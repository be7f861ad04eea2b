/*
 * Binds a collection loading card whose root is a MaterialCardView holding three plain Views for
 * the subtitle, the thumbnail and the title. inflate creates the card and passes it to bind. bind
 * needs all three ids and throws a NullPointerException naming the first one it cannot find;
 * otherwise it returns a binding that holds them.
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

public final class ComponentCollectionLoadingCardBinding implements ViewBinding {
  /**
   * The root is a MaterialCardView, not a ConstraintLayout as in most of these bindings, so
   * getRoot() returns the card itself.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View subtitleView;

  @NonNull
  public final View thumbView;

  @NonNull
  public final View titleView;

  private ComponentCollectionLoadingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull View subtitleView, @NonNull View thumbView, @NonNull View titleView) {
    this.rootView = rootView;
    this.subtitleView = subtitleView;
    this.thumbView = thumbView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCollectionLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCollectionLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the card's layout params only; attaching happens next, and only when
    // requested.
    View root = inflater.inflate(R.layout.component_collection_loading_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCollectionLoadingCardBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The id is spelled viewSubTitle, with a capital T, while the field is subtitleView. Layout
      // ids must match this spelling exactly, or the lookup returns null.
      id = R.id.viewSubTitle;
      View subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.viewThumb;
      View thumbView = ViewBindings.findChildViewById(rootView, id);
      if (thumbView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed, so a root of another type throws
      // ClassCastException at this point.
      return new ComponentCollectionLoadingCardBinding((MaterialCardView) rootView, subtitleView,
          thumbView, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

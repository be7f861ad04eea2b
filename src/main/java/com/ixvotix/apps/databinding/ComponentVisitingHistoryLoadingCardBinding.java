/*
 * Binds the component_visiting_history_loading_card layout, whose root is a MaterialCardView. It
 * holds one guideline and four plain views: a thumbnail and three views with numbered ids. inflate
 * creates the tree and delegates to bind. bind looks up the five children in order and reuses the
 * root itself as the card field. The first missing child aborts binding with a
 * NullPointerException naming its id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentVisitingHistoryLoadingCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView root;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Typed as plain View, so any view class carrying the ivThumbnail id satisfies the lookup.
   */
  @NonNull
  public final View thumbnail;

  /**
   * Not a child: bind assigns the root here, so cardView and getRoot() return the same object.
   */
  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final View view5;

  @NonNull
  public final View view6;

  @NonNull
  public final View view7;

  private ComponentVisitingHistoryLoadingCardBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline rightGuideline, @NonNull View thumbnail, @NonNull MaterialCardView cardView,
      @NonNull View view5, @NonNull View view6, @NonNull View view7) {
    this.root = rootView;
    this.rightGuideline = rightGuideline;
    this.thumbnail = thumbnail;
    this.cardView = cardView;
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return root;
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the new card rather than the parent, which bind
    // then casts.
    View root = inflater.inflate(R.layout.component_visiting_history_loading_card, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVisitingHistoryLoadingCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Any break leaves this labelled block with id set to the lookup that failed, and control
    // drops to the exception below.
    missingId: {
      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      View thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // No lookup happens here; the root is cast directly. A root that is not a MaterialCardView
      // throws ClassCastException at this point, before view5 to view7 are checked.
      MaterialCardView cardView = (MaterialCardView) rootView;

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

      id = R.id.view7;
      View view7 = ViewBindings.findChildViewById(rootView, id);
      if (view7 == null) {
        break missingId;
      }

      // rootView is cast again for the root field; it is the same object already held in cardView.
      return new ComponentVisitingHistoryLoadingCardBinding((MaterialCardView) rootView,
          rightGuideline, thumbnail, cardView, view5, view6, view7);
    }
    // Turns the failing id into its resource name so the message shows which required view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

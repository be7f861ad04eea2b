/*
 * Binds component_auto_scrolling_tips, a MaterialCardView root holding a guideline, an image, a
 * ConstraintLayout, two text views and a plain View. inflate builds the tree and bind resolves the
 * six children in order, throwing with the resource name of the first missing one. The root is
 * cast to MaterialCardView and the instance created only after all six are found, so a wrong root
 * type surfaces as a ClassCastException only when every child is present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

public final class ComponentAutoScrollingTipsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivTipstapScreen;

  /**
   * Found like any other child; the lookup reaches any depth below the root, so the views here
   * need not be direct children of the card and may sit inside this layout.
   */
  @NonNull
  public final ConstraintLayout layoutCardTipsTapScreen;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvTipsTapScreenDescription;

  /**
   * Typed only as View, so bind checks only that it exists; any click handling is left to the
   * caller.
   */
  @NonNull
  public final View viewButtonClose;

  private ComponentAutoScrollingTipsBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivTipstapScreen,
      @NonNull ConstraintLayout layoutCardTipsTapScreen, @NonNull AppCompatTextView tvClose,
      @NonNull AppCompatTextView tvTipsTapScreenDescription, @NonNull View viewButtonClose) {
    this.rootView = rootView;
    this.guidelineRight = guidelineRight;
    this.ivTipstapScreen = ivTipstapScreen;
    this.layoutCardTipsTapScreen = layoutCardTipsTapScreen;
    this.tvClose = tvClose;
    this.tvTipsTapScreenDescription = tvTipsTapScreenDescription;
    this.viewButtonClose = viewButtonClose;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAutoScrollingTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout parameters from, so the card's own
    // layout attributes are ignored until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAutoScrollingTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is a separate addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_auto_scrolling_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAutoScrollingTipsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried; with guidelineRight and ivTipstapScreen found but
    // layoutCardTipsTapScreen absent, id is left at R.id.layoutCardTipsTapScreen and the three
    // later views are never looked up.
    missingId: {
      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivTipstapScreen;
      // A view of another class under this id fails with ClassCastException at the assignment, not
      // with the missing-view error below.
      AppCompatImageView ivTipstapScreen = ViewBindings.findChildViewById(rootView, id);
      if (ivTipstapScreen == null) {
        break missingId;
      }

      id = R.id.layoutCardTipsTapScreen;
      ConstraintLayout layoutCardTipsTapScreen = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardTipsTapScreen == null) {
        break missingId;
      }

      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvTipsTapScreenDescription;
      AppCompatTextView tvTipsTapScreenDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTapScreenDescription == null) {
        break missingId;
      }

      id = R.id.viewButtonClose;
      View viewButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonClose == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ComponentAutoScrollingTipsBinding((MaterialCardView) rootView, guidelineRight,
          ivTipstapScreen, layoutCardTipsTapScreen, tvClose, tvTipsTapScreenDescription,
          viewButtonClose);
    }
    // A missing close target, for example, is reported as the app package followed by
    // ":id/viewButtonClose".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

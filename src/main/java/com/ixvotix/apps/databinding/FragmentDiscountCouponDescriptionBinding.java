/*
 * Gives typed access to the coupon-description layout: a button, a close icon, a
 * LinearLayoutCompat, a RecyclerView, a title text and three plain View elements. Every instance
 * comes from bind, which checks all eight children under a ConstraintLayout root and throws on the
 * first absent one, so a returned instance never holds a null field. The two inflate overloads
 * differ only in whether a parent supplies layout parameters and receives the new root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentDiscountCouponDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonUse;

  @NonNull
  public final AppCompatImageView ivButtonClose;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView tvTitleFilter;

  /**
   * This field is typed as plain View, so bind accepts any widget class for its ID. Changing that
   * element's widget type in the layout does not break binding.
   */
  @NonNull
  public final View viewClose;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTitle;

  private FragmentDiscountCouponDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonUse, @NonNull AppCompatImageView ivButtonClose,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView tvTitleFilter, @NonNull View viewClose,
      @NonNull View viewLineBottom, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonUse = buttonUse;
    this.ivButtonClose = ivButtonClose;
    this.linearLayoutCompat = linearLayoutCompat;
    this.recyclerView = recyclerView;
    this.tvTitleFilter = tvTitleFilter;
    this.viewClose = viewClose;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountCouponDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and its own layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountCouponDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than parent,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.fragment_discount_coupon_description, parent, false);
    if (attachToParent) {
      // The root is added to parent only after inflation, so parent must be non-null when
      // attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountCouponDescriptionBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // buttonUse is checked first, so when several IDs are missing the message names the earliest
      // one in this sequence.
      id = R.id.buttonUse;
      MaterialButton buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      id = R.id.ivButtonClose;
      AppCompatImageView ivButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClose == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      MaterialTextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
        break missingId;
      }

      id = R.id.viewClose;
      // viewClose and ivButtonClose are separate IDs and both are required; removing either from
      // the layout makes bind throw.
      View viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // The eight arguments must follow the constructor's parameter order; the three trailing View
      // parameters share a type, so swapping them would still compile.
      return new FragmentDiscountCouponDescriptionBinding((ConstraintLayout) rootView, buttonUse,
          ivButtonClose, linearLayoutCompat, recyclerView, tvTitleFilter, viewClose, viewLineBottom,
          viewLineTitle);
    }
    // When the last lookup fails, getResourceName yields a name ending in id/viewLineTitle, which
    // is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

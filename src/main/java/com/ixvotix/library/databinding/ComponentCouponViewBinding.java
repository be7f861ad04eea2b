/*
 * Holds typed references to the nine views of component_coupon_view plus its ConstraintLayout
 * root. inflate always inflates without attaching, adds the root to the parent itself when asked,
 * and then calls bind. bind looks up each id in a fixed order inside a labelled block and builds
 * the binding only if all are found. Otherwise it jumps out and throws, naming the first missing
 * id by its resource name.
 */
package com.ixvotix.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.library.ui.CouponLayout;

/**
 * Views of component_coupon_view that its callers use.
 */
public final class ComponentCouponViewBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot. bind casts the given view to ConstraintLayout, so the
   * layout's root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CouponLayout couponLayout;

  @NonNull
  public final CouponLayout couponStateLayout;

  @NonNull
  public final ImageView ivCouponIcon;

  @NonNull
  public final ImageView ivCouponState;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final LinearLayout layoutState;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ComponentCouponViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CouponLayout couponLayout, @NonNull CouponLayout couponStateLayout,
      @NonNull ImageView ivCouponIcon, @NonNull ImageView ivCouponState,
      @NonNull LinearLayout layoutDescription, @NonNull LinearLayout layoutState,
      @NonNull TextView tvDate, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;
    this.couponStateLayout = couponStateLayout;
    this.ivCouponIcon = ivCouponIcon;
    this.ivCouponState = ivCouponState;
    this.layoutDescription = layoutDescription;
    this.layoutState = layoutState;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentCouponViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the caller adds getRoot() wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentCouponViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent's layout params still apply but the inflated view itself
    // is returned, which bind needs as its root.
    View root = inflater.inflate(R.layout.component_coupon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentCouponViewBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it names the view that was not found.
    int id;
    // break missingId leaves the block without reaching the return and falls through to the throw
    // below.
    missingId: {
      id = R.id.couponLayout;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id.
      CouponLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponStateLayout;
      CouponLayout couponStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponStateLayout == null) {
        break missingId;
      }

      id = R.id.ivCouponIcon;
      ImageView ivCouponIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponIcon == null) {
        break missingId;
      }

      id = R.id.ivCouponState;
      ImageView ivCouponState = ViewBindings.findChildViewById(rootView, id);
      if (ivCouponState == null) {
        break missingId;
      }

      id = R.id.layoutDescription;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.layoutState;
      LinearLayout layoutState = ViewBindings.findChildViewById(rootView, id);
      if (layoutState == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUse;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded.
      return new ComponentCouponViewBinding((ConstraintLayout) rootView, couponLayout,
          couponStateLayout, ivCouponIcon, ivCouponState, layoutDescription, layoutState, tvDate,
          tvTitle, tvUse);
    }
    // For example, if tvDate is absent, id is R.id.tvDate here, and the message ends with that
    // id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the discount coupon dialog layout, whose ConstraintLayout root holds a
 * FragmentContainerView. bind exposes the root twice, as the private root and as the public
 * container field, and finds the fragment container by its ID. Both inflate overloads route
 * through bind, and a missing container ends in a NullPointerException naming the ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutDiscountCouponDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind fills both from the one cast root.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Found under R.id.navHostDiscountCouponFragment, not under an ID matching this field's name.
   */
  @NonNull
  public final FragmentContainerView navHostFragment;

  private LayoutDiscountCouponDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull FragmentContainerView navHostFragment) {
    this.rootView = rootView;
    this.container = container;
    this.navHostFragment = navHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; a true attachToParent with a null parent throws from
    // addView.
    View root = inflater.inflate(R.layout.layout_discount_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDiscountCouponDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // The root is cast, not looked up, so only the fragment container can be missing; a root
      // that is not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.navHostDiscountCouponFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      return new LayoutDiscountCouponDialogBinding((ConstraintLayout) rootView, container,
          navHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a loading layout that exposes no children, only its ConstraintLayout root, so binding
 * checks nothing beyond the root being non-null and of that type.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class LayoutDonationProductLoadingGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutDonationProductLoadingGiftBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDonationProductLoadingGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDonationProductLoadingGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_donation_product_loading_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDonationProductLoadingGiftBinding bind(@NonNull View rootView) {
    // With no child IDs to check, the only guard is against a null root, reported with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new LayoutDonationProductLoadingGiftBinding((ConstraintLayout) rootView);
  }
}

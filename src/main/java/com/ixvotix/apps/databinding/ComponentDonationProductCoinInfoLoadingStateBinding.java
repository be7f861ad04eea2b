/*
 * Binds the coin info loading-state layout, resolving three plain View placeholders and a user
 * thumbnail image under a ConstraintLayout root. Inflation funnels into bind, which checks each
 * child in turn and builds the binding through the private constructor only when all four are
 * found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentDonationProductCoinInfoLoadingStateBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View chunkOne;

  @NonNull
  public final View chunkThree;

  @NonNull
  public final View chunkTwo;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  /**
   * Reached only from bind, once all four lookups have returned non-null views.
   */
  private ComponentDonationProductCoinInfoLoadingStateBinding(@NonNull ConstraintLayout root,
      @NonNull View chunkOne, @NonNull View chunkThree, @NonNull View chunkTwo,
      @NonNull ShapeableImageView ivUserThumb) {
    this.root = root;
    this.chunkOne = chunkOne;
    this.chunkThree = chunkThree;
    this.chunkTwo = chunkTwo;
    this.ivUserThumb = ivUserThumb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationProductCoinInfoLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductCoinInfoLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive the root's layout params
    // from it; attachToParent true then requires parent to be non-null, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.component_donation_product_coin_info_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductCoinInfoLoadingStateBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Lookup order is chunkOne, chunkThree, chunkTwo, ivUserThumb, and id always holds the one
    // last tried, so when a lookup returns null the break leaves id pointing at the missing view.
    missingId: {
      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.chunkThree;
      View chunkThree = ViewBindings.findChildViewById(rootView, id);
      if (chunkThree == null) {
        break missingId;
      }

      id = R.id.chunkTwo;
      View chunkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chunkTwo == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ComponentDonationProductCoinInfoLoadingStateBinding((ConstraintLayout) rootView,
          chunkOne, chunkThree, chunkTwo, ivUserThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

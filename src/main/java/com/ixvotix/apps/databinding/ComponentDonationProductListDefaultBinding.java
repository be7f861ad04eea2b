/*
 * Binds the default donation product list layout, whose root is a NestedScrollableHost holding a
 * ViewPager2, a dots indicator and an end line view. Inflation and binding follow one path:
 * inflate delegates to bind, and bind returns a binding only when all three children are found,
 * otherwise it throws naming the missing id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.NestedScrollableHost;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ComponentDonationProductListDefaultBinding implements ViewBinding {
  /**
   * Kept as NestedScrollableHost so getRoot can return that type rather than a plain View.
   */
  @NonNull
  private final NestedScrollableHost root;

  @NonNull
  public final DotsIndicator diEvent;

  @NonNull
  public final View lineEnd;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind after each child has been found.
   */
  private ComponentDonationProductListDefaultBinding(@NonNull NestedScrollableHost root,
      @NonNull DotsIndicator diEvent, @NonNull View lineEnd, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.diEvent = diEvent;
    this.lineEnd = lineEnd;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationProductListDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductListDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.component_donation_product_list_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductListDefaultBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Checked in the order diEvent, lineEnd, viewPager; the id variable tracks the current lookup,
    // so the error after the block names the first absent view.
    missingId: {
      id = R.id.diEvent;
      DotsIndicator diEvent = ViewBindings.findChildViewById(rootView, id);
      if (diEvent == null) {
        break missingId;
      }

      id = R.id.lineEnd;
      View lineEnd = ViewBindings.findChildViewById(rootView, id);
      if (lineEnd == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollableHost; any other root type throws
      // ClassCastException.
      return new ComponentDonationProductListDefaultBinding((NestedScrollableHost) rootView,
          diEvent, lineEnd, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the recent-gift variant of the donation product list: a NestedScrollableHost root holding
 * a ViewPager2, its dots indicator and an end line view. Callers inflate the layout or pass an
 * existing root, and bind resolves all three children before the private constructor runs,
 * throwing with the resource name of the first one not found.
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

public final class ComponentDonationProductListRecentGiftBinding implements ViewBinding {
  /**
   * Held as NestedScrollableHost so getRoot returns that type directly.
   */
  @NonNull
  private final NestedScrollableHost root;

  @NonNull
  public final DotsIndicator diRecentGiftEvent;

  @NonNull
  public final View lineEndOfRecentGift;

  @NonNull
  public final ViewPager2 recentGiftViewPager;

  private ComponentDonationProductListRecentGiftBinding(@NonNull NestedScrollableHost root,
      @NonNull DotsIndicator diRecentGiftEvent, @NonNull View lineEndOfRecentGift,
      @NonNull ViewPager2 recentGiftViewPager) {
    this.root = root;
    this.diRecentGiftEvent = diRecentGiftEvent;
    this.lineEndOfRecentGift = lineEndOfRecentGift;
    this.recentGiftViewPager = recentGiftViewPager;
  }

  @Override
  @NonNull
  public NestedScrollableHost getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationProductListRecentGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductListRecentGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false in the inflater call; a true attachToParent then adds the root to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.component_donation_product_list_recent_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductListRecentGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Order is diRecentGiftEvent, lineEndOfRecentGift, recentGiftViewPager. If the indicator and
    // the pager are both missing, only diRecentGiftEvent is reported, because the first null
    // breaks out.
    missingId: {
      id = R.id.diRecentGiftEvent;
      DotsIndicator diRecentGiftEvent = ViewBindings.findChildViewById(rootView, id);
      if (diRecentGiftEvent == null) {
        break missingId;
      }

      id = R.id.lineEndOfRecentGift;
      View lineEndOfRecentGift = ViewBindings.findChildViewById(rootView, id);
      if (lineEndOfRecentGift == null) {
        break missingId;
      }

      id = R.id.recentGiftViewPager;
      ViewPager2 recentGiftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (recentGiftViewPager == null) {
        break missingId;
      }

      // rootView must be a NestedScrollableHost for this cast to succeed.
      return new ComponentDonationProductListRecentGiftBinding((NestedScrollableHost) rootView,
          diRecentGiftEvent, lineEndOfRecentGift, recentGiftViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

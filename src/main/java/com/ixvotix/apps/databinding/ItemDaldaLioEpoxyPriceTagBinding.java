/*
 * Wraps a view inflated from the item_purchase_all_epoxy_price_tag layout and exposes its coin
 * icon and two text views as fields. Both inflate overloads end in bind, which looks up each child
 * by ID and fails on the first one absent, so a returned binding has every field non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemDaldaLioEpoxyPriceTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView coinPriceIcon;

  @NonNull
  public final AppCompatTextView totalLabel;

  @NonNull
  public final AppCompatTextView totalPrice;

  private ItemDaldaLioEpoxyPriceTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView coinPriceIcon, @NonNull AppCompatTextView totalLabel,
      @NonNull AppCompatTextView totalPrice) {
    this.rootView = rootView;
    this.coinPriceIcon = coinPriceIcon;
    this.totalLabel = totalLabel;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaldaLioEpoxyPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaldaLioEpoxyPriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for layout parameters and attaches by hand afterward. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_purchase_all_epoxy_price_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaldaLioEpoxyPriceTagBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor while id still holds the
    // ID that failed, which the error message names. For example, a layout lacking tvTotal reports
    // that ID and never looks for tvTotalPrice.
    missingId: {
      id = R.id.ivCoinPrice;
      AppCompatImageView coinPriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinPriceIcon == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView totalLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalLabel == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemDaldaLioEpoxyPriceTagBinding((ConstraintLayout) rootView, coinPriceIcon,
          totalLabel, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_user_purchased_offline_list row: a RelativeLayout root holding two images, a
 * status LinearLayout, price and title TextViews and a divider View. bind resolves six ids in
 * order and jumps to the error path at the first one it cannot find. container is not looked up;
 * it is the root itself, so container and getRoot() return the same object. Callers get the row
 * through inflate, or call bind directly on a view inflated elsewhere.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemUserPurchasedOfflineListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivCoinItemPack;

  @NonNull
  public final ImageView ivMobileOffline;

  @NonNull
  public final LinearLayout layoutStatusPack;

  @NonNull
  public final TextView tvPriceItemPack;

  @NonNull
  public final TextView tvTitleItemPack;

  @NonNull
  public final View viewLine;

  /**
   * Parameter order differs from field order, with container passed second to last; bind is the
   * only caller and passes its arguments in exactly this order, so the two must be changed
   * together.
   */
  private ItemUserPurchasedOfflineListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoinItemPack, @NonNull ImageView ivMobileOffline,
      @NonNull LinearLayout layoutStatusPack, @NonNull TextView tvPriceItemPack,
      @NonNull TextView tvTitleItemPack, @NonNull RelativeLayout container, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.ivCoinItemPack = ivCoinItemPack;
    this.ivMobileOffline = ivMobileOffline;
    this.layoutStatusPack = layoutStatusPack;
    this.tvPriceItemPack = tvPriceItemPack;
    this.tvTitleItemPack = tvTitleItemPack;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPurchasedOfflineListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPurchasedOfflineListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_user_purchased_offline_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPurchasedOfflineListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivCoinItemPack;
      ImageView ivCoinItemPack = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinItemPack == null) {
        break missingId;
      }

      // Each lookup sets id first, so a break leaves id on the missing view; if ivMobileOffline is
      // absent, ivCoinItemPack has already passed and the message names ivMobileOffline.
      id = R.id.ivMobileOffline;
      ImageView ivMobileOffline = ViewBindings.findChildViewById(rootView, id);
      if (ivMobileOffline == null) {
        break missingId;
      }

      id = R.id.layoutStatusPack;
      LinearLayout layoutStatusPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusPack == null) {
        break missingId;
      }

      id = R.id.tvPriceItemPack;
      TextView tvPriceItemPack = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceItemPack == null) {
        break missingId;
      }

      id = R.id.tvTitleItemPack;
      TextView tvTitleItemPack = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItemPack == null) {
        break missingId;
      }

      // The root is reused as container rather than searched for. The cast throws
      // ClassCastException if the layout root is not a RelativeLayout, and that happens before
      // viewLine is checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemUserPurchasedOfflineListBinding((RelativeLayout) rootView, ivCoinItemPack,
          ivMobileOffline, layoutStatusPack, tvPriceItemPack, tvTitleItemPack, container, viewLine);
    }
    // id holds the last lookup attempted, which is the missing one; its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

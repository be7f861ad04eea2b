/*
 * Binds the item_user_purchased_list row: a RelativeLayout root with a coin icon, an offline icon,
 * a status container, the purchase date, price and title texts, and a line view. inflate builds
 * the views and passes the root to bind. bind looks up each child in a fixed order, reuses the
 * root as itemRoot, and on the first missing child throws a NullPointerException naming its
 * resource.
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

public final class ItemUserPurchasedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCoinItemPack;

  @NonNull
  public final ImageView ivMobileOffline;

  @NonNull
  public final LinearLayout layoutStatusPack;

  @NonNull
  public final TextView tvDateTimeBuyItemPack;

  @NonNull
  public final TextView tvPriceItemPack;

  @NonNull
  public final TextView tvTitleItemPack;

  /**
   * Same object as rootView, kept as a public field because getRoot is the only other way to reach
   * the root.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final View viewLine;

  /**
   * The three TextView parameters are adjacent and of the same type, so swapping them would
   * compile but show the date, price or title in the wrong view.
   */
  private ItemUserPurchasedListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCoinItemPack, @NonNull ImageView ivMobileOffline,
      @NonNull LinearLayout layoutStatusPack,
      @NonNull TextView tvDateTimeBuyItemPack, @NonNull TextView tvPriceItemPack,
      @NonNull TextView tvTitleItemPack, @NonNull RelativeLayout itemRoot, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivCoinItemPack = ivCoinItemPack;
    this.ivMobileOffline = ivMobileOffline;
    this.layoutStatusPack = layoutStatusPack;
    this.itemRoot = itemRoot;
    this.tvDateTimeBuyItemPack = tvDateTimeBuyItemPack;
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
  public static ItemUserPurchasedListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPurchasedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the row root rather than the parent;
    // manual attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_purchased_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPurchasedListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // The order decides which id is reported: if both tvPriceItemPack and viewLine are missing,
      // the message names tvPriceItemPack.
      id = R.id.ivCoinItemPack;
      ImageView ivCoinItemPack = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinItemPack == null) {
        break missingId;
      }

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

      id = R.id.tvDateTimeBuyItemPack;
      TextView tvDateTimeBuyItemPack = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTimeBuyItemPack == null) {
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

      // The root is cast only after the six lookups above pass, so a non-RelativeLayout root
      // throws ClassCastException here, and a missing viewLine is reported only when the root type
      // is right.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemUserPurchasedListBinding((RelativeLayout) rootView, ivCoinItemPack,
          ivMobileOffline, layoutStatusPack, tvDateTimeBuyItemPack, tvPriceItemPack,
          tvTitleItemPack, itemRoot, viewLine);
    }
    // The message carries the full resource name, such as com.ixvotix.apps:id/viewLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

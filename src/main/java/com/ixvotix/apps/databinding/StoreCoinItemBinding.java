/*
 * Gives typed access to the store_coin_item layout, whose RelativeLayout root holds a line view,
 * an icon, coin amount and bonus texts, and a buy control with its own text. inflate builds the
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up seven
 * children by ID in a fixed order. It either returns a fully populated binding or throws
 * NullPointerException for the first child it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class StoreCoinItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final View lineStart;

  @NonNull
  public final RelativeLayout container;

  /**
   * A RelativeLayout, not a Button; its label is the separate buyCoinText view.
   */
  @NonNull
  public final RelativeLayout buyCoinButton;

  @NonNull
  public final TextView buyCoinText;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView coinBonus;

  @NonNull
  public final ImageView coinIcon;

  @NonNull
  public final RelativeLayout textLine;

  private StoreCoinItemBinding(@NonNull RelativeLayout root, @NonNull View lineStart,
      @NonNull RelativeLayout container, @NonNull RelativeLayout buyCoinButton,
      @NonNull TextView buyCoinText, @NonNull TextView coinAmount, @NonNull TextView coinBonus,
      @NonNull ImageView coinIcon, @NonNull RelativeLayout textLine) {
    this.root = root;
    this.lineStart = lineStart;
    this.container = container;
    this.buyCoinButton = buyCoinButton;
    this.buyCoinText = buyCoinText;
    this.coinAmount = coinAmount;
    this.coinBonus = coinBonus;
    this.coinIcon = coinIcon;
    this.textLine = textLine;
  }

  public static StoreCoinItemBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path below, with id already set to the ID
    // just tried; when only the bonus text is absent, id holds R.id.store_item_coin_bonus.
    missingId: {
      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, R.id.lineStart);
      if (lineStart == null) {
        break missingId;
      }

      // The root is reused as container. This cast runs after lineStart is found, so a layout
      // missing lineStart reports that before any problem with the root type surfaces.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.store_item_buy_coin_btn;
      RelativeLayout buyCoinButton = ViewBindings.findChildViewById(rootView, R.id.store_item_buy_coin_btn);
      if (buyCoinButton == null) {
        break missingId;
      }

      id = R.id.store_item_buy_coin_text;
      TextView buyCoinText = ViewBindings.findChildViewById(rootView, R.id.store_item_buy_coin_text);
      if (buyCoinText == null) {
        break missingId;
      }

      id = R.id.store_item_coin_amount;
      TextView coinAmount = ViewBindings.findChildViewById(rootView, R.id.store_item_coin_amount);
      if (coinAmount == null) {
        break missingId;
      }

      id = R.id.store_item_coin_bonus;
      TextView coinBonus = ViewBindings.findChildViewById(rootView, R.id.store_item_coin_bonus);
      if (coinBonus == null) {
        break missingId;
      }

      id = R.id.store_item_icon_coin;
      ImageView coinIcon = ViewBindings.findChildViewById(rootView, R.id.store_item_icon_coin);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.store_item_text_line;
      RelativeLayout textLine = ViewBindings.findChildViewById(rootView, R.id.store_item_text_line);
      if (textLine == null) {
        break missingId;
      }

      // rootView is passed twice, as root and as container, so both fields refer to one view.
      return new StoreCoinItemBinding((RelativeLayout) rootView, lineStart, container,
          buyCoinButton, buyCoinText, coinAmount, coinBonus, coinIcon, textLine);
    }
    // Turns the numeric ID into its name for the message, e.g.
    // "com.ixvotix.apps:id/store_item_coin_bonus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreCoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreCoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, reaches bind. When attachToParent
    // is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.store_coin_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }
}

/*
 * Exposes the views of the store_header layout: a RelativeLayout root containing a data container,
 * a coin image and six TextViews for meta text and the needed coin count, unit and label. The
 * inflate overloads create the layout and call bind. bind casts the root, then resolves eight
 * children by ID. It returns the binding only if all of them exist, and otherwise throws
 * NullPointerException with the first missing resource name.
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

public final class StoreHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Same object as root; bind fills it by casting rootView rather than by lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout dataContainer;

  @NonNull
  public final TextView metaCoin;

  @NonNull
  public final TextView metaText;

  @NonNull
  public final ImageView coinImage;

  @NonNull
  public final TextView countNeedCoin;

  @NonNull
  public final TextView needCoin;

  @NonNull
  public final TextView unitNeedCoin;

  @NonNull
  public final TextView userMetaText;

  private StoreHeaderBinding(@NonNull RelativeLayout root, @NonNull RelativeLayout container,
      @NonNull RelativeLayout dataContainer, @NonNull TextView metaCoin, @NonNull TextView metaText,
      @NonNull ImageView coinImage, @NonNull TextView countNeedCoin, @NonNull TextView needCoin,
      @NonNull TextView unitNeedCoin, @NonNull TextView userMetaText) {
    this.root = root;
    this.container = container;
    this.dataContainer = dataContainer;
    this.metaCoin = metaCoin;
    this.metaText = metaText;
    this.coinImage = coinImage;
    this.countNeedCoin = countNeedCoin;
    this.needCoin = needCoin;
    this.unitNeedCoin = unitNeedCoin;
    this.userMetaText = userMetaText;
  }

  public static StoreHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here the cast comes first, so a root that is not a RelativeLayout throws
      // ClassCastException before any child lookup, whereas a missing child yields
      // NullPointerException.
      RelativeLayout container = (RelativeLayout) rootView;

      // Setting id before each lookup lets the code after the block name the failed view. If
      // tvUnitNeedCoin is absent, the six lookups before it succeed and id still holds
      // R.id.tvUnitNeedCoin when the break happens.
      id = R.id.store_header_data_container;
      RelativeLayout dataContainer = ViewBindings.findChildViewById(rootView, R.id.store_header_data_container);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.store_header_data_meta_coin;
      TextView metaCoin = ViewBindings.findChildViewById(rootView, R.id.store_header_data_meta_coin);
      if (metaCoin == null) {
        break missingId;
      }

      id = R.id.store_header_data_meta_text;
      TextView metaText = ViewBindings.findChildViewById(rootView, R.id.store_header_data_meta_text);
      if (metaText == null) {
        break missingId;
      }

      id = R.id.store_header_image_coin;
      ImageView coinImage = ViewBindings.findChildViewById(rootView, R.id.store_header_image_coin);
      if (coinImage == null) {
        break missingId;
      }

      id = R.id.tvCountNeedCoin;
      TextView countNeedCoin = ViewBindings.findChildViewById(rootView, R.id.tvCountNeedCoin);
      if (countNeedCoin == null) {
        break missingId;
      }

      id = R.id.tvNeedCoin;
      TextView needCoin = ViewBindings.findChildViewById(rootView, R.id.tvNeedCoin);
      if (needCoin == null) {
        break missingId;
      }

      id = R.id.tvUnitNeedCoin;
      TextView unitNeedCoin = ViewBindings.findChildViewById(rootView, R.id.tvUnitNeedCoin);
      if (unitNeedCoin == null) {
        break missingId;
      }

      id = R.id.user_store_header_data_meta_text;
      TextView userMetaText = ViewBindings.findChildViewById(rootView, R.id.user_store_header_data_meta_text);
      if (userMetaText == null) {
        break missingId;
      }

      return new StoreHeaderBinding((RelativeLayout) rootView, container, dataContainer, metaCoin,
          metaText, coinImage, countNeedCoin, needCoin, unitNeedCoin, userMetaText);
    }
    // getResourceName turns the int into a package:type/entry string such as
    // com.ixvotix.apps:id/tvUnitNeedCoin for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static StoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root is inflated without container layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the header root for bind. The optional attach is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.store_header, parent, false);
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

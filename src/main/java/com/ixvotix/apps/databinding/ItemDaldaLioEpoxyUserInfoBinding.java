/*
 * Holds typed references to the avatar image, coin count, coin title and username views of the
 * item_purchase_all_epoxy_user_info layout. Callers inflate or bind, and both paths reach bind.
 * bind resolves the four children by ID in order and only then calls the private constructor, so
 * every field is set once and is never null.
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

public final class ItemDaldaLioEpoxyUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final AppCompatTextView coinCount;

  @NonNull
  public final AppCompatTextView coinTitle;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private ItemDaldaLioEpoxyUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull AppCompatTextView coinCount,
      @NonNull AppCompatTextView coinTitle, @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.coinCount = coinCount;
    this.coinTitle = coinTitle;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaldaLioEpoxyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaldaLioEpoxyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added manually when attachToParent is true; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_purchase_all_epoxy_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaldaLioEpoxyUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is imageView, tvCoin, tvTitleCoin, tvUsername. For example, if only
    // tvTitleCoin is absent, the first two lookups pass, the third breaks out, and the message
    // names tvTitleCoin while tvUsername is skipped.
    missingId: {
      id = R.id.imageView;
      AppCompatImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView coinCount = ViewBindings.findChildViewById(rootView, id);
      if (coinCount == null) {
        break missingId;
      }

      id = R.id.tvTitleCoin;
      AppCompatTextView coinTitle = ViewBindings.findChildViewById(rootView, id);
      if (coinTitle == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new ItemDaldaLioEpoxyUserInfoBinding((ConstraintLayout) rootView, avatarImage,
          coinCount, coinTitle, username);
    }
    // getResourceName turns the failed integer ID into its resource name for the message. This is
    // reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

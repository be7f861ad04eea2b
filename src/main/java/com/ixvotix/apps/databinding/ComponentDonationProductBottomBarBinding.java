/*
 * Binds the donation product bottom bar layout by inflating it or taking an already inflated root,
 * then resolving eight named child views into final fields. Both inflate overloads end in bind,
 * and bind is the only path that builds an instance because the constructor is private. bind looks
 * each id up in a fixed order and either returns a binding with every field set or throws, so
 * callers never hold a binding with a null field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentDonationProductBottomBarBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed through getRoot, whose return type narrows the
   * ViewBinding contract to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View borderLine;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnCoin;

  @NonNull
  public final MaterialButton btnSendGift;

  @NonNull
  public final ConstraintLayout clSummaryButton;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  @NonNull
  public final AppCompatTextView tvAliasName;

  @NonNull
  public final AppCompatTextView tvUsername;

  /**
   * Private so that bind, after it has checked that every view is present, is the only way to
   * create a binding; each argument is stored in the matching field.
   */
  private ComponentDonationProductBottomBarBinding(@NonNull ConstraintLayout root,
      @NonNull View borderLine, @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnCoin,
      @NonNull MaterialButton btnSendGift, @NonNull ConstraintLayout clSummaryButton,
      @NonNull ShapeableImageView ivUserThumb, @NonNull AppCompatTextView tvAliasName,
      @NonNull AppCompatTextView tvUsername) {
    this.root = root;
    this.borderLine = borderLine;
    this.btnCancel = btnCancel;
    this.btnCoin = btnCoin;
    this.btnSendGift = btnSendGift;
    this.clSummaryButton = clSummaryButton;
    this.ivUserThumb = ivUserThumb;
    this.tvAliasName = tvAliasName;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationProductBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params derived from a parent and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it, while attaching is left to attachToParent; a true flag needs a non-null parent because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.component_donation_product_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductBottomBarBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this block leaves id
    // naming the view that was not found. If several views are missing, only the first in the
    // order borderLine, btnCancel, btnCoin, btnSendGift, clSummaryButton, ivUserThumb,
    // tvAliasName, tvUsername is reported.
    missingId: {
      id = R.id.borderLine;
      View borderLine = ViewBindings.findChildViewById(rootView, id);
      if (borderLine == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCoin;
      MaterialButton btnCoin = ViewBindings.findChildViewById(rootView, id);
      if (btnCoin == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      MaterialButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.clSummaryButton;
      ConstraintLayout clSummaryButton = ViewBindings.findChildViewById(rootView, id);
      if (clSummaryButton == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      AppCompatTextView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with ClassCastException.
      return new ComponentDonationProductBottomBarBinding((ConstraintLayout) rootView, borderLine,
          btnCancel, btnCoin, btnSendGift, clSummaryButton, ivUserThumb, tvAliasName, tvUsername);
    }
    // getResourceName yields the package-qualified name, so the message ends in :id/tvUsername
    // when that was the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

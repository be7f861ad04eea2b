/*
 * Builds or wraps the share-gift dialog layout, whose ConstraintLayout root holds a share button,
 * a share box component, a close icon and a header text. inflate delegates to bind, which checks
 * these four descendants in order. It builds the instance only when all four are found and
 * otherwise throws, naming the first missing ID.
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
import com.ixvotix.apps.ui.donation.sharegift.ComponentDonationShareBoxMiniSize;
import com.google.android.material.button.MaterialButton;

public final class FragmentDonationShareGiftDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnShare;

  @NonNull
  public final ComponentDonationShareBoxMiniSize componentDonationShareBox;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvHeader;

  private FragmentDonationShareGiftDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnShare,
      @NonNull ComponentDonationShareBoxMiniSize componentDonationShareBox,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatTextView tvHeader) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.componentDonationShareBox = componentDonationShareBox;
    this.ivClose = ivClose;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationShareGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated with no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationShareGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so the call returns the layout root itself, which bind
    // needs. Attaching afterwards with addView requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_donation_share_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationShareGiftDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // btnShare is checked first, so a layout missing btnShare and any later view reports
      // btnShare.
      id = R.id.btnShare;
      MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.componentDonationShareBox;
      ComponentDonationShareBoxMiniSize componentDonationShareBox = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationShareBox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      AppCompatTextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root cast happens only after the four lookups succeed, so a root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new FragmentDonationShareGiftDialogBinding((ConstraintLayout) rootView, btnShare,
          componentDonationShareBox, ivClose, tvHeader);
    }
    // id still holds the value set just before the failed lookup, for example R.id.ivClose when
    // only the close icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

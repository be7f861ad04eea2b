/*
 * Binds the supporter list layout: a ConstraintLayout root containing a loading component, an
 * error state view, a header component, a close icon and a RecyclerView. bind first casts the root
 * to ConstraintLayout and keeps that one object as both rootView and the layout field. It then
 * looks up the five descendants in order and passes all of them to the private constructor.
 * getRoot and layout therefore return the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.DonationHeaderComponent;
import com.ixvotix.apps.ui.donation.supporter.ComponentDonationSupporterLoading;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentDonationSupporterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, not a separate child: bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ComponentDonationSupporterLoading componentDonationSupporterLoading;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final DonationHeaderComponent donationHeaderComponent;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView supporterRecyclerView;

  /**
   * Private; bind is its only caller, so every argument has been found before it is stored.
   */
  private FragmentDonationSupporterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout,
      @NonNull ComponentDonationSupporterLoading componentDonationSupporterLoading,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull DonationHeaderComponent donationHeaderComponent,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView supporterRecyclerView) {
    this.rootView = rootView;
    this.layout = layout;
    this.componentDonationSupporterLoading = componentDonationSupporterLoading;
    this.componentErrorStateView = componentErrorStateView;
    this.donationHeaderComponent = donationHeaderComponent;
    this.ivClose = ivClose;
    this.supporterRecyclerView = supporterRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationSupporterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationSupporterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root, not parent; addView then
    // attaches it, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_donation_supporter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationSupporterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type fails with
      // ClassCastException even if every child exists; missing children are reported only for a
      // ConstraintLayout root.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Children are checked in this order and only the first missing one is named; with both the
      // header and the RecyclerView absent, the message names donationHeaderComponent.
      id = R.id.componentDonationSupporterLoading;
      ComponentDonationSupporterLoading componentDonationSupporterLoading = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationSupporterLoading == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.donationHeaderComponent;
      DonationHeaderComponent donationHeaderComponent = ViewBindings.findChildViewById(rootView, id);
      if (donationHeaderComponent == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.supporterRecyclerView;
      RecyclerView supporterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supporterRecyclerView == null) {
        break missingId;
      }

      return new FragmentDonationSupporterBinding((ConstraintLayout) rootView, layout,
          componentDonationSupporterLoading, componentErrorStateView, donationHeaderComponent,
          ivClose, supporterRecyclerView);
    }
    // Reached only via break, with id left at the failed lookup's ID; getResourceName gives its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

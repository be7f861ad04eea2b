/*
 * Binds the supporter user-stack layout, whose ConstraintLayout root holds a supporter info
 * component, a loading component, an error state view, a header, a constraint Group, a close icon
 * and a RecyclerView. bind looks up those seven descendants in order and throws for the first one
 * missing. It then casts the root and stores it both as rootView and as layout.
 * groupViewNormalState is a ConstraintLayout Group, so changing its visibility changes that of
 * every view it references in the layout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.DonationHeaderComponent;
import com.ixvotix.apps.ui.donation.supporter.ComponentDonationSupporterInfo;
import com.ixvotix.apps.ui.donation.supporter.ComponentDonationSupporterUserStackLoading;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentDonationSupporterUserStackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentDonationSupporterInfo componentDonationSupporterInfo;

  @NonNull
  public final ComponentDonationSupporterUserStackLoading componentDonationSupporterUserStackLoading;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final DonationHeaderComponent donationHeaderComponent;

  /**
   * A ConstraintLayout helper rather than a container; its visibility is applied to the views it
   * references in the layout, which this class does not list.
   */
  @NonNull
  public final Group groupViewNormalState;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView supporterStackRecyclerView;

  /**
   * Same object as rootView; bind assigns both from one cast of the root.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * Private; only bind calls it, after each child lookup has succeeded.
   */
  private FragmentDonationSupporterUserStackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentDonationSupporterInfo componentDonationSupporterInfo,
      @NonNull ComponentDonationSupporterUserStackLoading componentDonationSupporterUserStackLoading,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull DonationHeaderComponent donationHeaderComponent, @NonNull Group groupViewNormalState,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView supporterStackRecyclerView,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.componentDonationSupporterInfo = componentDonationSupporterInfo;
    this.componentDonationSupporterUserStackLoading = componentDonationSupporterUserStackLoading;
    this.componentErrorStateView = componentErrorStateView;
    this.donationHeaderComponent = donationHeaderComponent;
    this.groupViewNormalState = groupViewNormalState;
    this.ivClose = ivClose;
    this.supporterStackRecyclerView = supporterStackRecyclerView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationSupporterUserStackBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationSupporterUserStackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Left unattached so inflate returns this layout's root and bind can search below it; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_donation_supporter_user_stack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationSupporterUserStackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.componentDonationSupporterInfo;
      ComponentDonationSupporterInfo componentDonationSupporterInfo = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationSupporterInfo == null) {
        break missingId;
      }

      id = R.id.componentDonationSupporterUserStackLoading;
      ComponentDonationSupporterUserStackLoading componentDonationSupporterUserStackLoading = ViewBindings.findChildViewById(rootView, id);
      if (componentDonationSupporterUserStackLoading == null) {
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

      // Group is a View subclass, so it is found by the same ID search as the visible widgets.
      id = R.id.groupViewNormalState;
      Group groupViewNormalState = ViewBindings.findChildViewById(rootView, id);
      if (groupViewNormalState == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.supporterStackRecyclerView;
      RecyclerView supporterStackRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (supporterStackRecyclerView == null) {
        break missingId;
      }

      // The cast follows all seven lookups, so missing children are reported before a wrong root
      // type would raise ClassCastException.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new FragmentDonationSupporterUserStackBinding((ConstraintLayout) rootView,
          componentDonationSupporterInfo, componentDonationSupporterUserStackLoading,
          componentErrorStateView, donationHeaderComponent, groupViewNormalState, ivClose,
          supporterStackRecyclerView, layout);
    }
    // id holds the ID of the failed lookup; if only the RecyclerView is absent, the message ends
    // with the resource name of supporterStackRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root contains one RecyclerView, exposed as
 * donationRecyclerView. Both inflate overloads inflate the layout and call bind, which checks for
 * that single child and then wraps the root. Nothing here sets an adapter or layout manager on the
 * RecyclerView; callers configure the field themselves.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentDonationViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView donationRecyclerView;

  private FragmentDonationViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView donationRecyclerView) {
    this.rootView = rootView;
    this.donationRecyclerView = donationRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root rather than parent because attach is false; addView attaches it
    // afterwards when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donation_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationViewpagerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The only required child, so any failure message from bind names donationRecyclerView.
      id = R.id.donationRecyclerView;
      RecyclerView donationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (donationRecyclerView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookup and then fails here with
      // ClassCastException.
      return new FragmentDonationViewpagerBinding((ConstraintLayout) rootView,
          donationRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_donation_book layout's loading view, error-state view and
 * book list, so callers avoid repeated lookups. Both inflate overloads build the view tree and
 * pass it to bind; bind can also wrap a tree inflated elsewhere. The root must be a
 * ConstraintLayout, and it doubles as contentLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.ComponentDonationLoading;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDonationBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind passes the cast root for both constructor
   * arguments, so a change made through either field affects one view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ComponentDonationLoading loadingView;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final RecyclerView bookRecyclerView;

  private FragmentDonationBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ComponentDonationLoading loadingView,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull RecyclerView bookRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.loadingView = loadingView;
    this.errorStateView = errorStateView;
    this.bookRecyclerView = bookRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so it returns the layout's own root rather than the parent. The
    // root is added afterwards, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donation_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationBookBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts with its resource name.
    int id;
    missingId: {
      // This cast runs before any child lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not with the missing-view error below.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.componentDonationLoading;
      ComponentDonationLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.giftBookRecyclerView;
      RecyclerView bookRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (bookRecyclerView == null) {
        break missingId;
      }

      return new FragmentDonationBookBinding((ConstraintLayout) rootView, contentLayout,
          loadingView, errorStateView, bookRecyclerView);
    }
    // id still holds the last id tried. For example, if the loading view is found but
    // componentErrorStateView is not, the message names componentErrorStateView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

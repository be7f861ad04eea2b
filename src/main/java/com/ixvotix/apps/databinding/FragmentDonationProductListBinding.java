/*
 * Gives typed access to the fragment_donation_product_list layout: a product loading view, an
 * error-state view, an Epoxy recycler view and three guidelines. inflate creates the tree and
 * hands it to bind. bind finds the six children by id, throws on the first one missing, and only
 * then casts the root to ConstraintLayout. The resulting object holds nothing beyond these final
 * references, set once in the constructor.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.donation.sendgift.ComponentDonationProductLoading;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentDonationProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentDonationProductLoading loadingView;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /**
   * This is typed as Epoxy's RecyclerView subclass. A view of another class under this id gives
   * ClassCastException at the lookup in bind, not the missing-view error.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Only bind calls this, after all six lookups succeed. The three Guideline parameters share a
   * type, so their order must match the call there or the guidelines would be silently swapped.
   */
  private FragmentDonationProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentDonationProductLoading loadingView,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.errorStateView = errorStateView;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.topGuideline = topGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationProductListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the inflated root. The manual addView means
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donation_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationProductListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one aborts with its resource name.
    int id;
    missingId: {
      id = R.id.componentDonationProductLoading;
      ComponentDonationProductLoading loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // This reuses the componentErrorStateView id seen in the donation book layout. Lookups
      // search only under rootView, so the two layouts' views are resolved separately.
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.epoxyRecyclerView;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentDonationProductListBinding((ConstraintLayout) rootView, loadingView,
          errorStateView, epoxyRecyclerView, leftGuideline, rightGuideline, topGuideline);
    }
    // For example, if only guidelineTop is missing, the five earlier lookups pass, id is
    // R.id.guidelineTop, and the message ends with id/guidelineTop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

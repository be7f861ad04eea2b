/*
 * Binds the ebook purchase summary layout, a ConstraintLayout root holding an error-state
 * component, a bottom purchase summary component and a RecyclerView. inflate creates
 * R.layout.fragment_purchase_ebook_summary and delegates to bind. bind finds the three children by
 * ID in the order written and throws a NullPointerException naming the first one absent.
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
import com.ixvotix.apps.ui.purchase.ComponentBottomPurchaseSummaryView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentPurchaseEbookSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentBottomPurchaseSummaryView componentBottomPurchaseSummary;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPurchaseEbookSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentBottomPurchaseSummaryView componentBottomPurchaseSummary,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentBottomPurchaseSummary = componentBottomPurchaseSummary;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseEbookSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseEbookSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_ebook_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseEbookSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.componentAppErrorStateView;
      // findChildViewById returns a generic type, so a view with this ID but an unrelated class
      // fails with ClassCastException at this assignment rather than yielding null.
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentBottomPurchaseSummary;
      ComponentBottomPurchaseSummaryView componentBottomPurchaseSummary = ViewBindings.findChildViewById(rootView, id);
      if (componentBottomPurchaseSummary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all three lookups return non-null; the root must itself be a
      // ConstraintLayout or the cast throws.
      return new FragmentPurchaseEbookSummaryBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentBottomPurchaseSummary, recyclerView);
    }
    // Example: if componentBottomPurchaseSummary is absent, id still holds
    // R.id.componentBottomPurchaseSummary and recyclerView is never searched. The message then
    // ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

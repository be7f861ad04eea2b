/*
 * Binds the item_purchase_all_epoxy_product_type_summary layout, exposing its type title and
 * package total text views alongside the ConstraintLayout root. Inflation always goes through
 * bind, which checks that both views exist before any binding object is built.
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

public final class ItemDaldaLioEpoxyProductTypeSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView titleType;

  @NonNull
  public final AppCompatTextView totalPackage;

  private ItemDaldaLioEpoxyProductTypeSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView titleType, @NonNull AppCompatTextView totalPackage) {
    this.rootView = rootView;
    this.titleType = titleType;
    this.totalPackage = totalPackage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTypeSummaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTypeSummaryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false keeps the inflater from attaching. The optional addView below does
    // it instead and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_all_epoxy_product_type_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTypeSummaryBinding bind(@NonNull View rootView) {
    int id;
    // If tvTitleType is missing, id stays on it and tvTotalPackage is never searched. The error
    // message carries the resource name of whichever lookup failed first.
    missingId: {
      id = R.id.tvTitleType;
      AppCompatTextView titleType = ViewBindings.findChildViewById(rootView, id);
      if (titleType == null) {
        break missingId;
      }

      id = R.id.tvTotalPackage;
      AppCompatTextView totalPackage = ViewBindings.findChildViewById(rootView, id);
      if (totalPackage == null) {
        break missingId;
      }

      return new ItemDaldaLioEpoxyProductTypeSummaryBinding((ConstraintLayout) rootView,
          titleType, totalPackage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

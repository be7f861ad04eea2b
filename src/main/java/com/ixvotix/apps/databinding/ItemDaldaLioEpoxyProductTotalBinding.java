/*
 * Gives typed access to the summary text and the bottom line view of the
 * item_purchase_all_epoxy_product_total layout. Creation goes through inflate and then bind. bind
 * resolves both children by ID before building the object, so callers never get a partly filled
 * binding.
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

public final class ItemDaldaLioEpoxyProductTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final AppCompatTextView typeSummary;

  private ItemDaldaLioEpoxyProductTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineBottom, @NonNull AppCompatTextView typeSummary) {
    this.rootView = rootView;
    this.lineBottom = lineBottom;
    this.typeSummary = typeSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honored by a manual addView after inflation, so a null parent with
    // attachToParent true fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_purchase_all_epoxy_product_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaldaLioEpoxyProductTotalBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: summary text, then bottom line. The first null breaks out with
    // id left on that view, and its resource name goes into the thrown NullPointerException.
    missingId: {
      id = R.id.tvTypeSummary;
      AppCompatTextView typeSummary = ViewBindings.findChildViewById(rootView, id);
      if (typeSummary == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ItemDaldaLioEpoxyProductTotalBinding((ConstraintLayout) rootView, lineBottom,
          typeSummary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

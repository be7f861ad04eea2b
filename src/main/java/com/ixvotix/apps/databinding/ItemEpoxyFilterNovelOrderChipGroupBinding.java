/*
 * Wraps the sort-order chip group item layout: a ConstraintLayout root with a title text view and
 * a ChipGroup holding two Chip children. inflate creates the view hierarchy and delegates to bind.
 * bind resolves every child by its id in a fixed order and builds the binding only once all four
 * are found. An instance just keeps these references, and getRoot returns the root that was passed
 * to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpoxyFilterNovelOrderChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved in bind before the two chips. It and each chip are looked up separately from the root
   * rather than through each other.
   */
  @NonNull
  public final ChipGroup chipGroupSortBy;

  @NonNull
  public final Chip chipSortByLastUpdate;

  @NonNull
  public final Chip chipSortByView;

  @NonNull
  public final AppCompatTextView tvOrderTitle;

  private ItemEpoxyFilterNovelOrderChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupSortBy, @NonNull Chip chipSortByLastUpdate,
      @NonNull Chip chipSortByView, @NonNull AppCompatTextView tvOrderTitle) {
    this.rootView = rootView;
    this.chipGroupSortBy = chipGroupSortBy;
    this.chipSortByLastUpdate = chipSortByLastUpdate;
    this.chipSortByView = chipSortByView;
    this.tvOrderTitle = tvOrderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyFilterNovelOrderChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyFilterNovelOrderChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_epoxy_filter_novel_order_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyFilterNovelOrderChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup jumps past the return to the throw below, carrying the id that failed. For
    // instance, a missing chipSortByView reports that name even though chipGroupSortBy was found.
    missingId: {
      id = R.id.chipGroupSortBy;
      ChipGroup chipGroupSortBy = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSortBy == null) {
        break missingId;
      }

      id = R.id.chipSortByLastUpdate;
      Chip chipSortByLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (chipSortByLastUpdate == null) {
        break missingId;
      }

      id = R.id.chipSortByView;
      Chip chipSortByView = ViewBindings.findChildViewById(rootView, id);
      if (chipSortByView == null) {
        break missingId;
      }

      id = R.id.tvOrderTitle;
      AppCompatTextView tvOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTitle == null) {
        break missingId;
      }

      return new ItemEpoxyFilterNovelOrderChipGroupBinding((ConstraintLayout) rootView,
          chipGroupSortBy, chipSortByLastUpdate, chipSortByView, tvOrderTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the novel-status filter item: a ConstraintLayout root, a title text view and a ChipGroup
 * with three Chip children. Both inflate overloads funnel into bind, and bind is the only caller
 * of the private constructor. bind fetches five children by id in the order of the fields. It
 * either returns a fully populated binding or throws NullPointerException naming the first id it
 * could not find. Nothing is kept between calls, so each call yields a new binding.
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

public final class ItemEpoxyFilterNovelStatusChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found as a descendant of the root. The three chips below are found the same way, not read as
   * children of this group.
   */
  @NonNull
  public final ChipGroup chipGroupNovelStatus;

  @NonNull
  public final Chip chipNovelStatusAll;

  @NonNull
  public final Chip chipNovelStatusNotOverYet;

  @NonNull
  public final Chip chipNovelStatusOver;

  @NonNull
  public final AppCompatTextView tvStatusTitle;

  private ItemEpoxyFilterNovelStatusChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupNovelStatus, @NonNull Chip chipNovelStatusAll,
      @NonNull Chip chipNovelStatusNotOverYet, @NonNull Chip chipNovelStatusOver,
      @NonNull AppCompatTextView tvStatusTitle) {
    this.rootView = rootView;
    this.chipGroupNovelStatus = chipGroupNovelStatus;
    this.chipNovelStatusAll = chipNovelStatusAll;
    this.chipNovelStatusNotOverYet = chipNovelStatusNotOverYet;
    this.chipNovelStatusOver = chipNovelStatusOver;
    this.tvStatusTitle = tvStatusTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of this layout binding, using the given LayoutInflater.
   */
  @NonNull
  public static ItemEpoxyFilterNovelStatusChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and the layout root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this layout binding, using the given LayoutInflater,
   * parent ViewGroup and a flag whether to attach the inflated hierarchy
   * to the parent or not.
   */
  @NonNull
  public static ItemEpoxyFilterNovelStatusChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned View is the layout root and not parent. addView
    // below then performs the attach when requested.
    View root = inflater.inflate(R.layout.item_epoxy_filter_novel_status_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of this layout binding.
   */
  @NonNull
  public static ItemEpoxyFilterNovelStatusChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so after a break the variable still holds the id
    // that failed. If only chipNovelStatusOver is absent, the four earlier finds succeed and the
    // message names chipNovelStatusOver.
    missingId: {
      id = R.id.chipGroupNovelStatus;
      ChipGroup chipGroupNovelStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelStatus == null) {
        break missingId;
      }

      id = R.id.chipNovelStatusAll;
      Chip chipNovelStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelStatusAll == null) {
        break missingId;
      }

      id = R.id.chipNovelStatusNotOverYet;
      Chip chipNovelStatusNotOverYet = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelStatusNotOverYet == null) {
        break missingId;
      }

      id = R.id.chipNovelStatusOver;
      Chip chipNovelStatusOver = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelStatusOver == null) {
        break missingId;
      }

      id = R.id.tvStatusTitle;
      AppCompatTextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null. The root cast assumes a
      // ConstraintLayout and otherwise throws ClassCastException.
      return new ItemEpoxyFilterNovelStatusChipGroupBinding((ConstraintLayout) rootView,
          chipGroupNovelStatus, chipNovelStatusAll, chipNovelStatusNotOverYet, chipNovelStatusOver,
          tvStatusTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

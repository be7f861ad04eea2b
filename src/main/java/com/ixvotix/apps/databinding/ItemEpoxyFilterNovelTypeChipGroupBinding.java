/*
 * Binds the novel-type filter item: a ConstraintLayout root, a text view referenced as textView3
 * and a ChipGroup with three Chip children. inflate builds the hierarchy from the item layout and
 * hands its root to bind. bind can also be called on a view inflated elsewhere. It resolves the
 * five children by id one after another and constructs the binding only when none is missing, so
 * callers can use every field without null checks.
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

public final class ItemEpoxyFilterNovelTypeChipGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChipGroup chipGroupNovelType;

  @NonNull
  public final Chip chipNovelTypeAll;

  @NonNull
  public final Chip chipNovelTypeLong;

  @NonNull
  public final Chip chipNovelTypeShort;

  /**
   * Looked up last in bind, so a layout missing both this view and a chip reports the chip.
   */
  @NonNull
  public final AppCompatTextView textView3;

  private ItemEpoxyFilterNovelTypeChipGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChipGroup chipGroupNovelType, @NonNull Chip chipNovelTypeAll,
      @NonNull Chip chipNovelTypeLong, @NonNull Chip chipNovelTypeShort,
      @NonNull AppCompatTextView textView3) {
    this.rootView = rootView;
    this.chipGroupNovelType = chipGroupNovelType;
    this.chipNovelTypeAll = chipNovelTypeAll;
    this.chipNovelTypeLong = chipNovelTypeLong;
    this.chipNovelTypeShort = chipNovelTypeShort;
    this.textView3 = textView3;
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
  public static ItemEpoxyFilterNovelTypeChipGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is attached nowhere; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of this layout binding, using the given LayoutInflater,
   * parent ViewGroup and a flag whether to attach the inflated hierarchy
   * to the parent or not.
   */
  @NonNull
  public static ItemEpoxyFilterNovelTypeChipGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned view as the item root. Passing true
    // to the inflater would return parent instead, and bind would then search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.item_epoxy_filter_novel_type_chip_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given root view to a new instance of this layout binding.
   */
  @NonNull
  public static ItemEpoxyFilterNovelTypeChipGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. The block's end is reached only by break, so the throw
    // after it runs exactly when a required child is missing.
    missingId: {
      id = R.id.chipGroupNovelType;
      ChipGroup chipGroupNovelType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelType == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeAll;
      Chip chipNovelTypeAll = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeAll == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeLong;
      Chip chipNovelTypeLong = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeLong == null) {
        break missingId;
      }

      id = R.id.chipNovelTypeShort;
      Chip chipNovelTypeShort = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelTypeShort == null) {
        break missingId;
      }

      id = R.id.textView3;
      AppCompatTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ItemEpoxyFilterNovelTypeChipGroupBinding((ConstraintLayout) rootView,
          chipGroupNovelType, chipNovelTypeAll, chipNovelTypeLong, chipNovelTypeShort, textView3);
    }
    // The message combines a fixed prefix with the resource name of the failing id, for example
    // the entry chipNovelTypeLong when that chip is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

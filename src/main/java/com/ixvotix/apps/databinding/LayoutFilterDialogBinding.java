/*
 * Wraps one R.layout.layout_filter_dialog view tree in an object whose final fields hold its
 * buttons, chip groups, chips, linear layouts, scroll view, text views and plain views, so callers
 * can reach them without their own findViewById calls. Either inflate overload builds the tree and
 * passes it to bind, or a caller hands an existing root straight to bind. bind looks up each
 * required descendant by ID in a fixed order and builds the binding only when every lookup
 * succeeds. The first ID that is not found ends the search with a NullPointerException that names
 * it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/**
 * Implements ViewBinding, so code that accepts any binding can still reach the root view through
 * getRoot.
 */
public final class LayoutFilterDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree; bind stores this same object in layoutFilterDialog as well.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonReset;

  @NonNull
  public final MaterialButton buttonUse;

  @NonNull
  public final ChipGroup chipGroupNovelStatus;

  @NonNull
  public final ChipGroup chipGroupNovelType;

  @NonNull
  public final ChipGroup chipGroupSortBy;

  @NonNull
  public final Chip chipNovelStatusAll;

  @NonNull
  public final Chip chipNovelStatusNotOverYet;

  @NonNull
  public final Chip chipNovelStatusOver;

  @NonNull
  public final Chip chipNovelTypeAll;

  @NonNull
  public final Chip chipNovelTypeLong;

  @NonNull
  public final Chip chipNovelTypeShort;

  @NonNull
  public final Chip chipSortByLastUpdate;

  @NonNull
  public final Chip chipSortByView;

  @NonNull
  public final LinearLayout layoutCategorySelect;

  @NonNull
  public final LinearLayout layoutDescriptionFilter;

  /**
   * Holds the root view itself rather than a descendant, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutFilterDialog;

  @NonNull
  public final ScrollView scrollViewDescriptionFilter;

  @NonNull
  public final TextView tvCategorySelect;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTitle;

  /**
   * Private, so bind is the only way to get an instance; bind passes only views it has already
   * checked, so every field is non-null.
   */
  private LayoutFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonReset, @NonNull MaterialButton buttonUse,
      @NonNull ChipGroup chipGroupNovelStatus, @NonNull ChipGroup chipGroupNovelType,
      @NonNull ChipGroup chipGroupSortBy, @NonNull Chip chipNovelStatusAll,
      @NonNull Chip chipNovelStatusNotOverYet, @NonNull Chip chipNovelStatusOver,
      @NonNull Chip chipNovelTypeAll, @NonNull Chip chipNovelTypeLong,
      @NonNull Chip chipNovelTypeShort, @NonNull Chip chipSortByLastUpdate,
      @NonNull Chip chipSortByView, @NonNull LinearLayout layoutCategorySelect,
      @NonNull LinearLayout layoutDescriptionFilter, @NonNull ConstraintLayout layoutFilterDialog,
      @NonNull ScrollView scrollViewDescriptionFilter, @NonNull TextView tvCategorySelect,
      @NonNull TextView tvTitleCategory, @NonNull View viewLineBottom,
      @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonReset = buttonReset;
    this.buttonUse = buttonUse;
    this.chipGroupNovelStatus = chipGroupNovelStatus;
    this.chipGroupNovelType = chipGroupNovelType;
    this.chipGroupSortBy = chipGroupSortBy;
    this.chipNovelStatusAll = chipNovelStatusAll;
    this.chipNovelStatusNotOverYet = chipNovelStatusNotOverYet;
    this.chipNovelStatusOver = chipNovelStatusOver;
    this.chipNovelTypeAll = chipNovelTypeAll;
    this.chipNovelTypeLong = chipNovelTypeLong;
    this.chipNovelTypeShort = chipNovelTypeShort;
    this.chipSortByLastUpdate = chipSortByLastUpdate;
    this.chipSortByView = chipSortByView;
    this.layoutCategorySelect = layoutCategorySelect;
    this.layoutDescriptionFilter = layoutDescriptionFilter;
    this.layoutFilterDialog = layoutFilterDialog;
    this.scrollViewDescriptionFilter = scrollViewDescriptionFilter;
    this.tvCategorySelect = tvCategorySelect;
    this.tvTitleCategory = tvTitleCategory;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast and stored; no lookup is repeated here.
    return rootView;
  }

  @NonNull
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // the root's layout_ attributes from the XML are not applied until a container assigns
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attachToParent is true: parent only supplies the
    // root's layout parameters, and attaching is left to addView below, so root is the layout's
    // own root view and never the parent.
    View root = inflater.inflate(R.layout.layout_filter_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, because addView on null throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDialogBinding bind(@NonNull View rootView) {
    // Set just before each search, so after a break it holds the ID of the view that was not
    // found.
    int id;
    // break missingId skips the constructor call and falls through to the error path after the
    // block; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.buttonReset;
      // findChildViewById searches the views under rootView and returns null when none has this
      // ID; the assignment casts the result to MaterialButton, so a view of another class with
      // this ID throws ClassCastException here instead.
      MaterialButton buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.buttonUse;
      MaterialButton buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      id = R.id.chipGroupNovelStatus;
      ChipGroup chipGroupNovelStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelStatus == null) {
        break missingId;
      }

      id = R.id.chipGroupNovelType;
      ChipGroup chipGroupNovelType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupNovelType == null) {
        break missingId;
      }

      id = R.id.chipGroupSortBy;
      ChipGroup chipGroupSortBy = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupSortBy == null) {
        break missingId;
      }

      id = R.id.chipNovelStatusAll;
      // Each chip is looked up from rootView, not from a chip group, so if two views in the tree
      // share an ID, the first one the search finds is bound.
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

      id = R.id.layoutCategorySelect;
      LinearLayout layoutCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategorySelect == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionFilter;
      LinearLayout layoutDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionFilter == null) {
        break missingId;
      }

      // No lookup here: the root is cast directly, so a root that is not a ConstraintLayout throws
      // ClassCastException at this point and the later lookups never run.
      ConstraintLayout layoutFilterDialog = (ConstraintLayout) rootView;

      id = R.id.scrollViewDescriptionFilter;
      ScrollView scrollViewDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDescriptionFilter == null) {
        break missingId;
      }

      id = R.id.tvCategorySelect;
      TextView tvCategorySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySelect == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once cast as the root and once as layoutFilterDialog, so both
      // fields refer to one object.
      return new LayoutFilterDialogBinding((ConstraintLayout) rootView, buttonReset, buttonUse,
          chipGroupNovelStatus, chipGroupNovelType, chipGroupSortBy, chipNovelStatusAll,
          chipNovelStatusNotOverYet, chipNovelStatusOver, chipNovelTypeAll, chipNovelTypeLong,
          chipNovelTypeShort, chipSortByLastUpdate, chipSortByView, layoutCategorySelect,
          layoutDescriptionFilter, layoutFilterDialog, scrollViewDescriptionFilter,
          tvCategorySelect, tvTitleCategory, viewLineBottom, viewLineTitle);
    }
    // getResourceName yields package:type/entry, e.g. "com.ixvotix.apps:id/buttonUse" when the
    // buttonUse lookup fails first.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; views later in the order may be missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

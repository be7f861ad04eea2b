/*
 * Binds the filter dialog layout R.layout.layout_purchased_novel_filter_dialog: three chip groups
 * with their chips, a scrolling description area, a title, dividers and a confirm button. The
 * inflate methods create the view and call bind. bind looks up sixteen children by ID in a fixed
 * order and uses the root itself for contentLayout. It builds the binding only if all lookups
 * succeed, so all public fields are non-null on any instance. The first absent ID is reported
 * through a NullPointerException, and later lookups are skipped.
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

public final class LayoutPurchasedNovelFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final Chip chipCoverType;

  @NonNull
  public final ChipGroup chipGroupOrder;

  @NonNull
  public final ChipGroup chipGroupStatus;

  @NonNull
  public final ChipGroup chipGroupViewType;

  @NonNull
  public final Chip chipListType;

  @NonNull
  public final Chip chipNovelOrderAscending;

  @NonNull
  public final Chip chipNovelOrderDescending;

  @NonNull
  public final Chip chipStatusAll;

  @NonNull
  public final Chip chipStatusEnding;

  @NonNull
  public final Chip chipStatusNotOver;

  @NonNull
  public final LinearLayout layoutDescriptionFilter;

  /**
   * Not a separate child: bind sets it to the root view, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ScrollView scrollViewDescriptionFilter;

  @NonNull
  public final TextView tvTitleFilter;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTitle;

  /**
   * Private so instances are created only by bind after each looked-up view was checked; the order
   * of parameters must match the argument order in bind's return.
   */
  private LayoutPurchasedNovelFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull Chip chipCoverType,
      @NonNull ChipGroup chipGroupOrder, @NonNull ChipGroup chipGroupStatus,
      @NonNull ChipGroup chipGroupViewType, @NonNull Chip chipListType,
      @NonNull Chip chipNovelOrderAscending, @NonNull Chip chipNovelOrderDescending,
      @NonNull Chip chipStatusAll, @NonNull Chip chipStatusEnding,
      @NonNull Chip chipStatusNotOver, @NonNull LinearLayout layoutDescriptionFilter,
      @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollViewDescriptionFilter, @NonNull TextView tvTitleFilter,
      @NonNull View viewLineBottom, @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.chipCoverType = chipCoverType;
    this.chipGroupOrder = chipGroupOrder;
    this.chipGroupStatus = chipGroupStatus;
    this.chipGroupViewType = chipGroupViewType;
    this.chipListType = chipListType;
    this.chipNovelOrderAscending = chipNovelOrderAscending;
    this.chipNovelOrderDescending = chipNovelOrderDescending;
    this.chipStatusAll = chipStatusAll;
    this.chipStatusEnding = chipStatusEnding;
    this.chipStatusNotOver = chipStatusNotOver;
    this.layoutDescriptionFilter = layoutDescriptionFilter;
    this.contentLayout = contentLayout;
    this.scrollViewDescriptionFilter = scrollViewDescriptionFilter;
    this.tvTitleFilter = tvTitleFilter;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchasedNovelFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchasedNovelFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params match parent. The addView below
    // performs the only attach and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_purchased_novel_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchasedNovelFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first, so a break leaves id naming the view that was not found.
    missingId: {
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.chipCoverType;
      Chip chipCoverType = ViewBindings.findChildViewById(rootView, id);
      if (chipCoverType == null) {
        break missingId;
      }

      id = R.id.chipGroupOrder;
      ChipGroup chipGroupOrder = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupOrder == null) {
        break missingId;
      }

      id = R.id.chipGroupStatus;
      ChipGroup chipGroupStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupStatus == null) {
        break missingId;
      }

      id = R.id.chipGroupViewType;
      ChipGroup chipGroupViewType = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupViewType == null) {
        break missingId;
      }

      id = R.id.chipListType;
      Chip chipListType = ViewBindings.findChildViewById(rootView, id);
      if (chipListType == null) {
        break missingId;
      }

      id = R.id.chipNovelOrderAscending;
      Chip chipNovelOrderAscending = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelOrderAscending == null) {
        break missingId;
      }

      id = R.id.chipNovelOrderDescending;
      Chip chipNovelOrderDescending = ViewBindings.findChildViewById(rootView, id);
      if (chipNovelOrderDescending == null) {
        break missingId;
      }

      id = R.id.chipStatusAll;
      Chip chipStatusAll = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusAll == null) {
        break missingId;
      }

      id = R.id.chipStatusEnding;
      Chip chipStatusEnding = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusEnding == null) {
        break missingId;
      }

      id = R.id.chipStatusNotOver;
      Chip chipStatusNotOver = ViewBindings.findChildViewById(rootView, id);
      if (chipStatusNotOver == null) {
        break missingId;
      }

      // The LinearLayout is looked up separately from scrollViewDescriptionFilter; both must be
      // present for bind to return.
      id = R.id.layoutDescriptionFilter;
      LinearLayout layoutDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionFilter == null) {
        break missingId;
      }

      // No lookup and no null check here: the root is reused as contentLayout, and this cast fails
      // with ClassCastException if the root is not a ConstraintLayout. A failure here happens
      // before the ScrollView and the later views are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Found by its own ID among the root's descendants, independently of where it sits relative
      // to layoutDescriptionFilter in the hierarchy.
      id = R.id.scrollViewDescriptionFilter;
      ScrollView scrollViewDescriptionFilter = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewDescriptionFilter == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      TextView tvTitleFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFilter == null) {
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

      // The root is passed twice, as rootView and as contentLayout, so both fields refer to one
      // ConstraintLayout.
      return new LayoutPurchasedNovelFilterDialogBinding((ConstraintLayout) rootView, buttonConfirm,
          chipCoverType, chipGroupOrder, chipGroupStatus, chipGroupViewType, chipListType,
          chipNovelOrderAscending, chipNovelOrderDescending, chipStatusAll, chipStatusEnding,
          chipStatusNotOver, layoutDescriptionFilter, contentLayout, scrollViewDescriptionFilter,
          tvTitleFilter, viewLineBottom, viewLineTitle);
    }
    // Only a failed ID lookup gets here. For example, if chipListType is missing after the first
    // five views were found, the message names R.id.chipListType and the remaining ten lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

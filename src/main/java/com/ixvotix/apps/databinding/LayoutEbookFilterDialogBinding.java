/*
 * Holds typed references to the views of the layout_ebook_filter_dialog resource: a confirm
 * button, three chip groups, six chips, a scrolling description area, a title and two line views.
 * inflate builds the tree and passes its root to bind; bind finds fifteen children by ID, takes
 * the root itself as the content layout, and only then calls the private constructor. A missing
 * child stops binding with an exception naming its ID, so an instance exists only when every view
 * is present.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

public final class LayoutEbookFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton confirmButton;

  /**
   * Not looked up by ID: bind assigns the root view itself here, so this field and getRoot()
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Chip coverTypeChip;

  @NonNull
  public final Chip downloadAllChip;

  @NonNull
  public final Chip downloadFromDeviceChip;

  @NonNull
  public final ChipGroup downloadStatusChipGroup;

  @NonNull
  public final LinearLayout descriptionFilterLayout;

  @NonNull
  public final ScrollView descriptionScrollView;

  @NonNull
  public final Chip listTypeChip;

  @NonNull
  public final Chip novelOrderFromNewChip;

  @NonNull
  public final Chip novelOrderFromOldChip;

  @NonNull
  public final ChipGroup orderChipGroup;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View titleLineView;

  @NonNull
  public final ChipGroup viewTypeChipGroup;

  /**
   * Parameter order differs from field order and many arguments share the Chip or ChipGroup type,
   * so a swap compiles silently; bind passes them in exactly this order.
   */
  private LayoutEbookFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton confirmButton, @NonNull Chip coverTypeChip,
      @NonNull Chip downloadAllChip, @NonNull Chip downloadFromDeviceChip,
      @NonNull ChipGroup downloadStatusChipGroup, @NonNull ChipGroup orderChipGroup,
      @NonNull ChipGroup viewTypeChipGroup, @NonNull Chip listTypeChip,
      @NonNull Chip novelOrderFromNewChip, @NonNull Chip novelOrderFromOldChip,
      @NonNull LinearLayout descriptionFilterLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView descriptionScrollView, @NonNull AppCompatTextView titleTextView,
      @NonNull View bottomLineView, @NonNull View titleLineView) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.contentLayout = contentLayout;
    this.coverTypeChip = coverTypeChip;
    this.downloadAllChip = downloadAllChip;
    this.downloadFromDeviceChip = downloadFromDeviceChip;
    this.downloadStatusChipGroup = downloadStatusChipGroup;
    this.descriptionFilterLayout = descriptionFilterLayout;
    this.descriptionScrollView = descriptionScrollView;
    this.listTypeChip = listTypeChip;
    this.novelOrderFromNewChip = novelOrderFromNewChip;
    this.novelOrderFromOldChip = novelOrderFromOldChip;
    this.orderChipGroup = orderChipGroup;
    this.titleTextView = titleTextView;
    this.bottomLineView = bottomLineView;
    this.titleLineView = titleLineView;
    this.viewTypeChipGroup = viewTypeChipGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and the root's layout parameters are not
   * resolved against a container.
   */
  @NonNull
  public static LayoutEbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachment off and adds the root by hand, so bind receives the layout's
   * own root; parent must be non-null whenever attachToParent is true, or addView throws.
   */
  @NonNull
  public static LayoutEbookFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ebook_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so on a missing view the root is left attached to parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static LayoutEbookFilterDialogBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names exactly the view that was not found.
    int id;
    // A break skips the constructor and falls through to the exception; lookups run in the order
    // written, so only the first missing view is reported.
    missingId: {
      id = R.id.buttonConfirm;
      // findChildViewById returns null when no view under rootView has this ID; a view of another
      // class with the ID throws ClassCastException at this assignment instead.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.chipCoverType;
      Chip coverTypeChip = ViewBindings.findChildViewById(rootView, id);
      if (coverTypeChip == null) {
        break missingId;
      }

      id = R.id.chipDownloadAll;
      Chip downloadAllChip = ViewBindings.findChildViewById(rootView, id);
      if (downloadAllChip == null) {
        break missingId;
      }

      id = R.id.chipDownloadFromDevice;
      Chip downloadFromDeviceChip = ViewBindings.findChildViewById(rootView, id);
      if (downloadFromDeviceChip == null) {
        break missingId;
      }

      id = R.id.chipGroupDownloadStatus;
      ChipGroup downloadStatusChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (downloadStatusChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupOrder;
      ChipGroup orderChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderChipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupViewType;
      ChipGroup viewTypeChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeChipGroup == null) {
        break missingId;
      }

      id = R.id.chipListType;
      Chip listTypeChip = ViewBindings.findChildViewById(rootView, id);
      if (listTypeChip == null) {
        break missingId;
      }

      id = R.id.chipNovelOrderFromNew;
      Chip novelOrderFromNewChip = ViewBindings.findChildViewById(rootView, id);
      if (novelOrderFromNewChip == null) {
        break missingId;
      }

      id = R.id.chipNovelOrderFromOld;
      Chip novelOrderFromOldChip = ViewBindings.findChildViewById(rootView, id);
      if (novelOrderFromOldChip == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionFilter;
      LinearLayout descriptionFilterLayout = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFilterLayout == null) {
        break missingId;
      }

      // This step has no ID: a root that is not a ConstraintLayout throws ClassCastException here,
      // before the remaining lookups, so that fault is reported even if later views are also
      // missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.scrollViewDescriptionFilter;
      ScrollView descriptionScrollView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionScrollView == null) {
        break missingId;
      }

      id = R.id.tvTitleFilter;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View titleLineView = ViewBindings.findChildViewById(rootView, id);
      if (titleLineView == null) {
        break missingId;
      }

      // Repeats the cast on the same object already held in contentLayout; arguments follow the
      // constructor's parameter order.
      return new LayoutEbookFilterDialogBinding((ConstraintLayout) rootView, confirmButton,
          coverTypeChip, downloadAllChip, downloadFromDeviceChip, downloadStatusChipGroup,
          orderChipGroup, viewTypeChipGroup, listTypeChip, novelOrderFromNewChip,
          novelOrderFromOldChip, descriptionFilterLayout, contentLayout, descriptionScrollView,
          titleTextView, bottomLineView, titleLineView);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, so a layout
    // without the title divider yields a name ending in id/viewLineTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view surfaces as a NullPointerException, which is the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

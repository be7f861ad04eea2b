/*
 * Binds the item_visiting_history row: a ConstraintLayout root with a check box, a thumbnail,
 * title, writer, chapter and last-update texts and icons, a guideline and two overlay views. bind
 * resolves twelve child ids in a fixed order, keeps the root as container, and throws at the first
 * missing id; inflate only builds the tree and calls bind. Several fields are bound to ids with
 * different names, so the id, not the field name, decides which view a field holds.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemVisitingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView chapterIcon;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView lastUpdateIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView tvChapter;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleWriter;

  @NonNull
  public final TextView writerName;

  @NonNull
  public final View viewHide;

  @NonNull
  public final View viewSelected;

  /**
   * Parameters come in a different order from the fields, with guideline after checkbox and
   * container after thumbnail; bind passes them in exactly this order.
   */
  private ItemVisitingHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull Guideline guideline,
      @NonNull AppCompatImageView chapterIcon, @NonNull AppCompatImageView lastUpdateIcon,
      @NonNull ImageView thumbnail, @NonNull ConstraintLayout container, @NonNull TextView tvChapter,
      @NonNull TextView tvLastUpdate, @NonNull TextView tvTitle, @NonNull TextView tvTitleWriter,
      @NonNull TextView writerName, @NonNull View viewHide, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.chapterIcon = chapterIcon;
    this.guideline = guideline;
    this.lastUpdateIcon = lastUpdateIcon;
    this.thumbnail = thumbnail;
    this.tvChapter = tvChapter;
    this.tvLastUpdate = tvLastUpdate;
    this.tvTitle = tvTitle;
    this.tvTitleWriter = tvTitleWriter;
    this.writerName = writerName;
    this.viewHide = viewHide;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVisitingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVisitingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_visiting_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVisitingHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it on the view that failed; if only
      // tvTitle is missing, the seven lookups before it have passed and the message names tvTitle.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // The guideline field holds the view with id guidelineRight.
      id = R.id.guidelineRight;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The icon fields come from ivChapter and ivLastUpdate, and thumbnail comes from
      // ivThumbnail.
      id = R.id.ivChapter;
      AppCompatImageView chapterIcon = ViewBindings.findChildViewById(rootView, id);
      if (chapterIcon == null) {
        break missingId;
      }

      id = R.id.ivLastUpdate;
      AppCompatImageView lastUpdateIcon = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdateIcon == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root doubles as container; the cast throws ClassCastException for a root that is not a
      // ConstraintLayout, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvChapter;
      TextView tvChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvChapter == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleWriter;
      TextView tvTitleWriter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleWriter == null) {
        break missingId;
      }

      // writerName comes from tvWriterName, which is a different view from tvTitleWriter looked up
      // just above.
      id = R.id.tvWriterName;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      id = R.id.viewHide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemVisitingHistoryBinding((ConstraintLayout) rootView, checkbox, guideline,
          chapterIcon, lastUpdateIcon, thumbnail, container, tvChapter, tvLastUpdate, tvTitle,
          tvTitleWriter, writerName, viewHide, viewSelected);
    }
    // id still holds the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

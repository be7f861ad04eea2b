/*
 * Holds typed references to the views of one history-list row built from
 * R.layout.list_item_history. The inflate overloads create the row view and delegate to bind. bind
 * resolves each required child by id in a fixed order and throws on the first one it cannot find,
 * so an instance only exists when every view is present. After that the row's views are reached
 * through the public final fields and getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Instances cannot change after construction: every reference is final and is assigned once from
 * the values bind has checked.
 */
public final class ListItemHistoryBinding implements ViewBinding {
  /**
   * This is the same RelativeLayout as rootContainer, because bind supplies rootView for both
   * parameters.
   */
  @NonNull
  private final RelativeLayout root;

  /**
   * bind looks this button up under the id favourite_booklitem_menu_btn, which differs from the
   * field name, so a layout rename must be mirrored in bind.
   */
  @NonNull
  public final ImageButton favouriteMenuButton;

  @NonNull
  public final CheckBox historyCheckbox;

  @NonNull
  public final RelativeLayout dateOverbar;

  @NonNull
  public final TextView dateOverbarText;

  @NonNull
  public final TextView novelCategory;

  @NonNull
  public final TextView novelChapter;

  @NonNull
  public final TextView novelOwnerName;

  @NonNull
  public final ImageView novelThumb;

  @NonNull
  public final TextView novelTitle;

  @NonNull
  public final TextView historyRefId;

  @NonNull
  public final ImageView iconTopBy;

  @NonNull
  public final ImageView iconTopCat;

  @NonNull
  public final ImageView iconTopChap;

  @NonNull
  public final TextView lastNovelRead;

  @NonNull
  public final RelativeLayout lineCat;

  @NonNull
  public final RelativeLayout lineChap;

  @NonNull
  public final RelativeLayout lineOwner;

  /**
   * This field is filled from the id relaDetailHistory, which does not follow the field's name.
   */
  @NonNull
  public final RelativeLayout detailLayout;

  /**
   * This view is obtained by casting the root view, not by searching its children, so it always
   * equals getRoot.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout thumbnail;

  /**
   * Only bind calls this constructor. Many parameters share the types TextView and RelativeLayout,
   * so a swapped argument would still compile but bind the wrong view.
   */
  private ListItemHistoryBinding(@NonNull RelativeLayout root,
      @NonNull ImageButton favouriteMenuButton, @NonNull CheckBox historyCheckbox,
      @NonNull RelativeLayout dateOverbar, @NonNull TextView dateOverbarText,
      @NonNull TextView novelCategory, @NonNull TextView novelChapter,
      @NonNull TextView novelOwnerName, @NonNull ImageView novelThumb,
      @NonNull TextView novelTitle, @NonNull TextView historyRefId, @NonNull ImageView iconTopBy,
      @NonNull ImageView iconTopCat, @NonNull ImageView iconTopChap, @NonNull TextView lastNovelRead,
      @NonNull RelativeLayout lineCat, @NonNull RelativeLayout lineChap,
      @NonNull RelativeLayout lineOwner, @NonNull RelativeLayout detailLayout,
      @NonNull RelativeLayout rootContainer, @NonNull LinearLayout thumbnail) {
    this.root = root;
    this.favouriteMenuButton = favouriteMenuButton;
    this.historyCheckbox = historyCheckbox;
    this.dateOverbar = dateOverbar;
    this.dateOverbarText = dateOverbarText;
    this.novelCategory = novelCategory;
    this.novelChapter = novelChapter;
    this.novelOwnerName = novelOwnerName;
    this.novelThumb = novelThumb;
    this.novelTitle = novelTitle;
    this.historyRefId = historyRefId;
    this.iconTopBy = iconTopBy;
    this.iconTopCat = iconTopCat;
    this.iconTopChap = iconTopChap;
    this.lastNovelRead = lastNovelRead;
    this.lineCat = lineCat;
    this.lineChap = lineChap;
    this.lineOwner = lineOwner;
    this.detailLayout = detailLayout;
    this.rootContainer = rootContainer;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root view gets no container layout parameters and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with parent given produces layout parameters of the
    // parent's type. Adding the view is a separate step, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups happen after any addView, so a missing child throws even though the row has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemHistoryBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id whose lookup returned null, and the message below is
    // built from it.
    int id;
    // missing resource IDs will throw NullPointerException
    missingId: {
    // Lookups stop at the first null, so when several views are missing only the earliest in this
    // order appears in the exception.
    id = R.id.favourite_booklitem_menu_btn;
    ImageButton favouriteMenuButton = ViewBindings.findChildViewById(rootView, id);
    if (favouriteMenuButton == null) {
      break missingId;
    }

    id = R.id.history_checkbox;
    CheckBox historyCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (historyCheckbox == null) {
      break missingId;
    }

    id = R.id.history_date_overbar;
    RelativeLayout dateOverbar = ViewBindings.findChildViewById(rootView, id);
    if (dateOverbar == null) {
      break missingId;
    }

    id = R.id.history_date_overbar_txt;
    TextView dateOverbarText = ViewBindings.findChildViewById(rootView, id);
    if (dateOverbarText == null) {
      break missingId;
    }

    id = R.id.history_novel_category;
    TextView novelCategory = ViewBindings.findChildViewById(rootView, id);
    if (novelCategory == null) {
      break missingId;
    }

    id = R.id.history_novel_chapter;
    TextView novelChapter = ViewBindings.findChildViewById(rootView, id);
    if (novelChapter == null) {
      break missingId;
    }

    id = R.id.history_novel_owner_name;
    TextView novelOwnerName = ViewBindings.findChildViewById(rootView, id);
    if (novelOwnerName == null) {
      break missingId;
    }

    id = R.id.history_novel_thumb;
    ImageView novelThumb = ViewBindings.findChildViewById(rootView, id);
    if (novelThumb == null) {
      break missingId;
    }

    id = R.id.history_novel_title;
    TextView novelTitle = ViewBindings.findChildViewById(rootView, id);
    if (novelTitle == null) {
      break missingId;
    }

    id = R.id.history_ref_id;
    TextView historyRefId = ViewBindings.findChildViewById(rootView, id);
    if (historyRefId == null) {
      break missingId;
    }

    // The ids icon_top_by, icon_top_cat and icon_top_chap are also looked up for favourite rows.
    // Each search is limited to this row's rootView, so the shared names do not clash.
    id = R.id.icon_top_by;
    ImageView iconTopBy = ViewBindings.findChildViewById(rootView, id);
    if (iconTopBy == null) {
      break missingId;
    }

    id = R.id.icon_top_cat;
    ImageView iconTopCat = ViewBindings.findChildViewById(rootView, id);
    if (iconTopCat == null) {
      break missingId;
    }

    id = R.id.icon_top_chap;
    ImageView iconTopChap = ViewBindings.findChildViewById(rootView, id);
    if (iconTopChap == null) {
      break missingId;
    }

    id = R.id.last_novel_read;
    TextView lastNovelRead = ViewBindings.findChildViewById(rootView, id);
    if (lastNovelRead == null) {
      break missingId;
    }

    id = R.id.line_cat;
    RelativeLayout lineCat = ViewBindings.findChildViewById(rootView, id);
    if (lineCat == null) {
      break missingId;
    }

    id = R.id.line_chap;
    RelativeLayout lineChap = ViewBindings.findChildViewById(rootView, id);
    if (lineChap == null) {
      break missingId;
    }

    id = R.id.line_owner;
    RelativeLayout lineOwner = ViewBindings.findChildViewById(rootView, id);
    if (lineOwner == null) {
      break missingId;
    }

    id = R.id.relaDetailHistory;
    RelativeLayout detailLayout = ViewBindings.findChildViewById(rootView, id);
    if (detailLayout == null) {
      break missingId;
    }

    // A root of any other type throws ClassCastException here before the remaining lookup runs.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

    id = R.id.thumbnail;
    LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
    if (thumbnail == null) {
      break missingId;
    }

    // This point is reached only after all nineteen child lookups succeed. rootView fills both
    // root and rootContainer.
    return new ListItemHistoryBinding((RelativeLayout) rootView, favouriteMenuButton,
        historyCheckbox, dateOverbar, dateOverbarText, novelCategory, novelChapter, novelOwnerName,
        novelThumb, novelTitle, historyRefId, iconTopBy, iconTopCat, iconTopChap, lastNovelRead,
        lineCat, lineChap, lineOwner, detailLayout, rootContainer, thumbnail);
    }
    // Reports the full resource name of the last id assigned, for example "Missing required view
    // with ID: com.ixvotix.apps:id/thumbnail".
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName turns the numeric id into its package, type and entry name, which makes the
    // message readable without looking up R.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

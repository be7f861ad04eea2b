/*
 * Holds typed references to eight views inside one inflated bookmark row, so callers can fill them
 * without repeated lookups. Either inflate overload inflates the layout and passes its root to
 * bind. bind looks up each required child in a fixed order and throws on the first one that is
 * absent. Only a complete set reaches the private constructor, and every field is final and
 * assigned once.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ListItemBookmarkBinding implements ViewBinding {
  /**
   * Kept private and typed as the row's root RelativeLayout; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox bookmarkCheckbox;

  @NonNull
  public final TextView bookmarkDesc;

  @NonNull
  public final ImageView bookmarkThumb;

  @NonNull
  public final TextView bookmarkTitle;

  @NonNull
  public final ImageView imageViewBookMark;

  @NonNull
  public final ImageView imageViewSync;

  @NonNull
  public final RelativeLayout relaBookMarkItemDetail;

  @NonNull
  public final TextView tvDate;

  /**
   * Private, so instances come only from bind, which has already confirmed that each argument was
   * found.
   */
  private ListItemBookmarkBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox bookmarkCheckbox, @NonNull TextView bookmarkDesc,
      @NonNull ImageView bookmarkThumb, @NonNull TextView bookmarkTitle,
      @NonNull ImageView imageViewBookMark, @NonNull ImageView imageViewSync,
      @NonNull RelativeLayout relaBookMarkItemDetail, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.bookmarkCheckbox = bookmarkCheckbox;
    this.bookmarkDesc = bookmarkDesc;
    this.bookmarkThumb = bookmarkThumb;
    this.bookmarkTitle = bookmarkTitle;
    this.imageViewBookMark = imageViewBookMark;
    this.imageViewSync = imageViewSync;
    this.relaBookMarkItemDetail = relaBookMarkItemDetail;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the explicit
    // addView does the attaching. That call throws NullPointerException when attachToParent is
    // true and parent is null. It also runs before bind, so a row that fails to bind is already in
    // the parent.
    View root = inflater.inflate(R.layout.list_item_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemBookmarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: the earliest in
      // this sequence. findChildViewById searches the subtrees of rootView's children, never
      // rootView itself. A view with the right id but another class fails the implicit generic
      // cast with ClassCastException instead of taking the missing-id path.
      id = R.id.bookmark_checkbox;
      CheckBox bookmarkCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkCheckbox == null) {
        break missingId;
      }

      id = R.id.bookmark_desc;
      TextView bookmarkDesc = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkDesc == null) {
        break missingId;
      }

      id = R.id.bookmark_thumb;
      ImageView bookmarkThumb = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkThumb == null) {
        break missingId;
      }

      id = R.id.bookmark_title;
      TextView bookmarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkTitle == null) {
        break missingId;
      }

      id = R.id.image_view_book_mark;
      ImageView imageViewBookMark = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBookMark == null) {
        break missingId;
      }

      id = R.id.image_view_sync;
      ImageView imageViewSync = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSync == null) {
        break missingId;
      }

      id = R.id.relaBookMarkItemDetail;
      RelativeLayout relaBookMarkItemDetail = ViewBindings.findChildViewById(rootView, id);
      if (relaBookMarkItemDetail == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // This cast runs only after every child is found; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ListItemBookmarkBinding((RelativeLayout) rootView, bookmarkCheckbox, bookmarkDesc,
          bookmarkThumb, bookmarkTitle, imageViewBookMark, imageViewSync, relaBookMarkItemDetail,
          tvDate);
    }
    // getResourceName gives the full name, e.g. "com.ixvotix.apps:id/tvDate", and throws
    // Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, even though
    // no argument was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

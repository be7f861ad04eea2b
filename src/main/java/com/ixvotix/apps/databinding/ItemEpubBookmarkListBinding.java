/*
 * Binds an EPUB bookmark list row: a ConstraintLayout root holding a MaterialCheckBox, two
 * TextViews and three plain Views. inflate creates the row and hands it to bind. bind finds six
 * children by id in field order and reuses the root itself as container. A binding is returned
 * only when every lookup succeeds; otherwise NullPointerException names the first id not found, so
 * each field of a built instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEpubBookmarkListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * The root view itself under a second name; getRoot and this field return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvChapterNameItemEpubBookmarks;

  @NonNull
  public final TextView tvProgressItemEpubBookmarks;

  /**
   * These three are typed only as View, so whatever view carries each id satisfies the lookup.
   * checkbox and the two text views instead must have the declared type, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineItemContentTable;

  @NonNull
  public final View viewSelected;

  private ItemEpubBookmarkListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull ConstraintLayout container,
      @NonNull TextView tvChapterNameItemEpubBookmarks,
      @NonNull TextView tvProgressItemEpubBookmarks, @NonNull View viewLine,
      @NonNull View viewLineItemContentTable, @NonNull View viewSelected) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.container = container;
    this.tvChapterNameItemEpubBookmarks = tvChapterNameItemEpubBookmarks;
    this.tvProgressItemEpubBookmarks = tvProgressItemEpubBookmarks;
    this.viewLine = viewLine;
    this.viewLineItemContentTable = viewLineItemContentTable;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpubBookmarkListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpubBookmarkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so root is the row layout itself. When attachToParent is true, the row
    // is appended to parent with addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_epub_bookmark_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpubBookmarkListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checkbox is searched before container is set, so a layout lacking it fails before the
      // root is ever cast. The cast for container then throws ClassCastException for a root that
      // is not a ConstraintLayout.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvChapterNameItemEpubBookmarks;
      TextView tvChapterNameItemEpubBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNameItemEpubBookmarks == null) {
        break missingId;
      }

      id = R.id.tvProgressItemEpubBookmarks;
      TextView tvProgressItemEpubBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressItemEpubBookmarks == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineItemContentTable;
      View viewLineItemContentTable = ViewBindings.findChildViewById(rootView, id);
      if (viewLineItemContentTable == null) {
        break missingId;
      }

      // Last lookup: a row missing only viewSelected still fails, and the message names
      // viewSelected after the five earlier finds succeeded.
      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      return new ItemEpubBookmarkListBinding((ConstraintLayout) rootView, checkbox, container,
          tvChapterNameItemEpubBookmarks, tvProgressItemEpubBookmarks, viewLine,
          viewLineItemContentTable, viewSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of one downloaded novel row: a delete checkbox, thumbnail, expiry date, title,
 * writer name and divider. Either inflate overload inflates the layout detached, attaches it only
 * on request, then passes the root to bind. bind resolves each child by id in order and throws
 * NullPointerException naming the first absent id. The root is also published as container.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemNovelDownloadListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind throws if the layout lacks checkBoxDelete, so removing it from the XML makes every
   * inflate of this item fail.
   */
  @NonNull
  public final CheckBox checkBoxDelete;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Field names differ from layout ids: thumbnail comes from ivThumbNovelDownload, expireDate,
   * title and writerName from the tv ids, and divider from view3.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView writerName;

  @NonNull
  public final View divider;

  private ItemNovelDownloadListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxDelete, @NonNull ImageView thumbnail,
      @NonNull ConstraintLayout container, @NonNull TextView expireDate, @NonNull TextView title,
      @NonNull TextView writerName, @NonNull View divider) {
    this.rootView = rootView;
    this.checkBoxDelete = checkBoxDelete;
    this.container = container;
    this.thumbnail = thumbnail;
    this.expireDate = expireDate;
    this.title = title;
    this.writerName = writerName;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelDownloadListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelDownloadListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the add below calls addView on it.
    View root = inflater.inflate(R.layout.item_novel_download_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelDownloadListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every lookup must succeed to reach the return. The first null breaks out with id naming that
    // view, so checkBoxDelete is reported ahead of any later missing view.
    missingId: {
      id = R.id.checkBoxDelete;
      CheckBox checkBoxDelete = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDelete == null) {
        break missingId;
      }

      id = R.id.ivThumbNovelDownload;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // container is the root cast directly rather than found by id, so a root of another type
      // throws ClassCastException here.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvExpireDateNovelDownload;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tvTitleNovelDownload;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      TextView writerName = ViewBindings.findChildViewById(rootView, id);
      if (writerName == null) {
        break missingId;
      }

      id = R.id.view3;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemNovelDownloadListBinding((ConstraintLayout) rootView, checkBoxDelete,
          thumbnail, container, expireDate, title, writerName, divider);
    }
    // Reports the first missing view by resource name rather than number, so the message points
    // straight to the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

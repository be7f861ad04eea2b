/*
 * Exposes the views of one row in the downloaded chapter list: chapter image, chapter id, title,
 * latest-update text and a divider. Either inflate overload routes to bind. bind finds each child
 * by id in a fixed order, stops at the first absent one and throws with its resource name. The
 * root ConstraintLayout serves both as getRoot's result and as the public container field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemNovelDownloadChapterListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chapterImage;

  /**
   * The same object as the root, not a separate child, so anything set here applies to the whole
   * row.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView chapterId;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final TextView updateLatest;

  /**
   * Bound from the view2 id. chapterImage, chapterId, chapterTitle and updateLatest also come from
   * ids with other names, so search the layout by the ids used in bind, not by these field names.
   */
  @NonNull
  public final View divider;

  private ItemNovelDownloadChapterListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chapterImage, @NonNull ConstraintLayout container,
      @NonNull TextView chapterId, @NonNull TextView chapterTitle, @NonNull TextView updateLatest,
      @NonNull View divider) {
    this.rootView = rootView;
    this.chapterImage = chapterImage;
    this.container = container;
    this.chapterId = chapterId;
    this.chapterTitle = chapterTitle;
    this.updateLatest = updateLatest;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelDownloadChapterListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelDownloadChapterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent's layout params apply while
    // leaving the add to the check below.
    View root = inflater.inflate(R.layout.item_novel_download_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelDownloadChapterListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id left on the failing view, so the error names the first
    // missing view in this order.
    missingId: {
      id = R.id.ivChapter;
      ImageView chapterImage = ViewBindings.findChildViewById(rootView, id);
      if (chapterImage == null) {
        break missingId;
      }

      // No lookup for container: it is the root cast directly, which throws ClassCastException if
      // the layout root changes type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvChapterId;
      TextView chapterId = ViewBindings.findChildViewById(rootView, id);
      if (chapterId == null) {
        break missingId;
      }

      id = R.id.tvChapterTitle;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.tvChapterUpdateLatest;
      TextView updateLatest = ViewBindings.findChildViewById(rootView, id);
      if (updateLatest == null) {
        break missingId;
      }

      id = R.id.view2;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemNovelDownloadChapterListBinding((ConstraintLayout) rootView, chapterImage,
          container, chapterId, chapterTitle, updateLatest, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one inflated list_item_novel_chapter layout: inflate builds the tree from the layout
 * resource and passes its root to bind, which looks up each required child by id and hands them to
 * the private constructor. bind returns a binding only when all ten child lookups succeed and the
 * root is a RelativeLayout; otherwise it throws, so every field of a returned instance is set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ListItemNovelChapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chapterId;

  @NonNull
  public final RelativeLayout chapterIdContainer;

  @NonNull
  public final TextView chapterName;

  @NonNull
  public final TextView chapterUpdate;

  @NonNull
  public final ImageView ebookDownloaded;

  @NonNull
  public final RelativeLayout layoutIconStatus;

  @NonNull
  public final ImageView nextIcon;

  @NonNull
  public final ImageView nextIconBan;

  @NonNull
  public final ImageView nextIconStatus;

  @NonNull
  public final ProgressBar progressBarLoadingPack;

  /**
   * Holds the root itself rather than a child, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rootAgain;

  private ListItemNovelChapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chapterId, @NonNull RelativeLayout chapterIdContainer,
      @NonNull TextView chapterName, @NonNull TextView chapterUpdate,
      @NonNull ImageView ebookDownloaded, @NonNull RelativeLayout layoutIconStatus,
      @NonNull ImageView nextIcon, @NonNull ImageView nextIconBan, @NonNull ImageView nextIconStatus,
      @NonNull ProgressBar progressBarLoadingPack, @NonNull RelativeLayout rootAgain) {
    this.rootView = rootView;
    this.chapterId = chapterId;
    this.chapterIdContainer = chapterIdContainer;
    this.chapterName = chapterName;
    this.chapterUpdate = chapterUpdate;
    this.ebookDownloaded = ebookDownloaded;
    this.layoutIconStatus = layoutIconStatus;
    this.nextIcon = nextIcon;
    this.nextIconBan = nextIconBan;
    this.nextIconStatus = nextIconStatus;
    this.progressBarLoadingPack = progressBarLoadingPack;
    this.rootAgain = rootAgain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemNovelChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and its layout attributes are not turned into
    // parent-specific LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemNovelChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build LayoutParams of the parent's type from the
    // root's attributes; attaching happens below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_novel_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemNovelChapterBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with its id still in id.
    int id;
    // The ten lookups run in order and the first null breaks out with its id still in id; for
    // example, if chapter_name is absent, the lookups for chapter_update and later are skipped and
    // the message names chapter_name.
    missingId: {
      id = R.id.chapter_id;
      TextView chapterId = ViewBindings.findChildViewById(rootView, id);
      if (chapterId == null) {
        break missingId;
      }

      id = R.id.chapter_id_container;
      RelativeLayout chapterIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (chapterIdContainer == null) {
        break missingId;
      }

      id = R.id.chapter_name;
      TextView chapterName = ViewBindings.findChildViewById(rootView, id);
      if (chapterName == null) {
        break missingId;
      }

      id = R.id.chapter_update;
      TextView chapterUpdate = ViewBindings.findChildViewById(rootView, id);
      if (chapterUpdate == null) {
        break missingId;
      }

      id = R.id.ebook_downloaded;
      ImageView ebookDownloaded = ViewBindings.findChildViewById(rootView, id);
      if (ebookDownloaded == null) {
        break missingId;
      }

      id = R.id.layout_icon_status;
      RelativeLayout layoutIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutIconStatus == null) {
        break missingId;
      }

      id = R.id.next_icon;
      ImageView nextIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextIcon == null) {
        break missingId;
      }

      id = R.id.next_icon_ban;
      ImageView nextIconBan = ViewBindings.findChildViewById(rootView, id);
      if (nextIconBan == null) {
        break missingId;
      }

      id = R.id.next_icon_status;
      ImageView nextIconStatus = ViewBindings.findChildViewById(rootView, id);
      if (nextIconStatus == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading_pack;
      ProgressBar progressBarLoadingPack = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingPack == null) {
        break missingId;
      }

      // Here the cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException only once all children were found.
      RelativeLayout rootAgain = (RelativeLayout) rootView;

      return new ListItemNovelChapterBinding((RelativeLayout) rootView, chapterId,
          chapterIdContainer, chapterName, chapterUpdate, ebookDownloaded, layoutIconStatus,
          nextIcon, nextIconBan, nextIconStatus, progressBarLoadingPack, rootAgain);
    }
    // Gives the full resource name, for example "com.ixvotix.apps:id/chapter_id", for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never see null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_novel_chapter_cover_list layout, a LinearLayout root holding four ImageViews, a
 * nested LinearLayout, a line View and three TextViews, to typed final fields. inflate builds the
 * view tree and passes the root to bind, which looks up each child by ID in alphabetical order and
 * constructs the binding only when all are found. layoutStatus is not looked up: it is the root
 * itself, so layoutStatus and getRoot() return the same object. A missing child ends bind with an
 * exception that names its ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Every field is final and set only by the private constructor, so a binding from bind always has
 * all ten view fields filled.
 */
public final class ItemNovelChapterCoverListBinding implements ViewBinding {
  /**
   * Same object as layoutStatus; private here and exposed through getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelectChapter;

  @NonNull
  public final ImageView ivStatusBan;

  @NonNull
  public final ImageView ivStatusChapterPack;

  @NonNull
  public final ImageView ivStatusLock;

  /**
   * Refers to the root LinearLayout, not a child, so changes made through it, such as visibility
   * or padding, apply to the whole item.
   */
  @NonNull
  public final LinearLayout layoutStatus;

  @NonNull
  public final LinearLayout layoutStatusChapterNovel;

  @NonNull
  public final View lineStart;

  @NonNull
  public final TextView tvChapterName;

  @NonNull
  public final TextView tvChapterNumber;

  @NonNull
  public final TextView tvLastUpdateDate;

  /**
   * Arguments are positional and several share a type, so swapping two ImageViews or TextViews at
   * the call site still compiles but binds the wrong views.
   */
  private ItemNovelChapterCoverListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivSelectChapter, @NonNull ImageView ivStatusBan,
      @NonNull ImageView ivStatusChapterPack, @NonNull ImageView ivStatusLock,
      @NonNull LinearLayout layoutStatus, @NonNull LinearLayout layoutStatusChapterNovel,
      @NonNull View lineStart, @NonNull TextView tvChapterName, @NonNull TextView tvChapterNumber,
      @NonNull TextView tvLastUpdateDate) {
    this.rootView = rootView;
    this.ivSelectChapter = ivSelectChapter;
    this.ivStatusBan = ivStatusBan;
    this.ivStatusChapterPack = ivStatusChapterPack;
    this.ivStatusLock = ivStatusLock;
    this.layoutStatus = layoutStatus;
    this.layoutStatusChapterNovel = layoutStatusChapterNovel;
    this.lineStart = lineStart;
    this.tvChapterName = tvChapterName;
    this.tvChapterNumber = tvChapterNumber;
    this.tvLastUpdateDate = tvLastUpdateDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNovelChapterCoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelChapterCoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps root as the item itself rather than the parent; the parent
    // only supplies layout params, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_novel_chapter_cover_list, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelChapterCoverListBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Any break jumps past the return to the throw, with id left at the ID that failed, for
    // example R.id.lineStart when the line view is missing.
    missingId: {
      id = R.id.ivSelectChapter;
      ImageView ivSelectChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectChapter == null) {
        break missingId;
      }

      id = R.id.ivStatusBan;
      ImageView ivStatusBan = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusBan == null) {
        break missingId;
      }

      id = R.id.ivStatusChapterPack;
      ImageView ivStatusChapterPack = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusChapterPack == null) {
        break missingId;
      }

      id = R.id.ivStatusLock;
      ImageView ivStatusLock = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusLock == null) {
        break missingId;
      }

      // Cast rather than looked up; a root that is not a LinearLayout fails here with
      // ClassCastException instead of reaching the missing-ID message.
      LinearLayout layoutStatus = (LinearLayout) rootView;

      id = R.id.layoutStatusChapterNovel;
      LinearLayout layoutStatusChapterNovel = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatusChapterNovel == null) {
        break missingId;
      }

      id = R.id.lineStart;
      View lineStart = ViewBindings.findChildViewById(rootView, id);
      if (lineStart == null) {
        break missingId;
      }

      id = R.id.tvChapterName;
      TextView tvChapterName = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterName == null) {
        break missingId;
      }

      id = R.id.tvChapterNumber;
      TextView tvChapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvChapterNumber == null) {
        break missingId;
      }

      id = R.id.tvLastUpdateDate;
      TextView tvLastUpdateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdateDate == null) {
        break missingId;
      }

      return new ItemNovelChapterCoverListBinding((LinearLayout) rootView, ivSelectChapter,
          ivStatusBan, ivStatusChapterPack, ivStatusLock, layoutStatus, layoutStatusChapterNovel,
          lineStart, tvChapterName, tvChapterNumber, tvLastUpdateDate);
    }
    // Only reached through a break; getResourceName gives the readable package:type/entry name
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

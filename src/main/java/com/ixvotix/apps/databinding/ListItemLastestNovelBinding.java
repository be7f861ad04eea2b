/*
 * Wraps one inflated list_item_lastest_novel layout and holds a typed reference to each of its
 * named child views, so callers reach them as fields instead of repeated findViewById calls.
 * Either inflate method builds the view tree from the layout resource and hands its root to bind,
 * which looks up every required child by id and passes them all to the private constructor. bind
 * either returns a fully populated binding or throws, so every field of a returned instance is
 * set. The fields are final and fixed at construction, and the binding keeps no other state.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ListItemLastestNovelBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; typed as RelativeLayout because bind casts the root
   * to that class before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView iconCommentTop;

  @NonNull
  public final ImageView iconTopBy;

  @NonNull
  public final ImageView iconTopCat;

  @NonNull
  public final ImageView iconTopChap;

  @NonNull
  public final ImageView iconTopView;

  @NonNull
  public final ImageView ivOfficialBadge;

  @NonNull
  public final ImageButton lastestItemOptionBtn;

  @NonNull
  public final RelativeLayout lineCat;

  @NonNull
  public final RelativeLayout lineChap;

  @NonNull
  public final RelativeLayout lineComment;

  @NonNull
  public final RelativeLayout lineOwner;

  @NonNull
  public final RelativeLayout lineTag;

  @NonNull
  public final RelativeLayout lineView;

  /**
   * Declared only as View, so without a cast callers can use only View methods on it.
   */
  @NonNull
  public final View linecut1;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView owner;

  /**
   * Not a child lookup: bind assigns the root itself here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout rootAgain;

  @NonNull
  public final RelativeLayout relaTextDetail;

  @NonNull
  public final TextView storyId;

  @NonNull
  public final TextView tagsList;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView update;

  @NonNull
  public final TextView view;

  private ListItemLastestNovelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView category, @NonNull TextView chapter, @NonNull TextView comment,
      @NonNull TextView description, @NonNull ImageView iconCommentTop,
      @NonNull ImageView iconTopBy, @NonNull ImageView iconTopCat, @NonNull ImageView iconTopChap,
      @NonNull ImageView iconTopView, @NonNull ImageView ivOfficialBadge,
      @NonNull ImageButton lastestItemOptionBtn, @NonNull RelativeLayout lineCat,
      @NonNull RelativeLayout lineChap, @NonNull RelativeLayout lineComment,
      @NonNull RelativeLayout lineOwner, @NonNull RelativeLayout lineTag,
      @NonNull RelativeLayout lineView, @NonNull View linecut1, @NonNull ImageView listImage,
      @NonNull TextView owner, @NonNull RelativeLayout rootAgain,
      @NonNull RelativeLayout relaTextDetail, @NonNull TextView storyId, @NonNull TextView tagsList,
      @NonNull LinearLayout thumbnail, @NonNull TextView title, @NonNull TextView update,
      @NonNull TextView view) {
    this.rootView = rootView;
    this.category = category;
    this.chapter = chapter;
    this.comment = comment;
    this.description = description;
    this.iconCommentTop = iconCommentTop;
    this.iconTopBy = iconTopBy;
    this.iconTopCat = iconTopCat;
    this.iconTopChap = iconTopChap;
    this.iconTopView = iconTopView;
    this.ivOfficialBadge = ivOfficialBadge;
    this.lastestItemOptionBtn = lastestItemOptionBtn;
    this.lineCat = lineCat;
    this.lineChap = lineChap;
    this.lineComment = lineComment;
    this.lineOwner = lineOwner;
    this.lineTag = lineTag;
    this.lineView = lineView;
    this.linecut1 = linecut1;
    this.listImage = listImage;
    this.owner = owner;
    this.rootAgain = rootAgain;
    this.relaTextDetail = relaTextDetail;
    this.storyId = storyId;
    this.tagsList = tagsList;
    this.thumbnail = thumbnail;
    this.title = title;
    this.update = update;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, either directly or through inflate.
    return rootView;
  }

  @NonNull
  public static ListItemLastestNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and its layout attributes are not turned
    // into any parent's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemLastestNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed but attachToRoot is false: the inflater uses parent to build LayoutParams
    // of the matching type from the root's layout attributes, while the actual attaching is left
    // to the addView call below, made only when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_lastest_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a child is missing the exception is thrown when the
    // root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ListItemLastestNovelBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child, with its id still in id.
    int id;
    // Labeled block: each successful lookup falls through to the next and only the final return
    // leaves it normally, while any break jumps to the exception code after it. For example, if
    // category and chapter are found but comment is not, id still holds R.id.comment when the
    // break runs, so the message names comment.
    missingId: {
      // Lookups run in this fixed order, so when several children are absent only the first one in
      // this order is reported.
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.icon_comment_top;
      ImageView iconCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (iconCommentTop == null) {
        break missingId;
      }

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

      id = R.id.icon_top_view;
      ImageView iconTopView = ViewBindings.findChildViewById(rootView, id);
      if (iconTopView == null) {
        break missingId;
      }

      id = R.id.ivOfficialBadge;
      ImageView ivOfficialBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialBadge == null) {
        break missingId;
      }

      id = R.id.lastest_item_option_btn;
      ImageButton lastestItemOptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (lastestItemOptionBtn == null) {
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

      id = R.id.line_comment;
      RelativeLayout lineComment = ViewBindings.findChildViewById(rootView, id);
      if (lineComment == null) {
        break missingId;
      }

      id = R.id.line_owner;
      RelativeLayout lineOwner = ViewBindings.findChildViewById(rootView, id);
      if (lineOwner == null) {
        break missingId;
      }

      id = R.id.line_tag;
      RelativeLayout lineTag = ViewBindings.findChildViewById(rootView, id);
      if (lineTag == null) {
        break missingId;
      }

      id = R.id.line_view;
      RelativeLayout lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.linecut_1;
      View linecut1 = ViewBindings.findChildViewById(rootView, id);
      if (linecut1 == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself becomes rootAgain. A root that is not a
      // RelativeLayout throws ClassCastException here, after the owner lookup succeeded and before
      // relaTextDetail is looked up, instead of the missing-view exception.
      RelativeLayout rootAgain = (RelativeLayout) rootView;

      id = R.id.relaTextDetail;
      RelativeLayout relaTextDetail = ViewBindings.findChildViewById(rootView, id);
      if (relaTextDetail == null) {
        break missingId;
      }

      id = R.id.story_id;
      TextView storyId = ViewBindings.findChildViewById(rootView, id);
      if (storyId == null) {
        break missingId;
      }

      id = R.id.tags_list;
      TextView tagsList = ViewBindings.findChildViewById(rootView, id);
      if (tagsList == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      LinearLayout thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      TextView update = ViewBindings.findChildViewById(rootView, id);
      if (update == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // rootView is cast again for the private field; both casts act on the same object, so
      // rootView and rootAgain end up identical.
      return new ListItemLastestNovelBinding((RelativeLayout) rootView, category, chapter, comment,
          description, iconCommentTop, iconTopBy, iconTopCat, iconTopChap, iconTopView,
          ivOfficialBadge, lastestItemOptionBtn, lineCat, lineChap, lineComment, lineOwner, lineTag,
          lineView, linecut1, listImage, owner, rootAgain, relaTextDetail, storyId, tagsList,
          thumbnail, title, update, view);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "com.ixvotix.apps:id/category", so the message shows which layout id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

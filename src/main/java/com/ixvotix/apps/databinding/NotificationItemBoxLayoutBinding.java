/*
 * Binds the notification_item_box_layout tree, locating twenty-one child views once and exposing
 * them with the root as typed final fields. Code that fills the item can then set title, chapter,
 * category, owner, update time, badge and image without findViewById calls. The inflate overloads
 * create the tree and delegate to bind. bind walks the ids in a fixed order, stops at the first
 * one not found, and otherwise hands every reference to the private constructor. The root must be
 * a RelativeLayout and is also exposed as relaNovelCard.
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

/**
 * Instances keep only the references found by bind, so each one is tied to a single inflated tree
 * and has no other mutable state.
 */
public final class NotificationItemBoxLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree, returned by getRoot and identical to relaNovelCard.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final ImageView iconTopBy;

  @NonNull
  public final ImageView iconTopCat;

  @NonNull
  public final ImageView iconTopChap;

  @NonNull
  public final ImageView iconTopUpdate;

  @NonNull
  public final TextView lastUpdate;

  /**
   * lineCat, lineChap, lineOwner and lineUpdatetime are RelativeLayout containers rather than text
   * views, so changing the visibility of one affects every view it holds.
   */
  @NonNull
  public final RelativeLayout lineCat;

  @NonNull
  public final RelativeLayout lineChap;

  @NonNull
  public final RelativeLayout lineOwner;

  @NonNull
  public final RelativeLayout lineUpdatetime;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView notificationBadgeIcon;

  @NonNull
  public final TextView notificationBadgeText;

  @NonNull
  public final TextView notificationChapterText;

  /**
   * Declared as ImageButton, so the layout element with id option_icon_activate must be an
   * ImageButton or a subclass; any other type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton optionIconActivate;

  @NonNull
  public final TextView owner;

  /**
   * Not looked up by id: bind sets this to the root view itself.
   */
  @NonNull
  public final RelativeLayout relaNovelCard;

  @NonNull
  public final TextView storyId;

  /**
   * A LinearLayout container separate from the listImage ImageView; the field types here must
   * match the layout's element types, or the assignments in bind fail with ClassCastException.
   */
  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout updateNotificationBadge;

  /**
   * Private so the only way to obtain an instance is through bind, which supplies non-null views
   * for every parameter.
   */
  private NotificationItemBoxLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView category, @NonNull TextView chapter, @NonNull ImageView iconTopBy,
      @NonNull ImageView iconTopCat, @NonNull ImageView iconTopChap, @NonNull ImageView iconTopUpdate,
      @NonNull TextView lastUpdate, @NonNull RelativeLayout lineCat,
      @NonNull RelativeLayout lineChap, @NonNull RelativeLayout lineOwner,
      @NonNull RelativeLayout lineUpdatetime, @NonNull ImageView listImage,
      @NonNull ImageView notificationBadgeIcon, @NonNull TextView notificationBadgeText,
      @NonNull TextView notificationChapterText, @NonNull ImageButton optionIconActivate,
      @NonNull TextView owner, @NonNull RelativeLayout relaNovelCard, @NonNull TextView storyId,
      @NonNull LinearLayout thumbnail, @NonNull TextView title,
      @NonNull RelativeLayout updateNotificationBadge) {
    this.rootView = rootView;
    this.category = category;
    this.chapter = chapter;
    this.iconTopBy = iconTopBy;
    this.iconTopCat = iconTopCat;
    this.iconTopChap = iconTopChap;
    this.iconTopUpdate = iconTopUpdate;
    this.lastUpdate = lastUpdate;
    this.lineCat = lineCat;
    this.lineChap = lineChap;
    this.lineOwner = lineOwner;
    this.lineUpdatetime = lineUpdatetime;
    this.listImage = listImage;
    this.notificationBadgeIcon = notificationBadgeIcon;
    this.notificationBadgeText = notificationBadgeText;
    this.notificationChapterText = notificationChapterText;
    this.optionIconActivate = optionIconActivate;
    this.owner = owner;
    this.relaNovelCard = relaNovelCard;
    this.storyId = storyId;
    this.thumbnail = thumbnail;
    this.title = title;
    this.updateNotificationBadge = updateNotificationBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no container to build
   * LayoutParams from until the caller attaches it.
   */
  @NonNull
  public static NotificationItemBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off here even when a parent is given, so parent only supplies LayoutParams;
    // when attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.notification_item_box_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup happens after the optional addView, so a missing child throws with root already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static NotificationItemBoxLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // Each null result breaks to the error path below with id still set to the id that failed; the
    // constructor call at the end runs only when every lookup succeeds.
    missingId: {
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

      id = R.id.icon_top_update;
      ImageView iconTopUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconTopUpdate == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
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

      id = R.id.line_updatetime;
      RelativeLayout lineUpdatetime = ViewBindings.findChildViewById(rootView, id);
      if (lineUpdatetime == null) {
        break missingId;
      }

      id = R.id.list_image;
      ImageView listImage = ViewBindings.findChildViewById(rootView, id);
      if (listImage == null) {
        break missingId;
      }

      id = R.id.notification_badge_icon;
      ImageView notificationBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeIcon == null) {
        break missingId;
      }

      id = R.id.notification_badge_text;
      TextView notificationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeText == null) {
        break missingId;
      }

      id = R.id.notification_chapter_text;
      TextView notificationChapterText = ViewBindings.findChildViewById(rootView, id);
      if (notificationChapterText == null) {
        break missingId;
      }

      id = R.id.option_icon_activate;
      ImageButton optionIconActivate = ViewBindings.findChildViewById(rootView, id);
      if (optionIconActivate == null) {
        break missingId;
      }

      id = R.id.owner;
      TextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      // Root aliasing sits between the owner and story_id lookups but cannot fail a null check, so
      // it never changes which id is reported; a root of another type throws ClassCastException
      // here after the first seventeen lookups have succeeded.
      RelativeLayout relaNovelCard = (RelativeLayout) rootView;

      id = R.id.story_id;
      TextView storyId = ViewBindings.findChildViewById(rootView, id);
      if (storyId == null) {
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

      id = R.id.update_notification_badge;
      RelativeLayout updateNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (updateNotificationBadge == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly, because many
      // parameters share a type and a swap would still compile.
      return new NotificationItemBoxLayoutBinding((RelativeLayout) rootView, category, chapter,
          iconTopBy, iconTopCat, iconTopChap, iconTopUpdate, lastUpdate, lineCat, lineChap,
          lineOwner, lineUpdatetime, listImage, notificationBadgeIcon, notificationBadgeText,
          notificationChapterText, optionIconActivate, owner, relaNovelCard, storyId, thumbnail,
          title, updateNotificationBadge);
    }
    // Example: if every view through owner is found but story_id is absent, id was last set to
    // R.id.story_id, so the message ends with that entry's package:id/story_id name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required child fails here at bind time, not later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

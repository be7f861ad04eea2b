/*
 * Binds a view inflated from item_noti_favorite to typed fields covering its root and the children
 * that bind finds by id. The inflate overloads hand the inflated view to bind. bind walks the ids
 * one after another, keeping the current one in id so a failed lookup can be named in the thrown
 * NullPointerException, and on success passes every view to the private constructor. The field lay
 * is not looked up but is the root itself, so lay and getRoot refer to one view. Fields are final
 * and set once, so a binding stays tied to the view it was built from.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotiFavoriteBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, and the same object is also published as lay.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView category;

  @NonNull
  public final AppCompatTextView chapter;

  @NonNull
  public final AppCompatImageView iconTopBy;

  @NonNull
  public final AppCompatImageView iconTopCat;

  @NonNull
  public final AppCompatImageView iconTopChap;

  @NonNull
  public final AppCompatImageView iconTopUpdate;

  @NonNull
  public final AppCompatTextView lastUpdate;

  /**
   * Same object as rootView, assigned by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout lay;

  /**
   * lineCat, lineChap, lineOwner and lineUpdateTime are ConstraintLayouts found like any other
   * child. Views nested inside them are still reached, because each lookup searches every level
   * below the root.
   */
  @NonNull
  public final ConstraintLayout lineCat;

  @NonNull
  public final ConstraintLayout lineChap;

  @NonNull
  public final ConstraintLayout lineOwner;

  @NonNull
  public final ConstraintLayout lineUpdateTime;

  @NonNull
  public final AppCompatImageView notificationBadgeIcon;

  @NonNull
  public final AppCompatTextView notificationBadgeText;

  @NonNull
  public final AppCompatTextView notificationChapterText;

  /**
   * Its layout id is option_icon_activate, not the field name, so search the layout for that form
   * when renaming.
   */
  @NonNull
  public final AppCompatImageButton optionIconActivate;

  @NonNull
  public final AppCompatTextView owner;

  /**
   * Typed as plain View, so any view class under that id satisfies bind.
   */
  @NonNull
  public final View selectedView;

  @NonNull
  public final AppCompatTextView storyId;

  @NonNull
  public final AppCompatImageView thumbnail;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout updateNotificationBadge;

  @NonNull
  public final View viewLineBottom;

  /**
   * Takes its arguments in the field order listed above, and is private so that only bind, after
   * its checks, creates instances.
   */
  private ItemNotiFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView category, @NonNull AppCompatTextView chapter,
      @NonNull AppCompatImageView iconTopBy, @NonNull AppCompatImageView iconTopCat,
      @NonNull AppCompatImageView iconTopChap, @NonNull AppCompatImageView iconTopUpdate,
      @NonNull AppCompatTextView lastUpdate, @NonNull ConstraintLayout lay,
      @NonNull ConstraintLayout lineCat, @NonNull ConstraintLayout lineChap,
      @NonNull ConstraintLayout lineOwner, @NonNull ConstraintLayout lineUpdateTime,
      @NonNull AppCompatImageView notificationBadgeIcon,
      @NonNull AppCompatTextView notificationBadgeText,
      @NonNull AppCompatTextView notificationChapterText,
      @NonNull AppCompatImageButton optionIconActivate, @NonNull AppCompatTextView owner,
      @NonNull View selectedView, @NonNull AppCompatTextView storyId,
      @NonNull AppCompatImageView thumbnail, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout updateNotificationBadge, @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.category = category;
    this.chapter = chapter;
    this.iconTopBy = iconTopBy;
    this.iconTopCat = iconTopCat;
    this.iconTopChap = iconTopChap;
    this.iconTopUpdate = iconTopUpdate;
    this.lastUpdate = lastUpdate;
    this.lay = lay;
    this.lineCat = lineCat;
    this.lineChap = lineChap;
    this.lineOwner = lineOwner;
    this.lineUpdateTime = lineUpdateTime;
    this.notificationBadgeIcon = notificationBadgeIcon;
    this.notificationBadgeText = notificationBadgeText;
    this.notificationChapterText = notificationChapterText;
    this.optionIconActivate = optionIconActivate;
    this.owner = owner;
    this.selectedView = selectedView;
    this.storyId = storyId;
    this.thumbnail = thumbnail;
    this.title = title;
    this.updateNotificationBadge = updateNotificationBadge;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotiFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotiFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false whatever attachToParent says, so root is always the inflated
    // layout's own top view. parent, when given, only supplies layout params unless attachToParent
    // adds the view to it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_noti_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotiFavoriteBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If rootView is not a ViewGroup, every lookup returns null, so bind throws naming category
    // before it reaches the cast.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the first one
      // in this sequence is reported. Reordering these blocks changes which id the exception
      // names.
      id = R.id.category;
      // findChildViewById is generic and this assignment casts its result, so a view with this id
      // but of another class throws ClassCastException rather than the missing-view exception.
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.chapter;
      AppCompatTextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.iconTopBy;
      AppCompatImageView iconTopBy = ViewBindings.findChildViewById(rootView, id);
      if (iconTopBy == null) {
        break missingId;
      }

      id = R.id.iconTopCat;
      AppCompatImageView iconTopCat = ViewBindings.findChildViewById(rootView, id);
      if (iconTopCat == null) {
        break missingId;
      }

      id = R.id.iconTopChap;
      AppCompatImageView iconTopChap = ViewBindings.findChildViewById(rootView, id);
      if (iconTopChap == null) {
        break missingId;
      }

      id = R.id.iconTopUpdate;
      AppCompatImageView iconTopUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconTopUpdate == null) {
        break missingId;
      }

      id = R.id.lastUpdate;
      AppCompatTextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      // The root itself is not searched by findChildViewById, which is why lay comes from a cast.
      // If rootView is not a ConstraintLayout, this line throws ClassCastException after the seven
      // lookups above have already passed.
      ConstraintLayout lay = (ConstraintLayout) rootView;

      id = R.id.lineCat;
      ConstraintLayout lineCat = ViewBindings.findChildViewById(rootView, id);
      if (lineCat == null) {
        break missingId;
      }

      id = R.id.lineChap;
      ConstraintLayout lineChap = ViewBindings.findChildViewById(rootView, id);
      if (lineChap == null) {
        break missingId;
      }

      id = R.id.lineOwner;
      ConstraintLayout lineOwner = ViewBindings.findChildViewById(rootView, id);
      if (lineOwner == null) {
        break missingId;
      }

      id = R.id.lineUpdateTime;
      ConstraintLayout lineUpdateTime = ViewBindings.findChildViewById(rootView, id);
      if (lineUpdateTime == null) {
        break missingId;
      }

      id = R.id.notificationBadgeIcon;
      AppCompatImageView notificationBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeIcon == null) {
        break missingId;
      }

      id = R.id.notificationBadgeText;
      AppCompatTextView notificationBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadgeText == null) {
        break missingId;
      }

      id = R.id.notificationChapterText;
      AppCompatTextView notificationChapterText = ViewBindings.findChildViewById(rootView, id);
      if (notificationChapterText == null) {
        break missingId;
      }

      id = R.id.option_icon_activate;
      AppCompatImageButton optionIconActivate = ViewBindings.findChildViewById(rootView, id);
      if (optionIconActivate == null) {
        break missingId;
      }

      id = R.id.owner;
      AppCompatTextView owner = ViewBindings.findChildViewById(rootView, id);
      if (owner == null) {
        break missingId;
      }

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.storyId;
      AppCompatTextView storyId = ViewBindings.findChildViewById(rootView, id);
      if (storyId == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      AppCompatImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.updateNotificationBadge;
      ConstraintLayout updateNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (updateNotificationBadge == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Arguments are matched by position, and many share AppCompatTextView or ConstraintLayout,
      // so swapping two of the same type would still compile yet bind the wrong views.
      return new ItemNotiFavoriteBinding((ConstraintLayout) rootView, category, chapter, iconTopBy,
          iconTopCat, iconTopChap, iconTopUpdate, lastUpdate, lay, lineCat, lineChap, lineOwner,
          lineUpdateTime, notificationBadgeIcon, notificationBadgeText, notificationChapterText,
          optionIconActivate, owner, selectedView, storyId, thumbnail, title,
          updateNotificationBadge, viewLineBottom);
    }
    // For example, a layout without viewLineBottom passes every earlier check and leaves id at
    // R.id.viewLineBottom. The message then becomes the fixed prefix followed by a
    // package-qualified name ending in id/viewLineBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so a layout that no longer matches these fields surfaces when bind runs
    // rather than on later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

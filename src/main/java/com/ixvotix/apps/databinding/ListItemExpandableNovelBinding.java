/*
 * Holds typed references to thirty-four views inside an inflated expandable list row. Besides
 * stock text, image and layout views, they include the app's ToggleLineButton and
 * CustomIconedButton. Either inflate overload inflates the layout and passes the root to bind,
 * which resolves every id in a fixed sequence. The first absent id ends the search and is reported
 * by resource name; only a complete set reaches the private constructor. Every field is final and
 * set once, so a new binding is needed whenever the hierarchy is replaced.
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
import com.ixvotix.apps.view.ElementaryComponent.CustomIconedButton;
import com.ixvotix.apps.view.ElementaryComponent.ToggleLineButton;

public final class ListItemExpandableNovelBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot is the only accessor, and it returns this same
   * object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field name differs from its id: it is bound to R.id.category, while categoryHeadline and
   * categoryLine use ids matching their names.
   */
  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryHeadline;

  @NonNull
  public final RelativeLayout categoryLine;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView chapterHeadline;

  @NonNull
  public final RelativeLayout chapterLine;

  /**
   * Bound to R.id.created; renaming that id in the layout means changing the lookup in bind, not
   * this field.
   */
  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView createdHeadline;

  @NonNull
  public final RelativeLayout createdLine;

  /**
   * Declared as ToggleLineButton, so the view with id custom_button_toggle must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ToggleLineButton customButtonToggle;

  @NonNull
  public final TextView description;

  @NonNull
  public final LinearLayout favItemBoxComponentHeader;

  @NonNull
  public final RelativeLayout favItemBoxContainer;

  @NonNull
  public final ImageView iconTopBy;

  @NonNull
  public final ImageView iconTopUpdate;

  @NonNull
  public final RelativeLayout itemDescriptionBox;

  @NonNull
  public final TextView lastUpdate;

  @NonNull
  public final RelativeLayout lineOwner;

  @NonNull
  public final RelativeLayout lineUpdatetime;

  /**
   * Typed as plain View, so a view of any class carrying id linecut_1 satisfies the lookup; the
   * same holds for linecut2.
   */
  @NonNull
  public final View linecut1;

  @NonNull
  public final View linecut2;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final ImageView notificationBadgeIcon;

  @NonNull
  public final TextView notificationBadgeText;

  @NonNull
  public final ImageButton optionIconActivate;

  @NonNull
  public final TextView owner;

  @NonNull
  public final CustomIconedButton readButton;

  @NonNull
  public final TextView storyId;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout updateNotificationBadge;

  /**
   * A TextView despite its name, bound to R.id.view; viewHeadline and viewLine are bound beside
   * it.
   */
  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewHeadline;

  @NonNull
  public final RelativeLayout viewLine;

  /**
   * Parameters must stay in the same order as the arguments in bind. Many share a type, so
   * swapping two TextViews or RelativeLayouts would still compile yet point fields at the wrong
   * views.
   */
  private ListItemExpandableNovelBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView categoryText, @NonNull TextView categoryHeadline,
      @NonNull RelativeLayout categoryLine, @NonNull TextView chapter,
      @NonNull TextView chapterHeadline, @NonNull RelativeLayout chapterLine,
      @NonNull TextView createdText, @NonNull TextView createdHeadline,
      @NonNull RelativeLayout createdLine, @NonNull ToggleLineButton customButtonToggle,
      @NonNull TextView description, @NonNull LinearLayout favItemBoxComponentHeader,
      @NonNull RelativeLayout favItemBoxContainer, @NonNull ImageView iconTopBy,
      @NonNull ImageView iconTopUpdate, @NonNull RelativeLayout itemDescriptionBox,
      @NonNull TextView lastUpdate, @NonNull RelativeLayout lineOwner,
      @NonNull RelativeLayout lineUpdatetime, @NonNull View linecut1, @NonNull View linecut2,
      @NonNull ImageView listImage, @NonNull ImageView notificationBadgeIcon,
      @NonNull TextView notificationBadgeText, @NonNull ImageButton optionIconActivate,
      @NonNull TextView owner, @NonNull CustomIconedButton readButton, @NonNull TextView storyId,
      @NonNull LinearLayout thumbnail, @NonNull TextView title,
      @NonNull RelativeLayout updateNotificationBadge, @NonNull TextView view,
      @NonNull TextView viewHeadline, @NonNull RelativeLayout viewLine) {
    // Stores the references without checking them; the null checks are done in bind.
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.categoryHeadline = categoryHeadline;
    this.categoryLine = categoryLine;
    this.chapter = chapter;
    this.chapterHeadline = chapterHeadline;
    this.chapterLine = chapterLine;
    this.createdText = createdText;
    this.createdHeadline = createdHeadline;
    this.createdLine = createdLine;
    this.customButtonToggle = customButtonToggle;
    this.description = description;
    this.favItemBoxComponentHeader = favItemBoxComponentHeader;
    this.favItemBoxContainer = favItemBoxContainer;
    this.iconTopBy = iconTopBy;
    this.iconTopUpdate = iconTopUpdate;
    this.itemDescriptionBox = itemDescriptionBox;
    this.lastUpdate = lastUpdate;
    this.lineOwner = lineOwner;
    this.lineUpdatetime = lineUpdatetime;
    this.linecut1 = linecut1;
    this.linecut2 = linecut2;
    this.listImage = listImage;
    this.notificationBadgeIcon = notificationBadgeIcon;
    this.notificationBadgeText = notificationBadgeText;
    this.optionIconActivate = optionIconActivate;
    this.owner = owner;
    this.readButton = readButton;
    this.storyId = storyId;
    this.thumbnail = thumbnail;
    this.title = title;
    this.updateNotificationBadge = updateNotificationBadge;
    this.view = view;
    this.viewHeadline = viewHeadline;
    this.viewLine = viewLine;
  }

  /**
   * Narrows the interface's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandableNovelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater cannot create LayoutParams for the root, and its layout_
    // attributes have no effect until the row is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandableNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent is used only to derive LayoutParams. When
    // attachToParent is true, the explicit addView attaches the row, and it throws
    // NullPointerException if parent is null. Because this happens before bind, a failed bind
    // leaves the row already in the parent.
    View root = inflater.inflate(R.layout.list_item_expandable_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandableNovelBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    // id is declared outside the labelled block so it still holds the failing id after the break;
    // the locals inside go out of scope.
    missingId: {
      // Lookups run in declaration order, so with several ids missing the exception names the
      // earliest; for example, category is reported before chapter. findChildViewById checks the
      // children of rootView and their subtrees, never rootView itself, and returns the first
      // match in child order.
      id = R.id.category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.category_headline;
      TextView categoryHeadline = ViewBindings.findChildViewById(rootView, id);
      if (categoryHeadline == null) {
        break missingId;
      }

      id = R.id.category_line;
      RelativeLayout categoryLine = ViewBindings.findChildViewById(rootView, id);
      if (categoryLine == null) {
        break missingId;
      }

      id = R.id.chapter;
      TextView chapter = ViewBindings.findChildViewById(rootView, id);
      if (chapter == null) {
        break missingId;
      }

      id = R.id.chapter_headline;
      TextView chapterHeadline = ViewBindings.findChildViewById(rootView, id);
      if (chapterHeadline == null) {
        break missingId;
      }

      id = R.id.chapter_line;
      RelativeLayout chapterLine = ViewBindings.findChildViewById(rootView, id);
      if (chapterLine == null) {
        break missingId;
      }

      id = R.id.created;
      TextView createdText = ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.created_headline;
      TextView createdHeadline = ViewBindings.findChildViewById(rootView, id);
      if (createdHeadline == null) {
        break missingId;
      }

      id = R.id.created_line;
      RelativeLayout createdLine = ViewBindings.findChildViewById(rootView, id);
      if (createdLine == null) {
        break missingId;
      }

      id = R.id.custom_button_toggle;
      // The generic result is cast to ToggleLineButton at this assignment. A view with the right
      // id but another class throws ClassCastException here instead of reaching the missing-id
      // path.
      ToggleLineButton customButtonToggle = ViewBindings.findChildViewById(rootView, id);
      if (customButtonToggle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.fav_item_box_component_header;
      LinearLayout favItemBoxComponentHeader = ViewBindings.findChildViewById(rootView, id);
      if (favItemBoxComponentHeader == null) {
        break missingId;
      }

      id = R.id.fav_item_box_container;
      RelativeLayout favItemBoxContainer = ViewBindings.findChildViewById(rootView, id);
      if (favItemBoxContainer == null) {
        break missingId;
      }

      id = R.id.icon_top_by;
      ImageView iconTopBy = ViewBindings.findChildViewById(rootView, id);
      if (iconTopBy == null) {
        break missingId;
      }

      id = R.id.icon_top_update;
      ImageView iconTopUpdate = ViewBindings.findChildViewById(rootView, id);
      if (iconTopUpdate == null) {
        break missingId;
      }

      id = R.id.item_description_box;
      RelativeLayout itemDescriptionBox = ViewBindings.findChildViewById(rootView, id);
      if (itemDescriptionBox == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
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

      id = R.id.linecut_1;
      // With a plain View target, only absence, never the view's type, can stop this step.
      View linecut1 = ViewBindings.findChildViewById(rootView, id);
      if (linecut1 == null) {
        break missingId;
      }

      id = R.id.linecut_2;
      View linecut2 = ViewBindings.findChildViewById(rootView, id);
      if (linecut2 == null) {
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

      id = R.id.read_button;
      // The same typed cast as customButtonToggle applies here: the view must be a
      // CustomIconedButton.
      CustomIconedButton readButton = ViewBindings.findChildViewById(rootView, id);
      if (readButton == null) {
        break missingId;
      }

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

      id = R.id.view;
      // This local shares its name with the field and the constructor parameter; all three hold
      // the TextView with id view.
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_headline;
      TextView viewHeadline = ViewBindings.findChildViewById(rootView, id);
      if (viewHeadline == null) {
        break missingId;
      }

      id = R.id.view_line;
      RelativeLayout viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root cast runs only once all children are found; a root that is not a RelativeLayout
      // throws ClassCastException here, after every lookup.
      return new ListItemExpandableNovelBinding((RelativeLayout) rootView, categoryText,
          categoryHeadline, categoryLine, chapter, chapterHeadline, chapterLine, createdText,
          createdHeadline, createdLine, customButtonToggle, description, favItemBoxComponentHeader,
          favItemBoxContainer, iconTopBy, iconTopUpdate, itemDescriptionBox, lastUpdate, lineOwner,
          lineUpdatetime, linecut1, linecut2, listImage, notificationBadgeIcon,
          notificationBadgeText, optionIconActivate, owner, readButton, storyId, thumbnail, title,
          updateNotificationBadge, view, viewHeadline, viewLine);
    }
    // e.g. "com.ixvotix.apps:id/category". Throws Resources.NotFoundException instead if id names no
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException with the full resource name, so
    // callers catching Resources.NotFoundException will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of one favourite-list row built from
 * R.layout.list_item_favourite. Both inflate overloads create the row view and pass it to bind.
 * bind looks up each required child by id and throws on the first one it cannot find, so the
 * private constructor only ever receives a complete set. Callers then read the public final fields
 * and getRoot for as long as the row lives.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * of the row it was created from.
 */
public final class ListItemFavouriteBinding implements ViewBinding {
  /**
   * This is the layout's top-level view and the same object as rootContainer, because bind passes
   * the one rootView for both.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView chapter;

  @NonNull
  public final TextView comment;

  /**
   * bind fills this from the id fav_checkbook, so renaming that id in the layout also means
   * changing the lookup in bind.
   */
  @NonNull
  public final CheckBox favCheckbox;

  @NonNull
  public final RelativeLayout favItemBoxContainer;

  @NonNull
  public final ImageView iconCommentTop;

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

  @NonNull
  public final RelativeLayout lineCat;

  @NonNull
  public final RelativeLayout lineChap;

  @NonNull
  public final RelativeLayout lineComment;

  @NonNull
  public final RelativeLayout lineOwner;

  @NonNull
  public final RelativeLayout lineUpdatetime;

  @NonNull
  public final ImageView listImage;

  @NonNull
  public final TextView owner;

  /**
   * This view is not found by a child lookup: bind casts the root view itself, so this field and
   * getRoot return the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final LinearLayout thumbnail;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private so that only bind can create an instance, and only after every
   * lookup has succeeded. Many parameters share a type, so if the argument order in bind and here
   * stops matching, the code still compiles but the fields point at the wrong views.
   */
  private ListItemFavouriteBinding(@NonNull RelativeLayout root, @NonNull TextView category,
      @NonNull TextView chapter, @NonNull TextView comment, @NonNull CheckBox favCheckbox,
      @NonNull RelativeLayout favItemBoxContainer, @NonNull ImageView iconCommentTop,
      @NonNull ImageView iconTopBy, @NonNull ImageView iconTopCat, @NonNull ImageView iconTopChap,
      @NonNull ImageView iconTopUpdate, @NonNull TextView lastUpdate,
      @NonNull RelativeLayout lineCat, @NonNull RelativeLayout lineChap,
      @NonNull RelativeLayout lineComment, @NonNull RelativeLayout lineOwner,
      @NonNull RelativeLayout lineUpdatetime, @NonNull ImageView listImage,
      @NonNull TextView owner, @NonNull RelativeLayout rootContainer,
      @NonNull LinearLayout thumbnail, @NonNull TextView title) {
    this.root = root;
    this.category = category;
    this.chapter = chapter;
    this.comment = comment;
    this.favCheckbox = favCheckbox;
    this.favItemBoxContainer = favItemBoxContainer;
    this.iconCommentTop = iconCommentTop;
    this.iconTopBy = iconTopBy;
    this.iconTopCat = iconTopCat;
    this.iconTopChap = iconTopChap;
    this.iconTopUpdate = iconTopUpdate;
    this.lastUpdate = lastUpdate;
    this.lineCat = lineCat;
    this.lineChap = lineChap;
    this.lineComment = lineComment;
    this.lineOwner = lineOwner;
    this.lineUpdatetime = lineUpdatetime;
    this.listImage = listImage;
    this.owner = owner;
    this.rootContainer = rootContainer;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the view to hand to a list or a container, and it is the object that inflate added
    // to the parent when attachToParent was true.
    return root;
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout parameters from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root's layout parameters match the
    // parent's type. The view is then added separately, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing child id throws even though the view has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ListItemFavouriteBinding bind(@NonNull View rootView) {
    // id holds the resource id that was tried last, so after a break it names the view that was
    // not found.
    int id;
    // missing resource IDs will throw NullPointerException
    missingId: {
    // Lookups run in a fixed order and stop at the first absent view. If both category and title
    // are missing, only category is reported.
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

    id = R.id.fav_checkbook;
    CheckBox favCheckbox = ViewBindings.findChildViewById(rootView, id);
    if (favCheckbox == null) {
      break missingId;
    }

    id = R.id.fav_item_box_container;
    RelativeLayout favItemBoxContainer = ViewBindings.findChildViewById(rootView, id);
    if (favItemBoxContainer == null) {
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

    id = R.id.owner;
    TextView owner = ViewBindings.findChildViewById(rootView, id);
    if (owner == null) {
      break missingId;
    }

    // A root that is not a RelativeLayout throws ClassCastException here instead of the
    // missing-view exception below.
    RelativeLayout rootContainer = (RelativeLayout) rootView;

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

    // This point is reached only when all twenty lookups returned non-null views. rootView is
    // passed twice: once as root and once as rootContainer.
    return new ListItemFavouriteBinding((RelativeLayout) rootView, category, chapter, comment,
        favCheckbox, favItemBoxContainer, iconCommentTop, iconTopBy, iconTopCat, iconTopChap,
        iconTopUpdate, lastUpdate, lineCat, lineChap, lineComment, lineOwner, lineUpdatetime,
        listImage, owner, rootContainer, thumbnail, title);
    }
    // The message uses the full resource name, for example "Missing required view with ID:
    // com.ixvotix.apps:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The id reported is always that of a child, because the root is cast rather than looked up
    // and so never leaves the block through a break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_novel_collection_detail layout, a ConstraintLayout root with a Barrier, three
 * Guidelines, three MaterialButtons, an ImageView and twelve TextViews, to public final fields.
 * Either inflate overload creates the tree and passes its root to bind, which finds all twenty
 * children by ID in alphabetical order and only then builds the binding. The constraint helpers
 * are exposed alongside the visible views, so callers can reach the same objects the layout
 * positions against. If any child is missing, bind stops at that ID and throws instead of
 * returning a partial binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

/**
 * Every field is final and set once by the private constructor, which only bind calls after all
 * twenty lookups succeed, so no field is ever null.
 */
public final class ItemNovelCollectionDetailBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot() typed as ConstraintLayout so constraint changes
   * need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout helper whose position follows the views it references; it draws nothing,
   * but views constrained to it move when those views change size.
   */
  @NonNull
  public final Barrier barrierTitle;

  @NonNull
  public final MaterialButton buttonAddNovelCollection;

  @NonNull
  public final MaterialButton buttonMoreOptionCollection;

  @NonNull
  public final MaterialButton buttonSaveCollection;

  /**
   * Guidelines are fixed anchors inside the ConstraintLayout; they draw nothing but other views
   * are placed against them.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivThumb;

  @NonNull
  public final TextView tvAliasName;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionCollection;

  @NonNull
  public final TextView tvDescriptionEmptyItem;

  @NonNull
  public final TextView tvLastUpdate;

  @NonNull
  public final TextView tvStatusCollection;

  @NonNull
  public final TextView tvTitleByAliasName;

  @NonNull
  public final TextView tvTitleCollection;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final TextView tvTitleEmptyItem;

  @NonNull
  public final TextView tvTitleLastUpdate;

  @NonNull
  public final TextView tvTitleStatusCollection;

  /**
   * Twenty-one positional arguments, twelve of them TextViews, so reordering arguments at the call
   * site compiles but silently binds the wrong text views; keep the order in line with the fields.
   */
  private ItemNovelCollectionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierTitle, @NonNull MaterialButton buttonAddNovelCollection,
      @NonNull MaterialButton buttonMoreOptionCollection,
      @NonNull MaterialButton buttonSaveCollection, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop, @NonNull ImageView ivThumb,
      @NonNull TextView tvAliasName, @NonNull TextView tvCount,
      @NonNull TextView tvDescriptionCollection, @NonNull TextView tvDescriptionEmptyItem,
      @NonNull TextView tvLastUpdate, @NonNull TextView tvStatusCollection,
      @NonNull TextView tvTitleByAliasName, @NonNull TextView tvTitleCollection,
      @NonNull TextView tvTitleCount, @NonNull TextView tvTitleEmptyItem,
      @NonNull TextView tvTitleLastUpdate, @NonNull TextView tvTitleStatusCollection) {
    this.rootView = rootView;
    this.barrierTitle = barrierTitle;
    this.buttonAddNovelCollection = buttonAddNovelCollection;
    this.buttonMoreOptionCollection = buttonMoreOptionCollection;
    this.buttonSaveCollection = buttonSaveCollection;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivThumb = ivThumb;
    this.tvAliasName = tvAliasName;
    this.tvCount = tvCount;
    this.tvDescriptionCollection = tvDescriptionCollection;
    this.tvDescriptionEmptyItem = tvDescriptionEmptyItem;
    this.tvLastUpdate = tvLastUpdate;
    this.tvStatusCollection = tvStatusCollection;
    this.tvTitleByAliasName = tvTitleByAliasName;
    this.tvTitleCollection = tvTitleCollection;
    this.tvTitleCount = tvTitleCount;
    this.tvTitleEmptyItem = tvTitleEmptyItem;
    this.tvTitleLastUpdate = tvTitleLastUpdate;
    this.tvTitleStatusCollection = tvTitleStatusCollection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not turned into layout params;
   * use the three-argument overload when the item is placed in a container.
   */
  @NonNull
  public static ItemNovelCollectionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelCollectionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated ConstraintLayout rather than the parent that
    // inflate returns when attaching, which the cast in bind relies on; the parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.item_novel_collection_detail, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNovelCollectionDetailBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Each lookup sets id before searching, so a break leaves id at the failing view's ID. Because
    // lookups are alphabetical by ID name, the reported view is the alphabetically first missing
    // one: if both tvCount and tvTitleCount are absent, only tvCount is named.
    missingId: {
      // Helpers such as this Barrier and the Guidelines are views in the tree and are found the
      // same way as the visible views, so removing one from the layout also makes bind throw.
      id = R.id.barrierTitle;
      Barrier barrierTitle = ViewBindings.findChildViewById(rootView, id);
      if (barrierTitle == null) {
        break missingId;
      }

      id = R.id.buttonAddNovelCollection;
      MaterialButton buttonAddNovelCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddNovelCollection == null) {
        break missingId;
      }

      id = R.id.buttonMoreOptionCollection;
      MaterialButton buttonMoreOptionCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoreOptionCollection == null) {
        break missingId;
      }

      id = R.id.buttonSaveCollection;
      MaterialButton buttonSaveCollection = ViewBindings.findChildViewById(rootView, id);
      if (buttonSaveCollection == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // From here on the lookups cover the thumbnail and the twelve text views, each one required.
      id = R.id.ivThumb;
      ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      TextView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCollection;
      TextView tvDescriptionCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCollection == null) {
        break missingId;
      }

      id = R.id.tvDescriptionEmptyItem;
      TextView tvDescriptionEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionEmptyItem == null) {
        break missingId;
      }

      id = R.id.tvLastUpdate;
      TextView tvLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvStatusCollection;
      TextView tvStatusCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusCollection == null) {
        break missingId;
      }

      id = R.id.tvTitleByAliasName;
      TextView tvTitleByAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleByAliasName == null) {
        break missingId;
      }

      id = R.id.tvTitleCollection;
      TextView tvTitleCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCollection == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tvTitleEmptyItem;
      TextView tvTitleEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleEmptyItem == null) {
        break missingId;
      }

      id = R.id.tvTitleLastUpdate;
      TextView tvTitleLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLastUpdate == null) {
        break missingId;
      }

      id = R.id.tvTitleStatusCollection;
      TextView tvTitleStatusCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStatusCollection == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // here, after every child lookup has already passed.
      return new ItemNovelCollectionDetailBinding((ConstraintLayout) rootView, barrierTitle,
          buttonAddNovelCollection, buttonMoreOptionCollection, buttonSaveCollection, guidelineLeft,
          guidelineRight, guidelineTop, ivThumb, tvAliasName, tvCount, tvDescriptionCollection,
          tvDescriptionEmptyItem, tvLastUpdate, tvStatusCollection, tvTitleByAliasName,
          tvTitleCollection, tvTitleCount, tvTitleEmptyItem, tvTitleLastUpdate,
          tvTitleStatusCollection);
    }
    // Only reached by a break; getResourceName turns the numeric id into a package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

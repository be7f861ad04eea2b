/*
 * Binds the item_novel_vertical_card layout: a material card root with a checkbox, two images,
 * three text views and two plain views. The inflate overloads create the card from the layout and
 * hand it to bind. bind finds eight required children in a fixed order and takes the root itself
 * as cardView. It then either returns a filled binding or throws, naming the first missing child.
 * The references never change once the binding is built.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNovelVerticalCardBinding implements ViewBinding {
  /**
   * Both rootCard and cardView receive rootView in bind, so getRoot() and cardView are one object.
   */
  @NonNull
  private final MaterialCardView rootCard;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final ImageView ivMoreOption;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWriterName;

  @NonNull
  public final View viewHide;

  @NonNull
  public final View viewSelected;

  /**
   * Private, so every instance comes from bind and has all ten views non-null; arguments arrive in
   * the order bind passes them.
   */
  private ItemNovelVerticalCardBinding(@NonNull MaterialCardView rootCard,
      @NonNull MaterialCheckBox checkbox, @NonNull ImageView ivMoreOption,
      @NonNull ImageView ivThumbnail, @NonNull MaterialCardView cardView,
      @NonNull TextView tvCategory, @NonNull TextView tvTitle, @NonNull TextView tvWriterName,
      @NonNull View viewHide, @NonNull View viewSelected) {
    this.rootCard = rootCard;
    this.checkbox = checkbox;
    this.ivMoreOption = ivMoreOption;
    this.ivThumbnail = ivThumbnail;
    this.cardView = cardView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.tvWriterName = tvWriterName;
    this.viewHide = viewHide;
    this.viewSelected = viewSelected;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootCard;
  }

  /**
   * Shorthand for inflate(inflater, null, false); the card gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ItemNovelVerticalCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNovelVerticalCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation. When attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_novel_vertical_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast sits after the first three lookups. So a root that is not a MaterialCardView and
   * also lacks checkbox reports the missing checkbox before any ClassCastException can occur.
   */
  @NonNull
  public static ItemNovelVerticalCardBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.ivMoreOption;
      ImageView ivMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreOption == null) {
        break missingId;
      }

      id = R.id.ivThumbnail;
      ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // No id is assigned here; any later failure reports the id set by the lookup that failed.
      MaterialCardView cardView = (MaterialCardView) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      TextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewHide;
      View viewHide = ViewBindings.findChildViewById(rootView, id);
      if (viewHide == null) {
        break missingId;
      }

      id = R.id.viewSelected;
      View viewSelected = ViewBindings.findChildViewById(rootView, id);
      if (viewSelected == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null views.
      return new ItemNovelVerticalCardBinding((MaterialCardView) rootView, checkbox, ivMoreOption,
          ivThumbnail, cardView, tvCategory, tvTitle, tvWriterName, viewHide, viewSelected);
    }
    // For example, with only tvTitle missing, checkbox through tvCategory pass and the resource
    // name of tvTitle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of an inflated search-type dialog layout to typed final fields: a confirm
 * button, two close views, a RadioGroup, three radio buttons and a title. Both inflate overloads
 * end in bind, which looks up each id in turn. If every id is found, bind calls the private
 * constructor. Otherwise it throws NullPointerException, naming the first id it could not find.
 * The binding keeps references to the views and does not copy them, so reading or changing a field
 * acts on the live dialog tree.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSelecteSearchTypeDialogBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after it has been cast to ConstraintLayout; a root of another
   * type fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final AppCompatImageView ivButtonClosePaging;

  /**
   * Typed as plain View, so bind casts nothing here and accepts a view of any class at this id.
   */
  @NonNull
  public final View ivClose;

  @NonNull
  public final MaterialRadioButton radioCollectionType;

  @NonNull
  public final MaterialRadioButton radioEbookType;

  /**
   * Looked up by its own id, separately from the three radio button fields, so this binding does
   * not establish which buttons the group contains.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialRadioButton radioNovelType;

  @NonNull
  public final TextView tvTitleCategory;

  /**
   * Private so that only bind, after all eight lookups succeed, can create an instance.
   */
  private LayoutSelecteSearchTypeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull AppCompatImageView ivButtonClosePaging,
      @NonNull View ivClose, @NonNull MaterialRadioButton radioCollectionType,
      @NonNull MaterialRadioButton radioEbookType, @NonNull RadioGroup radioGroup,
      @NonNull MaterialRadioButton radioNovelType, @NonNull TextView tvTitleCategory) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.ivClose = ivClose;
    this.radioCollectionType = radioCollectionType;
    this.radioEbookType = radioEbookType;
    this.radioGroup = radioGroup;
    this.radioNovelType = radioNovelType;
    this.tvTitleCategory = tvTitleCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelecteSearchTypeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelecteSearchTypeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. A true value would make inflate return parent, and bind
    // would then search and cast the wrong view. Attaching is done below instead.
    View root = inflater.inflate(R.layout.layout_selecte_search_type_dialog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelecteSearchTypeDialogBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // Each found view is kept in a local until the return. The first missing one ends the block
    // with id set to that lookup's id. For example, a missing radioEbookType after three successes
    // leaves id as R.id.radioEbookType.
    missingId: {
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.ivButtonClosePaging;
      // A view of a different class at this id throws ClassCastException here instead of returning
      // null, so only a truly absent id reaches the error path.
      AppCompatImageView ivButtonClosePaging = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.ivClose;
      View ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.radioCollectionType;
      MaterialRadioButton radioCollectionType = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioCollectionType == null) {
        break missingId;
      }

      id = R.id.radioEbookType;
      MaterialRadioButton radioEbookType = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioEbookType == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNovelType;
      MaterialRadioButton radioNovelType = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioNovelType == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      TextView tvTitleCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null.
      return new LayoutSelecteSearchTypeDialogBinding((ConstraintLayout) rootView, buttonConfirm,
          ivButtonClosePaging, ivClose, radioCollectionType, radioEbookType, radioGroup,
          radioNovelType, tvTitleCategory);
    }
    // Converts the numeric id to its readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

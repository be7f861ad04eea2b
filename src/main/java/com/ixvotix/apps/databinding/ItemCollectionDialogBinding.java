/*
 * Wraps a collection entry layout that has a ConstraintLayout root with a status Group, a
 * guideline, cover and privacy images, and three text views. bind takes the root as layout first,
 * then looks up the other seven views in a fixed order. A null from any lookup stops the chain and
 * raises an exception that names that id. The inflate overloads only create and optionally attach
 * the view before handing it to bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCollectionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, exposed again under this name.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * A constraint Group, typically used to set visibility or elevation on several views at once
   * through its referenced ids.
   */
  @NonNull
  public final Group groupCollectionStatus;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ShapeableImageView ivCollectionCover;

  @NonNull
  public final AppCompatImageView ivCollectionPrivacy;

  @NonNull
  public final AppCompatTextView tvCollectionPrivacy;

  @NonNull
  public final AppCompatTextView tvCollectionStatus;

  @NonNull
  public final AppCompatTextView tvCollectionTitle;

  private ItemCollectionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull Group groupCollectionStatus,
      @NonNull Guideline guidelineRight, @NonNull ShapeableImageView ivCollectionCover,
      @NonNull AppCompatImageView ivCollectionPrivacy,
      @NonNull AppCompatTextView tvCollectionPrivacy,
      @NonNull AppCompatTextView tvCollectionStatus, @NonNull AppCompatTextView tvCollectionTitle) {
    this.rootView = rootView;
    this.layout = layout;
    this.groupCollectionStatus = groupCollectionStatus;
    this.guidelineRight = guidelineRight;
    this.ivCollectionCover = ivCollectionCover;
    this.ivCollectionPrivacy = ivCollectionPrivacy;
    this.tvCollectionPrivacy = tvCollectionPrivacy;
    this.tvCollectionStatus = tvCollectionStatus;
    this.tvCollectionTitle = tvCollectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view by hand only when asked, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_collection_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Needs no lookup or null check, because the root always exists. A root of the wrong type
      // fails at this first cast, before any id lookup runs.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.groupCollectionStatus;
      Group groupCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (groupCollectionStatus == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivCollectionCover;
      ShapeableImageView ivCollectionCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionCover == null) {
        break missingId;
      }

      id = R.id.ivCollectionPrivacy;
      AppCompatImageView ivCollectionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ivCollectionPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCollectionPrivacy;
      AppCompatTextView tvCollectionPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionPrivacy == null) {
        break missingId;
      }

      id = R.id.tvCollectionStatus;
      AppCompatTextView tvCollectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionStatus == null) {
        break missingId;
      }

      // tvCollectionTitle is checked last, so it is named only when every earlier view was found.
      id = R.id.tvCollectionTitle;
      AppCompatTextView tvCollectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionTitle == null) {
        break missingId;
      }

      return new ItemCollectionDialogBinding((ConstraintLayout) rootView, layout,
          groupCollectionStatus, guidelineRight, ivCollectionCover, ivCollectionPrivacy,
          tvCollectionPrivacy, tvCollectionStatus, tvCollectionTitle);
    }
    // Resolves the id of the first view that failed its lookup to a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an R.layout.layout_more_option_novel_dialog tree to final fields: one Guideline, four
 * ImageViews, three nested ConstraintLayouts, four TextViews and one plain View. The inflate
 * overloads build the tree and pass it to bind, which checks these thirteen IDs in declaration
 * order and creates the binding only when all of them are found; otherwise it throws for the first
 * one that is missing. Unlike the filter dialog binding, no field refers to the root itself.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutMoreOptionNovelDialogBinding implements ViewBinding {
  /**
   * Reached through getRoot; it is the object bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a View, so it is found by ID like the others, even though it only serves as a
   * positioning reference for its siblings.
   */
  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivBell;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivShare;

  /**
   * These three are ConstraintLayouts nested below the root; each is a separate object from
   * rootView, even though they share its type.
   */
  @NonNull
  public final ConstraintLayout layoutMenuFavorite;

  @NonNull
  public final ConstraintLayout layoutMenuInfo;

  @NonNull
  public final ConstraintLayout layoutMenuShare;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitleNovel;

  @NonNull
  public final View viewLoadingFavoriteTitle;

  /**
   * Private, so every instance comes from bind with all thirteen views already confirmed non-null.
   */
  private LayoutMoreOptionNovelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline3, @NonNull ImageView ivBell, @NonNull ImageView ivClose,
      @NonNull ImageView ivInfo, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout layoutMenuFavorite, @NonNull ConstraintLayout layoutMenuInfo,
      @NonNull ConstraintLayout layoutMenuShare, @NonNull TextView tvFavorite,
      @NonNull TextView tvInfo, @NonNull TextView tvShare, @NonNull TextView tvTitleNovel,
      @NonNull View viewLoadingFavoriteTitle) {
    this.rootView = rootView;
    this.guideline3 = guideline3;
    this.ivBell = ivBell;
    this.ivClose = ivClose;
    this.ivInfo = ivInfo;
    this.ivShare = ivShare;
    this.layoutMenuFavorite = layoutMenuFavorite;
    this.layoutMenuInfo = layoutMenuInfo;
    this.layoutMenuShare = layoutMenuShare;
    this.tvFavorite = tvFavorite;
    this.tvInfo = tvInfo;
    this.tvShare = tvShare;
    this.tvTitleNovel = tvTitleNovel;
    this.viewLoadingFavoriteTitle = viewLoadingFavoriteTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreOptionNovelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout parameters from a
    // container at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreOptionNovelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent; any attaching is done by addView
    // below, so root is always the layout's own root.
    View root = inflater.inflate(R.layout.layout_more_option_novel_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one throws NullPointerException
      // before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreOptionNovelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this labeled block through break leads to the exception path; id then holds
    // the ID that failed.
    missingId: {
      id = R.id.guideline3;
      // The assignment casts the result to Guideline, so a view of another class with this ID
      // throws ClassCastException rather than the missing-view exception.
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivBell;
      ImageView ivBell = ViewBindings.findChildViewById(rootView, id);
      if (ivBell == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutMenuFavorite;
      ConstraintLayout layoutMenuFavorite = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuFavorite == null) {
        break missingId;
      }

      id = R.id.layoutMenuInfo;
      ConstraintLayout layoutMenuInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuInfo == null) {
        break missingId;
      }

      id = R.id.layoutMenuShare;
      ConstraintLayout layoutMenuShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutMenuShare == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTitleNovel;
      TextView tvTitleNovel = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNovel == null) {
        break missingId;
      }

      id = R.id.viewLoadingFavoriteTitle;
      View viewLoadingFavoriteTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingFavoriteTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen lookups, so a root of another type passes
      // every lookup and then throws ClassCastException.
      return new LayoutMoreOptionNovelDialogBinding((ConstraintLayout) rootView, guideline3, ivBell,
          ivClose, ivInfo, ivShare, layoutMenuFavorite, layoutMenuInfo, layoutMenuShare, tvFavorite,
          tvInfo, tvShare, tvTitleNovel, viewLoadingFavoriteTitle);
    }
    // For example, a missing first view gives "Missing required view with ID:
    // com.ixvotix.apps:id/guideline3".
    String missingId = rootView.getResources().getResourceName(id);
    // The lookups stop at the first ID that is not found, so that view is the only one the message
    // reports.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

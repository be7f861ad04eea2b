/*
 * Binds the coin-info card layout, whose root is a MaterialCardView holding a nested
 * ConstraintLayout with images, a history button, text views, four guidelines, two visibility
 * groups and two plain views. inflate creates the layout and passes it to bind, which runs 16
 * lookups in a fixed order. bind either builds the binding with every field set or throws for the
 * first id it cannot find. Callers reach widgets through the public final fields and the card
 * through getRoot.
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

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentMyCoinInfoBinding implements ViewBinding {
  /**
   * The card itself, returned by getRoot; the nested novelConstraintLayout is a separate
   * descendant found by id.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound to the id of the same name; like every field here it is required, so removing that view
   * from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView4;

  @NonNull
  public final MaterialButton btnMyCoinHistory;

  /**
   * Typed as plain View, so whatever widget sits under chunkOne or chunkTwo binds without a cast
   * failing.
   */
  @NonNull
  public final View chunkOne;

  @NonNull
  public final View chunkTwo;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references at once, so
   * toggling groupLoading or groupShowInfo affects several widgets together.
   */
  @NonNull
  public final Group groupLoading;

  @NonNull
  public final Group groupShowInfo;

  /**
   * Guidelines draw nothing and only anchor constraints, yet bind still requires all four, so
   * deleting one from the layout breaks binding, not just positioning.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final ConstraintLayout novelConstraintLayout;

  @NonNull
  public final AppCompatTextView tvMyCoin;

  @NonNull
  public final AppCompatTextView tvUserCoinTitle;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private ComponentMyCoinInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView4, @NonNull MaterialButton btnMyCoinHistory,
      @NonNull View chunkOne, @NonNull View chunkTwo, @NonNull Group groupLoading,
      @NonNull Group groupShowInfo, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineStart,
      @NonNull Guideline guidelineTop, @NonNull AppCompatImageView ivCoin,
      @NonNull ConstraintLayout novelConstraintLayout, @NonNull AppCompatTextView tvMyCoin,
      @NonNull AppCompatTextView tvUserCoinTitle, @NonNull AppCompatTextView tvUserName) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView4 = appCompatImageView4;
    this.btnMyCoinHistory = btnMyCoinHistory;
    this.chunkOne = chunkOne;
    this.chunkTwo = chunkTwo;
    this.groupLoading = groupLoading;
    this.groupShowInfo = groupShowInfo;
    this.guidelineBottom = guidelineBottom;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.ivCoin = ivCoin;
    this.novelConstraintLayout = novelConstraintLayout;
    this.tvMyCoin = tvMyCoin;
    this.tvUserCoinTitle = tvUserCoinTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentMyCoinInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentMyCoinInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching is done below, so a true
    // attachToParent needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_my_coin_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentMyCoinInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id first; if ivCoin were missing, the eleven lookups before it pass,
    // id holds R.id.ivCoin, and control jumps past the return to the exception.
    missingId: {
      id = R.id.appCompatImageView;
      // findChildViewById returns a generic type, so a view of a different class under this id
      // fails with ClassCastException at the assignment, not with the missing-id message.
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView4;
      AppCompatImageView appCompatImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView4 == null) {
        break missingId;
      }

      id = R.id.btnMyCoinHistory;
      MaterialButton btnMyCoinHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnMyCoinHistory == null) {
        break missingId;
      }

      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      id = R.id.chunkTwo;
      View chunkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chunkTwo == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.groupShowInfo;
      Group groupShowInfo = ViewBindings.findChildViewById(rootView, id);
      if (groupShowInfo == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineEnd;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guidelineStart;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.novelConstraintLayout;
      ConstraintLayout novelConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (novelConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvMyCoin;
      AppCompatTextView tvMyCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoin == null) {
        break missingId;
      }

      id = R.id.tvUserCoinTitle;
      AppCompatTextView tvUserCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCoinTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all 16 lookups returned non-null; the cast fails if the inflated root is
      // not a MaterialCardView.
      return new ComponentMyCoinInfoBinding((MaterialCardView) rootView, appCompatImageView,
          appCompatImageView4, btnMyCoinHistory, chunkOne, chunkTwo, groupLoading, groupShowInfo,
          guidelineBottom, guidelineEnd, guidelineStart, guidelineTop, ivCoin, novelConstraintLayout,
          tvMyCoin, tvUserCoinTitle, tvUserName);
    }
    // getResourceName gives the package-qualified name of the failing id, which is what the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the fragment_app_on_boarding layout, whose root is a
 * NestedScrollView, so callers reach each child through a field instead of repeated ID lookups.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up the thirteen child
 * IDs in a fixed order, stops at the first one that is absent and reports it by resource name in a
 * NullPointerException. When every lookup succeeds, the private constructor stores the root and
 * all children, so each public field of a returned instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.apponboarding.ComponentAppOnBoardingLoadingState;
import com.ixvotix.apps.ui.apponboarding.ComponentOnBoardingTitleView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppOnBoardingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton confirmButton;

  @NonNull
  public final AppCompatTextView resetButton;

  @NonNull
  public final ComponentAppOnBoardingLoadingState loadingState;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  /**
   * A ConstraintLayout Group is a helper that controls the visibility of the views it references
   * rather than drawing content itself.
   */
  @NonNull
  public final Group categoryNovelGroup;

  /**
   * Guidelines are invisible ConstraintLayout anchors, yet they are bound like any other child, so
   * removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ComponentOnBoardingTitleView titleView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView novelCategoryList;

  @NonNull
  public final AppCompatTextView psText;

  @NonNull
  public final AppCompatTextView subtitleText;

  /**
   * Private, so instances come only from bind, which has already checked each argument against
   * null.
   */
  private FragmentAppOnBoardingBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton confirmButton, @NonNull AppCompatTextView resetButton,
      @NonNull ComponentAppOnBoardingLoadingState loadingState,
      @NonNull ComponentAppErrorStateView errorStateView, @NonNull Group categoryNovelGroup,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ComponentOnBoardingTitleView titleView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView novelCategoryList,
      @NonNull AppCompatTextView psText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.resetButton = resetButton;
    this.loadingState = loadingState;
    this.errorStateView = errorStateView;
    this.categoryNovelGroup = categoryNovelGroup;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.titleView = titleView;
    this.progressBar = progressBar;
    this.novelCategoryList = novelCategoryList;
    this.psText = psText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutInflater does not turn the root's layout_ attributes into
   * layout params until the root is added to a container.
   */
  @NonNull
  public static FragmentAppOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params that match
    // the parent's type, while leaving the attach decision to the next step.
    View root = inflater.inflate(R.layout.fragment_app_on_boarding, parent, false);
    // Attaching through addView rather than through the inflater keeps root pointing at the
    // inflated layout, because LayoutInflater returns the parent when it attaches; with
    // attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view tree inflated elsewhere; rootView must be a NestedScrollView, or the cast
   * before the constructor throws ClassCastException after all lookups have passed.
   */
  @NonNull
  public static FragmentAppOnBoardingBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor, and id still
    // holds the ID that was not found. Because the lookups run in a fixed order, only the first
    // absent view is reported: if btnReset and tvPS were both absent, the message would name
    // btnReset.
    missingId: {
      id = R.id.btnConfirm;
      // findChildViewById searches beneath rootView and returns null when no view carries the ID;
      // its generic result is cast to MaterialButton at this assignment, so a view of another type
      // under this ID throws ClassCastException.
      MaterialButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      id = R.id.componentAppOnBoardingLoadingState;
      ComponentAppOnBoardingLoadingState loadingState = ViewBindings.findChildViewById(rootView, id);
      if (loadingState == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.groupCategoryNovel;
      Group categoryNovelGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryNovelGroup == null) {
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

      id = R.id.onBoardingTitleView;
      ComponentOnBoardingTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewNovelCategory;
      RecyclerView novelCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (novelCategoryList == null) {
        break missingId;
      }

      id = R.id.tvPS;
      AppCompatTextView psText = ViewBindings.findChildViewById(rootView, id);
      if (psText == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views, which is what makes the @NonNull
      // fields hold.
      return new FragmentAppOnBoardingBinding((NestedScrollView) rootView, confirmButton,
          resetButton, loadingState, errorStateView, categoryNovelGroup, guidelineLeft,
          guidelineRight, guidelineTop, titleView, progressBar, novelCategoryList, psText,
          subtitleText);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry string, so a missing
    // btnConfirm produces a name ending in id/btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

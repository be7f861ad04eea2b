/*
 * Wraps the layout_favorite_recommend_prompt_bottom_sheet_dialog view tree, giving typed access to
 * a close image, an error-state component, a constraint Group, an Epoxy list and two text views.
 * inflate creates the tree and forwards it to bind. bind looks up each child by id in a fixed
 * order and only then calls the private constructor with all six views, so every public field is
 * non-null once an instance exists. A missing child ends bind with a NullPointerException that
 * names the first absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class LayoutFavoriteRecommendPromptBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnCloseRecommendPrompt;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility to the views it references; it
   * must be found by id like the other children.
   */
  @NonNull
  public final Group groupRecommend;

  /**
   * The view with id recycleView must be an EpoxyRecyclerView; a view of another class under that
   * id fails with ClassCastException at the assignment in bind, not with the missing-view error.
   */
  @NonNull
  public final EpoxyRecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters come in the order bind resolves the views; nothing is checked here.
   */
  private LayoutFavoriteRecommendPromptBottomSheetDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnCloseRecommendPrompt,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull Group groupRecommend, @NonNull EpoxyRecyclerView recycleView,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnCloseRecommendPrompt = btnCloseRecommendPrompt;
    this.componentErrorStateView = componentErrorStateView;
    this.groupRecommend = groupRecommend;
    this.recycleView = recycleView;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFavoriteRecommendPromptBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFavoriteRecommendPromptBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only shapes the root's layout parameters; when
    // attaching is asked for, addView does it just after.
    View root = inflater.inflate(R.layout.layout_favorite_recommend_prompt_bottom_sheet_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFavoriteRecommendPromptBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The close image is checked first, so a layout with none of these children reports
      // btnCloseRecommendPrompt.
      id = R.id.btnCloseRecommendPrompt;
      AppCompatImageView btnCloseRecommendPrompt = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseRecommendPrompt == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.groupRecommend;
      Group groupRecommend = ViewBindings.findChildViewById(rootView, id);
      if (groupRecommend == null) {
        break missingId;
      }

      id = R.id.recycleView;
      EpoxyRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all six lookups have passed.
      return new LayoutFavoriteRecommendPromptBottomSheetDialogBinding((ConstraintLayout) rootView,
          btnCloseRecommendPrompt, componentErrorStateView, groupRecommend, recycleView,
          tvSubTitle, tvTitle);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the ten children of a product-list loading-state layout: one title
 * guideline and three numbered sets of title, subtitle and bottom line placeholders. The inflate
 * methods build the layout and pass its root to bind; bind can also be called on a root inflated
 * elsewhere. bind checks the children in a fixed order, grouped by kind rather than by set, and
 * throws at the first one absent, so an instance exists only when every field is filled. All
 * fields are final and set once by the private constructor.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentDaldaLioProductListLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline titleLoadingGuideline;

  /**
   * The One, Second and Three suffixes mark three parallel placeholder sets; each is a separate
   * required view with its own id.
   */
  @NonNull
  public final View bottomLineOneView;

  @NonNull
  public final View bottomLineSecondView;

  @NonNull
  public final View bottomLineThreeView;

  @NonNull
  public final View subTitleLoadingOneView;

  @NonNull
  public final View subTitleLoadingSecondView;

  @NonNull
  public final View subTitleLoadingThreeView;

  @NonNull
  public final View titleLoadingOneView;

  @NonNull
  public final View titleLoadingSecondView;

  @NonNull
  public final View titleLoadingThreeView;

  /**
   * All nine placeholders share the type View, so swapping two arguments here or in bind still
   * compiles but binds a field to the wrong placeholder; keep both orders matched.
   */
  private ComponentDaldaLioProductListLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline titleLoadingGuideline, @NonNull View bottomLineOneView,
      @NonNull View bottomLineSecondView, @NonNull View bottomLineThreeView,
      @NonNull View subTitleLoadingOneView, @NonNull View subTitleLoadingSecondView,
      @NonNull View subTitleLoadingThreeView, @NonNull View titleLoadingOneView,
      @NonNull View titleLoadingSecondView, @NonNull View titleLoadingThreeView) {
    this.rootView = rootView;
    this.titleLoadingGuideline = titleLoadingGuideline;
    this.bottomLineOneView = bottomLineOneView;
    this.bottomLineSecondView = bottomLineSecondView;
    this.bottomLineThreeView = bottomLineThreeView;
    this.subTitleLoadingOneView = subTitleLoadingOneView;
    this.subTitleLoadingSecondView = subTitleLoadingSecondView;
    this.subTitleLoadingThreeView = subTitleLoadingThreeView;
    this.titleLoadingOneView = titleLoadingOneView;
    this.titleLoadingSecondView = titleLoadingSecondView;
    this.titleLoadingThreeView = titleLoadingThreeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaldaLioProductListLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaldaLioProductListLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without adding it; the
    // add happens below only on request.
    View root = inflater.inflate(R.layout.component_purchase_all_product_list_loading_state, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDaldaLioProductListLoadingStateBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // The guideline is required like the placeholders, so a layout without it fails bind.
      id = R.id.guidelineTitleLoading;
      Guideline titleLoadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingGuideline == null) {
        break missingId;
      }

      // Bottom lines are checked before subtitles and titles, so if the whole third set is absent
      // the error names viewLineBottomThree, not viewTitleLoadingThree.
      id = R.id.viewLineBottomOne;
      View bottomLineOneView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineOneView == null) {
        break missingId;
      }

      id = R.id.viewLineBottomSecond;
      View bottomLineSecondView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineSecondView == null) {
        break missingId;
      }

      id = R.id.viewLineBottomThree;
      View bottomLineThreeView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineThreeView == null) {
        break missingId;
      }

      id = R.id.viewSubTitleLoadingOne;
      View subTitleLoadingOneView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLoadingOneView == null) {
        break missingId;
      }

      id = R.id.viewSubTitleLoadingSecond;
      View subTitleLoadingSecondView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLoadingSecondView == null) {
        break missingId;
      }

      id = R.id.viewSubTitleLoadingThree;
      View subTitleLoadingThreeView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLoadingThreeView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoadingOne;
      View titleLoadingOneView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingOneView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoadingSecond;
      View titleLoadingSecondView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingSecondView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoadingThree;
      View titleLoadingThreeView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingThreeView == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is cast to ConstraintLayout last.
      return new ComponentDaldaLioProductListLoadingStateBinding((ConstraintLayout) rootView,
          titleLoadingGuideline, bottomLineOneView, bottomLineSecondView, bottomLineThreeView,
          subTitleLoadingOneView, subTitleLoadingSecondView, subTitleLoadingThreeView,
          titleLoadingOneView, titleLoadingSecondView, titleLoadingThreeView);
    }
    // The message carries the full resource name, in the form package:id/entry, of the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a chapter-list loading row: a ConstraintLayout root holding a Guideline and two plain
 * Views, exposed as final fields. inflate creates the layout and passes it to bind. bind requires
 * all three ids, checked in a fixed order, and throws a NullPointerException naming the first one
 * it cannot find.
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

public final class ComponentChapterListLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guideline is required too, so the layout must keep guidelineTitleLoading even if callers
   * never touch this field.
   */
  @NonNull
  public final Guideline titleLoadingGuideline;

  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View titleLoadingView;

  private ComponentChapterListLoadingStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline titleLoadingGuideline, @NonNull View bottomLineView,
      @NonNull View titleLoadingView) {
    this.rootView = rootView;
    this.titleLoadingGuideline = titleLoadingGuideline;
    this.bottomLineView = bottomLineView;
    this.titleLoadingView = titleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentChapterListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentChapterListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is attached in the next step, and a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.component_chapter_list_loading_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentChapterListLoadingStateViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookup order: guidelineTitleLoading, viewLineBottom, viewTitleLoading. A break leaves id on
    // the view that was not found, so the message names that view and not a later one.
    missingId: {
      id = R.id.guidelineTitleLoading;
      Guideline titleLoadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingGuideline == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      // The unchecked cast means a root that is not a ConstraintLayout throws ClassCastException
      // after the three views were found.
      return new ComponentChapterListLoadingStateViewBinding((ConstraintLayout) rootView,
          titleLoadingGuideline, bottomLineView, titleLoadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

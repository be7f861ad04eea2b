/*
 * Holds typed references to the four children of a loading-state placeholder layout: one title
 * guideline and three views typed only as View. inflate builds the layout and hands its root to
 * bind, which looks up each child in order and throws at the first one missing. getRoot then
 * returns the ConstraintLayout root for the caller to show or add.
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

public final class ComponentDaldaLioLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline titleLoadingGuideline;

  /**
   * Typed as plain View, so any widget class carrying this id in the layout satisfies the lookup.
   */
  @NonNull
  public final View bottomLineView;

  @NonNull
  public final View subTitleLoadingView;

  @NonNull
  public final View titleLoadingView;

  private ComponentDaldaLioLoadingStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline titleLoadingGuideline, @NonNull View bottomLineView,
      @NonNull View subTitleLoadingView, @NonNull View titleLoadingView) {
    this.rootView = rootView;
    this.titleLoadingGuideline = titleLoadingGuideline;
    this.bottomLineView = bottomLineView;
    this.subTitleLoadingView = subTitleLoadingView;
    this.titleLoadingView = titleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaldaLioLoadingStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaldaLioLoadingStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_purchase_all_loading_state_view, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDaldaLioLoadingStateViewBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // Order of checks decides which id the error names: a layout lacking both viewLineBottom and
      // viewTitleLoading reports viewLineBottom, which is checked first.
      id = R.id.guidelineTitleLoading;
      Guideline titleLoadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingGuideline == null) {
        break missingId;
      }

      // viewLineBottom is also used by the novel card binding; each lookup searches only below the
      // root it is given, so the shared id does not mix the two layouts.
      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      id = R.id.viewSubTitleLoading;
      View subTitleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleLoadingView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the root is cast to ConstraintLayout last.
      return new ComponentDaldaLioLoadingStateViewBinding((ConstraintLayout) rootView,
          titleLoadingGuideline, bottomLineView, subTitleLoadingView, titleLoadingView);
    }
    // The message carries the full resource name, in the form package:id/entry, of the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

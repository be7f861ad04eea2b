/*
 * Wraps the component_novel_loading_state_view layout, exposing four Guideline objects and five
 * plain Views under a LinearLayout root through final fields. Both inflate overloads produce the
 * view tree and pass it to bind, which finds each id under the root in field order. The first id
 * not found stops the lookups and raises NullPointerException naming it; otherwise the private
 * constructor receives nine non-null views. Nothing in the binding changes after construction.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentNovelLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineSubTitleLoading;

  @NonNull
  public final Guideline guidelineSubTitleLoadingSecondary;

  @NonNull
  public final Guideline guidelineTitleLoading;

  @NonNull
  public final Guideline guidelineTitleLoadingSecondary;

  /**
   * Fields typed as View have no narrower type, so only base View methods apply to them without a
   * cast.
   */
  @NonNull
  public final View viewBackgroundBottom;

  @NonNull
  public final View viewSubTitleFirst;

  @NonNull
  public final View viewSubTitleSecondary;

  @NonNull
  public final View viewTitleFirst;

  @NonNull
  public final View viewTitleSecondary;

  /**
   * Private: only bind calls this, after checking every argument for null.
   */
  private ComponentNovelLoadingStateViewBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineSubTitleLoading,
      @NonNull Guideline guidelineSubTitleLoadingSecondary,
      @NonNull Guideline guidelineTitleLoading, @NonNull Guideline guidelineTitleLoadingSecondary,
      @NonNull View viewBackgroundBottom, @NonNull View viewSubTitleFirst,
      @NonNull View viewSubTitleSecondary, @NonNull View viewTitleFirst,
      @NonNull View viewTitleSecondary) {
    this.rootView = rootView;
    this.guidelineSubTitleLoading = guidelineSubTitleLoading;
    this.guidelineSubTitleLoadingSecondary = guidelineSubTitleLoadingSecondary;
    this.guidelineTitleLoading = guidelineTitleLoading;
    this.guidelineTitleLoadingSecondary = guidelineTitleLoadingSecondary;
    this.viewBackgroundBottom = viewBackgroundBottom;
    this.viewSubTitleFirst = viewSubTitleFirst;
    this.viewSubTitleSecondary = viewSubTitleSecondary;
    this.viewTitleFirst = viewTitleFirst;
    this.viewTitleSecondary = viewTitleSecondary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelLoadingStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelLoadingStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated layout, not parent; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.component_novel_loading_state_view, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelLoadingStateViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the shared error path below, while success
    // returns from inside it.
    missingId: {
      id = R.id.guidelineSubTitleLoading;
      // findChildViewById returns null when no view under the root has this id; the result is cast
      // to Guideline on assignment, so a view of another class throws ClassCastException instead.
      Guideline guidelineSubTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSubTitleLoading == null) {
        break missingId;
      }

      id = R.id.guidelineSubTitleLoadingSecondary;
      Guideline guidelineSubTitleLoadingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSubTitleLoadingSecondary == null) {
        break missingId;
      }

      id = R.id.guidelineTitleLoading;
      Guideline guidelineTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleLoading == null) {
        break missingId;
      }

      id = R.id.guidelineTitleLoadingSecondary;
      Guideline guidelineTitleLoadingSecondary = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTitleLoadingSecondary == null) {
        break missingId;
      }

      id = R.id.viewBackgroundBottom;
      View viewBackgroundBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundBottom == null) {
        break missingId;
      }

      id = R.id.viewSubTitleFirst;
      View viewSubTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitleFirst == null) {
        break missingId;
      }

      id = R.id.viewSubTitleSecondary;
      View viewSubTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewSubTitleSecondary == null) {
        break missingId;
      }

      id = R.id.viewTitleFirst;
      View viewTitleFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleFirst == null) {
        break missingId;
      }

      id = R.id.viewTitleSecondary;
      // This is the last lookup; passing it means all nine views were found.
      View viewTitleSecondary = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleSecondary == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ComponentNovelLoadingStateViewBinding((LinearLayout) rootView,
          guidelineSubTitleLoading, guidelineSubTitleLoadingSecondary, guidelineTitleLoading,
          guidelineTitleLoadingSecondary, viewBackgroundBottom, viewSubTitleFirst,
          viewSubTitleSecondary, viewTitleFirst, viewTitleSecondary);
    }
    // Example: if all four guidelines are found but viewBackgroundBottom is absent, id stays at
    // R.id.viewBackgroundBottom, so the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

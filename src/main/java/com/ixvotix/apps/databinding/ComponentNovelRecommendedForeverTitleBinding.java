/*
 * Binds the component_novel_recommended_forever_title layout, a ConstraintLayout root holding a
 * LinearLayout, two AppCompatTextViews, a RecyclerView and two app-defined view classes. inflate
 * creates the layout and passes its root to bind. bind looks up the six children by ID in
 * declaration order, then casts the root and calls the private constructor. A missing child stops
 * the lookups and raises a NullPointerException that names that child's ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.apponboarding.ComponentNovelRecommendedForeverTitleLoadingState;
import com.ixvotix.apps.view.SystemUISpaceView;

public final class ComponentNovelRecommendedForeverTitleBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; bind obtains it by casting, not by an ID
   * lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnClose;

  @NonNull
  public final AppCompatTextView btnEdit;

  /**
   * Held as the app's own view instance, not as a nested binding, so callers work with that view
   * class directly.
   */
  @NonNull
  public final ComponentNovelRecommendedForeverTitleLoadingState componentNovelRecommendedForeverTitleLoadingState;

  @NonNull
  public final RecyclerView novelCategoryRecyclerView;

  @NonNull
  public final SystemUISpaceView systemUISpaceView;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComponentNovelRecommendedForeverTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnClose, @NonNull AppCompatTextView btnEdit,
      @NonNull ComponentNovelRecommendedForeverTitleLoadingState componentNovelRecommendedForeverTitleLoadingState,
      @NonNull RecyclerView novelCategoryRecyclerView, @NonNull SystemUISpaceView systemUISpaceView,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnEdit = btnEdit;
    this.componentNovelRecommendedForeverTitleLoadingState = componentNovelRecommendedForeverTitleLoadingState;
    this.novelCategoryRecyclerView = novelCategoryRecyclerView;
    this.systemUISpaceView = systemUISpaceView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to addView below. A
    // null parent with attachToParent true makes that call throw.
    View root = inflater.inflate(R.layout.component_novel_recommended_forever_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelRecommendedForeverTitleBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the throw after this block, with id still holding the ID that
    // was not found.
    missingId: {
      id = R.id.btnClose;
      LinearLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      AppCompatTextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.componentNovelRecommendedForeverTitleLoadingState;
      // The lookup's type comes from the variable, so a view of another class under this ID throws
      // ClassCastException instead of the missing-ID error.
      ComponentNovelRecommendedForeverTitleLoadingState componentNovelRecommendedForeverTitleLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelRecommendedForeverTitleLoadingState == null) {
        break missingId;
      }

      id = R.id.novelCategoryRecyclerView;
      RecyclerView novelCategoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (novelCategoryRecyclerView == null) {
        break missingId;
      }

      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
      if (systemUISpaceView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all six children were found; the root cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new ComponentNovelRecommendedForeverTitleBinding((ConstraintLayout) rootView, btnClose,
          btnEdit, componentNovelRecommendedForeverTitleLoadingState, novelCategoryRecyclerView,
          systemUISpaceView, tvTitle);
    }
    // Resolves the failing integer ID to its resource name for the message, for example reporting
    // btnEdit if it is the first child absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

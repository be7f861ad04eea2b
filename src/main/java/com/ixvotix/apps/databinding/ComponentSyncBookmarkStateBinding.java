/*
 * Holds typed references to the views of the component_sync_bookmark_state layout. Its root is a
 * NestedScrollView containing a MaterialButton, an image, a progress bar, a guideline and three
 * text views. The inflate overloads create the tree and pass its root to bind, which confirms that
 * every child is present before calling the private constructor. No public field holds the scroll
 * container itself, so callers reach it through getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentSyncBookmarkStateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnSyncBookmarkState;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivSyncBookmark;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final TextView tvDescriptionSync;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvTitleSync;

  private ComponentSyncBookmarkStateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnSyncBookmarkState, @NonNull Guideline guideline2,
      @NonNull ImageView ivSyncBookmark, @NonNull ProgressBar progressLoading,
      @NonNull TextView tvDescriptionSync, @NonNull TextView tvProgress,
      @NonNull TextView tvTitleSync) {
    this.rootView = rootView;
    this.btnSyncBookmarkState = btnSyncBookmarkState;
    this.guideline2 = guideline2;
    this.ivSyncBookmark = ivSyncBookmark;
    this.progressLoading = progressLoading;
    this.tvDescriptionSync = tvDescriptionSync;
    this.tvProgress = tvProgress;
    this.tvTitleSync = tvTitleSync;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentSyncBookmarkStateBinding inflate(@NonNull LayoutInflater inflater) {
    return ComponentSyncBookmarkStateBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSyncBookmarkStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added only when attachToParent is true. In that case parent must be
    // non-null.
    View root = inflater.inflate(R.layout.component_sync_bookmark_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentSyncBookmarkStateBinding.bind(root);
  }

  @NonNull
  public static ComponentSyncBookmarkStateBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, which after a break is the one that was missing.
    int id;
    missingId: {
      id = R.id.btnSyncBookmarkState;
      MaterialButton btnSyncBookmarkState = ViewBindings.findChildViewById(rootView, id);
      if (btnSyncBookmarkState == null) {
        break missingId;
      }

      // The guideline is required like every other field; binding fails if the layout lacks it.
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivSyncBookmark;
      ImageView ivSyncBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncBookmark == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvDescriptionSync;
      TextView tvDescriptionSync = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionSync == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvTitleSync;
      TextView tvTitleSync = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSync == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after all seven lookups. A root of another type
      // with every child present passes all checks and then throws ClassCastException here.
      return new ComponentSyncBookmarkStateBinding((NestedScrollView) rootView, btnSyncBookmarkState,
          guideline2, ivSyncBookmark, progressLoading, tvDescriptionSync, tvProgress, tvTitleSync);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, such as "com.ixvotix.apps:id/tvProgress", identifies which required view was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_epub_bookmark layout: a ConstraintLayout root with an error-state view, top
 * and bottom bookmark components, a progress bar and a RecyclerView, all required. The inflate
 * methods inflate the layout and delegate to bind. bind resolves each child by id in a set order,
 * and it either returns a binding whose five fields are all non-null or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebookepub.bookmarks.ComponentEpubBookmarkBottom;
import com.ixvotix.apps.ui.ebookepub.bookmarks.ComponentEpubBookmarkTop;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * The fields are final and set only through bind, so a held instance always refers to the same
 * views it was built with.
 */
public final class FragmentEpubBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentEpubBookmarkBottom componentEpubBookmarkBottom;

  @NonNull
  public final ComponentEpubBookmarkTop componentEpubBookmarkTop;

  @NonNull
  public final ProgressBar progressLoading;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Stores the five children and the root without checks; bind has already rejected any null
   * lookup.
   */
  private FragmentEpubBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentEpubBookmarkBottom componentEpubBookmarkBottom,
      @NonNull ComponentEpubBookmarkTop componentEpubBookmarkTop,
      @NonNull ProgressBar progressLoading, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentEpubBookmarkBottom = componentEpubBookmarkBottom;
    this.componentEpubBookmarkTop = componentEpubBookmarkTop;
    this.progressLoading = progressLoading;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false so inflate returns the layout root itself; the parent, if any, only
    // supplies layout params, and addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_epub_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order: the error-state view first, then bottom, top, progress and list.
   * When several are absent, the earliest in that order is the one reported.
   */
  @NonNull
  public static FragmentEpubBookmarkBinding bind(@NonNull View rootView) {
    int id;
    // Any failed check breaks to the code after this block, carrying the current id.
    missingId: {
      // id is set before the lookup so that a break leaves it naming this view; for instance, if
      // the top component and the list are both missing, the reported id is
      // R.id.componentEpubBookmarkTop.
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentEpubBookmarkBottom;
      ComponentEpubBookmarkBottom componentEpubBookmarkBottom = ViewBindings.findChildViewById(rootView, id);
      if (componentEpubBookmarkBottom == null) {
        break missingId;
      }

      id = R.id.componentEpubBookmarkTop;
      ComponentEpubBookmarkTop componentEpubBookmarkTop = ViewBindings.findChildViewById(rootView, id);
      if (componentEpubBookmarkTop == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast to ConstraintLayout is the
      // last point at which this method can fail.
      return new FragmentEpubBookmarkBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentEpubBookmarkBottom, componentEpubBookmarkTop,
          progressLoading, recycleView);
    }
    // Converts the failing id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

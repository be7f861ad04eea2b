/*
 * Wraps the inflated chapter list layout and holds direct references to its loading state view,
 * error state view and RecyclerView. Callers either use one of the two inflate overloads, which
 * both end in bind, or hand an existing root view to bind. bind looks up each child by id in turn,
 * checks it for null and builds the binding only after all three are found, so a returned instance
 * never holds a null view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.chapter.ComponentChapterListLoadingStateView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentChapterListBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  private final ConstraintLayout rootView;

  public final ComponentChapterListLoadingStateView loadingStateView;

  public final ComponentAppErrorStateView errorStateView;

  public final RecyclerView recyclerView;

  private FragmentChapterListBinding(ConstraintLayout rootView,
      ComponentChapterListLoadingStateView loadingStateView,
      ComponentAppErrorStateView errorStateView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.loadingStateView = loadingStateView;
    this.errorStateView = errorStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentChapterListBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentChapterListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, though parent is still used to
    // build its layout params. addView below does the attaching, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_chapter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentChapterListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.componentChapterListLoadingStateView;
      ComponentChapterListLoadingStateView loadingStateView =
          (ComponentChapterListLoadingStateView) ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView =
          (ComponentAppErrorStateView) ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new FragmentChapterListBinding((ConstraintLayout) rootView, loadingStateView,
          errorStateView, recyclerView);
    }
    // id still holds the last id tried, because each step sets it before its lookup. For example,
    // a missing RecyclerView gives a message ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

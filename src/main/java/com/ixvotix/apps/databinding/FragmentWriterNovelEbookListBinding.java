/*
 * Connects the fragment_writer_novel_ebook_list layout to code through final fields for an error
 * state view, a return-to-top view, an e-book list loading view, a RecyclerView and a
 * SwipeRefreshLayout. Inflation and binding are split: inflate builds the tree and delegates to
 * bind, which can also be called directly on a tree that already exists. bind checks the five ids
 * in declaration order and stops at the first absent one, so a returned binding always has every
 * field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.ui.writernovel.ComponentWriterEBookListLoadingStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWriterNovelEbookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final ComponentWriterEBookListLoadingStateView componentWriterEBookListLoadingStateView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentWriterNovelEbookListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull ComponentWriterEBookListLoadingStateView componentWriterEBookListLoadingStateView,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.componentWriterEBookListLoadingStateView = componentWriterEBookListLoadingStateView;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with a null parent and no attachment; the caller must add getRoot to a container
   * itself.
   */
  @NonNull
  public static FragmentWriterNovelEbookListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWriterNovelEbookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is deferred so that the view
    // handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.fragment_writer_novel_ebook_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriterNovelEbookListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.componentWriterEBookListLoadingStateView;
      ComponentWriterEBookListLoadingStateView componentWriterEBookListLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentWriterEBookListLoadingStateView == null) {
        break missingId;
      }

      // The RecyclerView and the SwipeRefreshLayout are both searched for anywhere beneath the
      // root's children, whatever nesting the layout uses between them.
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // All five views have been found by this point; only the cast of the root can still fail,
      // with ClassCastException, if the layout root is not a ConstraintLayout.
      return new FragmentWriterNovelEbookListBinding((ConstraintLayout) rootView,
          componentErrorStateView, componentReturnToTopView,
          componentWriterEBookListLoadingStateView, recycleView, swipeRefreshLayout);
    }
    // getResourceName turns the stored id into a name such as
    // com.ixvotix.apps:id/swipeRefreshLayout, so the message shows which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

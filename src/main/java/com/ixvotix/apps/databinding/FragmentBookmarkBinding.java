/*
 * Binds the fragment_bookmark layout, rooted at a ConstraintLayout, to typed fields for its menu
 * view, error state view, loading view, sync state view and RecyclerView. Callers either use
 * inflate, which creates the tree and passes it to bind, or call bind on an existing tree. bind
 * checks the five IDs in order and throws a NullPointerException naming the first absent one, so
 * each field of a returned instance is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ComponentNovelCommonLoadingStateView;
import com.ixvotix.apps.ui.bookmark.ComponentBookmarkMenuView;
import com.ixvotix.apps.ui.bookmark.ComponentSyncBookmarkState;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBookmarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentBookmarkMenuView bookmarkMenuView;

  /**
   * Bound from componentNewErrorStateView, not from the componentAppErrorStateView ID that other
   * bindings in this package use for the same view type.
   */
  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final ComponentNovelCommonLoadingStateView commonLoadingView;

  @NonNull
  public final ComponentSyncBookmarkState syncBookmarkState;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentBookmarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBookmarkMenuView bookmarkMenuView,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentNovelCommonLoadingStateView commonLoadingView,
      @NonNull ComponentSyncBookmarkState syncBookmarkState, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.bookmarkMenuView = bookmarkMenuView;
    this.errorStateView = errorStateView;
    this.commonLoadingView = commonLoadingView;
    this.syncBookmarkState = syncBookmarkState;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root's layout_ attributes are then not applied
   * as layout params until the root is added to a container.
   */
  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookmarkBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress so a missing view can be named in the exception.
    int id;
    // Each null result breaks out to the throw below. The checks run menu, error, loading, sync
    // and then list, so with the sync view and the list both absent, componentSyncBookmarkState is
    // reported.
    missingId: {
      id = R.id.componentBookmarkMenuView;
      ComponentBookmarkMenuView bookmarkMenuView = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkMenuView == null) {
        break missingId;
      }

      id = R.id.componentNewErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelCommonLoadingStateView;
      ComponentNovelCommonLoadingStateView commonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (commonLoadingView == null) {
        break missingId;
      }

      id = R.id.componentSyncBookmarkState;
      ComponentSyncBookmarkState syncBookmarkState = ViewBindings.findChildViewById(rootView, id);
      if (syncBookmarkState == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Every lookup has passed, so the cast of rootView to ConstraintLayout is the last way
      // construction can fail.
      return new FragmentBookmarkBinding((ConstraintLayout) rootView, bookmarkMenuView,
          errorStateView, commonLoadingView, syncBookmarkState, recyclerView);
    }
    // The numeric ID left in id becomes a package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the fragment_search_ebook_result_list layout: an error-state view, an
 * ebook loading view, a return-to-top view and a RecyclerView, under a ConstraintLayout root.
 * inflate builds the tree and then calls bind. bind resolves the four ids in order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.ui.writernovel.ComponentWriterEBookListLoadingStateView;

public final class FragmentSearchEbookResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentWriterEBookListLoadingStateView componentLoadingStateView;

  @NonNull
  public final ComponentReturnToTopView componentReturnToTopView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentSearchEbookResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentWriterEBookListLoadingStateView componentLoadingStateView,
      @NonNull ComponentReturnToTopView componentReturnToTopView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentLoadingStateView = componentLoadingStateView;
    this.componentReturnToTopView = componentReturnToTopView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchEbookResultListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchEbookResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives the root its LayoutParams. Attaching is done by the addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_ebook_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchEbookResultListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The ids here are the same R.id constants the collection result binding uses. Each binding
    // searches only its own tree, so the expected view classes differ without any conflict.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentLoadingStateView;
      // The same componentLoadingStateView id is expected here to be a
      // ComponentWriterEBookListLoadingStateView. A view of another class under this id fails the
      // assignment with ClassCastException.
      ComponentWriterEBookListLoadingStateView componentLoadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentLoadingStateView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView componentReturnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (componentReturnToTopView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The ConstraintLayout cast on the root runs only after all four children are found. A root
      // of another type therefore throws ClassCastException only when every child id is present.
      return new FragmentSearchEbookResultListBinding((ConstraintLayout) rootView,
          componentAppErrorStateView, componentLoadingStateView, componentReturnToTopView,
          recycleView);
    }
    // Reached only through a break, with id still holding the lookup that failed. getResourceName
    // gives the readable full name that the message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

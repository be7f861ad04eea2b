/*
 * Inflates the fragment_search_history layout, or wraps an existing view of it, and exposes its
 * ConstraintLayout root and a RecyclerView named recycleView. Both inflate overloads hand the new
 * root to bind. bind looks the RecyclerView up by ID and returns a holder only when it is found.
 * Otherwise it throws an exception that names the missing ID, so callers never get a null list
 * view.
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

/**
 * Views of fragment_search_history that its callers use.
 */
public final class FragmentSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays detached, and its XML layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; the addView below does it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new FragmentSearchHistoryBinding((ConstraintLayout) rootView, recycleView);
    }
    // id holds R.id.recycleView when the lookup fails, so its resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an R.layout.layout_novel_list tree, rooted at a ConstraintLayout, to an object with one
 * required RecyclerView field. inflate builds the tree and hands it to bind, which checks that
 * single ID and throws NullPointerException if it is absent.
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

public final class LayoutNovelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleViewNovelList;

  private LayoutNovelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleViewNovelList) {
    this.rootView = rootView;
    this.recycleViewNovelList = recycleViewNovelList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning parent; attaching is done by addView below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovelListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycleViewNovelList;
      RecyclerView recycleViewNovelList = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewNovelList == null) {
        break missingId;
      }

      // The root is cast after the lookup, so a root of another type that holds the RecyclerView
      // fails with ClassCastException rather than the missing-view error.
      return new LayoutNovelListBinding((ConstraintLayout) rootView, recycleViewNovelList);
    }
    // The message carries the full resource name, e.g. "com.ixvotix.apps:id/recycleViewNovelList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the view tree of layout fragment_novel_package to typed references for an error-state
 * view, a loading-state view and a RecyclerView under a ConstraintLayout root. inflate builds the
 * tree, then bind looks up all three ids and throws if any is missing before the private
 * constructor stores them.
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
import com.ixvotix.apps.ui.pack.ComponentNovelPackLoadingStateView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentNovelPackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its id, componentErrorStateView; bind maps one to the other.
   */
  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final ComponentNovelPackLoadingStateView loadingStateView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNovelPackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull ComponentNovelPackLoadingStateView loadingStateView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.errorStateView = errorStateView;
    this.loadingStateView = loadingStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below, so inflate returns the layout's root and not parent.
    View root = inflater.inflate(R.layout.fragment_novel_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelPackageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentLoadingStateView;
      ComponentNovelPackLoadingStateView loadingStateView = ViewBindings.findChildViewById(rootView, id);
      if (loadingStateView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // ConstraintLayout is reported as ClassCastException only when every child was found.
      return new FragmentNovelPackageBinding((ConstraintLayout) rootView, errorStateView,
          loadingStateView, recyclerView);
    }
    // Reached only through a break; id then holds whichever of the three lookups failed first, in
    // the order error, loading, recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

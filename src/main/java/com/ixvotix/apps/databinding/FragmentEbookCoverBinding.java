/*
 * Binds the ebook cover layout, whose RelativeLayout root holds an error state component and a
 * RecyclerView. bind checks for the error view first and the RecyclerView second, then wraps the
 * root, and throws naming the first one missing. Both inflate overloads reach bind through the
 * three-argument path, and getRoot returns the root typed as RelativeLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentEbookCoverBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentEbookCoverBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root is returned and handed to bind; addView then attaches it,
    // requiring a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ebook_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookCoverBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Checked first, so with both children absent the message names componentAppErrorStateView.
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // Because the cast comes after the lookups, a root that is not a RelativeLayout raises
      // ClassCastException only once both children have been found.
      return new FragmentEbookCoverBinding((RelativeLayout) rootView, componentAppErrorStateView,
          recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

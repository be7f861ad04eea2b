/*
 * Binds the fragment_google_play_coin layout. inflate builds the tree, optionally adds it to a
 * parent and passes it to bind. bind finds layoutLoading and recyclerView below the
 * ConstraintLayout root and returns a binding holding both, or else throws a NullPointerException
 * that names the first id it could not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentGooglePlayCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentGooglePlayCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutLoading, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutLoading = layoutLoading;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGooglePlayCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGooglePlayCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so that layout params match it; attaching is done by hand below, so root
    // stays the inflated view that bind needs.
    View root = inflater.inflate(R.layout.fragment_google_play_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGooglePlayCoinBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      // Checked after layoutLoading, so if both views are missing the error names layoutLoading.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both children were found.
      return new FragmentGooglePlayCoinBinding((ConstraintLayout) rootView, layoutLoading,
          recyclerView);
    }
    // Converts the failed id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds item_epoxy_category_loading, exposing two plain Views, chunkOne and chunkTwo, and the
 * ConstraintLayout root. bind finds chunkOne, then chunkTwo, and casts the root only when it
 * builds the instance. inflate inflates with the parent for layout params, attaches separately on
 * request and then calls bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemEpoxyCategoryLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so the code here puts no constraint on which widget the layout uses for
   * it.
   */
  @NonNull
  public final View chunkOne;

  @NonNull
  public final View chunkTwo;

  private ItemEpoxyCategoryLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull View chunkOne, @NonNull View chunkTwo) {
    this.rootView = rootView;
    this.chunkOne = chunkOne;
    this.chunkTwo = chunkTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEpoxyCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEpoxyCategoryLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_epoxy_category_loading, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEpoxyCategoryLoadingBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.chunkOne;
      View chunkOne = ViewBindings.findChildViewById(rootView, id);
      if (chunkOne == null) {
        break missingId;
      }

      // Runs only after chunkOne was found, so when both are missing the message names chunkOne.
      id = R.id.chunkTwo;
      View chunkTwo = ViewBindings.findChildViewById(rootView, id);
      if (chunkTwo == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A root of another type that contains both
      // chunks therefore fails with ClassCastException at this point.
      return new ItemEpoxyCategoryLoadingBinding((ConstraintLayout) rootView, chunkOne, chunkTwo);
    }
    // Example: a missing chunkTwo leaves id at R.id.chunkTwo, giving a message ending with
    // package:id/chunkTwo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

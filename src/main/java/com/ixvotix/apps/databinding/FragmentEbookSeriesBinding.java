/*
 * Wraps the e-book series layout by holding its root and two children, an error state view and an
 * Epoxy recycler view, in final fields. Unlike most of these bindings, the root is a
 * RelativeLayout. Both inflate overloads pass the inflated root to bind. bind finds both children
 * in order and builds the object, or it throws and names the first missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookSeriesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView appErrorStateView;

  /**
   * Read from the child whose ID is recycleView. That child must be an EpoxyRecyclerView, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  private FragmentEbookSeriesBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentAppErrorStateView appErrorStateView,
      @NonNull EpoxyRecyclerView recyclerView) {
    this.rootView = rootView;
    this.appErrorStateView = appErrorStateView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater, so a true attachToParent needs a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.fragment_ebook_series, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookSeriesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView appErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (appErrorStateView == null) {
        break missingId;
      }

      id = R.id.recycleView;
      EpoxyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so a layout whose root is a ConstraintLayout would throw
      // ClassCastException here.
      return new FragmentEbookSeriesBinding((RelativeLayout) rootView, appErrorStateView,
          recyclerView);
    }
    // Builds a readable name such as package:id/componentAppErrorStateView for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the device-list layout's root to three required children: an error-state component, a
 * bottom-bar component and an EpoxyRecyclerView. inflate builds R.layout.fragment_device_list and
 * delegates to bind. bind looks up each child by ID and either constructs the binding or throws,
 * naming the first child that is absent.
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

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.device.ComponentDeviceBottomBar;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentDeviceBottomBar componentDeviceBottomBar;

  /**
   * The field keeps the recycleView spelling of its layout ID, and bind looks it up under that
   * same R.id name.
   */
  @NonNull
  public final EpoxyRecyclerView recycleView;

  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentDeviceBottomBar componentDeviceBottomBar,
      @NonNull EpoxyRecyclerView recycleView) {
    this.rootView = rootView;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentDeviceBottomBar = componentDeviceBottomBar;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; parent,
    // when given, only supplies layout parameters until addView below.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      // This call requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.componentAppErrorStateView;
      // findChildViewById is generic, so its result is cast implicitly to the declared type. An ID
      // placed on a view of another class throws ClassCastException here instead of taking the
      // missing-view path.
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentDeviceBottomBar;
      ComponentDeviceBottomBar componentDeviceBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (componentDeviceBottomBar == null) {
        break missingId;
      }

      id = R.id.recycleView;
      EpoxyRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // With three children, the failure message can only name componentAppErrorStateView,
      // componentDeviceBottomBar or recycleView, checked in that order.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, componentAppErrorStateView,
          componentDeviceBottomBar, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

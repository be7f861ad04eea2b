/*
 * Wraps the component_button_bottom_view layout, exposing its ConstraintLayout root, a
 * MaterialButton and a plain View through final fields. inflate builds the view tree and hands it
 * to bind, which checks that both children exist before constructing the binding.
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
import com.google.android.material.button.MaterialButton;

public final class ComponentButtonBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonAdd;

  @NonNull
  public final View viewLineFirstItem;

  private ComponentButtonBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonAdd, @NonNull View viewLineFirstItem) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.viewLineFirstItem = viewLineFirstItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentButtonBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentButtonBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own top view, and attaching is
    // a separate step, so bind always receives that view.
    View root = inflater.inflate(R.layout.component_button_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentButtonBottomViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss, so if both views are absent only
      // buttonAdd is reported.
      id = R.id.buttonAdd;
      MaterialButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.viewLineFirstItem;
      View viewLineFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFirstItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ComponentButtonBottomViewBinding((ConstraintLayout) rootView, buttonAdd,
          viewLineFirstItem);
    }
    // Example: if buttonAdd is found but viewLineFirstItem is absent, id stays at
    // R.id.viewLineFirstItem, so the message ends with that id's full package:id/name resource
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the component_status_bar_application layout, a LinearLayout root holding one required
 * TextView. With only one lookup, bind checks it inline and reports the missing id directly,
 * without a labeled block. statusLayout is the root itself, so it and getRoot return the same
 * view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentStatusBarApplicationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView statusText;

  private ComponentStatusBarApplicationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout statusLayout, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.statusLayout = statusLayout;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentStatusBarApplicationBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentStatusBarApplicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.component_status_bar_application, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentStatusBarApplicationBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of the wrong type throws ClassCastException before any
    // missing-view check.
    LinearLayout statusLayout = (LinearLayout) rootView;
    TextView statusText = ViewBindings.findChildViewById(rootView, R.id.tvStatusBarApplication);
    if (statusText == null) {
      // Same message format as the other bindings, built from the single fixed id.
      String missingId =
          rootView.getResources().getResourceName(R.id.tvStatusBarApplication);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rootView and statusLayout receive the same object.
    return new ComponentStatusBarApplicationBinding((LinearLayout) rootView, statusLayout,
        statusText);
  }
}

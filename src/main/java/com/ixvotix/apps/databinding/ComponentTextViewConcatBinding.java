/*
 * Binds the component_text_view_concat layout, a ConstraintLayout root with two MaterialTextView
 * children, to typed final fields. inflate builds the tree and bind checks tvPrimary and then
 * tvSecondary, constructing the binding only when both exist.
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
import com.google.android.material.textview.MaterialTextView;

public final class ComponentTextViewConcatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvPrimary;

  @NonNull
  public final MaterialTextView tvSecondary;

  /**
   * Private, so instances come only from bind after both text views were found.
   */
  private ComponentTextViewConcatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvPrimary, @NonNull MaterialTextView tvSecondary) {
    this.rootView = rootView;
    this.tvPrimary = tvPrimary;
    this.tvSecondary = tvSecondary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentTextViewConcatBinding inflate(@NonNull LayoutInflater inflater) {
    return ComponentTextViewConcatBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentTextViewConcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added only on request; attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.component_text_view_concat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentTextViewConcatBinding.bind(root);
  }

  @NonNull
  public static ComponentTextViewConcatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // tvPrimary is checked first, so if both views are absent the message names tvPrimary.
      id = R.id.tvPrimary;
      MaterialTextView tvPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvPrimary == null) {
        break missingId;
      }

      id = R.id.tvSecondary;
      MaterialTextView tvSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondary == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both lookups, so a root of another type
      // with both children present throws ClassCastException here.
      return new ComponentTextViewConcatBinding((ConstraintLayout) rootView, tvPrimary, tvSecondary);
    }
    // Reached only through a break, with id holding the missing view's resource id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

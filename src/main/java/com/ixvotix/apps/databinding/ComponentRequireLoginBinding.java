/*
 * Binds the component_require_login layout: a login button, a status icon, title and description
 * text, and a top Guideline inside a ConstraintLayout root. inflate creates the layout, and bind
 * looks up the five children in order, throwing a NullPointerException that names the first
 * missing id. The root has no public field of its own and is reachable only through getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentRequireLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Typed as AppCompatImageView, so the view under ivErrorStatus must be that class or a subclass,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView errorStatusIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  private ComponentRequireLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton loginButton, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView errorStatusIcon, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.loginButton = loginButton;
    this.topGuideline = topGuideline;
    this.errorStatusIcon = errorStatusIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentRequireLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root; the caller attaches it wherever the login prompt should appear.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentRequireLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params without attaching it. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.component_require_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentRequireLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // This id uses a different naming style from the others, so a missing button is reported as
      // component_auth_login_btn, not as loginButton.
      id = R.id.component_auth_login_btn;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivErrorStatus;
      AppCompatImageView errorStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorStatusIcon == null) {
        break missingId;
      }

      id = R.id.tvDescriptionError;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitleError;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast is the only check on the root's type. A root that is not a ConstraintLayout
      // throws ClassCastException after all five lookups succeed.
      return new ComponentRequireLoginBinding((ConstraintLayout) rootView, loginButton,
          topGuideline, errorStatusIcon, descriptionText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

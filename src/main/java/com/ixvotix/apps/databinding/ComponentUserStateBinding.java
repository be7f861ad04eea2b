/*
 * Wraps the component_user_state layout in an object with typed fields for its views. inflate
 * builds the view tree from the layout resource and hands its root to bind. bind looks up five
 * child views by id and passes them, with the root, to the private constructor. Callers that
 * already hold an inflated tree can call bind directly. bind is the only caller of the constructor
 * and stops at the first missing view, so an instance never holds a null field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentUserStateBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object the caller passed to bind.
   */
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final MaterialButton userStateButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView titleText;

  /**
   * Only stores its arguments; all checking happens in bind before this runs.
   */
  private ComponentUserStateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton userStateButton, @NonNull Guideline topGuideline,
      @NonNull AppCompatImageView statusIcon, @NonNull TextView descriptionText,
      @NonNull TextView titleText) {
    this.root = rootView;
    this.userStateButton = userStateButton;
    this.topGuideline = topGuideline;
    this.statusIcon = statusIcon;
    this.descriptionText = descriptionText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  /**
   * Shortcut for a detached root: no parent, so the root's layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static ComponentUserStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUserStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters are resolved against it. Attachment is
    // left to the next step, because passing true here would make inflate return the parent
    // instead of the new root.
    View root = inflater.inflate(R.layout.component_user_state, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentUserStateBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order below, and the first one that returns null breaks out of this
    // block. Only a complete set of five views reaches the return statement.
    missingId: {
      id = R.id.btnUserState;
      MaterialButton userStateButton = ViewBindings.findChildViewById(rootView, id);
      if (userStateButton == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivUserStatus;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.tvDescriptionUserState;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tvTitleUserState;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException.
      return new ComponentUserStateBinding((NestedScrollView) rootView, userStateButton,
          topGuideline, statusIcon, descriptionText, titleText);
    }
    // Reached only through a break, so id holds the id that failed, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

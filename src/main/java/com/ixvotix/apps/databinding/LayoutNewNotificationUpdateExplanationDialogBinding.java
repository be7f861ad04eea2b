/*
 * Gives typed access to the views of the layout_new_notification_update_explanation_dialog layout:
 * its ConstraintLayout root and five child views. Both inflate overloads end in bind, and bind can
 * also be called directly on a view that was inflated elsewhere. bind finds every child by id and
 * passes all of them to the private constructor. Because each field is final and set only there, a
 * returned instance never has a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.bookmark.ComponentButtonOnBottomBar;

public final class LayoutNewNotificationUpdateExplanationDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which is the accessor the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentButtonOnBottomBar componentButtonOnBottomBar;

  @NonNull
  public final AppCompatImageView ivNotiExample;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument
   * before this runs.
   */
  private LayoutNewNotificationUpdateExplanationDialogBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ComponentButtonOnBottomBar componentButtonOnBottomBar,
      @NonNull AppCompatImageView ivNotiExample, @NonNull TextView tvMessage,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.componentButtonOnBottomBar = componentButtonOnBottomBar;
    this.ivNotiExample = ivNotiExample;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewNotificationUpdateExplanationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to build layout params against, so the root's
    // own layout_ attributes are not applied until some caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewNotificationUpdateExplanationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but false for attach lets the parent build the root's layout params,
    // while the call still returns the inflated root rather than the parent; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.layout_new_notification_update_explanation_dialog, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewNotificationUpdateExplanationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and stop at the first missing view. If tvMessage is absent, the
    // break happens with id equal to R.id.tvMessage, and tvTitle and viewLine are never looked up.
    missingId: {
      id = R.id.componentButtonOnBottomBar;
      ComponentButtonOnBottomBar componentButtonOnBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (componentButtonOnBottomBar == null) {
        break missingId;
      }

      id = R.id.ivNotiExample;
      AppCompatImageView ivNotiExample = ViewBindings.findChildViewById(rootView, id);
      if (ivNotiExample == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A different root type fails here
      // with ClassCastException, not through the missing-id message.
      return new LayoutNewNotificationUpdateExplanationDialogBinding((ConstraintLayout) rootView,
          componentButtonOnBottomBar, ivNotiExample, tvMessage, tvTitle, viewLine);
    }
    // Reached only by a break, with id still holding the failed lookup; getResourceName turns it
    // into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

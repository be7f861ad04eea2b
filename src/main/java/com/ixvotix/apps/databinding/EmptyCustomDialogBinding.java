/*
 * Wraps empty_custom_dialog: a RelativeLayout root whose heading, icon, message and button
 * containers are exposed as final typed fields. Callers use inflate, or bind on an already
 * inflated view. bind finds all seven children by their custom_dialog_ IDs and throws
 * NullPointerException with the first missing ID's name, so it never returns a binding with a null
 * field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class EmptyCustomDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headingComponent;

  @NonNull
  public final RelativeLayout headingContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView messageText;

  private EmptyCustomDialogBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout buttonList,
      @NonNull TextView headerText, @NonNull LinearLayout headingComponent,
      @NonNull RelativeLayout headingContainer, @NonNull ImageView icon,
      @NonNull TextView messageText) {
    this.rootLayout = rootLayout;
    this.buttonContainer = buttonContainer;
    this.buttonList = buttonList;
    this.headerText = headerText;
    this.headingComponent = headingComponent;
    this.headingContainer = headingContainer;
    this.icon = icon;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent to size it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take the parent's layout params while still
    // being returned; attaching follows only if asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.empty_custom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCustomDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first, so a break leaves the missing view's ID for the message and skips
    // all later lookups.
    missingId: {
      // Field names drop the custom_dialog_ prefix of their IDs, for example messageText comes
      // from custom_dialog_text.
      id = R.id.custom_dialog_button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_list;
      LinearLayout buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.custom_dialog_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_heading_component;
      LinearLayout headingComponent = ViewBindings.findChildViewById(rootView, id);
      if (headingComponent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_heading_container;
      RelativeLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.custom_dialog_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.custom_dialog_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout, or the cast throws ClassCastException.
      return new EmptyCustomDialogBinding((RelativeLayout) rootView, buttonContainer, buttonList,
          headerText, headingComponent, headingContainer, icon, messageText);
    }
    // getResourceName turns the missing int ID into its package:type/name form for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

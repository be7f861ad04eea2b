/*
 * Gives typed access to the edit_text_register layout: an EditText, a TextInputLayout, a
 * LinearLayout and two TextViews under a CoordinatorLayout root. bind looks each one up by ID and
 * builds the binding only when all five exist; otherwise it throws NullPointerException naming the
 * first missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textfield.TextInputLayout;

public final class EditTextRegisterBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final EditText editTextMessage;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textViewError;

  @NonNull
  public final TextView textViewHint;

  private EditTextRegisterBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull EditText editTextMessage, @NonNull TextInputLayout inputLayout,
      @NonNull LinearLayout layout, @NonNull TextView textViewError,
      @NonNull TextView textViewHint) {
    this.rootLayout = rootLayout;
    this.editTextMessage = editTextMessage;
    this.inputLayout = inputLayout;
    this.layout = layout;
    this.textViewError = textViewError;
    this.textViewHint = textViewHint;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditTextRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTextRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView below rather than by inflate, so the method always
    // returns the inflated root; when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.edit_text_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditTextRegisterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null, with id left at that view's ID.
      id = R.id.editTextMessage;
      EditText editTextMessage = ViewBindings.findChildViewById(rootView, id);
      if (editTextMessage == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textViewError;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.textViewHint;
      TextView textViewHint = ViewBindings.findChildViewById(rootView, id);
      if (textViewHint == null) {
        break missingId;
      }

      // The cast requires a CoordinatorLayout root; any other type throws ClassCastException.
      return new EditTextRegisterBinding((CoordinatorLayout) rootView, editTextMessage, inputLayout,
          layout, textViewError, textViewHint);
    }
    // Only reached after a break; getResourceName turns the int ID into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

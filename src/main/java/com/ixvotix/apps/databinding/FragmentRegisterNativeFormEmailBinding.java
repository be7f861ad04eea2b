/*
 * Gives typed access to the fragment_register_native_form_email layout. It holds three custom
 * register inputs, a birthday text field with its container, two spinners, a register button, a
 * loading container with a progress bar, an outer LinearLayout and a circular thumbnail. Either
 * inflate method builds the tree and passes it to bind. bind finds twelve children by id in
 * declaration order and only then constructs the binding. No field aliases the root, which is
 * reachable only through getRoot. A missing id stops binding with a NullPointerException that
 * names that resource.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.ixvotix.apps.view.EditTextRegister;

public final class FragmentRegisterNativeFormEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Spinner datePicker;

  /**
   * Typed as TextView, so the layout may place a TextView or any subclass of it under
   * editTextBirthDay.
   */
  @NonNull
  public final TextView editTextBirthDay;

  /**
   * All three register inputs use the custom EditTextRegister type, so a plain EditText under any
   * of these ids fails the assignment in bind.
   */
  @NonNull
  public final EditTextRegister editTextEmail;

  @NonNull
  public final EditTextRegister editTextPassword;

  @NonNull
  public final EditTextRegister editTextUsername;

  @NonNull
  public final Spinner genderPicker;

  @NonNull
  public final RelativeLayout layoutBirthDay;

  /**
   * A plain FrameLayout, while the progress bar is a separate field with its own id. bind does not
   * check that one sits inside the other.
   */
  @NonNull
  public final FrameLayout layoutLoadingContainer;

  @NonNull
  public final LinearLayout layoutOutside;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final CircleImageView userThumb;

  private FragmentRegisterNativeFormEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull Spinner datePicker,
      @NonNull TextView editTextBirthDay, @NonNull EditTextRegister editTextEmail,
      @NonNull EditTextRegister editTextPassword, @NonNull EditTextRegister editTextUsername,
      @NonNull Spinner genderPicker, @NonNull RelativeLayout layoutBirthDay,
      @NonNull FrameLayout layoutLoadingContainer, @NonNull LinearLayout layoutOutside,
      @NonNull ProgressBar progressBarLoad, @NonNull CircleImageView userThumb) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.datePicker = datePicker;
    this.editTextBirthDay = editTextBirthDay;
    this.editTextEmail = editTextEmail;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.genderPicker = genderPicker;
    this.layoutBirthDay = layoutBirthDay;
    this.layoutLoadingContainer = layoutLoadingContainer;
    this.layoutOutside = layoutOutside;
    this.progressBarLoad = progressBarLoad;
    this.userThumb = userThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNativeFormEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the caller must add getRoot() to a container before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNativeFormEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attaching is left to addView, so it
    // happens only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_register_native_form_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNativeFormEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call straight to the
    // error path, with id left at the value that failed.
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.datePicker;
      Spinner datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.editTextBirthDay;
      TextView editTextBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthDay == null) {
        break missingId;
      }

      id = R.id.editTextEmail;
      EditTextRegister editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditTextRegister editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      EditTextRegister editTextUsername = ViewBindings.findChildViewById(rootView, id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.genderPicker;
      Spinner genderPicker = ViewBindings.findChildViewById(rootView, id);
      if (genderPicker == null) {
        break missingId;
      }

      id = R.id.layoutBirthDay;
      // Lookup goes by id only, and the RelativeLayout type is checked when the generic result is
      // assigned. A view of a different class here throws ClassCastException before the null check
      // is reached.
      RelativeLayout layoutBirthDay = ViewBindings.findChildViewById(rootView, id);
      if (layoutBirthDay == null) {
        break missingId;
      }

      id = R.id.layout_loading_container;
      FrameLayout layoutLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingContainer == null) {
        break missingId;
      }

      id = R.id.layoutOutside;
      LinearLayout layoutOutside = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutside == null) {
        break missingId;
      }

      id = R.id.progressBarLoad;
      ProgressBar progressBarLoad = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoad == null) {
        break missingId;
      }

      id = R.id.user_thumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      // All twelve views are non-null here. rootView is cast again for the constructor, which
      // fails if the layout root is not a RelativeLayout.
      return new FragmentRegisterNativeFormEmailBinding((RelativeLayout) rootView, btnRegister,
          datePicker, editTextBirthDay, editTextEmail, editTextPassword, editTextUsername,
          genderPicker, layoutBirthDay, layoutLoadingContainer, layoutOutside, progressBarLoad,
          userThumb);
    }
    // If, say, progressBarLoad is missing, the eleven earlier lookups pass and the message names
    // the progressBarLoad id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

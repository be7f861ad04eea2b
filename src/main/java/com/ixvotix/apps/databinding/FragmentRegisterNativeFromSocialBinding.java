/*
 * Holds typed references to the views of the fragment_register_native_from_social layout, so
 * callers reach its twelve child views without searching by ID themselves. A caller either uses
 * inflate, which builds the view tree and passes its root to bind, or calls bind on a tree it
 * already has. bind resolves the children in a fixed order and only constructs the object once
 * every one is found, so no public field is ever null on a live instance. The root must be a
 * RelativeLayout, which getRoot returns.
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

public final class FragmentRegisterNativeFromSocialBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Spinner datePicker;

  @NonNull
  public final TextView editTextBirthDay;

  @NonNull
  public final EditTextRegister editTextEmail;

  @NonNull
  public final EditTextRegister editTextUsername;

  @NonNull
  public final Spinner genderPicker;

  @NonNull
  public final LinearLayout layoutBirthDay;

  @NonNull
  public final FrameLayout layoutLoadingContainer;

  @NonNull
  public final LinearLayout layoutOutside;

  @NonNull
  public final ProgressBar progressBarLoad;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final CircleImageView userThumb;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private FragmentRegisterNativeFromSocialBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRegister, @NonNull Spinner datePicker, @NonNull TextView editTextBirthDay,
      @NonNull EditTextRegister editTextEmail, @NonNull EditTextRegister editTextUsername,
      @NonNull Spinner genderPicker, @NonNull LinearLayout layoutBirthDay,
      @NonNull FrameLayout layoutLoadingContainer, @NonNull LinearLayout layoutOutside,
      @NonNull ProgressBar progressBarLoad, @NonNull TextView textViewHeader,
      @NonNull CircleImageView userThumb) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.datePicker = datePicker;
    this.editTextBirthDay = editTextBirthDay;
    this.editTextEmail = editTextEmail;
    this.editTextUsername = editTextUsername;
    this.genderPicker = genderPicker;
    this.layoutBirthDay = layoutBirthDay;
    this.layoutLoadingContainer = layoutLoadingContainer;
    this.layoutOutside = layoutOutside;
    this.progressBarLoad = progressBarLoad;
    this.textViewHeader = textViewHeader;
    this.userThumb = userThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns RelativeLayout instead of the interface's View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNativeFromSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNativeFromSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the parent only supplies layout params;
    // attaching separately below keeps the returned view the layout root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_register_native_from_social, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNativeFromSocialBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    // id is reassigned before each lookup so that on break it still names the child that failed.
    // For example, if datePicker and genderPicker were both absent, btnRegister resolves,
    // datePicker returns null, and the message names datePicker; genderPicker is never checked.
    missingId: {
      id = R.id.btnRegister;
      // The lookup searches rootView's children and their descendants, not rootView itself, and
      // its result is cast to the declared type on assignment, so a view of another class at this
      // ID throws ClassCastException instead of breaking out.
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
      LinearLayout layoutBirthDay = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.user_thumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null.
      return new FragmentRegisterNativeFromSocialBinding((RelativeLayout) rootView, btnRegister,
          datePicker, editTextBirthDay, editTextEmail, editTextUsername, genderPicker,
          layoutBirthDay, layoutLoadingContainer, layoutOutside, progressBarLoad, textViewHeader,
          userThumb);
    }
    // Turns the numeric ID into its package-qualified resource name, so the message names the view
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; the caller gets only the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the fragment_edit_profile layout: a ConstraintLayout root and eighteen required children,
 * covering text inputs, their titles and layouts, three guidelines, the user image and camera
 * views, a loading frame and a divider. Both inflate methods inflate the layout and hand the root
 * to bind. bind finds each child by id in declaration order and constructs the binding only once
 * every lookup has succeeded. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id that was absent, so holders of an instance can use every field without null
 * checks.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * All eighteen child fields and the root are final and never reassigned after construction.
 */
public final class FragmentEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextViewGender;

  @NonNull
  public final TextInputEditText editTextAliasName;

  @NonNull
  public final TextInputEditText editTextBirthday;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final View line;

  @NonNull
  public final TextInputLayout textInputAliasName;

  @NonNull
  public final TextInputLayout textInputBirthday;

  @NonNull
  public final TextInputLayout textInputGender;

  @NonNull
  public final TextView tvTitleAliasName;

  @NonNull
  public final TextView tvTitleBirthday;

  @NonNull
  public final TextView tvTitleGender;

  @NonNull
  public final TextView txtUsername;

  @NonNull
  public final CircleImageView userThumb;

  @NonNull
  public final View viewButtonCamera;

  /**
   * Only bind calls this constructor, after proving that every argument is non-null; it performs
   * no checks of its own and stores each reference as given.
   */
  private FragmentEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextViewGender,
      @NonNull TextInputEditText editTextAliasName, @NonNull TextInputEditText editTextBirthday,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivCamera,
      @NonNull FrameLayout layoutLoading, @NonNull View line,
      @NonNull TextInputLayout textInputAliasName, @NonNull TextInputLayout textInputBirthday,
      @NonNull TextInputLayout textInputGender, @NonNull TextView tvTitleAliasName,
      @NonNull TextView tvTitleBirthday, @NonNull TextView tvTitleGender,
      @NonNull TextView txtUsername, @NonNull CircleImageView userThumb,
      @NonNull View viewButtonCamera) {
    this.rootView = rootView;
    this.autoCompleteTextViewGender = autoCompleteTextViewGender;
    this.editTextAliasName = editTextAliasName;
    this.editTextBirthday = editTextBirthday;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivCamera = ivCamera;
    this.layoutLoading = layoutLoading;
    this.line = line;
    this.textInputAliasName = textInputAliasName;
    this.textInputBirthday = textInputBirthday;
    this.textInputGender = textInputGender;
    this.tvTitleAliasName = tvTitleAliasName;
    this.tvTitleBirthday = tvTitleBirthday;
    this.tvTitleGender = tvTitleGender;
    this.txtUsername = txtUsername;
    this.userThumb = userThumb;
    this.viewButtonCamera = viewButtonCamera;
  }

  /**
   * Gives back the root passed to bind; the return type is narrowed to ConstraintLayout, so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, leaving the caller to add the returned
   * root to a container.
   */
  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call, so inflate returns the layout root rather than the
    // parent; the parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // The manual addView keeps the return value the same whether or not the root is attached, but
    // it requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eighteen lookups in the order the fields are declared; the first that returns null ends
   * the search, and no later ids are checked.
   */
  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and falls through to the error path,
    // which reads whatever id was set last.
    missingId: {
      // Each id is stored before its lookup so that a break carries it out of the block; if
      // autoCompleteTextViewGender is missing, the message names that id even if other children
      // are missing too.
      id = R.id.autoCompleteTextViewGender;
      AutoCompleteTextView autoCompleteTextViewGender = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextViewGender == null) {
        break missingId;
      }

      id = R.id.editTextAliasName;
      TextInputEditText editTextAliasName = ViewBindings.findChildViewById(rootView, id);
      if (editTextAliasName == null) {
        break missingId;
      }

      id = R.id.editTextBirthday;
      TextInputEditText editTextBirthday = ViewBindings.findChildViewById(rootView, id);
      if (editTextBirthday == null) {
        break missingId;
      }

      // The three guidelines are looked up like any other child, so a layout variant without one
      // of them fails here rather than producing a partial binding.
      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The TextInputLayout wrappers are bound separately from the TextInputEditText fields inside
      // them, giving callers access to both the container and the input.
      id = R.id.textInputAliasName;
      TextInputLayout textInputAliasName = ViewBindings.findChildViewById(rootView, id);
      if (textInputAliasName == null) {
        break missingId;
      }

      id = R.id.textInputBirthday;
      TextInputLayout textInputBirthday = ViewBindings.findChildViewById(rootView, id);
      if (textInputBirthday == null) {
        break missingId;
      }

      id = R.id.textInputGender;
      TextInputLayout textInputGender = ViewBindings.findChildViewById(rootView, id);
      if (textInputGender == null) {
        break missingId;
      }

      id = R.id.tvTitleAliasName;
      TextView tvTitleAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAliasName == null) {
        break missingId;
      }

      id = R.id.tvTitleBirthday;
      TextView tvTitleBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBirthday == null) {
        break missingId;
      }

      id = R.id.tvTitleGender;
      TextView tvTitleGender = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleGender == null) {
        break missingId;
      }

      id = R.id.txtUsername;
      TextView txtUsername = ViewBindings.findChildViewById(rootView, id);
      if (txtUsername == null) {
        break missingId;
      }

      id = R.id.userThumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      id = R.id.viewButtonCamera;
      View viewButtonCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonCamera == null) {
        break missingId;
      }

      // Reached only after all eighteen checks pass; the root is cast to ConstraintLayout here, so
      // a root of another type throws ClassCastException at this point, even when every child was
      // found.
      return new FragmentEditProfileBinding((ConstraintLayout) rootView, autoCompleteTextViewGender,
          editTextAliasName, editTextBirthday, guidelineLeft, guidelineRight, guidelineTop, ivCamera,
          layoutLoading, line, textInputAliasName, textInputBirthday, textInputGender,
          tvTitleAliasName, tvTitleBirthday, tvTitleGender, txtUsername, userThumb,
          viewButtonCamera);
    }
    // Resolves the failing numeric id to its resource name for the message; this runs only on the
    // failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers catching failures of bind must
    // expect that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

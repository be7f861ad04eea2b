/*
 * Binds the component_search_bar layout, exposing the keyword input (its TextInputLayout and inner
 * edit text) and a clear-text button. It also exposes a menuType container with a search-type
 * label and a chevron icon. Both inflate overloads route through bind, which looks up seven
 * required child ids in order and throws on the first missing one. The root must be a
 * ConstraintLayout and is distinct from searchLayout, which is found as a child.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton clearTextButton;

  /**
   * Looked up separately from keywordInputLayout. Both are required, so removing either id from
   * the layout makes bind throw.
   */
  @NonNull
  public final TextInputEditText searchEditText;

  @NonNull
  public final AppCompatImageView chevronIcon;

  @NonNull
  public final ConstraintLayout menuTypeLayout;

  /**
   * A child container with its own id, not the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout searchLayout;

  @NonNull
  public final TextInputLayout keywordInputLayout;

  @NonNull
  public final MaterialTextView searchTypeText;

  private ComponentSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton clearTextButton, @NonNull TextInputEditText searchEditText,
      @NonNull AppCompatImageView chevronIcon, @NonNull ConstraintLayout menuTypeLayout,
      @NonNull ConstraintLayout searchLayout, @NonNull TextInputLayout keywordInputLayout,
      @NonNull MaterialTextView searchTypeText) {
    this.rootView = rootView;
    this.clearTextButton = clearTextButton;
    this.searchEditText = searchEditText;
    this.chevronIcon = chevronIcon;
    this.menuTypeLayout = menuTypeLayout;
    this.searchLayout = searchLayout;
    this.keywordInputLayout = keywordInputLayout;
    this.searchTypeText = searchTypeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the search bar without a parent, so it has no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to create layout params; attaching is done explicitly below
    // and fails at addView if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.component_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Field names differ from ids (buttonClearText becomes clearTextButton), and missing-view
      // messages use the id name.
      id = R.id.buttonClearText;
      MaterialButton clearTextButton = ViewBindings.findChildViewById(rootView, id);
      if (clearTextButton == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      TextInputEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.ivChevronDown;
      AppCompatImageView chevronIcon = ViewBindings.findChildViewById(rootView, id);
      if (chevronIcon == null) {
        break missingId;
      }

      id = R.id.menuType;
      ConstraintLayout menuTypeLayout = ViewBindings.findChildViewById(rootView, id);
      if (menuTypeLayout == null) {
        break missingId;
      }

      // The root is never bound under this id; only a descendant with searchLayout fills this
      // field.
      id = R.id.searchLayout;
      ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.textInputSearchKeyword;
      TextInputLayout keywordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (keywordInputLayout == null) {
        break missingId;
      }

      id = R.id.tvSearchType;
      MaterialTextView searchTypeText = ViewBindings.findChildViewById(rootView, id);
      if (searchTypeText == null) {
        break missingId;
      }

      // The root type is checked only by this cast, after all seven children are found; a root of
      // another type throws ClassCastException.
      return new ComponentSearchBarBinding((ConstraintLayout) rootView, clearTextButton,
          searchEditText, chevronIcon, menuTypeLayout, searchLayout, keywordInputLayout,
          searchTypeText);
    }
    // Only the id from the failed lookup reaches here; for instance, a missing tvSearchType after
    // six successes reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

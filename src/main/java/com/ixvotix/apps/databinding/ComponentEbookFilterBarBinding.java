/*
 * Binds the component_ebook_filter_bar layout: the ConstraintLayout root, also exposed as
 * container, a filter image, a category text view and a bottom line view. inflate builds the tree
 * and hands it to bind. bind checks ivFilterBar, tvCategory and viewLineBottom in that order and
 * throws NullPointerException naming the first one missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentEbookFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatTextView category;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Takes filterIcon before container, unlike the field order; the two have different types, so
   * swapping them does not compile.
   */
  private ComponentEbookFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView filterIcon, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView category, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.container = container;
    this.category = category;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEbookFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEbookFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.component_ebook_filter_bar, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEbookFilterBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivFilterBar;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup. The cast runs only after ivFilterBar
      // is found, so a missing ivFilterBar is reported before a wrong root type.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      AppCompatTextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ComponentEbookFilterBarBinding((ConstraintLayout) rootView, filterIcon, container,
          category, bottomLine);
    }
    // A missing tvCategory, for example, gives Missing required view with ID:
    // com.ixvotix.apps:id/tvCategory; viewLineBottom is named only when both earlier views exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the search-history header row, exposing its delete-all button, its title text and the root
 * ConstraintLayout, which doubles as the constraintLayout field. bind first resolves the button,
 * then uses the root directly, then resolves the title, and throws at the first missing view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchHistoryHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton deleteAllButton;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView titleText;

  private ItemSearchHistoryHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton deleteAllButton, @NonNull ConstraintLayout constraintLayout,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.deleteAllButton = deleteAllButton;
    this.constraintLayout = constraintLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached so bind receives the header root; the manual addView needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_history_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the delete-all button is missing, the break leaves id here, so the message names it and
      // neither the cast nor the title lookup runs.
      id = R.id.buttonDeleteAll;
      MaterialButton deleteAllButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllButton == null) {
        break missingId;
      }

      // The root serves as this field; a root of another type throws ClassCastException here.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Both root arguments are the same object, so getRoot() and constraintLayout are
      // interchangeable.
      return new ItemSearchHistoryHeaderBinding((ConstraintLayout) rootView, deleteAllButton,
          constraintLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

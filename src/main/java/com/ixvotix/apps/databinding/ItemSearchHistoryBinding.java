/*
 * Provides typed access to a search-history row: a delete button, a type icon, keyword text and
 * the root ConstraintLayout, which also fills the constraintLayout field. inflate creates the row
 * detached and adds it to a parent when asked. bind then resolves the children by id and stops at
 * the first one that is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final AppCompatImageView typeImage;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialTextView keywordText;

  private ItemSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton deleteButton, @NonNull AppCompatImageView typeImage,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialTextView keywordText) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.typeImage = typeImage;
    this.constraintLayout = constraintLayout;
    this.keywordText = keywordText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root, not parent, because inflation is detached; attaching afterwards
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is btnDelete, ivType, then tvKeyword; id always holds the lookup in progress,
      // so the failure message names the first missing view.
      id = R.id.btnDelete;
      AppCompatImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.ivType;
      AppCompatImageView typeImage = ViewBindings.findChildViewById(rootView, id);
      if (typeImage == null) {
        break missingId;
      }

      // No lookup here: the field is the root itself, and the cast throws ClassCastException for
      // another root type before tvKeyword is checked.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.tvKeyword;
      MaterialTextView keywordText = ViewBindings.findChildViewById(rootView, id);
      if (keywordText == null) {
        break missingId;
      }

      // rootView is cast twice to the same object, so getRoot() and constraintLayout refer to one
      // view.
      return new ItemSearchHistoryBinding((ConstraintLayout) rootView, deleteButton, typeImage,
          constraintLayout, keywordText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

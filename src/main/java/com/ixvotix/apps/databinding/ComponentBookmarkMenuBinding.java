/*
 * Wraps an inflated bookmark menu layout so callers reach its edit TextView, its two count
 * TextViews and the ConstraintLayout root through final fields instead of repeated lookups. Both
 * inflate methods build the view tree and hand it to bind. bind finds each child by id and stops
 * at the first one that is missing, throwing a NullPointerException that names its resource. When
 * every view is found, it returns a binding that holds them.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentBookmarkMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnEdit;

  /**
   * Same object as the root view: bind casts rootView itself rather than looking up a child, so
   * container and getRoot() return the one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvCountBookmark;

  @NonNull
  public final TextView tvCountTitle;

  private ComponentBookmarkMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnEdit, @NonNull ConstraintLayout container,
      @NonNull TextView tvCountBookmark, @NonNull TextView tvCountTitle) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.container = container;
    this.tvCountBookmark = tvCountBookmark;
    this.tvCountTitle = tvCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBookmarkMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBookmarkMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attachment
    // is left to the next step. With attachToParent true and a null parent, the call fails at
    // addView.
    View root = inflater.inflate(R.layout.component_bookmark_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBookmarkMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup sets id first, so a break leaves the id of the view that was not found. For
    // example, a missing tvCountBookmark skips the tvCountTitle lookup, and the message names
    // tvCountBookmark.
    missingId: {
      id = R.id.btnEdit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, and only after btnEdit
      // was already found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvCountBookmark;
      TextView tvCountBookmark = ViewBindings.findChildViewById(rootView, id);
      if (tvCountBookmark == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView tvCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTitle == null) {
        break missingId;
      }

      return new ComponentBookmarkMenuBinding((ConstraintLayout) rootView, btnEdit, container,
          tvCountBookmark, tvCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps empty_state_list, whose RelativeLayout root is exposed both through getRoot and as
 * containerLayout. bind needs only one child lookup, for the not-found text, and throws
 * NullPointerException with that ID's name if the view is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class EmptyStateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView notFoundText;

  private EmptyStateListBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout containerLayout, @NonNull TextView notFoundText) {
    this.rootLayout = rootLayout;
    this.containerLayout = containerLayout;
    this.notFoundText = notFoundText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyStateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Unattached root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyStateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so the root is returned either way; a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.empty_state_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyStateListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.not_found_txt;
      TextView notFoundText = ViewBindings.findChildViewById(rootView, id);
      if (notFoundText == null) {
        break missingId;
      }

      // the root layout doubles as the container
      final RelativeLayout containerLayout = (RelativeLayout) rootView;

      // Root and container are the same object, so a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new EmptyStateListBinding((RelativeLayout) rootView, containerLayout,
          notFoundText);
    }
    // Reached only if not_found_txt was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

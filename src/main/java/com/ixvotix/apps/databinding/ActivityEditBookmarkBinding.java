/*
 * Binds activity_edit_bookmark, whose LinearLayout root contains a toolbar stored here as
 * bookmarkToolbar. Both inflate overloads create the tree and pass it to bind. bind resolves
 * R.id.bookmarkToolbar and either builds the binding or throws with that id's resource name.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Views of activity_edit_bookmark that its callers use.
 */
public final class ActivityEditBookmarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is named after the view id bookmarkToolbar, unlike the plain toolbar id looked up by
   * the other layouts here.
   */
  @NonNull
  public final Toolbar bookmarkToolbar;

  private ActivityEditBookmarkBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar bookmarkToolbar) {
    this.rootView = rootView;
    this.bookmarkToolbar = bookmarkToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditBookmarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_bookmark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditBookmarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bookmarkToolbar;
      Toolbar bookmarkToolbar = ViewBindings.findChildViewById(rootView, id);
      if (bookmarkToolbar == null) {
        break missingId;
      }

      return new ActivityEditBookmarkBinding((LinearLayout) rootView, bookmarkToolbar);
    }
    // The message ends with the full resource name that getResourceName returns for
    // bookmarkToolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the dialog_bookmark_sync layout, whose root is a LinearLayout, and exposes its one
 * required view, the Button with id btn_close_dialog, as closeButton. inflate creates the tree and
 * passes it to bind. bind builds the binding when that button is found and throws a
 * NullPointerException carrying the id's resource name when it is not.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class DialogBookmarkSyncBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButton;

  private DialogBookmarkSyncBinding(@NonNull LinearLayout rootView, @NonNull Button closeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkSyncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkSyncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the root afterwards keeps the returned view the LinearLayout
    // itself, which bind's cast depends on.
    View root = inflater.inflate(R.layout.dialog_bookmark_sync, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkSyncBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup, so the error path after the block can name it.
      id = R.id.btn_close_dialog;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      return new DialogBookmarkSyncBinding((LinearLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

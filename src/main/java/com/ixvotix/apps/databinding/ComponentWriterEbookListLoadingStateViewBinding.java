/*
 * Wraps the component_writer_ebook_list_loading_state_view layout, whose LinearLayout root has no
 * child views exposed. inflate creates the tree and bind only checks and casts the root, so the
 * binding gives typed access to the root alone.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class ComponentWriterEbookListLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ComponentWriterEbookListLoadingStateViewBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentWriterEbookListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWriterEbookListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false applies its layout parameters while still
    // returning the LinearLayout itself.
    View root = inflater.inflate(R.layout.component_writer_ebook_list_loading_state_view, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWriterEbookListLoadingStateViewBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else would touch rootView. The cast below accepts null, so
    // without this check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ComponentWriterEbookListLoadingStateViewBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the component_writer_novel_list_loading_state_view layout, exposing only its LinearLayout
 * root with no child fields. Either inflate method creates the tree and defers to bind, which
 * rejects null and casts the root.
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

public final class ComponentWriterNovelListLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  private ComponentWriterNovelListLoadingStateViewBinding(@NonNull LinearLayout rootView) {
    this.root = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentWriterNovelListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWriterNovelListLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the new LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.component_writer_novel_list_loading_state_view, parent, false);
    // Requires a non-null parent whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWriterNovelListLoadingStateViewBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this check is the only thing that stops a binding from
    // holding a null root; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a LinearLayout.
    return new ComponentWriterNovelListLoadingStateViewBinding((LinearLayout) rootView);
  }
}

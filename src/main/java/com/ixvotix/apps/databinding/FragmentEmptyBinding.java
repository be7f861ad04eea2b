/*
 * Wraps the root ConstraintLayout of the fragment_empty layout and exposes no child views. The
 * inflate methods inflate the layout and pass the root to bind, which only checks it for null and
 * casts it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class FragmentEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentEmptyBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs no child lookups, so binding succeeds for any non-null ConstraintLayout.
   */
  @NonNull
  public static FragmentEmptyBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast unchanged and be stored; here it fails
    // at once with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-ConstraintLayout root throws ClassCastException here.
    return new FragmentEmptyBinding((ConstraintLayout) rootView);
  }
}

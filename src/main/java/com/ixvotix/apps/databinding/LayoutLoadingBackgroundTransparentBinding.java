/*
 * Wraps the transparent loading background layout, whose root FrameLayout is itself the only
 * exposed view. Both inflate overloads end in bind, which does no child lookups.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class LayoutLoadingBackgroundTransparentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout background;

  private LayoutLoadingBackgroundTransparentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout background) {
    this.rootView = rootView;
    this.background = background;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBackgroundTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBackgroundTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and it must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_background_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBackgroundTransparentBinding bind(@NonNull View rootView) {
    // Guards the one input bind uses and names the argument in the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // background and rootView end up as the same object, so a change made through one shows
    // through the other. A root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout background = (FrameLayout) rootView;

    return new LayoutLoadingBackgroundTransparentBinding((FrameLayout) rootView, background);
  }
}

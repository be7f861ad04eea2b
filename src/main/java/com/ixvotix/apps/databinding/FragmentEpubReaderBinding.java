/*
 * Binds the fragment_epub_reader layout, whose root is a FrameLayout that doubles as its only
 * exposed view, contentLayout. The inflate methods inflate the layout and pass it to bind, which
 * does no child lookup and simply wraps the root twice.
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

public final class FragmentEpubReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  private FragmentEpubReaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epub_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, this finds no children by id; the only ways it can fail are a null
   * root or a root that is not a FrameLayout.
   */
  @NonNull
  public static FragmentEpubReaderBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since the casts below would let null through and store it in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentLayout is the root itself, so contentLayout and getRoot() return the same object.
    FrameLayout contentLayout = (FrameLayout) rootView;

    return new FragmentEpubReaderBinding((FrameLayout) rootView, contentLayout);
  }
}

/*
 * Binds the item_page layout, whose root view is itself the page image, and exposes that one
 * AppCompatImageView under two names. The inflate overloads inflate the layout and then pass it to
 * bind, which only checks it for null and casts it.
 */
package com.ixvotix.apps.ebook.pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemPageBinding implements ViewBinding {
  @NonNull
  private final AppCompatImageView rootView;

  @NonNull
  public final AppCompatImageView pageImage;

  private ItemPageBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView pageImage) {
    this.rootView = rootView;
    this.pageImage = pageImage;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that layout params still come from parent, then attaches by
    // hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPageBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so both fields hold the same view. A root of any other type
    // throws ClassCastException.
    AppCompatImageView pageImage = (AppCompatImageView) rootView;

    return new ItemPageBinding((AppCompatImageView) rootView, pageImage);
  }
}

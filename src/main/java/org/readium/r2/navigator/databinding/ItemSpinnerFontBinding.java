/*
 * Binds the item_spinner_font layout, whose top view is itself a TextView with no child views to
 * look up. inflate builds the view and calls bind. bind only rejects null and casts the root, so
 * there is no missing-ID path.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class ItemSpinnerFontBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemSpinnerFontBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpinnerFontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpinnerFontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_spinner_font, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpinnerFontBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since the parameter's @NonNull annotation does not stop a caller
    // from passing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    return new ItemSpinnerFontBinding((TextView) rootView);
  }
}

/*
 * Binds item_edit_profile_gender, whose root is a single TextView, so the binding stores only that
 * root. inflate builds the view and passes it to bind, which rejects null and casts. A root of
 * another type raises ClassCastException at the cast.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ItemEditProfileGenderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemEditProfileGenderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_profile_gender, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditProfileGenderBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the message "rootView", despite the
    // NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemEditProfileGenderBinding((TextView) rootView);
  }
}

/*
 * Binds the paging_spinner_item_block_nightmode layout, a single TextView used as its own root.
 * bind performs no id lookups, so text and getRoot are the same view, and the cast is the only
 * type check.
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

public final class PagingSpinnerItemBlockNightmodeBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView text;

  private PagingSpinnerItemBlockNightmodeBinding(@NonNull TextView rootView,
      @NonNull TextView text) {
    this.root = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static PagingSpinnerItemBlockNightmodeBinding bind(@NonNull View rootView) {
    // This check replaces the missing-view error path used by bindings with child lookups,
    // rejecting a null root with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView text = (TextView) rootView;

    return new PagingSpinnerItemBlockNightmodeBinding((TextView) rootView, text);
  }

  @NonNull
  public static PagingSpinnerItemBlockNightmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingSpinnerItemBlockNightmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. With attachToParent true, the addView call needs a
    // non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.paging_spinner_item_block_nightmode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

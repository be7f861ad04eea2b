/*
 * Wraps the component_novel_list_loading layout without exposing any child views, so the binding
 * holds only its LinearLayout root. Both inflate overloads end in bind, which does a null check
 * and a cast with no id lookups.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class ComponentNovelListLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComponentNovelListLoadingBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelListLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelListLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that root is the LinearLayout itself, not the parent.
    View root = inflater.inflate(R.layout.component_novel_list_loading, parent, false);
    // addView runs on parent, so attachToParent must not be combined with a null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelListLoadingBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this check is the only place bind rejects a null
    // root, and it does so before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails this cast with ClassCastException.
    return new ComponentNovelListLoadingBinding((LinearLayout) rootView);
  }
}

/*
 * Binds a layout whose root is itself a RecyclerView and exposes that same view as both the root
 * and pagerBanner. Inflation delegates to bind, which does no child lookup and only casts the
 * root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class LayoutBannerListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView pagerBanner;

  private LayoutBannerListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView pagerBanner) {
    this.rootView = rootView;
    this.pagerBanner = pagerBanner;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBannerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBannerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_banner_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBannerListBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pagerBanner and rootView are the same object. A root of any other class throws
    // ClassCastException at this cast.
    RecyclerView pagerBanner = (RecyclerView) rootView;

    return new LayoutBannerListBinding((RecyclerView) rootView, pagerBanner);
  }
}

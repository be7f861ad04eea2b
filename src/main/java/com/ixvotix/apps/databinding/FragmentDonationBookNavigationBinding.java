/*
 * Wraps the fragment_donation_book_navigation layout, exposing its root as a plain View with no
 * child references. Both inflate overloads end in bind, which only rejects a null root and stores
 * it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentDonationBookNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentDonationBookNavigationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationBookNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationBookNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach and the root is added manually, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donation_book_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationBookNavigationBinding bind(@NonNull View rootView) {
    // There are no child lookups here that would fail on a null root, so this check is the only
    // guard despite the @NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDonationBookNavigationBinding(rootView);
  }
}

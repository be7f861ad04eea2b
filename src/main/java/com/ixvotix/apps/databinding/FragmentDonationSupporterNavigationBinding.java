/*
 * Wraps a layout with no named children, so the binding holds only its root, typed as plain View.
 * inflate and bind do no lookups, and bind only rejects a null root.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixvotix.apps.R;

public final class FragmentDonationSupporterNavigationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private FragmentDonationSupporterNavigationBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDonationSupporterNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDonationSupporterNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root, not parent, is returned and wrapped; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_donation_supporter_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDonationSupporterNavigationBinding bind(@NonNull View rootView) {
    // The only check bind makes: with no children to look up, any non-null view of any type is
    // accepted as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentDonationSupporterNavigationBinding(rootView);
  }
}

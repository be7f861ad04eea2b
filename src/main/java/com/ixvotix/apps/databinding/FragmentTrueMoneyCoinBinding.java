/*
 * Gives typed access to the views of the fragment_true_money_coin layout: a progress bar, the
 * RelativeLayout around it and an EnchantedWebView. Both inflate overloads end in bind, which
 * looks up the three children by id and checks each in turn. It then either builds the binding
 * through the private constructor or throws, naming the first absent id. Apart from those final
 * references the binding keeps no state.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentTrueMoneyCoinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ProgressBar progressBarLoadingTrueMoney;

  @NonNull
  public final RelativeLayout viewLoadingTrueMoney;

  @NonNull
  public final EnchantedWebView webViewTrueMoney;

  private FragmentTrueMoneyCoinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar progressBarLoadingTrueMoney,
      @NonNull RelativeLayout viewLoadingTrueMoney, @NonNull EnchantedWebView webViewTrueMoney) {
    this.rootView = rootView;
    this.progressBarLoadingTrueMoney = progressBarLoadingTrueMoney;
    this.viewLoadingTrueMoney = viewLoadingTrueMoney;
    this.webViewTrueMoney = webViewTrueMoney;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrueMoneyCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind always receives the layout's own root; the parent, when
   * given, only lets the inflater size that root for it. If attachToParent is true the parent must
   * be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentTrueMoneyCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_true_money_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrueMoneyCoinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.progressBarLoadingTrueMoney;
      ProgressBar progressBarLoadingTrueMoney = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingTrueMoney == null) {
        break missingId;
      }

      id = R.id.viewLoadingTrueMoney;
      RelativeLayout viewLoadingTrueMoney = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingTrueMoney == null) {
        break missingId;
      }

      id = R.id.webViewTrueMoney;
      EnchantedWebView webViewTrueMoney = ViewBindings.findChildViewById(rootView, id);
      if (webViewTrueMoney == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a layout whose root is not a
      // CoordinatorLayout fails with ClassCastException rather than with the missing-view message.
      return new FragmentTrueMoneyCoinBinding((CoordinatorLayout) rootView,
          progressBarLoadingTrueMoney, viewLoadingTrueMoney, webViewTrueMoney);
    }
    // For a missing web view this yields a name such as com.ixvotix.apps:id/webViewTrueMoney,
    // which the exception message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

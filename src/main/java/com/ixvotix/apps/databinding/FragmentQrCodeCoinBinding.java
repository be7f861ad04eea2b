/*
 * Binds the QR-code coin layout, whose CoordinatorLayout root holds a ProgressBar, a
 * RelativeLayout loading container and an EnchantedWebView. inflate builds
 * R.layout.fragment_qr_code_coin and passes the root to bind, which resolves the three views by ID
 * and fails with a NullPointerException naming the first absent one.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView;

public final class FragmentQrCodeCoinBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * These field names differ from the layout IDs: loadingBar is R.id.progressBarLoadingQRCode,
   * loadingLayout is R.id.viewLoadingQRCode and webView is R.id.webViewQRCode. Searching the
   * layout for a field name will not find these views.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final RelativeLayout loadingLayout;

  @NonNull
  public final EnchantedWebView webView;

  private FragmentQrCodeCoinBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ProgressBar loadingBar, @NonNull RelativeLayout loadingLayout,
      @NonNull EnchantedWebView webView) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.loadingLayout = loadingLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrCodeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrCodeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false and attached by addView afterwards, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_qr_code_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrCodeCoinBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBarLoadingQRCode;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.viewLoadingQRCode;
      RelativeLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.webViewQRCode;
      EnchantedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, matching getRoot's return type; any other root makes
      // this cast throw ClassCastException.
      return new FragmentQrCodeCoinBinding((CoordinatorLayout) rootView, loadingBar, loadingLayout,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

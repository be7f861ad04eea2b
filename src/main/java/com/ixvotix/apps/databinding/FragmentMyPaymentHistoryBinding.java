/*
 * Binds the payment-history fragment layout: a ConstraintLayout root holding an app error-state
 * view, a RoundCornerProgressBar, a SwipeRefreshLayout and a WebView, each reached through a final
 * field. Both inflate overloads funnel into bind, which resolves the four children by id in a
 * fixed order and throws on the first one absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class FragmentMyPaymentHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The WebView is exposed as found; this binding applies no settings or content to it.
   */
  @NonNull
  public final WebView webView;

  private FragmentMyPaymentHistoryBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentAppErrorStateView errorStateView,
      @NonNull RoundCornerProgressBar progressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull WebView webView) {
    this.root = root;
    this.errorStateView = errorStateView;
    this.progressBar = progressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMyPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is created detached and must be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyPaymentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, the view bind expects,
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_my_payment_history, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyPaymentHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // Each break leaves id holding the view that failed; for example, a layout without the
    // progress bar stops at roundCornerProgressBar, and the SwipeRefreshLayout and WebView are
    // never searched.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.roundCornerProgressBar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root must be a ConstraintLayout or this
      // cast throws.
      return new FragmentMyPaymentHistoryBinding((ConstraintLayout) rootView, errorStateView,
          progressBar, swipeRefreshLayout, webView);
    }
    // getResourceName turns the failing id into a readable package:type/name string for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

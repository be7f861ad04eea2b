/*
 * Binds the fragment_store_tab layout: a RelativeLayout root holding a StateChangeHandlerLayout,
 * an EnchantedProgressBar, a SwipeRefreshLayout and a WebView. inflate builds the tree and calls
 * bind. bind resolves the four children in order, throws naming the first one it cannot find, and
 * otherwise returns an instance with every field non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.view.StateChangeHandlerLayout;

public final class FragmentStoreTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final StateChangeHandlerLayout noInternetState;

  /**
   * Declared as EnchantedProgressBar, so a stock ProgressBar at progress_bar would fail the
   * assignment cast in bind.
   */
  @NonNull
  public final EnchantedProgressBar progressBar;

  /**
   * The AndroidX SwipeRefreshLayout; the view at pull_to_refresh must be that class or a subclass.
   */
  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  /**
   * An android.webkit WebView found at the webview ID.
   */
  @NonNull
  public final WebView webview;

  private FragmentStoreTabBinding(@NonNull RelativeLayout rootView,
      @NonNull StateChangeHandlerLayout noInternetState,
      @NonNull EnchantedProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull WebView webview) {
    this.rootView = rootView;
    this.noInternetState = noInternetState;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView attaches the root separately and throws
    // on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_store_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreTabBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Lookup order is no_internet_state, progress_bar, pull_to_refresh, webview; the first null
      // stops the rest from running.
      id = R.id.no_internet_state;
      StateChangeHandlerLayout noInternetState = ViewBindings.findChildViewById(rootView, id);
      if (noInternetState == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      EnchantedProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all four lookups succeed.
      return new FragmentStoreTabBinding((RelativeLayout) rootView, noInternetState, progressBar,
          pullToRefresh, webview);
    }
    // If only webview is missing, the three earlier lookups pass and id still holds R.id.webview
    // here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

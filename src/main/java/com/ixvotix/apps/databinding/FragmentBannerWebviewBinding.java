/*
 * Binds a web view screen: a RelativeLayout root holding a progress bar, a no-connection state
 * layout, a SwipeRefreshLayout and a WebView. inflate creates the tree and calls bind, which finds
 * the four children by ID in that order and constructs the binding only when all are present. The
 * first child not found stops the search and is named in a NullPointerException, so the binding
 * never holds a null field.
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

public final class FragmentBannerWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EnchantedProgressBar progressBarBannerFragment;

  @NonNull
  public final StateChangeHandlerLayout stateNoConnection;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshBannerFragment;

  @NonNull
  public final WebView webViewBannerFragment;

  private FragmentBannerWebviewBinding(@NonNull RelativeLayout rootView,
      @NonNull EnchantedProgressBar progressBarBannerFragment,
      @NonNull StateChangeHandlerLayout stateNoConnection,
      @NonNull SwipeRefreshLayout swipeRefreshBannerFragment,
      @NonNull WebView webViewBannerFragment) {
    this.rootView = rootView;
    this.progressBarBannerFragment = progressBarBannerFragment;
    this.stateNoConnection = stateNoConnection;
    this.swipeRefreshBannerFragment = swipeRefreshBannerFragment;
    this.webViewBannerFragment = webViewBannerFragment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBannerWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBannerWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params here; adding to it happens next and only on
    // request.
    View root = inflater.inflate(R.layout.fragment_banner_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBannerWebviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run progress bar, state layout, swipe layout, web view; if the first two are found
    // and swipeRefreshBannerFragment is not, id stays at R.id.swipeRefreshBannerFragment and the
    // WebView lookup never runs.
    missingId: {
      id = R.id.progressBarBannerFragment;
      // The found view is cast to the custom progress bar type on assignment, so a view with this
      // ID of another class throws ClassCastException.
      EnchantedProgressBar progressBarBannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBannerFragment == null) {
        break missingId;
      }

      id = R.id.stateNoConnection;
      StateChangeHandlerLayout stateNoConnection = ViewBindings.findChildViewById(rootView, id);
      if (stateNoConnection == null) {
        break missingId;
      }

      id = R.id.swipeRefreshBannerFragment;
      SwipeRefreshLayout swipeRefreshBannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshBannerFragment == null) {
        break missingId;
      }

      id = R.id.webViewBannerFragment;
      WebView webViewBannerFragment = ViewBindings.findChildViewById(rootView, id);
      if (webViewBannerFragment == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last, after every child lookup has succeeded.
      return new FragmentBannerWebviewBinding((RelativeLayout) rootView, progressBarBannerFragment,
          stateNoConnection, swipeRefreshBannerFragment, webViewBannerFragment);
    }
    // getResourceName resolves the last tried ID to its name, and the exception carries that name
    // so the absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

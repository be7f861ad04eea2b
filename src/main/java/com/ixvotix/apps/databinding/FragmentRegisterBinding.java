/*
 * Binds the register fragment's layout to typed fields: a RelativeLayout root, a progress bar, a
 * pull-to-refresh container and a WebView. Both inflate overloads build the tree from
 * R.layout.fragment_register and pass it to bind. bind either returns a binding or throws, naming
 * the first id it could not find.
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

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final EnchantedProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final WebView registerMonitor;

  /**
   * Same object as rootLayout, because bind casts the one rootView for both constructor arguments.
   */
  @NonNull
  public final RelativeLayout rootRelativeLayout;

  private FragmentRegisterBinding(@NonNull RelativeLayout rootLayout, @NonNull EnchantedProgressBar
      progressBar, @NonNull SwipeRefreshLayout pullToRefresh, @NonNull WebView registerMonitor,
      @NonNull RelativeLayout rootRelativeLayout) {
    this.rootLayout = rootLayout;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.registerMonitor = registerMonitor;
    this.rootRelativeLayout = rootRelativeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent still supplies layout
    // params while the inflater returns the layout's own root rather than parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the labeled block with id still holding that view's id. For
    // example, if pull_to_refresh is absent, id stays R.id.pull_to_refresh and the message ends
    // with its resource name.
    missingId: {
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

      id = R.id.register_monitor;
      WebView registerMonitor = ViewBindings.findChildViewById(rootView, id);
      if (registerMonitor == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      return new FragmentRegisterBinding((RelativeLayout) rootView, progressBar, pullToRefresh,
          registerMonitor, rootRelativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

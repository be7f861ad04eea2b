/*
 * Binds the fragment_novel_store layout, exposing its AppBarLayout, RoundCornerProgressBar,
 * SwipeRefreshLayout, MaterialToolbar and WebView as final non-null fields. inflate creates the
 * tree and passes the root to bind; bind finds each of the five children in field order and builds
 * the instance only if every one is present, otherwise it throws naming the first ID not found.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RoundCornerProgressBar roundCornerProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, reached only from bind once all five views have been found, so no field is ever null.
   */
  private FragmentNovelStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull RoundCornerProgressBar roundCornerProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull MaterialToolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.roundCornerProgressBar = roundCornerProgressBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is returned detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the store root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_novel_store, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because this call is made on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelStoreBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup so that breaking out leaves the missing ID in it; e.g. with
    // only webView absent, the first four checks pass and the message names webView.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.roundCornerProgressBar;
      RoundCornerProgressBar roundCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerProgressBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another type throws ClassCastException.
      return new FragmentNovelStoreBinding((ConstraintLayout) rootView, appBarLayout,
          roundCornerProgressBar, swipeRefreshLayout, toolbar, webView);
    }
    // getResourceName turns the numeric ID into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

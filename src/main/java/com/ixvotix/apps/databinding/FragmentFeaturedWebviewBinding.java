/*
 * Gives typed access to the featured webview layout: six required child views and its
 * ConstraintLayout root. Either inflate overload passes the inflated root to bind. bind looks up
 * each child in a fixed order, then builds the binding through the private constructor. The first
 * id that cannot be found aborts binding with a NullPointerException carrying that id's resource
 * name.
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
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentFeaturedWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  /**
   * The field's declared type means the view under this id must be that progress bar class. bind
   * casts on assignment, so a view of any other class with this id throws ClassCastException.
   */
  @NonNull
  public final RoundCornerProgressBar roundCornerProgressBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only path to an instance, and it supplies only non-null views.
   */
  private FragmentFeaturedWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull RoundCornerProgressBar roundCornerProgressBar,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull MaterialToolbar toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentAppErrorStateView = componentAppErrorStateView;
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
  public static FragmentFeaturedWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent there are no parent-derived layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturedWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the result as the layout root that bind searches; LayoutInflater
    // would return the parent if told to attach.
    View root = inflater.inflate(R.layout.fragment_featured_webview, parent, false);
    // Adding by hand needs a parent; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturedWebviewBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in a fixed order, and the first missing one breaks out to the throw. With both
    // toolbar and webView absent, the message would name toolbar.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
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

      // The root cast to ConstraintLayout happens only here, after every lookup has succeeded.
      return new FragmentFeaturedWebviewBinding((ConstraintLayout) rootView, appBarLayout,
          componentAppErrorStateView, roundCornerProgressBar, swipeRefreshLayout, toolbar, webView);
    }
    // Converts the id left by the failed step into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

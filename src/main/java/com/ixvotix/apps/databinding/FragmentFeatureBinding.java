/*
 * Gives typed access to the feature layout: six required child views, the ConstraintLayout root,
 * and a container field. The inflate overloads produce a detached or manually attached root and
 * hand it to bind. bind resolves the children in a fixed order and passes them to the private
 * constructor. If any child is missing, bind throws a NullPointerException naming the first
 * missing id. Because container is the root itself, getRoot() and container return the same
 * object.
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

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentFeatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  /**
   * Same object as rootView; bind fills it by casting the root instead of looking up an id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EnchantedProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final MaterialToolbar topAppBar;

  @NonNull
  public final WebView webViewFeatured;

  /**
   * Private; bind passes the root twice, once as rootView and once as container.
   */
  private FragmentFeatureBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ConstraintLayout container,
      @NonNull EnchantedProgressBar progressBar, @NonNull SwipeRefreshLayout pullToRefresh,
      @NonNull MaterialToolbar topAppBar,
      @NonNull WebView webViewFeatured) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.container = container;
    this.progressBar = progressBar;
    this.pullToRefresh = pullToRefresh;
    this.topAppBar = topAppBar;
    this.webViewFeatured = webViewFeatured;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root that bind searches, not the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_feature, parent, false);
    // Attaching by hand requires a parent; with attachToParent true and a null parent, addView
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup jumps past the return to the throw. If pull_to_refresh and topAppBar were
    // both missing, only pull_to_refresh would be reported, since it is checked first.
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

      // This cast runs after the first two lookups. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException before progress_bar is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The resource ids here are snake_case while the field names are camelCase. The progressBar
      // field is filled from the local progressBar2.
      id = R.id.progress_bar;
      EnchantedProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.pull_to_refresh;
      SwipeRefreshLayout pullToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pullToRefresh == null) {
        break missingId;
      }

      id = R.id.topAppBar;
      MaterialToolbar topAppBar = ViewBindings.findChildViewById(rootView, id);
      if (topAppBar == null) {
        break missingId;
      }

      id = R.id.webViewFeatured;
      WebView webViewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (webViewFeatured == null) {
        break missingId;
      }

      return new FragmentFeatureBinding((ConstraintLayout) rootView, appBarLayout,
          componentAppErrorStateView, container, progressBar2, pullToRefresh, topAppBar,
          webViewFeatured);
    }
    // getResourceName turns the failing id into its package:type/entry form so the exception names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Declares the data-binding type for the recommend-trend layout, exposing its RecyclerView and
 * SwipeRefreshLayout. Every static factory goes through ViewDataBinding with
 * R.layout.fragment_result_recommend_trend. The library resolves that layout id to a concrete
 * instance. Overloads without a component argument fill in DataBindingUtil's default component.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class FragmentResultRecommendTrendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  protected FragmentResultRecommendTrendBinding(Object _bindingComponent, View _root, int
      _localFieldCount, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
    // _localFieldCount is passed straight to ViewDataBinding, which sizes its tracking of
    // observable variables from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public static FragmentResultRecommendTrendBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, with the component currently set as the default in
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResultRecommendTrendBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentResultRecommendTrendBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.fragment_result_recommend_trend, null, false, component);
  }

  public static FragmentResultRecommendTrendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultRecommendTrendBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // Unlike the view-binding classes, attaching is left to inflateInternal, which receives parent
    // and attachToParent unchanged.
    return ViewDataBinding.<FragmentResultRecommendTrendBinding>inflateInternal(inflater, com.ixvotix.apps.R.layout.fragment_result_recommend_trend, parent, attachToParent, component);
  }

  public static FragmentResultRecommendTrendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResultRecommendTrendBinding bind(View view, Object component) {
    // The cast assumes view was inflated from fragment_result_recommend_trend, the layout id
    // passed so the library can pick the matching binding.
    return (FragmentResultRecommendTrendBinding)bind(component, view, com.ixvotix.apps.R.layout.fragment_result_recommend_trend);
  }
}

/*
 * Ties the fragment_home layout to typed fields: a recent-read component, a status bar component,
 * a tab strip, a divider line and a view pager under a RelativeLayout root. inflate builds the
 * view tree and hands its root to bind, which looks up the five children by ID in a fixed order.
 * The first one not found aborts binding with a NullPointerException naming its resource. On
 * success all fields are non-null and refer to views of that single inflated tree.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.recentread.ComponentRecentReadView;
import com.ixvotix.apps.view.ComponentStatusBarApplication;
import com.ixvotix.apps.view.ElementaryComponent.CustomViewPager;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ComponentRecentReadView componentRecentReadView;

  @NonNull
  public final ComponentStatusBarApplication componentStatusBarHomeFragment;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final View viewLine;

  @NonNull
  public final CustomViewPager viewPager;

  private FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ComponentRecentReadView componentRecentReadView,
      @NonNull ComponentStatusBarApplication componentStatusBarHomeFragment,
      @NonNull TabLayout tabLayout, @NonNull View viewLine, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.componentRecentReadView = componentRecentReadView;
    this.componentStatusBarHomeFragment = componentStatusBarHomeFragment;
    this.tabLayout = tabLayout;
    this.viewLine = viewLine;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. With attachToParent false, inflate returns the
    // layout's root, which bind requires, and addView does the attaching when asked. A null parent
    // is therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup stores its ID and breaks out of this labelled block to the throw after
    // it. For example, if tabLayout is absent, id becomes R.id.tabLayout, and viewLine and
    // viewPager are never searched.
    missingId: {
      ComponentRecentReadView componentRecentReadView = ViewBindings.findChildViewById(rootView, R.id.componentRecentReadView);
      if (componentRecentReadView == null) {
        id = R.id.componentRecentReadView;
        break missingId;
      }
      ComponentStatusBarApplication componentStatusBarHomeFragment = ViewBindings.findChildViewById(rootView, R.id.componentStatusBarHomeFragment);
      if (componentStatusBarHomeFragment == null) {
        id = R.id.componentStatusBarHomeFragment;
        break missingId;
      }
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tabLayout);
      if (tabLayout == null) {
        id = R.id.tabLayout;
        break missingId;
      }
      // viewLine is kept as a plain View, so only View methods are available on it without a cast.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.viewLine);
      if (viewLine == null) {
        id = R.id.viewLine;
        break missingId;
      }
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      return new FragmentHomeBinding((RelativeLayout) rootView, componentRecentReadView,
          componentStatusBarHomeFragment, tabLayout, viewLine, viewPager);
    }
    // The resource name is looked up only after a failure, so a successful bind does no string
    // work.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

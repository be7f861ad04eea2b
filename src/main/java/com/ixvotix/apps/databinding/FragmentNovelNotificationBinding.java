/*
 * Binds the fragment_novel_notification layout, rooted at a CoordinatorLayout, to its app bar, tab
 * layout, toolbar and ViewPager2. inflate builds the tree and passes the root to bind. bind
 * resolves the four children by id in order and throws an exception at the first one that is
 * absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelNotificationBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootLayout;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Bound from R.id.topAppBar, so the field name and the layout id differ.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private. bind is the only caller, and it passes only views it has already null-checked.
   */
  private FragmentNovelNotificationBinding(@NonNull CoordinatorLayout rootLayout,
      @NonNull AppBarLayout appBarLayout, @NonNull TabLayout tabLayout,
      @NonNull MaterialToolbar toolbar, @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.appBarLayout = appBarLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FragmentNovelNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent goes to inflate as false so the root view comes back for bind. Attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_novel_notification, parent, false);
    // If this is true and parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelNotificationBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // If the layout has no view with this id, id stays R.id.topAppBar and the message names
      // topAppBar, even though the field is called toolbar.
      id = R.id.topAppBar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentNovelNotificationBinding((CoordinatorLayout) rootView, appBarLayout,
          tabLayout, toolbar, viewPager);
    }
    // Reached only through a break, since the block's last statement returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

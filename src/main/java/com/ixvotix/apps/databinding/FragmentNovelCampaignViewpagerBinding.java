/*
 * Binds a layout holding an app error-state view, a TabLayout and a ViewPager2 under a
 * ConstraintLayout root, exposing each through a final field. inflate builds the tree and passes
 * its root to bind, which resolves the three children by id in order and throws on the first one
 * missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNovelCampaignViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ComponentAppErrorStateView errorStateView;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A ViewPager2; this binding does not link it to tabLayout, so any tab-to-page wiring has to be
   * done by the caller.
   */
  @NonNull
  public final ViewPager2 viewPager;

  private FragmentNovelCampaignViewpagerBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentAppErrorStateView errorStateView, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.errorStateView = errorStateView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentNovelCampaignViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelCampaignViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root is returned for bind; attaching is done by addView
    // below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_novel_campaign_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelCampaignViewpagerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // For example, a layout lacking the pager passes the error view and tab layout lookups and
    // breaks with id set to R.id.viewPager.
    missingId: {
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws.
      return new FragmentNovelCampaignViewpagerBinding((ConstraintLayout) rootView, errorStateView,
          tabLayout, viewPager);
    }
    // Maps the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

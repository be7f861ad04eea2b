/*
 * Binds the fragment_writer_novel_view_pager layout: an error state view, a ViewPager2, a
 * TabLayout and a ConstraintLayout Group, all held in final fields. bind performs the lookups for
 * both inflate paths and for callers that already have a view tree. It stops at the first id that
 * has no view and throws, so a returned binding has all four views. The root is cast to
 * ConstraintLayout only after the lookups pass.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentWriterNovelViewPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ViewPager2 contentPagerWriterNovel;

  @NonNull
  public final TabLayout contentTabLayoutWriterNovel;

  /**
   * The Group is found by id like the other views, so its absence also fails binding.
   */
  @NonNull
  public final Group groupViewPager;

  private FragmentWriterNovelViewPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ViewPager2 contentPagerWriterNovel, @NonNull TabLayout contentTabLayoutWriterNovel,
      @NonNull Group groupViewPager) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.contentPagerWriterNovel = contentPagerWriterNovel;
    this.contentTabLayoutWriterNovel = contentTabLayoutWriterNovel;
    this.groupViewPager = groupViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWriterNovelViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives the parent only for layout params; attaching is done by hand afterwards,
   * which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentWriterNovelViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_writer_novel_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWriterNovelViewPagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.contentPagerWriterNovel;
      ViewPager2 contentPagerWriterNovel = ViewBindings.findChildViewById(rootView, id);
      if (contentPagerWriterNovel == null) {
        break missingId;
      }

      id = R.id.contentTabLayoutWriterNovel;
      TabLayout contentTabLayoutWriterNovel = ViewBindings.findChildViewById(rootView, id);
      if (contentTabLayoutWriterNovel == null) {
        break missingId;
      }

      // Looked up last, so a missing Group is reported only when the error view, pager and tab
      // layout were all present.
      id = R.id.groupViewPager;
      Group groupViewPager = ViewBindings.findChildViewById(rootView, id);
      if (groupViewPager == null) {
        break missingId;
      }

      return new FragmentWriterNovelViewPagerBinding((ConstraintLayout) rootView,
          componentErrorStateView, contentPagerWriterNovel, contentTabLayoutWriterNovel,
          groupViewPager);
    }
    // Converts the failing id to its resource name, for example
    // com.ixvotix.apps:id/contentTabLayoutWriterNovel, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

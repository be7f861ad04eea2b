/*
 * Holds typed references into the fragment_main_comment_viewpager layout: an AppBarLayout with a
 * collapsing toolbar, a comment header component, a MaterialToolbar and a ViewPager2, all under a
 * ConstraintLayout root. The inflate overloads inflate the layout, optionally attach it, then call
 * bind. bind requires each of the five IDs and throws on the first missing one before building the
 * binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.comment.maincomment.ComponentMainCommentHeader;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_main_comment_viewpager.xml`. */
public final class FragmentMainCommentViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /** ViewBound field for appBarLayoutWriterNovel. */
  @NonNull
  public final AppBarLayout appBarLayout;

  /** ViewBound field for collapsingToolbarWriterNovel. */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /** ViewBound field for componentMainCommentHeader. */
  @NonNull
  public final ComponentMainCommentHeader mainCommentHeader;

  /** ViewBound field for toolbarComment. */
  @NonNull
  public final MaterialToolbar toolbar;

  /** ViewBound field for viewPagerComment. */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Positional parameters in the order bind passes them. The field names are shortened from the
   * IDs, so bind is where each field meets its ID.
   */
  private FragmentMainCommentViewpagerBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarLayout appBarLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull ComponentMainCommentHeader mainCommentHeader, @NonNull MaterialToolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.mainCommentHeader = mainCommentHeader;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMainCommentViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and the root's layout_ attributes have no parent to be
    // resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommentViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added below instead, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_comment_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainCommentViewpagerBinding bind(@NonNull View rootView) {
    String missingId;
    // Find views by IDs from the layout
    AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.appBarLayoutWriterNovel);
    // appBarLayout comes from appBarLayoutWriterNovel and collapsingToolbar from
    // collapsingToolbarWriterNovel. The missing-view message reports the ID, e.g.
    // package:id/appBarLayoutWriterNovel, not the field name.
    if (appBarLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.appBarLayoutWriterNovel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsingToolbarWriterNovel);
    if (collapsingToolbar == null) {
      missingId = rootView.getResources().getResourceName(R.id.collapsingToolbarWriterNovel);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ComponentMainCommentHeader mainCommentHeader = ViewBindings.findChildViewById(rootView, R.id.componentMainCommentHeader);
    // If the element with this ID is of another type than ComponentMainCommentHeader, the
    // assignment throws ClassCastException rather than the missing-view exception.
    if (mainCommentHeader == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentMainCommentHeader);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbarComment);
    // toolbar is bound from toolbarComment, and viewPager below from viewPagerComment.
    if (toolbar == null) {
      missingId = rootView.getResources().getResourceName(R.id.toolbarComment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPagerComment);
    if (viewPager == null) {
      missingId = rootView.getResources().getResourceName(R.id.viewPagerComment);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after every lookup has passed; the root element must be a ConstraintLayout for
    // this cast to succeed.
    return new FragmentMainCommentViewpagerBinding((ConstraintLayout) rootView, appBarLayout,
        collapsingToolbar, mainCommentHeader, toolbar, viewPager);
  }
}

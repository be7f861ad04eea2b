/*
 * Gives typed access to the views of the activity_about_me layout: the app bar, collapsing
 * toolbar, content frame, toolbar and user info view. inflate builds the layout and passes its
 * root to bind, which looks each required child up by id and either returns a full binding or
 * throws naming a missing id. Once built, the fields are final and refer to the views of that one
 * inflated tree.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.aboutMe.ComponentUserInfoView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAboutMeBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final FrameLayout contentContainer;

  public final Toolbar toolbarAboutMe;

  public final ComponentUserInfoView userInfoView;

  private ActivityAboutMeBinding(CoordinatorLayout rootView,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbarLayout,
      FrameLayout contentContainer, Toolbar toolbarAboutMe,
      ComponentUserInfoView userInfoView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.toolbarAboutMe = toolbarAboutMe;
    this.userInfoView = userInfoView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityAboutMeBinding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout parameters have nothing to be resolved against, and the
    // root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  public static ActivityAboutMeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then adding the view by hand keeps root as the
    // layout's own root, which bind needs. Passing attachToParent as true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_about_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAboutMeBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in field order, so if both toolbarAboutMe and userInfoView are absent, the
    // error names toolbarAboutMe. Lookups search below rootView, not rootView itself.
    missingId: {
      id = R.id.appbarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.toolbarAboutMe;
      Toolbar toolbarAboutMe = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAboutMe == null) {
        break missingId;
      }

      id = R.id.userInfoView;
      ComponentUserInfoView userInfoView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoView == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails here with
      // ClassCastException rather than with the missing-view error.
      return new ActivityAboutMeBinding((CoordinatorLayout) rootView, appBarLayout,
          collapsingToolbarLayout, contentContainer, toolbarAboutMe, userInfoView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

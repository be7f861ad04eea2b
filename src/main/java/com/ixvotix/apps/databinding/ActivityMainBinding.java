/*
 * Inflates the main screen and binds its bottom navigation, recent-read component, navigation host
 * container, the FrameLayout snackBarPosition and the view viewLine, all under a ConstraintLayout
 * root. Both inflate overloads feed bind, which performs five child lookups in a fixed order and
 * aliases the root once. The first absent ID stops binding and is reported in a
 * NullPointerException. The holder's fields are final, so its references are fixed for its
 * lifetime.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.recentread.ComponentRecentReadView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final ComponentRecentReadView componentRecentReadView;

  /**
   * This field holds the root itself, not a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final FrameLayout snackBarPosition;

  @NonNull
  public final View viewLine;

  private ActivityMainBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull ComponentRecentReadView componentRecentReadView,
      @NonNull ConstraintLayout constraintLayout, @NonNull FragmentContainerView navHostFragment,
      @NonNull FrameLayout snackBarPosition, @NonNull View viewLine) {
    this.rootLayout = rootLayout;
    this.bottomNavigationView = bottomNavigationView;
    this.componentRecentReadView = componentRecentReadView;
    this.constraintLayout = constraintLayout;
    this.navHostFragment = navHostFragment;
    this.snackBarPosition = snackBarPosition;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes inflate return the layout root, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // When attachToParent is true, parent cannot be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is bottomNavigationView, componentRecentReadView, navHostFragment,
    // snackBarPosition, viewLine. If two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.componentRecentReadView;
      ComponentRecentReadView componentRecentReadView = ViewBindings.findChildViewById(rootView, id);
      if (componentRecentReadView == null) {
        break missingId;
      }

      // No search is done here; the root is reused and id is left unchanged, so this step never
      // triggers the missing-ID error. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.navHostFragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.snackBarPosition;
      FrameLayout snackBarPosition = ViewBindings.findChildViewById(rootView, id);
      if (snackBarPosition == null) {
        break missingId;
      }

      id = R.id.viewLine;
      // viewLine is typed as plain View, so any view class carrying this ID passes the check.
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          componentRecentReadView, constraintLayout, navHostFragment, snackBarPosition, viewLine);
    }
    // For example, with only snackBarPosition absent, the first three lookups succeed, id holds
    // R.id.snackBarPosition, and the message ends with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

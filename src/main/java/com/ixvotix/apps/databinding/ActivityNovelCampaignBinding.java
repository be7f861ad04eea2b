/*
 * Inflates the novel campaign screen and binds five required children: a search image button, an
 * error-state component, a content container, a progress bar and a toolbar, all under a
 * ConstraintLayout root. Both inflate overloads feed bind, which checks the children in that fixed
 * order. The first absent ID stops binding and is reported in a NullPointerException. The holder's
 * fields are final and set only in the private constructor, so bind is the sole way to build one.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNovelCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnSearch;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityNovelCampaignBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView btnSearch,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull FrameLayout contentContainer, @NonNull ProgressBar progressBar,
      @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.btnSearch = btnSearch;
    this.componentErrorStateView = componentErrorStateView;
    this.contentContainer = contentContainer;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityNovelCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNovelCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching it here would make inflate return the
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.activity_novel_campaign, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNovelCampaignBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // missing. Later views are not searched once one fails.
    missingId: {
      id = R.id.btnSearch;
      AppCompatImageView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      // The view found under this ID must be a ComponentAppErrorStateView; one of another class
      // throws ClassCastException at this assignment instead of reaching the null check.
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all five
      // lookups have passed.
      return new ActivityNovelCampaignBinding((ConstraintLayout) rootView, btnSearch,
          componentErrorStateView, contentContainer, progressBar, toolbar);
    }
    // For example, if both progressBar and toolbar are absent, the loop stops at progressBar, id
    // holds R.id.progressBar, and the message ends with a name like
    // com.ixvotix.apps:id/progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

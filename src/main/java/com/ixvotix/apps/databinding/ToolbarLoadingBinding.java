/*
 * Binds a toolbar layout that pairs a Toolbar with a SmoothProgressBar. Unlike the other bindings,
 * it keeps its root as a plain View and is created only through bind. Given an already inflated
 * root, bind finds the progress bar and then the toolbar by ID, and throws NullPointerException
 * naming whichever one is absent first.
 */
package com.ixvotix.apps.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ToolbarLoadingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SmoothProgressBar loadingBar;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after both lookups succeeded.
   */
  private ToolbarLoadingBinding(@NonNull View rootView, @NonNull SmoothProgressBar loadingBar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved first, so when both views are absent the message names R.id.toobar_loading.
      id = R.id.toobar_loading;
      SmoothProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.toobar_loading);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarLoadingBinding(rootView, loadingBar, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

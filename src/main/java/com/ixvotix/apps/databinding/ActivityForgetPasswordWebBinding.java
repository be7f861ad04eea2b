/*
 * Inflates the password-reset web screen and keeps typed references to its progress bar, toolbar
 * and web view. Both inflate overloads build the view tree and pass it to bind, and bind can also
 * be called on a tree inflated elsewhere. bind resolves the three children in a fixed order and
 * either returns one holder or throws, naming the first ID it could not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityForgetPasswordWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RoundCornerProgressBar roundCornerProgressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private ActivityForgetPasswordWebBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RoundCornerProgressBar roundCornerProgressBar, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootLayout = rootLayout;
    this.roundCornerProgressBar = roundCornerProgressBar;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityForgetPasswordWebBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attachment stays
    // false here so that inflate returns the layout's own root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_forget_password_web, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordWebBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the view that
    // was missing.
    missingId: {
      id = R.id.roundCornerProgressBar;
      RoundCornerProgressBar roundCornerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (roundCornerProgressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ActivityForgetPasswordWebBinding((RelativeLayout) rootView, roundCornerProgressBar,
          toolbar, webView);
    }
    // For example, if webView is absent after the first two lookups succeed, id holds R.id.webView
    // and the message ends with a name like com.ixvotix.apps:id/webView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

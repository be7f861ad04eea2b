/*
 * Ties the fragment_help_info layout to typed fields: a progress bar, a toolbar and a web view
 * under a LinearLayout root. inflate builds the view tree and passes its root to bind. bind looks
 * the three children up by ID in that order and throws on the first that is absent, naming its
 * resource. A returned binding therefore has all three fields non-null, and they stay fixed for
 * its lifetime.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;

public final class FragmentHelpInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EnchantedProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EnchantedWebView webContent;

  private FragmentHelpInfoBinding(@NonNull LinearLayout rootView,
      @NonNull EnchantedProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull EnchantedWebView webContent) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that inflate returns it rather than parent. It is added
    // to parent only when attachToParent is true, and parent is then required.
    View root = inflater.inflate(R.layout.fragment_help_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the progress bar is missing, the toolbar and web view are never searched and the
      // message names progress_bar alone.
      EnchantedProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      EnchantedWebView webContent = ViewBindings.findChildViewById(rootView, R.id.web_content);
      if (webContent == null) {
        id = R.id.web_content;
        break missingId;
      }
      // Reached only when all three lookups succeeded. The cast assumes the layout's root is a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentHelpInfoBinding((LinearLayout) rootView, progressBar, toolbar,
          webContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

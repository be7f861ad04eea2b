/*
 * Holds typed references into the fragment_info layout. The inflate overloads build the view tree
 * and pass its root to bind, which finds the single WebView by ID and pairs it with the
 * ConstraintLayout root, so callers reach both without their own lookups.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_info.xml`. */
public final class FragmentInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /** ViewBound field for webViewInfo. */
  @NonNull
  public final WebView webViewInfo;

  private FragmentInfoBinding(@NonNull ConstraintLayout root, @NonNull WebView webViewInfo) {
    this.root = root;
    this.webViewInfo = webViewInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, and uses parent only to resolve layout params. Attaching happens
    // separately below, and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    String missingId;
    // Find views by IDs from the layout
    WebView webViewInfo = ViewBindings.findChildViewById(rootView, R.id.webViewInfo);
    if (webViewInfo == null) {
      missingId = rootView.getResources().getResourceName(R.id.webViewInfo);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the layout's root element to be a ConstraintLayout, otherwise it throws
    // ClassCastException.
    return new FragmentInfoBinding((ConstraintLayout) rootView, webViewInfo);
  }
}

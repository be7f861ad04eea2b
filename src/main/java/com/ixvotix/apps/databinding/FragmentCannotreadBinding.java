/*
 * Ties the fragment_cannotread layout to typed fields. inflate turns the layout resource into a
 * view tree and hands its root to bind. bind looks up the one WebView by its ID and wraps it with
 * the LinearLayout root in an immutable binding. When the WebView is not found, bind throws a
 * NullPointerException naming the missing resource instead of returning a partial binding, so
 * callers can read mainContainner without null checks.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class FragmentCannotreadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WebView mainContainner;

  private FragmentCannotreadBinding(@NonNull LinearLayout rootView,
      @NonNull WebView mainContainner) {
    this.rootView = rootView;
    this.mainContainner = mainContainner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCannotreadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCannotreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root, which bind
    // needs, while the parent still supplies layout parameters. The root is added by hand only
    // when asked, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_cannotread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCannotreadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      WebView mainContainner = ViewBindings.findChildViewById(rootView, R.id.mainContainner);
      if (mainContainner == null) {
        id = R.id.mainContainner;
        break missingId;
      }
      return new FragmentCannotreadBinding((LinearLayout) rootView, mainContainner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

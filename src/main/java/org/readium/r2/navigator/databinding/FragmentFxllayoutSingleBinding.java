/*
 * Binds the fragment_fxllayout_single layout: an R2FXLLayout root, exposed both as getRoot and as
 * container, with one R2BasicWebView child, webViewSingle. inflate builds the layout and calls
 * bind. bind returns a binding only when webViewSingle is found, and otherwise throws a
 * NullPointerException naming that ID.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.readium.r2.navigator.R2BasicWebView;
import org.readium.r2.navigator.epub.fxl.R2FXLLayout;

public final class FragmentFxllayoutSingleBinding implements ViewBinding {
  @NonNull
  private final R2FXLLayout rootView;

  @NonNull
  public final R2FXLLayout container;

  @NonNull
  public final R2BasicWebView webViewSingle;

  private FragmentFxllayoutSingleBinding(@NonNull R2FXLLayout rootView,
      @NonNull R2FXLLayout container, @NonNull R2BasicWebView webViewSingle) {
    this.rootView = rootView;
    this.container = container;
    this.webViewSingle = webViewSingle;
  }

  @Override
  @NonNull
  public R2FXLLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxllayoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFxllayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own R2FXLLayout root.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fxllayout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxllayoutSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A cast of the root rather than a lookup, so it can only fail with ClassCastException,
      // never through the missing-ID path.
      R2FXLLayout container = (R2FXLLayout) rootView;

      // The only lookup, so a break here always reports webViewSingle.
      id = R.id.webViewSingle;
      R2BasicWebView webViewSingle = ViewBindings.findChildViewById(rootView, id);
      if (webViewSingle == null) {
        break missingId;
      }

      // The same R2FXLLayout fills both rootView and container.
      return new FragmentFxllayoutSingleBinding((R2FXLLayout) rootView, container, webViewSingle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

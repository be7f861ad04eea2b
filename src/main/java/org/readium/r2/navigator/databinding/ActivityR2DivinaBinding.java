/*
 * Gives typed access to the activity_r2_divina layout: a ConstraintLayout root and one
 * R2BasicWebView with ID divinaWebView. inflate builds the layout and calls bind. bind returns a
 * binding only when that web view is found below the root, and otherwise throws a
 * NullPointerException naming the ID.
 */
package org.readium.r2.navigator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.readium.r2.navigator.R2BasicWebView;

public final class ActivityR2DivinaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final R2BasicWebView divinaWebView;

  private ActivityR2DivinaBinding(@NonNull ConstraintLayout rootView,
      @NonNull R2BasicWebView divinaWebView) {
    this.rootView = rootView;
    this.divinaWebView = divinaWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityR2DivinaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityR2DivinaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_r2_divina, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityR2DivinaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup, so on a break id always names divinaWebView.
      id = R.id.divinaWebView;
      R2BasicWebView divinaWebView = ViewBindings.findChildViewById(rootView, id);
      if (divinaWebView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityR2DivinaBinding((ConstraintLayout) rootView, divinaWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

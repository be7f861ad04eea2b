/*
 * Binds the fragment_fxllayout_double layout, whose top view is an R2FXLLayout holding two
 * R2BasicWebView children, firstWebView and secondWebView. inflate builds the layout and calls
 * bind. bind looks up the two web views in that order and exposes the root twice, as getRoot and
 * as llDouble. If either web view is absent, bind throws a NullPointerException naming the first
 * missing ID.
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

public final class FragmentFxllayoutDoubleBinding implements ViewBinding {
  @NonNull
  private final R2FXLLayout rootView;

  @NonNull
  public final R2BasicWebView firstWebView;

  @NonNull
  public final R2FXLLayout llDouble;

  @NonNull
  public final R2BasicWebView secondWebView;

  private FragmentFxllayoutDoubleBinding(@NonNull R2FXLLayout rootView,
      @NonNull R2BasicWebView firstWebView, @NonNull R2FXLLayout llDouble,
      @NonNull R2BasicWebView secondWebView) {
    this.rootView = rootView;
    this.firstWebView = firstWebView;
    this.llDouble = llDouble;
    this.secondWebView = secondWebView;
  }

  @Override
  @NonNull
  public R2FXLLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFxllayoutDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFxllayoutDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the R2FXLLayout itself rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fxllayout_double, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFxllayoutDoubleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If firstWebView is absent, the break happens here and the message names firstWebView;
      // secondWebView is not looked up.
      id = R.id.firstWebView;
      R2BasicWebView firstWebView = ViewBindings.findChildViewById(rootView, id);
      if (firstWebView == null) {
        break missingId;
      }

      // llDouble is the root cast, not a lookup. A root that is not an R2FXLLayout throws
      // ClassCastException here.
      R2FXLLayout llDouble = (R2FXLLayout) rootView;

      id = R.id.secondWebView;
      R2BasicWebView secondWebView = ViewBindings.findChildViewById(rootView, id);
      if (secondWebView == null) {
        break missingId;
      }

      // rootView and llDouble are the same object.
      return new FragmentFxllayoutDoubleBinding((R2FXLLayout) rootView, firstWebView, llDouble,
          secondWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

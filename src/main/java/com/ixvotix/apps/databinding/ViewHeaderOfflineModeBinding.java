/*
 * Binds the view_header_offline_mode tree, locating its two TextView children and exposing them,
 * with the root, as typed final fields. The inflate overloads build the tree from the layout and
 * hand it to bind. bind checks each child in order and stops at the first one missing. The
 * RelativeLayout root is reachable both through getRoot and through viewHeaderOffline, which refer
 * to the same object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ViewHeaderOfflineModeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvStatusItemOffline;

  @NonNull
  public final TextView tvStatusModeApplication;

  /**
   * Not found by id: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout viewHeaderOffline;

  private ViewHeaderOfflineModeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvStatusItemOffline, @NonNull TextView tvStatusModeApplication,
      @NonNull RelativeLayout viewHeaderOffline) {
    this.rootView = rootView;
    this.tvStatusItemOffline = tvStatusItemOffline;
    this.tvStatusModeApplication = tvStatusModeApplication;
    this.viewHeaderOffline = viewHeaderOffline;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderOfflineModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderOfflineModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_offline_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderOfflineModeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by name.
    int id;
    // A failed lookup breaks to the error path with id left at the failing id; the constructor
    // runs only when both children are found.
    missingId: {
      id = R.id.tvStatusItemOffline;
      TextView tvStatusItemOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusItemOffline == null) {
        break missingId;
      }

      id = R.id.tvStatusModeApplication;
      TextView tvStatusModeApplication = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusModeApplication == null) {
        break missingId;
      }

      // Root aliasing comes after both lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only once both text views have been found.
      RelativeLayout viewHeaderOffline = (RelativeLayout) rootView;

      return new ViewHeaderOfflineModeBinding((RelativeLayout) rootView, tvStatusItemOffline,
          tvStatusModeApplication, viewHeaderOffline);
    }
    // Example: if tvStatusModeApplication is missing, id holds R.id.tvStatusModeApplication and
    // the message names it in package:id/tvStatusModeApplication form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

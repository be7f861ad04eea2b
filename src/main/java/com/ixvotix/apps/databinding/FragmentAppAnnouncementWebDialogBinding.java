/*
 * Binds the fragment_app_announcement_web_dialog layout. Its LinearLayout root holds a close
 * ImageView, a ProgressBar and a WebView. bind looks up the three children in order, stops at the
 * first missing one with a NullPointerException naming its id, and otherwise builds the holder.
 * The inflate methods inflate the layout, optionally attach the root to a parent, then call bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentAppAnnouncementWebDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgViewCloseAnnouncement;

  @NonNull
  public final ProgressBar progressBarLoadingWebAnnouncement;

  /**
   * The WebView is only located here. Loading content and driving the progress bar are left to the
   * caller.
   */
  @NonNull
  public final WebView webViewAnnouncement;

  private FragmentAppAnnouncementWebDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgViewCloseAnnouncement,
      @NonNull ProgressBar progressBarLoadingWebAnnouncement,
      @NonNull WebView webViewAnnouncement) {
    this.rootView = rootView;
    this.imgViewCloseAnnouncement = imgViewCloseAnnouncement;
    this.progressBarLoadingWebAnnouncement = progressBarLoadingWebAnnouncement;
    this.webViewAnnouncement = webViewAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppAnnouncementWebDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppAnnouncementWebDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_app_announcement_web_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppAnnouncementWebDialogBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a null lookup breaks to the throw after the block. id is assigned before each
    // lookup, so it names the missing view.
    missingId: {
      id = R.id.imgViewCloseAnnouncement;
      ImageView imgViewCloseAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (imgViewCloseAnnouncement == null) {
        break missingId;
      }

      id = R.id.progressBarLoadingWebAnnouncement;
      ProgressBar progressBarLoadingWebAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingWebAnnouncement == null) {
        break missingId;
      }

      // Looked up last, so when it and an earlier child are both absent, the earlier id is the one
      // reported.
      id = R.id.webViewAnnouncement;
      WebView webViewAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (webViewAnnouncement == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException here.
      return new FragmentAppAnnouncementWebDialogBinding((LinearLayout) rootView,
          imgViewCloseAnnouncement, progressBarLoadingWebAnnouncement, webViewAnnouncement);
    }
    // getResourceName gives the package:type/entry form of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

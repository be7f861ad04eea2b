/*
 * Wraps the drawer_header_logined layout: seven typed child views under a LinearLayout root, found
 * once in bind and held in final fields. inflate builds the tree and hands the root to bind. bind
 * checks the IDs in order and throws NullPointerException with the resource name of the first
 * missing ID, so a returned binding never has a null field.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderLoginedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final TextView guestText;

  @NonNull
  public final TextView guestUsername;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final ImageView socialIcon;

  @NonNull
  public final CircleImageView userThumb;

  @NonNull
  public final RelativeLayout userThumbContainer;

  @NonNull
  public final ZoomButton zoomButton;

  private DrawerHeaderLoginedBinding(@NonNull LinearLayout rootLayout,
      @NonNull TextView guestText, @NonNull TextView guestUsername,
      @NonNull RelativeLayout headerLayout, @NonNull ImageView socialIcon,
      @NonNull CircleImageView userThumb, @NonNull RelativeLayout userThumbContainer,
      @NonNull ZoomButton zoomButton) {
    this.rootLayout = rootLayout;
    this.guestText = guestText;
    this.guestUsername = guestUsername;
    this.headerLayout = headerLayout;
    this.socialIcon = socialIcon;
    this.userThumb = userThumb;
    this.userThumbContainer = userThumbContainer;
    this.zoomButton = zoomButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DrawerHeaderLoginedBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderLoginedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the inflated root is what comes back; attaching, when asked,
    // happens in the next step and needs a non-null parent.
    View root = inflater.inflate(R.layout.drawer_header_logined, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderLoginedBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view being looked up, so a break leaves it at the missing one and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.guest_text;
      TextView guestText = ViewBindings.findChildViewById(rootView, id);
      if (guestText == null) {
        break missingId;
      }

      id = R.id.guest_username;
      TextView guestUsername = ViewBindings.findChildViewById(rootView, id);
      if (guestUsername == null) {
        break missingId;
      }

      // This ID, like guest_text and user_thumb, is also looked up by DrawerHeaderBinding, here
      // stored under the field name headerLayout.
      id = R.id.relaDrawerHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      id = R.id.user_thumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      // user_thumb_container is looked up separately from user_thumb, so both IDs must be present
      // in the layout.
      id = R.id.user_thumb_container;
      RelativeLayout userThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (userThumbContainer == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ZoomButton zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout or the cast throws ClassCastException.
      return new DrawerHeaderLoginedBinding((LinearLayout) rootView, guestText, guestUsername,
          headerLayout, socialIcon, userThumb, userThumbContainer, zoomButton);
    }
    // Only reached through a break; the message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

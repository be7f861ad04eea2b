/*
 * Binds the custom_social_profile layout, rooted at a RelativeLayout, to two TextViews, an
 * ImageView, a CircleImageView, a nested RelativeLayout and a ZoomButton. The inflate overloads
 * inflate the layout without attaching it, optionally add the view to the parent, and call bind.
 * bind resolves the six ids in a fixed order and throws an exception naming the first absent one,
 * so a binding object exists only when every view was found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ZoomButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class CustomSocialProfileBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView guestText;

  public final TextView guestUsername;

  public final ImageView socialIcon;

  public final CircleImageView userProfile;

  /**
   * A RelativeLayout found under the root; it is a separate view from the RelativeLayout that
   * getRoot returns.
   */
  public final RelativeLayout userThumbContainer;

  public final ZoomButton zoomButton;

  /**
   * Parameters follow the order of bind's lookups. guestText and guestUsername share the TextView
   * type, so swapping them at the call would compile and swap the two texts.
   */
  private CustomSocialProfileBinding(RelativeLayout rootView,
      TextView guestText, TextView guestUsername, ImageView socialIcon,
      CircleImageView userProfile, RelativeLayout userThumbContainer,
      ZoomButton zoomButton) {
    this.rootView = rootView;
    this.guestText = guestText;
    this.guestUsername = guestUsername;
    this.socialIcon = socialIcon;
    this.userProfile = userProfile;
    this.userThumbContainer = userThumbContainer;
    this.zoomButton = zoomButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomSocialProfileBinding inflate(LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): there is no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  public static CustomSocialProfileBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the layout root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.custom_social_profile, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomSocialProfileBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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

      id = R.id.social_icon;
      ImageView socialIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialIcon == null) {
        break missingId;
      }

      id = R.id.user_profile;
      CircleImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.user_thumb_container;
      // findChildViewById searches below rootView, so the root RelativeLayout itself cannot
      // satisfy this lookup even though its class matches.
      RelativeLayout userThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (userThumbContainer == null) {
        break missingId;
      }

      id = R.id.zoomButton;
      ZoomButton zoomButton = ViewBindings.findChildViewById(rootView, id);
      if (zoomButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; otherwise it throws a
      // ClassCastException after all six lookups have passed.
      return new CustomSocialProfileBinding((RelativeLayout) rootView, guestText, guestUsername,
          socialIcon, userProfile, userThumbContainer, zoomButton);
    }
    // Runs only after a break. For example, if guest_text and guest_username are found but
    // social_icon is not, the message names social_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

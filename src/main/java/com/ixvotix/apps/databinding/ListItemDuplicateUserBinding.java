/*
 * Holds typed references to seven views inside one inflated duplicate-user row, among them a
 * CircleImageView for the profile picture. inflate creates the layout and passes its root to bind.
 * bind resolves each id in turn and either builds the binding or throws, naming the first id it
 * could not find. The fields are final, so a binding always refers to the hierarchy it was built
 * from.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ListItemDuplicateUserBinding implements ViewBinding {
  /**
   * Private and typed as RelativeLayout; getRoot returns this same object on every call.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout backgroundSelector;

  @NonNull
  public final TextView guestText;

  @NonNull
  public final TextView guestUsername;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout layoutBackground;

  @NonNull
  public final CircleImageView userProfile;

  @NonNull
  public final RelativeLayout userThumbContainer;

  /**
   * Private, so instances come only from bind, after all seven lookups have succeeded.
   */
  private ListItemDuplicateUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout backgroundSelector, @NonNull TextView guestText,
      @NonNull TextView guestUsername, @NonNull ImageView imageViewCheck,
      @NonNull RelativeLayout layoutBackground, @NonNull CircleImageView userProfile,
      @NonNull RelativeLayout userThumbContainer) {
    this.rootView = rootView;
    this.backgroundSelector = backgroundSelector;
    this.guestText = guestText;
    this.guestUsername = guestUsername;
    this.imageViewCheck = imageViewCheck;
    this.layoutBackground = layoutBackground;
    this.userProfile = userProfile;
    this.userThumbContainer = userThumbContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemDuplicateUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemDuplicateUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent only supplies LayoutParams. addView attaches the row
    // before bind runs, so a bind failure leaves the row in the parent. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.list_item_duplicate_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemDuplicateUserBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id set.
    int id;
    missingId: {
      // With several ids missing, the exception names the earliest in this sequence; for example,
      // background_selector is reported before guest_text. Each lookup searches below rootView,
      // not rootView itself.
      id = R.id.background_selector;
      FrameLayout backgroundSelector = ViewBindings.findChildViewById(rootView, id);
      if (backgroundSelector == null) {
        break missingId;
      }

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

      id = R.id.image_view_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.layout_background;
      RelativeLayout layoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackground == null) {
        break missingId;
      }

      id = R.id.user_profile;
      // The result is cast to CircleImageView at this assignment, so a view with id user_profile
      // of another class throws ClassCastException rather than reaching the missing-id path.
      CircleImageView userProfile = ViewBindings.findChildViewById(rootView, id);
      if (userProfile == null) {
        break missingId;
      }

      id = R.id.user_thumb_container;
      RelativeLayout userThumbContainer = ViewBindings.findChildViewById(rootView, id);
      if (userThumbContainer == null) {
        break missingId;
      }

      // The root cast runs only after every child is found; a root that is not a RelativeLayout
      // throws ClassCastException.
      return new ListItemDuplicateUserBinding((RelativeLayout) rootView, backgroundSelector,
          guestText, guestUsername, imageViewCheck, layoutBackground, userProfile,
          userThumbContainer);
    }
    // e.g. "com.ixvotix.apps:id/user_profile" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces as NullPointerException, not Resources.NotFoundException, unless getResourceName
    // itself fails first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

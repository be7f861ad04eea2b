/*
 * Wraps the drawer_header layout, giving typed fields for a button, a text view, a RelativeLayout
 * and a CircleImageView under a LinearLayout root. bind resolves the four children by ID and
 * throws NullPointerException naming the first ID not found, so every field of a built binding is
 * non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class DrawerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final TextView guestText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final CircleImageView userThumb;

  private DrawerHeaderBinding(@NonNull LinearLayout rootLayout, @NonNull Button loginButton,
      @NonNull TextView guestText, @NonNull RelativeLayout headerLayout,
      @NonNull CircleImageView userThumb) {
    this.rootLayout = rootLayout;
    this.loginButton = loginButton;
    this.guestText = guestText;
    this.headerLayout = headerLayout;
    this.userThumb = userThumb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; addView below does the attaching.
    View root = inflater.inflate(R.layout.drawer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrawerHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id at that view's ID for the error message below.
    missingId: {
      // Field names differ from the layout IDs, for example loginButton is found under
      // drawer_go_login_btn, so a renamed ID has to be changed in this lookup, not by field name.
      id = R.id.drawer_go_login_btn;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.guest_text;
      TextView guestText = ViewBindings.findChildViewById(rootView, id);
      if (guestText == null) {
        break missingId;
      }

      id = R.id.relaDrawerHeader;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.user_thumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DrawerHeaderBinding((LinearLayout) rootView, loginButton, guestText, headerLayout,
          userThumb);
    }
    // Reached only when a lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the custom_button_bordered_flat layout, rooted at a RelativeLayout, to two ImageViews and
 * a TextView found by the custom_button_* ids. The inflate overloads end in bind. bind resolves
 * the back icon, front icon and text in that order, and throws an exception naming the first
 * absent id before any binding is built.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class CustomButtonBorderedFlatBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView backIcon;

  public final TextView buttonText;

  public final ImageView frontIcon;

  /**
   * Parameters come in the order bind finds the views (back icon, front icon, text), which differs
   * from the field order. Both ImageView parameters share a type, so swapping them at the call
   * site would compile yet swap the icons.
   */
  private CustomButtonBorderedFlatBinding(RelativeLayout rootView,
      ImageView backIcon, ImageView frontIcon, TextView buttonText) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.buttonText = buttonText;
    this.frontIcon = frontIcon;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CustomButtonBorderedFlatBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CustomButtonBorderedFlatBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. When it is null and attachToParent is false, the
    // view is simply returned unattached.
    View root = inflater.inflate(R.layout.custom_button_bordered_flat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CustomButtonBorderedFlatBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.custom_button_back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.custom_button_front_icon;
      ImageView frontIcon = ViewBindings.findChildViewById(rootView, id);
      if (frontIcon == null) {
        break missingId;
      }

      id = R.id.custom_button_text;
      TextView buttonText = ViewBindings.findChildViewById(rootView, id);
      if (buttonText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root class throws a
      // ClassCastException here, after all three lookups have passed.
      return new CustomButtonBorderedFlatBinding((RelativeLayout) rootView, backIcon, frontIcon,
          buttonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

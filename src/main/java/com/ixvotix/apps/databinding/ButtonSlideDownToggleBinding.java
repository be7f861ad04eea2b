/*
 * Gives typed access to the button_slide_down_toggle layout, a RelativeLayout root holding one
 * icon and one text view. Either inflate overload builds the view tree and passes it to bind,
 * which finds both children by id and throws if either is absent. bind can also be called on a
 * tree inflated elsewhere, and because the constructor is private, bind is the only way an
 * instance is made.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ButtonSlideDownToggleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView toggleButtonIcon;

  @NonNull
  public final TextView toggleButtonText;

  private ButtonSlideDownToggleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView toggleButtonIcon, @NonNull TextView toggleButtonText) {
    this.rootView = rootView;
    this.toggleButtonIcon = toggleButtonIcon;
    this.toggleButtonText = toggleButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonSlideDownToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonSlideDownToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout parameters for the
    // root; attaching is a separate addView, which means attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.button_slide_down_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonSlideDownToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup and read only after the block, so breaking out leaves it naming
    // the view that was missing; with the icon present and the text absent, id ends as
    // R.id.toggle_button_text and the message carries that resource's full name.
    missingId: {
      id = R.id.toggle_button_icon;
      ImageView toggleButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonIcon == null) {
        break missingId;
      }

      id = R.id.toggle_button_text;
      TextView toggleButtonText = ViewBindings.findChildViewById(rootView, id);
      if (toggleButtonText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed tree's root is not a RelativeLayout, and
      // it runs only after both children were found.
      return new ButtonSlideDownToggleBinding((RelativeLayout) rootView, toggleButtonIcon,
          toggleButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

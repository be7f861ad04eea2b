/*
 * Gives typed access to the eight named views inside a dialog_bookmark_empty layout, whose root is
 * a RelativeLayout. inflate builds the view tree and passes its root to bind. bind resolves each
 * id in turn and either constructs the binding with all eight views or throws with the resource
 * name of the first one it cannot find. Field names differ from the layout ids here; for example,
 * headerText is the view with id custom_dialog_header and demoButton is go_demo_button.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementaryComponent.CustomIconedButton;

public final class DialogBookmarkEmptyBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, the type that bind's cast requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonList;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final LinearLayout headingComponent;

  @NonNull
  public final RelativeLayout headingContainer;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final CustomIconedButton demoButton;

  /**
   * Only bind calls this, and only after every argument has passed its null check.
   */
  private DialogBookmarkEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout buttonList,
      @NonNull TextView headerText, @NonNull LinearLayout headingComponent,
      @NonNull RelativeLayout headingContainer, @NonNull ImageView iconImage,
      @NonNull TextView bodyText, @NonNull CustomIconedButton demoButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonList = buttonList;
    this.headerText = headerText;
    this.headingComponent = headingComponent;
    this.headingContainer = headingContainer;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.demoButton = demoButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookmarkEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent serves only to supply layout params. Attaching happens in the branch below,
    // so the view passed to bind is always this layout's own root and never the parent.
    View root = inflater.inflate(R.layout.dialog_bookmark_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookmarkEmptyBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that comes back null breaks out of this block with id still holding the id just
    // tried. The code after the block turns that id into the error message.
    missingId: {
      id = R.id.custom_dialog_button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.custom_dialog_button_list;
      LinearLayout buttonList = ViewBindings.findChildViewById(rootView, id);
      if (buttonList == null) {
        break missingId;
      }

      id = R.id.custom_dialog_header;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.custom_dialog_heading_component;
      LinearLayout headingComponent = ViewBindings.findChildViewById(rootView, id);
      if (headingComponent == null) {
        break missingId;
      }

      id = R.id.custom_dialog_heading_container;
      RelativeLayout headingContainer = ViewBindings.findChildViewById(rootView, id);
      if (headingContainer == null) {
        break missingId;
      }

      id = R.id.custom_dialog_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.custom_dialog_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.go_demo_button;
      // The lookup result is cast to the app's CustomIconedButton on assignment. A view of another
      // class with id go_demo_button makes bind throw ClassCastException here instead of the
      // missing-view exception.
      CustomIconedButton demoButton = ViewBindings.findChildViewById(rootView, id);
      if (demoButton == null) {
        break missingId;
      }

      // The RelativeLayout cast requires rootView to be this layout's root; a view of another
      // class throws ClassCastException.
      return new DialogBookmarkEmptyBinding((RelativeLayout) rootView, buttonContainer, buttonList,
          headerText, headingComponent, headingContainer, iconImage, bodyText, demoButton);
    }
    // getResourceName gives the package-qualified name for the id that failed, such as
    // com.ixvotix.apps:id/custom_dialog_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

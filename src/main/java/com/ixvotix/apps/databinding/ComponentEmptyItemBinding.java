/*
 * Binds the component_empty_item layout, a RelativeLayout that contains a Button, two ImageViews,
 * four TextViews and two nested RelativeLayouts. inflate inflates the layout and passes its root
 * to bind. bind finds each child by id, throws if one is missing, and otherwise returns a binding
 * in which the root and rootView fields point to the same view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

/**
 * Instances come only from bind, because the constructor is private and all fields are final.
 */
public final class ComponentEmptyItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStartWriter;

  @NonNull
  public final ImageView componentAuthImage;

  @NonNull
  public final TextView componentAuthMainText;

  @NonNull
  public final TextView componentAuthSubText;

  @NonNull
  public final ImageView ivWriterEmpty;

  @NonNull
  public final RelativeLayout layoutEmptyWriter;

  @NonNull
  public final RelativeLayout layoutMeEmpty;

  /**
   * This is the same object as rootView. bind takes it by casting the view passed in rather than
   * by an id lookup, and exposes it publicly under this name.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvSubTitleMeEmpty;

  @NonNull
  public final TextView tvTitleMeEmpty;

  /**
   * The root is passed twice, once as rootView and once as root. In bind, both arguments are the
   * same cast object.
   */
  private ComponentEmptyItemBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonStartWriter, @NonNull ImageView componentAuthImage,
      @NonNull TextView componentAuthMainText, @NonNull TextView componentAuthSubText,
      @NonNull ImageView ivWriterEmpty, @NonNull RelativeLayout layoutEmptyWriter,
      @NonNull RelativeLayout layoutMeEmpty, @NonNull RelativeLayout root,
      @NonNull TextView tvSubTitleMeEmpty, @NonNull TextView tvTitleMeEmpty) {
    this.rootView = rootView;
    this.buttonStartWriter = buttonStartWriter;
    this.componentAuthImage = componentAuthImage;
    this.componentAuthMainText = componentAuthMainText;
    this.componentAuthSubText = componentAuthSubText;
    this.ivWriterEmpty = ivWriterEmpty;
    this.layoutEmptyWriter = layoutEmptyWriter;
    this.layoutMeEmpty = layoutMeEmpty;
    this.root = root;
    this.tvSubTitleMeEmpty = tvSubTitleMeEmpty;
    this.tvTitleMeEmpty = tvTitleMeEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and stays detached, so root layout_ attributes have no
    // container to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only provides layout params, and the
    // view is added to parent below only on request.
    View root = inflater.inflate(R.layout.component_empty_item, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in the listed order, plus a cast for the root. The first absent view ends the
   * method with an exception that names it.
   */
  @NonNull
  public static ComponentEmptyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonStartWriter;
      Button buttonStartWriter = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartWriter == null) {
        break missingId;
      }

      // This id's resource name is component_auth_image, so an exception thrown at this step names
      // component_auth_image, not componentAuthImage.
      id = R.id.component_auth_image;
      ImageView componentAuthImage = ViewBindings.findChildViewById(rootView, id);
      if (componentAuthImage == null) {
        break missingId;
      }

      id = R.id.component_auth_main_text;
      TextView componentAuthMainText = ViewBindings.findChildViewById(rootView, id);
      if (componentAuthMainText == null) {
        break missingId;
      }

      id = R.id.component_auth_sub_text;
      TextView componentAuthSubText = ViewBindings.findChildViewById(rootView, id);
      if (componentAuthSubText == null) {
        break missingId;
      }

      id = R.id.ivWriterEmpty;
      ImageView ivWriterEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivWriterEmpty == null) {
        break missingId;
      }

      id = R.id.layout_empty_writer;
      RelativeLayout layoutEmptyWriter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyWriter == null) {
        break missingId;
      }

      id = R.id.layoutMeEmpty;
      RelativeLayout layoutMeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeEmpty == null) {
        break missingId;
      }

      // The root is the view passed in, so it is taken by cast instead of a lookup. A root that is
      // not a RelativeLayout fails here with ClassCastException before the last two lookups run.
      RelativeLayout root = (RelativeLayout) rootView;

      id = R.id.tvSubTitleMeEmpty;
      TextView tvSubTitleMeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitleMeEmpty == null) {
        break missingId;
      }

      id = R.id.tvTitleMeEmpty;
      TextView tvTitleMeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMeEmpty == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view, so none of the ten constructor arguments
      // is null.
      return new ComponentEmptyItemBinding((RelativeLayout) rootView, buttonStartWriter, componentAuthImage, componentAuthMainText, componentAuthSubText, ivWriterEmpty, layoutEmptyWriter, layoutMeEmpty, root, tvSubTitleMeEmpty, tvTitleMeEmpty);
    }
    // id holds the last value assigned before the break. For example, if tvTitleMeEmpty is absent
    // and everything else is present, the resolved name is the one for R.id.tvTitleMeEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

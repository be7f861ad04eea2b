/*
 * Binds the component_filter_bar layout, a ConstraintLayout with an ImageView, a TextView and a
 * plain View. bind takes the root itself by cast and the three children by id, and throws on the
 * first missing child. inflate inflates the layout and then calls bind.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFilterBar;

  /**
   * Refers to the same view as rootView. It is set from a cast of the root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvCategory;

  /**
   * Typed only as View, so any view class under this id is accepted.
   */
  @NonNull
  public final View viewLineBottom;

  private ComponentFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivFilterBar, @NonNull ConstraintLayout root, @NonNull TextView tvCategory,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.ivFilterBar = ivFilterBar;
    this.root = root;
    this.tvCategory = tvCategory;
    this.viewLineBottom = viewLineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent, if non-null, only supplies layout params. Adding the view
    // to parent happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.component_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Three lookups run in order around the root cast. The first missing child stops the method and
   * is the one named in the exception.
   */
  @NonNull
  public static ComponentFilterBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivFilterBar;
      ImageView ivFilterBar = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterBar == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException after ivFilterBar has been found but before tvCategory is looked up.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // rootView is cast a second time for the private root field. The public root field and the
      // private root field receive the same object.
      return new ComponentFilterBarBinding((ConstraintLayout) rootView, ivFilterBar, root, tvCategory, viewLineBottom);
    }
    // For example, if tvCategory is missing, id is R.id.tvCategory at the break and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

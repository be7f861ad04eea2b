/*
 * Binds the component_writer_novel_user_info_loading_state layout, whose root is a
 * ConstraintLayout, to a CircleImageView and two plain Views. inflate inflates the layout without
 * attaching it, adds the view to the parent by hand when asked, then passes it to bind. bind looks
 * up the three ids in order and either builds the binding or throws an exception naming the first
 * id not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import de.hdodenhof.circleimageview.CircleImageView;

public final class ComponentWriterNovelUserInfoLoadingStateBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final CircleImageView circleView;

  /**
   * Found by the id view7; the field name and the id differ, so renaming one does not rename the
   * other.
   */
  public final View firstPlaceholder;

  /**
   * Found by the id view8.
   */
  public final View secondPlaceholder;

  private ComponentWriterNovelUserInfoLoadingStateBinding(ConstraintLayout rootView,
      CircleImageView circleView, View firstPlaceholder,
      View secondPlaceholder) {
    this.root = rootView;
    this.circleView = circleView;
    this.firstPlaceholder = firstPlaceholder;
    this.secondPlaceholder = secondPlaceholder;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ComponentWriterNovelUserInfoLoadingStateBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ComponentWriterNovelUserInfoLoadingStateBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is the layout root itself, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.component_writer_novel_user_info_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentWriterNovelUserInfoLoadingStateBinding bind(View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.circleView;
      CircleImageView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      // Lookup order decides which id the error reports: with circleView present and view7 absent,
      // the message names view7 even if view8 is absent too.
      id = R.id.view7;
      View firstPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (firstPlaceholder == null) {
        break missingId;
      }

      id = R.id.view8;
      View secondPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (secondPlaceholder == null) {
        break missingId;
      }

      return new ComponentWriterNovelUserInfoLoadingStateBinding((ConstraintLayout) rootView,
          circleView, firstPlaceholder, secondPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

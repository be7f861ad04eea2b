/*
 * Binds the component_epub_bookmark_bottom layout, a ConstraintLayout that holds a MaterialButton
 * and three Guidelines. Both inflate paths end in bind. bind fetches the button and the guidelines
 * in order and throws a NullPointerException that names the first one not found.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class ComponentEpubBookmarkBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialButton, so its Material Components setters can be used without a cast.
   */
  @NonNull
  public final MaterialButton buttonDeleteConfirm;

  /**
   * The three Guidelines carry no content of their own but are still required by bind.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  private ComponentEpubBookmarkBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDeleteConfirm, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop) {
    this.rootView = rootView;
    this.buttonDeleteConfirm = buttonDeleteConfirm;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root's layout_ attributes cannot be resolved against a container,
   * and the view stays unattached.
   */
  @NonNull
  public static ComponentEpubBookmarkBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEpubBookmarkBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root is returned and parent only shapes its
    // layout params. Adding the view is done below, and only when attachToParent is true, which
    // also requires a non-null parent.
    View root = inflater.inflate(R.layout.component_epub_bookmark_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The button is checked first. A layout missing both buttonDeleteConfirm and guidelineTop
   * therefore reports buttonDeleteConfirm.
   */
  @NonNull
  public static ComponentEpubBookmarkBottomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonDeleteConfirm;
      MaterialButton buttonDeleteConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteConfirm == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a ConstraintLayout fails
      // at this cast with ClassCastException.
      return new ComponentEpubBookmarkBottomBinding((ConstraintLayout) rootView,
          buttonDeleteConfirm, guidelineLeft, guidelineRight, guidelineTop);
    }
    // getResourceName resolves the id of the failed lookup. For example, a missing guidelineRight
    // yields a name ending in id/guidelineRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

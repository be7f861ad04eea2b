/*
 * Gives typed access to the content frame, system UI spacer and toolbar in the
 * activity_add_novel_collection layout. inflate creates the layout and hands its root to bind,
 * which resolves the three children by id and throws if any is missing, so a returned binding
 * never holds a null view.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.SystemUISpaceView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAddNovelCollectionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout contentContainer;

  public final SystemUISpaceView systemUISpaceView;

  public final Toolbar toolbar;

  private ActivityAddNovelCollectionBinding(ConstraintLayout rootView,
      FrameLayout contentContainer, SystemUISpaceView systemUISpaceView,
      Toolbar toolbar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.systemUISpaceView = systemUISpaceView;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityAddNovelCollectionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityAddNovelCollectionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; the root is added to it
    // afterwards, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_add_novel_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityAddNovelCollectionBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported: a layout lacking both systemUISpaceView
    // and toolbar fails on systemUISpaceView.
    missingId: {
      id = R.id.contentContainer;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
      if (systemUISpaceView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout.
      return new ActivityAddNovelCollectionBinding((ConstraintLayout) rootView, contentContainer,
          systemUISpaceView, toolbar);
    }
    // A missing view raises NullPointerException carrying the resource name, rather than returning
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

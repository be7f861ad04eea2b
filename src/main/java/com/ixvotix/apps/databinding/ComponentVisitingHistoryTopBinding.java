/*
 * Binds the component_visiting_history_top layout: three TextViews under a ConstraintLayout root,
 * one of them with the id btnEdit. inflate creates the tree and passes its root to bind. bind
 * requires all three children and constructs the binding only after each has been found, throwing
 * a NullPointerException naming the first id that is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentVisitingHistoryTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Declared as a TextView even though its id is btnEdit, so only TextView methods are available
   * through this field.
   */
  @NonNull
  public final TextView editButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView countTitleText;

  private ComponentVisitingHistoryTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView editButton, @NonNull TextView countText, @NonNull TextView countTitleText) {
    this.root = rootView;
    this.editButton = editButton;
    this.countText = countText;
    this.countTitleText = countTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentVisitingHistoryTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentVisitingHistoryTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.component_visiting_history_top, parent, false);
    // A null parent combined with attachToParent true throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentVisitingHistoryTopBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Checks run in the order btnEdit, tvCount, tvCountTitle. A break skips the remaining checks
    // and the constructor call.
    missingId: {
      id = R.id.btnEdit;
      TextView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView countTitleText = ViewBindings.findChildViewById(rootView, id);
      if (countTitleText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ComponentVisitingHistoryTopBinding((ConstraintLayout) rootView, editButton,
          countText, countTitleText);
    }
    // id still holds the value whose lookup returned null, and it is reported by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_filter view tree. bind finds a MaterialButton, an Epoxy list and a bottom line
 * view by id, treats the root itself as contentLayout, and hands all of them to the private
 * constructor. The inflate overloads only inflate the tree and delegate to bind. A missing child
 * throws a NullPointerException that carries the name of its id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, not a separate child, because bind assigns the cast root to
   * both.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EpoxyRecyclerView recycleView;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final MaterialButton buttonUse;

  /**
   * buttonUse is the second parameter but the last declared field, because the parameters follow
   * bind's lookup order; the call in bind must keep these positions aligned.
   */
  private LayoutFilterBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton buttonUse,
      @NonNull ConstraintLayout contentLayout, @NonNull EpoxyRecyclerView recycleView,
      @NonNull View viewLineBottom) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recycleView = recycleView;
    this.viewLineBottom = viewLineBottom;
    this.buttonUse = buttonUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; parent, which must be non-null if attachToParent is true,
    // only supplies layout parameters until addView runs.
    View root = inflater.inflate(R.layout.layout_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterBinding bind(@NonNull View rootView) {
    // Required child views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.buttonUse;
      MaterialButton buttonUse = ViewBindings.findChildViewById(rootView, id);
      if (buttonUse == null) {
        break missingId;
      }

      // contentLayout needs no lookup. The root is cast here, so a root that is not a
      // ConstraintLayout throws ClassCastException once buttonUse has been found, before the
      // remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.recycleView;
      EpoxyRecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      return new LayoutFilterBinding((ConstraintLayout) rootView, buttonUse, contentLayout,
          recycleView, viewLineBottom);
    }
    // Reached only through a break, so id names the lookup that returned null: buttonUse,
    // recycleView or viewLineBottom.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the component_group_category_toolbar layout: two AppCompat image views and three AppCompat
 * text views under a ConstraintLayout root. inflate builds the layout and passes its root to bind,
 * and bind can also be applied to an existing tree. bind checks the five ids in order and returns
 * a binding only when all are found; otherwise it throws a NullPointerException with the first
 * missing id's resource name. Callers that attach click handling do it on the exposed fields,
 * because this class registers no listeners.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentGroupCategoryToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An AppCompatImageView; the class itself sets no listener on it.
   */
  @NonNull
  public final AppCompatImageView btnBack;

  /**
   * Typed as AppCompatTextView, so the view under btnCancel must be a text view or a subclass of
   * one, whatever its name suggests.
   */
  @NonNull
  public final AppCompatTextView btnCancel;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final AppCompatTextView btnReset;

  @NonNull
  public final AppCompatTextView tvMainTitle;

  /**
   * Private; the arguments arrive in the same order as the lookups in bind.
   */
  private ComponentGroupCategoryToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatTextView btnCancel,
      @NonNull AppCompatImageView btnClose, @NonNull AppCompatTextView btnReset,
      @NonNull AppCompatTextView tvMainTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.btnReset = btnReset;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGroupCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGroupCategoryToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the toolbar's own root;
    // addView attaches it when requested and then needs a non-null parent.
    View root = inflater.inflate(R.layout.component_group_category_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGroupCategoryToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Each break jumps past the return to the error path, and id still holds the value set just
    // before the failed lookup.
    missingId: {
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatTextView btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      AppCompatTextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the toolbar layout.
      return new ComponentGroupCategoryToolbarBinding((ConstraintLayout) rootView, btnBack, btnCancel,
          btnClose, btnReset, tvMainTitle);
    }
    // Example: if only btnReset is missing, the back, cancel and close lookups pass, id holds
    // R.id.btnReset, and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

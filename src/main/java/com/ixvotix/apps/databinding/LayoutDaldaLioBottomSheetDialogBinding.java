/*
 * Keeps typed references to the views of the R.layout.layout_purchase_all_bottom_sheet_dialog
 * layout, a bottom sheet with close and select buttons, an error state view, a progress indicator
 * and a novel card. Both inflate methods end in bind, and a caller may also pass an already
 * inflated view to bind directly. bind looks up nine child views by ID in a fixed order and passes
 * them, with the root, to the private constructor. An instance therefore exists only when all nine
 * were found. The fields are final and set once, and getRoot returns the same ConstraintLayout
 * object that bind received.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.TextViewConcatComponent;
import com.ixvotix.apps.ui.daldaLio.DaldaLioButtonComponent;
import com.ixvotix.apps.ui.daldaLio.DaldaLioNovelCardComponent;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;
import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class LayoutDaldaLioBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnClose;

  @NonNull
  public final TextViewConcatComponent btnSelectByType;

  @NonNull
  public final ConstraintLayout clBottomComponent;

  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final Group groupDaldaLioButton;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final DaldaLioButtonComponent daldaLioButtonComponent;

  @NonNull
  public final DaldaLioNovelCardComponent daldaLioNovelCardComponent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private so that instances come only from bind, which passes in views it has already checked
   * for null.
   */
  private LayoutDaldaLioBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnClose, @NonNull TextViewConcatComponent btnSelectByType,
      @NonNull ConstraintLayout clBottomComponent,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull Group groupDaldaLioButton, @NonNull CircularProgressIndicator progressBar,
      @NonNull DaldaLioButtonComponent daldaLioButtonComponent,
      @NonNull DaldaLioNovelCardComponent daldaLioNovelCardComponent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSelectByType = btnSelectByType;
    this.clBottomComponent = clBottomComponent;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.groupDaldaLioButton = groupDaldaLioButton;
    this.progressBar = progressBar;
    this.daldaLioButtonComponent = daldaLioButtonComponent;
    this.daldaLioNovelCardComponent = daldaLioNovelCardComponent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDaldaLioBottomSheetDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root gets no layout params from a container and is not attached
    // to anything until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDaldaLioBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that fit the
    // parent, while the addView below does the attaching. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_purchase_all_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDaldaLioBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block and skips the constructor call. The id
    // variable is left holding the ID that was not found.
    missingId: {
      id = R.id.btnClose;
      AppCompatImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSelectByType;
      TextViewConcatComponent btnSelectByType = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectByType == null) {
        break missingId;
      }

      id = R.id.clBottomComponent;
      ConstraintLayout clBottomComponent = ViewBindings.findChildViewById(rootView, id);
      if (clBottomComponent == null) {
        break missingId;
      }

      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.groupDaldaLioButton;
      Group groupDaldaLioButton = ViewBindings.findChildViewById(rootView, id);
      if (groupDaldaLioButton == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.daldaLioButtonComponent;
      DaldaLioButtonComponent daldaLioButtonComponent = ViewBindings.findChildViewById(rootView, id);
      if (daldaLioButtonComponent == null) {
        break missingId;
      }

      id = R.id.daldaLioNovelCardComponent;
      DaldaLioNovelCardComponent daldaLioNovelCardComponent = ViewBindings.findChildViewById(rootView, id);
      if (daldaLioNovelCardComponent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than returning a binding.
      return new LayoutDaldaLioBottomSheetDialogBinding((ConstraintLayout) rootView, btnClose,
          btnSelectByType, clBottomComponent, componentAppErrorStateView, groupDaldaLioButton,
          progressBar, daldaLioButtonComponent, daldaLioNovelCardComponent, tvTitle);
    }
    // Reached only through a break. For example, if btnClose is found but btnSelectByType is not,
    // id is R.id.btnSelectByType and the message names that resource. The lookups after the first
    // missing view never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

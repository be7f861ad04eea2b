/*
 * Gives typed access to the change-view-item dialog layout: four guidelines, two labels, two
 * display views and a line view under a ConstraintLayout root. The inflate overloads create the
 * layout and pass its root to bind, which looks up all nine children in a fixed sequence. bind
 * builds the holder only when every child exists. A missing child aborts the bind with a
 * NullPointerException naming that child's resource, so a partly filled instance is never
 * returned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class LayoutChangeViewItemDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView tvDisplayNovelCover;

  @NonNull
  public final TextView tvDisplayNovelList;

  @NonNull
  public final View viewDisplayCover;

  @NonNull
  public final View viewDisplayNovelList;

  @NonNull
  public final View viewLineFirstItem;

  /**
   * The constructor is private, so an instance can only be obtained through bind, which has
   * already checked every argument for null.
   */
  private LayoutChangeViewItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull TextView tvDisplayNovelCover, @NonNull TextView tvDisplayNovelList,
      @NonNull View viewDisplayCover, @NonNull View viewDisplayNovelList,
      @NonNull View viewLineFirstItem) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.tvDisplayNovelCover = tvDisplayNovelCover;
    this.tvDisplayNovelList = tvDisplayNovelList;
    this.viewDisplayCover = viewDisplayCover;
    this.viewDisplayNovelList = viewDisplayNovelList;
    this.viewLineFirstItem = viewLineFirstItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChangeViewItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChangeViewItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than the parent,
    // which is what bind needs. The parent, when present, only supplies layout params.
    View root = inflater.inflate(R.layout.layout_change_view_item_dialog, parent, false);
    // With attachToParent true, a null parent would throw at addView, so callers must pass a
    // parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChangeViewItemDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below. id is
    // reassigned before every lookup, so it always holds the ID that failed.
    missingId: {
      id = R.id.guidelineBottom;
      // Guidelines are child views of the ConstraintLayout, so they are found like any other
      // child. The found view is cast to this variable's type, so a view of another class under
      // this ID throws ClassCastException here.
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.tvDisplayNovelCover;
      TextView tvDisplayNovelCover = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNovelCover == null) {
        break missingId;
      }

      id = R.id.tvDisplayNovelList;
      TextView tvDisplayNovelList = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayNovelList == null) {
        break missingId;
      }

      id = R.id.viewDisplayCover;
      View viewDisplayCover = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplayCover == null) {
        break missingId;
      }

      id = R.id.viewDisplayNovelList;
      View viewDisplayNovelList = ViewBindings.findChildViewById(rootView, id);
      if (viewDisplayNovelList == null) {
        break missingId;
      }

      id = R.id.viewLineFirstItem;
      View viewLineFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFirstItem == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A root of another class throws ClassCastException,
      // but only after all nine children were found.
      return new LayoutChangeViewItemDialogBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, tvDisplayNovelCover, tvDisplayNovelList,
          viewDisplayCover, viewDisplayNovelList, viewLineFirstItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

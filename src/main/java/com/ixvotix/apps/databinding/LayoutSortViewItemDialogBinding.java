/*
 * Binds an inflated sort dialog layout to typed final fields: four Guidelines, two TextViews and
 * three plain Views. The inflate overloads build the tree and then call bind on its root. bind
 * looks up all nine ids in order and calls the private constructor only when every one is found.
 * It throws NullPointerException naming the first id that is missing. Each field is assigned once,
 * so the binding always refers to the single tree it was built from.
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

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSortViewItemDialogBinding implements ViewBinding {
  /**
   * Holds the view given to bind after the cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views constrain to. bind still
   * requires each of the four guidelines, so removing one from the layout makes binding fail.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final TextView tvSortAddLatest;

  @NonNull
  public final TextView tvSortLastUpdate;

  /**
   * Typed as plain View; bind does no cast, so any view class at this id is accepted. The same
   * applies to the two view fields below.
   */
  @NonNull
  public final View viewLineFirstItem;

  @NonNull
  public final View viewSortAddLatest;

  @NonNull
  public final View viewSortLastUpdate;

  /**
   * Private; bind calls it only after all nine lookups have returned non-null.
   */
  private LayoutSortViewItemDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull TextView tvSortAddLatest, @NonNull TextView tvSortLastUpdate,
      @NonNull View viewLineFirstItem, @NonNull View viewSortAddLatest,
      @NonNull View viewSortLastUpdate) {
    this.rootView = rootView;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.tvSortAddLatest = tvSortAddLatest;
    this.tvSortLastUpdate = tvSortLastUpdate;
    this.viewLineFirstItem = viewLineFirstItem;
    this.viewSortAddLatest = viewSortAddLatest;
    this.viewSortLastUpdate = viewSortLastUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortViewItemDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortViewItemDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, inflate would return parent rather than
    // the layout root, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.layout_sort_view_item_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortViewItemDialogBinding bind(@NonNull View rootView) {
    // Remember the id being looked up so a missing view can be named in the error.
    int id;
    // The lookups run in field order, and the first null stops the rest. For example, if all four
    // guidelines are found but tvSortAddLatest is absent, id is R.id.tvSortAddLatest when the
    // block exits.
    missingId: {
      id = R.id.guidelineBottom;
      // A view of another class at this id throws ClassCastException instead of reaching the
      // missing-id error.
      Guideline guidelineBottom = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.tvSortAddLatest;
      TextView tvSortAddLatest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortAddLatest == null) {
        break missingId;
      }

      id = R.id.tvSortLastUpdate;
      TextView tvSortLastUpdate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSortLastUpdate == null) {
        break missingId;
      }

      id = R.id.viewLineFirstItem;
      View viewLineFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFirstItem == null) {
        break missingId;
      }

      id = R.id.viewSortAddLatest;
      View viewSortAddLatest = ViewBindings.findChildViewById(rootView, id);
      if (viewSortAddLatest == null) {
        break missingId;
      }

      id = R.id.viewSortLastUpdate;
      View viewSortLastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (viewSortLastUpdate == null) {
        break missingId;
      }

      // Reached only when all nine views were found, so each argument is non-null.
      return new LayoutSortViewItemDialogBinding((ConstraintLayout) rootView, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, tvSortAddLatest, tvSortLastUpdate,
          viewLineFirstItem, viewSortAddLatest, viewSortLastUpdate);
    }
    // Turns the numeric id into its package:type/entry name, so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the collection bottom sheet layout: close and create controls, a
 * title, a list, two line views, an image, and custom loading and error-state components. Callers
 * can inflate through either inflate overload or wrap an existing root with bind, and both paths
 * end in bind. bind finds the nine children one by one. The first absent child ends the lookup and
 * raises a NullPointerException carrying its resource name, and only a complete set reaches the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.collection.collectiondialog.ComponentCollectionDialogLoading;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

public final class LayoutCollectionBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView btnCloseCollection;

  /**
   * This field is typed as ConstraintLayout, so any listener meant for the create control is set
   * on this container view.
   */
  @NonNull
  public final ConstraintLayout btnCreateCollection;

  /**
   * Both state components are app-defined view classes. bind fails unless each one exists in the
   * layout as this exact class or a subclass.
   */
  @NonNull
  public final ComponentAppErrorStateView componentAppErrorStateView;

  @NonNull
  public final ComponentCollectionDialogLoading componentCollectionDialogLoading;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final AppCompatTextView tvCollectionDialogTitle;

  @NonNull
  public final View viewLineFirstItem;

  @NonNull
  public final View viewLineSecondItem;

  private LayoutCollectionBottomSheetDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView btnCloseCollection,
      @NonNull ConstraintLayout btnCreateCollection,
      @NonNull ComponentAppErrorStateView componentAppErrorStateView,
      @NonNull ComponentCollectionDialogLoading componentCollectionDialogLoading,
      @NonNull RecyclerView recycleView, @NonNull AppCompatTextView tvCollectionDialogTitle,
      @NonNull View viewLineFirstItem, @NonNull View viewLineSecondItem) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.btnCloseCollection = btnCloseCollection;
    this.btnCreateCollection = btnCreateCollection;
    this.componentAppErrorStateView = componentAppErrorStateView;
    this.componentCollectionDialogLoading = componentCollectionDialogLoading;
    this.recycleView = recycleView;
    this.tvCollectionDialogTitle = tvCollectionDialogTitle;
    this.viewLineFirstItem = viewLineFirstItem;
    this.viewLineSecondItem = viewLineSecondItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCollectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into layout
    // params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCollectionBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's root, which bind expects.
    // Passing parent still lets the inflater build layout params that match that parent.
    View root = inflater.inflate(R.layout.layout_collection_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCollectionBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and reassign id first, so when several children are missing the
    // error names the first one in this order.
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.btnCloseCollection;
      AppCompatImageView btnCloseCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseCollection == null) {
        break missingId;
      }

      id = R.id.btnCreateCollection;
      ConstraintLayout btnCreateCollection = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateCollection == null) {
        break missingId;
      }

      id = R.id.componentAppErrorStateView;
      // The found view is cast to the declared component type at this assignment. A view with this
      // ID but another class throws ClassCastException instead of the missing-view error.
      ComponentAppErrorStateView componentAppErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentAppErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentCollectionDialogLoading;
      ComponentCollectionDialogLoading componentCollectionDialogLoading = ViewBindings.findChildViewById(rootView, id);
      if (componentCollectionDialogLoading == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvCollectionDialogTitle;
      AppCompatTextView tvCollectionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectionDialogTitle == null) {
        break missingId;
      }

      id = R.id.viewLineFirstItem;
      View viewLineFirstItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineFirstItem == null) {
        break missingId;
      }

      id = R.id.viewLineSecondItem;
      View viewLineSecondItem = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSecondItem == null) {
        break missingId;
      }

      return new LayoutCollectionBottomSheetDialogBinding((ConstraintLayout) rootView,
          appCompatImageView, btnCloseCollection, btnCreateCollection, componentAppErrorStateView,
          componentCollectionDialogLoading, recycleView, tvCollectionDialogTitle,
          viewLineFirstItem, viewLineSecondItem);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, a
    // missing viewLineSecondItem is reported by that entry name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

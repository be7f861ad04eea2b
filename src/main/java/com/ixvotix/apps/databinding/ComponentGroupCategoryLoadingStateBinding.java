/*
 * Binds the component_group_category_loading_state layout, whose ConstraintLayout root contains
 * one included layout. bind finds the included view by id and wraps it in a
 * LayoutGroupCategoryLoadingStateBinding, so callers reach the included views through that nested
 * object. inflate builds the layout and delegates to bind. The included root is the only lookup
 * this class makes, and if it is missing, bind throws a NullPointerException naming it.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentGroupCategoryLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view; it is built by
   * LayoutGroupCategoryLoadingStateBinding.bind on the included root.
   */
  @NonNull
  public final LayoutGroupCategoryLoadingStateBinding layoutGroupCategoryLoadingState;

  private ComponentGroupCategoryLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutGroupCategoryLoadingStateBinding layoutGroupCategoryLoadingState) {
    this.rootView = rootView;
    this.layoutGroupCategoryLoadingState = layoutGroupCategoryLoadingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentGroupCategoryLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentGroupCategoryLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated ConstraintLayout, not the parent, because the inflater is told not to
    // attach; addView does the attaching and needs a non-null parent when asked.
    View root = inflater.inflate(R.layout.component_group_category_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentGroupCategoryLoadingStateBinding bind(@NonNull View rootView) {
    // The included layout is found by id and then bound by its own binding class.
    int id;
    missingId: {
      // The id belongs to the included layout's root as it appears inside this layout.
      id = R.id.layoutGroupCategoryLoadingState;
      // Looked up as a plain View, because the nested binding's own bind decides which root type
      // it accepts.
      View layoutGroupCategoryLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (layoutGroupCategoryLoadingState == null) {
        break missingId;
      }
      // The nested bind runs outside any break, so an exception it raises propagates to the caller
      // unchanged and does not reach this class's error path.
      LayoutGroupCategoryLoadingStateBinding binding_layoutGroupCategoryLoadingState = LayoutGroupCategoryLoadingStateBinding.bind(layoutGroupCategoryLoadingState);

      return new ComponentGroupCategoryLoadingStateBinding((ConstraintLayout) rootView,
          binding_layoutGroupCategoryLoadingState);
    }
    // Only the included-layout lookup can lead here, so the message always names
    // layoutGroupCategoryLoadingState.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

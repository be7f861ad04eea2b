/*
 * Holds typed references to a total-item bar: a left guideline, a select-all checkbox and a
 * selected-count text, plus the root itself exposed a second time as containerLayout. inflate
 * builds the layout and passes its root to bind, which looks up three children in order and throws
 * at the first one missing. The same ConstraintLayout is reachable through both getRoot and
 * containerLayout.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;

public final class ComponentDaldaLioTotalItemBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline leftGuideline;

  /**
   * Same object as rootView, under a public name; it is never looked up by id, so it cannot cause
   * a missing-view error.
   */
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final MaterialCheckBox selectAllCheckBox;

  @NonNull
  public final AppCompatTextView selectedCountText;

  private ComponentDaldaLioTotalItemBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline leftGuideline, @NonNull ConstraintLayout containerLayout,
      @NonNull MaterialCheckBox selectAllCheckBox, @NonNull AppCompatTextView selectedCountText) {
    this.rootView = rootView;
    this.leftGuideline = leftGuideline;
    this.containerLayout = containerLayout;
    this.selectAllCheckBox = selectAllCheckBox;
    this.selectedCountText = selectedCountText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDaldaLioTotalItemBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDaldaLioTotalItemBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_purchase_all_total_item_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDaldaLioTotalItemBarBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      id = R.id.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      // The container is the root itself, so there is no id to check; if the root is not a
      // ConstraintLayout this throws ClassCastException, and only once the guideline has been
      // found.
      ConstraintLayout containerLayout = (ConstraintLayout) rootView;

      id = R.id.selectAllCheckBox;
      MaterialCheckBox selectAllCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCheckBox == null) {
        break missingId;
      }

      // If the checkbox is found but this text is not, id still holds R.id.tvProductSelectedCount
      // and the error names it.
      id = R.id.tvProductSelectedCount;
      AppCompatTextView selectedCountText = ViewBindings.findChildViewById(rootView, id);
      if (selectedCountText == null) {
        break missingId;
      }

      // The same root object fills both rootView and containerLayout.
      return new ComponentDaldaLioTotalItemBarBinding((ConstraintLayout) rootView, leftGuideline,
          containerLayout, selectAllCheckBox, selectedCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

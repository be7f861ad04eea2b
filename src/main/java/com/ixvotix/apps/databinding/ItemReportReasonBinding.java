/*
 * Wraps the report-reason row layout, giving typed access to its radio button, its title text and
 * its root ConstraintLayout. The root is stored both as the private root and as the
 * constraintLayout field. bind casts the root first, then looks up the two children in order and
 * stops at the first one that is absent.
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

import com.ixvotix.apps.R;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

public final class ItemReportReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final MaterialRadioButton radioButton;

  @NonNull
  public final MaterialTextView titleText;

  private ItemReportReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull MaterialRadioButton radioButton,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.radioButton = radioButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so the returned binding wraps the row,
    // never the parent.
    View root = inflater.inflate(R.layout.item_report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportReasonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type throws ClassCastException
      // even when both children exist.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      // If the radio button is absent, id keeps this value and the title is never searched.
      id = R.id.materialRadioButton;
      MaterialRadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemReportReasonBinding((ConstraintLayout) rootView, constraintLayout, radioButton,
          titleText);
    }
    // Turns the failing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

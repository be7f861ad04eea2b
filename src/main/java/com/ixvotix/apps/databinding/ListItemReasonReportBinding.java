/*
 * Binds an inflated list_item_reason_report layout, whose root is a LinearLayout, to its single
 * RadioButton; inflate delegates to bind, which throws a NullPointerException naming the ID if the
 * button is absent.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ListItemReasonReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final RadioButton radioButtonReport;

  private ListItemReasonReportBinding(@NonNull LinearLayout root,
      @NonNull RadioButton radioButtonReport) {
    this.root = root;
    this.radioButtonReport = radioButtonReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ListItemReasonReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemReasonReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same inflate pattern as the other bindings: the view is inflated unattached and
    // added to parent by hand only when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.list_item_reason_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemReasonReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its ID, which is reported below.
    int id;
    missingId: {
      id = R.id.radioButtonReport;
      RadioButton radioButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonReport == null) {
        break missingId;
      }

      // Throws a ClassCastException if the layout's root is not a LinearLayout.
      return new ListItemReasonReportBinding((LinearLayout) rootView, radioButtonReport);
    }
    // Reached only when the RadioButton lookup failed, since id is never reassigned after
    // R.id.radioButtonReport.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the confirm button, four text views and two divider views of the
 * R.layout.layout_purchase_state_pending_dialog layout. The inflate methods build the view
 * hierarchy and pass it to bind. bind resolves the seven children by ID and creates the binding
 * through the private constructor only when none is missing, so callers can use every field
 * without null checks. A missing child ends in a NullPointerException whose message carries the
 * resource name of the first absent ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutPurchaseStatePendingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonConfirm;

  @NonNull
  public final TextView tvContactTeam;

  @NonNull
  public final TextView tvDescriptionPending;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCategory;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final View viewLineTitle;

  private LayoutPurchaseStatePendingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonConfirm, @NonNull TextView tvContactTeam,
      @NonNull TextView tvDescriptionPending, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCategory, @NonNull View viewLineBottom,
      @NonNull View viewLineTitle) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.tvContactTeam = tvContactTeam;
    this.tvDescriptionPending = tvDescriptionPending;
    this.tvTitle = tvTitle;
    this.tvTitleCategory = tvTitleCategory;
    this.viewLineBottom = viewLineBottom;
    this.viewLineTitle = viewLineTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseStatePendingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that returns a detached root inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseStatePendingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created against parent for its layout params but left unattached here. The
    // following check decides whether it is added, and parent must be non-null if it is.
    View root = inflater.inflate(R.layout.layout_purchase_state_pending_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseStatePendingDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one error path; id always holds the ID of the
    // lookup in progress.
    missingId: {
      id = R.id.buttonConfirm;
      MaterialButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.tvContactTeam;
      TextView tvContactTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvContactTeam == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPending;
      TextView tvDescriptionPending = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPending == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCategory;
      TextView tvTitleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCategory == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLineTitle;
      View viewLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded. The cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new LayoutPurchaseStatePendingDialogBinding((ConstraintLayout) rootView, buttonConfirm,
          tvContactTeam, tvDescriptionPending, tvTitle, tvTitleCategory, viewLineBottom,
          viewLineTitle);
    }
    // The first missing view stops the search. If tvTitle were absent, the message would name
    // R.id.tvTitle even if views checked later are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

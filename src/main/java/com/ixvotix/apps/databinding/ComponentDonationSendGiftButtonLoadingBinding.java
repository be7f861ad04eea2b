/*
 * Binds the send-gift button loading layout, a ConstraintLayout root holding one placeholder view;
 * inflate routes to bind, which returns the binding if that view is found and otherwise throws
 * naming its id.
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

public final class ComponentDonationSendGiftButtonLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View buttonChunk;

  /**
   * Private, and reached only from bind after the lookup succeeds.
   */
  private ComponentDonationSendGiftButtonLoadingBinding(@NonNull ConstraintLayout root,
      @NonNull View buttonChunk) {
    this.root = root;
    this.buttonChunk = buttonChunk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentDonationSendGiftButtonLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationSendGiftButtonLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; a true attachToParent needs it non-null for addView.
    View root = inflater.inflate(R.layout.component_donation_send_gift_button_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationSendGiftButtonLoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its resource name.
    int id;
    // There is only one lookup, so any failure reports buttonChunk.
    missingId: {
      id = R.id.buttonChunk;
      View buttonChunk = ViewBindings.findChildViewById(rootView, id);
      if (buttonChunk == null) {
        break missingId;
      }

      // The root element must be a ConstraintLayout for this cast to succeed.
      return new ComponentDonationSendGiftButtonLoadingBinding((ConstraintLayout) rootView,
          buttonChunk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

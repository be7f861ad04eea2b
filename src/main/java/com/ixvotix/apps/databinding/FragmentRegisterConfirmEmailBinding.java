/*
 * Binds the fragment_register_confirm_email layout to typed public fields; its RelativeLayout root
 * holds a confirm button, a custom email input and four text views. inflate creates the view tree
 * and delegates to bind. bind resolves each child by id in a fixed order and calls the private
 * constructor only after all of them are found. The first absent id ends binding with a
 * NullPointerException.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.EditTextRegister;

public final class FragmentRegisterConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirmEmail;

  @NonNull
  public final EditTextRegister edtEmail;

  /**
   * Same object as rootView: bind assigns it from the cast root, not from a child lookup.
   */
  @NonNull
  public final RelativeLayout layoutConfirmEmail;

  @NonNull
  public final TextView linkSendEmail;

  @NonNull
  public final TextView tvCaptionGetEmail;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvHeader;

  private FragmentRegisterConfirmEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnConfirmEmail, @NonNull EditTextRegister edtEmail,
      @NonNull RelativeLayout layoutConfirmEmail, @NonNull TextView linkSendEmail,
      @NonNull TextView tvCaptionGetEmail, @NonNull TextView tvDetail, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnConfirmEmail = btnConfirmEmail;
    this.edtEmail = edtEmail;
    this.layoutConfirmEmail = layoutConfirmEmail;
    this.linkSendEmail = linkSendEmail;
    this.tvCaptionGetEmail = tvCaptionGetEmail;
    this.tvDetail = tvDetail;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, for callers that place the root in a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching happens through addView only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_confirm_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterConfirmEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.btnConfirmEmail;
      // findChildViewById's return type is inferred from the variable, so a view with this id but
      // a different class throws ClassCastException instead of returning null.
      Button btnConfirmEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmEmail == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditTextRegister edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, because both this cast and the one in the constructor
      // call depend on it.
      RelativeLayout layoutConfirmEmail = (RelativeLayout) rootView;

      id = R.id.link_send_email;
      TextView linkSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (linkSendEmail == null) {
        break missingId;
      }

      id = R.id.tvCaptionGetEmail;
      TextView tvCaptionGetEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptionGetEmail == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new FragmentRegisterConfirmEmailBinding((RelativeLayout) rootView, btnConfirmEmail,
          edtEmail, layoutConfirmEmail, linkSendEmail, tvCaptionGetEmail, tvDetail, tvHeader);
    }
    // Reached only through a break. id names the first view in lookup order that was not found;
    // for example link_send_email when the button and email field exist but the link does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

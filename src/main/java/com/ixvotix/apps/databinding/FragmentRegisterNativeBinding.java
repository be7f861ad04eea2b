/*
 * Gives typed access to the fragment_register_native layout: several registration buttons, a
 * TwitterLoginButton from the Twitter SDK, a CircleImageView thumbnail, text views, and a login
 * link container with its separator. Instances come only from bind, reached directly or through
 * either inflate method. bind resolves eleven children by id and passes them, with the root, to
 * the private constructor. The root is exposed only through getRoot; loginLinkContainer is a child
 * RelativeLayout found by id, not the root.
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
import de.hdodenhof.circleimageview.CircleImageView;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

public final class FragmentRegisterNativeBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the layout's top view, cast to RelativeLayout by bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the SDK's TwitterLoginButton, so the layout must declare that class under
   * btnDummyLoginTwitter. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TwitterLoginButton btnDummyLoginTwitter;

  @NonNull
  public final Button btnRegisterDekD;

  @NonNull
  public final Button btnRegisterFacebook;

  @NonNull
  public final Button btnRegisterGoogle;

  @NonNull
  public final Button btnRegisterTwitter;

  @NonNull
  public final TextView enterLogin;

  @NonNull
  public final RelativeLayout loginLinkContainer;

  /**
   * Typed as plain View, so a view of any class under login_link_seperater will bind.
   */
  @NonNull
  public final View loginLinkSeperater;

  @NonNull
  public final TextView resendEmail;

  @NonNull
  public final TextView textViewRegisterRule;

  @NonNull
  public final CircleImageView userThumb;

  private FragmentRegisterNativeBinding(@NonNull RelativeLayout rootView,
      @NonNull TwitterLoginButton btnDummyLoginTwitter, @NonNull Button btnRegisterDekD,
      @NonNull Button btnRegisterFacebook, @NonNull Button btnRegisterGoogle,
      @NonNull Button btnRegisterTwitter, @NonNull TextView enterLogin,
      @NonNull RelativeLayout loginLinkContainer, @NonNull View loginLinkSeperater,
      @NonNull TextView resendEmail, @NonNull TextView textViewRegisterRule,
      @NonNull CircleImageView userThumb) {
    this.rootView = rootView;
    this.btnDummyLoginTwitter = btnDummyLoginTwitter;
    this.btnRegisterDekD = btnRegisterDekD;
    this.btnRegisterFacebook = btnRegisterFacebook;
    this.btnRegisterGoogle = btnRegisterGoogle;
    this.btnRegisterTwitter = btnRegisterTwitter;
    this.enterLogin = enterLogin;
    this.loginLinkContainer = loginLinkContainer;
    this.loginLinkSeperater = loginLinkSeperater;
    this.resendEmail = resendEmail;
    this.textViewRegisterRule = textViewRegisterRule;
    this.userThumb = userThumb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterNativeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false, so attaching happens only through addView below. A true
    // attachToParent with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_register_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterNativeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported.
    int id;
    // Lookups run in field order and stop at the first null; once one view is missing, the later
    // ones are not searched.
    missingId: {
      id = R.id.btnDummyLoginTwitter;
      TwitterLoginButton btnDummyLoginTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnDummyLoginTwitter == null) {
        break missingId;
      }

      id = R.id.btnRegisterDekD;
      Button btnRegisterDekD = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterDekD == null) {
        break missingId;
      }

      id = R.id.btnRegisterFacebook;
      Button btnRegisterFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterFacebook == null) {
        break missingId;
      }

      id = R.id.btnRegisterGoogle;
      Button btnRegisterGoogle = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterGoogle == null) {
        break missingId;
      }

      id = R.id.btnRegisterTwitter;
      Button btnRegisterTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterTwitter == null) {
        break missingId;
      }

      id = R.id.enterLogin;
      TextView enterLogin = ViewBindings.findChildViewById(rootView, id);
      if (enterLogin == null) {
        break missingId;
      }

      id = R.id.login_link_container;
      // This is a child lookup, unlike the root alias in similar bindings. A layout that lacks
      // this id fails here even though its root is itself a RelativeLayout.
      RelativeLayout loginLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkContainer == null) {
        break missingId;
      }

      id = R.id.login_link_seperater;
      View loginLinkSeperater = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkSeperater == null) {
        break missingId;
      }

      id = R.id.resendEmail;
      TextView resendEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendEmail == null) {
        break missingId;
      }

      id = R.id.textViewRegisterRule;
      TextView textViewRegisterRule = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegisterRule == null) {
        break missingId;
      }

      id = R.id.user_thumb;
      CircleImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so every field of the new binding is
      // non-null.
      return new FragmentRegisterNativeBinding((RelativeLayout) rootView, btnDummyLoginTwitter,
          btnRegisterDekD, btnRegisterFacebook, btnRegisterGoogle, btnRegisterTwitter, enterLogin,
          loginLinkContainer, loginLinkSeperater, resendEmail, textViewRegisterRule, userThumb);
    }
    // For example, a layout without user_thumb passes ten lookups, breaks at the last one and
    // reports a name ending in id/user_thumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

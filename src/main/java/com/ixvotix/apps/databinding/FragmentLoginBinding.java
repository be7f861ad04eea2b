/*
 * Wraps the login screen layout so callers get typed references to its controls instead of looking
 * each one up themselves. Either inflate overload reads R.layout.fragment_login and hands the new
 * tree to bind, which can also be called directly on a tree inflated elsewhere. bind looks up
 * twenty-three required descendants in a fixed order, stops at the first one missing and throws
 * with that view's resource name, and otherwise passes all of them with the root to the private
 * constructor. All references are final, so an instance stays tied to the one view tree it was
 * built from.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.facebook.login.widget.LoginButton;
import com.twitter.sdk.android.core.identity.TwitterLoginButton;

/**
 * Every public field is non-null once an instance exists, because bind only reaches the
 * constructor after each lookup has returned a view.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoginButton fbLoginButton;

  @NonNull
  public final Button fbLoginButtonMock;

  @NonNull
  public final Button gpLoginButton;

  @NonNull
  public final TextView loginDdLoginTxt;

  @NonNull
  public final Button loginDoLoginBtn;

  @NonNull
  public final RelativeLayout loginLinkContainer;

  @NonNull
  public final Button loginLinkForgetBtn;

  @NonNull
  public final Button loginLinkRegisterBtn;

  @NonNull
  public final View loginLinkSeperater;

  @NonNull
  public final RelativeLayout loginLowerEdittxt;

  @NonNull
  public final RelativeLayout loginLowerRemember;

  @NonNull
  public final RelativeLayout loginMiddleScreen;

  @NonNull
  public final EditText loginPasswordTv;

  @NonNull
  public final CheckBox loginPersistanceCk;

  @NonNull
  public final View loginSeperatorLineBelow;

  @NonNull
  public final View loginSeperatorLineTop;

  @NonNull
  public final LinearLayout loginSocialLoginContainer;

  @NonNull
  public final TextView loginSocialLoginTxt;

  @NonNull
  public final RelativeLayout loginUpperEdittxt;

  @NonNull
  public final EditText loginUsernameTv;

  /**
   * Found by the ID roo_view among the root's descendants, so it is a separate view from rootView
   * and not the root itself.
   */
  @NonNull
  public final RelativeLayout rooView;

  @NonNull
  public final TwitterLoginButton twLoginButton;

  @NonNull
  public final Button twLoginButtonMock;

  /**
   * Private, so bind is the only way to build one, and it checks every argument before calling.
   */
  private FragmentLoginBinding(@NonNull RelativeLayout rootView, @NonNull LoginButton fbLoginButton,
      @NonNull Button fbLoginButtonMock, @NonNull Button gpLoginButton,
      @NonNull TextView loginDdLoginTxt, @NonNull Button loginDoLoginBtn,
      @NonNull RelativeLayout loginLinkContainer, @NonNull Button loginLinkForgetBtn,
      @NonNull Button loginLinkRegisterBtn, @NonNull View loginLinkSeperater,
      @NonNull RelativeLayout loginLowerEdittxt, @NonNull RelativeLayout loginLowerRemember,
      @NonNull RelativeLayout loginMiddleScreen, @NonNull EditText loginPasswordTv,
      @NonNull CheckBox loginPersistanceCk, @NonNull View loginSeperatorLineBelow,
      @NonNull View loginSeperatorLineTop, @NonNull LinearLayout loginSocialLoginContainer,
      @NonNull TextView loginSocialLoginTxt, @NonNull RelativeLayout loginUpperEdittxt,
      @NonNull EditText loginUsernameTv, @NonNull RelativeLayout rooView,
      @NonNull TwitterLoginButton twLoginButton, @NonNull Button twLoginButtonMock) {
    this.rootView = rootView;
    this.fbLoginButton = fbLoginButton;
    this.fbLoginButtonMock = fbLoginButtonMock;
    this.gpLoginButton = gpLoginButton;
    this.loginDdLoginTxt = loginDdLoginTxt;
    this.loginDoLoginBtn = loginDoLoginBtn;
    this.loginLinkContainer = loginLinkContainer;
    this.loginLinkForgetBtn = loginLinkForgetBtn;
    this.loginLinkRegisterBtn = loginLinkRegisterBtn;
    this.loginLinkSeperater = loginLinkSeperater;
    this.loginLowerEdittxt = loginLowerEdittxt;
    this.loginLowerRemember = loginLowerRemember;
    this.loginMiddleScreen = loginMiddleScreen;
    this.loginPasswordTv = loginPasswordTv;
    this.loginPersistanceCk = loginPersistanceCk;
    this.loginSeperatorLineBelow = loginSeperatorLineBelow;
    this.loginSeperatorLineTop = loginSeperatorLineTop;
    this.loginSocialLoginContainer = loginSocialLoginContainer;
    this.loginSocialLoginTxt = loginSocialLoginTxt;
    this.loginUpperEdittxt = loginUpperEdittxt;
    this.loginUsernameTv = loginUsernameTv;
    this.rooView = rooView;
    this.twLoginButton = twLoginButton;
    this.twLoginButtonMock = twLoginButtonMock;
  }

  /**
   * Returns the same object that was passed to bind, ready to be added to a hierarchy or used as a
   * fragment's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and is not attached anywhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because with true inflate would return the parent rather than the
    // layout's root, and bind would then search and cast the wrong view; passing parent still lets
    // the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Attaching by hand after inflating keeps the returned view the layout's own root; parent has
    // to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break leaves this labeled block, skips the return and falls through to the throw, with id
    // still holding the ID whose lookup returned null; for example, if only tw_login_button_mock
    // is absent, all twenty-two earlier lookups succeed and the message names that last ID.
    missingId: {
      id = R.id.fb_login_button;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared type on assignment, so a view of another class under this
      // ID raises ClassCastException rather than giving null.
      LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButton == null) {
        break missingId;
      }

      id = R.id.fb_login_button_mock;
      Button fbLoginButtonMock = ViewBindings.findChildViewById(rootView, id);
      if (fbLoginButtonMock == null) {
        break missingId;
      }

      id = R.id.gp_login_button;
      Button gpLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (gpLoginButton == null) {
        break missingId;
      }

      id = R.id.login_dd_login_txt;
      TextView loginDdLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginDdLoginTxt == null) {
        break missingId;
      }

      id = R.id.login_do_login_btn;
      Button loginDoLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginDoLoginBtn == null) {
        break missingId;
      }

      id = R.id.login_link_container;
      RelativeLayout loginLinkContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkContainer == null) {
        break missingId;
      }

      id = R.id.login_link_forget_btn;
      Button loginLinkForgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkForgetBtn == null) {
        break missingId;
      }

      id = R.id.login_link_register_btn;
      Button loginLinkRegisterBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkRegisterBtn == null) {
        break missingId;
      }

      id = R.id.login_link_seperater;
      View loginLinkSeperater = ViewBindings.findChildViewById(rootView, id);
      if (loginLinkSeperater == null) {
        break missingId;
      }

      id = R.id.login_lower_edittxt;
      RelativeLayout loginLowerEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (loginLowerEdittxt == null) {
        break missingId;
      }

      id = R.id.login_lower_remember;
      RelativeLayout loginLowerRemember = ViewBindings.findChildViewById(rootView, id);
      if (loginLowerRemember == null) {
        break missingId;
      }

      id = R.id.login_middle_screen;
      RelativeLayout loginMiddleScreen = ViewBindings.findChildViewById(rootView, id);
      if (loginMiddleScreen == null) {
        break missingId;
      }

      id = R.id.login_password_tv;
      EditText loginPasswordTv = ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordTv == null) {
        break missingId;
      }

      id = R.id.login_persistance_ck;
      CheckBox loginPersistanceCk = ViewBindings.findChildViewById(rootView, id);
      if (loginPersistanceCk == null) {
        break missingId;
      }

      id = R.id.login_seperator_line_below;
      View loginSeperatorLineBelow = ViewBindings.findChildViewById(rootView, id);
      if (loginSeperatorLineBelow == null) {
        break missingId;
      }

      id = R.id.login_seperator_line_top;
      View loginSeperatorLineTop = ViewBindings.findChildViewById(rootView, id);
      if (loginSeperatorLineTop == null) {
        break missingId;
      }

      id = R.id.login_social_login_container;
      LinearLayout loginSocialLoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (loginSocialLoginContainer == null) {
        break missingId;
      }

      id = R.id.login_social_login_txt;
      TextView loginSocialLoginTxt = ViewBindings.findChildViewById(rootView, id);
      if (loginSocialLoginTxt == null) {
        break missingId;
      }

      id = R.id.login_upper_edittxt;
      RelativeLayout loginUpperEdittxt = ViewBindings.findChildViewById(rootView, id);
      if (loginUpperEdittxt == null) {
        break missingId;
      }

      id = R.id.login_username_tv;
      EditText loginUsernameTv = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameTv == null) {
        break missingId;
      }

      // roo_view is looked up like every other child, so a view with this ID has to exist below
      // the root.
      id = R.id.roo_view;
      RelativeLayout rooView = ViewBindings.findChildViewById(rootView, id);
      if (rooView == null) {
        break missingId;
      }

      id = R.id.tw_login_button;
      TwitterLoginButton twLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (twLoginButton == null) {
        break missingId;
      }

      id = R.id.tw_login_button_mock;
      Button twLoginButtonMock = ViewBindings.findChildViewById(rootView, id);
      if (twLoginButtonMock == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root raises ClassCastException
      // here, after all lookups have passed.
      return new FragmentLoginBinding((RelativeLayout) rootView, fbLoginButton, fbLoginButtonMock,
          gpLoginButton, loginDdLoginTxt, loginDoLoginBtn, loginLinkContainer, loginLinkForgetBtn,
          loginLinkRegisterBtn, loginLinkSeperater, loginLowerEdittxt, loginLowerRemember,
          loginMiddleScreen, loginPasswordTv, loginPersistanceCk, loginSeperatorLineBelow,
          loginSeperatorLineTop, loginSocialLoginContainer, loginSocialLoginTxt,
          loginUpperEdittxt, loginUsernameTv, rooView, twLoginButton, twLoginButtonMock);
    }
    // getResourceName yields the full "package:type/entry" name, for example
    // "com.ixvotix.apps:id/fb_login_button".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partly filled binding keeps the rule that no field is ever
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

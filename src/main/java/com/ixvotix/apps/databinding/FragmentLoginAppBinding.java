/*
 * Gives typed access to the fragment_login_app screen: its username and password fields, login and
 * link buttons, social-login buttons, divider views, containers and loading views. Callers go
 * through either inflate overload, which inflates the layout, optionally adds it to a parent, and
 * then calls bind; bind can also be used directly on a root view inflated elsewhere. bind looks up
 * each required ID under the root in a fixed order and throws on the first one it cannot find.
 * Only then does it build the instance through the private constructor, so every public field of a
 * returned binding is non-null.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixvotix.apps.R;
import com.facebook.login.widget.LoginButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_login_app.xml`. */
public final class FragmentLoginAppBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, as handed to bind. It is exposed only through getRoot and is
   * distinct from the rooView child below.
   */
  @NonNull
  private final RelativeLayout root;

  /** ViewBound field for fbLoginButton. */
  @NonNull
  public final LoginButton fbLoginButton;

  /** ViewBound field for fbLoginButtonMock. */
  @NonNull
  public final Button fbLoginButtonMock;

  /** ViewBound field for gpLoginButton. */
  @NonNull
  public final Button gpLoginButton;

  /** ViewBound field for layoutLoading. */
  @NonNull
  public final FrameLayout layoutLoading;

  /** ViewBound field for loginDdLoginTxt. */
  @NonNull
  public final TextView loginDdLoginTxt;

  /** ViewBound field for loginDoLoginBtn. */
  @NonNull
  public final Button loginDoLoginBtn;

  /** ViewBound field for loginLinkContainer. */
  @NonNull
  public final RelativeLayout loginLinkContainer;

  /** ViewBound field for loginLinkForgetBtn. */
  @NonNull
  public final Button loginLinkForgetBtn;

  /** ViewBound field for loginLinkRegisterBtn. */
  @NonNull
  public final Button loginLinkRegisterBtn;

  /** ViewBound field for loginLinkSeperater. */
  @NonNull
  public final View loginLinkSeperater;

  /** ViewBound field for loginLowerEdittxt. */
  @NonNull
  public final RelativeLayout loginLowerEdittxt;

  /** ViewBound field for loginMiddleScreen. */
  @NonNull
  public final RelativeLayout loginMiddleScreen;

  /** ViewBound field for loginPasswordTv. */
  @NonNull
  public final EditText loginPasswordTv;

  /** ViewBound field for loginSeperatorLineBelow. */
  @NonNull
  public final View loginSeperatorLineBelow;

  /** ViewBound field for loginSeperatorLineTop. */
  @NonNull
  public final View loginSeperatorLineTop;

  /** ViewBound field for loginSocialLoginContainer. */
  @NonNull
  public final LinearLayout loginSocialLoginContainer;

  /** ViewBound field for loginSocialLoginTxt. */
  @NonNull
  public final TextView loginSocialLoginTxt;

  /** ViewBound field for loginUpperEdittxt. */
  @NonNull
  public final RelativeLayout loginUpperEdittxt;

  /** ViewBound field for loginUsernameTv. */
  @NonNull
  public final EditText loginUsernameTv;

  /** ViewBound field for progressBar. */
  @NonNull
  public final ProgressBar progressBar;

  /** ViewBound field for rooView. */
  @NonNull
  public final RelativeLayout rooView;

  /** ViewBound field for twLoginButtonMock. */
  @NonNull
  public final Button twLoginButtonMock;

  /**
   * Parameters are positional and mirror the argument list in bind. With six Button, five
   * RelativeLayout and three plain View parameters, two same-typed arguments can be swapped and
   * still compile, silently crossing fields, so change both lists together.
   */
  private FragmentLoginAppBinding(@NonNull RelativeLayout root,
      @NonNull LoginButton fbLoginButton, @NonNull Button fbLoginButtonMock,
      @NonNull Button gpLoginButton, @NonNull FrameLayout layoutLoading,
      @NonNull TextView loginDdLoginTxt, @NonNull Button loginDoLoginBtn,
      @NonNull RelativeLayout loginLinkContainer, @NonNull Button loginLinkForgetBtn,
      @NonNull Button loginLinkRegisterBtn, @NonNull View loginLinkSeperater,
      @NonNull RelativeLayout loginLowerEdittxt, @NonNull RelativeLayout loginMiddleScreen,
      @NonNull EditText loginPasswordTv, @NonNull View loginSeperatorLineBelow,
      @NonNull View loginSeperatorLineTop, @NonNull LinearLayout loginSocialLoginContainer,
      @NonNull TextView loginSocialLoginTxt, @NonNull RelativeLayout loginUpperEdittxt,
      @NonNull EditText loginUsernameTv, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rooView, @NonNull Button twLoginButtonMock) {
    // No checks here, because bind has already rejected every missing view before it reaches this
    // private constructor, its only caller.
    this.root = root;
    this.fbLoginButton = fbLoginButton;
    this.fbLoginButtonMock = fbLoginButtonMock;
    this.gpLoginButton = gpLoginButton;
    this.layoutLoading = layoutLoading;
    this.loginDdLoginTxt = loginDdLoginTxt;
    this.loginDoLoginBtn = loginDoLoginBtn;
    this.loginLinkContainer = loginLinkContainer;
    this.loginLinkForgetBtn = loginLinkForgetBtn;
    this.loginLinkRegisterBtn = loginLinkRegisterBtn;
    this.loginLinkSeperater = loginLinkSeperater;
    this.loginLowerEdittxt = loginLowerEdittxt;
    this.loginMiddleScreen = loginMiddleScreen;
    this.loginPasswordTv = loginPasswordTv;
    this.loginSeperatorLineBelow = loginSeperatorLineBelow;
    this.loginSeperatorLineTop = loginSeperatorLineTop;
    this.loginSocialLoginContainer = loginSocialLoginContainer;
    this.loginSocialLoginTxt = loginSocialLoginTxt;
    this.loginUpperEdittxt = loginUpperEdittxt;
    this.loginUsernameTv = loginUsernameTv;
    this.progressBar = progressBar;
    this.rooView = rooView;
    this.twLoginButtonMock = twLoginButtonMock;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentLoginAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root element's layout_ attributes
    // against, and the result is attached nowhere; the caller decides where the view goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches by hand below. Passing parent still
    // lets the inflater build matching layout params, which inflation without a parent would drop.
    View root = inflater.inflate(R.layout.fragment_login_app, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required ID is missing, the exception is thrown with the
    // view already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAppBinding bind(@NonNull View rootView) {
    // Assigned only on a failed lookup, just before the throw.
    String missingId;
    // Find views by IDs from the layout
    LoginButton fbLoginButton = ViewBindings.findChildViewById(rootView, R.id.fb_login_button);
    // Lookups run in the listed order, and the first absent ID aborts the whole bind, so the
    // message names only that one even if later IDs are missing too. For example, if
    // fb_login_button is absent, the text is "Missing required view with ID: " followed by its
    // full resource name of the form package:id/fb_login_button, and no later ID is checked.
    if (fbLoginButton == null) {
      missingId = rootView.getResources().getResourceName(R.id.fb_login_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A plain Button, separate from the LoginButton above. Both must exist in the layout, and
    // twLoginButtonMock further down is required the same way.
    Button fbLoginButtonMock = ViewBindings.findChildViewById(rootView, R.id.fb_login_button_mock);
    if (fbLoginButtonMock == null) {
      missingId = rootView.getResources().getResourceName(R.id.fb_login_button_mock);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button gpLoginButton = ViewBindings.findChildViewById(rootView, R.id.gp_login_button);
    if (gpLoginButton == null) {
      missingId = rootView.getResources().getResourceName(R.id.gp_login_button);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // layoutLoading and progressBar are looked up independently from rootView, so one being
    // present says nothing about the other.
    FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, R.id.layoutLoading);
    if (layoutLoading == null) {
      missingId = rootView.getResources().getResourceName(R.id.layoutLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView loginDdLoginTxt = ViewBindings.findChildViewById(rootView, R.id.login_dd_login_txt);
    if (loginDdLoginTxt == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_dd_login_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button loginDoLoginBtn = ViewBindings.findChildViewById(rootView, R.id.login_do_login_btn);
    if (loginDoLoginBtn == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_do_login_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Containers such as loginLinkContainer are searched for from rootView, and so are the buttons
    // inside them. Moving a child to another container in the XML therefore leaves binding
    // unchanged, as long as it stays below rootView.
    RelativeLayout loginLinkContainer = ViewBindings.findChildViewById(rootView, R.id.login_link_container);
    if (loginLinkContainer == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_link_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button loginLinkForgetBtn = ViewBindings.findChildViewById(rootView, R.id.login_link_forget_btn);
    if (loginLinkForgetBtn == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_link_forget_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button loginLinkRegisterBtn = ViewBindings.findChildViewById(rootView, R.id.login_link_register_btn);
    if (loginLinkRegisterBtn == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_link_register_btn);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Typed as plain View, so any View subclass in the XML binds here, but only View methods are
    // available without a cast.
    View loginLinkSeperater = ViewBindings.findChildViewById(rootView, R.id.login_link_seperater);
    if (loginLinkSeperater == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_link_seperater);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout loginLowerEdittxt = ViewBindings.findChildViewById(rootView, R.id.login_lower_edittxt);
    if (loginLowerEdittxt == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_lower_edittxt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout loginMiddleScreen = ViewBindings.findChildViewById(rootView, R.id.login_middle_screen);
    if (loginMiddleScreen == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_middle_screen);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The local's type fixes the cast applied to the found view. An element with this ID that is
    // not an EditText throws ClassCastException here instead of the missing-view
    // NullPointerException.
    EditText loginPasswordTv = ViewBindings.findChildViewById(rootView, R.id.login_password_tv);
    if (loginPasswordTv == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_password_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View loginSeperatorLineBelow = ViewBindings.findChildViewById(rootView, R.id.login_seperator_line_below);
    if (loginSeperatorLineBelow == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_seperator_line_below);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View loginSeperatorLineTop = ViewBindings.findChildViewById(rootView, R.id.login_seperator_line_top);
    if (loginSeperatorLineTop == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_seperator_line_top);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // A LinearLayout, unlike the other containers here, which are RelativeLayout; changing its
    // element type in the XML requires changing the type here too.
    LinearLayout loginSocialLoginContainer = ViewBindings.findChildViewById(rootView, R.id.login_social_login_container);
    if (loginSocialLoginContainer == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_social_login_container);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    TextView loginSocialLoginTxt = ViewBindings.findChildViewById(rootView, R.id.login_social_login_txt);
    if (loginSocialLoginTxt == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_social_login_txt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    RelativeLayout loginUpperEdittxt = ViewBindings.findChildViewById(rootView, R.id.login_upper_edittxt);
    if (loginUpperEdittxt == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_upper_edittxt);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    EditText loginUsernameTv = ViewBindings.findChildViewById(rootView, R.id.login_username_tv);
    if (loginUsernameTv == null) {
      missingId = rootView.getResources().getResourceName(R.id.login_username_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      missingId = rootView.getResources().getResourceName(R.id.progressBar);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // rooView is a RelativeLayout found by roo_view below the root, not the root itself, because
    // the search covers only rootView's descendants. It and getRoot return different views.
    RelativeLayout rooView = ViewBindings.findChildViewById(rootView, R.id.roo_view);
    if (rooView == null) {
      missingId = rootView.getResources().getResourceName(R.id.roo_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Button twLoginButtonMock = ViewBindings.findChildViewById(rootView, R.id.tw_login_button_mock);
    if (twLoginButtonMock == null) {
      missingId = rootView.getResources().getResourceName(R.id.tw_login_button_mock);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Runs only after all 22 lookups succeed. The cast then requires the layout's root element to
    // be a RelativeLayout, and the arguments must stay in the constructor's order.
    return new FragmentLoginAppBinding((RelativeLayout) rootView, fbLoginButton, fbLoginButtonMock,
        gpLoginButton, layoutLoading, loginDdLoginTxt, loginDoLoginBtn, loginLinkContainer,
        loginLinkForgetBtn, loginLinkRegisterBtn, loginLinkSeperater, loginLowerEdittxt,
        loginMiddleScreen, loginPasswordTv, loginSeperatorLineBelow, loginSeperatorLineTop,
        loginSocialLoginContainer, loginSocialLoginTxt, loginUpperEdittxt, loginUsernameTv,
        progressBar, rooView, twLoginButtonMock);
  }
}

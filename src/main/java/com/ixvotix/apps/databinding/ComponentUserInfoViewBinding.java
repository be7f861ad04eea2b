/*
 * Binds the component_user_info_view layout, a ConstraintLayout root with coin and login buttons,
 * a group, two images, a spacer view, two text views and an included loading block. inflate
 * creates the tree and hands it to bind. bind checks each required child in field order and binds
 * the included block through its own binding class, then constructs the instance. Any missing view
 * stops binding with a NullPointerException that names the first absent id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.aboutMe.CustomCoinButtonView;
import com.ixvotix.apps.view.SystemUISpaceView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentUserInfoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomCoinButtonView buttonCoin;

  @NonNull
  public final MaterialButton buttonLogin;

  @NonNull
  public final Group groupViewLoggedIn;

  @NonNull
  public final ShapeableImageView ivLoginType;

  @NonNull
  public final ShapeableImageView ivUserThumb;

  /**
   * Holds a nested binding, not a view; the loading block's own views are reached through it.
   */
  @NonNull
  public final ComponentAboutMeProfileLoadingStateViewBinding layoutLoading;

  @NonNull
  public final SystemUISpaceView systemUISpaceView;

  @NonNull
  public final MaterialTextView tvAliasName;

  @NonNull
  public final MaterialTextView tvUserName;

  /**
   * Private, so instances come only from bind after every view was found and the nested binding
   * was built.
   */
  private ComponentUserInfoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomCoinButtonView buttonCoin, @NonNull MaterialButton buttonLogin,
      @NonNull Group groupViewLoggedIn, @NonNull ShapeableImageView ivLoginType,
      @NonNull ShapeableImageView ivUserThumb,
      @NonNull ComponentAboutMeProfileLoadingStateViewBinding layoutLoading,
      @NonNull SystemUISpaceView systemUISpaceView, @NonNull MaterialTextView tvAliasName,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.buttonCoin = buttonCoin;
    this.buttonLogin = buttonLogin;
    this.groupViewLoggedIn = groupViewLoggedIn;
    this.ivLoginType = ivLoginType;
    this.ivUserThumb = ivUserThumb;
    this.layoutLoading = layoutLoading;
    this.systemUISpaceView = systemUISpaceView;
    this.tvAliasName = tvAliasName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static ComponentUserInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ComponentUserInfoViewBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentUserInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added when attachToParent is true, so that case needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.component_user_info_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ComponentUserInfoViewBinding.bind(root);
  }

  @NonNull
  public static ComponentUserInfoViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.buttonCoin;
      CustomCoinButtonView buttonCoin = ViewBindings.findChildViewById(rootView, id);
      if (buttonCoin == null) {
        break missingId;
      }

      id = R.id.buttonLogin;
      MaterialButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.groupViewLoggedIn;
      Group groupViewLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (groupViewLoggedIn == null) {
        break missingId;
      }

      id = R.id.ivLoginType;
      ShapeableImageView ivLoginType = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginType == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView ivUserThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivUserThumb == null) {
        break missingId;
      }

      // The included block is first found as a plain View, so the null check below covers only its
      // presence, not its inner views.
      id = R.id.layoutLoading;
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception thrown while binding the included block
      // leaves this method unchanged, before systemUISpaceView is checked.
      ComponentAboutMeProfileLoadingStateViewBinding binding_layoutLoading = ComponentAboutMeProfileLoadingStateViewBinding.bind(layoutLoading);

      // Lookups resume after the nested bind. If both layoutLoading and tvUserName are absent,
      // only layoutLoading is reported.
      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
      if (systemUISpaceView == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      MaterialTextView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups, so a root of another
      // type fails with ClassCastException at this point.
      return new ComponentUserInfoViewBinding((ConstraintLayout) rootView, buttonCoin, buttonLogin,
          groupViewLoggedIn, ivLoginType, ivUserThumb, binding_layoutLoading, systemUISpaceView,
          tvAliasName, tvUserName);
    }
    // Reached only by a break, so id is the first missing view; failures inside the nested bind
    // never get here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

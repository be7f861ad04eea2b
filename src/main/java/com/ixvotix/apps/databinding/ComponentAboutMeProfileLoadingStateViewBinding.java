/*
 * Binds component_about_me_profile_loading_state_view, a ConstraintLayout holding a
 * SystemUISpaceView and three ShapeableImageView items. inflate creates the tree and bind resolves
 * the four children by id in declaration order before building the instance. If any lookup returns
 * null, bind stops at that point and throws a NullPointerException naming that view's id, so a
 * partly bound instance is never returned. The root is cast to ConstraintLayout only after every
 * child has been found.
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
import com.ixvotix.apps.view.SystemUISpaceView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentAboutMeProfileLoadingStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SystemUISpaceView systemUISpaceView;

  /**
   * tvAliasName and tvUserName are typed as ShapeableImageView despite their names, so text
   * setters are not available on them without a different type in the layout and here.
   */
  @NonNull
  public final ShapeableImageView tvAliasName;

  @NonNull
  public final ShapeableImageView tvUserName;

  @NonNull
  public final ShapeableImageView userLoginLoading;

  private ComponentAboutMeProfileLoadingStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SystemUISpaceView systemUISpaceView, @NonNull ShapeableImageView tvAliasName,
      @NonNull ShapeableImageView tvUserName, @NonNull ShapeableImageView userLoginLoading) {
    this.rootView = rootView;
    this.systemUISpaceView = systemUISpaceView;
    this.tvAliasName = tvAliasName;
    this.tvUserName = tvUserName;
    this.userLoginLoading = userLoginLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAboutMeProfileLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAboutMeProfileLoadingStateViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to resolve the root's layout attributes; attaching happens separately
    // below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.component_about_me_profile_loading_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAboutMeProfileLoadingStateViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup, so it always holds the last id tried; with
    // systemUISpaceView and tvAliasName found but tvUserName absent, id is left at R.id.tvUserName
    // and userLoginLoading is never looked up.
    missingId: {
      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUISpaceView = ViewBindings.findChildViewById(rootView, id);
      if (systemUISpaceView == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      ShapeableImageView tvAliasName = ViewBindings.findChildViewById(rootView, id);
      if (tvAliasName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      ShapeableImageView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userLoginLoading;
      ShapeableImageView userLoginLoading = ViewBindings.findChildViewById(rootView, id);
      if (userLoginLoading == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout; it runs only
      // once all four children are in hand.
      return new ComponentAboutMeProfileLoadingStateViewBinding((ConstraintLayout) rootView,
          systemUISpaceView, tvAliasName, tvUserName, userLoginLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

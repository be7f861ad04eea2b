/*
 * Binds the component_writer_novel_info layout to eleven typed fields under a ConstraintLayout
 * root. The fields cover ConstraintLayout helpers (a barrier and a group), two app-specific views
 * (a stat bar and a user-info loading state), a system UI spacer, images, a warning container and
 * three text views. inflate creates the tree and delegates to bind. bind looks up every child in a
 * fixed order and passes them, together with the cast root, to the private constructor. The first
 * id that cannot be found ends binding with a NullPointerException naming it, so a returned
 * binding has every field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.writernovel.ComponentWriterNovelStatBar;
import com.ixvotix.apps.ui.writernovel.ComponentWriterNovelUserInfoLoadingState;
import com.ixvotix.apps.view.SystemUISpaceView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentWriterNovelInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Barrier and Group are ConstraintLayout helpers that are views themselves, so bind finds them
   * by id and requires them like any other child.
   */
  @NonNull
  public final Barrier bottomBarrier;

  /**
   * The field types are the app's own classes, so the element carrying each id must be an instance
   * of that class.
   */
  @NonNull
  public final ComponentWriterNovelStatBar statBar;

  @NonNull
  public final ComponentWriterNovelUserInfoLoadingState userInfoLoadingState;

  @NonNull
  public final Group userInfoGroup;

  @NonNull
  public final AppCompatImageView pencilBackground;

  @NonNull
  public final ShapeableImageView userThumb;

  @NonNull
  public final FrameLayout privateStateWarningLayout;

  @NonNull
  public final SystemUISpaceView systemUiSpace;

  @NonNull
  public final MaterialTextView aliasNameText;

  @NonNull
  public final AppCompatTextView privateStateWarningText;

  @NonNull
  public final MaterialTextView userNameText;

  /**
   * Parameters follow the same order as the lookups in bind. The constructor only stores them and
   * checks nothing.
   */
  private ComponentWriterNovelInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull ComponentWriterNovelStatBar statBar,
      @NonNull ComponentWriterNovelUserInfoLoadingState userInfoLoadingState,
      @NonNull Group userInfoGroup, @NonNull AppCompatImageView pencilBackground,
      @NonNull ShapeableImageView userThumb, @NonNull FrameLayout privateStateWarningLayout,
      @NonNull SystemUISpaceView systemUiSpace, @NonNull MaterialTextView aliasNameText,
      @NonNull AppCompatTextView privateStateWarningText, @NonNull MaterialTextView userNameText) {
    this.root = rootView;
    this.bottomBarrier = bottomBarrier;
    this.statBar = statBar;
    this.userInfoLoadingState = userInfoLoadingState;
    this.userInfoGroup = userInfoGroup;
    this.pencilBackground = pencilBackground;
    this.userThumb = userThumb;
    this.privateStateWarningLayout = privateStateWarningLayout;
    this.systemUiSpace = systemUiSpace;
    this.aliasNameText = aliasNameText;
    this.privateStateWarningText = privateStateWarningText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ComponentWriterNovelInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentWriterNovelInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is handled by the condition
    // below so the return value stays the layout root.
    View root = inflater.inflate(R.layout.component_writer_novel_info, parent, false);
    // If attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentWriterNovelInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Eleven lookups run in sequence, each breaking out of the block on null. If, for example,
    // tvAliasName is missing, the checks for tvPrivateStateWarning and tvUserName never run, and
    // the exception names tvAliasName.
    missingId: {
      id = R.id.barrierBottom;
      Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.componentWriterNovelStatBar;
      ComponentWriterNovelStatBar statBar = ViewBindings.findChildViewById(rootView, id);
      if (statBar == null) {
        break missingId;
      }

      id = R.id.componentWriterNovelUserInfoLoadingState;
      ComponentWriterNovelUserInfoLoadingState userInfoLoadingState = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLoadingState == null) {
        break missingId;
      }

      id = R.id.groupViewUserInfo;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.ivPencilBackground;
      AppCompatImageView pencilBackground = ViewBindings.findChildViewById(rootView, id);
      if (pencilBackground == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      id = R.id.layoutPrivateStateWarning;
      FrameLayout privateStateWarningLayout = ViewBindings.findChildViewById(rootView, id);
      if (privateStateWarningLayout == null) {
        break missingId;
      }

      // The spacer is found by id like the rest, so a layout variant without it cannot be bound.
      id = R.id.systemUISpaceView;
      SystemUISpaceView systemUiSpace = ViewBindings.findChildViewById(rootView, id);
      if (systemUiSpace == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      MaterialTextView aliasNameText = ViewBindings.findChildViewById(rootView, id);
      if (aliasNameText == null) {
        break missingId;
      }

      id = R.id.tvPrivateStateWarning;
      AppCompatTextView privateStateWarningText = ViewBindings.findChildViewById(rootView, id);
      if (privateStateWarningText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException after
      // all eleven lookups have succeeded.
      return new ComponentWriterNovelInfoBinding((ConstraintLayout) rootView, bottomBarrier, statBar,
          userInfoLoadingState, userInfoGroup, pencilBackground, userThumb,
          privateStateWarningLayout, systemUiSpace, aliasNameText, privateStateWarningText,
          userNameText);
    }
    // The label block is exited only through a break, so id holds the failing lookup, and
    // getResourceName reports it by name rather than number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

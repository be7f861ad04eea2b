/*
 * Binds the item_block_user_detail layout, keeping an unblock button, a user image, a user name
 * text and four guidelines as typed final fields. Every inflate path goes through bind, which
 * resolves each child by ID in a fixed order and throws on the first one not found, so a returned
 * binding never holds a null view. The root is cast to ConstraintLayout and returned by getRoot.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ItemBlockUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnUnBlock;

  /**
   * Guidelines are looked up like every other field, so removing one from the layout makes bind
   * throw even though it only positions other views.
   */
  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ShapeableImageView ivUser;

  @NonNull
  public final MaterialTextView tvUserName;

  private ItemBlockUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnUnBlock, @NonNull Guideline guidelineBottom,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ShapeableImageView ivUser,
      @NonNull MaterialTextView tvUserName) {
    this.rootView = rootView;
    this.btnUnBlock = btnUnBlock;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivUser = ivUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlockUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlockUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, so attaching happens only through addView below; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.item_block_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlockUserDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any lookup that returns null breaks out of this block and lands on the throw below, so the
    // constructor is never reached.
    missingId: {
      // The lookup order decides which ID is reported when several are missing: with both
      // btnUnBlock and ivUser absent, only btnUnBlock is named.
      id = R.id.btnUnBlock;
      MaterialButton btnUnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBlock == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivUser;
      ShapeableImageView ivUser = ViewBindings.findChildViewById(rootView, id);
      if (ivUser == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      MaterialTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemBlockUserDetailBinding((ConstraintLayout) rootView, btnUnBlock,
          guidelineBottom, guidelineLeft, guidelineRight, guidelineTop, ivUser, tvUserName);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

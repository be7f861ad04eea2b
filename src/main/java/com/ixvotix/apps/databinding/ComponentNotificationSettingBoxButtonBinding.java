/*
 * Binds the notification setting box button layout, whose root MaterialCardView is also exposed as
 * notificationSettingBoxButton. bind looks up a guideline, two icons, a nested ConstraintLayout
 * and two text views in order, and takes the card from the root by cast. It throws naming the
 * first id it could not find; otherwise every final field is set, and getRoot and
 * notificationSettingBoxButton return the same card.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentNotificationSettingBoxButtonBinding implements ViewBinding {
  /**
   * The same object as notificationSettingBoxButton; both come from casting the view given to
   * bind.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final AppCompatImageView ivCornerIcon;

  @NonNull
  public final AppCompatImageView ivTitleIcon;

  @NonNull
  public final MaterialCardView notificationSettingBoxButton;

  /**
   * The layout inside the card, found by id; it is a descendant, distinct from the root card.
   */
  @NonNull
  public final ConstraintLayout notificationSettingBoxButtonLayout;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ComponentNotificationSettingBoxButtonBinding(@NonNull MaterialCardView rootView,
      @NonNull Guideline guidelineRight, @NonNull AppCompatImageView ivCornerIcon,
      @NonNull AppCompatImageView ivTitleIcon,
      @NonNull MaterialCardView notificationSettingBoxButton,
      @NonNull ConstraintLayout notificationSettingBoxButtonLayout,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.guidelineRight = guidelineRight;
    this.ivCornerIcon = ivCornerIcon;
    this.ivTitleIcon = ivTitleIcon;
    this.notificationSettingBoxButton = notificationSettingBoxButton;
    this.notificationSettingBoxButtonLayout = notificationSettingBoxButtonLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationSettingBoxButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationSettingBoxButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays off so the parent only supplies layout params, then the view is added by hand;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.component_notification_setting_box_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationSettingBoxButtonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sets id first, so a break always reports the view that was just missing.
    missingId: {
      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.ivCornerIcon;
      AppCompatImageView ivCornerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCornerIcon == null) {
        break missingId;
      }

      id = R.id.ivTitleIcon;
      AppCompatImageView ivTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleIcon == null) {
        break missingId;
      }

      // Taken from the root by cast without touching id, so this step can only fail with
      // ClassCastException, never through the missing-id break; a root that is not a
      // MaterialCardView fails here.
      MaterialCardView notificationSettingBoxButton = (MaterialCardView) rootView;

      id = R.id.notificationSettingBoxButtonLayout;
      ConstraintLayout notificationSettingBoxButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingBoxButtonLayout == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast again for the constructor, so rootView and notificationSettingBoxButton
      // end up identical.
      return new ComponentNotificationSettingBoxButtonBinding((MaterialCardView) rootView,
          guidelineRight, ivCornerIcon, ivTitleIcon, notificationSettingBoxButton,
          notificationSettingBoxButtonLayout, tvDescription, tvTitle);
    }
    // Example: with ivTitleIcon absent, guidelineRight and ivCornerIcon pass, the break leaves id
    // on ivTitleIcon, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

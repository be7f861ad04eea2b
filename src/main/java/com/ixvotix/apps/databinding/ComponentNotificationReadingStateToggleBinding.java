/*
 * Binds the reading-state toggle layout: a switch, two text views and a plain view under a
 * ConstraintLayout root. inflate hands the new view to bind, which looks up the four children in a
 * fixed order and, if all are present, passes them to the private constructor. The first missing
 * one ends in an exception naming its id.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentNotificationReadingStateToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial switchNotificationReadingState;

  @NonNull
  public final AppCompatTextView tvNotificationReadAll;

  @NonNull
  public final AppCompatTextView tvTotalUnreadNotification;

  /**
   * Typed as plain View, so any widget under viewNotificationReadingState binds; callers needing a
   * specific subclass must cast it themselves.
   */
  @NonNull
  public final View viewNotificationReadingState;

  /**
   * Private, so a binding only exists after bind has found every view; callers never see a partly
   * filled instance.
   */
  private ComponentNotificationReadingStateToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial switchNotificationReadingState,
      @NonNull AppCompatTextView tvNotificationReadAll,
      @NonNull AppCompatTextView tvTotalUnreadNotification,
      @NonNull View viewNotificationReadingState) {
    this.rootView = rootView;
    this.switchNotificationReadingState = switchNotificationReadingState;
    this.tvNotificationReadAll = tvNotificationReadAll;
    this.tvTotalUnreadNotification = tvTotalUnreadNotification;
    this.viewNotificationReadingState = viewNotificationReadingState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotificationReadingStateToggleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotificationReadingStateToggleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it happens next, so a null parent with
    // attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.component_notification_reading_state_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotificationReadingStateToggleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it on the failing view; if
    // tvNotificationReadAll were missing, the switch lookup passes and the message names
    // tvNotificationReadAll.
    missingId: {
      id = R.id.switchNotificationReadingState;
      // A view under this id that is not a SwitchMaterial fails with ClassCastException at this
      // assignment rather than through the missing-id path.
      SwitchMaterial switchNotificationReadingState = ViewBindings.findChildViewById(rootView, id);
      if (switchNotificationReadingState == null) {
        break missingId;
      }

      id = R.id.tvNotificationReadAll;
      AppCompatTextView tvNotificationReadAll = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationReadAll == null) {
        break missingId;
      }

      id = R.id.tvTotalUnreadNotification;
      AppCompatTextView tvTotalUnreadNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalUnreadNotification == null) {
        break missingId;
      }

      id = R.id.viewNotificationReadingState;
      View viewNotificationReadingState = ViewBindings.findChildViewById(rootView, id);
      if (viewNotificationReadingState == null) {
        break missingId;
      }

      return new ComponentNotificationReadingStateToggleBinding((ConstraintLayout) rootView,
          switchNotificationReadingState, tvNotificationReadAll, tvTotalUnreadNotification,
          viewNotificationReadingState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

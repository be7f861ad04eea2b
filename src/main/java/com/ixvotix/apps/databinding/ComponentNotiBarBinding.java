/*
 * Binds the notification bar layout, exposing its root ConstraintLayout both through getRoot and
 * as notiBarLayout. bind finds the two text views, throwing at once if either is missing, and then
 * builds the binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ComponentNotiBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind casts the root into this field, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout notiBarLayout;

  @NonNull
  public final TextView tvClearNotification;

  @NonNull
  public final TextView tvCountNotification;

  private ComponentNotiBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout notiBarLayout, @NonNull TextView tvClearNotification,
      @NonNull TextView tvCountNotification) {
    this.rootView = rootView;
    this.notiBarLayout = notiBarLayout;
    this.tvClearNotification = tvClearNotification;
    this.tvCountNotification = tvCountNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNotiBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNotiBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only shapes layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.component_noti_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNotiBarBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a root that is not a ConstraintLayout throws ClassCastException
    // before the missing-view checks run.
    ConstraintLayout notiBarLayout = (ConstraintLayout) rootView;

    // The id here is tv_clear_notification in snake case while the field is camel case; each check
    // throws right away, so a missing first view hides whether the second exists.
    TextView tvClearNotification = ViewBindings.findChildViewById(rootView, R.id.tv_clear_notification);
    if (tvClearNotification == null) {
      throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tv_clear_notification)));
    }

    TextView tvCountNotification = ViewBindings.findChildViewById(rootView, R.id.tvCountNotification);
    if (tvCountNotification == null) {
      throw new NullPointerException("Missing required view with ID: "
                  .concat(rootView.getResources().getResourceName(R.id.tvCountNotification)));
    }

    return new ComponentNotiBarBinding((ConstraintLayout) rootView, notiBarLayout,
        tvClearNotification, tvCountNotification);
  }
}

/*
 * Wraps the component_floated_paging layout: a LinearLayout root with two EnchantedRippleView
 * buttons alongside two ImageViews and two TextViews, all held in final fields. bind resolves six
 * views by id, reuses the root itself as pageNavigation, and throws NullPointerException naming
 * the first id it cannot find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ElementsMedic.EnchantedRippleView;

public final class ComponentFloatedPagingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconNext;

  @NonNull
  public final ImageView iconPrev;

  @NonNull
  public final EnchantedRippleView nextBtn;

  /**
   * Not a child view: bind sets this to the root, so pageNavigation and getRoot() are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout pageNavigation;

  @NonNull
  public final EnchantedRippleView prevBtn;

  @NonNull
  public final TextView textNext;

  @NonNull
  public final TextView textPrev;

  private ComponentFloatedPagingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconNext, @NonNull ImageView iconPrev,
      @NonNull EnchantedRippleView nextBtn, @NonNull LinearLayout pageNavigation,
      @NonNull EnchantedRippleView prevBtn, @NonNull TextView textNext,
      @NonNull TextView textPrev) {
    this.rootView = rootView;
    this.iconNext = iconNext;
    this.iconPrev = iconPrev;
    this.nextBtn = nextBtn;
    this.pageNavigation = pageNavigation;
    this.prevBtn = prevBtn;
    this.textNext = textNext;
    this.textPrev = textPrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentFloatedPagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentFloatedPagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the call returns the inflated root rather than parent, which is the
    // view bind needs; parent only lends layout params.
    View root = inflater.inflate(R.layout.component_floated_paging, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentFloatedPagingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order and stop at the first miss, so only the earliest absent id is
      // reported.
      id = R.id.icon_next;
      ImageView iconNext = ViewBindings.findChildViewById(rootView, id);
      if (iconNext == null) {
        break missingId;
      }

      id = R.id.icon_prev;
      ImageView iconPrev = ViewBindings.findChildViewById(rootView, id);
      if (iconPrev == null) {
        break missingId;
      }

      id = R.id.next_btn;
      // The found view is cast to EnchantedRippleView on assignment, so a view of another class
      // under next_btn throws ClassCastException rather than breaking out.
      EnchantedRippleView nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      // No lookup and no change to id here, so a later failure still reports its own id, not this
      // field's.
      LinearLayout pageNavigation = (LinearLayout) rootView;

      id = R.id.prev_btn;
      EnchantedRippleView prevBtn = ViewBindings.findChildViewById(rootView, id);
      if (prevBtn == null) {
        break missingId;
      }

      id = R.id.text_next;
      TextView textNext = ViewBindings.findChildViewById(rootView, id);
      if (textNext == null) {
        break missingId;
      }

      id = R.id.text_prev;
      TextView textPrev = ViewBindings.findChildViewById(rootView, id);
      if (textPrev == null) {
        break missingId;
      }

      return new ComponentFloatedPagingBinding((LinearLayout) rootView, iconNext, iconPrev, nextBtn,
          pageNavigation, prevBtn, textNext, textPrev);
    }
    // Example: if icon_next and icon_prev exist but next_btn is absent, id equals R.id.next_btn at
    // the break, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

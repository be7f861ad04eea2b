/*
 * Binds the component_novel_loading_card layout, a ConstraintLayout root that holds two horizontal
 * loading cards, three vertical loading cards and two ConstraintLayout Group helpers. bind
 * resolves the five card views first and wraps each one in its nested binding,
 * ComponentNovelHorizontalLoadingCardBinding or ComponentNovelVerticalLoadingCardBinding. It then
 * finds the two Groups. The first id that cannot be found ends the sequence with a
 * NullPointerException naming it, so a returned instance has every field set. The two Group fields
 * each stand for a set of referenced views whose visibility changes together.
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

public final class ComponentNovelLoadingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the first horizontal card. Its inner views ivThumbnail, view5 and view6,
   * and its MaterialCardView root, are reached through this field.
   */
  @NonNull
  public final ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingFirstCard;

  @NonNull
  public final ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingSecondaryCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard;

  /**
   * Setting visibility on this Group applies it to every view the Group references. That
   * membership is declared in the layout, not in this class.
   */
  @NonNull
  public final Group groupNovelHorizontalLoadingView;

  @NonNull
  public final Group groupNovelVerticalLoadingView;

  /**
   * Private, so instances exist only after bind has found all seven children.
   */
  private ComponentNovelLoadingCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingFirstCard,
      @NonNull ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingSecondaryCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard,
      @NonNull Group groupNovelHorizontalLoadingView,
      @NonNull Group groupNovelVerticalLoadingView) {
    this.rootView = rootView;
    this.componentNovelHorizontalLoadingFirstCard = componentNovelHorizontalLoadingFirstCard;
    this.componentNovelHorizontalLoadingSecondaryCard = componentNovelHorizontalLoadingSecondaryCard;
    this.componentNovelVerticalLoadingFirstCard = componentNovelVerticalLoadingFirstCard;
    this.componentNovelVerticalLoadingSecondCard = componentNovelVerticalLoadingSecondCard;
    this.componentNovelVerticalLoadingThirdCard = componentNovelVerticalLoadingThirdCard;
    this.groupNovelHorizontalLoadingView = groupNovelHorizontalLoadingView;
    this.groupNovelVerticalLoadingView = groupNovelVerticalLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelLoadingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelLoadingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, because inflating with true would return the parent and
    // bind needs the new root.
    View root = inflater.inflate(R.layout.component_novel_loading_card, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelLoadingCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Ids are checked as horizontal cards, then vertical cards, then groups. If only
      // groupNovelVerticalLoadingView is absent, all five nested binds run before the throw.
      id = R.id.componentNovelHorizontalLoadingFirstCard;
      View componentNovelHorizontalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelHorizontalLoadingFirstCard == null) {
        break missingId;
      }
      // ComponentNovelHorizontalLoadingCardBinding.bind casts this view to MaterialCardView and
      // looks up ivThumbnail, view5 and view6 inside it. A wrong root class gives
      // ClassCastException, and a missing inner view gives a NullPointerException naming that
      // inner id, not this one.
      ComponentNovelHorizontalLoadingCardBinding binding_componentNovelHorizontalLoadingFirstCard = ComponentNovelHorizontalLoadingCardBinding.bind(componentNovelHorizontalLoadingFirstCard);

      id = R.id.componentNovelHorizontalLoadingSecondaryCard;
      View componentNovelHorizontalLoadingSecondaryCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelHorizontalLoadingSecondaryCard == null) {
        break missingId;
      }
      ComponentNovelHorizontalLoadingCardBinding binding_componentNovelHorizontalLoadingSecondaryCard = ComponentNovelHorizontalLoadingCardBinding.bind(componentNovelHorizontalLoadingSecondaryCard);

      id = R.id.componentNovelVerticalLoadingFirstCard;
      View componentNovelVerticalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingFirstCard == null) {
        break missingId;
      }
      // Vertical cards use a different nested binding type from the horizontal cards above.
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingFirstCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingFirstCard);

      id = R.id.componentNovelVerticalLoadingSecondCard;
      View componentNovelVerticalLoadingSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingSecondCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingSecondCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingSecondCard);

      id = R.id.componentNovelVerticalLoadingThirdCard;
      View componentNovelVerticalLoadingThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelVerticalLoadingThirdCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_componentNovelVerticalLoadingThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(componentNovelVerticalLoadingThirdCard);

      id = R.id.groupNovelHorizontalLoadingView;
      // The generic lookup is assigned to Group, so a view of another class under this id throws
      // ClassCastException.
      Group groupNovelHorizontalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelHorizontalLoadingView == null) {
        break missingId;
      }

      id = R.id.groupNovelVerticalLoadingView;
      Group groupNovelVerticalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelVerticalLoadingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a root of another class fails here even though
      // every child was found.
      return new ComponentNovelLoadingCardBinding((ConstraintLayout) rootView,
          binding_componentNovelHorizontalLoadingFirstCard,
          binding_componentNovelHorizontalLoadingSecondaryCard,
          binding_componentNovelVerticalLoadingFirstCard,
          binding_componentNovelVerticalLoadingSecondCard,
          binding_componentNovelVerticalLoadingThirdCard, groupNovelHorizontalLoadingView,
          groupNovelVerticalLoadingView);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException, so a layout lacking a required id fails at bind time
    // instead of leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

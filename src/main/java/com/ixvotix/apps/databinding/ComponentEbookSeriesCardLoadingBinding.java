/*
 * Holds typed references to the views of the component_ebook_series_card_loading layout. The root
 * is a ConstraintLayout that nests a ComponentEbookOrders view, two horizontal and three vertical
 * loading cards, and two Groups. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or they call bind directly on an already inflated tree. bind
 * resolves all eight children and wraps the five included cards in their own bindings. If a child
 * cannot be found, it throws an exception that names the first missing id.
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
import com.ixvotix.apps.ui.ebook.ComponentEbookOrders;

/**
 * The constructor is private, so instances come only from bind. Every public field is final and
 * keeps the view or nested binding found at bind time.
 */
public final class ComponentEbookSeriesCardLoadingBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. It is reached through getRoot rather than through a
   * public field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentEbookOrders componentEbookOrders;

  /**
   * Included cards are held as binding objects rather than plain views, so the views inside a card
   * are reached through a field of that nested binding.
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
   * A ConstraintLayout Group applies its own visibility to every view it references, so one call
   * can show or hide a whole set. Which views each Group references is set in the layout, not
   * here.
   */
  @NonNull
  public final Group groupNovelHorizontalLoadingView;

  @NonNull
  public final Group groupNovelVerticalLoadingView;

  /**
   * The constructor only stores its arguments. All lookups and null checks happen in bind before
   * it runs, so no argument that reaches it is null.
   */
  private ComponentEbookSeriesCardLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentEbookOrders componentEbookOrders,
      @NonNull ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingFirstCard,
      @NonNull ComponentNovelHorizontalLoadingCardBinding componentNovelHorizontalLoadingSecondaryCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding componentNovelVerticalLoadingThirdCard,
      @NonNull Group groupNovelHorizontalLoadingView,
      @NonNull Group groupNovelVerticalLoadingView) {
    this.rootView = rootView;
    this.componentEbookOrders = componentEbookOrders;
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

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to resolve against
   * and the result is not attached anywhere.
   */
  @NonNull
  public static ComponentEbookSeriesCardLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEbookSeriesCardLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // parent, when given, only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.component_ebook_series_card_loading, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException. A parent must be passed whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views in a fixed order and stops at the first one that is missing, so when several
   * are absent the exception names the earliest in this order. The root must also be a
   * ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ComponentEbookSeriesCardLoadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.componentEbookOrders;
      ComponentEbookOrders componentEbookOrders = ViewBindings.findChildViewById(rootView, id);
      if (componentEbookOrders == null) {
        break missingId;
      }

      id = R.id.componentNovelHorizontalLoadingFirstCard;
      View componentNovelHorizontalLoadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelHorizontalLoadingFirstCard == null) {
        break missingId;
      }
      // The card view that was found is passed to the card binding's bind to build the nested
      // binding. Nothing here catches exceptions, so any exception that bind throws propagates out
      // of this method unchanged.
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

      // The Groups are looked up like ordinary children, and a missing Group aborts the bind the
      // same way a missing card does.
      id = R.id.groupNovelHorizontalLoadingView;
      Group groupNovelHorizontalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelHorizontalLoadingView == null) {
        break missingId;
      }

      id = R.id.groupNovelVerticalLoadingView;
      Group groupNovelVerticalLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelVerticalLoadingView == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout.
      return new ComponentEbookSeriesCardLoadingBinding((ConstraintLayout) rootView,
          componentEbookOrders, binding_componentNovelHorizontalLoadingFirstCard,
          binding_componentNovelHorizontalLoadingSecondaryCard,
          binding_componentNovelVerticalLoadingFirstCard,
          binding_componentNovelVerticalLoadingSecondCard,
          binding_componentNovelVerticalLoadingThirdCard, groupNovelHorizontalLoadingView,
          groupNovelVerticalLoadingView);
    }
    // Reached only through a break, while id still holds the lookup that failed. getResourceName
    // turns that id into a name of the form package:id/entry; for example, if only
    // groupNovelVerticalLoadingView were absent, the name would end in
    // id/groupNovelVerticalLoadingView.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, so callers that want to catch this
    // failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the view tree of the component_novel_common_loading_group_card layout: a ConstraintLayout
 * root, two ConstraintLayout Group helpers and five nested loading-card bindings. Both inflate
 * overloads create the views and pass the root to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves every child by id in a fixed order and wraps each card view in
 * its own ComponentCommonNovelLoadingCardBinding. It throws at the first id it cannot find, so any
 * instance it returns has all seven references set.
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

public final class ComponentNovelCommonLoadingGroupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentCommonNovelLoadingCardBinding fifthLoadingCard;

  @NonNull
  public final ComponentCommonNovelLoadingCardBinding firstLoadingCard;

  @NonNull
  public final ComponentCommonNovelLoadingCardBinding fourthLoadingCard;

  @NonNull
  public final Group groupNovelCommonLoading;

  @NonNull
  public final Group groupNovelFullLoading;

  @NonNull
  public final ComponentCommonNovelLoadingCardBinding secondLoadingCard;

  @NonNull
  public final ComponentCommonNovelLoadingCardBinding thirdLoadingCard;

  private ComponentNovelCommonLoadingGroupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentCommonNovelLoadingCardBinding fifthLoadingCard,
      @NonNull ComponentCommonNovelLoadingCardBinding firstLoadingCard,
      @NonNull ComponentCommonNovelLoadingCardBinding fourthLoadingCard,
      @NonNull Group groupNovelCommonLoading, @NonNull Group groupNovelFullLoading,
      @NonNull ComponentCommonNovelLoadingCardBinding secondLoadingCard,
      @NonNull ComponentCommonNovelLoadingCardBinding thirdLoadingCard) {
    this.rootView = rootView;
    this.fifthLoadingCard = fifthLoadingCard;
    this.firstLoadingCard = firstLoadingCard;
    this.fourthLoadingCard = fourthLoadingCard;
    this.groupNovelCommonLoading = groupNovelCommonLoading;
    this.groupNovelFullLoading = groupNovelFullLoading;
    this.secondLoadingCard = secondLoadingCard;
    this.thirdLoadingCard = thirdLoadingCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelCommonLoadingGroupCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so layout_ attributes on the root have no parent to resolve
    // against. Use the three-argument overload when the container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelCommonLoadingGroupCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than the new root.
    // Attaching is therefore done by hand below, so bind always gets the inflated root.
    View root = inflater.inflate(R.layout.component_novel_common_loading_group_card, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelCommonLoadingGroupCardBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      // Ids are checked in alphabetical order of their names, not on-screen order. If
      // fifthLoadingCard and groupNovelFullLoading are both absent, the error names
      // fifthLoadingCard.
      id = R.id.fifthLoadingCard;
      View fifthLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (fifthLoadingCard == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so an exception it throws leaves
      // this method before the remaining cards are checked.
      ComponentCommonNovelLoadingCardBinding binding_fifthLoadingCard = ComponentCommonNovelLoadingCardBinding.bind(fifthLoadingCard);

      id = R.id.firstLoadingCard;
      View firstLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (firstLoadingCard == null) {
        break missingId;
      }
      ComponentCommonNovelLoadingCardBinding binding_firstLoadingCard = ComponentCommonNovelLoadingCardBinding.bind(firstLoadingCard);

      id = R.id.fourthLoadingCard;
      View fourthLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (fourthLoadingCard == null) {
        break missingId;
      }
      ComponentCommonNovelLoadingCardBinding binding_fourthLoadingCard = ComponentCommonNovelLoadingCardBinding.bind(fourthLoadingCard);

      id = R.id.groupNovelCommonLoading;
      // findChildViewById is generic and its result is assigned to Group, so a view of another
      // class under this id fails here with ClassCastException.
      Group groupNovelCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelCommonLoading == null) {
        break missingId;
      }

      id = R.id.groupNovelFullLoading;
      Group groupNovelFullLoading = ViewBindings.findChildViewById(rootView, id);
      if (groupNovelFullLoading == null) {
        break missingId;
      }

      id = R.id.secondLoadingCard;
      View secondLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (secondLoadingCard == null) {
        break missingId;
      }
      ComponentCommonNovelLoadingCardBinding binding_secondLoadingCard = ComponentCommonNovelLoadingCardBinding.bind(secondLoadingCard);

      id = R.id.thirdLoadingCard;
      View thirdLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdLoadingCard == null) {
        break missingId;
      }
      ComponentCommonNovelLoadingCardBinding binding_thirdLoadingCard = ComponentCommonNovelLoadingCardBinding.bind(thirdLoadingCard);

      return new ComponentNovelCommonLoadingGroupCardBinding((ConstraintLayout) rootView,
          binding_fifthLoadingCard, binding_firstLoadingCard, binding_fourthLoadingCard,
          groupNovelCommonLoading, groupNovelFullLoading, binding_secondLoadingCard,
          binding_thirdLoadingCard);
    }
    // Reached only through a break, with id still holding the failing id. getResourceName turns it
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

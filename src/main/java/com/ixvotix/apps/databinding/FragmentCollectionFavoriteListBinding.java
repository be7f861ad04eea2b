/*
 * Binds the favourite collection list layout: a ConstraintLayout root with an error state view, a
 * RecyclerView, a loading group, a guideline, two placeholder views and an included loading card
 * that gets its own nested binding. The inflate overloads inflate the layout and hand its root to
 * bind. bind checks each child by id in a fixed order and builds the binding only once all seven
 * lookups succeed.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentCollectionFavoriteListBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view. Reach the card's own views through it, and its root view
   * through getRoot.
   */
  public final ComponentCollectionLoadingCardBinding componentCollectionLoadingCard;

  public final ComponentErrorStateView componentErrorStateView;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  public final Group groupLoading;

  /**
   * A Guideline is a layout helper that other children are positioned against; it draws nothing
   * itself.
   */
  public final Guideline guidelineViewLoading;

  public final RecyclerView recyclerView;

  public final View viewDescriptionFirstLoading;

  public final View viewTitleLoading;

  private FragmentCollectionFavoriteListBinding(ConstraintLayout rootView,
      ComponentCollectionLoadingCardBinding componentCollectionLoadingCard,
      ComponentErrorStateView componentErrorStateView, Group groupLoading,
      Guideline guidelineViewLoading, RecyclerView recyclerView,
      View viewDescriptionFirstLoading, View viewTitleLoading) {
    this.rootView = rootView;
    this.componentCollectionLoadingCard = componentCollectionLoadingCard;
    this.componentErrorStateView = componentErrorStateView;
    this.groupLoading = groupLoading;
    this.guidelineViewLoading = guidelineViewLoading;
    this.recyclerView = recyclerView;
    this.viewDescriptionFirstLoading = viewDescriptionFirstLoading;
    this.viewTitleLoading = viewTitleLoading;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentCollectionFavoriteListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentCollectionFavoriteListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here. The root is attached by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_collection_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCollectionFavoriteListBinding bind(View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.componentCollectionLoadingCard;
      // Found first as a plain View because the card comes from an included layout. The null check
      // runs before the nested bind, so a missing card is reported under this id.
      View componentCollectionLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentCollectionLoadingCard == null) {
        break missingId;
      }
      // Wraps the found view in the card layout's own binding, so callers get typed access to the
      // card's children.
      ComponentCollectionLoadingCardBinding binding_componentCollectionLoadingCard = ComponentCollectionLoadingCardBinding.bind(componentCollectionLoadingCard);

      id = R.id.componentErrorStateView;
      ComponentErrorStateView componentErrorStateView =
          (ComponentErrorStateView) ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group groupLoading = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupLoading == null) {
        break missingId;
      }

      id = R.id.guidelineViewLoading;
      Guideline guidelineViewLoading = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineViewLoading == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewDescriptionFirstLoading;
      View viewDescriptionFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewDescriptionFirstLoading == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View viewTitleLoading = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleLoading == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or ClassCastException is
      // thrown. The argument order must match the constructor's parameters, since several share
      // the View type.
      return new FragmentCollectionFavoriteListBinding((ConstraintLayout) rootView,
          binding_componentCollectionLoadingCard, componentErrorStateView, groupLoading,
          guidelineViewLoading, recyclerView, viewDescriptionFirstLoading, viewTitleLoading);
    }
    // For example, if groupLoading is absent, id is R.id.groupLoading here and the message ends in
    // id/groupLoading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

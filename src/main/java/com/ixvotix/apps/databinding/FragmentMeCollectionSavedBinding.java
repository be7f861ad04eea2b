/*
 * Binds the saved-collection fragment layout into one object whose final fields give typed access
 * to its root ConstraintLayout and nine child views, among them a nested loading-card binding, an
 * empty view, an error view, a loading Group with a Guideline, a RecyclerView inside a
 * SwipeRefreshLayout and two placeholder Views. Callers either inflate the layout through one of
 * the two inflate overloads, which both end in bind, or pass an already inflated root straight to
 * bind. bind looks each child up by id once, in a fixed order, and the fields then keep those
 * references for the life of the binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentEmptyView;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;

public final class FragmentMeCollectionSavedBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the ViewBinding contract hands back the layout
   * root typed as a ConstraintLayout; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds the included loading card as its own binding rather than a raw View, so the card's
   * children are reached through this object's fields.
   */
  @NonNull
  public final ComponentCollectionLoadingCardBinding loadingCard;

  @NonNull
  public final ComponentEmptyView emptyView;

  @NonNull
  public final ComponentErrorStateView errorStateView;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view the Group
   * references in the layout.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Guideline loadingGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View descriptionFirstLoading;

  @NonNull
  public final View titleLoading;

  private FragmentMeCollectionSavedBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentCollectionLoadingCardBinding loadingCard,
      @NonNull ComponentEmptyView emptyView, @NonNull ComponentErrorStateView errorStateView,
      @NonNull Group loadingGroup, @NonNull Guideline loadingGuideline,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View descriptionFirstLoading, @NonNull View titleLoading) {
    this.root = root;
    this.loadingCard = loadingCard;
    this.emptyView = emptyView;
    this.errorStateView = errorStateView;
    this.loadingGroup = loadingGroup;
    this.loadingGuideline = loadingGuideline;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.descriptionFirstLoading = descriptionFirstLoading;
    this.titleLoading = titleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentMeCollectionSavedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is created detached and without layout params built for a
    // container; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeCollectionSavedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind needs,
    // rather than the parent; a non-null parent is still passed so the root's layout params are
    // built for that parent's type.
    View root = inflater.inflate(R.layout.fragment_me_collection_saved, parent, false);
    // Attaching here keeps the returned view the layout root; with attachToParent true the parent
    // must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeCollectionSavedBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    // id is set before each lookup, so when a break leaves this block it still holds the id that
    // was not found; the return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.componentCollectionLoadingCard;
      // findChildViewById searches the descendants of rootView, so the card may sit at any depth
      // under the root.
      View componentCollectionLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentCollectionLoadingCard == null) {
        break missingId;
      }
      // Only the card's presence is checked here; its own children are resolved by the nested
      // binding's bind.
      ComponentCollectionLoadingCardBinding loadingCard = ComponentCollectionLoadingCardBinding.bind(componentCollectionLoadingCard);

      id = R.id.componentEmptyView;
      ComponentEmptyView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.groupLoading;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.guidelineViewLoading;
      Guideline loadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideline == null) {
        break missingId;
      }

      // The RecyclerView is looked up under the recycleView id while the field is named
      // recyclerView.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.viewDescriptionFirstLoading;
      View descriptionFirstLoading = ViewBindings.findChildViewById(rootView, id);
      if (descriptionFirstLoading == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View titleLoading = ViewBindings.findChildViewById(rootView, id);
      if (titleLoading == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FragmentMeCollectionSavedBinding((ConstraintLayout) rootView, loadingCard,
          emptyView, errorStateView, loadingGroup, loadingGuideline, recyclerView,
          swipeRefreshLayout, descriptionFirstLoading, titleLoading);
    }
    // Turns the leftover id into its full resource name; for example, if the empty view is the
    // first one absent, id is R.id.componentEmptyView and the message names that view instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never looked up, so only that one is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

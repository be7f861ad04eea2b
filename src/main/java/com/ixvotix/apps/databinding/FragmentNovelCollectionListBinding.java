/*
 * Binds the fragment_novel_collection_list layout to typed fields, so callers reach its views
 * without their own findViewById calls. inflate builds the view tree from that layout and hands
 * its root to bind. bind looks up each required child by id, wraps included sub-layouts in their
 * own binding objects, and then calls the private constructor. The instance holds only final
 * references and never re-queries the tree, so a new tree needs a new inflate or bind.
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

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances are made only through bind, which null-checks every view first, so every public field
 * is non-null once the object exists.
 */
public final class FragmentNovelCollectionListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, unlike the child views, which are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ComponentErrorStateView errorStateView;

  /**
   * Holds a binding object rather than a raw View, because bind wraps the view found at
   * componentNotFoundView with ComponentNotFoundViewBinding.bind.
   */
  @NonNull
  public final ComponentNotFoundViewBinding notFoundView;

  /**
   * The three loading-card fields share one binding type, and each wraps a separate view id:
   * first, second and third card.
   */
  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding loadingFirstCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding loadingSecondCard;

  @NonNull
  public final ComponentNovelVerticalLoadingCardBinding loadingThirdCard;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group notFoundGroup;

  @NonNull
  public final Guideline loadingGuideline;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View descriptionLoadingView;

  @NonNull
  public final View secondaryDescriptionLoadingView;

  @NonNull
  public final View titleLoadingView;

  /**
   * Private, so bind is the only way to build an instance; the constructor just stores its
   * arguments.
   */
  private FragmentNovelCollectionListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ComponentErrorStateView errorStateView,
      @NonNull ComponentNotFoundViewBinding notFoundView,
      @NonNull ComponentNovelVerticalLoadingCardBinding loadingFirstCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding loadingSecondCard,
      @NonNull ComponentNovelVerticalLoadingCardBinding loadingThirdCard,
      @NonNull Group loadingGroup, @NonNull Group notFoundGroup,
      @NonNull Guideline loadingGuideline, @NonNull RecyclerView recyclerView,
      @NonNull View descriptionLoadingView, @NonNull View secondaryDescriptionLoadingView,
      @NonNull View titleLoadingView) {
    this.rootLayout = rootLayout;
    this.errorStateView = errorStateView;
    this.notFoundView = notFoundView;
    this.loadingFirstCard = loadingFirstCard;
    this.loadingSecondCard = loadingSecondCard;
    this.loadingThirdCard = loadingThirdCard;
    this.loadingGroup = loadingGroup;
    this.notFoundGroup = notFoundGroup;
    this.loadingGuideline = loadingGuideline;
    this.recyclerView = recyclerView;
    this.descriptionLoadingView = descriptionLoadingView;
    this.secondaryDescriptionLoadingView = secondaryDescriptionLoadingView;
    this.titleLoadingView = titleLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static FragmentNovelCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so the call returns the layout root rather than the parent. The parent
    // is still given so the root's layout params are resolved against it.
    View root = inflater.inflate(R.layout.fragment_novel_collection_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws when the root has already been added to
    // the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException if any required view is absent. Throws ClassCastException if
   * rootView is not a ConstraintLayout or if a found view has a different type.
   */
  @NonNull
  public static FragmentNovelCollectionListBinding bind(@NonNull View rootView) {
    int id;
    // Every null check breaks out of this block, and only the return at its end skips the throw
    // below.
    missingId: {
      id = R.id.componentErrorStateView;
      // findChildViewById searches the children of rootView, not rootView itself, and its result
      // is assigned to the declared type through an unchecked cast.
      ComponentErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, id);
      if (errorStateView == null) {
        break missingId;
      }

      id = R.id.componentNotFoundView;
      View notFoundView = ViewBindings.findChildViewById(rootView, id);
      if (notFoundView == null) {
        break missingId;
      }
      // The nested bind runs before later ids are checked, so a failure inside the included layout
      // surfaces ahead of the lookups further down.
      ComponentNotFoundViewBinding binding_notFoundView = ComponentNotFoundViewBinding.bind(notFoundView);

      id = R.id.componentNovelVerticalLoadingFirstCard;
      View loadingFirstCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingFirstCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_loadingFirstCard = ComponentNovelVerticalLoadingCardBinding.bind(loadingFirstCard);

      id = R.id.componentNovelVerticalLoadingSecondCard;
      View loadingSecondCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingSecondCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_loadingSecondCard = ComponentNovelVerticalLoadingCardBinding.bind(loadingSecondCard);

      id = R.id.componentNovelVerticalLoadingThirdCard;
      View loadingThirdCard = ViewBindings.findChildViewById(rootView, id);
      if (loadingThirdCard == null) {
        break missingId;
      }
      ComponentNovelVerticalLoadingCardBinding binding_loadingThirdCard = ComponentNovelVerticalLoadingCardBinding.bind(loadingThirdCard);

      id = R.id.groupLoadingView;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.groupViewNotFound;
      Group notFoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (notFoundGroup == null) {
        break missingId;
      }

      id = R.id.guidelineViewLoading;
      Guideline loadingGuideline = ViewBindings.findChildViewById(rootView, id);
      if (loadingGuideline == null) {
        break missingId;
      }

      // The id is recycleView, spelled differently from the field recyclerView.
      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewDescriptionFirstLoading;
      View descriptionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLoadingView == null) {
        break missingId;
      }

      id = R.id.viewDescriptionSecondaryLoading;
      View secondaryDescriptionLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (secondaryDescriptionLoadingView == null) {
        break missingId;
      }

      id = R.id.viewTitleLoading;
      View titleLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (titleLoadingView == null) {
        break missingId;
      }

      return new FragmentNovelCollectionListBinding((ConstraintLayout) rootView, errorStateView,
          binding_notFoundView, binding_loadingFirstCard, binding_loadingSecondCard,
          binding_loadingThirdCard, loadingGroup, notFoundGroup, loadingGuideline, recyclerView,
          descriptionLoadingView, secondaryDescriptionLoadingView, titleLoadingView);
    }
    // Lookups run in field order, so only the first missing id is reported. For example, if
    // viewTitleLoading is absent, id still holds R.id.viewTitleLoading, getResourceName returns it
    // in package:id/viewTitleLoading form, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

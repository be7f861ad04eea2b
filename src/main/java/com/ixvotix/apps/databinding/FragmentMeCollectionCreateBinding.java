/*
 * Binds the fragment_me_collection_create layout: a RecyclerView with a SwipeRefreshLayout, empty
 * and error state views, and loading views made of a nested card binding, a Group, a Guideline and
 * two plain Views. Callers inflate through either overload, which calls bind. bind resolves each
 * required ID in order and turns the loading card's view into its own binding through
 * ComponentCollectionLoadingCardBinding.bind. It builds the instance only after every lookup
 * succeeds.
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

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentEmptyView;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** ViewBinding class for `res/layout/fragment_me_collection_create.xml`. */
public final class FragmentMeCollectionCreateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /** ViewBound field for viewDescriptionFirstLoading. */
  @NonNull
  public final View descriptionFirstLoading;

  /** ViewBound field for viewTitleLoading. */
  @NonNull
  public final View titleLoading;

  /** ViewBound field for componentCollectionLoadingCard. */
  @NonNull
  public final ComponentCollectionLoadingCardBinding loadingCard;

  /** ViewBound field for componentEmptyView. */
  @NonNull
  public final ComponentEmptyView emptyView;

  /** ViewBound field for componentErrorStateView. */
  @NonNull
  public final ComponentErrorStateView errorStateView;

  /** ViewBound field for groupLoading. */
  @NonNull
  public final Group loadingGroup;

  /** ViewBound field for guidelineViewLoading. */
  @NonNull
  public final Guideline loadingGuideline;

  /** ViewBound field for recycleView. */
  @NonNull
  public final RecyclerView recycleView;

  /** ViewBound field for swipeRefreshLayout. */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Parameter order differs from the field declarations: descriptionFirstLoading and titleLoading
   * come last, matching the order bind passes them. Both are plain View, so swapping them compiles
   * and silently exchanges the fields.
   */
  private FragmentMeCollectionCreateBinding(@NonNull ConstraintLayout root,
      @NonNull ComponentCollectionLoadingCardBinding loadingCard,
      @NonNull ComponentEmptyView emptyView, @NonNull ComponentErrorStateView errorStateView,
      @NonNull Group loadingGroup, @NonNull Guideline loadingGuideline,
      @NonNull RecyclerView recycleView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull View descriptionFirstLoading, @NonNull View titleLoading) {
    this.root = root;
    this.loadingCard = loadingCard;
    this.emptyView = emptyView;
    this.errorStateView = errorStateView;
    this.loadingGroup = loadingGroup;
    this.loadingGuideline = loadingGuideline;
    this.recycleView = recycleView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.descriptionFirstLoading = descriptionFirstLoading;
    this.titleLoading = titleLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as ConstraintLayout.
    return root;
  }

  @NonNull
  public static FragmentMeCollectionCreateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root's layout_ attributes are not resolved against any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeCollectionCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The branch below attaches it and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_me_collection_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeCollectionCreateBinding bind(@NonNull View rootView) {
    String missingId;
    // Find views by IDs from the layout
    View componentCollectionLoadingCard = ViewBindings.findChildViewById(rootView, R.id.componentCollectionLoadingCard);
    // The loading card is first found as a plain View by its ID and checked like any other
    // required view.
    if (componentCollectionLoadingCard == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentCollectionLoadingCard);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // That view is then wrapped by ComponentCollectionLoadingCardBinding.bind, so the loadingCard
    // field holds a binding rather than a view. Anything that call throws propagates before the
    // remaining lookups run.
    ComponentCollectionLoadingCardBinding loadingCardBinding = ComponentCollectionLoadingCardBinding.bind(componentCollectionLoadingCard);
    ComponentEmptyView emptyView = ViewBindings.findChildViewById(rootView, R.id.componentEmptyView);
    if (emptyView == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentEmptyView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    ComponentErrorStateView errorStateView = ViewBindings.findChildViewById(rootView, R.id.componentErrorStateView);
    if (errorStateView == null) {
      missingId = rootView.getResources().getResourceName(R.id.componentErrorStateView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The Group and the Guideline are ConstraintLayout support views but are required the same as
    // visible views, so removing either from the XML makes bind throw.
    Group loadingGroup = ViewBindings.findChildViewById(rootView, R.id.groupLoading);
    if (loadingGroup == null) {
      missingId = rootView.getResources().getResourceName(R.id.groupLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    Guideline loadingGuideline = ViewBindings.findChildViewById(rootView, R.id.guidelineViewLoading);
    if (loadingGuideline == null) {
      missingId = rootView.getResources().getResourceName(R.id.guidelineViewLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // recycleView and swipeRefreshLayout are searched from rootView separately, so nesting one in
    // the other in the XML does not change either lookup.
    RecyclerView recycleView = ViewBindings.findChildViewById(rootView, R.id.recycleView);
    if (recycleView == null) {
      missingId = rootView.getResources().getResourceName(R.id.recycleView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      missingId = rootView.getResources().getResourceName(R.id.swipeRefreshLayout);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Plain View lookups, so any View subclass with these IDs binds. viewDescriptionFirstLoading
    // feeds descriptionFirstLoading, and viewTitleLoading feeds titleLoading.
    View descriptionFirstLoading = ViewBindings.findChildViewById(rootView, R.id.viewDescriptionFirstLoading);
    if (descriptionFirstLoading == null) {
      missingId = rootView.getResources().getResourceName(R.id.viewDescriptionFirstLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    View titleLoading = ViewBindings.findChildViewById(rootView, R.id.viewTitleLoading);
    if (titleLoading == null) {
      missingId = rootView.getResources().getResourceName(R.id.viewTitleLoading);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Arguments follow the constructor's parameter order, not the field order; the cast requires a
    // ConstraintLayout root element.
    return new FragmentMeCollectionCreateBinding((ConstraintLayout) rootView, loadingCardBinding,
        emptyView, errorStateView, loadingGroup, loadingGuideline, recycleView, swipeRefreshLayout,
        descriptionFirstLoading, titleLoading);
  }
}

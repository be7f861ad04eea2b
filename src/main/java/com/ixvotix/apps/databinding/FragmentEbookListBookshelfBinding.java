/*
 * Wraps the inflated e-book bookshelf list layout by holding its root and six child views in final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind, and
 * a caller can also pass an already inflated root straight to bind. bind looks up every child by
 * ID in a fixed order and then either builds the object through the private constructor or throws.
 * Because of this, an instance never exists with one of its views missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebookpurchased.ComponentEBookshelfFilterBarView;
import com.ixvotix.apps.ui.ebookpurchased.ComponentEBookshelfLoadingCardView;
import com.ixvotix.apps.ui.novelcommon.ComponentReturnToTopView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookListBookshelfBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it as a ConstraintLayout because bind
   * casts the root to that class before building the object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView appErrorStateView;

  @NonNull
  public final ComponentEBookshelfFilterBarView bookshelfFilterBarView;

  @NonNull
  public final ComponentEBookshelfLoadingCardView bookshelfLoadingCardView;

  @NonNull
  public final ComponentReturnToTopView returnToTopView;

  /**
   * Filled from the child whose layout ID is recycleView, so this field's name and the ID it is
   * read from differ by one letter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentEbookListBookshelfBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView appErrorStateView,
      @NonNull ComponentEBookshelfFilterBarView bookshelfFilterBarView,
      @NonNull ComponentEBookshelfLoadingCardView bookshelfLoadingCardView,
      @NonNull ComponentReturnToTopView returnToTopView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.appErrorStateView = appErrorStateView;
    this.bookshelfFilterBarView = bookshelfFilterBarView;
    this.bookshelfLoadingCardView = bookshelfLoadingCardView;
    this.returnToTopView = returnToTopView;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookListBookshelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root is created without parent layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookListBookshelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params, and the inflater never attaches.
    // Attaching happens in one place below, so when attachToParent is true the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ebook_list_bookshelf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookListBookshelfBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The lookups run in this order, so when several views are missing only the first in this
      // order is named. For example, if both the filter bar and the recycler view are absent, the
      // message names componentEBookshelfFilterBarView.
      id = R.id.componentAppErrorStateView;
      ComponentAppErrorStateView appErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (appErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentEBookshelfFilterBarView;
      ComponentEBookshelfFilterBarView bookshelfFilterBarView = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfFilterBarView == null) {
        break missingId;
      }

      id = R.id.componentEBookshelfLoadingCardView;
      ComponentEBookshelfLoadingCardView bookshelfLoadingCardView = ViewBindings.findChildViewById(rootView, id);
      if (bookshelfLoadingCardView == null) {
        break missingId;
      }

      id = R.id.componentReturnToTopView;
      ComponentReturnToTopView returnToTopView = ViewBindings.findChildViewById(rootView, id);
      if (returnToTopView == null) {
        break missingId;
      }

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

      // The cast runs only after all six lookups succeed, and it throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentEbookListBookshelfBinding((ConstraintLayout) rootView, appErrorStateView,
          bookshelfFilterBarView, bookshelfLoadingCardView, returnToTopView, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the held integer ID into a readable name of the form package:id/entry,
    // for example one ending in id/recycleView when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

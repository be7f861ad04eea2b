/*
 * Wraps the series "see all" layout by holding its root, an error state view, a novel loading card
 * and a recycler view in final fields. Both inflate overloads inflate the layout and pass the root
 * to bind. bind looks up the three children in order and builds the object only if every one of
 * them exists, and otherwise throws with the ID of the first one missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookSeriesSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the child with ID componentErrorStateView, which is not the
   * componentAppErrorStateView ID that the series binding reads for a field with the same name.
   */
  @NonNull
  public final ComponentAppErrorStateView appErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard novelLoadingCard;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentEbookSeriesSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView appErrorStateView,
      @NonNull ComponentNovelLoadingCard novelLoadingCard, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appErrorStateView = appErrorStateView;
    this.novelLoadingCard = novelLoadingCard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookSeriesSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookSeriesSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is handled only by the addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ebook_series_see_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookSeriesSeeAllBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The order matters for the message. For example, if both the loading card and the list are
      // missing, the message names componentNovelLoadingCard.
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView appErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (appErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelLoadingCard;
      ComponentNovelLoadingCard novelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (novelLoadingCard == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentEbookSeriesSeeAllBinding((ConstraintLayout) rootView, appErrorStateView,
          novelLoadingCard, recyclerView);
    }
    // Reports the missing child by its resource name, such as one ending in id/recycleView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

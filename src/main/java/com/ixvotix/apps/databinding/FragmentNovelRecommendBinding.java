/*
 * Wraps the fragment_novel_recommend layout so callers reach its error-state view, loading card
 * and RecyclerView through typed fields instead of repeated findViewById calls. Both inflate
 * overloads end in bind, which resolves each required child once and either builds the binding or
 * throws naming the first ID it could not find. The root is kept private and handed out by getRoot
 * as a ConstraintLayout.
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
import com.ixvotix.apps.ui.ComponentNovelListLoadingStateView;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentNovelRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentNovelListLoadingStateView componentNovelRecommendLoadingCard;

  @NonNull
  public final RecyclerView recycleView;

  private FragmentNovelRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentNovelListLoadingStateView componentNovelRecommendLoadingCard,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentNovelRecommendLoadingCard = componentNovelRecommendLoadingCard;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNovelRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and comes back detached,
    // so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNovelRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the inflated root rather than the parent,
    // which is the view bind must receive; a given parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.fragment_novel_recommend, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches this call and fails, so that flag needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNovelRecommendBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so when a break leaves the block id still holds the ID
    // that was not found; e.g. if only recycleView is absent, the first two checks pass and the
    // exception names recycleView.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelRecommendLoadingCard;
      ComponentNovelListLoadingStateView componentNovelRecommendLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelRecommendLoadingCard == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentNovelRecommendBinding((ConstraintLayout) rootView,
          componentErrorStateView, componentNovelRecommendLoadingCard, recycleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

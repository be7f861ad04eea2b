/*
 * Binds component_app_on_boarding_loading_state: a ConstraintLayout root holding a plain View and
 * eight included sub-layouts, each wrapped in its own
 * ItemOnBoardingNovelRecommendForeverTypeLoadingBinding. bind walks buttonChunk, then
 * layoutLoading through layoutLoading8 in order; each included root is found by id here and
 * immediately handed to that class's bind, so the nested bindings are built one at a time as the
 * walk goes. If any of the nine ids is absent, the walk stops and throws with that id's resource
 * name, and no instance is returned. The eight nested bindings share one type and are held as
 * separate fields; the class offers no list or array of them.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentAppOnBoardingLoadingStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View; bind checks that it exists and nothing more.
   */
  @NonNull
  public final View buttonChunk;

  /**
   * Each of the eight layoutLoading fields holds the nested binding built from the view found
   * under the matching id, not that view itself.
   */
  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading2;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading3;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading4;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading5;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading6;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading7;

  @NonNull
  public final ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading8;

  /**
   * Arguments follow field order, with the nested bindings in numeric order; since all eight share
   * a type, swapping two would still compile but would cross the fields.
   */
  private ComponentAppOnBoardingLoadingStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull View buttonChunk,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading2,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading3,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading4,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading5,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading6,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading7,
      @NonNull ItemOnBoardingNovelRecommendForeverTypeLoadingBinding layoutLoading8) {
    this.rootView = rootView;
    this.buttonChunk = buttonChunk;
    this.layoutLoading = layoutLoading;
    this.layoutLoading2 = layoutLoading2;
    this.layoutLoading3 = layoutLoading3;
    this.layoutLoading4 = layoutLoading4;
    this.layoutLoading5 = layoutLoading5;
    this.layoutLoading6 = layoutLoading6;
    this.layoutLoading7 = layoutLoading7;
    this.layoutLoading8 = layoutLoading8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentAppOnBoardingLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentAppOnBoardingLoadingStateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters; attaching is a separate addView, so attachToParent true
    // with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.component_app_on_boarding_loading_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentAppOnBoardingLoadingStateBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried; with buttonChunk and layoutLoading through layoutLoading3
    // present but layoutLoading4 absent, three nested bindings are built, id is left at
    // R.id.layoutLoading4, and the four later ids are never looked up.
    missingId: {
      id = R.id.buttonChunk;
      View buttonChunk = ViewBindings.findChildViewById(rootView, id);
      if (buttonChunk == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      // The included root is fetched as a plain View, since only the nested binding needs its
      // concrete type.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // The nested bind runs before the next id is looked up, so an exception thrown by it leaves
      // the later lookups undone and passes straight out of this method, without the missing-id
      // message below.
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading);

      id = R.id.layoutLoading2;
      View layoutLoading2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading2 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading2 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading2);

      id = R.id.layoutLoading3;
      View layoutLoading3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading3 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading3 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading3);

      id = R.id.layoutLoading4;
      View layoutLoading4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading4 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading4 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading4);

      id = R.id.layoutLoading5;
      View layoutLoading5 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading5 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading5 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading5);

      id = R.id.layoutLoading6;
      View layoutLoading6 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading6 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading6 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading6);

      id = R.id.layoutLoading7;
      View layoutLoading7 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading7 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading7 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading7);

      id = R.id.layoutLoading8;
      View layoutLoading8 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading8 == null) {
        break missingId;
      }
      ItemOnBoardingNovelRecommendForeverTypeLoadingBinding binding_layoutLoading8 = ItemOnBoardingNovelRecommendForeverTypeLoadingBinding.bind(layoutLoading8);

      // The root is cast only here, after all nine lookups and eight nested binds, so a wrong root
      // type throws ClassCastException only when everything else succeeded.
      return new ComponentAppOnBoardingLoadingStateBinding((ConstraintLayout) rootView, buttonChunk,
          binding_layoutLoading, binding_layoutLoading2, binding_layoutLoading3,
          binding_layoutLoading4, binding_layoutLoading5, binding_layoutLoading6,
          binding_layoutLoading7, binding_layoutLoading8);
    }
    // A missing fourth slot, for example, is reported as the app package followed by
    // ":id/layoutLoading4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the favorite novel list editing layout by holding its root and ten children in final
 * fields. The children are delete and move buttons, an error state view, a loading card, a
 * guideline, a circular progress indicator, a recycler view, two plain views and a frame layout.
 * Both inflate overloads pass the inflated root to bind. bind checks all ten children in a fixed
 * order and builds the object only if all are present. Otherwise it throws and names the first ID
 * that is missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEditFavoriteNovelListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonDeleteNovel;

  @NonNull
  public final MaterialButton buttonMoveNovel;

  @NonNull
  public final ComponentErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  /**
   * A Guideline is a child view of the ConstraintLayout, so it must exist under its ID like any
   * other child, or bind fails.
   */
  @NonNull
  public final Guideline guidelineScreen;

  @NonNull
  public final CircularProgressIndicator progressLoadingEditNovel;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as plain View, so any view class with the view4 ID passes the lookup. The typed fields,
   * by contrast, throw ClassCastException in bind when the view found has another class.
   */
  @NonNull
  public final View view4;

  @NonNull
  public final View viewLineBottom;

  /**
   * Typed as FrameLayout, so the child with the viewLoadingEditNovel ID must be a FrameLayout or a
   * subclass of it.
   */
  @NonNull
  public final FrameLayout viewLoadingEditNovel;

  private FragmentEditFavoriteNovelListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonDeleteNovel, @NonNull MaterialButton buttonMoveNovel,
      @NonNull ComponentErrorStateView componentErrorStateView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull Guideline guidelineScreen,
      @NonNull CircularProgressIndicator progressLoadingEditNovel,
      @NonNull RecyclerView recycleView, @NonNull View view4, @NonNull View viewLineBottom,
      @NonNull FrameLayout viewLoadingEditNovel) {
    this.rootView = rootView;
    this.buttonDeleteNovel = buttonDeleteNovel;
    this.buttonMoveNovel = buttonMoveNovel;
    this.componentErrorStateView = componentErrorStateView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.guidelineScreen = guidelineScreen;
    this.progressLoadingEditNovel = progressLoadingEditNovel;
    this.recycleView = recycleView;
    this.view4 = view4;
    this.viewLineBottom = viewLineBottom;
    this.viewLoadingEditNovel = viewLoadingEditNovel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditFavoriteNovelListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditFavoriteNovelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_edit_favorite_novel_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditFavoriteNovelListBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // There are ten lookups in this order. For example, if only the two plain views are missing,
      // the message names view4, because it is checked before viewLineBottom.
      id = R.id.buttonDeleteNovel;
      MaterialButton buttonDeleteNovel = ViewBindings.findChildViewById(rootView, id);
      if (buttonDeleteNovel == null) {
        break missingId;
      }

      id = R.id.buttonMoveNovel;
      MaterialButton buttonMoveNovel = ViewBindings.findChildViewById(rootView, id);
      if (buttonMoveNovel == null) {
        break missingId;
      }

      id = R.id.componentErrorStateView;
      ComponentErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelLoadingCard;
      ComponentNovelLoadingCard componentNovelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelLoadingCard == null) {
        break missingId;
      }

      id = R.id.guidelineScreen;
      // The lookup result is assigned to Guideline, so the view with this ID must be a Guideline
      // or a subclass of it.
      Guideline guidelineScreen = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScreen == null) {
        break missingId;
      }

      id = R.id.progressLoadingEditNovel;
      CircularProgressIndicator progressLoadingEditNovel = ViewBindings.findChildViewById(rootView, id);
      if (progressLoadingEditNovel == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      id = R.id.viewLoadingEditNovel;
      FrameLayout viewLoadingEditNovel = ViewBindings.findChildViewById(rootView, id);
      if (viewLoadingEditNovel == null) {
        break missingId;
      }

      // The constructor receives the ten children in the order of its parameter list, which
      // matches the order of the lookups above.
      return new FragmentEditFavoriteNovelListBinding((ConstraintLayout) rootView, buttonDeleteNovel,
          buttonMoveNovel, componentErrorStateView, componentNovelLoadingCard, guidelineScreen,
          progressLoadingEditNovel, recycleView, view4, viewLineBottom, viewLoadingEditNovel);
    }
    // Turns the held ID into a readable name such as package:id/viewLoadingEditNovel for the
    // message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

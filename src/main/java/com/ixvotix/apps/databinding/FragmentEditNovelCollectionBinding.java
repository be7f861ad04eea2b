/*
 * Holds typed references to the ten required child views of the fragment_edit_novel_collection
 * layout, plus its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or pass a view they have already inflated straight
 * to bind. bind looks up every child by id in a fixed order. It either builds an instance with
 * every reference filled in or throws, naming the first id it could not find, so a constructed
 * binding never holds a null view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentErrorStateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Instances are immutable: every field is final and is set once in the private constructor, which
 * only bind calls.
 */
public final class FragmentEditNovelCollectionBinding implements ViewBinding {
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

  @NonNull
  public final Guideline guidelineScreen;

  @NonNull
  public final CircularProgressIndicator progressLoadingEditNovel;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewLineBottom;

  @NonNull
  public final FrameLayout viewLoadingEditNovel;

  /**
   * Private so that bind, after checking each lookup for null, is the only way to create an
   * instance; the arguments are stored as given.
   */
  private FragmentEditNovelCollectionBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Returns the same view that bind received, typed as ConstraintLayout through a covariant
   * return.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without layout params from any parent
   * and is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentEditNovelCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditNovelCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // stays false here and is done by hand below, so the returned view is always the layout root
    // itself; with attaching set to true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_edit_novel_collection, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child raises an exception instead of yielding a binding with a null field. rootView
   * must be a ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static FragmentEditNovelCollectionBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still holding the id that was just searched.
    missingId: {
      // id is assigned before each lookup, not after, so it names the view whose search failed.
      // For example, if both recycleView and view4 are missing, the break at the recycleView check
      // leaves id as R.id.recycleView, and only that name is reported.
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

      // Reached only when all ten lookups returned non-null views.
      return new FragmentEditNovelCollectionBinding((ConstraintLayout) rootView, buttonDeleteNovel,
          buttonMoveNovel, componentErrorStateView, componentNovelLoadingCard, guidelineScreen,
          progressLoadingEditNovel, recycleView, view4, viewLineBottom, viewLoadingEditNovel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_similar_ebook layout and keeps typed references to its root
 * ConstraintLayout, an error-state view, a loading card and a list. Both inflate overloads end in
 * bind, which looks up each required child by id and throws if one is absent. A returned instance
 * therefore always has every field set.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.novelcommon.ComponentNovelLoadingCard;
import com.ixvotix.apps.ui.state.ComponentAppErrorStateView;

/**
 * Views of fragment_similar_ebook that its callers use.
 */
public final class FragmentSimilarEbookBinding implements ViewBinding {
  /**
   * Returned only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Private so instances come only from bind, after every view has been found.
   */
  private FragmentSimilarEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from parent without
    // adding the view, which is done just below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_similar_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarEbookBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found, so
    // the message below names that exact view.
    missingId: {
      id = R.id.componentErrorStateView;
      ComponentAppErrorStateView componentErrorStateView = ViewBindings.findChildViewById(rootView, id);
      if (componentErrorStateView == null) {
        break missingId;
      }

      id = R.id.componentNovelLoadingCard;
      ComponentNovelLoadingCard componentNovelLoadingCard = ViewBindings.findChildViewById(rootView, id);
      if (componentNovelLoadingCard == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new FragmentSimilarEbookBinding((ConstraintLayout) rootView, componentErrorStateView,
          componentNovelLoadingCard, recycleView);
    }
    // getResourceName gives the full resource name, for example package:id/recycleView when the
    // list is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

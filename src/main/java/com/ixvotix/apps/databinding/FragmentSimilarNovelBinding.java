/*
 * Inflates or wraps the fragment_similar_novel layout and keeps typed references to its root
 * ConstraintLayout, an error-state view, a loading card and a list. Each inflate path hands the
 * new tree to bind. bind checks the three children in a fixed order and throws on the first one it
 * cannot find. A returned binding therefore never holds a null field.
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
 * Views of fragment_similar_novel that its callers use.
 */
public final class FragmentSimilarNovelBinding implements ViewBinding {
  /**
   * Reached by callers through getRoot only.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentAppErrorStateView componentErrorStateView;

  @NonNull
  public final ComponentNovelLoadingCard componentNovelLoadingCard;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FragmentSimilarNovelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentAppErrorStateView componentErrorStateView,
      @NonNull ComponentNovelLoadingCard componentNovelLoadingCard,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.componentErrorStateView = componentErrorStateView;
    this.componentNovelLoadingCard = componentNovelLoadingCard;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSimilarNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSimilarNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; attaching happens separately below.
    // attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.fragment_similar_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSimilarNovelBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a break leaves the block it identifies the view
    // that is missing.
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

      // This layout names its list recyclerView, unlike the similar-ebook layout's recycleView, so
      // each binding looks up its own id.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentSimilarNovelBinding((ConstraintLayout) rootView, componentErrorStateView,
          componentNovelLoadingCard, recyclerView);
    }
    // Turns the numeric id into a readable name such as package:id/recyclerView for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

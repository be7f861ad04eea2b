/*
 * Binds the component_novel_state_view layout, whose ConstraintLayout root holds a Guideline, an
 * AppCompatImageView, three AppCompatTextViews and a plain View. inflate creates the layout and
 * hands the root to bind. bind looks up those six children by ID, takes the root itself as
 * rootLayout, and builds the binding through the private constructor. The first child not found
 * causes a NullPointerException naming its ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentNovelStateViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final AppCompatImageView ivNovelState;

  /**
   * Same object as rootView: bind fills it by casting the root, not by looking up an ID.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvContract;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final View viewLine;

  private ComponentNovelStateViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline5, @NonNull AppCompatImageView ivNovelState,
      @NonNull ConstraintLayout rootLayout, @NonNull AppCompatTextView tvContract,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.guideline5 = guideline5;
    this.ivNovelState = ivNovelState;
    this.rootLayout = rootLayout;
    this.tvContract = tvContract;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params here; attaching happens through addView,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.component_novel_state_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelStateViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.guideline5;
      // Guideline extends View, so it is found like any other child and breaks out with its own ID
      // if absent.
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.ivNovelState;
      AppCompatImageView ivNovelState = ViewBindings.findChildViewById(rootView, id);
      if (ivNovelState == null) {
        break missingId;
      }

      // findChildViewById looks only below the root, so the root's own view is cast instead. A
      // root that is not a ConstraintLayout throws ClassCastException before tvContract is
      // checked.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvContract;
      AppCompatTextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // rootView and rootLayout receive the same cast object, so either field reaches the whole
      // layout.
      return new ComponentNovelStateViewBinding((ConstraintLayout) rootView, guideline5,
          ivNovelState, rootLayout, tvContract, tvDescription, tvTitle, viewLine);
    }
    // Only reachable by break; id holds the first missing ID in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

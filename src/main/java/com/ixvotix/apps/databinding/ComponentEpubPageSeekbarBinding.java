/*
 * Binds the component_epub_page_seekbar layout, a ConstraintLayout with a ComponentPurchaseEbook
 * view, a Material Slider, two TextViews and two plain Views. inflate builds the tree and passes
 * its root to bind. bind finds the six children in order and either stops with an exception naming
 * the first missing one or returns them all in one binding.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebook.ComponentPurchaseEbook;
import com.google.android.material.slider.Slider;

public final class ComponentEpubPageSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This view is fetched directly as ComponentPurchaseEbook. If the view under this id is of
   * another class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ComponentPurchaseEbook componentPurchaseEbook;

  /**
   * A Material Slider, whose value is a float kept between its valueFrom and valueTo.
   */
  @NonNull
  public final Slider ePubSeekBar;

  @NonNull
  public final TextView tvCurrentChapter;

  @NonNull
  public final TextView tvTotalProgress;

  /**
   * Typed only as View, so any view class placed under this id in the layout is accepted.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewLinePaging;

  private ComponentEpubPageSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPurchaseEbook componentPurchaseEbook, @NonNull Slider ePubSeekBar,
      @NonNull TextView tvCurrentChapter, @NonNull TextView tvTotalProgress, @NonNull View view,
      @NonNull View viewLinePaging) {
    this.rootView = rootView;
    this.componentPurchaseEbook = componentPurchaseEbook;
    this.ePubSeekBar = ePubSeekBar;
    this.tvCurrentChapter = tvCurrentChapter;
    this.tvTotalProgress = tvTotalProgress;
    this.view = view;
    this.viewLinePaging = viewLinePaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEpubPageSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEpubPageSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.component_epub_page_seekbar, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from componentPurchaseEbook through viewLinePaging. The first null stops the rest,
   * so a missing componentPurchaseEbook is reported even if later views are also missing.
   */
  @NonNull
  public static ComponentEpubPageSeekbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.componentPurchaseEbook;
      ComponentPurchaseEbook componentPurchaseEbook = ViewBindings.findChildViewById(rootView, id);
      if (componentPurchaseEbook == null) {
        break missingId;
      }

      id = R.id.ePubSeekBar;
      Slider ePubSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (ePubSeekBar == null) {
        break missingId;
      }

      id = R.id.tvCurrentChapter;
      TextView tvCurrentChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentChapter == null) {
        break missingId;
      }

      id = R.id.tvTotalProgress;
      TextView tvTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalProgress == null) {
        break missingId;
      }

      // The id resource here is named view, so an exception from this step reports a name ending
      // in id/view.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLinePaging;
      View viewLinePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewLinePaging == null) {
        break missingId;
      }

      // Reached only with all six children found and non-null.
      return new ComponentEpubPageSeekbarBinding((ConstraintLayout) rootView,
          componentPurchaseEbook, ePubSeekBar, tvCurrentChapter, tvTotalProgress, view,
          viewLinePaging);
    }
    // id still holds the failed lookup here, because every break happens right after that lookup's
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

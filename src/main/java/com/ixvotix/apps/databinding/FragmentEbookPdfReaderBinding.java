/*
 * Wraps the PDF reader layout by holding its root, a page slider and a pinch-zoom recycler view in
 * final fields. Both inflate overloads inflate the layout and pass the root to bind. bind checks
 * both children by ID and then builds the object, or it throws and names the first child it could
 * not find.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ebook.pdf.PinchZoomRecyclerView;
import com.ixvotix.apps.ui.ebookpdf.ComponentPageSliderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookPdfReaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentPageSliderView pageSlider;

  /**
   * Typed as PinchZoomRecyclerView, so the view that has the recyclerView ID must be of that
   * class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final PinchZoomRecyclerView recyclerView;

  private FragmentEbookPdfReaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPageSliderView pageSlider,
      @NonNull PinchZoomRecyclerView recyclerView) {
    this.rootView = rootView;
    this.pageSlider = pageSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, the parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_ebook_pdf_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookPdfReaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // The slider is checked first, so if both children are missing the message names pageSlider.
      id = R.id.pageSlider;
      ComponentPageSliderView pageSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      PinchZoomRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentEbookPdfReaderBinding((ConstraintLayout) rootView, pageSlider,
          recyclerView);
    }
    // Builds a readable name such as package:id/recyclerView from the ID held when the block was
    // left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

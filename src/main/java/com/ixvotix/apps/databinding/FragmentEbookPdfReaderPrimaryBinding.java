/*
 * Wraps the primary PDF reader layout by holding its root, a page slider and a PDF view in final
 * fields. Both inflate overloads inflate the layout and pass the root to bind. bind looks up both
 * children by ID and builds the object only if both exist, and otherwise throws with the first
 * missing ID.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ui.ebookpdf.ComponentPageSliderView;
import com.ixvotix.apps.ui.ebookpdf.PdfViewGestureDetector;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentEbookPdfReaderPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentPageSliderView pageSlider;

  /**
   * The child with the pdfView ID must be a PdfViewGestureDetector, because the lookup result is
   * assigned to this type in bind.
   */
  @NonNull
  public final PdfViewGestureDetector pdfView;

  private FragmentEbookPdfReaderPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentPageSliderView pageSlider, @NonNull PdfViewGestureDetector pdfView) {
    this.rootView = rootView;
    this.pageSlider = pageSlider;
    this.pdfView = pdfView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEbookPdfReaderPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEbookPdfReaderPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent to work out layout params. Attaching is done by addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ebook_pdf_reader_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEbookPdfReaderPrimaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // pageSlider is checked before pdfView, so if both are absent the exception names
      // pageSlider.
      id = R.id.pageSlider;
      ComponentPageSliderView pageSlider = ViewBindings.findChildViewById(rootView, id);
      if (pageSlider == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PdfViewGestureDetector pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      return new FragmentEbookPdfReaderPrimaryBinding((ConstraintLayout) rootView, pageSlider,
          pdfView);
    }
    // Converts the held ID to a name of the form package:id/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the views of the PDF content row layout, using view binding. The inflate overloads inflate
 * the layout and call bind. bind finds the chip, the selection view and the title by id, and it
 * reuses the root itself as contentLayout. Any missing child ends in a NullPointerException that
 * names its id.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;

public final class ItemPdfContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip chip;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View selectedView;

  @NonNull
  public final MaterialTextView titleText;

  private ItemPdfContentBinding(@NonNull ConstraintLayout rootView, @NonNull Chip chip,
      @NonNull ConstraintLayout contentLayout, @NonNull View selectedView,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.chip = chip;
    this.contentLayout = contentLayout;
    this.selectedView = selectedView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pdf_content, parent, false);
    // The layout is inflated with attach false and added here, so bind always gets the row root. A
    // null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfContentBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in this order, and id records which lookup failed so the message below
    // can name it.
    missingId: {
      id = R.id.chip;
      Chip chip = ViewBindings.findChildViewById(rootView, id);
      if (chip == null) {
        break missingId;
      }

      // No lookup happens for contentLayout: it is the root cast to ConstraintLayout, so
      // contentLayout and getRoot() return the same object. A root of another type throws a
      // ClassCastException here.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.selectedView;
      View selectedView = ViewBindings.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemPdfContentBinding((ConstraintLayout) rootView, chip, contentLayout,
          selectedView, titleText);
    }
    // Reached only through a break; the message names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds activity_ebook_series and exposes its LinearLayout root, the btnBottomBackToBookshelf
 * MaterialButton and the toolbar. inflate creates the tree from the layout and passes it to bind.
 * bind finds the button first and then the toolbar, and returns the binding only if both are
 * present; otherwise it throws.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.ixvotix.apps.R;

/**
 * Views of activity_ebook_series that its callers use.
 */
public final class ActivityEbookSeriesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in bind and never null afterwards, since bind throws before construction if this view
   * is missing.
   */
  @NonNull
  public final MaterialButton btnBottomBackToBookshelf;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEbookSeriesBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBottomBackToBookshelf, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnBottomBackToBookshelf = btnBottomBackToBookshelf;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookSeriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookSeriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ebook_series, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookSeriesBinding bind(@NonNull View rootView) {
    int id;
    // If the button is missing, the toolbar is never looked up and the error names
    // btnBottomBackToBookshelf.
    missingId: {
      id = R.id.btnBottomBackToBookshelf;
      MaterialButton btnBottomBackToBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomBackToBookshelf == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new ActivityEbookSeriesBinding((LinearLayout) rootView, btnBottomBackToBookshelf,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

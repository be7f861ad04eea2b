/*
 * Binds activity_ebook_pdf_reader_primary, a LinearLayout root with a MaterialButton and a Toolbar
 * inside it. Both inflate overloads end in bind, which looks up buttonPurchaseToolbar and then
 * toolbar. It constructs the binding only when both exist.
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
 * Views of activity_ebook_pdf_reader_primary that its callers use.
 */
public final class ActivityEbookPdfReaderPrimaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton buttonPurchaseToolbar;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEbookPdfReaderPrimaryBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton buttonPurchaseToolbar, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonPurchaseToolbar = buttonPurchaseToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbookPdfReaderPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbookPdfReaderPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create layout params for the root; attaching
    // waits for the check below.
    View root = inflater.inflate(R.layout.activity_ebook_pdf_reader_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbookPdfReaderPrimaryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it still holds the id that failed. For
    // example, it holds R.id.toolbar when the button was found but the toolbar was not.
    missingId: {
      id = R.id.buttonPurchaseToolbar;
      MaterialButton buttonPurchaseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchaseToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEbookPdfReaderPrimaryBinding((LinearLayout) rootView,
          buttonPurchaseToolbar, toolbar);
    }
    // getResourceName maps the int id to its full resource name, which makes the exception text
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

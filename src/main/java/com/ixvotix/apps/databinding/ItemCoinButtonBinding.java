/*
 * Wraps the coin button layout. It inflates the layout or adopts a ConstraintLayout root, then
 * finds three image views and one text view by id in a fixed order. It exposes them together with
 * the root, which also serves as layout. Both inflate overloads end in bind, so every instance
 * passes the same presence checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ItemCoinButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView appCompatImageView;

  @NonNull
  public final AppCompatImageView appCompatImageView2;

  @NonNull
  public final AppCompatImageView appCompatImageView3;

  /**
   * Looked up as an AppCompatTextView, so the view declared under coinButton must be of a
   * compatible type or the assignment fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView coinButton;

  @NonNull
  public final ConstraintLayout layout;

  private ItemCoinButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView,
      @NonNull AppCompatImageView appCompatImageView2,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull AppCompatTextView coinButton,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.appCompatImageView2 = appCompatImageView2;
    this.appCompatImageView3 = appCompatImageView3;
    this.coinButton = coinButton;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view itself only when asked, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_coin_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinButtonBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.appCompatImageView;
      AppCompatImageView appCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView == null) {
        break missingId;
      }

      id = R.id.appCompatImageView2;
      AppCompatImageView appCompatImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView2 == null) {
        break missingId;
      }

      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.coinButton;
      AppCompatTextView coinButton = ViewBindings.findChildViewById(rootView, id);
      if (coinButton == null) {
        break missingId;
      }

      // The root itself, cast once more for layout; a root that is not a ConstraintLayout fails
      // the cast in the return below.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      return new ItemCoinButtonBinding((ConstraintLayout) rootView, appCompatImageView,
          appCompatImageView2, appCompatImageView3, coinButton, layout);
    }
    // id holds the last id tried, which is the missing one, and that id's resource name becomes
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

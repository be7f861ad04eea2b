/*
 * Wraps the item_ebook_stat layout, a ConstraintLayout with two MaterialTextViews, giving typed
 * access to both. The inflate overloads inflate the layout and pass its root to bind, which finds
 * tvStat then tvUnit and throws if either is missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemEbookStatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvStat;

  @NonNull
  public final MaterialTextView tvUnit;

  private ItemEbookStatBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvStat, @NonNull MaterialTextView tvUnit) {
    this.rootView = rootView;
    this.tvStat = tvStat;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbookStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params come from no container and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbookStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the item root, not parent, is returned; attachToParent true
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_ebook_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbookStatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvStat;
      MaterialTextView tvStat = ViewBindings.findChildViewById(rootView, id);
      if (tvStat == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      MaterialTextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Both lookups succeeded; the root must be a ConstraintLayout or this cast throws
      // ClassCastException.
      return new ItemEbookStatBinding((ConstraintLayout) rootView, tvStat, tvUnit);
    }
    // The message names the id, e.g. "Missing required view with ID: com.ixvotix.apps:id/tvUnit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

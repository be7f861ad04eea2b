/*
 * Binds an inflated total-search-result layout, exposing its single MaterialTextView as a typed
 * field. Both inflate overloads end in bind, which throws NullPointerException naming the id when
 * that view is not found.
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

public final class LayoutTotalSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView tvTotalSearch;

  private LayoutTotalSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView tvTotalSearch) {
    this.rootView = rootView;
    this.tvTotalSearch = tvTotalSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTotalSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is unattached and its layout_* attributes get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTotalSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root, which is what bind casts,
    // rather than parent.
    View root = inflater.inflate(R.layout.layout_total_search_result, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent; with null, this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTotalSearchResultBinding bind(@NonNull View rootView) {
    // With only one lookup, the missing-id check is inline and needs no labeled block.
    int id = R.id.tvTotalSearch;
    MaterialTextView tvTotalSearch = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
    if (tvTotalSearch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new LayoutTotalSearchResultBinding((ConstraintLayout) rootView, tvTotalSearch);
  }
}

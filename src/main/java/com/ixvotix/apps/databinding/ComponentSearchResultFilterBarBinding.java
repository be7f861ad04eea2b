/*
 * Binds the component_search_result_filter_bar layout to a filter icon, a category text and a
 * bottom divider view inside a ConstraintLayout root. inflate creates the layout, and bind checks
 * the three ids in order, throwing on the first one missing. It uses the same ivFilterBar and
 * tvCategory ids as ComponentPurchasedNovelFilterBarBinding, but binds the icon as filterIcon
 * here.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentSearchResultFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final TextView categoryText;

  /**
   * Bound as a plain View, so any view type under viewLineBottom satisfies bind.
   */
  @NonNull
  public final View bottomLineView;

  private ComponentSearchResultFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView filterIcon, @NonNull TextView categoryText,
      @NonNull View bottomLineView) {
    this.rootView = rootView;
    this.filterIcon = filterIcon;
    this.categoryText = categoryText;
    this.bottomLineView = bottomLineView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentSearchResultFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached root without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentSearchResultFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params here; a true attachToParent requires a non-null parent
    // for the addView call below.
    View root = inflater.inflate(R.layout.component_search_result_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentSearchResultFilterBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivFilterBar;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // The root type is checked only by this cast, which throws ClassCastException for a
      // non-ConstraintLayout root after the three lookups succeed.
      return new ComponentSearchResultFilterBarBinding((ConstraintLayout) rootView, filterIcon,
          categoryText, bottomLineView);
    }
    // Example: if ivFilterBar and tvCategory exist but viewLineBottom does not, the message names
    // viewLineBottom's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

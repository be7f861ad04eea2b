/*
 * Binds the views of the component_purchased_novel_filter_bar layout to typed fields, so callers
 * reach its icon and two text views without looking them up again. Both inflate overloads create
 * the layout and pass its root to bind. bind checks each required child and builds the instance,
 * and it can also be called on a view inflated elsewhere. The root must be a ConstraintLayout, and
 * rootLayout refers to that same root view.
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

public final class ComponentPurchasedNovelFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView filterBarIcon;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView categoryTitleText;

  private ComponentPurchasedNovelFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull ImageView filterBarIcon,
      @NonNull TextView categoryText, @NonNull TextView categoryTitleText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.filterBarIcon = filterBarIcon;
    this.categoryText = categoryText;
    this.categoryTitleText = categoryTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchasedNovelFilterBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchasedNovelFilterBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to that container, while false
    // holds off attaching so the next step can add the view itself. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.component_purchased_novel_filter_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchasedNovelFilterBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a ConstraintLayout. No lookup is needed
      // because the root itself is the bound view.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.ivFilterBar;
      ImageView filterBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterBarIcon == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView categoryTitleText = ViewBindings.findChildViewById(rootView, id);
      if (categoryTitleText == null) {
        break missingId;
      }

      return new ComponentPurchasedNovelFilterBarBinding((ConstraintLayout) rootView, rootLayout,
          filterBarIcon, categoryText, categoryTitleText);
    }
    // Example: if ivFilterBar is found but tvCategory is not, id still holds R.id.tvCategory here,
    // and getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

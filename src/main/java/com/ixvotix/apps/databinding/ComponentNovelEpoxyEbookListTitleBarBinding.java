/*
 * Binds the component_novel_epoxy_ebook_list_title_bar layout, which has a ConstraintLayout root
 * with a MaterialButton btnSeeMore, an AppCompatImageView ivIcon and an AppCompatTextView tvTitle.
 * Its fields and lookups match ComponentNovelEbookListTitleBarBinding, but its inflate methods
 * read their own layout resource. bind checks the three ids in order and throws on the first one
 * that is absent.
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
import com.google.android.material.button.MaterialButton;

public final class ComponentNovelEpoxyEbookListTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Reachable only from bind, once all three views are non-null.
   */
  private ComponentNovelEpoxyEbookListTitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSeeMore, @NonNull AppCompatImageView ivIcon,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSeeMore = btnSeeMore;
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentNovelEpoxyEbookListTitleBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelEpoxyEbookListTitleBarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, so bind gets the inflated root and not the parent.
    View root = inflater.inflate(R.layout.component_novel_epoxy_ebook_list_title_bar, parent, false);
    // Callers passing attachToParent as true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelEpoxyEbookListTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSeeMore;
      // If btnSeeMore is absent, neither ivIcon nor tvTitle is looked up, and the error names
      // btnSeeMore.
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // Assigned as AppCompatTextView, so a view of an unrelated class under tvTitle fails with
      // ClassCastException.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ComponentNovelEpoxyEbookListTitleBarBinding((ConstraintLayout) rootView, btnSeeMore,
          ivIcon, tvTitle);
    }
    // Reached only after a break, and id then identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

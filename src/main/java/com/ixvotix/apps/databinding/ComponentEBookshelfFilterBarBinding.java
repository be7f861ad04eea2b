/*
 * Binds the component_e_bookshelf_filter_bar layout: the ConstraintLayout root, which is also
 * exposed as filterBar, plus an image view and two text views. inflate builds the tree and
 * delegates to bind. bind checks the three child IDs in order and throws NullPointerException
 * naming the first one missing.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;

public final class ComponentEBookshelfFilterBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout filterBar;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countTitle;

  private ComponentEBookshelfFilterBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout filterBar, @NonNull AppCompatImageView filterIcon,
      @NonNull TextView count, @NonNull TextView countTitle) {
    this.rootView = rootView;
    this.filterBar = filterBar;
    this.filterIcon = filterIcon;
    this.count = count;
    this.countTitle = countTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentEBookshelfFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentEBookshelfFilterBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind; params still come from the
    // parent when one is given.
    View root = inflater.inflate(R.layout.component_e_bookshelf_filter_bar, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentEBookshelfFilterBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself is the filter bar, so it needs no lookup and no missing-ID check; a root
      // that is not a ConstraintLayout throws ClassCastException before any child is searched.
      ConstraintLayout filterBar = (ConstraintLayout) rootView;

      id = R.id.ivFilterBar;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tvCountTitle;
      TextView countTitle = ViewBindings.findChildViewById(rootView, id);
      if (countTitle == null) {
        break missingId;
      }

      return new ComponentEBookshelfFilterBarBinding((ConstraintLayout) rootView, filterBar,
          filterIcon, count, countTitle);
    }
    // Checks run ivFilterBar, tvCount, tvCountTitle, so if both text views are absent the message
    // names tvCount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

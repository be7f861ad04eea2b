/*
 * Binds the component_novel_ebook_list_title_bar layout: a ConstraintLayout root holding a
 * MaterialButton, an AppCompatImageView and an AppCompatTextView. inflate creates the view tree
 * and passes its root to bind. bind looks up btnSeeMore, ivIcon and tvTitle in that order and
 * throws on the first id it cannot find, so a returned object never holds a null view.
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

public final class ComponentNovelEbookListTitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSeeMore;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so the only way to get an instance is through bind or inflate, after every view has
   * been checked.
   */
  private ComponentNovelEbookListTitleBarBinding(@NonNull ConstraintLayout rootView,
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
  public static ComponentNovelEbookListTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentNovelEbookListTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_novel_ebook_list_title_bar, parent, false);
    // attachToParent with a null parent makes this addView call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentNovelEbookListTitleBarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnSeeMore;
      MaterialButton btnSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMore == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      // The lookup result is assigned to AppCompatImageView, so the view under ivIcon must be of
      // that class or a subclass, or ClassCastException is thrown.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout.
      return new ComponentNovelEbookListTitleBarBinding((ConstraintLayout) rootView, btnSeeMore,
          ivIcon, tvTitle);
    }
    // Only a break reaches this line, and id then names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

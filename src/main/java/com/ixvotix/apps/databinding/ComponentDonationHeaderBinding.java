/*
 * Wraps the donation header layout: a ConstraintLayout root holding an AppCompatImageView and two
 * AppCompatTextViews. inflate turns R.layout.component_donation_header into a view, optionally
 * attaches it, and calls bind. bind looks up ivTitleImage, tvNovelName and tvTitle in that order
 * and builds the binding only when all three exist, otherwise throwing a NullPointerException
 * naming the missing id.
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

public final class ComponentDonationHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Comes from ivTitleImage. The AppCompatImageView type is what the lookup result is assigned to,
   * so the layout must declare a compatible class at that id or the assignment fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatImageView titleImage;

  /**
   * novelName and title come from tvNovelName and tvTitle. Both are AppCompatTextView, a narrower
   * type than the TextView the tab bindings use for tvTitle.
   */
  @NonNull
  public final AppCompatTextView novelName;

  @NonNull
  public final AppCompatTextView title;

  private ComponentDonationHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView titleImage, @NonNull AppCompatTextView novelName,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.titleImage = titleImage;
    this.novelName = novelName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDonationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. A true attachToParent adds the view
    // afterwards, before bind runs.
    View root = inflater.inflate(R.layout.component_donation_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups run image first, then novel name, then title. The first missing id in that order
      // is the one reported.
      id = R.id.ivTitleImage;
      AppCompatImageView titleImage = ViewBindings.findChildViewById(rootView, id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.tvNovelName;
      AppCompatTextView novelName = ViewBindings.findChildViewById(rootView, id);
      if (novelName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes the three children by position. novelName and title share a type, so their order
      // here must follow the constructor's parameters.
      return new ComponentDonationHeaderBinding((ConstraintLayout) rootView, titleImage, novelName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

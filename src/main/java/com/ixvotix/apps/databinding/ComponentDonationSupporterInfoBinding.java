/*
 * Holds typed references to the views of the component_donation_supporter_info layout: a gifted
 * card, a user info Group, a thumbnail image and four text views, all under a ConstraintLayout
 * root. Both inflate overloads build the view tree and hand it to bind. bind looks up each child
 * by ID and throws if any is absent, so every public field is non-null once an instance exists. An
 * instance holds nothing beyond these final references, and callers read or change the views
 * through them.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentDonationSupporterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardGifted;

  /**
   * A ConstraintLayout Group: its visibility is applied to the views it references in the layout,
   * not to views nested inside it.
   */
  @NonNull
  public final Group userInfoGroup;

  @NonNull
  public final ShapeableImageView userThumb;

  @NonNull
  public final AppCompatTextView aliasName;

  @NonNull
  public final AppCompatTextView anonymousName;

  @NonNull
  public final AppCompatTextView totalGift;

  @NonNull
  public final AppCompatTextView username;

  /**
   * Private, so instances come only from bind after every view has been found; each argument goes
   * to the field of the same name.
   */
  private ComponentDonationSupporterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardGifted, @NonNull Group userInfoGroup,
      @NonNull ShapeableImageView userThumb, @NonNull AppCompatTextView aliasName,
      @NonNull AppCompatTextView anonymousName, @NonNull AppCompatTextView totalGift,
      @NonNull AppCompatTextView username) {
    this.rootView = rootView;
    this.cardGifted = cardGifted;
    this.userInfoGroup = userInfoGroup;
    this.userThumb = userThumb;
    this.aliasName = aliasName;
    this.anonymousName = anonymousName;
    this.totalGift = totalGift;
    this.username = username;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDonationSupporterInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, so a caller
    // adding the root later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationSupporterInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that matching layout params are built. Attach stays false
    // because inflating with attach true returns the parent instead of the layout root, and bind
    // needs the root.
    View root = inflater.inflate(R.layout.component_donation_supporter_info, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationSupporterInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves id naming the first missing view;
    // checks run top to bottom and stop at the first failure.
    missingId: {
      id = R.id.cardViewGifted;
      MaterialCardView cardGifted = ViewBindings.findChildViewById(rootView, id);
      if (cardGifted == null) {
        break missingId;
      }

      id = R.id.groupUserInfo;
      Group userInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (userInfoGroup == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      id = R.id.tvAliasName;
      AppCompatTextView aliasName = ViewBindings.findChildViewById(rootView, id);
      if (aliasName == null) {
        break missingId;
      }

      id = R.id.tvAnonymousName;
      AppCompatTextView anonymousName = ViewBindings.findChildViewById(rootView, id);
      if (anonymousName == null) {
        break missingId;
      }

      id = R.id.tvTotalGift;
      AppCompatTextView totalGift = ViewBindings.findChildViewById(rootView, id);
      if (totalGift == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      AppCompatTextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after every child was found.
      return new ComponentDonationSupporterInfoBinding((ConstraintLayout) rootView, cardGifted,
          userInfoGroup, userThumb, aliasName, anonymousName, totalGift, username);
    }
    // getResourceName gives the package:type/entry form, so a missing tvUsername yields Missing
    // required view with ID: com.ixvotix.apps:id/tvUsername.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the anonymous-donation checkbox layout: a ConstraintLayout root holding a
 * MaterialCheckBox, a Group, two Guidelines, a ShapeableImageView and three AppCompatTextViews.
 * inflate builds R.layout.component_donation_product_anonymous_check, optionally attaches it, and
 * calls bind. bind casts the root first, then checks the seven child ids in order and builds the
 * binding, or throws a NullPointerException naming the first missing id. The root is exposed
 * twice, through getRoot and through container.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentDonationProductAnonymousCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts its argument once and passes it for both. Changes made
   * through container are changes to the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialCheckBox checkBox;

  /**
   * Comes from groupAnonymousStatus. A ConstraintLayout Group applies visibility to the views it
   * references, so toggling this field can show or hide several children at once.
   */
  @NonNull
  public final Group anonymousStatusGroup;

  /**
   * leftGuideline and rightGuideline come from guidelineLeft and guidelineRight. These helpers
   * position other children and are required by bind like any other child.
   */
  @NonNull
  public final Guideline leftGuideline;

  @NonNull
  public final Guideline rightGuideline;

  /**
   * Comes from ivUserThumb. The three text fields come from tvAnonymousDescription,
   * tvAnonymousName and tvAnonymousTitle.
   */
  @NonNull
  public final ShapeableImageView userThumb;

  @NonNull
  public final AppCompatTextView anonymousDescription;

  @NonNull
  public final AppCompatTextView anonymousName;

  @NonNull
  public final AppCompatTextView anonymousTitle;

  private ComponentDonationProductAnonymousCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialCheckBox checkBox,
      @NonNull Group anonymousStatusGroup, @NonNull Guideline leftGuideline,
      @NonNull Guideline rightGuideline, @NonNull ShapeableImageView userThumb,
      @NonNull AppCompatTextView anonymousDescription, @NonNull AppCompatTextView anonymousName,
      @NonNull AppCompatTextView anonymousTitle) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.anonymousStatusGroup = anonymousStatusGroup;
    this.leftGuideline = leftGuideline;
    this.rightGuideline = rightGuideline;
    this.userThumb = userThumb;
    this.anonymousDescription = anonymousDescription;
    this.anonymousName = anonymousName;
    this.anonymousTitle = anonymousTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentDonationProductAnonymousCheckBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentDonationProductAnonymousCheckBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the attachToParent branch
    // so bind always receives an unattached or freshly added root.
    View root = inflater.inflate(R.layout.component_donation_product_anonymous_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentDonationProductAnonymousCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a ConstraintLayout fails with
      // ClassCastException even if every child id exists, unlike the other bindings where the cast
      // comes last.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // The checkbox is checked first, then the group, guidelines, thumbnail and texts. The first
      // null stops the chain, and its id goes into the exception message.
      id = R.id.checkBoxAnonymous;
      MaterialCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.groupAnonymousStatus;
      Group anonymousStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (anonymousStatusGroup == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline leftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftGuideline == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline rightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightGuideline == null) {
        break missingId;
      }

      id = R.id.ivUserThumb;
      ShapeableImageView userThumb = ViewBindings.findChildViewById(rootView, id);
      if (userThumb == null) {
        break missingId;
      }

      id = R.id.tvAnonymousDescription;
      AppCompatTextView anonymousDescription = ViewBindings.findChildViewById(rootView, id);
      if (anonymousDescription == null) {
        break missingId;
      }

      id = R.id.tvAnonymousName;
      AppCompatTextView anonymousName = ViewBindings.findChildViewById(rootView, id);
      if (anonymousName == null) {
        break missingId;
      }

      id = R.id.tvAnonymousTitle;
      AppCompatTextView anonymousTitle = ViewBindings.findChildViewById(rootView, id);
      if (anonymousTitle == null) {
        break missingId;
      }

      // rootView is cast again here, and container already holds the same reference. Both
      // arguments therefore point at one view.
      return new ComponentDonationProductAnonymousCheckBinding((ConstraintLayout) rootView,
          container, checkBox, anonymousStatusGroup, leftGuideline, rightGuideline, userThumb,
          anonymousDescription, anonymousName, anonymousTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

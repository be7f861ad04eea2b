/*
 * Holds typed references to the views of the create-review layout, so a screen can reach them
 * without repeated lookups. The static inflate methods build R.layout.fragment_create_review and
 * hand its root to bind. bind finds twenty required child views by ID and passes them, with the
 * root, to the private constructor. If any of them is absent, bind throws instead of returning a
 * partial object, so every public field of a returned instance is non-null and set once.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code written against that interface get the root through getRoot
 * without knowing this concrete layout.
 */
public final class FragmentCreateReviewBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot. It is typed as ConstraintLayout
   * because bind casts the inflated root to that class, so a layout whose root is another type
   * fails at that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonSendReview;

  @NonNull
  public final MaterialCheckBox checkboxAcceptReviewGuide;

  @NonNull
  public final TextInputEditText editTextChapter;

  @NonNull
  public final TextInputEditText editTextDescription;

  @NonNull
  public final TextInputEditText editTextNameCollection;

  /**
   * Guidelines are looked up and required like any visible widget, so removing one from the layout
   * makes every bind call throw for it.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ImageView ivRuleReview;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final LinearLayoutCompat layoutReviewGuide;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  @NonNull
  public final TextInputLayout textInputChapter;

  @NonNull
  public final TextInputLayout textInputDescription;

  @NonNull
  public final TextInputLayout textInputTitleReview;

  @NonNull
  public final TextView tvRuleReview;

  @NonNull
  public final TextView tvTitleChapter;

  @NonNull
  public final TextView tvTitleDescription;

  @NonNull
  public final TextView tvTitleRating;

  @NonNull
  public final TextView tvTitleReview;

  /**
   * The constructor is private so instances come only from bind, the single place that checks
   * every argument for null before construction.
   */
  private FragmentCreateReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonSendReview, @NonNull MaterialCheckBox checkboxAcceptReviewGuide,
      @NonNull TextInputEditText editTextChapter, @NonNull TextInputEditText editTextDescription,
      @NonNull TextInputEditText editTextNameCollection, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ImageView ivRuleReview, @NonNull FrameLayout layoutLoading,
      @NonNull LinearLayoutCompat layoutReviewGuide, @NonNull AppCompatRatingBar ratingBar,
      @NonNull TextInputLayout textInputChapter, @NonNull TextInputLayout textInputDescription,
      @NonNull TextInputLayout textInputTitleReview, @NonNull TextView tvRuleReview,
      @NonNull TextView tvTitleChapter, @NonNull TextView tvTitleDescription,
      @NonNull TextView tvTitleRating, @NonNull TextView tvTitleReview) {
    this.rootView = rootView;
    this.buttonSendReview = buttonSendReview;
    this.checkboxAcceptReviewGuide = checkboxAcceptReviewGuide;
    this.editTextChapter = editTextChapter;
    this.editTextDescription = editTextDescription;
    this.editTextNameCollection = editTextNameCollection;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivRuleReview = ivRuleReview;
    this.layoutLoading = layoutLoading;
    this.layoutReviewGuide = layoutReviewGuide;
    this.ratingBar = ratingBar;
    this.textInputChapter = textInputChapter;
    this.textInputDescription = textInputDescription;
    this.textInputTitleReview = textInputTitleReview;
    this.tvRuleReview = tvRuleReview;
    this.tvTitleChapter = tvTitleChapter;
    this.tvTitleDescription = tvTitleDescription;
    this.tvTitleRating = tvTitleRating;
    this.tvTitleReview = tvTitleReview;
  }

  /**
   * Returns the view that bind received, which is the inflated layout's top view and never the
   * parent passed to inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is created detached and the layout_ attributes on its top element are
   * not applied.
   */
  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachment is requested. parent still supplies the
    // root's layout parameters, and LayoutInflater then returns the inflated view itself rather
    // than parent, which is the root that bind needs.
    View root = inflater.inflate(R.layout.fragment_create_review, parent, false);
    // Attachment is done by hand after inflation. Passing true with a null parent makes this call
    // throw a NullPointerException, so callers must supply a parent in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child view surfaces here as the exception from bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * bind accepts any already-inflated view, not only one from inflate, as long as it is a
   * ConstraintLayout containing all twenty IDs. Because lookups run in field order, the error
   * names the first missing ID in that order even when several are absent.
   */
  @NonNull
  public static FragmentCreateReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in order; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is reassigned before every lookup so that after a break it still holds the ID that was
      // not found. For example, if only ratingBar is absent, the eleven earlier lookups succeed
      // and id equals R.id.ratingBar at the throw.
      id = R.id.buttonSendReview;
      MaterialButton buttonSendReview = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendReview == null) {
        break missingId;
      }

      id = R.id.checkboxAcceptReviewGuide;
      MaterialCheckBox checkboxAcceptReviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (checkboxAcceptReviewGuide == null) {
        break missingId;
      }

      id = R.id.editTextChapter;
      TextInputEditText editTextChapter = ViewBindings.findChildViewById(rootView, id);
      if (editTextChapter == null) {
        break missingId;
      }

      id = R.id.editTextDescription;
      TextInputEditText editTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (editTextDescription == null) {
        break missingId;
      }

      id = R.id.editTextNameCollection;
      TextInputEditText editTextNameCollection = ViewBindings.findChildViewById(rootView, id);
      if (editTextNameCollection == null) {
        break missingId;
      }

      id = R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.ivRuleReview;
      ImageView ivRuleReview = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleReview == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutReviewGuide;
      LinearLayoutCompat layoutReviewGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewGuide == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AppCompatRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textInputChapter;
      TextInputLayout textInputChapter = ViewBindings.findChildViewById(rootView, id);
      if (textInputChapter == null) {
        break missingId;
      }

      id = R.id.textInputDescription;
      TextInputLayout textInputDescription = ViewBindings.findChildViewById(rootView, id);
      if (textInputDescription == null) {
        break missingId;
      }

      id = R.id.textInputTitleReview;
      TextInputLayout textInputTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (textInputTitleReview == null) {
        break missingId;
      }

      id = R.id.tvRuleReview;
      TextView tvRuleReview = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleReview == null) {
        break missingId;
      }

      id = R.id.tvTitleChapter;
      TextView tvTitleChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChapter == null) {
        break missingId;
      }

      id = R.id.tvTitleDescription;
      TextView tvTitleDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDescription == null) {
        break missingId;
      }

      id = R.id.tvTitleRating;
      TextView tvTitleRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRating == null) {
        break missingId;
      }

      id = R.id.tvTitleReview;
      TextView tvTitleReview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReview == null) {
        break missingId;
      }

      // This line is reached only when all twenty lookups returned views. The cast throws
      // ClassCastException at run time if rootView is not a ConstraintLayout.
      return new FragmentCreateReviewBinding((ConstraintLayout) rootView, buttonSendReview,
          checkboxAcceptReviewGuide, editTextChapter, editTextDescription, editTextNameCollection,
          guidelineLeft, guidelineRight, guidelineTop, ivRuleReview, layoutLoading,
          layoutReviewGuide, ratingBar, textInputChapter, textInputDescription, textInputTitleReview,
          tvRuleReview, tvTitleChapter, tvTitleDescription, tvTitleRating, tvTitleReview);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // names the view, for example one ending in id/ratingBar. The local may reuse the label's name
    // because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the non-null contract declared on bind's return
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

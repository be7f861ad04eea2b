/*
 * Binds the dialog_ebook_select_type layout, whose ConstraintLayout root holds ten required views:
 * the buttonEpub and buttonPdf MaterialButtons, a divider, three Guidelines, the
 * ivButtonClosePaging image, the viewClosePaging view, and two TextViews. Both inflate overloads
 * lead to bind. bind looks each id up in a fixed order and builds the binding only when all ten
 * are found; otherwise it throws with the resource name of the first absent id. Nothing changes
 * after construction, and getRoot hands back the root for the caller to show.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

public final class DialogEbookSelectTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonEpub;

  @NonNull
  public final MaterialButton buttonPdf;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * If the view with this id is not an ImageView, bind fails with ClassCastException instead of
   * the missing-view message.
   */
  @NonNull
  public final ImageView ivButtonClosePaging;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, like divider, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewClosePaging;

  /**
   * Private so that a binding exists only once bind has found all ten views.
   */
  private DialogEbookSelectTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonEpub, @NonNull MaterialButton buttonPdf,
      @NonNull View divider, @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull Guideline guidelineTop, @NonNull ImageView ivButtonClosePaging,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle, @NonNull View viewClosePaging) {
    this.rootView = rootView;
    this.buttonEpub = buttonEpub;
    this.buttonPdf = buttonPdf;
    this.divider = divider;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.ivButtonClosePaging = ivButtonClosePaging;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.viewClosePaging = viewClosePaging;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEbookSelectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot to a container or
    // dialog itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEbookSelectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so inflate returns the new root rather than
    // parent, and bind receives the ConstraintLayout it casts.
    View root = inflater.inflate(R.layout.dialog_ebook_select_type, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEbookSelectTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break from this block leaves it naming the view just
    // missed. The checks run top to bottom: if ivButtonClosePaging and viewClosePaging are both
    // absent, the message names ivButtonClosePaging.
    missingId: {
      id = R.id.buttonEpub;
      MaterialButton buttonEpub = ViewBindings.findChildViewById(rootView, id);
      if (buttonEpub == null) {
        break missingId;
      }

      id = R.id.buttonPdf;
      MaterialButton buttonPdf = ViewBindings.findChildViewById(rootView, id);
      if (buttonPdf == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.ivButtonClosePaging;
      ImageView ivButtonClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonClosePaging == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClosePaging;
      View viewClosePaging = ViewBindings.findChildViewById(rootView, id);
      if (viewClosePaging == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException unless
      // rootView is a ConstraintLayout.
      return new DialogEbookSelectTypeBinding((ConstraintLayout) rootView, buttonEpub, buttonPdf,
          divider, guidelineLeft, guidelineRight, guidelineTop, ivButtonClosePaging, tvDescription,
          tvTitle, viewClosePaging);
    }
    // getResourceName turns the failed numeric id into a readable name, such as
    // com.ixvotix.apps:id/buttonPdf, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

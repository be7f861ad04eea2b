/*
 * Holds typed references to the views of an ebook purchase component: a purchase button, a card, a
 * top guideline, a shaped thumbnail image and three texts. The inflate methods build the layout
 * and pass its root to bind, or bind can be called on a root inflated elsewhere. bind checks seven
 * children in a fixed order and throws at the first one absent, so an instance exists only when
 * every field is filled. All fields are final and set once by the private constructor.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ComponentPurchaseEbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton purchaseButton;

  /**
   * A CardView found by id below the root, not the root itself; the root is a ConstraintLayout.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline topGuideline;

  /**
   * A ShapeableImageView, so shape styling from the Material library applies to it rather than a
   * plain image view.
   */
  @NonNull
  public final ShapeableImageView thumbImage;

  @NonNull
  public final AppCompatTextView ebookTitleText;

  @NonNull
  public final AppCompatTextView ebookWriterNameText;

  @NonNull
  public final AppCompatTextView titleText;

  private ComponentPurchaseEbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton purchaseButton, @NonNull CardView cardView,
      @NonNull Guideline topGuideline, @NonNull ShapeableImageView thumbImage,
      @NonNull AppCompatTextView ebookTitleText, @NonNull AppCompatTextView ebookWriterNameText,
      @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.purchaseButton = purchaseButton;
    this.cardView = cardView;
    this.topGuideline = topGuideline;
    this.thumbImage = thumbImage;
    this.ebookTitleText = ebookTitleText;
    this.ebookWriterNameText = ebookWriterNameText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentPurchaseEbookBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentPurchaseEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root for parent without adding it; any
    // add happens below.
    View root = inflater.inflate(R.layout.component_purchase_ebook, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentPurchaseEbookBinding bind(@NonNull View rootView) {
    // Each missing child view leaves the block with its id still set, for the error message.
    int id;
    missingId: {
      // Lookups stop at the first gap: if the button and card are found but guidelineTop is not,
      // id still holds R.id.guidelineTop and the error names it.
      id = R.id.buttonPurchase;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.guidelineTop;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView thumbImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbImage == null) {
        break missingId;
      }

      id = R.id.tvEbookTitle;
      AppCompatTextView ebookTitleText = ViewBindings.findChildViewById(rootView, id);
      if (ebookTitleText == null) {
        break missingId;
      }

      id = R.id.tvEbookWriterName;
      AppCompatTextView ebookWriterNameText = ViewBindings.findChildViewById(rootView, id);
      if (ebookWriterNameText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to ConstraintLayout last.
      return new ComponentPurchaseEbookBinding((ConstraintLayout) rootView, purchaseButton,
          cardView, topGuideline, thumbImage, ebookTitleText, ebookWriterNameText, titleText);
    }
    // The message carries the full resource name, in the form package:id/entry, of the first child
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

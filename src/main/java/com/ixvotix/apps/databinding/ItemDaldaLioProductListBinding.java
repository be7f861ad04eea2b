/*
 * Binds the item_purchase_all_product_list layout: a checkbox, three guidelines, product and coin
 * images, five text views and a bottom line, plus the root. bind looks up the twelve children by
 * ID in a fixed order and builds the binding only when all are found, and inflate always funnels
 * into bind. The root is exposed twice, through getRoot and as innerLayout, both pointing to the
 * same ConstraintLayout object.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class ItemDaldaLioProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView. bind assigns it from the root cast rather than from a
   * child lookup, so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout innerLayout;

  @NonNull
  public final MaterialCheckBox checkbox;

  /**
   * Guidelines are looked up and required like the visible views, so removing one from the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final AppCompatImageView productTypeImage;

  @NonNull
  public final AppCompatTextView discountText;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final AppCompatTextView descriptionText;

  @NonNull
  public final AppCompatTextView typeText;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView priceText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Parameter order differs from field order, and bind passes arguments in this constructor's
   * order. Adding a view means updating both the signature and that call.
   */
  private ItemDaldaLioProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull AppCompatImageView productTypeImage, @NonNull AppCompatImageView coinIcon,
      @NonNull ConstraintLayout innerLayout, @NonNull AppCompatTextView discountText,
      @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView descriptionText,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView typeText,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.innerLayout = innerLayout;
    this.checkbox = checkbox;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.productTypeImage = productTypeImage;
    this.discountText = discountText;
    this.coinIcon = coinIcon;
    this.descriptionText = descriptionText;
    this.typeText = typeText;
    this.bottomLine = bottomLine;
    this.priceText = priceText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDaldaLioProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDaldaLioProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent but unattached, so parent layout parameters can apply. Attachment
    // happens below through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.ixvotix.apps.R.layout.item_purchase_all_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDaldaLioProductListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup reassigns id before searching, so after a break id names the first missing view
    // in this order: checkbox, guidelineLeft, guidelineRight, guidelineTop, imageViewProductType,
    // ivCoin, textViewDiscount, textViewPrice, tvProductDesc, tvProductTitle, tvProductType,
    // viewLineBottom. Example: with only textViewPrice absent, the first six lookups succeed, then
    // textViewDiscount succeeds, then textViewPrice fails and the message names it.
    missingId: {
      id = com.ixvotix.apps.R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineLeft;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineRight;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.imageViewProductType;
      AppCompatImageView productTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImage == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.ivCoin;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      // There is no lookup here: innerLayout is the root view itself, and the cast throws
      // ClassCastException if the root is not a ConstraintLayout. id is not changed, so this step
      // is never the one reported as missing.
      ConstraintLayout innerLayout = (ConstraintLayout) rootView;

      id = com.ixvotix.apps.R.id.textViewDiscount;
      AppCompatTextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.textViewPrice;
      AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvProductDesc;
      AppCompatTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvProductTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.tvProductType;
      AppCompatTextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      id = com.ixvotix.apps.R.id.viewLineBottom;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null, so every @NonNull field holds a
      // real view.
      return new ItemDaldaLioProductListBinding((ConstraintLayout) rootView, checkbox,
          guidelineLeft, guidelineRight, guidelineTop, productTypeImage, coinIcon, innerLayout,
          discountText, priceText, descriptionText, titleText, typeText, bottomLine);
    }
    // The message is built from the resource name of the failed id, for example the name of
    // viewLineBottom if only that last view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

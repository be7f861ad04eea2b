/*
 * Holds direct references to every view in the novel package header layout, so callers can fill it
 * without searching the tree themselves. The inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up each required child by id in a fixed order,
 * then either builds the binding or throws on the first view that is absent. The resulting object
 * never changes: the root and all child references are set once in the private constructor, and
 * getRoot returns the same ConstraintLayout that bind received.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ComponentCountDownDateTime;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * that keeps every field non-null once construction succeeds.
 */
public final class ItemNovelPackageHeaderBinding implements ViewBinding {
  /**
   * The layout's top-level view, exposed through getRoot; bind casts the view it is given to
   * ConstraintLayout, so the layout's root element must be that type.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier barrierDescription;

  @NonNull
  public final MaterialButton buttonPurchase;

  @NonNull
  public final Group groupDiscount;

  @NonNull
  public final Group groupPurchase;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  /**
   * Not a view but the nested binding of the included layout, created in bind from the view found
   * under the includeEmpty id, so that layout's children are reachable through this field.
   */
  @NonNull
  public final ItemEmptySmallBinding includeEmpty;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final AppCompatImageView ivListPackChapter;

  @NonNull
  public final ShapeableImageView ivPagePackChapter;

  @NonNull
  public final ShapeableImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutDescriptionPackChapter;

  @NonNull
  public final MaterialTextView tvByWriterName;

  @NonNull
  public final MaterialTextView tvDescription;

  @NonNull
  public final MaterialTextView tvDiscountPackPrice;

  @NonNull
  public final MaterialTextView tvListPackChapter;

  @NonNull
  public final MaterialTextView tvPagePackChapter;

  @NonNull
  public final MaterialTextView tvPrice;

  @NonNull
  public final MaterialTextView tvPriceOriginal;

  @NonNull
  public final MaterialTextView tvTableContent;

  @NonNull
  public final MaterialTextView tvTitle;

  @NonNull
  public final MaterialTextView tvTotalChapter;

  @NonNull
  public final MaterialTextView tvWriterName;

  /**
   * A view class from this app's view package; the assignment in bind casts to it, so the element
   * with this id must be that class or a subclass.
   */
  @NonNull
  public final ComponentCountDownDateTime viewComponentCountdownDateTime;

  @NonNull
  public final View viewLine;

  /**
   * Only stores its arguments; every check happens in bind before this runs, and the argument
   * order must match the call at the end of bind.
   */
  private ItemNovelPackageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierDescription, @NonNull MaterialButton buttonPurchase,
      @NonNull Group groupDiscount, @NonNull Group groupPurchase,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull ItemEmptySmallBinding includeEmpty, @NonNull AppCompatImageView ivCoin,
      @NonNull AppCompatImageView ivListPackChapter, @NonNull ShapeableImageView ivPagePackChapter,
      @NonNull ShapeableImageView ivThumb, @NonNull ConstraintLayout layoutDescriptionPackChapter,
      @NonNull MaterialTextView tvByWriterName, @NonNull MaterialTextView tvDescription,
      @NonNull MaterialTextView tvDiscountPackPrice, @NonNull MaterialTextView tvListPackChapter,
      @NonNull MaterialTextView tvPagePackChapter, @NonNull MaterialTextView tvPrice,
      @NonNull MaterialTextView tvPriceOriginal, @NonNull MaterialTextView tvTableContent,
      @NonNull MaterialTextView tvTitle, @NonNull MaterialTextView tvTotalChapter,
      @NonNull MaterialTextView tvWriterName,
      @NonNull ComponentCountDownDateTime viewComponentCountdownDateTime, @NonNull View viewLine) {
    this.root = rootView;
    this.barrierDescription = barrierDescription;
    this.buttonPurchase = buttonPurchase;
    this.groupDiscount = groupDiscount;
    this.groupPurchase = groupPurchase;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.includeEmpty = includeEmpty;
    this.ivCoin = ivCoin;
    this.ivListPackChapter = ivListPackChapter;
    this.ivPagePackChapter = ivPagePackChapter;
    this.ivThumb = ivThumb;
    this.layoutDescriptionPackChapter = layoutDescriptionPackChapter;
    this.tvByWriterName = tvByWriterName;
    this.tvDescription = tvDescription;
    this.tvDiscountPackPrice = tvDiscountPackPrice;
    this.tvListPackChapter = tvListPackChapter;
    this.tvPagePackChapter = tvPagePackChapter;
    this.tvPrice = tvPrice;
    this.tvPriceOriginal = tvPriceOriginal;
    this.tvTableContent = tvTableContent;
    this.tvTitle = tvTitle;
    this.tvTotalChapter = tvTotalChapter;
    this.tvWriterName = tvWriterName;
    this.viewComponentCountdownDateTime = viewComponentCountdownDateTime;
    this.viewLine = viewLine;
  }

  /**
   * Returns the same instance on every call; this is the view to add to a parent or hand to a list
   * holder.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static ItemNovelPackageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, since the root is then added to it.
   */
  @NonNull
  public static ItemNovelPackageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the inflater build layout params from
    // the parent while returning the layout's own root rather than the parent, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.item_novel_package_header, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation; a null parent here makes this call throw
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, including one inflated elsewhere; a missing id
   * ends in a NullPointerException naming it, and a view of the wrong class under an id makes its
   * typed assignment throw ClassCastException.
   */
  @NonNull
  public static ItemNovelPackageHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported below.
    int id;
    // Leaving this labeled block by break skips the constructor call and falls through to the
    // error path with id still holding the id that failed. For example, if the first nine lookups
    // succeed but ivCoin is absent, id is R.id.ivCoin when the block exits and the message names
    // that entry.
    missingId: {
      id = R.id.barrierDescription;
      Barrier barrierDescription = ViewBindings.findChildViewById(rootView, id);
      if (barrierDescription == null) {
        break missingId;
      }

      id = R.id.buttonPurchase;
      MaterialButton buttonPurchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonPurchase == null) {
        break missingId;
      }

      id = R.id.groupDiscount;
      Group groupDiscount = ViewBindings.findChildViewById(rootView, id);
      if (groupDiscount == null) {
        break missingId;
      }

      id = R.id.groupPurchase;
      Group groupPurchase = ViewBindings.findChildViewById(rootView, id);
      if (groupPurchase == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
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

      id = R.id.includeEmpty;
      // The include is fetched as a plain View because only its id is known here; its typed
      // binding is built from it just below.
      View includeEmpty = ViewBindings.findChildViewById(rootView, id);
      if (includeEmpty == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null.
      ItemEmptySmallBinding binding_includeEmpty = ItemEmptySmallBinding.bind(includeEmpty);

      id = R.id.ivCoin;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivListPackChapter;
      AppCompatImageView ivListPackChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivListPackChapter == null) {
        break missingId;
      }

      id = R.id.ivPagePackChapter;
      ShapeableImageView ivPagePackChapter = ViewBindings.findChildViewById(rootView, id);
      if (ivPagePackChapter == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      ShapeableImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutDescriptionPackChapter;
      ConstraintLayout layoutDescriptionPackChapter = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescriptionPackChapter == null) {
        break missingId;
      }

      id = R.id.tvByWriterName;
      MaterialTextView tvByWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvByWriterName == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      MaterialTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDiscountPackPrice;
      MaterialTextView tvDiscountPackPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPackPrice == null) {
        break missingId;
      }

      id = R.id.tvListPackChapter;
      MaterialTextView tvListPackChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvListPackChapter == null) {
        break missingId;
      }

      id = R.id.tvPagePackChapter;
      MaterialTextView tvPagePackChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvPagePackChapter == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      MaterialTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceOriginal;
      MaterialTextView tvPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOriginal == null) {
        break missingId;
      }

      id = R.id.tvTableContent;
      MaterialTextView tvTableContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTableContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MaterialTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalChapter;
      MaterialTextView tvTotalChapter = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalChapter == null) {
        break missingId;
      }

      id = R.id.tvWriterName;
      MaterialTextView tvWriterName = ViewBindings.findChildViewById(rootView, id);
      if (tvWriterName == null) {
        break missingId;
      }

      id = R.id.viewComponentCountdownDateTime;
      ComponentCountDownDateTime viewComponentCountdownDateTime = ViewBindings.findChildViewById(rootView, id);
      if (viewComponentCountdownDateTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so each constructor argument is
      // non-null; the root is cast here, so a root of another class throws ClassCastException
      // instead of producing a binding.
      return new ItemNovelPackageHeaderBinding((ConstraintLayout) rootView, barrierDescription,
          buttonPurchase, groupDiscount, groupPurchase, guidelineBottom, guidelineLeft,
          guidelineRight, guidelineTop, binding_includeEmpty, ivCoin, ivListPackChapter,
          ivPagePackChapter, ivThumb, layoutDescriptionPackChapter, tvByWriterName, tvDescription,
          tvDiscountPackPrice, tvListPackChapter, tvPagePackChapter, tvPrice, tvPriceOriginal,
          tvTableContent, tvTitle, tvTotalChapter, tvWriterName, viewComponentCountdownDateTime,
          viewLine);
    }
    // Turns the numeric id into its full resource name in package:type/entry form so the message
    // is readable; this runs only after a break out of the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of a purchase summary panel: pay and top-up buttons, three
 * ConstraintLayout Groups, a coin icon, four text views, two divider views and two shaped image
 * views. inflate creates the layout under an optional parent and then always routes through bind.
 * bind looks up fourteen ids in a fixed order and fails fast on the first missing one. A
 * successful bind yields one object whose fields are set once in the constructor and never
 * reassigned.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ComponentBottomPurchaseSummaryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton payButton;

  @NonNull
  public final MaterialButton topUpCoinButton;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing this one
   * field's visibility changes several views at once. The same holds for loadingGroup and
   * purchaseSummaryGroup.
   */
  @NonNull
  public final Group coinNotEnoughGroup;

  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group purchaseSummaryGroup;

  @NonNull
  public final AppCompatImageView coinIcon;

  @NonNull
  public final MaterialTextView coinsNotEnoughText;

  @NonNull
  public final MaterialTextView summaryText;

  @NonNull
  public final MaterialTextView titleSummaryText;

  @NonNull
  public final MaterialTextView userCoinText;

  /**
   * Typed as a plain View, as is topLineView; bind asks for no narrower type, so any widget with
   * this id satisfies the lookup.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final View topLineView;

  @NonNull
  public final ShapeableImageView subtitleView;

  @NonNull
  public final ShapeableImageView titleView;

  /**
   * Private: instances come only from bind, after every lookup has returned non-null, so no field
   * of a built binding is null.
   */
  private ComponentBottomPurchaseSummaryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton payButton, @NonNull MaterialButton topUpCoinButton,
      @NonNull Group coinNotEnoughGroup, @NonNull Group loadingGroup,
      @NonNull Group purchaseSummaryGroup, @NonNull AppCompatImageView coinIcon,
      @NonNull MaterialTextView coinsNotEnoughText, @NonNull MaterialTextView summaryText,
      @NonNull MaterialTextView titleSummaryText, @NonNull MaterialTextView userCoinText,
      @NonNull View lineView, @NonNull View topLineView,
      @NonNull ShapeableImageView subtitleView, @NonNull ShapeableImageView titleView) {
    this.rootView = rootView;
    this.payButton = payButton;
    this.topUpCoinButton = topUpCoinButton;
    this.coinNotEnoughGroup = coinNotEnoughGroup;
    this.loadingGroup = loadingGroup;
    this.purchaseSummaryGroup = purchaseSummaryGroup;
    this.coinIcon = coinIcon;
    this.coinsNotEnoughText = coinsNotEnoughText;
    this.summaryText = summaryText;
    this.titleSummaryText = titleSummaryText;
    this.userCoinText = userCoinText;
    this.lineView = lineView;
    this.topLineView = topLineView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentBottomPurchaseSummaryViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentBottomPurchaseSummaryViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets the inflater derive layout params from it
    // without adding the view. Adding is done below only on request, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.component_bottom_purchase_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentBottomPurchaseSummaryViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in the constructor's argument order. Field names differ from the ids they come
    // from, e.g. payButton comes from R.id.buttonPay and topLineView from R.id.viewLineTop.
    missingId: {
      id = R.id.buttonPay;
      MaterialButton payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.buttonTopUpCoin;
      MaterialButton topUpCoinButton = ViewBindings.findChildViewById(rootView, id);
      if (topUpCoinButton == null) {
        break missingId;
      }

      id = R.id.groupCoinNotEnough;
      Group coinNotEnoughGroup = ViewBindings.findChildViewById(rootView, id);
      if (coinNotEnoughGroup == null) {
        break missingId;
      }

      // Worked case: if groupLoading is absent, the three earlier lookups succeed, id stays
      // R.id.groupLoading, the break skips the remaining ten lookups, and the exception message
      // names groupLoading.
      id = R.id.groupLoading;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.groupPurchaseSummary;
      Group purchaseSummaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSummaryGroup == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      AppCompatImageView coinIcon = ViewBindings.findChildViewById(rootView, id);
      if (coinIcon == null) {
        break missingId;
      }

      id = R.id.tvCoinsNotEnough;
      MaterialTextView coinsNotEnoughText = ViewBindings.findChildViewById(rootView, id);
      if (coinsNotEnoughText == null) {
        break missingId;
      }

      id = R.id.tvSummary;
      MaterialTextView summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.tvTitleSummary;
      MaterialTextView titleSummaryText = ViewBindings.findChildViewById(rootView, id);
      if (titleSummaryText == null) {
        break missingId;
      }

      id = R.id.tvUserCoin;
      MaterialTextView userCoinText = ViewBindings.findChildViewById(rootView, id);
      if (userCoinText == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.viewLineTop;
      View topLineView = ViewBindings.findChildViewById(rootView, id);
      if (topLineView == null) {
        break missingId;
      }

      id = R.id.viewSubtitle;
      ShapeableImageView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      ShapeableImageView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is not type-checked until here, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all fourteen views were found.
      return new ComponentBottomPurchaseSummaryViewBinding((ConstraintLayout) rootView, payButton,
          topUpCoinButton, coinNotEnoughGroup, loadingGroup, purchaseSummaryGroup, coinIcon,
          coinsNotEnoughText, summaryText, titleSummaryText, userCoinText, lineView, topLineView,
          subtitleView, titleView);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // exception message shows a readable id rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

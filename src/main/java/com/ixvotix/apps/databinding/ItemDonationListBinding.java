/*
 * Holds direct references to each view with an ID in the item_donation_list layout, under a
 * ConstraintLayout root: buttons, guidelines, two RecyclerViews, title texts and a divider.
 * Callers either use inflate, which builds the layout and passes its root to bind, or call bind on
 * a view already inflated from that layout. bind resolves each child by ID before the private
 * constructor runs, so a returned binding never holds a null field. The first ID it cannot find
 * becomes a NullPointerException instead of a partly filled object.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.apps.R;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDonationListBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout rather
   * than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton brnDonationBook;

  @NonNull
  public final MaterialButton btnSeeMoreLatestSupporter;

  @NonNull
  public final MaterialButton btnSeeMoreTopSupporter;

  @NonNull
  public final MaterialButton btnSendGift;

  @NonNull
  public final Guideline guidelineBottom;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final RecyclerView latestSupporterRecyclerView;

  @NonNull
  public final RecyclerView topSupporterRecyclerView;

  @NonNull
  public final AppCompatTextView tvDonationTitle;

  @NonNull
  public final AppCompatTextView tvLatestSupporterTitle;

  @NonNull
  public final AppCompatTextView tvTopSupporterTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so instances come only from bind after every argument has been found non-null; it
   * only stores the references and does no lookup of its own.
   */
  private ItemDonationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton brnDonationBook, @NonNull MaterialButton btnSeeMoreLatestSupporter,
      @NonNull MaterialButton btnSeeMoreTopSupporter, @NonNull MaterialButton btnSendGift,
      @NonNull Guideline guidelineBottom, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull Guideline guidelineTop,
      @NonNull RecyclerView latestSupporterRecyclerView,
      @NonNull RecyclerView topSupporterRecyclerView, @NonNull AppCompatTextView tvDonationTitle,
      @NonNull AppCompatTextView tvLatestSupporterTitle,
      @NonNull AppCompatTextView tvTopSupporterTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.brnDonationBook = brnDonationBook;
    this.btnSeeMoreLatestSupporter = btnSeeMoreLatestSupporter;
    this.btnSeeMoreTopSupporter = btnSeeMoreTopSupporter;
    this.btnSendGift = btnSendGift;
    this.guidelineBottom = guidelineBottom;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.guidelineTop = guidelineTop;
    this.latestSupporterRecyclerView = latestSupporterRecyclerView;
    this.topSupporterRecyclerView = topSupporterRecyclerView;
    this.tvDonationTitle = tvDonationTitle;
    this.tvLatestSupporterTitle = tvLatestSupporterTitle;
    this.tvTopSupporterTitle = tvTopSupporterTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same view that was passed to bind, so callers attach or measure this object rather
   * than a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemDonationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ItemDonationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent can still supply layout params, and inflate returns the new
    // root rather than parent; attaching afterwards with addView keeps that root as the view
    // handed to bind.
    View root = inflater.inflate(R.layout.item_donation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of an item_donation_list layout; the final cast throws
   * ClassCastException if it is not a ConstraintLayout.
   */
  @NonNull
  public static ItemDonationListBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found.
    int id;
    // Any break skips the constructor and falls through to the exception below; lookups run in a
    // fixed order, so only the first absent ID is reported, e.g. if guidelineTop and viewDivider
    // were both absent the message names guidelineTop.
    missingId: {
      id = R.id.brnDonationBook;
      // findChildViewById returns null when no descendant of rootView has the ID; its generic
      // result is cast to the declared type here, so a view of another class under this ID throws
      // ClassCastException at this assignment.
      MaterialButton brnDonationBook = ViewBindings.findChildViewById(rootView, id);
      if (brnDonationBook == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreLatestSupporter;
      MaterialButton btnSeeMoreLatestSupporter = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreLatestSupporter == null) {
        break missingId;
      }

      id = R.id.btnSeeMoreTopSupporter;
      MaterialButton btnSeeMoreTopSupporter = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeMoreTopSupporter == null) {
        break missingId;
      }

      id = R.id.btnSendGift;
      MaterialButton btnSendGift = ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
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

      id = R.id.latestSupporterRecyclerView;
      RecyclerView latestSupporterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (latestSupporterRecyclerView == null) {
        break missingId;
      }

      id = R.id.topSupporterRecyclerView;
      RecyclerView topSupporterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topSupporterRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvDonationTitle;
      AppCompatTextView tvDonationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDonationTitle == null) {
        break missingId;
      }

      id = R.id.tvLatestSupporterTitle;
      AppCompatTextView tvLatestSupporterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestSupporterTitle == null) {
        break missingId;
      }

      id = R.id.tvTopSupporterTitle;
      AppCompatTextView tvTopSupporterTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSupporterTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new ItemDonationListBinding((ConstraintLayout) rootView, brnDonationBook,
          btnSeeMoreLatestSupporter, btnSeeMoreTopSupporter, btnSendGift, guidelineBottom,
          guidelineLeft, guidelineRight, guidelineTop, latestSupporterRecyclerView,
          topSupporterRecyclerView, tvDonationTitle, tvLatestSupporterTitle, tvTopSupporterTitle,
          viewDivider);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message says
    // which view is absent, e.g. one ending in id/viewDivider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

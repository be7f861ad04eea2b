/*
 * Binds the item_timer_discount_campaign layout: a discount badge with its rate text, and a timer
 * with separate day, hour, minute and second text views, an icon, and three colon text views
 * between them. inflate builds the views and hands the root to bind. bind looks up each child in a
 * fixed order, reuses the root as timerRoot, and on the first missing child throws a
 * NullPointerException naming it. Callers then set the timer parts through separate fields, so
 * each count can be changed without rebuilding the others.
 */
package com.ixvotix.apps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixvotix.apps.R;
import com.google.android.material.textview.MaterialTextView;

public final class ItemTimerDiscountCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDiscount;

  @NonNull
  public final AppCompatImageView ivTime;

  /**
   * Holds the day part of the timer as its own ConstraintLayout, apart from the root, so it can be
   * shown or hidden as a group.
   */
  @NonNull
  public final ConstraintLayout layoutDayTimer;

  @NonNull
  public final ConstraintLayout layoutDiscountBadge;

  @NonNull
  public final ConstraintLayout timerRoot;

  @NonNull
  public final MaterialTextView tvDay;

  @NonNull
  public final MaterialTextView tvDiscountRate;

  @NonNull
  public final MaterialTextView tvHour;

  @NonNull
  public final MaterialTextView tvMinute;

  /**
   * The three colon views are separate fields, so each separator can be changed on its own, for
   * example hidden along with the unit it follows.
   */
  @NonNull
  public final MaterialTextView tvOneDayColonFirst;

  @NonNull
  public final MaterialTextView tvOneDayColonSecond;

  @NonNull
  public final MaterialTextView tvOneDayColonThird;

  @NonNull
  public final MaterialTextView tvSecond;

  /**
   * Ten of the parameters are MaterialTextView in a row, and the two image views share a type too.
   * Swapping two same-typed arguments would compile but bind the wrong views, so the call in bind
   * must keep this order.
   */
  private ItemTimerDiscountCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDiscount, @NonNull AppCompatImageView ivTime,
      @NonNull ConstraintLayout layoutDayTimer, @NonNull ConstraintLayout layoutDiscountBadge,
      @NonNull ConstraintLayout timerRoot, @NonNull MaterialTextView tvDay,
      @NonNull MaterialTextView tvDiscountRate, @NonNull MaterialTextView tvHour,
      @NonNull MaterialTextView tvMinute, @NonNull MaterialTextView tvOneDayColonFirst,
      @NonNull MaterialTextView tvOneDayColonSecond, @NonNull MaterialTextView tvOneDayColonThird,
      @NonNull MaterialTextView tvSecond) {
    this.rootView = rootView;
    this.ivDiscount = ivDiscount;
    this.ivTime = ivTime;
    this.layoutDayTimer = layoutDayTimer;
    this.layoutDiscountBadge = layoutDiscountBadge;
    this.timerRoot = timerRoot;
    this.tvDay = tvDay;
    this.tvDiscountRate = tvDiscountRate;
    this.tvHour = tvHour;
    this.tvMinute = tvMinute;
    this.tvOneDayColonFirst = tvOneDayColonFirst;
    this.tvOneDayColonSecond = tvOneDayColonSecond;
    this.tvOneDayColonThird = tvOneDayColonThird;
    this.tvSecond = tvSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimerDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimerDiscountCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attach false, so it returns the item root instead of the parent;
    // attaching by hand below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_timer_discount_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimerDiscountCampaignBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups stop at the first miss: if both tvHour and tvSecond are absent, only tvHour is
      // reported.
      id = R.id.ivDiscount;
      AppCompatImageView ivDiscount = ViewBindings.findChildViewById(rootView, id);
      if (ivDiscount == null) {
        break missingId;
      }

      id = R.id.ivTime;
      AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
      if (ivTime == null) {
        break missingId;
      }

      id = R.id.layoutDayTimer;
      ConstraintLayout layoutDayTimer = ViewBindings.findChildViewById(rootView, id);
      if (layoutDayTimer == null) {
        break missingId;
      }

      id = R.id.layoutDiscountBadge;
      ConstraintLayout layoutDiscountBadge = ViewBindings.findChildViewById(rootView, id);
      if (layoutDiscountBadge == null) {
        break missingId;
      }

      // timerRoot is the root itself, cast rather than searched for; a root that is not a
      // ConstraintLayout throws ClassCastException here, after the four lookups above have passed.
      ConstraintLayout timerRoot = (ConstraintLayout) rootView;

      id = R.id.tvDay;
      MaterialTextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvDiscountRate;
      MaterialTextView tvDiscountRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountRate == null) {
        break missingId;
      }

      id = R.id.tvHour;
      MaterialTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tvMinute;
      MaterialTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tvOneDayColonFirst;
      MaterialTextView tvOneDayColonFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayColonFirst == null) {
        break missingId;
      }

      id = R.id.tvOneDayColonSecond;
      MaterialTextView tvOneDayColonSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayColonSecond == null) {
        break missingId;
      }

      id = R.id.tvOneDayColonThird;
      MaterialTextView tvOneDayColonThird = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDayColonThird == null) {
        break missingId;
      }

      id = R.id.tvSecond;
      MaterialTextView tvSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvSecond == null) {
        break missingId;
      }

      return new ItemTimerDiscountCampaignBinding((ConstraintLayout) rootView, ivDiscount, ivTime,
          layoutDayTimer, layoutDiscountBadge, timerRoot, tvDay, tvDiscountRate, tvHour, tvMinute,
          tvOneDayColonFirst, tvOneDayColonSecond, tvOneDayColonThird, tvSecond);
    }
    // id still holds the failed lookup's id, which getResourceName expands to a name such as
    // com.ixvotix.apps:id/tvMinute.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

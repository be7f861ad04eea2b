/*
 * Parcelable wrapper around a list of discount coupon items, so the whole list can be stored or
 * passed in a Bundle.
 */
package com.ixvotix.apps.ui.coupon.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DiscountCouponListViewState(
  val list: List<DiscountEbookCouponItemDao>
) : Parcelable

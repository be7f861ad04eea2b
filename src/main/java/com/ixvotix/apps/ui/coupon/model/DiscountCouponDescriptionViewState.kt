/*
 * Parcelable snapshot of one coupon's description screen that DiscountCouponDescriptionController
 * reads to build its rows. By default it has an empty name with the enabled-coupon icon. An empty
 * or null start or end date hides the usable-time section. An empty conditions list hides the
 * condition section.
 */
package com.ixvotix.apps.ui.coupon.model

import android.annotation.SuppressLint
import android.os.Parcelable
import com.ixvotix.apps.R
import app.coupon.CouponState
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class DiscountCouponDescriptionViewState(
  val discountId: Int = 0,
  val imageTitle: Int = R.drawable.ic_coupon_enable,
  val couponName: String = "",
  val startedAt: String? = "",
  val endedAt: String? = "",
  val conditionTitle: String = "",
  val conditions: List<String> = mutableListOf(),
  private val isCurrentUseCoupon: Boolean = false,
  val couponStateView: CouponState? = null,
  val isFree: Boolean = false,
  val isEnable: Boolean = false,
  val discountEbookCouponItemDao: DiscountEbookCouponItemDao? = null
) : Parcelable

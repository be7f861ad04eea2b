/*
 * Turns one coupon description state into an Epoxy row list. The title row is always built. A
 * usable-time header and date range follow only when both startedAt and endedAt are non-empty. A
 * condition header, the condition title and one row per condition follow only when conditions has
 * entries. TypedEpoxyController calls buildModels with the value last given to setData, and a null
 * state builds no rows.
 */
package com.ixvotix.apps.ui.coupon.controller

import com.airbnb.epoxy.TypedEpoxyController
import analytics2.toDateTimeString
import app.coupon.description.DiscountCouponDescriptionConditionModel
import app.coupon.description.DiscountCouponDescriptionHeaderModel
import app.coupon.description.DiscountCouponDescriptionTextModel
import app.coupon.description.DiscountCouponDescriptionTitleModel
import app.coupon.description.HeaderType
import com.ixvotix.apps.ui.coupon.model.DiscountCouponDescriptionViewState

class DiscountCouponDescriptionController : TypedEpoxyController<DiscountCouponDescriptionViewState>() {

  val data = DiscountCouponDescriptionViewState()

  override fun buildModels(data: DiscountCouponDescriptionViewState?) {
    data?.let {

      DiscountCouponDescriptionTitleModel()
        .id("coupon_title")
        .imageTitle(it.imageTitle)
        .title(it.couponName)
        .isFreeCoupon(it.isFree)
        .isEnable(it.isEnable)
        .addTo(this)

      // Both ends are required, so a start date with a null or empty endedAt hides the whole
      // usable-time section.
      if (!it.startedAt.isNullOrEmpty() && !it.endedAt.isNullOrEmpty()) {
        DiscountCouponDescriptionHeaderModel()
          .id("header_usable_time")
          .headerType(HeaderType.USABLE_TIME)
          .addTo(this)

        DiscountCouponDescriptionTextModel()
          .id("text_usable_time")
          .text(it.startedAt.toDateTimeString() + " - " + it.endedAt.toDateTimeString())
          .addTo(this)
      }

      if (it.conditions.isNotEmpty()) {
        DiscountCouponDescriptionHeaderModel()
          .id("header_condition")
          .headerType(HeaderType.CONDITION)
          .addTo(this)

        DiscountCouponDescriptionTextModel()
          .id("condition_discount_coupon_title")
          .text(it.conditionTitle)
          .addTo(this)

        // The ids use the position, so two conditions with identical text still get distinct ids
        // such as condition_0 and condition_1.
        it.conditions.forEachIndexed { index, text ->
          DiscountCouponDescriptionConditionModel()
            .id("condition_$index")
            .condition(text)
            .addTo(this)
        }
      }
    }
  }
}

/*
 * Extension checks on ebook coupon data: whether it is available, whether it is fully free and
 * whether it starts in the future.
 */
package app.coupon.util

import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import org.threeten.bp.OffsetDateTime

fun DiscountEbookCouponItemDao.isAvailable(): Boolean {
    return available >= 1
}

fun DiscountEbookCouponItemDao.isFreeCoupon(): Boolean {
    return percentage >= 100
}

fun DiscountEbookCouponItemDao.isSchedule(): Boolean {
    return try {
        // A startedAt that fails to parse counts as scheduled.
        OffsetDateTime.parse(startedAt).isAfter(OffsetDateTime.now())
    } catch (ex: Exception) {
        true
    }
}

package util

import android.view.View
import analytics2.getPx as toPx
import analytics2.toDateTimeTHString
import org.threeten.bp.OffsetDateTime

/**
 * Helpers of the coupon views (com.ixvotix.library.ui).
 */
object CouponUtils {

    fun getPx(dp: Int): Int = dp.toPx()

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    /**
     * The coupon's validity period, start and end in the app's Thai date-time form, e.g.
     * "07 ธ.ค. 63 / 15:10 น. - 31 ธ.ค. 63 / 23:59 น.".
     */
    fun toDateTimeCouponFormat(startedAt: OffsetDateTime, endedAt: OffsetDateTime): String =
        "${startedAt.toDateTimeTHString()} - ${endedAt.toDateTimeTHString()}"
}

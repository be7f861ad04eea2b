/*
 * Creates a new RedeemCouponRepository on each request, with no dependencies.
 */
package di

import com.ixvotix.apps.ui.redeem.RedeemCouponRepository

object RedeemModule {

    fun provideRedeemCouponRepository(): RedeemCouponRepository {
        return RedeemCouponRepository()
    }

}

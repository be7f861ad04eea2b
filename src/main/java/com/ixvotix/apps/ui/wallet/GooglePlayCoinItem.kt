/*
 * Data for one purchasable coin row, filled by CoinListConvertor and read by the adapter.
 * skuDetails must be set before the row is clicked.
 */
package com.ixvotix.apps.ui.wallet

import com.android.billingclient.api.SkuDetails

class GooglePlayCoinItem : BaseCoinItem(CoinType.TYPE_GOOGLE) {
    lateinit var skuDetails: SkuDetails
    var productId: String = ""
    var coinAmount: Int = 0
    var coinBonus: Int = 0
    var price: String = ""
    var currency: String = ""
}

package coin

import com.android.billingclient.api.ProductDetails

/**
 * Mutable store coin row with view type 54. productDetails must be set before the adapter's
 * purchase click reads it.
 */
class GooglePlayCoinItem: CoinListItem(54) {

    var coinAmount: Int = 0
    var coinBonus: Int = 0
    var productId: String = ""
    var price: String = ""
    var currency: String = ""
    lateinit var productDetails: ProductDetails
}

/*
 * Builds the item lists for the coin purchase screen: five loading placeholders, a policy footer,
 * and one store item for each server coin rate that has matching Play Billing product details.
 * Server entries are matched to the store map by id. An entry with no matching product is dropped,
 * so the result can be shorter than the input, and it is empty when the data is null. Every
 * function lives on the companion, so callers use CoinListFactory directly.
 */
package coin

import analytics2.toStringNumberFormat
import com.android.billingclient.api.ProductDetails
import com.ixvotix.apps.data.model.wallet.RateCoinItemDao
import timber.log.Timber

class CoinListFactory {

    companion object CoinListBuilder {

    fun createGoogleCoinList(
            data: List<RateCoinItemDao>?, googlePlayCoinListMap: Map<String, ProductDetails>
    ): List<CoinListItem> {
        return buildGoogleCoinList(data, googlePlayCoinListMap)
    }

    /**
     * Each LoadingCoinItem carries type 53, so the adapter shows five loading rows.
     */
    fun createLoadingItem(): List<CoinListItem> {
        return arrayListOf<CoinListItem>().apply {
            add(LoadingCoinItem())
            add(LoadingCoinItem())
            add(LoadingCoinItem())
            add(LoadingCoinItem())
            add(LoadingCoinItem())
        }
    }

        fun createFooterCoinPolicy(): CoinListItem {
        return CoinRequestDefault()
    }

    private fun buildGoogleCoinList(
            data: List<RateCoinItemDao>?, googlePlayCoinListMap: Map<String, ProductDetails>
    ): List<CoinListItem> {
        return arrayListOf<CoinListItem>().apply {
            // Input order is kept. Duplicate ids in the data give duplicate rows.
            data?.forEach { iap ->
                val id = iap.id
                val coinAmount = iap.amount
                val coinBonus = iap.bonus
                // For each matched id, also logs the store currency and the formatted price.
                val productDetail = googlePlayCoinListMap[iap.id]?.also {
                    Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Convert data coin Item id : ${iap.id}\npriceCurrencyCode : ${it.oneTimePurchaseOfferDetails?.priceCurrencyCode}\nformattedPrice: ${it.oneTimePurchaseOfferDetails?.formattedPrice}  ")
                }
                if (productDetail != null) {
                    // Empty when the product has no one-time offer details, which sends the price
                    // down the store branch below.
                    val currency =
                            productDetail.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: ""
                    // Thai baht prices come from the server's own price, others from the store
                    val price = if (currency == "THB") "${iap.price.toStringNumberFormat()} บาท" else productDetail.oneTimePurchaseOfferDetails?.formattedPrice.toString()
                    val t = createGooglePlayCoinItem(
                            id, price, currency, coinAmount, coinBonus, productDetail
                    )
                    add(t)
                }
            }
        }
    }

    private fun createGooglePlayCoinItem(
            id: String,
            price: String,
            currency: String,
            coinAmount: Int,
            coinBonus: Int,
            productDetail: ProductDetails
    ): GooglePlayCoinItem {
        return GooglePlayCoinItem().also {
            it.productId = id
            it.price = price
            it.currency = currency
            it.coinAmount = coinAmount
            it.coinBonus = coinBonus
            it.productDetails = productDetail
        }
    }
    }
}

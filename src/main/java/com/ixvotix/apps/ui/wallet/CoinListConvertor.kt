/*
 * Builds the row lists that the coin adapter shows: placeholder rows, purchasable coin rows and a
 * policy footer. The server coin list sets which rows appear and in what order. The store details
 * map, keyed by product id, filters out entries with no details and supplies the currency, the
 * price text and the object passed on a purchase tap.
 */
package com.ixvotix.apps.ui.wallet

import com.android.billingclient.api.SkuDetails
import com.ixvotix.apps.data.model.wallet.RateCoinItemDao
import app.ui.MiscUtils

import timber.log.Timber

class CoinListConvertor {
    companion object{
        /**
         * Five rows of TYPE_LOADING that the adapter shows as placeholder layouts with nothing
         * bound.
         */
        fun createLoadingItem(): List<BaseCoinItem> {
            val coinItemList: ArrayList<BaseCoinItem> = ArrayList()
            coinItemList.add(CoinLoadingItem())
            coinItemList.add(CoinLoadingItem())
            coinItemList.add(CoinLoadingItem())
            coinItemList.add(CoinLoadingItem())
            coinItemList.add(CoinLoadingItem())
            return coinItemList
        }

        fun createGoogleCoinList(coinList: List<RateCoinItemDao>?, googlePlayCoinListMap: Map<String, SkuDetails?>): List<BaseCoinItem> {
            return getGoogleCoinList(coinList, googlePlayCoinListMap)
        }

        /**
         * A null server list gives an empty list. An entry whose id is missing from the map, or
         * maps to null, is skipped. So the result keeps server order but can be shorter than the
         * input.
         */
        private fun getGoogleCoinList(coinList: List<RateCoinItemDao>?, googlePlayCoinListMap: Map<String, SkuDetails?>): List<BaseCoinItem> {
            val coinItemList: ArrayList<BaseCoinItem> = ArrayList()
            if (coinList != null) {
                for(coinItem in coinList){
                    val productId = coinItem.id
                    var price = ""
                    var coinAmount = coinItem.amount
                    var coinBonus = coinItem.bonus
                    var currency = ""

                    if (googlePlayCoinListMap[coinItem.id] != null) {
                        Timber.tag("TAG_GOOGLE_PLAY_BILL").d("Convert data coin Item id : ${coinItem.id}")

                        currency = googlePlayCoinListMap[coinItem.id]?.priceCurrencyCode ?: ""
                        // Thai baht prices use the server price; other currencies use the store's formatted price
                        if(currency == "THB"){
                            val roundPrice = coinItem.price
                            // The number comes from MiscUtils.numberFormat, followed by a space
                            // and the Thai word for baht.
                            price = "${MiscUtils.numberFormat(roundPrice)} บาท"
                        }else {
                            price = googlePlayCoinListMap[coinItem.id]?.price ?: ""
                        }
                        // The map is read again here. The check above makes this read non-null for
                        // a map whose contents do not change between calls.
                        coinItemList.add(
                            createGoogleCoinItem(
                                productId,
                                price,
                                currency,
                                coinAmount,
                                coinBonus,
                                googlePlayCoinListMap[coinItem.id]!!)
                        )
                    }
                }
            }

            return coinItemList
        }

        /**
         * Fills a fresh item. skuDetails is lateinit on GooglePlayCoinItem, so setting it here
         * lets the adapter's purchase click read it without an uninitialised-property error.
         */
        private fun createGoogleCoinItem(productId: String, price: String, currency: String, coinAmount: Int, coinBonus: Int, skuDetails: SkuDetails): GooglePlayCoinItem {
            val googlePlayCoinItem = GooglePlayCoinItem()
            googlePlayCoinItem.productId = productId
            googlePlayCoinItem.price = price
            googlePlayCoinItem.currency = currency
            googlePlayCoinItem.coinAmount = coinAmount
            googlePlayCoinItem.coinBonus = coinBonus
            googlePlayCoinItem.skuDetails = skuDetails
            return googlePlayCoinItem
        }

        fun createErrorStateItem(){

        }

        /**
         * A single footer row of TYPE_FOOTER_POLICY, which the adapter binds to the terms link.
         */
        fun createFooterCoinPolicy(): BaseCoinItem {
            return CoinPolicyItem()
        }


    }
}

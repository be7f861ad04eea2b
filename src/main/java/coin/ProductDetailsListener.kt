/*
 * Single-method callback that receives the Play Billing ProductDetails of a clicked item.
 */
package coin

import com.android.billingclient.api.ProductDetails

interface ProductDetailsListener {
    fun onItemClickListener(productDetails: ProductDetails)
}

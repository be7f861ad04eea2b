/*
 * The adapter calls this with a row's store details when that row's purchase button is tapped.
 */
package com.ixvotix.apps.ui.wallet

import com.android.billingclient.api.SkuDetails

interface GooglePlayCoinActionHandle {
    fun onItemClickListener(skuDetails: SkuDetails);
}

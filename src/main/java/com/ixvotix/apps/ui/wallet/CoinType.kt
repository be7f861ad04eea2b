/*
 * Integer view-type tags. Each coin row carries one, and the adapter matches on it to pick a
 * layout.
 */
package com.ixvotix.apps.ui.wallet

class CoinType {
    companion object {
        const val TYPE_HUAWEI = 50
        const val TYPE_FOOTER_POLICY = 51
        const val TYPE_LOADING = 53
        const val TYPE_GOOGLE = 54
    }
}

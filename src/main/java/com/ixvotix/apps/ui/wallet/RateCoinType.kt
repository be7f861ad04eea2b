/*
 * Pairs each coin store type with a fixed string value.
 */
package com.ixvotix.apps.ui.wallet

enum class RateCoinType(val value: String) {
    GOOGLE("android"),
    HUAWEI("huawei")
}

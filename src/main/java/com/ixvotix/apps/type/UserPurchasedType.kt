/*
 * Codes 0 to 3 for purchased items: list, empty, loading and offline. These values are unique only
 * within this class.
 */
package com.ixvotix.apps.type

class UserPurchasedType {
    companion object {
        const val TYPE_USER_PURCHASED = 0
        const val TYPE_USER_PURCHASED_EMPTY = 1
        const val TYPE_USER_PURCHASED_LOADING = 2
        const val TYPE_USER_PURCHASED_OFFLINE = 3
    }
}

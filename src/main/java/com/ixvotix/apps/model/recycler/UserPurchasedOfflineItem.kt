/*
 * Offline purchase row like UserPurchasedItem but without dateTimeBuy; packTitle throws if read
 * unset.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.UserPurchasedType

class UserPurchasedOfflineItem : BaseUserPurchasedItem(itemType = UserPurchasedType.TYPE_USER_PURCHASED_OFFLINE) {
    var storyId = 0
    var packId = 0

    lateinit var packTitle: String

    var price = 0
}

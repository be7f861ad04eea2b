package com.ixvotix.apps.model.recycler

/**
 * itemType 3. Unlike UserPurchasedItem, it has no purchase time.
 */
class UserPurchasedOfflineItem : BaseUserPurchasedItem(itemType = 3) {
    var storyId = 0
    var packId = 0

    lateinit var packTitle: String

    var price = 0
}

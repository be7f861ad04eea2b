/*
 * A purchase row with story, pack, price and purchase time; both strings throw if read unset.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.UserPurchasedType

class UserPurchasedItem : BaseUserPurchasedItem(itemType = UserPurchasedType.TYPE_USER_PURCHASED) {
    var storyId = 0
    var packId = 0

    lateinit var dateTimeBuy: String
    lateinit var packTitle: String

    var price = 0
}

package com.ixvotix.apps.model.recycler

/**
 * itemType 0. Reading dateTimeBuy or packTitle before assignment throws.
 */
class UserPurchasedItem : BaseUserPurchasedItem(itemType = 0) {
    var storyId = 0
    var packId = 0

    lateinit var dateTimeBuy: String
    lateinit var packTitle: String

    var price = 0
}

package com.ixvotix.apps.model.recycler

/**
 * itemType 1 separates the empty row from purchased (0), loading (2) and offline (3).
 */
class UserPurchasedEmptyItem : BaseUserPurchasedItem(itemType = 1)

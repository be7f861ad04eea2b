package com.ixvotix.apps.model.recycler

/**
 * itemType 2 marks the loading row among the purchased-list item types.
 */
class UserPurchasedLoadingItem : BaseUserPurchasedItem(itemType = 2)

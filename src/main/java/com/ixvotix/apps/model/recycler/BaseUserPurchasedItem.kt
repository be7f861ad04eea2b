package com.ixvotix.apps.model.recycler

/**
 * Base of the purchased-pack rows; type is the row's view type in UserPurchasedListAdapter.
 */
abstract class BaseUserPurchasedItem(itemType: Int) {
    val type: Int = itemType
}

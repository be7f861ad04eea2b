/*
 * Empty-state row for the purchased list; it carries only its item type.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.UserPurchasedType

class UserPurchasedEmptyItem : BaseUserPurchasedItem(itemType = UserPurchasedType.TYPE_USER_PURCHASED_EMPTY)

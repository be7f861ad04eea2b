package com.ixvotix.apps.model.recycler

/**
 * Base of the chapter paging rows; type is the row's view type.
 */
abstract class BasePagingItem(val type: Int)

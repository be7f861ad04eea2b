package com.ixvotix.apps.model.recycler

/**
 * Base of the category list rows; type is the row's view type in CategoryListAdapter.
 */
abstract class BaseCategoryListItem(val type: Int)

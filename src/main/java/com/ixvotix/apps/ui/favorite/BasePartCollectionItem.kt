package com.ixvotix.apps.ui.favorite

/**
 * Base of the collection rows; type is the row's view type in PartCollectionListAdapter.
 */
abstract class BasePartCollectionItem(val type: Int)

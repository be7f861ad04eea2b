/*
 * Holds the view-type codes that PartCollectionListAdapter switches on.
 */
package com.ixvotix.apps.ui.favorite

class PartCollectionItemType {
    companion object {
        const val TYPE_COLLECTION_ITEM = 0
        const val TYPE_CREATE_COLLECTION_ITEM = 1
    }
}

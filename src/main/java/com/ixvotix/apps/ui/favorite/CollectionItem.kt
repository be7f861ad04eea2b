/*
 * Wraps a nullable CollectionItemDao as a list entry, passing 0 to BasePartCollectionItem.
 */
package com.ixvotix.apps.ui.favorite

import com.ixvotix.apps.data.model.collection.CollectionItemDao

class CollectionItem : BasePartCollectionItem(0){
    var collectionItem: CollectionItemDao? = null
}

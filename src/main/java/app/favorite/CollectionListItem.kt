/*
 * A ListType with type 0 that holds one collection entry, which stays null until assigned.
 */
package app.favorite

import com.ixvotix.apps.data.model.collection.CollectionItemDao

class CollectionListItem : ListType(0) {
    var collectionItem: CollectionItemDao? = null
}

/*
 * Models the two kinds of row a collection list can show. NovelCollectionData wraps a
 * NovelCollectionDao. CollectionDetailItem wraps a CollectionItemDao together with owner and saved
 * flags. Each subclass defines equals and hashCode by hand over all of its properties, so two rows
 * with equal contents compare equal.
 */
package com.ixvotix.apps.ui.collection

import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao

sealed class CollectionListItem {
    class NovelCollectionData(
        val novelCollectionDao: NovelCollectionDao
    ): CollectionListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The exact subclass check means a NovelCollectionData is never equal to a
            // CollectionDetailItem, even though both extend CollectionListItem.
            if (other !is NovelCollectionData) return false

            if (novelCollectionDao != other.novelCollectionDao) return false

            return true
        }

        override fun hashCode(): Int {
            return novelCollectionDao.hashCode()
        }

        override fun toString(): String {
            return "NovelItem(novelCollectionDao=$novelCollectionDao)"
        }
    }

    class CollectionDetailItem(
        val isOwner: Boolean,
        val isSaveCollection: Boolean,
        val collectionItemDao: CollectionItemDao,
    ): CollectionListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CollectionDetailItem) return false

            // All three properties must match, and these are the same three that hashCode mixes
            // in, so equal items always hash equally.
            if (isOwner != other.isOwner) return false
            if (isSaveCollection != other.isSaveCollection) return false
            if (collectionItemDao != other.collectionItemDao) return false

            return true
        }

        override fun hashCode(): Int {
            // Each flag maps to 1 or 0 and is folded in with multiplier 31. For example,
            // isOwner=true and isSaveCollection=false give 31, and the final step then yields 961
            // plus the item's hash.
            var result = if (isOwner) 1 else 0
            result = 31 * result + if (isSaveCollection) 1 else 0
            result = 31 * result + collectionItemDao.hashCode()
            return result
        }

        override fun toString(): String {
            return "NovelCollectionDetailItem(isOwner=$isOwner, isSaveCollection=$isSaveCollection, collectionItemDao=$collectionItemDao)"
        }
    }
}

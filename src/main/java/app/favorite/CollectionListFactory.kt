/*
 * Converts nullable data-layer lists into the lists the favorite screen's adapters show.
 * createPartCollectionList wraps each CollectionItemDao in a CollectionListItem. For null or empty
 * input it returns one EmptyCollectionItem instead, so its result is never empty.
 * createPartFavoriteList returns a new list holding the same novels, or an empty list on null.
 */
package app.favorite

import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.model.collection.CollectionItemDao

class CollectionListFactory {
    companion object {
        private fun toCollectionItem(collectionItemDao: CollectionItemDao): CollectionListItem {
            val item = CollectionListItem()
            item.collectionItem = collectionItemDao
            return item
        }

        private fun createEmptyItem(): EmptyCollectionItem {
            return EmptyCollectionItem()
        }

        private fun fromFavoriteItem(favoriteItem: NovelCollectionDao): NovelCollectionDao {
            return favoriteItem
        }

        fun createPartCollectionList(collectionList: List<CollectionItemDao>?): List<ListType> {
            val result = mutableListOf<ListType>()
            if (!collectionList.isNullOrEmpty()) {
                // Keeps input order: three DAOs give three CollectionListItems at the same
                // positions.
                collectionList.mapTo(result) { toCollectionItem(it) }
            } else {
                result.add(createEmptyItem())
            }
            return result
        }

        fun createPartFavoriteList(collectionList: List<NovelCollectionDao>?): List<NovelCollectionDao> {
            val result = mutableListOf<NovelCollectionDao>()
            if (!collectionList.isNullOrEmpty()) {
                collectionList.mapTo(result) { fromFavoriteItem(it) }
            }
            return result
        }
    }
}

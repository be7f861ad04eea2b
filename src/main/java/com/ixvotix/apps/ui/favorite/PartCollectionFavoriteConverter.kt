/*
 * Turns raw lists into what the favorite screens display. Collections become CollectionItem rows,
 * and a single CreateCollectionItem stands in when the list is null or empty. Favorites are copied
 * unchanged into a new list.
 */
package com.ixvotix.apps.ui.favorite

import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.story.StoryCollectionDao

class PartCollectionFavoriteConverter {

    companion object {

        fun createPartCollectionList(list: List<CollectionItemDao>?): List<BasePartCollectionItem> {
            val returnList = ArrayList<BasePartCollectionItem>()
            // Example: three collections give three CollectionItem rows, while null or an empty
            // list gives exactly one CreateCollectionItem, so the result is never empty.
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    returnList.add(createCollectionItem(it))
                }
            } else {
                returnList.add(createEmptyCollectionItem())
            }
            return returnList
        }

        private fun createEmptyCollectionItem(): CreateCollectionItem {
            return CreateCollectionItem()
        }

        private fun createCollectionItem(it: CollectionItemDao): CollectionItem {
            return CollectionItem().apply{
                this.collectionItem = it
            }
        }

        /**
         * Unlike createPartCollectionList, null or empty input yields an empty list, and each
         * element is the same object as in the input.
         */
        fun createPartFavoriteList(list: List<StoryCollectionDao>?): List<StoryCollectionDao> {
            val returnList = ArrayList<StoryCollectionDao>()
            if (!list.isNullOrEmpty()) {
                list.forEach {
                    returnList.add(createFavoriteItem(it))
                }
            }

            return returnList
        }

        private fun createFavoriteItem(it: StoryCollectionDao): StoryCollectionDao {
            return it
        }
    }
}

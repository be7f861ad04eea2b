/*
 * Closed set of list rows: one wraps a single novel, the other wraps a collection with owner and
 * saved flags, both false by default.
 */
package com.ixvotix.apps.ui.collection

import com.ixvotix.apps.data.model.collection.CollectionItemDao
import com.ixvotix.apps.data.model.story.StoryCollectionDao

sealed class CollectionUiModel {
    data class NovelItem(
        val storyCollectionDao: StoryCollectionDao
    ) : CollectionUiModel()

    data class NovelCollectionDetailItem(
        val isOwner: Boolean = false,
        val isSaveCollection: Boolean = false,
        val collectionItemDao: CollectionItemDao
    ) : CollectionUiModel()

}

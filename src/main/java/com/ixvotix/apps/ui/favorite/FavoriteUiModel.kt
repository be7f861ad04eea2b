/*
 * Marks each list row as either a text separator header or a story item.
 */
package com.ixvotix.apps.ui.favorite

import com.ixvotix.apps.data.model.story.StoryCollectionDao

sealed class FavoriteUiModel {
    data class SeparatorHeaderItem(val text: String) : FavoriteUiModel()
    data class NovelItem(val storyCollectionDao: StoryCollectionDao) : FavoriteUiModel()
}

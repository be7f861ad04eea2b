/*
 * Row model for the favorites list: either one novel entry or a plain text header.
 */
package com.ixvotix.apps.ui.favorite

import com.ixvotix.apps.core.model.novel.NovelCollectionDao

sealed class FavoriteListItem {
    data class NovelItem(val novelCollectionDao: NovelCollectionDao) : FavoriteListItem()
    data class SeparatorHeaderItem(val text:String) : FavoriteListItem()
}

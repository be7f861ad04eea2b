/*
 * Holds a favorite count, favorite and published flags and a category; every field is non-null
 * with a default.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelHeaderFavoriteBadgeCoverItem : BaseNovelItem(NovelCoverContentType.TYPE_HEADER_FAVORITE_BADGE) {
    var favoriteCount: Int = 0
    var isFavorite: Boolean = false
    var published: Boolean = false
    var category: String = ""
}

package com.ixvotix.apps.model.recycler

/**
 * Unset fields read as zero count, false flags and an empty category.
 */
class NovelHeaderFavoriteBadgeCoverItem : BaseNovelItem(113) {
    var favoriteCount: Int = 0
    var isFavorite: Boolean = false
    var published: Boolean = false
    var category: String = ""
}

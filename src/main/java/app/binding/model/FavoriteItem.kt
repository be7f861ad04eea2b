/*
 * Favorite state entry with a flag, a count, a published flag and a category, all with defaults.
 */
package app.binding.model

class FavoriteItem : CoverListItem(113) {
    var isFavorite: Boolean     = false
    var favoriteCount: Int      = 0
    var published: Boolean      = false
    var category: String        = ""
}

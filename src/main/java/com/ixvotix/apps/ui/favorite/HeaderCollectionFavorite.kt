/*
 * Names the two header kinds that the header list can show.
 */
package com.ixvotix.apps.ui.favorite

enum class HeaderCollectionFavorite(value: String) {
    COLLECTION_HEADER("COLLECTION_HEADER"),
    FAVORITE_HEADER("FAVORITE_HEADER")
}

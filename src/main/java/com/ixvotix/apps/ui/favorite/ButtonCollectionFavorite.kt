/*
 * Identifies which "see more" button a favorites list row shows.
 */
package com.ixvotix.apps.ui.favorite

enum class ButtonCollectionFavorite(value: String) {
    COLLECTION_ALL("COLLECTION_ALL"),

    FAVORITE_ALL("FAVORITE_ALL")
}

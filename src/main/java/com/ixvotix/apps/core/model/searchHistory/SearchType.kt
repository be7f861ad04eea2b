/*
 * Lists the kinds of search, each carrying its string form in type.
 */
package com.ixvotix.apps.core.model.searchHistory

import androidx.annotation.Keep

@Keep
enum class SearchType(val type: String) {
    UNKNOWN("unknown"), NOVEL("novel"), EBOOK("ebook"), COLLECTION("collection");
}

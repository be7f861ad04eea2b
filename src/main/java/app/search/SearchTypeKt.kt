/*
 * Converts a nullable string to the SearchType whose type matches exactly, otherwise UNKNOWN.
 */
package app.search

import com.ixvotix.apps.core.model.searchHistory.SearchType

fun String?.asSearchType(): SearchType {
    if (this == null) return SearchType.UNKNOWN
    return SearchType.values().find { it.type == this } ?: SearchType.UNKNOWN
}

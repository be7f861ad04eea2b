/*
 * Converts a SearchType to its type string and back through asSearchType, accepting null.
 */
package app.format

import app.search.asSearchType
import com.ixvotix.apps.core.model.searchHistory.SearchType

object SearchTypeMapper {
    fun fromSearchType(searchType: SearchType) = searchType.type

    fun stringToSearchType(type: String?) = type.asSearchType()
}

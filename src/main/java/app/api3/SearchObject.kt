/*
 * Search criteria for a novel query, with a default for every field so a caller sets only the
 * filters it needs; unset text filters stay empty, and results sort by last update.
 */
package app.api3

import app.novel3.LengthFilter
import app.novel3.NovelStatusFilter
import app.novel3.RankingSortField

data class SearchObject(
    val title: String = "",
    val writer: String = "",
    val description: String = "",
    val excludeTitle: String = "",
    val excludeWriter: String = "",
    val excludeDescription: String = "",
    val tags: String = "",
    val main: Int = 0,
    val sub: Int = -1,
    val novelType: LengthFilter = LengthFilter.ALL,
    val endType: NovelStatusFilter = NovelStatusFilter.ALL,
    val sortBy: RankingSortField = RankingSortField.LAST_UPDATE
)

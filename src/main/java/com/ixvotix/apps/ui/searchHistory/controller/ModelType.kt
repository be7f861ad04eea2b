/*
 * Names each kind of row that the search-history list builds; id gives the string used as an Epoxy
 * model id, or as the prefix of one.
 */
package com.ixvotix.apps.ui.searchHistory.controller

enum class ModelType(private val identifier: String) {
    SEARCH_HISTORY_HEADER("SEARCH_HISTORY_HEADER"),
    SEARCH_HISTORY_ITEM("SEARCH_HISTORY_ITEM"),
    RECOMMEND_TREND_HEADER("RECOMMEND_TREND_HEADER"),
    RECOMMEND_TREND_ITEM("RECOMMEND_TREND_ITEM"),
    PROMOTE_CUSTOM_HEADER("PROMOTE_CUSTOM_HEADER"),
    SMALL_EMPTY_SPACE("SMALL_EMPTY_SPACE"),
    PROMOTE_NOVEL_HORIZONTAL_CARD("PROMOTE_NOVEL_HORIZONTAL_CARD");

    val id: String get() = identifier
}

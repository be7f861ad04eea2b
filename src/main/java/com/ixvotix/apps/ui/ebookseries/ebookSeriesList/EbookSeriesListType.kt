/*
 * Names the three kinds of ebook list, each carrying its own name as its string value.
 */
package com.ixvotix.apps.ui.ebookseries.ebookSeriesList

enum class EbookSeriesListType(val value: String) {
    EBOOK_SERIES_LIST("EBOOK_SERIES_LIST"),
    EBOOK_SIMILAR_LIST("EBOOK_SIMILAR_LIST"),
    EBOOK_RECOMMENDED_LIST("EBOOK_RECOMMENDED_LIST")
}

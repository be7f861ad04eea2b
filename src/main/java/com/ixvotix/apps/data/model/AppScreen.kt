/*
 * Holds the strings sent as the "screen" value to mark which screen a request comes from.
 * SearchService uses two of them as defaults.
 */
package com.ixvotix.apps.data.model

enum class AppScreen(val value:String) {
    /**
     * NOVEL_COVER and COVER both send "cover", and NOVEL_READER and READER both send "reader", so
     * the server receives identical strings for each pair.
     */
    NOVEL_COVER("cover"),
    NOVEL_READER("reader"),
    NOVEL_COMMENT("comment"),
    TOP("top"),
    LATEST("latest"),
    PROFILE_NOVEL("profile-novel"),
    PROFILE_EBOOK("profile-ebook"),
    SEARCH("search"),
    SEARCH_RESULT_NOVEL("search-result-novel"),
    SEARCH_RESULT_EBOOK("search-result-ebook"),
    SEARCH_RESULT_COLLECTION("search-result-collection"),
    EBOOK_IN_SET("ebook-in-set"),
    EBOOK_SIMILAR("ebook-similar"),
    EBOOK_FOR_YOU("ebook-for-you"),
    EBOOK_SUGGEST("ebook-suggest"),
    EBOOK_COVER("ebook-cover"),
    BOOKSHELF("bookshelf"),
    COVER("cover"),
    NOTIFICATION("notification"),
    NOVEL_FOR_YOU("novel-foryou"),
    ON_BOARDING("on-boarding"),
    NOVEL_SIMILAR("novel-similar"),
    EBOOK_NOVEL_PROMOTE("ebook-novel-promote"),
    SEARCH_RESULT("search-result"),
    PROFILE("profile"),
    COLLECTION_COVER("collection-cover"),
    FEATURED_HOME("featured-home"),
    STORE_HOME("store-home"),
    READER("reader"),
}

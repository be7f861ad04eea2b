/*
 * Lists the actions a list item can trigger, covering novels, sharing, recommendation notices and
 * ebooks, including their format and deletion.
 */
package action

enum class ItemAction {
    HEADER,
    FAVORITE,
    UNFAVORITE,
    ADD_TO_COLLECTION,
    SIMILAR_NOVEL,
    NOVEL_DETAIL,
    SHARE,
    DELETE_RECOMMEND_NOTI,
    EBOOK_SHARE,
    EBOOK_INFO,
    EBOOK_SIMILAR,
    IS_PDF,
    IS_EPUB,
    DELETE_EBOOK,
    DELETE_SAMPLE_EBOOK,
    EBOOK_SERIES_SIMILAR,
    EBOOK_SERIES_SHARE
}

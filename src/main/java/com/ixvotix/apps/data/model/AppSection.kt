/*
 * Holds section strings; the first three match the strings of the AppScreen constants with the
 * same names.
 */
package com.ixvotix.apps.data.model

enum class AppSection(val value:String) {
    EBOOK_IN_SET("ebook-in-set"),
    EBOOK_SIMILAR("ebook-similar"),
    EBOOK_FOR_YOU("ebook-for-you"),
    NOVEL_EBOOK_LIST("novel-ebook-list"),
    TITLE("title"),
    WRITER("writer"),
    DESCRIPTION("description"),
    TAG("tag"),
    FAVORITE("favorite"),
    PURCHASED("purchased"),
    NOTIFICATION_RECOMMEND("notification-recommend"),
    WEBMASTER("webmaster"),
}

/*
 * Holds one novel's record, where id, title and writerName are fixed at construction and every
 * other property is mutable, nullable and defaults to an empty string, zero or false.
 */
package com.ixvotix.apps.model

/**
 * As a data class, equality, hashCode and copy cover all constructor properties, so reassigning
 * any var also changes equals and hashCode results.
 */
data class Novel(
    val id: Int,
    val title: String,
    val writerName: String,
    var catergory: String? = "",
    var viewMonth: Int? = 0,
    var viewOverall: Int? = 0,
    var totalComment: Int? = 0,
    var totalChapter: Int? = 0,
    var chapterUpdateTitle: String? = "",
    var createAt: String? = "",
    var updateAt: String? = "",
    var banned: Boolean? = false,
    var temporaryBanned: Boolean? = false,
    var permanentlyBanned: Boolean? = false,
    var hasBannedChapter: Boolean? = false,
    var enabledCopyProtection: Boolean? = false,
    var hidden: Boolean? = false,
    var isEnd: Boolean? = false,
    var allowComment: Boolean? = false,
    var showOnApplication: Boolean? = false,
    var showOnDesktop: Boolean? = false,
    var showOnMobileBrowser: Boolean? = false,
    var description: String? = "",
)

/*
 * Mutable holder for a novel header description entry, passing
 * NovelCoverContentType.TYPE_HEADER_DESCRIPTION to BaseNovelItem; it keeps counts, dates and
 * visibility or ban flags.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelHeaderDescriptionCoverItem : BaseNovelItem(NovelCoverContentType.TYPE_HEADER_DESCRIPTION) {
    /**
     * Every field is nullable but starts at an empty string, zero or false, so readers must still
     * handle null if a caller assigns it.
     */
    var catergory: String? = ""
    var viewMonth: Int? = 0
    var viewOverall: Int? = 0
    var totalComment: Int? = 0
    var totalChapter: Int? = 0
    var chapterUpdateTitle: String? = ""

    /**
     * Dates are kept as raw strings; nothing here parses or checks their format.
     */
    var createAt: String? = ""
    var updateAt: String? = ""
    var banned: Boolean? = false
    var temporaryBanned: Boolean? = false
    var permanentlyBanned: Boolean? = false
    var hasBannedChapter: Boolean? = false
    var enabledCopyProtection: Boolean? = false
    var hidden: Boolean? = false
    var isEnd: Boolean? = false
    var allowComment: Boolean? = false
    var showOnApplication: Boolean? = false
    var showOnDesktop: Boolean? = false
    var showOnMobileBrowser: Boolean? = false


}

/*
 * Header row of the novel cover list, typed TYPE_HEADER_TITLE; its fields are nullable but start
 * empty or 0.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelHeaderTitleCoverItem : BaseNovelItem(NovelCoverContentType.TYPE_HEADER_TITLE) {
    var title: String? = ""
    var writerId: Int? = 0
    var writerName: String? = ""
    var description: String? = ""
    var publisherAccount: Boolean = false
}

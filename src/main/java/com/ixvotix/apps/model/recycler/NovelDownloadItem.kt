package com.ixvotix.apps.model.recycler

import org.threeten.bp.OffsetDateTime

class NovelDownloadItem : BaseNovelDownloadListItem(0) {

    var novelId: Int = 0
    var listPackId: IntArray? = null
    var urlThumb: String? = ""
    var titleNovel: String? = ""
    var writerName: String? = ""
    var expiredDateNovel: OffsetDateTime? = null
    /**
     * Stored separately; nothing here derives it from expiredDateNovel, which may be null.
     */
    var isExpiredDate: Boolean = false
}

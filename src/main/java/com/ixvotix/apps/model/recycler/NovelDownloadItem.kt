/*
 * Holds one downloaded novel's id, pack ids, thumbnail, title, writer and expiry, tagged
 * TYPE_NOVEL_DOWNLOAD_LIST.
 */
package com.ixvotix.apps.model.recycler

import org.threeten.bp.OffsetDateTime
import com.ixvotix.apps.type.NovelDownloadListType

class NovelDownloadItem : BaseNovelDownloadListItem(NovelDownloadListType.TYPE_NOVEL_DOWNLOAD_LIST) {

    var novelId: Int = 0
    var listPackId: IntArray? = null
    var urlThumb: String? = ""
    var titleNovel: String? = ""
    var writerName: String? = ""
    /**
     * A ThreeTenBP time that stays null until set; isExpiredDate is a separate field and is not
     * computed from it.
     */
    var expiredDateNovel: OffsetDateTime? = null
    var isExpiredDate: Boolean = false
}

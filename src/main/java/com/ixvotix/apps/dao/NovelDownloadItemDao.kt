/*
 * Holds one downloaded story's id, pack ids, display texts and an optional expiry as an
 * OffsetDateTime.
 */
package com.ixvotix.apps.dao

import org.threeten.bp.OffsetDateTime

data class NovelDownloadItemDao(
    val storyId: Int,
    var listPackId: MutableList<Int>,
    val titleNovel: String?,
    val writerName: String?,
    val urlThumb: String?,
    var expiredDate: OffsetDateTime?,
)

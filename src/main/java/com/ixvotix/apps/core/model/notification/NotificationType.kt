/*
 * Lists the notification kinds, each paired with a dotted type string. @Keep stops code shrinking
 * from removing or renaming the constants.
 */
package com.ixvotix.apps.core.model.notification

import androidx.annotation.Keep

@Keep
enum class NotificationType(val type: String) {
    UNKNOWN("unknown"),
    NOTIFICATION_CHAPTER_UPDATE("chapter.update"),
    NOTIFICATION_PACK_UPDATE("pack.update"),
    NOTIFICATION_PACK_PURCHASE("pack.purchase"),
    NOTIFICATION_EBOOK_UPDATE("ebook.update"),
    NOTIFICATION_EBOOK_PURCHASE("ebook.purchase"),
    NOTIFICATION_MARKETING("marketing"),
    NOTIFICATION_COMMENT_REPLY("comment.reply"),
    NOTIFICATION_ANNOUNCEMENT("announcement"),
    NOTIFICATION_RECOMMEND("recommend"),
}

/*
 * Maps notification type strings such as "pack.update" or "comment.reply" to a settings toggle,
 * channel id, group id and group key. It also maps action names to icons and builds the
 * PendingIntent that opens a deep link. All helpers are stateless companion functions. Each has
 * its own switch, so a new type has to be added to every one. Pack update and purchase share a
 * group, and so do ebook update and purchase.
 */
package app.ui

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import app.reader.NotificationSettings
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity

class NotificationHelper {

    companion object {

        /**
         * Reads the matching toggle from NotificationSettings for each of the nine known types.
         * Any other type, including an empty string, counts as disabled.
         */
        fun isEnableNotification(type: String):Boolean{

            return when (type) {
                "pack.update" -> {

                    if (NotificationSettings.instance.isEnableNotificationPackUpdate) {
                        true
                    }else{
                        false
                    }


                }
                "marketing" -> {

                    if (NotificationSettings.instance.isEnableNotificationMarketing) {
                        true
                    }else{
                        false
                    }


                }
                "ebook.update" -> {

                    if (NotificationSettings.instance.isEnableNotificationEbookUpdate) {
                        true
                    }else{
                        false
                    }


                }
                "pack.purchase" -> {
                    if (NotificationSettings.instance.isEnableNotificationPackPurchase) {
                        true
                    }else{
                        false
                    }
                }
                "announcement" -> {
                    if (NotificationSettings.instance.isEnableNotificationAnnouncement) {
                        true
                    }else{
                        false
                    }
                }
                "chapter.update" -> {
                    if (NotificationSettings.instance.isEnableNotificationChapterUpdate) {
                        true
                    }else{
                        false
                    }
                }
                "recommend" -> {
                    if (NotificationSettings.instance.isEnableNotificationRecommend) {
                        true
                    }else{
                        false
                    }
                }
                "comment.reply" -> {
                    if (NotificationSettings.instance.isEnableNotificationCommentReply) {
                        true
                    }else{
                        false
                    }
                }
                "ebook.purchase" -> {
                    if (NotificationSettings.instance.isEnableNotificationEbookPurchase) {
                        true
                    }else{
                        false
                    }
                }

                else -> {
                    false
                }
            }
        }

        /**
         * "announcement" has no case of its own, so it and every unrecognised type share the
         * announcement channel.
         */
        fun getChannelId(type:String): String {

            return when (type) {
                "pack.update" -> {
                    "NOTIFICATION_CHANNEL_PACK_UPDATE"
                }
                "marketing" -> {
                    "NOTIFICATION_CHANNEL_MARKETING"
                }
                "ebook.update" -> {
                    "NOTIFICATION_CHANNEL_EBOOK_UPDATE"
                }
                "pack.purchase" -> {
                    "NOTIFICATION_CHANNEL_PACK_PURCHASE"
                }
                "chapter.update" -> {
                    "NOTIFICATION_CHANNEL_CHAPTER_UPDATE"
                }
                "recommend" -> {
                    "NOTIFICATION_CHANNEL_RECOMMEND"
                }
                "comment.reply" -> {
                    "NOTIFICATION_CHANNEL_COMMENT_REPLY"
                }
                "ebook.purchase" -> {
                    "NOTIFICATION_CHANNEL_EBOOK_PURCHASE"
                }
                else -> {
                    "NOTIFICATION_CHANNEL_ANNOUNCEMENT"
                }
            }
        }

        /**
         * Mapping: 12 for pack update and purchase, 14 for ebook update and purchase, 10 for
         * chapter updates, 11 for replies and 13 for recommend. Marketing, announcement and
         * unknown types get 0.
         */
        fun getGroupId(type:String): Int {

            return when (type) {
                "pack.update" -> {
                    12
                }
                "pack.purchase" -> {
                    12
                }
                "chapter.update" -> {
                    10
                }
                "recommend" -> {
                    13
                }
                "comment.reply" -> {
                    11
                }
                "ebook.update" -> {
                    14
                }
                "ebook.purchase" -> {
                    14
                }
                else -> {
                    0
                }
            }
        }

        /**
         * Follows the same pairing as getGroupId. "recommend" returns the recommend channel string
         * as its key. Marketing, announcement and unknown types return null.
         */
        fun getGroupKey(type: String): String? {

            return when (type) {
                "pack.update" -> {
                    "com.ixvotix.apps.NOVEL_PACK"
                }
                "pack.purchase" -> {
                    "com.ixvotix.apps.NOVEL_PACK"
                }
                "chapter.update" -> {
                    "com.ixvotix.apps.NOVEL"
                }
                "recommend" -> {
                    "NOTIFICATION_CHANNEL_RECOMMEND"
                }
                "comment.reply" -> {
                    "com.ixvotix.apps.REPLY"
                }
                "ebook.update" -> {
                    "com.ixvotix.apps.EBOOK"
                }
                "ebook.purchase" -> {
                    "com.ixvotix.apps.EBOOK"
                }

                else -> {
                    null
                }
            }
        }

        /**
         * Takes action names ("favorite", "bookmark", "download") rather than notification types.
         * Anything else returns 0, which is not a valid drawable resource id.
         */
        fun getActionIcon(type:String): Int {
            return when (type) {
                "favorite"-> {
                    R.drawable.icon_help_favorite_nightmode
                }
                "bookmark"-> {
                    R.drawable.icon_help_bookmark_nightmode
                }
                "download"-> {
                    R.drawable.ic_download_pack_nightmode
                }

                else -> {
                    0
                }
            }
        }

        /**
         * The request code is always 0. Two calls with the same link therefore resolve to one
         * PendingIntent, which FLAG_UPDATE_CURRENT refreshes, while different links differ by data
         * and stay separate.
         */
        fun createIntentAction(context: Context, dynamicLink:String): PendingIntent {
            val actionIntent = Intent(context, DeepLinkActivity::class.java)
            // NEW_TASK is required when starting from a non-Activity context. CLEAR_TOP removes
            // activities above an existing DeepLinkActivity in the task.
            actionIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            actionIntent.data = Uri.parse(dynamicLink)
            // FLAG_IMMUTABLE exists only from API 23, so older devices get FLAG_UPDATE_CURRENT
            // alone.
            return PendingIntent.getActivity(context, 0, actionIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT else PendingIntent.FLAG_UPDATE_CURRENT)

        }
    }

}

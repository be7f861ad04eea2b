/*
 * Holds the string constants used for notifications and maps a notification type string to its
 * settings switch, channel id, group key and group id. Each lookup is a when over the same type
 * constants, so a new type has to be added to isEnableNotification, getChannelId, getGroupKey and
 * getGroupId together. createIntentAction builds the PendingIntent that opens DeepLinkActivity
 * with a dynamic link as its data.
 */
package com.ixvotix.apps.helper

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.libraries.Config.AppNotificationConfig

class DDNotification {

    companion object{
        //Notification Action
        const val ACTION_NOVEL_CUSTOM_NOTIFICATION = "novel.custom"
        const val ACTION_COMMENT_NOTIFICATION = "novel.comment.reply"
        const val ACTION_FAVOURITE_NOTIFICATION = "novel.favorite.update"
        const val ACTION_PACK_SELL_NOTIFICATION = "novel.pack.sell"

        const val ACTION_CUSTOM_NOTIFICATION = "custom"

        //Notification Channel
        const val NOTIFICATION_CHANNEL_ANNOUNCEMENT = "NOTIFICATION_CHANNEL_ANNOUNCEMENT"
        const val NOTIFICATION_CHANNEL_MARKETING = "NOTIFICATION_CHANNEL_MARKETING"
        const val NOTIFICATION_CHANNEL_COMMENT_REPLY = "NOTIFICATION_CHANNEL_COMMENT_REPLY"
        const val NOTIFICATION_CHANNEL_CHAPTER_UPDATE = "NOTIFICATION_CHANNEL_CHAPTER_UPDATE"
        const val NOTIFICATION_CHANNEL_PACK_UPDATE = "NOTIFICATION_CHANNEL_PACK_UPDATE"
        const val NOTIFICATION_CHANNEL_PACK_PURCHASE = "NOTIFICATION_CHANNEL_PACK_PURCHASE"
        const val NOTIFICATION_CHANNEL_PACK_DOWNLOAD = "NOTIFICATION_CHANNEL_PACK_DOWNLOAD"

        //Notification Group
        const val NOTIFICATION_GROUP_KEY_NOVEL = "com.ixvotix.apps.NOVEL"
        const val NOTIFICATION_GROUP_KEY_REPLY = "com.ixvotix.apps.REPLY"
        const val NOTIFICATION_GROUP_KEY_NOVEL_PACK = "com.ixvotix.apps.NOVEL_PACK"

        //Notification Type
        private const val TYPE_NOTIFICATION_CHAPTER_UPDATE = "chapter.update"
        const val TYPE_NOTIFICATION_COMMENT_REPLY = "comment.reply"
        private const val TYPE_NOTIFICATION_MARKETING = "marketing"
        const val TYPE_NOTIFICATION_ANNOUNCEMENT = "announcement"
        private const val TYPE_NOTIFICATION_PACK_UPDATE = "pack.update"
        private const val TYPE_NOTIFICATION_PACK_PURCHASE = "pack.purchase"

        /**
         * These ids pair with the group keys above, 10 with the novel key, 11 with reply and 12
         * with novel pack, as getGroupKey and getGroupId show.
         */
        private const val NOTIFICATION_ID_GROUP_KEY_NOVEL = 10
        private const val NOTIFICATION_ID_GROUP_KEY_REPLY = 11
        private const val NOTIFICATION_ID_GROUP_KEY_NOVEL_PACK = 12

        const val NOTIFICATION_EXTRA_REFERRER = "com.ixvotix.apps.EXTRA_REFERRER"
        const val NOTIFICATION_ID_DEFAULT = 16

        const val SIZE_DEFAULT_BIG_PICTURE = 1024
        val SMALL_ICON_NOTIFICATION = R.drawable.ic_notification_app_white

        //Action icon
        fun getActionIcon(type: String): Int {
            // "default" and any unknown type both return 0, which is not a valid resource id, so
            // callers must check for it before using the result as an icon.
            return when(type){
                "default" -> {0}
                "download" -> {R.drawable.ic_download_pack_nightmode}
                "bookmark" -> {R.drawable.icon_help_bookmark_nightmode}
                "favorite" -> {R.drawable.icon_help_favorite_nightmode}
                else -> {0}
            }
        }

        //Notification Create Intent Action
        fun createIntentAction(context: Context, dynamicLink: String) : PendingIntent {
            val intent = Intent(context, DeepLinkActivity::class.java)
            // NEW_TASK lets the activity start from a context that is not an activity; CLEAR_TOP
            // brings an existing DeepLinkActivity in the task to the front and finishes the
            // activities above it.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.data = Uri.parse(dynamicLink)
            // Every call uses request code 0, so the PendingIntents differ only by their intent.
            // Because the link is the intent data, different links give separate PendingIntents,
            // while the same link returns the existing one, updated through FLAG_UPDATE_CURRENT.
            return PendingIntent.getActivity(context,0,intent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // Check is enable notification
        fun isEnableNotification(type: String): Boolean {
            // Each known type reads its own switch from AppNotificationConfig; an unmatched type
            // returns false, so such a notification counts as disabled.
            return when(type){

                TYPE_NOTIFICATION_COMMENT_REPLY -> {
                    AppNotificationConfig.getInstance().isEnableNotificationCommentReply()
                }

                TYPE_NOTIFICATION_CHAPTER_UPDATE -> {
                    AppNotificationConfig.getInstance().isEnableNotificationChapterUpdate()
                }

                TYPE_NOTIFICATION_ANNOUNCEMENT -> {
                    AppNotificationConfig.getInstance().isEnableNotificationAnnouncement()
                }

                TYPE_NOTIFICATION_PACK_PURCHASE -> {
                    AppNotificationConfig.getInstance().isEnableNotificationPackPurchase()
                }

                TYPE_NOTIFICATION_PACK_UPDATE -> {
                    AppNotificationConfig.getInstance().isEnableNotificationPackUpdate()
                }

                TYPE_NOTIFICATION_MARKETING  -> {
                    AppNotificationConfig.getInstance().isEnableNotificationMarketing()
                }

                else -> {
                    false
                }
            }
        }

        //Get Channel Id
        fun getChannelId(type: String): String {
            // Unlike isEnableNotification, this lookup does not reject unknown types:
            // "announcement" and any unmatched type both get the announcement channel.
            return when(type){

                TYPE_NOTIFICATION_CHAPTER_UPDATE -> {
                    NOTIFICATION_CHANNEL_CHAPTER_UPDATE
                }

                TYPE_NOTIFICATION_COMMENT_REPLY -> {
                    NOTIFICATION_CHANNEL_COMMENT_REPLY
                }

                TYPE_NOTIFICATION_PACK_UPDATE -> {
                    NOTIFICATION_CHANNEL_PACK_UPDATE
                }

                TYPE_NOTIFICATION_PACK_PURCHASE -> {
                    NOTIFICATION_CHANNEL_PACK_PURCHASE
                }

                TYPE_NOTIFICATION_MARKETING -> {
                    NOTIFICATION_CHANNEL_MARKETING
                }

                else -> {
                    NOTIFICATION_CHANNEL_ANNOUNCEMENT
                }
            }
        }

        //Get Group Key
        fun getGroupKey(type: String): String? {
            // Both pack types share one group key; announcement, marketing and unmatched types
            // return null.
            return when(type){
                TYPE_NOTIFICATION_CHAPTER_UPDATE -> {
                    NOTIFICATION_GROUP_KEY_NOVEL
                }
                TYPE_NOTIFICATION_COMMENT_REPLY-> {
                    NOTIFICATION_GROUP_KEY_REPLY
                }
                TYPE_NOTIFICATION_PACK_UPDATE-> {
                    NOTIFICATION_GROUP_KEY_NOVEL_PACK
                }
                TYPE_NOTIFICATION_PACK_PURCHASE -> {
                    NOTIFICATION_GROUP_KEY_NOVEL_PACK
                }
                else -> {
                    null
                }
            }
        }

        //Get Group Id
        fun getGroupId(type: String): Int{
            // Mirrors getGroupKey: chapter update gives 10, comment reply gives 11, both pack
            // types give 12, and every other type gives 0.
            return when(type){
                TYPE_NOTIFICATION_CHAPTER_UPDATE -> {
                    NOTIFICATION_ID_GROUP_KEY_NOVEL
                }
                TYPE_NOTIFICATION_COMMENT_REPLY -> {
                    NOTIFICATION_ID_GROUP_KEY_REPLY
                }
                TYPE_NOTIFICATION_PACK_UPDATE-> {
                    NOTIFICATION_ID_GROUP_KEY_NOVEL_PACK
                }
                TYPE_NOTIFICATION_PACK_PURCHASE -> {
                    NOTIFICATION_ID_GROUP_KEY_NOVEL_PACK
                }
                else -> 0
            }
        }

    }

}

/*
 * Binds one marketing notification row in a RecyclerView. bind decodes the JSON payload into the
 * title, body and thumbnail, chooses a background from the read state, and connects click and long
 * click to the NotificationActionHandler passed in. A click opens either a dynamic link or the
 * description screen, and a long click deletes the notification. create inflates a row for a
 * parent list.
 */
package com.ixvotix.apps.ui.notification.marketing

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.format.ThaiDateFormatter
import app.notification5.NotificationActionHandler
import analytics2.hide
import analytics2.loadUrlCenterCrop
import analytics2.show
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.notification.NotificationDescriptionItemDao
import com.ixvotix.apps.core.model.notification.NotificationLocalPayloadItemDao
import com.ixvotix.apps.databinding.ItemNotificationMarketingBinding
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import timber.log.Timber

class NotificationMarketingViewHolder(private val binding: ItemNotificationMarketingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The holder is reused across rows, so each call sets every text, image and listener again and
     * overwrites whatever the previous notification left.
     */
    fun bind(notification: NotificationDescriptionItemDao, actionHandler: NotificationActionHandler) {
        try {
            val payload =
                Gson().fromJson(notification.payload, NotificationLocalPayloadItemDao::class.java)
            binding.titleText.text = payload.title
            binding.descriptionText.text = payload.body
            binding.updatedAtText.text = ThaiDateFormatter.setDateTime(notification.updatedAt)
            binding.thumbImage.loadUrlCenterCrop(
                context = binding.root.context,
                url = payload.attachment
            )

            // An empty attachment shows the default placeholder and hides the loaded image. Any
            // other value hides the placeholder and shows the loaded image.
            if (payload.attachment.isEmpty()) {
                binding.thumbDefaultImage.show()
                binding.thumbImage.hide()
            } else {
                binding.thumbDefaultImage.hide()
                binding.thumbImage.show()
                binding.thumbImage.loadUrlCenterCrop(
                    context = binding.root.context,
                    url = payload.attachment
                )
            }
        } catch (e: JsonSyntaxException) {
            // A malformed payload is logged and its texts and thumbnail are reset, and the row
            // still gets its background and click handlers below.
            Timber.e("Notification marketing payload is not a json format.")
            binding.titleText.text = ""
            binding.descriptionText.text = ""
            binding.updatedAtText.text = ThaiDateFormatter.setDateTime(notification.updatedAt)
            binding.thumbDefaultImage.show()
            binding.thumbImage.hide()
        }
        // Read rows get the theme's default item background, and unread rows get the selected one,
        // as resolved in resolveBackgroundColor.
        binding.contentLayout.setBackgroundResource(
            resolveBackgroundColor(notification.readable)
        )

        // Setting a new listener replaces the one from the previous bind, so the click always acts
        // on this call's notification.
        binding.root.setOnClickListener {
            val dynamicLink = notification.dynamicLink
            // A null or empty dynamic link falls back to the description screen. Any other link is
            // passed to the handler, with a missing analytics string sent as empty.
            if (dynamicLink.isNullOrEmpty()) {
                openDescription(actionHandler, notification)
            } else {
                actionHandler.openNotificationByDynamicLink(
                    referrer = notification.referrer,
                    type = notification.type,
                    dynamicLink = dynamicLink,
                    jsonAnalytics = notification.analytics ?: "",
                    readable = notification.readable
                )
            }
        }

        binding.root.setOnLongClickListener {
            actionHandler.deleteNotification(
                referrer = notification.referrer,
                type = notification.type
            )
            // Returning true consumes the long press, so the click listener does not also fire.
            return@setOnLongClickListener true
        }
    }

    /**
     * Looks up a theme attribute and returns its resourceId for setBackgroundResource to use.
     * Setting resolveRefs to true makes a reference attribute resolve to the resource it points
     * at.
     */
    private fun resolveBackgroundColor(readable: Boolean): Int {
        val outValue = TypedValue()
        if (readable) {
            binding.root.context.theme.resolveAttribute(
                R.attr.backgroundNotificationItemDefaultColor,
                outValue,
                true
            )
        } else {
            binding.root.context.theme.resolveAttribute(
                R.attr.backgroundNotificationItemSelectedColor,
                outValue,
                true
            )
        }
        return outValue.resourceId
    }

    private fun openDescription(
        actionHandler: NotificationActionHandler,
        item: NotificationDescriptionItemDao
    ) {
        actionHandler.openNotificationDescription(
            referrer = item.referrer,
            type = item.type,
            jsonAnalytics = item.analytics ?: "",
            readable = item.readable,
        )
    }

    companion object {
        /**
         * The row is inflated against the parent so it gets the right layout params, but it is not
         * attached, because RecyclerView adds the view itself.
         */
        fun create(parent: ViewGroup): NotificationMarketingViewHolder {
            val binding = ItemNotificationMarketingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return NotificationMarketingViewHolder(binding)
        }
    }
}

/*
 * Epoxy model for a section header that shows a localized title chosen by comparing title against
 * the NotificationCategory texts.
 */
package app.notification.settings

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyNotificationSettingsTitleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder

@EpoxyModelClass
abstract class NotificationTitleModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyNotificationSettingsTitleBinding>() {
    @EpoxyAttribute
    lateinit var title: String

    override fun ItemEpoxyNotificationSettingsTitleBinding.bind(context: Context) {
        // Matching uses the display text, so title must be exactly "New Update" or "Others"; any
        // other value leaves the TextView's text unchanged.
        when (title) {
            NotificationCategory.NOTIFICATION_NEW_UPDATE.text -> {
                tvNotificationTitle.text =
                    tvNotificationTitle.context.getString(R.string.notification_settings_new_update_title)
            }
            NotificationCategory.NOTIFICATION_OTHERS.text -> {
                tvNotificationTitle.text =
                    tvNotificationTitle.context.getString(R.string.notification_settings_others_title)
            }
        }
    }
}

/*
 * Epoxy model for one on/off setting row. On bind, toggleType selects the title; only
 * NOTIFICATION_ENABLE also gets a description, and NOTIFICATION_UNKNOWN hides the row. The switch
 * is then set to checked while its listener is detached. Tapping the row flips the switch, and
 * every switch change sends Triple(toggleType, isChecked, scheduleDateText) to onToggleRelay.
 */
package app.notification.settings

import android.content.Context
import analytics2.hide
import analytics2.show
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyNotificationSettingsToggleBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxrelay3.Relay
import kotlin.Triple

@EpoxyModelClass
abstract class NotificationToggleModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyNotificationSettingsToggleBinding>() {
    /**
     * Pushed into the switch during bind without reaching the relay.
     */
    @EpoxyAttribute
    @JvmField
    var checked: Boolean = false

    @EpoxyAttribute
    var toggleType: NotificationType2 = NotificationType2.NOTIFICATION_UNKNOWN

    /**
     * Passed on unchanged as the third element of every Triple this row emits.
     */
    @EpoxyAttribute
    var scheduleDateText: String? = null

    @EpoxyAttribute
    @JvmField
    var label: String? = null

    @EpoxyAttribute
    var description: String? = null

    /**
     * Receives one Triple for each switch change made after bind, whether it comes from the switch
     * itself or from a row tap.
     */
    @EpoxyAttribute
    lateinit var onToggleRelay: Relay<Triple<NotificationType2, Boolean, String?>>

    private fun bindTitleAndDescription(
        binding: ItemEpoxyNotificationSettingsToggleBinding,
        title: String,
        description: String?
    ) {
        binding.tvNotificationSettingTitle.text = title
        // A null or empty description hides the view; every type except NOTIFICATION_ENABLE passes
        // null.
        if (description == null || description.isEmpty()) {
            binding.tvNotificationSettingDescription.hide()
        } else {
            binding.tvNotificationSettingDescription.show()
            binding.tvNotificationSettingDescription.text = description
        }
    }

    override fun ItemEpoxyNotificationSettingsToggleBinding.bind(context: Context) {
        // The row is shown first, so a view hidden for NOTIFICATION_UNKNOWN reappears when it is
        // bound to another type.
        container.show()
        when (toggleType) {
            NotificationType2.NOTIFICATION_ENABLE -> {
                val title = context.getString(R.string.notification_settings_notification_enable_title)
                val description =
                    context.getString(R.string.notification_settings_notification_enable_description)
                bindTitleAndDescription(this, title, description)
            }
            NotificationType2.NOTIFICATION_FREE_EARLY_ACCESS -> {
                val title = context.getString(R.string.notification_settings_free_early_access_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_PRODUCT_ON_SALE -> {
                val title = context.getString(R.string.notification_settings_product_on_sale_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_EBOOK_UPDATE -> {
                val title = context.getString(R.string.notification_settings_ebook_update_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_PACKAGE_UPDATE -> {
                val title = context.getString(R.string.notification_settings_package_update_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_RECOMMENDED -> {
                val title = context.getString(R.string.notification_settings_recommended_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_ANNOUNCEMENT -> {
                val title = context.getString(R.string.notification_settings_announcement_title)
                bindTitleAndDescription(this, title, null)
            }
            NotificationType2.NOTIFICATION_COMMENT_REPLIED -> {
                val title = context.getString(R.string.notification_settings_comment_replied_title)
                bindTitleAndDescription(this, title, null)
            }
            // Only the row is hidden; the switch state and listeners below are still set for this
            // type.
            NotificationType2.NOTIFICATION_UNKNOWN -> {
                container.hide()
            }
        }


        // The listener is detached before isChecked is set; otherwise each bind would emit the
        // bound value, or fire a listener left from an earlier binding, into the relay.
        switchNotificationSetting.setOnCheckedChangeListener(null)
        switchNotificationSetting.isChecked = checked

        // Reset on each bind because the click handler turns it off, which limits the row to one
        // tap per bind.
        container.setClickable(true)
        container.setOnClickListener {
            container.setClickable(false)
            // Flipping the switch fires the checked-change listener set below, so tapping the row
            // and tapping the switch emit the same Triple.
            switchNotificationSetting.isChecked = !switchNotificationSetting.isChecked
        }

        // The Triple uses this model's toggleType and scheduleDateText; for example, switching a
        // NOTIFICATION_RECOMMENDED row off sends (NOTIFICATION_RECOMMENDED, false,
        // scheduleDateText).
        switchNotificationSetting.setOnCheckedChangeListener { _, isChecked ->
            onToggleRelay.accept(
                Triple(
                    toggleType,
                    isChecked,
                    scheduleDateText
                )
            )
        }

    }
}

/*
 * Epoxy model that renders two cards which act as one choice: deliver notifications immediately,
 * or once a day at chapterSchedule. On bind, each card is set up through setUpCardInfo, and then
 * the enabled and selected states are applied to both cards together. A tap on the immediate card
 * goes to onToggleRelay with a null schedule. A tap on the daily card goes to
 * onDailyNotificationButtonClickRelay with chapterSchedule. A tapped card turns its own clicks
 * off, and only the next bind turns them back on, so the parent is expected to rebind with updated
 * attributes after handling an event.
 */
package app.notification.settings

import android.content.Context
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ItemEpoxyNotificationSettingsCheckboxBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxrelay3.Relay
import kotlin.Triple

@EpoxyModelClass
abstract class NotificationScheduleModel : ViewBindingEpoxyModelWithHolder<ItemEpoxyNotificationSettingsCheckboxBinding>() {
    @EpoxyAttribute
    lateinit var onToggleRelay: Relay<Triple<NotificationType2, Boolean, String?>>

    @EpoxyAttribute
    lateinit var onDailyNotificationButtonClickRelay: Relay<Triple<NotificationType2, Boolean, String?>>

    /**
     * Used twice: formatted into the daily card's description, and sent as the third element of
     * the daily card's Triple.
     */
    @EpoxyAttribute
    var chapterSchedule: String = "20.00"

    /**
     * True selects the immediate card and false selects the daily card, so bind never selects
     * both.
     */
    @EpoxyAttribute
    @JvmField
    var immediateSelected: Boolean = true

    @EpoxyAttribute
    @JvmField
    var notificationsEnabled: Boolean = true

    private fun bindDailyCard(binding: ItemEpoxyNotificationSettingsCheckboxBinding) {
        binding.btnDailyNotify.apply {
            // Turns clicks back on after the click handler below turned them off, which allows one
            // accepted tap per bind.
            setClickable(true)
            val title = context.getString(R.string.notification_settings_daily_notify_title)
            val description =
                context.getString(R.string.notification_settings_daily_notify_description, chapterSchedule)
            setUpCardInfo(
                R.drawable.ic_clock,
                title,
                description,
                isSelected = !immediateSelected,
                isEnable = notificationsEnabled,
                isCornerVisible = true
            ) {
                // No check of the current selection here, so a tap sends the schedule even when
                // the daily card is already selected.
                setClickable(false)
                onDailyNotificationButtonClickRelay.accept(
                    Triple(
                        NotificationType2.NOTIFICATION_ENABLE,
                        true,
                        chapterSchedule
                    )
                )
            }
        }
    }

    private fun bindImmediateCard(binding: ItemEpoxyNotificationSettingsCheckboxBinding) {
        binding.btnImmediatelyNotify.apply {
            setClickable(true)
            val title = context.getString(R.string.notification_settings_immediately_notify_title)
            val description =
                context.getString(R.string.notification_settings_immediately_notify_description)
            setUpCardInfo(
                R.drawable.ic_bell_normal_dark,
                title,
                description,
                isSelected = immediateSelected,
                isEnable = notificationsEnabled,
                isCornerVisible = false
            ) {
                // This reads the bound attribute, which the tap does not change; while immediate
                // is already selected, taps do nothing and the card stays clickable.
                if (!immediateSelected) {
                    setClickable(false)
                    setSelectedState()
                    // Both cards are switched locally so the change shows before the parent
                    // rebinds.
                    binding.btnDailyNotify.setUnSelectedState()
                    onToggleRelay.accept(
                        Triple(
                            NotificationType2.NOTIFICATION_ENABLE,
                            true,
                            null
                        )
                    )
                }
            }
        }
    }

    override fun ItemEpoxyNotificationSettingsCheckboxBinding.bind(context: Context) {
        bindImmediateCard(this)
        bindDailyCard(this)

        // When notifications are disabled, both cards are disabled and this block does not reapply
        // the selected state.
        if (notificationsEnabled) {
            btnImmediatelyNotify.enableButton()
            btnDailyNotify.enableButton()

            if (immediateSelected) {
                btnImmediatelyNotify.setSelectedState()
                btnDailyNotify.setUnSelectedState()
            } else {
                btnDailyNotify.setSelectedState()
                btnImmediatelyNotify.setUnSelectedState()
            }
        } else {
            btnImmediatelyNotify.disableButton()
            btnDailyNotify.disableButton()
        }
    }
}

/*
 * Epoxy row showing a discount campaign's rate and a live countdown to the campaign's end. The
 * CountDownTimer is kept in timerRoot's tag, so a recycled view can find and cancel the timer from
 * an earlier bind before a new one starts. discountCampaignRelay receives true when a bind finds
 * time left, and false when a countdown reaches zero. When there is no time left, the row is
 * hidden and the relay is not notified.
 */
package app.ebook.detail

import android.content.Context
import android.os.CountDownTimer
import android.view.ViewGroup
import android.widget.RelativeLayout
import analytics2.hide
import analytics2.getPx
import analytics2.show
import analytics2.toStringNumberFormat
import analytics2.toTimeLeftDiscountCampaign
import com.airbnb.epoxy.EpoxyAttribute
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.databinding.ItemTimerDiscountCampaignBinding
import com.ixvotix.apps.helper.epoxy.ViewBindingEpoxyModelWithHolder
import com.jakewharton.rxrelay3.Relay
import java.util.concurrent.TimeUnit.DAYS
import java.util.concurrent.TimeUnit.HOURS
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.MINUTES

abstract class EbookDiscountTimerModel : ViewBindingEpoxyModelWithHolder<ItemTimerDiscountCampaignBinding>() {

    @EpoxyAttribute
    lateinit var ebookItem: EbookCollectionItemDao

    @EpoxyAttribute
    lateinit var discountCampaignRelay: Relay<Boolean>

    override fun ItemTimerDiscountCampaignBinding.bind(context: Context) {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins of 16, 4 and 16 (left, top, right) are passed through getPx, and the bottom
        // margin is zero.
        layoutParams.setMargins(16.getPx(), 4.getPx(), 16.getPx(), 0)
        timerRoot.layoutParams = layoutParams

        (timerRoot.tag as? CountDownTimer)?.cancel()
        timerRoot.tag = null
        tvDiscountRate.text = "${ebookItem.price.campaign?.discountRate}%"
        val timeLeft = ebookItem.price.campaign?.endedAt.toTimeLeftDiscountCampaign()
        // Only a positive remaining time shows the row and starts a timer that ticks every 1,000
        // ms.
        if (timeLeft > 0) {
            timerRoot.show()
            discountCampaignRelay.accept(true)
            // Counts down to the campaign end, ticking once per second
            timerRoot.tag = object : CountDownTimer(timeLeft, 1_000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Each field is the remainder after removing the larger unit; for example,
                    // 90,061,000 ms gives 1 day, 25 − 24 = 1 hour, 1501 − 1500 = 1 minute and
                    // 90061 − 90060 = 1 second.
                    val days = MILLISECONDS.toDays(millisUntilFinished)
                    val hours = MILLISECONDS.toHours(millisUntilFinished) -
                            DAYS.toHours(MILLISECONDS.toDays(millisUntilFinished))
                    val minutes = MILLISECONDS.toMinutes(millisUntilFinished) -
                            HOURS.toMinutes(MILLISECONDS.toHours(millisUntilFinished))
                    val seconds = MILLISECONDS.toSeconds(millisUntilFinished) -
                            MINUTES.toSeconds(MILLISECONDS.toMinutes(millisUntilFinished))

                    // The day field appears only while at least one whole day remains; hours,
                    // minutes and seconds are zero-padded to two digits in both cases.
                    when {
                        days > 0 -> {
                            tvDay.text = context.getString(R.string.day_unit, days.toInt().toStringNumberFormat())
                            tvDay.show()
                            tvHour.text = String.format("%02d", hours)
                            tvMinute.text = String.format("%02d", minutes)
                            tvSecond.text = String.format("%02d", seconds)
                        }
                        else -> {
                            tvDay.hide()
                            tvHour.text = String.format("%02d", hours)
                            tvMinute.text = String.format("%02d", minutes)
                            tvSecond.text = String.format("%02d", seconds)
                        }
                    }
                    // This separator is hidden on every tick, whichever branch ran.
                    tvOneDayColonFirst.hide()
                }

                // At zero all fields read zero and the row stays visible; the relay is told the
                // campaign has ended.
                override fun onFinish() {
                    tvDay.text = context.getString(R.string.day_unit, "0")
                    tvHour.text = "00"
                    tvMinute.text = "00"
                    tvSecond.text = "00"
                    discountCampaignRelay.accept(false)
                }
            }.start()
        } else {
            timerRoot.hide()
        }
    }
}

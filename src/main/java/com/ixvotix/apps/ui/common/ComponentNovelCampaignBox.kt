/*
 * A FrameLayout that inflates a campaign box layout and fills it from values the caller passes in.
 * The init block runs an empty defaults step and an empty attribute step, then attaches the
 * inflated root as the only child. setCampaignName shows the name wrapped in double quotes, or
 * hides the label when the name is empty. setDuration writes one date line: the formatted start
 * time if the campaign has not started, otherwise a countdown to the end in whole days, hours or
 * minutes.
 */
package com.ixvotix.apps.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import analytics2.hide
import analytics2.show
import analytics2.toStringNumberFormat
import analytics2.toTimeLeftDiscountCampaign
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentNovelCampaignBoxBinding
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.chrono.ThaiBuddhistChronology
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale
import java.util.concurrent.TimeUnit

class ComponentNovelCampaignBox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot false, so the root is added exactly once, in attachRoot.
     */
    private val binding: ComponentNovelCampaignBoxBinding = ComponentNovelCampaignBoxBinding.inflate(
        LayoutInflater.from(context), this, false
    )

    init {
        initDefaults()
        applyAttributes(context, attrs, defStyleAttr, 0)
        attachRoot()
    }

    private fun initDefaults() {
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
    }

    private fun attachRoot() {
        addView(binding.root)
    }

    fun setCampaignName(name: String) {
        if (name.isNotEmpty()) {
            binding.tvCampaignName.text = "\"$name\""
            binding.tvCampaignName.show()
        } else {
            binding.tvCampaignName.hide()
        }
    }

    fun setDuration(startAt: String, endedAt: String) {
        // startAt must be ISO offset date-time text; otherwise parse throws
        // DateTimeParseException.
        val start = OffsetDateTime.parse(startAt)

        // A start in the future shows the start date; a start now or in the past shows the time
        // left until endedAt.
        if (start.isAfter(OffsetDateTime.now())) {
            // The Thai Buddhist chronology counts years as the ISO year plus 543, and "yy" prints
            // the last two digits of that year; the Thai locale supplies the month names.
            val formatter =
                DateTimeFormatter.ofPattern("dd MMM yy / HH:mm").withLocale(Locale("th")).withChronology(ThaiBuddhistChronology.INSTANCE)
            val start = start.format(formatter)
            // The era marker "ค.ศ." is stripped from the formatted text
            binding.tvDateTime.text =
                "${binding.root.context.getString(R.string.start_date)} $start น.".replace("ค.ศ.", "")
        } else {
            val leftOverTimeMillis = endedAt.toTimeLeftDiscountCampaign()
            // toDays truncates, so 36 hours (129 600 000 ms) gives 1 day.
            val leftOverTimeDay = TimeUnit.MILLISECONDS.toDays(leftOverTimeMillis)
            // This is the total number of hours, not the remainder after days, so in the branch
            // that uses it the value is only from 1 to 23.
            val leftOverTimeHour = TimeUnit.MILLISECONDS.toHours(leftOverTimeMillis)
            when {
                leftOverTimeDay > 0 -> {
                    binding.tvDateTime.text = "${binding.root.context.getString(R.string.end_within)} ${
                        binding.root.context.getString(
                            R.string.day_unit, leftOverTimeDay.toInt().toStringNumberFormat()
                        )
                    }"
                }
                leftOverTimeHour > 0 -> {
                    binding.tvDateTime.text = "${binding.root.context.getString(R.string.end_within)} ${
                        binding.root.context.getString(
                            R.string.hour_unit, leftOverTimeHour.toInt().toStringNumberFormat()
                        )
                    }"
                }
                else -> {
                    // Under one hour the line falls back to minutes, which truncate too; 59 999 ms
                    // shows 0.
                    binding.tvDateTime.text = "${binding.root.context.getString(R.string.end_within)} ${
                        binding.root.context.getString(
                            R.string.minutes_unit, TimeUnit.MILLISECONDS.toMinutes(leftOverTimeMillis).toInt().toStringNumberFormat()
                        )
                    }"
                }
            }
        }
    }
}

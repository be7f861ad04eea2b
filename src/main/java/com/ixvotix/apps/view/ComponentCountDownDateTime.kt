/*
 * Shows a countdown as four two-digit fields for days, hours, minutes and seconds, updated once
 * per second by a nested CountDownTimer subclass that holds a reference to this view. startTimer
 * replaces any running timer. Each tick stores the formatted fields and writes them to the four
 * text views. onFinish zeroes the display and fires LazySingletonC with 6, but only while
 * timerRunning is still true, so calling stopTimer first suppresses it. The night-mode methods
 * recolor the same four text views.
 */
package com.ixvotix.apps.view

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import app.lazy.LazySingletonC
import app.util.AppContextHolder
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ComponentCountdownDateTimeBinding
import java.util.concurrent.TimeUnit

class ComponentCountDownDateTime @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: ComponentCountdownDateTimeBinding

    /**
     * These stay unset until the first tick, so reading them before a timer has ticked throws.
     */
    lateinit var day: String
    lateinit var hour: String
    lateinit var minute: String
    lateinit var second: String

    internal var timerRunning: Boolean = false

    private val appContext: Context? = AppContextHolder.getInstance().context
    private var countDownTimer: CountDownTimer? = null

    init {
        val inflater = getContext()
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = ComponentCountdownDateTimeBinding.inflate(inflater, this, true)
    }

    /**
     * timerRunning is set before start, and onFinish acts only while it is still true, so clearing
     * it beforehand skips the final reset and the event.
     */
    fun startTimer(milliSecond: Long) {
        // Cancelling the old timer first stops two timers from writing the same fields.
        countDownTimer?.cancel()
        countDownTimer = CountDownTickTimer(milliSecond, this)
        timerRunning = true
        countDownTimer?.start()
    }

    /** Cancels the countdown; timerRunning is cleared so the fields keep their last values. */
    fun stopTimer() {
        timerRunning = false
        countDownTimer?.cancel()
    }

    fun onNightNodeEnabled() = setTimerTextColor(R.color.NightModeTextNormalGray)

    fun onNightNodeDisabled() = setTimerTextColor(R.color.DekDDarkBrown)

    private fun setTimerTextColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        listOf(binding.dayTimer, binding.hourTimer, binding.minuteTimer, binding.secondTimer).forEach { it.setTextColor(color) }
    }

    private class CountDownTickTimer(
        millisInFuture: Long,
        private val time: ComponentCountDownDateTime
    ) : CountDownTimer(millisInFuture, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Each unit is the total in that unit minus the part already counted in the larger
            // unit. For 93,784,000 ms: toDays is 1, giving "01"; toHours 26 minus 24 gives "02";
            // toMinutes 1563 minus 1560 gives "03"; toSeconds 93784 minus 93780 gives "04". A
            // value of 100 days or more prints three digits for days.
            time.day = "%02d".format(TimeUnit.MILLISECONDS.toDays(millisUntilFinished))
            time.hour = "%02d".format(TimeUnit.MILLISECONDS.toHours(millisUntilFinished) -
                    TimeUnit.DAYS.toHours(TimeUnit.MILLISECONDS.toDays(millisUntilFinished)))
            time.minute = "%02d".format(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)))
            time.second = "%02d".format(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))

            time.binding.dayTimer.text = time.day
            time.binding.hourTimer.text = time.hour
            time.binding.minuteTimer.text = time.minute
            time.binding.secondTimer.text = time.second
        }

        override fun onFinish() {
            if (time.timerRunning) {
                time.timerRunning = false

                time.binding.dayTimer.text = "00"
                time.binding.hourTimer.text = "00"
                time.binding.minuteTimer.text = "00"
                time.binding.secondTimer.text = "00"

                LazySingletonC.getInstance().trigger(6)
            }
        }
    }
}

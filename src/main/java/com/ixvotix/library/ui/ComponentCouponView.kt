/*
 * Renders a coupon card whose look is driven by a CouponState. At construction it inflates its
 * layout and applies the coupon_size attribute, which sets the card's dimensions and text sizes.
 * setupView stores the night-mode and free-coupon flags, fills in the title and date range, and
 * picks a state from its boolean flags. setupState records that state and sends it to one
 * per-state method, which restyles the text, the action button, the status image, the enabled
 * flags, the two child coupon layouts and the icon. The flags must be stored before setupState
 * runs, since it reads them from fields. Taps on the state area switch between IN_CONDITIONS and
 * CURRENTLY_USING and then report the result to the caller's listener.
 */
package com.ixvotix.library.ui

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import app.coupon.CouponState
import com.ixvotix.apps.R

import com.ixvotix.library.databinding.ComponentCouponViewBinding

import org.threeten.bp.OffsetDateTime

import org.threeten.bp.format.DateTimeParseException

import util.CouponUtils

/**
 * Only the context and attribute set constructor exists, so loadStyleAttributes is always called
 * with defStyleAttr 0.
 */
class ComponentCouponView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated with attachToRoot true, so the coupon layout becomes a child of this FrameLayout.
     */
    private val binding: ComponentCouponViewBinding
    /**
     * Stays null until setupView or setupState runs, so getState returns null and state taps
     * change nothing before then.
     */
    private var currentState: CouponState? = null
    /**
     * Written by setupView and read by setupState and the per-state methods; it keeps its default
     * of false until setupView runs.
     */
    private var nightMode = false
    private var freeCoupon = false
    /**
     * Defaults to 1 when the XML omits coupon_size; only the values 1, 2 and 3 change the layout.
     */
    private var couponSize = 1

    init {
        binding = ComponentCouponViewBinding.inflate(LayoutInflater.from(context), this, true)
        loadStyleAttributes(context, attrs, 0)
    }

    /**
     * Chooses one of four drawables, free or regular, each enabled or disabled; only the sold-out
     * and used states pass enable false.
     */
    private fun updateCouponIcon(isFree: Boolean, enable: Boolean) {
        if (isFree) {
            if (enable) binding.ivCouponIcon.setImageResource(R.drawable.ic_free_badge_enable)
            else binding.ivCouponIcon.setImageResource(R.drawable.ic_free_badge_disable)
        } else {
            if (enable) binding.ivCouponIcon.setImageResource(R.drawable.ic_coupon_enable)
            else binding.ivCouponIcon.setImageResource(R.drawable.ic_coupon_disable)
        }
    }

    /**
     * Size 1 and size 2 use fixed widths and heights passed through CouponUtils.getPx, while size
     * 3 fills the parent's width at a taller height with larger text.
     */
    private fun applyCouponSize() {
        // Unknown sizes keep the current layout params
        when (couponSize) {
            1 -> {
                // A new LayoutParams object replaces whatever params the root had, so any margins
                // set earlier are dropped.
                binding.root.layoutParams =
                    FrameLayout.LayoutParams(CouponUtils.getPx(244), CouponUtils.getPx(66))
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.tvUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            2 -> {
                binding.root.layoutParams =
                    FrameLayout.LayoutParams(CouponUtils.getPx(280), CouponUtils.getPx(77))
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                binding.tvUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            }
            3 -> {
                binding.root.layoutParams =
                    FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, CouponUtils.getPx(90))
                binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                binding.tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                binding.tvUse.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
        }
        // The child layout always gets the raw size, including values that fall outside the when.
        binding.couponLayout.setCouponSize(couponSize)
    }

    private fun loadStyleAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ComponentCouponView, defStyleAttr, 0)
        couponSize = typedArray.getInt(R.styleable.ComponentCouponView_coupon_size, 1)
        // The typed array is recycled as soon as the size has been read, before any view work
        // starts.
        typedArray.recycle()
        applyCouponSize()
    }

    /**
     * Each per-state method sets every styled property (alpha, colors, button, image visibility
     * and enabled flags), so switching states leaves nothing behind from the previous state.
     */
    private fun setupCurrentlyUsing(nightMode: Boolean, isFreeCoupon: Boolean) {
        binding.root.alpha = 1f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
        }
        // The button reads cancel here, because a tap on layoutState while CURRENTLY_USING returns
        // the card to IN_CONDITIONS.
        binding.tvUse.text = context.getString(R.string.cancel)
        // This clears the orange or gray corner background that the other states put on tvUse.
        binding.tvUse.setBackgroundColor(Color.TRANSPARENT)
        CouponUtils.show(binding.tvUse)
        CouponUtils.hide(binding.ivCouponState)
        binding.layoutDescription.isEnabled = true
        binding.layoutState.isEnabled = true
        binding.couponLayout.setState(CouponState.CURRENTLY_USING, nightMode)
        binding.couponStateLayout.setState(CouponState.CURRENTLY_USING, nightMode)
        updateCouponIcon(isFree = isFreeCoupon, enable = true)
    }

    private fun setupInConditions(nightMode: Boolean, isFreeCoupon: Boolean) {
        binding.root.alpha = 1f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvUse.setBackgroundResource(R.drawable.bg_gray_corner)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            binding.tvUse.setBackgroundResource(R.drawable.bg_orange_corner)
        }
        binding.tvUse.text = context.getString(R.string.use)
        CouponUtils.show(binding.tvUse)
        CouponUtils.hide(binding.ivCouponState)
        binding.layoutDescription.isEnabled = true
        binding.layoutState.isEnabled = true
        binding.couponLayout.setState(CouponState.IN_CONDITIONS, nightMode)
        binding.couponStateLayout.setState(CouponState.IN_CONDITIONS, nightMode)
        updateCouponIcon(isFree = isFreeCoupon, enable = true)
    }

    /**
     * Used for SCHEDULE. It matches setupInConditions, except that alpha is 0.6 and layoutState is
     * disabled, so the coupon shows as usable but can't be toggled. The child layouts still get
     * IN_CONDITIONS.
     */
    private fun setupInConditionsLocked(nightMode: Boolean, isFreeCoupon: Boolean) {
        binding.root.alpha = 0.6f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvUse.setBackgroundResource(R.drawable.bg_gray_corner)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            binding.tvUse.setBackgroundResource(R.drawable.bg_orange_corner)
        }
        binding.tvUse.text = context.getString(R.string.use)
        CouponUtils.show(binding.tvUse)
        CouponUtils.hide(binding.ivCouponState)
        binding.layoutDescription.isEnabled = true
        binding.layoutState.isEnabled = false
        binding.couponLayout.setState(CouponState.IN_CONDITIONS, nightMode)
        binding.couponStateLayout.setState(CouponState.IN_CONDITIONS, nightMode)
        updateCouponIcon(isFree = isFreeCoupon, enable = true)
    }

    /**
     * The child layouts get USED, and the button is replaced by the sold-out image.
     */
    private fun setupSoldOut(nightMode: Boolean, isFreeCoupon: Boolean) {
        binding.root.alpha = 0.6f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.ivCouponState.setImageResource(R.drawable.ic_sold_out_nightmode)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            binding.ivCouponState.setImageResource(R.drawable.ic_sold_out_daymode)
        }
        CouponUtils.hide(binding.tvUse)
        CouponUtils.show(binding.ivCouponState)
        binding.layoutDescription.isEnabled = true
        binding.layoutState.isEnabled = false
        binding.couponLayout.setState(CouponState.USED, nightMode)
        binding.couponStateLayout.setState(CouponState.USED, nightMode)
        updateCouponIcon(isFree = isFreeCoupon, enable = false)
    }

    /**
     * This reads the nightMode and freeCoupon fields rather than its parameters; setupState passes
     * those same fields, so the result is the same.
     */
    private fun setupUsed(nightMode: Boolean, isFreeCoupon: Boolean) {
        binding.root.alpha = 0.6f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.ivCouponState.setImageResource(R.drawable.ic_used_nightmode)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            binding.ivCouponState.setImageResource(R.drawable.ic_used_daymode)
        }
        CouponUtils.hide(binding.tvUse)
        CouponUtils.show(binding.ivCouponState)
        binding.layoutDescription.isEnabled = true
        binding.layoutState.isEnabled = false
        binding.couponLayout.setState(CouponState.USED, this.nightMode)
        binding.couponStateLayout.setState(CouponState.USED, this.nightMode)

        updateCouponIcon(isFree = freeCoupon, enable = false)
    }

    /**
     * Reports currentState as it stands at tap time; the clicked view is not used.
     */
    private fun onDescriptionClick(listener: (state: CouponState?) -> Unit, v: View) {
        listener(currentState)
    }

    /**
     * Example: from IN_CONDITIONS, setupState(CURRENTLY_USING) runs first, so the listener
     * receives CURRENTLY_USING. Any other state is passed on unchanged. While layoutState is
     * disabled, touch taps don't arrive here.
     */
    private fun onStateClick(listener: (state: CouponState?) -> Unit, v: View) {
        when (currentState) {
            CouponState.IN_CONDITIONS -> {
                setupState(CouponState.CURRENTLY_USING)
            }
            CouponState.CURRENTLY_USING -> {
                setupState(CouponState.IN_CONDITIONS)
            }
            else -> {}
        }
        listener(currentState)
    }

    /**
     * Night mode is read from the field, not passed in.
     */
    private fun setupOutCondition(isFreeCoupon: Boolean) {
        binding.root.alpha = 0.6f
        if (nightMode) {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_gainsboro))
            binding.tvUse.setBackgroundResource(R.drawable.bg_gray_corner)
        } else {
            binding.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.gray_charcoal))
            binding.tvDate.setTextColor(ContextCompat.getColor(context, R.color.gray_dim))
            binding.tvUse.setBackgroundResource(R.drawable.bg_orange_corner)
        }
        binding.layoutDescription.isEnabled = true
        binding.tvUse.text = context.getString(R.string.use)
        CouponUtils.show(binding.tvUse)
        CouponUtils.hide(binding.ivCouponState)
        binding.layoutState.isEnabled = false
        binding.couponLayout.setState(CouponState.OUT_CONDITIONS, nightMode)
        binding.couponStateLayout.setState(CouponState.OUT_CONDITIONS, nightMode)
        updateCouponIcon(isFree = isFreeCoupon, enable = true)
    }

    /**
     * The state is stored before styling. A null state gets the out-of-conditions styling but
     * leaves currentState null.
     */
    private fun setupState(couponState: CouponState?) {
        currentState = couponState
        when (couponState) {
            CouponState.IN_CONDITIONS -> setupInConditions(nightMode, freeCoupon)
            CouponState.CURRENTLY_USING -> setupCurrentlyUsing(nightMode, freeCoupon)
            CouponState.OUT_CONDITIONS -> setupOutCondition(freeCoupon)
            CouponState.SCHEDULE -> setupInConditionsLocked(nightMode, freeCoupon)
            CouponState.SOLD_OUT -> setupSoldOut(nightMode, freeCoupon)
            CouponState.USED -> setupUsed(nightMode, freeCoupon)
            else -> setupOutCondition(freeCoupon)
        }
    }

    /**
     * This must be called for the card to show data. Each call replaces both click listeners, so
     * rebinding a reused view doesn't stack handlers.
     */
    fun setupView(
        title: String,
        startedAt: String,
        endedAt: String,
        isFreeCoupon: Boolean,
        isAvailable: Boolean,
        isSchedule: Boolean,
        isUsed: Boolean,
        isInCondition: Boolean,
        isNightMode: Boolean,
        isSelected: Boolean,
        onDescriptionClickListener: (state: CouponState?) -> Unit,
        onStateClickListener: (state: CouponState?) -> Unit
    ) {
        // Both fields are stored before setupState, because the per-state methods read them.
        freeCoupon = isFreeCoupon
        nightMode = isNightMode
        binding.tvTitle.text = title
        // Both strings are parsed as ISO offset date-times. If either fails, the date shows "-".
        // Exceptions thrown by toDateTimeCouponFormat are not caught.
        binding.tvDate.text = try {
            CouponUtils.toDateTimeCouponFormat(
                OffsetDateTime.parse(startedAt),
                OffsetDateTime.parse(endedAt)
            )
        } catch (ex: DateTimeParseException) {
            "-"
        }
        binding.layoutDescription.setOnClickListener { onDescriptionClick(onDescriptionClickListener, it) }
        binding.layoutState.setOnClickListener { onStateClick(onStateClickListener, it) }
        // The first true condition wins. For example, isSelected with isAvailable false gives
        // CURRENTLY_USING. isAvailable true, isInCondition false and isUsed true fall through to
        // OUT_CONDITIONS.
        val couponState = when {
            isSelected -> CouponState.CURRENTLY_USING
            isSchedule -> CouponState.SCHEDULE
            !isAvailable -> CouponState.SOLD_OUT
            isInCondition -> CouponState.IN_CONDITIONS
            // Callers pass the coupon's isUsable flag as isUsed, so a coupon no longer usable shows USED.
            !isUsed -> CouponState.USED
            else -> CouponState.OUT_CONDITIONS
        }
        setupState(couponState)
        currentState = couponState
    }

    /**
     * Returns the state last set by setupView or by a state tap.
     */
    fun getState(): CouponState? = currentState
}

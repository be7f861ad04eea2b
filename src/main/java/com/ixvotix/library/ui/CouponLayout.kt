/*
 * Draws one half of a ticket-style coupon as a custom View. When direction is 0 it draws a shape
 * with rounded left corners, semicircular notches cut into the top and bottom at the right edge,
 * and a dashed vertical line between them; any other direction draws a shape with rounded right
 * corners and no notches. Sizes and colours come from styled attributes in readAttributes, and
 * setState and setCouponSize change them later. Colours and border width reach the Paint objects
 * only through updatePaints, which resolves each plain colour against its optional ColorStateList.
 * onDraw copies the view's current size into width and height and rebuilds the matching Path from
 * them on every draw.
 */
package com.ixvotix.library.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import app.coupon.CouponState
import com.ixvotix.apps.R
import util.CouponUtils

class CouponLayout(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var canvas: Canvas? = null
    private var backgroundColorStateList: ColorStateList? = null
    private var borderColorStateList: ColorStateList? = null
    /**
     * Stroke width in pixels. Every edge is inset by half of it because the stroke is centred on
     * the path, which keeps the outer half of the stroke inside the view bounds.
     */
    private var borderWidth = 2f
    private var cornerRadius = 10f
    /**
     * Width and height of each notch's bounding oval, so a notch reaches semiCircleRadius / 2 into
     * the view; readAttributes replaces this 26f with the attribute value or 48f.
     */
    private var semiCircleRadius = 26f
    private var backgroundColor = Color.WHITE
    private var borderColor = Color.parseColor("#F37A01")
    /**
     * Last view size, copied in onDraw. The path builders read these, so they hold 100f until the
     * first draw.
     */
    private var width = 100f
    private var height = 100f

    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        style = Paint.Style.STROKE
        // Built from the field's initial value; updatePaints later writes the attribute value.
        strokeWidth = borderWidth
    }

    private val dashedLinePaint = Paint().apply {
        isAntiAlias = true
        color = Color.BLACK
        pathEffect = DashPathEffect(floatArrayOf(15f, 5f), 0f)
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    private val fillPaint = Paint().apply {
        isAntiAlias = true
        color = Color.parseColor("#F37A01")
        style = Paint.Style.FILL
    }

    private var topPath = Path()

    private var bottomPath = Path()
    /**
     * In onDraw, 0 selects the notched shape and any other value selects the plain shape.
     */
    private var direction = 0

    companion object {
        /**
         * The values setCouponSize recognises; any other value leaves the notch size unchanged.
         */
        private const val SIZE_TICKET_LARGE = 3
        private const val SIZE_TICKET_MEDIUM = 2
        private const val SIZE_TICKET_SMALL = 1
    }

    init {
        // Kotlin runs initializers in declaration order, so the paints above already exist when
        // updatePaints runs at the end of readAttributes.
        readAttributes(context, attrs, defStyleAttr = 0)
    }

    /**
     * Quarter arc from the left point (180°) to the top point (270°) of a cornerRadius*2 square at
     * the top-left, inset by borderWidth/2. With forceMoveTo false, the path joins it to the
     * previous point with a straight edge.
     */
    private fun addTopLeftCorner(path: Path) {
        path.arcTo(
            borderWidth / 2,
            borderWidth / 2,
            cornerRadius * 2 + borderWidth / 2,
            cornerRadius * 2 + borderWidth / 2,
            180f,
            90f,
            false
        )
    }

    /**
     * Quarter arc from the top point (270°) to the right point (360°) of the top-right corner
     * square.
     */
    private fun addTopRightCorner(path: Path) {
        path.arcTo(
            width - (cornerRadius * 2 + borderWidth / 2),
            borderWidth / 2,
            width - borderWidth / 2,
            cornerRadius * 2 + borderWidth / 2,
            270f,
            90f,
            false
        )
    }

    /**
     * Quarter arc from the bottom point (90°) to the left point (180°) of the bottom-left corner
     * square.
     */
    private fun addBottomLeftCorner(path: Path) {
        path.arcTo(
            borderWidth / 2,
            height - (cornerRadius * 2 + borderWidth / 2),
            cornerRadius * 2 + borderWidth / 2,
            height - borderWidth / 2,
            90f,
            90f,
            false
        )
    }

    /**
     * Quarter arc from the right point (0°) to the bottom point (90°) of the bottom-right corner
     * square.
     */
    private fun addBottomRightCorner(path: Path) {
        path.arcTo(
            width - (cornerRadius * 2 + borderWidth / 2),
            height - (cornerRadius * 2 + borderWidth / 2),
            width - borderWidth / 2,
            height - borderWidth / 2,
            0f,
            90f,
            false
        )
    }

    /**
     * The oval is centred on the inset top edge y = borderWidth/2 and fills the rightmost
     * semiCircleRadius pixels. For example, width 300, radius 48 and border 2 give the rect (250,
     * -23, 298, 25).
     */
    private fun addTopNotch(path: Path) {
        val rectF = RectF(
            width - (semiCircleRadius + borderWidth / 2),
            -(semiCircleRadius / 2) + borderWidth / 2,
            width - borderWidth / 2,
            semiCircleRadius / 2 + borderWidth / 2
        )
        // Sweeping -180° from 180° passes through 90°, the oval's lowest point, so the arc dips
        // into the view from x = 250 to x = 298 in the example and forms the notch.
        path.arcTo(rectF, 180f, -180f, false)
    }

    /**
     * Same oval, centred on y = height - borderWidth/2; a height of 200 with the example values
     * gives a vertical span of 175 to 223.
     */
    private fun addBottomNotch(path: Path) {
        val rectF = RectF(
            width - (semiCircleRadius + borderWidth / 2),
            height - (semiCircleRadius / 2 + borderWidth / 2),
            width - borderWidth / 2,
            height + (semiCircleRadius / 2 - borderWidth / 2)
        )
        // Sweeping from 0° back to 180° passes through 270°, the oval's top point, so the arc
        // bulges upward into the view, running right to left.
        path.arcTo(rectF, 0f, -180f, false)
    }

    /**
     * Traces the bottom edge leftward through the bottom notch, both left corners, then the top
     * edge rightward through the top notch. The contour is never closed: the fill treats it as
     * closed, but the stroke skips the right edge, so that side has no border.
     */
    private fun buildTopPath() {
        topPath.reset()
        // Starting at x = width, half a stroke past the inset, carries the bottom stroke out to
        // the view's right edge.
        topPath.moveTo(width, height - borderWidth / 2)
        topPath.lineTo(width - borderWidth / 2, height - borderWidth / 2)
        addBottomNotch(topPath)

        addBottomLeftCorner(topPath)
        addTopLeftCorner(topPath)
        addTopNotch(topPath)
        topPath.lineTo(width, borderWidth / 2)
    }

    /**
     * Outline without notches: top edge rightward, both right corners, then the bottom edge
     * leftward to x = 0. The left edge stays open, so it is filled but not stroked.
     */
    private fun buildBottomPath() {
        bottomPath.reset()
        bottomPath.moveTo(0f, borderWidth / 2)
        addTopRightCorner(bottomPath)
        addBottomRightCorner(bottomPath)
        bottomPath.lineTo(0f, height - borderWidth / 2)
    }

    private fun drawTop(canvas: Canvas) {
        // The fill is painted before the stroke, so the whole stroke width stays visible.
        canvas.drawPath(topPath, fillPaint)
        canvas.drawPath(topPath, borderPaint)
        // Vertical line at the notches' centre x. It starts semiCircleRadius - borderWidth/2 from
        // the top and ends the same distance from the bottom, while a notch reaches about
        // semiCircleRadius/2 in. With radius 48 and border 2, the top notch ends at y = 25 and the
        // line starts at y = 47.
        canvas.drawLine(
            width - semiCircleRadius / 2 - borderWidth / 2,
            semiCircleRadius - borderWidth / 2,
            width - semiCircleRadius / 2 - borderWidth / 2,
            height - (semiCircleRadius - borderWidth / 2),
            dashedLinePaint
        )
    }

    private fun drawBottom(canvas: Canvas) {
        canvas.drawPath(bottomPath, fillPaint)
        canvas.drawPath(bottomPath, borderPaint)
    }

    /**
     * Returns color when the list is null. Otherwise it returns the list's colour for the current
     * drawableState, falling back to the list's colour for the empty state set, so a non-null list
     * always takes precedence over the plain colour.
     */
    private fun resolveColor(color: Int, colorStateList: ColorStateList?): Int {
        var result = color

        if (colorStateList != null) {
            val defaultColor = colorStateList.getColorForState(IntArray(0), 0)
            result = colorStateList.getColorForState(this.drawableState, defaultColor)
        }

        return result
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Missing attributes keep the current field values, except semiCircleRadius, whose
        // fallback is the literal 48f.
        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.CouponLayout,
            defStyleAttr,
            0
        )

        direction = array.getInt(R.styleable.CouponLayout_coupon_direction, 0)
        borderWidth = array.getDimension(
            R.styleable.CouponLayout_coupon_borderWidth,
            borderWidth
        )
        cornerRadius = array.getDimension(
            R.styleable.CouponLayout_coupon_cornerRadius,
            cornerRadius
        )
        semiCircleRadius = array.getDimension(
            R.styleable.CouponLayout_coupon_semiCircleRadius,
            48f
        )

        backgroundColor = array.getColor(
            R.styleable.CouponLayout_coupon_backgroundColor,
            Color.WHITE
        )
        // Null when the attribute is absent. It is read from the same attribute as
        // backgroundColor, so a colour given in XML yields both a plain value and a list, and the
        // list wins in resolveColor.
        backgroundColorStateList = array.getColorStateList(
            R.styleable.CouponLayout_coupon_backgroundColor
        )

        borderColor = array.getColor(
            R.styleable.CouponLayout_coupon_borderColor,
            Color.parseColor("#F37A01")
        )
        borderColorStateList = array.getColorStateList(
            R.styleable.CouponLayout_coupon_borderColor
        )

        // Must come after the last read, because the TypedArray may not be used after it is
        // recycled.
        array.recycle()

        updatePaints()
    }

    /**
     * The only place where paint colours and stroke widths are written from the fields, so field
     * changes show only after this runs. The dashed line shares the border colour and width.
     */
    private fun updatePaints() {
        borderPaint.color = resolveColor(borderColor, borderColorStateList)
        borderPaint.strokeWidth = borderWidth
        borderPaint.style = Paint.Style.STROKE

        fillPaint.color = resolveColor(backgroundColor, backgroundColorStateList)
        fillPaint.style = Paint.Style.FILL

        dashedLinePaint.color = resolveColor(borderColor, borderColorStateList)
        dashedLinePaint.strokeWidth = borderWidth
        dashedLinePaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        this.canvas = canvas
        // getWidth() is called explicitly because the private width property shadows the View's
        // own width accessor.
        width = this.getWidth().toFloat()
        height = this.getHeight().toFloat()

        // The path is rebuilt on every draw, so a change in view size needs no separate handling.
        if (direction == 0) {
            buildTopPath()
            drawTop(canvas)
        } else {
            buildBottomPath()
            drawBottom(canvas)
        }
    }

    /**
     * Gives the border a single-colour state list, so borderPaint uses that list rather than
     * borderColor.
     */
    private fun setupCurrentlyUsing(isNightMode: Boolean) {
        if (isNightMode) {
            // Dark theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_dim)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.gray_night_rider_primary
            )
        } else {
            // Light theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.orange_tangerine)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.orange_champagne
            )
        }
    }

    /**
     * Sets the same colours as setupOutCondition and setupSchedule for both themes.
     */
    private fun setupInCondition(isNightMode: Boolean) {
        if (isNightMode) {
            // Dark theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_night_rider_primary)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.transparent
            )
        } else {
            // Light theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.white_gainbsboso)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.white
            )
        }
    }

    private fun setupOutCondition(isNightMode: Boolean) {
        if (isNightMode) {
            // Dark theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_night_rider_primary)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.transparent
            )
        } else {
            // Light theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.white_gainbsboso)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.white
            )
        }
    }

    private fun setupSchedule(isNightMode: Boolean) {
        if (isNightMode) {
            // Dark theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.gray_night_rider_primary)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.transparent
            )
        } else {
            // Light theme
            borderColorStateList = ColorStateList.valueOf(
                ContextCompat.getColor(context, R.color.white_gainbsboso)
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.white
            )
        }
    }

    /**
     * This sets borderColor and clears borderColorStateList, so the plain colour is used in
     * resolveColor.
     */
    private fun setupSoldOut(isNightMode: Boolean) {
        borderColorStateList = null
        if (isNightMode) {
            // Dark theme
            borderColor = ContextCompat.getColor(
                context,
                R.color.gray_night_rider_primary
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.black_semi
            )
        } else {
            // Light theme
            borderColor = ContextCompat.getColor(
                context,
                R.color.white_gainbsboso
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.white_smoke_light
            )
        }
    }

    /**
     * Same colours as setupSoldOut. Clearing the list first makes resolveColor fall back to
     * borderColor.
     */
    private fun setupUsed(isNightMode: Boolean) {
        borderColorStateList = null
        if (isNightMode) {
            // Dark theme
            borderColor = ContextCompat.getColor(
                context,
                R.color.gray_night_rider_primary
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.black_semi
            )
        } else {
            // Light theme
            borderColor = ContextCompat.getColor(
                context,
                R.color.white_gainbsboso
            )
            backgroundColor = ContextCompat.getColor(
                context,
                R.color.white_smoke_light
            )
        }
    }

    /**
     * Picks the colour set for the state and theme, then writes it into the paints and requests a
     * redraw. Without the two calls at the end, the new colours would not appear.
     */
    fun setState(state: CouponState, isNightMode: Boolean) {
        when (state) {
            CouponState.CURRENTLY_USING -> {
                setupCurrentlyUsing(isNightMode)
            }

            CouponState.IN_CONDITIONS -> {
                setupInCondition(isNightMode)
            }

            CouponState.OUT_CONDITIONS -> {
                setupOutCondition(isNightMode)
            }

            CouponState.SCHEDULE -> {
                setupSchedule(isNightMode)
            }

            CouponState.SOLD_OUT -> {
                setupSoldOut(isNightMode)
            }

            CouponState.USED -> {
                setupUsed(isNightMode)
            }

            else -> {
                // Nothing
            }
        }

        updatePaints()
        this.invalidate()
    }

    /**
     * Changes only notch geometry, which onDraw rebuilds from semiCircleRadius, so invalidate is
     * enough without updatePaints. An unrecognised size leaves the radius as it is but still
     * redraws.
     */
    fun setCouponSize(size: Int) {
        when (size) {
            SIZE_TICKET_SMALL -> {
                semiCircleRadius = CouponUtils.getPx(6).toFloat()
            }

            SIZE_TICKET_MEDIUM -> {
                semiCircleRadius = CouponUtils.getPx(10).toFloat()
            }

            SIZE_TICKET_LARGE -> {
                semiCircleRadius = CouponUtils.getPx(14).toFloat()
            }
        }

        invalidate()
    }
}

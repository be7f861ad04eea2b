/*
 * Two float progress values scale the circles drawn on each frame, and an animator sets them
 * through the Property objects. The outer circle is filled in orange, and the inner circle is
 * erased with a CLEAR paint, so a growing inner value turns the disc into a ring until the disc is
 * fully cleared once inner reaches outer. Each setter stores its value and posts a redraw, so the
 * view holds no animation code of its own.
 */
package com.ixvotix.apps.view.AnimationView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * The burst circle behind the vote button: an outer disc grows (OUTER_CIRCLE_RADIUS_PROGRESS)
 * and is then hollowed out from the centre (INNER_CIRCLE_RADIUS_PROGRESS).
 */
public class AnimCircleVoteView extends View {


    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Both start at 0, so nothing shows until an animator sets them; a value of 1 means a radius
     * of half the shorter side.
     */
    private float outerCircleRadiusProgress = 0f;
    private float innerCircleRadiusProgress = 0f;

    public AnimCircleVoteView(Context context) {
        super(context);
        init();
    }

    public AnimCircleVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimCircleVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(getResources().getColor(com.ixvotix.apps.R.color.DekDOrange));
        erasePaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        // CLEAR needs its own layer, or it would punch through to the window.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For example, a 100x60 view has maxRadius 30, so an outer progress of 0.5 draws a 15px
        // disc centred at (50, 30).
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, outerCircleRadiusProgress * maxRadius, circlePaint);
        // Drawn second, so it erases only what the outer circle just painted in this view's layer.
        // Values are not clamped, and a progress above 1 reaches past the shorter side.
        canvas.drawCircle(cx, cy, innerCircleRadiusProgress * maxRadius, erasePaint);
    }

    public void setInnerCircleRadiusProgress(float innerCircleRadiusProgress) {
        this.innerCircleRadiusProgress = innerCircleRadiusProgress;
        // postInvalidate rather than invalidate, so the setter may be called from any thread; the
        // next onDraw reads the new value.
        postInvalidate();
    }

    public float getInnerCircleRadiusProgress() {
        return innerCircleRadiusProgress;
    }

    public void setOuterCircleRadiusProgress(float outerCircleRadiusProgress) {
        this.outerCircleRadiusProgress = outerCircleRadiusProgress;
        postInvalidate();
    }

    public float getOuterCircleRadiusProgress() {
        return outerCircleRadiusProgress;
    }

    /**
     * Lets an ObjectAnimator drive the setter through get and set without reflection. For example,
     * ofFloat(view, INNER_CIRCLE_RADIUS_PROGRESS, 0f, 1f) widens the erased hole from the centre
     * to the edge.
     */
    public static final Property<AnimCircleVoteView, Float> INNER_CIRCLE_RADIUS_PROGRESS =
            new Property<AnimCircleVoteView, Float>(Float.class, "innerCircleRadiusProgress") {
                @Override
                public Float get(AnimCircleVoteView object) {
                    return object.getInnerCircleRadiusProgress();
                }

                @Override
                public void set(AnimCircleVoteView object, Float value) {
                    object.setInnerCircleRadiusProgress(value);
                }
            };

    public static final Property<AnimCircleVoteView, Float> OUTER_CIRCLE_RADIUS_PROGRESS =
            new Property<AnimCircleVoteView, Float>(Float.class, "outerCircleRadiusProgress") {
                @Override
                public Float get(AnimCircleVoteView object) {
                    return object.getOuterCircleRadiusProgress();
                }

                @Override
                public void set(AnimCircleVoteView object, Float value) {
                    object.setOuterCircleRadiusProgress(value);
                }
            };
}

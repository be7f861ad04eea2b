/*
 * An animator sets a single progress value through DOTS_PROGRESS, and the setter stores it and
 * posts a redraw. Each draw places seven dots evenly around the centre at a distance and size
 * derived from that value.
 */
package com.ixvotix.apps.view.AnimationView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;

/**
 * The dots that fly out of the vote button: as DOTS_PROGRESS goes from 0 to 1 they move from the
 * centre to the edge and shrink away.
 */
public class AnimDotsVoteView extends View {

    private static final int DOTS_COUNT = 7;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float currentProgress = 0f;

    public AnimDotsVoteView(Context context) {
        super(context);
        init();
    }

    public AnimDotsVoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnimDotsVoteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(getResources().getColor(com.ixvotix.apps.R.color.DekDOrange));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at or outside the open range (0, 1), so the view is blank both before
        // the animation starts and after it ends.
        if (currentProgress <= 0f || currentProgress >= 1f) {
            return;
        }
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        // In a 160px square, for example, maxRadius is 80 and maxDotSize is 10. At progress 0.5
        // the dots sit 35px from the centre with radius 5. Distance plus dot size is 10 + 60 *
        // progress, which stays under maxRadius.
        float maxDotSize = maxRadius / 8f;
        float distance = currentProgress * (maxRadius - maxDotSize);
        float dotSize = maxDotSize * (1f - currentProgress);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < DOTS_COUNT; i++) {
            // The angles are 2π/7 apart and start on the positive x axis; canvas y grows downward,
            // so the second dot lies below and to the right.
            double angle = 2 * Math.PI * i / DOTS_COUNT;
            canvas.drawCircle(cx + (float) (distance * Math.cos(angle)), cy + (float) (distance * Math.sin(angle)), dotSize, dotPaint);
        }
    }

    public void setCurrentProgress(float currentProgress) {
        this.currentProgress = currentProgress;
        postInvalidate();
    }

    public float getCurrentProgress() {
        return currentProgress;
    }

    public static final Property<AnimDotsVoteView, Float> DOTS_PROGRESS =
            new Property<AnimDotsVoteView, Float>(Float.class, "dotsProgress") {
                @Override
                public Float get(AnimDotsVoteView object) {
                    return object.getCurrentProgress();
                }

                @Override
                public void set(AnimDotsVoteView object, Float value) {
                    object.setCurrentProgress(value);
                }
            };
}

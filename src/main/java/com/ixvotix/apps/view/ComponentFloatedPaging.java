/*
 * Floating previous/next navigation bar that slides up or down by 200 pixels and hides its buttons
 * on request. Callers change the flags on the shared FloatedPagingModel from getModel() and then
 * call render(). render() compares those flags with the model's isVisible and starts at most one
 * slide. animationLock blocks further renders until this view, registered as the animator
 * listener, sees onAnimationEnd. disablePrev and disableNext only set flags, which the
 * ripple-complete callbacks or forceRenderCallback later turn into INVISIBLE.
 */
package com.ixvotix.apps.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.view.ElementsMedic.EnchantedRippleView;

public class ComponentFloatedPaging extends RelativeLayout implements Animator.AnimatorListener, NightModeAble {

    private View mRoot;

    private TextView mPrevTxt;

    private TextView mNextTxt;

    private ImageView mPrevIcon;

    private ImageView mNextIcon;


    private View mPrevBtn;

    private View mNextBtn;


    /**
     * Shared state read by render(); isVisible starts true, which matches the bar's untranslated
     * starting position.
     */
    private FloatedPagingModel model = new FloatedPagingModel();
    /**
     * Pending-disable flags: set by disablePrev/disableNext or disableAll, cleared only by
     * enableAll, and applied to the buttons later, as described on initRippleCallback.
     */
    private boolean disableNext;
    private boolean disablePrev;
    /**
     * Set when a slide starts and cleared in onAnimationEnd, so overlapping render() calls cannot
     * stack relative translations.
     */
    private boolean animationLock = false;

    public ComponentFloatedPaging(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentFloatedPaging(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithAttrs(attrs);
        initInflate();
        initInstances();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ComponentFloatedPaging(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initWithAttrs(attrs);
        initInflate();
        initInstances();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentFloatedPaging(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initWithAttrs(attrs);
        initInflate();
        initInstances();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Releases the lock so the next render() can start a new slide.
        animationLock = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    protected View.OnClickListener onClickPrevButtonListener;

    protected View.OnClickListener onClickNextButtonListener;


    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.component_floated_paging, this);
    }

    private void initInstances() {
        // findViewById here
        mRoot = findViewById(R.id.page_navigation);
        mPrevBtn = findViewById(R.id.prev_btn);
        mNextBtn = findViewById(R.id.next_btn);
        mPrevTxt = (TextView) findViewById(R.id.text_prev);
        mNextTxt = (TextView) findViewById(R.id.text_next);
        mPrevIcon = (ImageView) findViewById(R.id.icon_prev);
        mNextIcon = (ImageView) findViewById(R.id.icon_next);

        initRippleCallback();

    }

    public FloatedPagingModel getModel() {
        return model;
    }

    /**
     * Example: the model is visible, and the caller sets isHideTouchFlagEnabled=true and calls
     * render(). The third branch slides the bar down 200 and sets isVisible=false. A render()
     * during that slide returns at once. One after it finds the bar already hidden and does
     * nothing. Because translationYBy is relative, the isVisible checks are what keep the offset
     * at either 0 or +200.
     */
    public void render() {
        if (animationLock) {
            return;
        }
        // Force-hide takes precedence over the touch flag: while it is set, the bar can only move
        // down, never back up.
        if (model.isForceHide) {
            if (model.isVisible) {
                animationLock = true;
                // Positive Y moves the view down; the listener is this view, so onAnimationEnd can
                // release the lock.
                mRoot.animate().translationYBy(200).setListener(this).start();
                model.isVisible = false;

            }

        } else if (!model.isHideTouchFlagEnabled && !model.isVisible) {
            // The bar is shown again only when neither flag asks for hiding and it is currently
            // down.
            animationLock = true;
            mRoot.animate().translationYBy(-200).setListener(this).start();
            model.isVisible = true;

        } else if (model.isHideTouchFlagEnabled && model.isVisible) {
            animationLock = true;
            mRoot.animate().translationYBy(200).setListener(this).start();
            model.isVisible = false;
        }

    }


    private void initWithAttrs(AttributeSet attrs) {

    }

    @Override
    public void onNightNodeEnabled() {
        mRoot.setBackgroundResource(R.color.NightModeTabDarkGray);
        mPrevTxt.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mNextTxt.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mPrevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_chevron_left_605c5c));
        mNextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_chevron_right_605c5c));
    }

    @Override
    public void onNightNodeDisabled() {
        mRoot.setBackgroundResource(R.color.DekDCream);
        mPrevTxt.setTextColor(getResources().getColor(R.color.DekDBrown));
        mNextTxt.setTextColor(getResources().getColor(R.color.DekDBrown));
        mPrevIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_paging_pre));
        mNextIcon.setImageDrawable(getResources().getDrawable(R.drawable.icon_paging_next));
    }

    /**
     * True applies the night palette and false the day palette; either way, all five views are
     * restyled.
     */
    public void setNightMode(boolean init) {
        if (init) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    /**
     * Stores the listener and attaches it to the prev button, returning this so both setters can
     * be chained.
     */
    public ComponentFloatedPaging setOnClickPrevButtonListener(View.OnClickListener onClickPrevButtonListener) {
        this.onClickPrevButtonListener = onClickPrevButtonListener;
        mPrevBtn.setOnClickListener(onClickPrevButtonListener);
        return this;
    }

    public ComponentFloatedPaging setOnClickNextButtonListener(View.OnClickListener onClickNextButtonListener) {
        this.onClickNextButtonListener = onClickNextButtonListener;
        mNextBtn.setOnClickListener(onClickNextButtonListener);
        return this;
    }

    /**
     * Both buttons are cast to EnchantedRippleView, so the layout must declare them as that type
     * or construction fails with a ClassCastException. Each callback applies both pending-disable
     * flags after its ripple finishes, which lets the press ripple play out before a button
     * disappears.
     */
    private void initRippleCallback() {
        ((EnchantedRippleView) mPrevBtn).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Printer.log("ripple complete prev");
                if (disablePrev) {
                    mPrevBtn.setVisibility(INVISIBLE);
                }

                if (disableNext) {
                    mNextBtn.setVisibility(INVISIBLE);
                }

            }
        });

        ((EnchantedRippleView) mNextBtn).setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Printer.log("ripple complete next");
                if (disablePrev) {
                    mPrevBtn.setVisibility(INVISIBLE);
                }

                if (disableNext) {
                    mNextBtn.setVisibility(INVISIBLE);
                }

            }
        });
    }

    /**
     * Applies the pending-disable flags immediately, for cases where no ripple will complete to do
     * it.
     */
    public void forceRenderCallback() {
        if (disablePrev) {
            mPrevBtn.setVisibility(INVISIBLE);
        }

        if (disableNext) {
            mNextBtn.setVisibility(INVISIBLE);
        }
    }

    /**
     * Hides the prev button now without touching disablePrev; enableAll still brings it back.
     */
    public void forceDisablePrev() {
        mPrevBtn.setVisibility(INVISIBLE);
    }

    public void forceDisableNext() {
        mNextBtn.setVisibility(INVISIBLE);
    }

    public void disablePrev() {
        disablePrev = true;
    }

    public void disableNext() {
        disableNext = true;
    }

    /**
     * Clears both flags and shows both buttons at once; this is the only path in this class that
     * makes a button visible again.
     */
    public void enableAll() {
        disablePrev = false;
        disableNext = false;
        mPrevBtn.setVisibility(VISIBLE);
        mNextBtn.setVisibility(VISIBLE);
    }

    /**
     * Sets both flags and hides both buttons immediately, without waiting for a ripple.
     */
    public void disableAll() {
        disablePrev = true;
        disableNext = true;
        mPrevBtn.setVisibility(INVISIBLE);
        mNextBtn.setVisibility(INVISIBLE);
    }




    /**
     * Inner (non-static) class holding the three flags that render() reads; callers set the public
     * fields directly and then call render().
     */
    public class FloatedPagingModel {
        public boolean isVisible = true;
        public boolean isForceHide = false;
        public boolean isHideTouchFlagEnabled = false;

        @Override
        public String toString() {
            return "FloatingNav: " + isVisible + " " + isForceHide + " " + isHideTouchFlagEnabled;
        }
    }


}

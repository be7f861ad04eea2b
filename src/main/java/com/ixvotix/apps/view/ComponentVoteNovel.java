/*
 * Shows a vote button with a vote-count label and two overlay views (circles and dots) that play a
 * burst animation when a vote is made. isChecked records whether the user has voted: setVoted
 * applies that state directly, while clickVoteAnim applies it and also runs the animation. The
 * night-mode callbacks restyle the button and label, and they keep the pressed background once
 * voted. The button drawable for the normal state lives in a static field, so every instance
 * shares the last value written by the night-mode callbacks or setVoted.
 */
package com.ixvotix.apps.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.AnimationView.AnimCircleVoteView;
import com.ixvotix.apps.view.AnimationView.AnimDotsVoteView;

public class ComponentVoteNovel extends BaseCustomViewGroup implements NightModeAble {

    private Button mBtnVote;
    private TextView mTvVoteCount;
    private AnimCircleVoteView mAnimCircleVoteView;
    private AnimDotsVoteView mAnimDotsVoteView;
    /**
     * Becomes true in clickVoteAnim or setVoted(true) and false only in setVoted(false); the
     * night-mode callbacks check it so a voted button keeps its pressed look.
     */
    private boolean isChecked;
    private static final DecelerateInterpolator DECCELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private static final AccelerateDecelerateInterpolator ACCELERATE_DECELERATE_INTERPOLATOR
            = new AccelerateDecelerateInterpolator();
    /**
     * A tension of 4 makes the button scale go past its target of 1 and spring back, more strongly
     * than the default tension of 2.
     */
    private static final OvershootInterpolator OVERSHOOT_INTERPOLATOR = new OvershootInterpolator(4);

    /**
     * Held between clicks so a new clickVoteAnim can cancel a run that is still going before
     * starting a fresh one.
     */
    private AnimatorSet animatorSet;
    /**
     * Static, so night mode or setVoted on one instance changes the value seen by all instances.
     */
    private static int DRAWABLE_BUTTON_NORMAL = R.drawable.btn_vote_default_normal;
    public ComponentVoteNovel(Context context) {
        super(context);
        initInflate();
        init();
    }

    public ComponentVoteNovel(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        init();
        initWithAttrs(attrs, 0, 0);
    }

    public ComponentVoteNovel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        init();
        initWithAttrs(attrs, defStyle, 0);
    }

    public ComponentVoteNovel(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        initInflate();
        init();
        initWithAttrs(attrs, defStyle, defStyleRes);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is returned, nothing is inflated and every findViewById in init returns
        // null.
        if (inflater != null) {
            inflater.inflate(R.layout.component_vote_novel, this, true);
        }
    }

    private void init() {
        mBtnVote = (Button) findViewById(R.id.btn_vote);
        mAnimDotsVoteView = (AnimDotsVoteView) findViewById(R.id.view_dots_anim_vote);
        mAnimCircleVoteView = (AnimCircleVoteView) findViewById(R.id.view_circle_anim_vote);

        mTvVoteCount = (TextView) findViewById(R.id.tv_component_vote_count);
    }

    private void initWithAttrs(AttributeSet attrs, int defStyle, int defStyleRes) {

    }

    /**
     * Returns this so calls can be chained after construction.
     */
    public ComponentVoteNovel setOnClickVoteListener(OnClickListener listener) {
        mBtnVote.setOnClickListener(listener);
        return this;
    }
    @Override
    public void onNightNodeEnabled() {
        DRAWABLE_BUTTON_NORMAL = R.drawable.btn_vote_default_normal_nightmode;

        if(!isChecked) {
            mBtnVote.setBackgroundResource(R.drawable.btn_vote_default_normal_nightmode);
        }
        mBtnVote.setTextColor(getResources().getColor(R.color.White));
        mTvVoteCount.setTextColor(getResources().getColor(R.color.NightModeTextBlack2));
    }

    @Override
    public void onNightNodeDisabled() {
        DRAWABLE_BUTTON_NORMAL = R.drawable.btn_vote_default_normal;
        if(!isChecked) {
            mBtnVote.setBackgroundResource(R.drawable.btn_vote_default_normal);
            mBtnVote.setTextColor(getResources().getColor(R.color.RedVote));
        } else {
            mBtnVote.setBackgroundResource(R.drawable.btn_vote_default_pressed);
            mBtnVote.setTextColor(getResources().getColor(R.color.White));
        }
        mTvVoteCount.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    public Button getButtonVote() {
        return mBtnVote;
    }

    public AnimDotsVoteView getmAnimDotsVoteView() {
        return mAnimDotsVoteView;
    }

    public AnimCircleVoteView getmAnimCircleVoteView() {
        return mAnimCircleVoteView;
    }

    /**
     * Applies the voted look, then disables the button so it cannot be clicked again while the
     * burst runs.
     */
    public void clickVoteAnim(){
        mBtnVote.setBackgroundResource(R.drawable.btn_vote_default_pressed);
        mBtnVote.setText(getResources().getString(R.string.text_button_vote_pressed));
        mBtnVote.setTextColor(getResources().getColor(R.color.White));

        isChecked = true;
        mBtnVote.setEnabled(false);

        if (animatorSet != null) {
            // Cancelling fires the listener added below on the earlier set, which resets the
            // overlays and sets the scale to 1 before the lines that follow shrink the button
            // again.
            animatorSet.cancel();
        }

        if(isChecked) {
            mBtnVote.animate().cancel();

            // A scale of 0 keeps the button hidden until its scale animators begin at 250 ms,
            // because a start delay leaves the value untouched until the animator starts.
            mBtnVote.setScaleX(0);
            mBtnVote.setScaleY(0);
            mAnimCircleVoteView.setInnerCircleRadiusProgress(0);
            mAnimCircleVoteView.setOuterCircleRadiusProgress(0);
            mAnimDotsVoteView.setCurrentProgress(0);

            animatorSet = new AnimatorSet();

            // Timeline once started: outer circle 0–250 ms, inner circle 200–400 ms, button scale
            // 250–600 ms (from 0.2 with overshoot), dots 50–950 ms, so the whole set ends at 950
            // ms.
            ObjectAnimator outerCircleAnimator = ObjectAnimator.ofFloat(mAnimCircleVoteView,
                    AnimCircleVoteView.OUTER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
            outerCircleAnimator.setDuration(250);
            outerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator innerCircleAnimator = ObjectAnimator.ofFloat(mAnimCircleVoteView,
                    AnimCircleVoteView.INNER_CIRCLE_RADIUS_PROGRESS, 0.1f, 1f);
            innerCircleAnimator.setDuration(200);
            innerCircleAnimator.setStartDelay(200);
            innerCircleAnimator.setInterpolator(DECCELERATE_INTERPOLATOR);

            ObjectAnimator starScaleYAnimator = ObjectAnimator.ofFloat(mBtnVote, ImageView.SCALE_Y, 0.2f, 1f);
            starScaleYAnimator.setDuration(350);
            starScaleYAnimator.setStartDelay(250);
            starScaleYAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

            ObjectAnimator starScaleXAnimator = ObjectAnimator.ofFloat(mBtnVote, ImageView.SCALE_X, 0.2f, 1f);
            starScaleXAnimator.setDuration(350);
            starScaleXAnimator.setStartDelay(250);
            starScaleXAnimator.setInterpolator(OVERSHOOT_INTERPOLATOR);

            ObjectAnimator  dotsAnimator = ObjectAnimator.ofFloat(mAnimDotsVoteView, AnimDotsVoteView.DOTS_PROGRESS, 0, 1f);
            dotsAnimator.setDuration(900);
            dotsAnimator.setStartDelay(50);
            dotsAnimator.setInterpolator(ACCELERATE_DECELERATE_INTERPOLATOR);

            animatorSet.playTogether(outerCircleAnimator,
                    innerCircleAnimator,
                    starScaleYAnimator,
                    starScaleXAnimator,
                    dotsAnimator
            );

            // Only a cancel triggers this: an interrupted run clears both overlays and restores
            // full button size instead of leaving them mid-animation.
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationCancel(Animator animation) {
                    mAnimCircleVoteView.setInnerCircleRadiusProgress(0);
                    mAnimCircleVoteView.setOuterCircleRadiusProgress(0);
                    mAnimDotsVoteView.setCurrentProgress(0);
                    mBtnVote.setScaleX(1);
                    mBtnVote.setScaleY(1);
                }
            });

            animatorSet.start();
        }
    }

    /**
     * The label is hidden while its text changes and always ends VISIBLE. A count of 0 or less
     * shows a single space; for example, 1500 is passed through MiscUtils.numberFormat and placed
     * inside a fixed sentence.
     */
    public void setVoteCount(int votecount){
        mTvVoteCount.setVisibility(View.GONE);
        if(votecount <= 0){
            mTvVoteCount.setText(" ");
        }else {
            mTvVoteCount.setText("นักเขียนได้รับกำลังใจแล้ว "+ MiscUtils.numberFormat(votecount)+ " ครั้ง");
        }
        mTvVoteCount.setVisibility(View.VISIBLE);
    }

    /**
     * Night mode is read from the NovelReaderConfig singleton rather than passed in. A null
     * Boolean throws NullPointerException when unboxed in the if.
     */
    public void setVoted(Boolean voted){
        boolean nightMode = NovelReaderConfig.getInstance().getNightMode();
        if(voted) {
            // The voted look ignores night mode: it is always the pressed drawable with white
            // text.
            mBtnVote.setEnabled(false);
            isChecked = true;
            mBtnVote.setBackgroundResource(R.drawable.btn_vote_default_pressed);
            mBtnVote.setText(R.string.text_button_vote_pressed);
            mBtnVote.setTextColor(getResources().getColor(R.color.White));
        }
        else {
            mBtnVote.setEnabled(true);
            isChecked = false;
            // Also updates the shared static drawable, so the unvoted state matches the current
            // night-mode setting.
            DRAWABLE_BUTTON_NORMAL = nightMode ? R.drawable.btn_vote_default_normal_nightmode : R.drawable.btn_vote_default_normal;
            mBtnVote.setBackgroundResource(nightMode ? R.drawable.btn_vote_default_normal_nightmode : R.drawable.btn_vote_default_normal);
            mBtnVote.setText(R.string.text_button_vote_normal);
            mBtnVote.setTextColor(nightMode ? getResources().getColor(R.color.White) : getResources().getColor(R.color.RedVote));
        }
    }

    /**
     * Same effect as setOnClickVoteListener: it replaces the button's listener and returns this
     * for chaining.
     */
    public ComponentVoteNovel setOnClickVoteNovelListener(OnClickListener listener) {
        this.mBtnVote.setOnClickListener(listener);
        return this;
    }
}

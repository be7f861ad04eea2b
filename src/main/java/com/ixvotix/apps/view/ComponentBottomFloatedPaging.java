/*
 * Builds a floating bottom bar for chapter reading and slides it into or out of view. The bar has
 * previous and next buttons, a chapter label, a comment button with its count and a vote button
 * with its count. Callers set flags on the inner model and then call render, which compares the
 * flags with the current visibility. It starts at most one 150 ms slide and holds animationLock
 * until the animation ends. Each slide also tells the optional listener and posts a show or hide
 * action bar event on GlobalBus. A reader setting read at construction picks which of two layouts
 * is inflated, and the force, touch and chapter-change flags survive instance state saving.
 */
package com.ixvotix.apps.view;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.bus.GlobalBus;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.like.LikeButton;
import com.like.OnLikeListener;

import timber.log.Timber;

public class ComponentBottomFloatedPaging extends RelativeLayout implements NightModeAble, Animator.AnimatorListener {

    /*
    UI
     */
    private View mLayoutBottomFloatedPaging;
    private View mLayoutLeftBottomFloatedPaging;
    private ImageButton mImagBtnGive;
    private ImageButton mImgBtnNext;
    private ImageButton mImgBtnPrevious;
    private TextView mTvChapter;
    private ImageButton mImgBtnComment;
    private TextView mTvCommentCount;
    private TextView mTvVoteCount;
    private LikeButton mBtnVote;

    /*
    Model
     */
    private BottomFloatedPagingModel model;
    /**
     * Set when a slide starts and cleared in onAnimationEnd. While it is set, render does nothing,
     * so a second slide cannot stack its offset on one still running.
     */
    private boolean animationLock = false;

    /**
     * Only written when state is restored and only read when state is saved, so it just carries
     * over across a save and restore.
     */
    private boolean isVisibleSnackBar = false;
    private Thread thread;
    private Handler handler;
    private OnEventShowBottomFloatedPaging onEventShowBottomFloatedPaging;

    /**
     * Remembered from setShowButtonVote so that renderVoteAndComment leaves the vote views alone
     * when the caller has hidden them.
     */
    private Boolean shouldShowVoteBtn = true;

    public ComponentBottomFloatedPaging(Context context) {
        super(context);
        initInflate();
        init();
    }

    public ComponentBottomFloatedPaging(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        init();
        initWithAttrs(attrs, 0, 0);
    }

    public ComponentBottomFloatedPaging(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        init();
        initWithAttrs(attrs, defStyleAttr, 0);
    }

    public ComponentBottomFloatedPaging(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        init();
        initWithAttrs(attrs, defStyleAttr, defStyleRes);
    }

    public LikeButton getButtonVote() {
        return mBtnVote;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Both slide animations register this listener, so ending either one frees render to run
        // again.
        animationLock = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    public BottomFloatedPagingModel getModel() {
        return model;
    }

    private void initInflate() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater != null) {
            Timber.d("Hold : %s", NovelReaderConfig.getInstance().getHoldPhone());
            // The layout is chosen once here, so a later change of the setting only affects a bar
            // built afterwards.
            if (NovelReaderConfig.getInstance().getHoldPhone() == 2) {
                layoutInflater.inflate(R.layout.component_floated_paging_vote_left, this);
            } else {
                layoutInflater.inflate(R.layout.component_floated_paging_vote_right, this);
            }
        }
    }

    private void init() {
        // Saving must be enabled for onSaveInstanceState to be called for this view; the view also
        // needs an id for its state to be stored.
        setSaveEnabled(true);
        // The model is created before any state restore, so restored flags overwrite these
        // defaults.
        model = new BottomFloatedPagingModel();
        mLayoutBottomFloatedPaging = findViewById(R.id.layout_bottom_float_paging);
        mLayoutLeftBottomFloatedPaging = findViewById(R.id.layout_left_bottom_floated_paging);
        mImgBtnNext = (ImageButton) findViewById(R.id.btn_bottom_floated_paging_next);
        mImgBtnPrevious = (ImageButton) findViewById(R.id.btn_bottom_floated_paging_previous);
        mTvChapter = (TextView) findViewById(R.id.tv_bottom_paging_chapter);
        mImgBtnComment = (ImageButton) findViewById(R.id.btn_comment);
        mTvCommentCount = (TextView) findViewById(R.id.tv_comment_count);
        mTvVoteCount = (TextView) findViewById(R.id.tv_give_count);
        mBtnVote = (LikeButton) findViewById(R.id.btn_vote);
    }

    public interface OnEventShowBottomFloatedPaging {
        void onShow(Boolean visible);
    }

    /**
     * Flags that drive render. isVisible tracks whether the bar is currently slid in, the other
     * flags are inputs set by callers, and isChapterFirst is read only by renderVoteAndComment.
     */
    public class BottomFloatedPagingModel {
        public boolean isVisible;
        public boolean isForceHide;
        public boolean isHideTouchFlagEnabled;
        public boolean isForceShow;
        public boolean isChangeChapter;

        public boolean isChapterFirst;

        public BottomFloatedPagingModel() {
            // The bar starts shown, matching its inflated position, so the first render only
            // slides it if a hide flag is set.
            isVisible = true;
            isForceHide = false;
            isForceShow = false;
            isHideTouchFlagEnabled = false;
            isChangeChapter = false;
            isChapterFirst = false;
        }

        @Override
        public String toString() {
            return "BottomFloatedPagingModel : "
                    + "\n isVisible : " + isVisible
                    + "\n isForceHide : " + isForceHide
                    + "\n isHideTouchFlagEnabled : " + isHideTouchFlagEnabled
                    + "\n isForceShow : " + isForceShow
                    + "\n isChangeChapter : " + isChangeChapter;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        BundleSavedState bundleSavedState = new BundleSavedState(superState);
        // Only the four caller flags and the snack bar flag are saved; isVisible and
        // isChapterFirst fall back to their defaults in a rebuilt view.
        bundleSavedState.getBundle().putBoolean("MODEL_FORCE_HIDE", model.isForceHide);
        bundleSavedState.getBundle().putBoolean("MODEL_FORCE_SHOW", model.isForceShow);
        bundleSavedState.getBundle().putBoolean("MODEL_HIDE_TOUCH", model.isHideTouchFlagEnabled);
        bundleSavedState.getBundle().putBoolean("MODEL_CHANG_CHAPTER", model.isChangeChapter);
        bundleSavedState.getBundle().putBoolean("BUNDLE_SNACK_BAR_VISIBLE", isVisibleSnackBar);
        return bundleSavedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast expects the state produced by onSaveInstanceState above, and the superclass
        // gets back only its own part.
        BundleSavedState bundleSavedState = (BundleSavedState) state;
        super.onRestoreInstanceState(bundleSavedState.getSuperState());
        Bundle bundle = bundleSavedState.getBundle();
        // Missing keys read as false.
        model.isForceHide = bundle.getBoolean("MODEL_FORCE_HIDE", false);
        model.isForceShow = bundle.getBoolean("MODEL_FORCE_SHOW", false);
        model.isHideTouchFlagEnabled = bundle.getBoolean("MODEL_HIDE_TOUCH", false);
        model.isChangeChapter = bundle.getBoolean("MODEL_CHANG_CHAPTER", false);
        isVisibleSnackBar = bundle.getBoolean("BUNDLE_SNACK_BAR_VISIBLE", false);
    }

    private void initWithAttrs(AttributeSet attributeSet, int defStyle, int resId) {

    }

    public ComponentBottomFloatedPaging setOnClickPreviousListener(OnClickListener onClickListener) {
        mImgBtnPrevious.setOnClickListener(onClickListener);
        return this;
    }

    public ComponentBottomFloatedPaging setOnClickNextListener(OnClickListener onClickListener) {
        mImgBtnNext.setOnClickListener(onClickListener);
        return this;
    }

    public ComponentBottomFloatedPaging setOnClickCommentListener(OnClickListener onClickListener) {
        mImgBtnComment.setOnClickListener(onClickListener);
        return this;
    }

    public ComponentBottomFloatedPaging setOnClickVoteListener(OnLikeListener onLikeListener) {
        mBtnVote.setOnLikeListener(onLikeListener);
        return this;
    }

    @Override
    public void onNightNodeEnabled() {
        mLayoutBottomFloatedPaging.setBackgroundResource(R.color.NightModeTabDarkGray);
        // Only the unliked drawable is swapped, so a liked heart looks the same in both modes.
        mBtnVote.setUnlikeDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_heart_nightmode));
        mImgBtnComment.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_comment_nightmode));
        mTvCommentCount.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mTvVoteCount.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mTvChapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mImgBtnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_next_nightmode));
        mImgBtnPrevious.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_previous_nightmode));
    }

    @Override
    public void onNightNodeDisabled() {
        mLayoutBottomFloatedPaging.setBackgroundResource(R.color.White);
        mBtnVote.setUnlikeDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_heart));
        mImgBtnComment.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_comment));
        mTvCommentCount.setTextColor(getResources().getColor(R.color.DekDMoreDarkGrey));
        mTvVoteCount.setTextColor(getResources().getColor(R.color.DekDMoreDarkGrey));
        mTvChapter.setTextColor(getResources().getColor(R.color.DekDMoreDarkGrey));
        mImgBtnNext.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_next));
        mImgBtnPrevious.setImageDrawable(getResources().getDrawable(R.drawable.ic_float_paging_read_previous));
    }

    public void setChapterNumber(int no) {
        // Chapter 0 shows the preface title instead of a number. Any other value shows a fixed
        // prefix followed by the number as formatted by MiscUtils.
        if (no == 0) {
            mTvChapter.setText(getResources().getString(R.string.mark_preface_title));
        } else {
            mTvChapter.setText("ตอนที่ " + MiscUtils.numberFormat(no));
        }
    }

    public void setCommentCount(int count) {
        // Zero or negative counts show a single space rather than a number, the same text that
        // resetTextVoteAndComment uses.
        if (count <= 0) {
            mTvCommentCount.setText(" ");
        } else {
            mTvCommentCount.setText(MiscUtils.numberFormat(count));
        }
    }

    public void setVoteCount(int count) {
        if (count <= 0) {
            mTvVoteCount.setText(" ");
        } else {
            mTvVoteCount.setText(MiscUtils.numberFormat(count));
        }
    }

    public void setShowButtonVote(Boolean shouldShow) {
        Log.i("aaa", "styled setShowButtonVote ---> " + shouldShow);
        // Stored before the views change, so that renderVoteAndComment later respects this choice.
        shouldShowVoteBtn = shouldShow;
        if (shouldShow) {
            mBtnVote.setVisibility(VISIBLE);
            mTvVoteCount.setVisibility(VISIBLE);
        } else {
            mBtnVote.setVisibility(GONE);
            mTvVoteCount.setVisibility(GONE);
        }
    }

    public void setVoted(Boolean isVoted) {
        mBtnVote.setLiked(isVoted);
        // A voted chapter leaves the button liked and disabled, so it can't be liked twice.
        // Passing false unlikes the button and enables it again.
        setEnableButtonVote(!isVoted);
    }

    public void setEnableButtonVote(Boolean isEnabled) {
        mBtnVote.setEnabled(isEnabled);
    }

    public void disableButtonNext() {
        mImgBtnNext.setEnabled(false);
        // INVISIBLE rather than GONE keeps the button's space in the layout while it is hidden and
        // disabled.
        mImgBtnNext.setVisibility(INVISIBLE);
    }

    public void enableButtonNext() {
        mImgBtnNext.setEnabled(true);
        mImgBtnNext.setVisibility(VISIBLE);
    }

    public void disableButtonPrevious() {
        mImgBtnPrevious.setEnabled(false);
        mImgBtnPrevious.setVisibility(INVISIBLE);
    }

    public void enableButtonPrevious() {
        mImgBtnPrevious.setEnabled(true);
        mImgBtnPrevious.setVisibility(VISIBLE);
    }

    public void enableButtonAll() {
        mImgBtnNext.setEnabled(true);
        mImgBtnPrevious.setEnabled(true);
        mImgBtnNext.setVisibility(VISIBLE);
        mImgBtnPrevious.setVisibility(VISIBLE);
    }

    public void disableButtonAll() {
        mImgBtnNext.setEnabled(false);
        mImgBtnPrevious.setEnabled(false);
        mImgBtnNext.setVisibility(INVISIBLE);
        mImgBtnPrevious.setVisibility(INVISIBLE);
    }

    public void resetTextVoteAndComment() {
        mTvVoteCount.setText(" ");
        mTvCommentCount.setText(" ");
    }

    public void render() {
        // A running slide or a chapter change in progress blocks rendering. The call is dropped,
        // not queued, so callers must call render again later to apply new flags.
        if (animationLock || model.isChangeChapter) {
            return;
        }

        // Force hide wins over force show. Each branch only slides when isVisible differs from the
        // target, so repeated calls while the bar is already shown or hidden do nothing.
        if (model.isForceHide) {
            if (model.isVisible) {
                animHideBottomFloatedPaging();
            }
        } else if (model.isForceShow) {
            if (!model.isVisible) {
                animShowBottomFloatedPaging();
            }
        } else {
            // Without a force flag the touch flag decides. For example, with
            // isHideTouchFlagEnabled true and isVisible true, the bar slides down and isVisible
            // becomes false. A later render with the same flags then does nothing.
            if (!model.isHideTouchFlagEnabled && !model.isVisible) {
                animShowBottomFloatedPaging();
            } else if (model.isHideTouchFlagEnabled && model.isVisible) {
                animHideBottomFloatedPaging();
            }
        }
    }

    public void renderVoteAndComment(Boolean isVisibility) {
        if (isVisibility) {
            // If setShowButtonVote turned voting off, the vote views keep their GONE state here.
            // Otherwise the first chapter hides them and other chapters show them.
            if (shouldShowVoteBtn) {
                if (model.isChapterFirst) {
                    mTvVoteCount.setVisibility(GONE);
                    mBtnVote.setVisibility(GONE);
                } else {
                    mTvVoteCount.setVisibility(VISIBLE);
                    mBtnVote.setVisibility(VISIBLE);
                }
            }
            // The left group is shown or hidden as a whole, whatever the vote branch above did.
            mLayoutLeftBottomFloatedPaging.setVisibility(VISIBLE);
        } else {
            mLayoutLeftBottomFloatedPaging.setVisibility(GONE);
        }
    }

    /**
     * Unlike renderVoteAndComment, this ignores both shouldShowVoteBtn and isChapterFirst.
     */
    public void renderVote(Boolean isVisibility) {
        if (isVisibility) {
            mTvVoteCount.setVisibility(VISIBLE);
            mBtnVote.setVisibility(VISIBLE);
        } else {
            mTvVoteCount.setVisibility(GONE);
            mBtnVote.setVisibility(GONE);
        }
    }

    public void renderComment(Boolean isVisibility) {
        if (isVisibility) {
            mTvCommentCount.setVisibility(VISIBLE);
            mImgBtnComment.setVisibility(VISIBLE);
        } else {
            mTvCommentCount.setVisibility(GONE);
            mImgBtnComment.setVisibility(GONE);
        }
    }

    private void animShowBottomFloatedPaging() {
        // Locked before the animation starts, so any render during the 150 ms slide returns early.
        animationLock = true;

        if (onEventShowBottomFloatedPaging != null) {
            onEventShowBottomFloatedPaging.onShow(true);
        }
        GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_SHOW_ACTION_BAR));
        // The move is relative: 200 pixels up from wherever the bar is. Showing and hiding must
        // therefore alternate, which the isVisible checks in render ensure.
        mLayoutBottomFloatedPaging.animate().translationYBy(-200).setListener(this).setDuration(150).start();
        // isVisible flips when the slide starts, not when it ends.
        model.isVisible = true;
    }

    private void animHideBottomFloatedPaging() {
        animationLock = true;

        if (onEventShowBottomFloatedPaging != null) {
            onEventShowBottomFloatedPaging.onShow(false);
        }

        GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_HIDE_ACTION_BAR));
        // Moves 200 pixels down, undoing the upward move of a show.
        mLayoutBottomFloatedPaging.animate().translationYBy(200).setListener(this).setDuration(150).start();
        model.isVisible = false;
    }

    /**
     * Optional; while it is null, slides skip the callback.
     */
    public void setOnEventShowBottomFloatedPaging(OnEventShowBottomFloatedPaging onEventShowBottomFloatedPaging) {
        this.onEventShowBottomFloatedPaging = onEventShowBottomFloatedPaging;
    }

    @Override
    public void onAnimationStart(Animator animation, boolean isReverse) {

    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {

    }
}

/*
 * A chapter row that inflates its layout into this RelativeLayout and exposes setters for the
 * order, title, update time, download mark and status icon. The isChapterFree field, set from a
 * type string by setChapterFree, controls two things: whether statusPurchased hides the status
 * icon, and which card color the NightModeAble callbacks choose. For that reason setChapterFree
 * has to be called before either of them for the result to match the current chapter. Text colors
 * for read and unread chapters are chosen by separate day and night methods.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ListItemNovelChapter extends RelativeLayout implements NightModeAble {

    private TextView chapterOrder;
    private TextView chapterText;
    private TextView chapterUpdate;
    private ImageView mStatusIcon;
    private ImageView iconNext;
    private ImageView iconBan;
    private ImageView iconDownloaded;
    private ProgressBar progressBarDownloading;
    /**
     * Boxed flag that starts false; setChapterFree always replaces it with a non-null value.
     */
    private Boolean isChapterFree = false;
    private RelativeLayout relaNovelChapterCard;

    private TextView chapterID;


    /**
     * Children are inflated first so that initInstances can find them; the attribute constructors
     * then also call initWithAttrs.
     */
    public ListItemNovelChapter(Context context) {
        super(context);
        this.initInflate();
        this.initInstances();
    }

    public ListItemNovelChapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    public ListItemNovelChapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout's children are attached directly under this view.
        inflater.inflate(R.layout.list_item_novel_chapter, this);
    }

    private void initInstances() {
        relaNovelChapterCard = (RelativeLayout) findViewById(R.id.relaNovelChapterCard);
        chapterOrder = (TextView) findViewById(R.id.chapter_id);
        chapterText = (TextView) findViewById(R.id.chapter_name);
        chapterUpdate = (TextView) findViewById(R.id.chapter_update);
        mStatusIcon = (ImageView) findViewById(R.id.next_icon_status);
        iconNext = (ImageView) findViewById(R.id.next_icon);
        iconBan = (ImageView) findViewById(R.id.next_icon_ban);
        iconDownloaded = (ImageView) findViewById(R.id.ebook_downloaded);
        progressBarDownloading = (ProgressBar) findViewById(R.id.progress_bar_loading_pack);
    }

    public void setChapterOrder(String order) {
        this.chapterOrder.setText(order);
    }

    public void setChapterText(String text) {
        this.chapterText.setText(text);
    }

    public void setChapterUpdate(String time) {
        this.chapterUpdate.setText(time);
    }

    public void setDownloaded(boolean isDownloaded){
        // GONE removes the downloaded icon from layout rather than just hiding it.
        if (isDownloaded) {
            iconDownloaded.setVisibility(View.VISIBLE);
        } else {
            iconDownloaded.setVisibility(View.GONE);
        }
    }
    public TextView getChapterTextElement() {
        return this.chapterText;
    }

    public void statusNormal() {
        mStatusIcon.setVisibility(View.GONE);
    }

    public void statusOwner() {
        mStatusIcon.setVisibility(View.VISIBLE);
        mStatusIcon.setImageResource(R.drawable.purchase_list_mynovel_on_store);

    }

    public void statusPurchased(Boolean isDownloadable) {
        // The icon is shown first and then hidden again for a free chapter. For a paid,
        // downloadable chapter it gets the purchase image. For a paid, non-downloadable chapter it
        // stays visible with whatever image it had before.
        mStatusIcon.setVisibility(View.VISIBLE);
        if(isChapterFree) {
            mStatusIcon.setVisibility(View.GONE);
        } else{
            if(isDownloadable) {
                mStatusIcon.setImageResource(R.drawable.icon_purchase_content);
                mStatusIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    public void backgroundGrey() {
        setBackgroundColor(getResources().getColor(R.color.DekDSemiLight));
    }

    public void setChapterFree(String type) {
        // The match is exact and case-sensitive, so any other string, including "Downloadable",
        // clears the flag; a null type throws NullPointerException.
        if(type.equals("downloadable")){
            isChapterFree = true;
        }else {
            isChapterFree = false;
        }
    }

    public void fixPadding() {
        // These values are raw pixels and are not scaled by screen density.
        setPadding(10, 10, 10, 10);
    }

    public void setVisibleProgressbarLoading(boolean isVisible) {

    }


    public void setVisitedColorNormalMode(boolean isLastRead) {

        // true selects the lighter brown for the last-read chapter; false selects the darker one.
        if(isLastRead) {
            this.chapterText.setTextColor(getResources().getColor(R.color.BrowLight));
        } else {
            this.chapterText.setTextColor(getResources().getColor(R.color.BrowDark));
        }
    }

    public void setVisitedColorNightMode(boolean isLastRead) {

        // The night counterpart of setVisitedColorNormalMode: the lighter gray marks the last-read
        // chapter.
        if(isLastRead) {
            this.chapterText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        } else {
            this.chapterText.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        }
    }

    @Override
    public void onNightNodeEnabled() {
        // The card color depends on isChapterFree as it is when this runs, so a later
        // setChapterFree does not recolor the card until the callback runs again.
        if (isChapterFree) {
            relaNovelChapterCard.setBackgroundResource(R.color.NightModeBlackBG);
        }else {
            relaNovelChapterCard.setBackgroundResource(R.color.NightModeBarBackground);
        }
        this.chapterOrder.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.chapterUpdate.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.iconNext.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_chevron_right_b3b3b3));
    }

    @Override
    public void onNightNodeDisabled() {
        // Day-mode card colors are chosen the same way: white when the flag is set, floral white
        // otherwise.
        if (isChapterFree) {
            relaNovelChapterCard.setBackgroundResource(R.color.White);
        }else {
            relaNovelChapterCard.setBackgroundResource(R.color.FloralWhite);
        }
        this.chapterOrder.setTextColor(this.getResources().getColor(R.color.Gray));
        this.chapterUpdate.setTextColor(this.getResources().getColor(R.color.GrayWhite2));
        this.iconNext.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_cover_chapter_chevron));
    }

    private void initWithAttrs(AttributeSet attrs) {

    }
}

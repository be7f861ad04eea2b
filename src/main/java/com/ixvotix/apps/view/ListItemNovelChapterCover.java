/*
 * A chapter row in a FrameLayout that shows the chapter's order, title and update time, along with
 * status, ban and lock icons. Besides filling its text views, it keeps two values callers can read
 * back: a numeric chapter id parsed from the order string, and the row's position in the list.
 * setNightMode picks between the two NightModeAble callbacks, which swap the row selector, divider
 * color, text colors and chevron icon.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

import java.util.Arrays;
import java.util.List;

public class ListItemNovelChapterCover extends FrameLayout implements NightModeAble {

    /**
     * Stays null until setChapterOrder succeeds, so getChapterOrder can return null on a new row.
     */
    private Integer mChapterId;
    /**
     * Stored only for callers and defaults to 0; nothing in this class reads it.
     */
    private int mPositionInList;

    TextView chapterOrder;
    TextView chapterText;
    TextView chapterUpdate;
    View lineStart;
    private ImageView mStatusIcon;
    private ImageView mBanIcon;
    private ImageView mCloseIcon;
    private ImageView nextIcon;
    private LinearLayout relaChapterItem;
    TextView chapterID;


    /**
     * Inflation runs before initInstances so the child lookups succeed.
     */
    public ListItemNovelChapterCover(Context context) {
        super(context);
        this.initInflate();
        this.initInstances();
    }

    public ListItemNovelChapterCover(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    public ListItemNovelChapterCover(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_novel_chapter_cover_list, this);
    }

    private void initInstances() {
        relaChapterItem = (LinearLayout) findViewById(R.id.layoutNovelChapterList);
        lineStart = findViewById(R.id.lineStart);
        chapterOrder = (TextView) findViewById(R.id.tvChapterNumber);
        chapterText = (TextView) findViewById(R.id.tvChapterName);
        chapterUpdate = (TextView) findViewById(R.id.tvLastUpdateDate);
        nextIcon = (ImageView) findViewById(R.id.ivSelectChapter);
        mStatusIcon = (ImageView) findViewById(R.id.ivStatusChapterPack);
        mBanIcon = (ImageView) findViewById(R.id.ivStatusBan);
        mCloseIcon = (ImageView) findViewById(R.id.ivStatusLock);
    }

    public Integer getChapterOrder() {
        return this.mChapterId;
    }

    public void setChapterOrder(String order) {
        // A plain number is parsed directly. If that fails, the string is split on commas with any
        // surrounding spaces, and the parts are joined and parsed again, so "1, 234" becomes 1234.
        try {
            this.mChapterId = Integer.valueOf(order);
        } catch(NumberFormatException ex) {
            List<String> items = Arrays.asList(order.split("\\s*,\\s*"));
            StringBuilder str = new StringBuilder();

            for(String item : items) {
                str.append(item);
            }

            // If the joined string is still not an integer, the NumberFormatException escapes, and
            // the text view and the stored id are left unchanged.
            this.mChapterId = Integer.valueOf(String.valueOf(str));
        }

        // The display keeps the original string, commas included, while mChapterId holds the
        // parsed number.
        this.chapterOrder.setText(order);
    }

    public void setPositionInList(int position) {
        this.mPositionInList = position;
    }

    public int getPositionInList() {
        return this.mPositionInList;
    }


    public void setChapterText(String text) {
        this.chapterText.setText(text);
    }

    public String getChapterTitle() {
        // The cast assumes the view's text is a plain String, as set by setChapterText.
        return (String)this.chapterText.getText();
    }

    public void setChapterUpdate(String time) {
        this.chapterUpdate.setText(time);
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

    public void statusPurchased() {
        mStatusIcon.setVisibility(View.VISIBLE);
        mStatusIcon.setImageResource(R.drawable.purchase_list_mynovel_purchased);
    }

    public void backgroundGrey() {
        setBackgroundColor(getResources().getColor(R.color.DekDSemiLight));
    }


    public void setIsClose(boolean isClosed) {
        // The lock icon is shown with VISIBLE or removed from layout with GONE, so hiding it frees
        // its space.
        mCloseIcon.setVisibility(isClosed ? View.VISIBLE : View.GONE);
    }

    public void setIsBan(boolean isBan) {
        // The ban icon follows the same VISIBLE/GONE rule as the lock icon.
        mBanIcon.setVisibility(isBan ? View.VISIBLE : View.GONE);
    }

    public void setVisitedColorNormalMode(boolean isLastRead) {

        if(isLastRead) {
            // Day-mode title colors: the light shade for the last-read chapter, the primary shade
            // otherwise.
            this.chapterText.setTextColor(getResources().getColor(R.color.JambalayaLight));
        } else {
            this.chapterText.setTextColor(getResources().getColor(R.color.JambalayaPrimary));
        }
    }

    public void setVisitedColorNightMode(boolean isLastRead) {

        if(isLastRead) {
            this.chapterText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        } else {
            this.chapterText.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        }
    }


    @Override
    public void onNightNodeEnabled() {
        // In night mode the row selector, divider line, order and update text colors, and chevron
        // drawable are all replaced; the title color is set separately through
        // setVisitedColorNightMode.
        this.relaChapterItem.setBackgroundResource(R.drawable.selector_square_gray_transparent);
        this.lineStart.setBackgroundResource(R.color.NightModeLineDarkGray);
        this.chapterOrder.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.chapterUpdate.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.nextIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_chevron_right_b3b3b3));
    }

    @Override
    public void onNightNodeDisabled() {
        // Restores the day-mode selector, divider, text colors and chevron.
        this.relaChapterItem.setBackgroundResource(R.drawable.selector_square_black_transparent);
        this.lineStart.setBackgroundResource(R.color.WhiteSmokePrimary);
        this.chapterOrder.setTextColor(this.getResources().getColor(R.color.ZorbaPrimary));
        this.chapterUpdate.setTextColor(this.getResources().getColor(R.color.GrayWhite2));
        this.nextIcon.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_cover_chapter_chevron));
    }

    public void setNightMode(boolean isNightMode) {
        // A single entry point for both modes, so callers can pass the current mode flag instead
        // of choosing a callback themselves.
        if(isNightMode) {
            this.onNightNodeEnabled();
        } else {
            this.onNightNodeDisabled();
        }
    }

    private void initWithAttrs(AttributeSet attrs) {

    }
}

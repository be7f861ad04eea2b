/*
 * A row for one chapter inside a pack: it inflates its own layout, shows the chapter number and
 * title, and styles itself by whether the chapter is free. setChapterFree only records a flag. The
 * background and the sale tag change only when one of the NightModeAble callbacks runs, so the
 * status must be set before the mode is applied to take effect.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ListItemPackChapter extends RelativeLayout implements NightModeAble {

    View linearPackItem;
    TextView chapter;
    TextView title;
    TextView tvTagSell;

    /**
     * This defaults to false, so a row whose status was never set is styled as a paid chapter.
     */
    private Boolean isChapterFree = false;

    public ListItemPackChapter(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ListItemPackChapter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemPackChapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInstances() {
        linearPackItem = findViewById(R.id.linearPackItem);
        chapter = (TextView) findViewById(R.id.chapter);
        title = (TextView) findViewById(R.id.title);
        tvTagSell = (TextView) findViewById(R.id.tvTagSell);
    }


    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_pack_chapter, this);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setChapter(int i) {
        // The number is shown as plain decimal text with no grouping.
        chapter.setText(i + "");
    }

    public void setTitle(String t) {
        title.setText(t);
    }

    public void setChapterFree(String chapter_status) {
        // Only the exact status downloadable counts as free. Any other value, including a
        // different letter case, marks the chapter as paid, and a null status throws
        // NullPointerException.
        isChapterFree = chapter_status.equals("downloadable");
    }

    @Override
    public void onNightNodeEnabled() {
        // Free rows hide the sale tag with INVISIBLE rather than GONE. The tag keeps its space, so
        // the chapter number and title line up with paid rows.
        if (isChapterFree){
            linearPackItem.setBackgroundResource(R.color.NightModeBlackBG);
            tvTagSell.setVisibility(View.INVISIBLE);
        }else {
            linearPackItem.setBackgroundResource(R.color.NightModeBarBackground);
            tvTagSell.setVisibility(View.VISIBLE);
            tvTagSell.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        }
        chapter.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        title.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
    }

    @Override
    public void onNightNodeDisabled() {
        // This mirrors the night branch with light backgrounds. The tag gets the same text color
        // in both modes.
        if(isChapterFree){
            linearPackItem.setBackgroundResource(R.color.White);
            tvTagSell.setVisibility(View.INVISIBLE);
        }else{
            linearPackItem.setBackgroundResource(R.color.FloralWhite);
            tvTagSell.setVisibility(View.VISIBLE);
            tvTagSell.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        }
        chapter.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
        title.setTextColor(getResources().getColor(R.color.NightModeTextBlack4));
    }
}

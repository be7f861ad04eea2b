/*
 * A chapter row holding a name label and an icon, inflated into this RelativeLayout and starting
 * out un-highlighted. It also carries an integer chapter ID that callers tag the row with; the
 * view itself never reads that ID. setHilightItem ties the label colour to the icon's visibility,
 * so highlighting shows the icon and clearing the highlight hides it.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class ListItemChapterSmallView extends RelativeLayout {

    ImageView chapterIcon;
    TextView chapterText;
    /**
     * Defaults to 0 until setChapterID is called.
     */
    int chapterID ;

    public ListItemChapterSmallView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ListItemChapterSmallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemChapterSmallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_novel_chapter_small, this);
    }

    private void initInstances() {
        chapterText = (TextView) findViewById(R.id.chapter_list_chapter_name);
        chapterIcon = (ImageView) findViewById(R.id.chapter_list_current_chapter_icon);
        // Applies the non-highlighted state at construction, so a new row starts with grey text
        // and a hidden icon.
        setHilightItem(false);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setChapterID(int chapterID) {
        this.chapterID = chapterID;
    }

    public int getChapterID() {
        return this.chapterID;
    }

    public void setChapterText(String text) {
        chapterText.setText(text);
    }

    public TextView getChapterTextElement() {
        return this.chapterText;
    }

    public void setIcon(int drawableID) {
        chapterIcon.setImageResource(drawableID);
    }

    public void setIconVisible(boolean icon_visible) {
        // INVISIBLE rather than GONE keeps the icon's space, so the label does not shift when the
        // icon toggles.
        chapterIcon.setVisibility(icon_visible ? VISIBLE : INVISIBLE);
    }

    public void setHilightItem(boolean highLight) {
        if(highLight) {
            chapterText.setTextColor(getResources().getColor(R.color.DekDOrange));
            setIconVisible(true);
        } else {
            chapterText.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
            setIconVisible(false);
        }

    }
}

/*
 * A list row for one reading-history entry. It holds an optional date bar above the item, a
 * checkbox, a last-read marker, the novel's title, owner, category, chapter, reference id and
 * thumbnail, and an option menu button. After inflation and lookup, callers fill the row through
 * the setters. The story id lives in this view's own tag, the checkbox is tagged with the row
 * position, and the option button is tagged with a string combining position and reference id. The
 * night-mode pair switches all the colors together.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import com.ixvotix.apps.R;

import app.util.ImageLoader;

public class ListItemUserHistoryView extends RelativeLayout {

    private RelativeLayout itemLayout;
    private RelativeLayout dateOverbar;
    private TextView dateOverbarText;
    private RelativeLayout detailLayout;
    private CheckBox historyCheckBox;
    private TextView lastReadText;
    private TextView novelTitleView;
    private TextView novelOwnerView;
    private TextView novelCategoryView;
    private TextView novelChapterView;
    private TextView refIdText;
    private LinearLayout thumbnailLayout;
    private ImageView novelThumb;
    private ImageButton novelOptionButton;
    /**
     * position and novelRefId both feed the option button's tag, so each of their setters rebuilds
     * the tag from the current value of the other.
     */
    private int position;
    private int chapterId;
    private int novelRefId;
    /**
     * Only stored and returned through getIsCover. Nothing here changes the display based on it.
     */
    private boolean isCover;

    /**
     * Only a Context constructor exists, so the row is built in code rather than from XML.
     */
    public ListItemUserHistoryView(Context context) {
        super(context);
        this.inflateLayout();
        this.bindViews();
    }

    private void inflateLayout() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_history, this);
    }

    private void bindViews() {
        this.itemLayout = (RelativeLayout) findViewById(R.id.relaItemHistory);
        this.dateOverbar = (RelativeLayout) findViewById(R.id.history_date_overbar);
        this.dateOverbarText = (TextView) findViewById(R.id.history_date_overbar_txt);
        this.detailLayout = (RelativeLayout) findViewById(R.id.relaDetailHistory);
        this.historyCheckBox = (CheckBox) findViewById(R.id.history_checkbox);
        this.lastReadText = (TextView) findViewById(R.id.last_novel_read);
        this.novelTitleView = (TextView) findViewById(R.id.history_novel_title);
        this.novelOwnerView = (TextView) findViewById(R.id.history_novel_owner_name);
        this.novelCategoryView = (TextView) findViewById(R.id.history_novel_category);
        this.novelChapterView = (TextView) findViewById(R.id.history_novel_chapter);
        this.thumbnailLayout = (LinearLayout) findViewById(R.id.thumbnail);
        this.novelThumb = (ImageView) findViewById(R.id.history_novel_thumb);
        this.refIdText = (TextView) findViewById(R.id.history_ref_id);
        this.novelOptionButton = findViewById(R.id.favourite_booklitem_menu_btn);
    }

    public void addCheckBoxListener(OnClickListener l) {
        this.historyCheckBox.setOnClickListener(l);
    }

    public int getChapterId() { return chapterId; }
    public CheckBox getCheckBox() { return this.historyCheckBox; }
    public boolean getIsCover() { return isCover; }
    public ImageButton getNovelOption() { return this.novelOptionButton; }
    public int getNovelRefID() { return this.novelRefId; }
    public int getPosition() { return this.position; }
    /**
     * Reads the story id that setStoryID stored as this view's tag, so setStoryID must run first.
     * With no tag set, unboxing the null tag throws a NullPointerException.
     */
    public int getStoryID() { return ((Integer) this.getTag()); }

    public void hideNovelBar() {
        this.dateOverbar.setVisibility(View.GONE);
    }

    public void onNightNodeDisabled() {
        itemLayout.setBackgroundResource(R.drawable.selector_white_gray);
        dateOverbar.setBackgroundResource(R.color.CreamBG1);
        dateOverbarText.setTextColor(this.getResources().getColor(R.color.DekDGrey));
        // The empty state set matches any state, so it must stay last to serve as the unchecked
        // color.
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{} // unchecked
        };
        int[] colors = new int[]{
                this.getResources().getColor(R.color.DarkCyan),
                this.getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };
        CompoundButtonCompat.setButtonTintList(this.historyCheckBox, new ColorStateList(states, colors));
        this.lastReadText.setTextColor(this.getResources().getColor(R.color.DekDOrange));
        this.novelTitleView.setTextColor(this.getResources().getColor(R.color.GreenDark));
        this.novelOwnerView.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.novelCategoryView.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.novelChapterView.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.thumbnailLayout.setBackgroundResource(R.color.WhiteSmokePrimary);
    }

    public void onNightNodeEnabled() {
        itemLayout.setBackgroundResource(R.drawable.selector_listview_high_light_gray_nightmode);
        dateOverbar.setBackgroundResource(R.color.NightModeTabDarkGray);
        dateOverbarText.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        int[][] states = new int[][]{
                new int[]{android.R.attr.state_checked}, // checked
                new int[]{} // unchecked
        };
        // Both states use the same gray, so in night mode the checkbox looks the same whether
        // checked or not.
        int[] colors = new int[]{
                this.getResources().getColor(R.color.NightModeTextVisitedLightGray),
                this.getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };
        CompoundButtonCompat.setButtonTintList(this.historyCheckBox, new ColorStateList(states, colors));
        this.lastReadText.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.novelTitleView.setTextColor(this.getResources().getColor(R.color.NightModeTextNormalGray));
        this.novelOwnerView.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.novelCategoryView.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.novelChapterView.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.thumbnailLayout.setBackgroundResource(R.color.NightModeLineDarkGray);
    }

    public void setChapterId(int chapterId) { this.chapterId = chapterId; }
    public void setIsCover(boolean val) { this.isCover = val; }
    /**
     * GONE also frees the marker's space in the layout, so the text below moves up when it is
     * hidden.
     */
    public void setLastNovelReadVisibility(boolean flag) {
        if (flag) {
            this.lastReadText.setVisibility(View.VISIBLE);
        } else {
            this.lastReadText.setVisibility(View.GONE);
        }
    }

    public void setNovelCategory(String text) { this.novelCategoryView.setText(text); }
    public void setNovelChapterTitle(String text) { this.novelChapterView.setText(text); }
    /**
     * Null or empty text hides the date bar, and any other text shows it again. The explicit
     * VISIBLE matters because an earlier call may have hidden the bar.
     */
    public void setNovelDate(String text) {
        if (text == null || text.isEmpty()) {
            this.hideNovelBar();
        } else {
            this.dateOverbar.setVisibility(View.VISIBLE);
            this.dateOverbarText.setText(text);
        }
    }

    public void setNovelIThumb(String url) {
        ImageLoader.getInstance().loadFit(url, this.novelThumb);
    }

    public void setNovelOwner(String text) {
        this.novelOwnerView.setText(text);
    }

    /**
     * Shows the id and rebuilds the option tag: with position 3 and id 42 the tag becomes "3,42".
     * If this runs before setPosition, the tag holds the old position until setPosition rebuilds
     * it.
     */
    public void setNovelRefID(int id) {
        this.novelRefId = id;
        refIdText.setText(String.valueOf(id));
        this.novelOptionButton.setTag(this.position + "," + id);
    }

    public void setNovelTitle(String text) { this.novelTitleView.setText(text); }
    public void setOnClickOptionMenuListener(OnClickListener l) { this.novelOptionButton.setOnClickListener(l); }

    /**
     * The checkbox gets the position as an Integer, while the option button gets the combined
     * string. Whichever of the two setters runs first, the tag is complete once both have run.
     */
    public void setPosition(int position) {
        this.position = position;
        this.historyCheckBox.setTag(position);
        this.novelOptionButton.setTag(this.position + "," + novelRefId);
    }

    /**
     * Stores the id in this view's tag, where getStoryID reads it.
     */
    public void setStoryID(int id) {
        setTag(id);
    }

}

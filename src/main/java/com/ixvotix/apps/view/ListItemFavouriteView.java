/*
 * Shows one favourite story as a list row. The constructors inflate list_item_favourite into this
 * RelativeLayout and cache its child views, and the caller then fills each field through the
 * setters. The row's checkbox carries the row position as its tag and reports clicks to a listener
 * the caller supplies, while the row itself carries the story ID as its tag. The two NightModeAble
 * callbacks recolour the same cached views, and each sets every colour and background the other
 * sets, so either can be called at any time to switch the look.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.CompoundButtonCompat;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.MiscUtils;

import java.util.Calendar;

public class ListItemFavouriteView extends RelativeLayout implements NightModeAble {

    /**
     * True once a non-null click listener has been given to the checkbox; passing null later sets
     * it back to false.
     */
    private boolean mListened = false;
    private CheckBox mNovelCheckBox;
    private TextView mTitleTextView;
    private ImageView mThumbImageView;
    private TextView mOwnerTextView;
    private TextView mCategoryTextView;
    private TextView mNumCommentTextView;
    private TextView mNumChapterTextView;
    private TextView mLastUpdateTextView;
    private int position;
    private int storyID;
    private String storyHeader;

    private RelativeLayout relaFavoriteItem;
    private LinearLayout linearThumb;

    public ListItemFavouriteView(Context context) {
        super(context);
        // Inflation has to come first, because initInstances finds the children with findViewById,
        // which finds nothing until the layout has been added to this view.
        initInflate();
        initInstances();
    }

    public ListItemFavouriteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemFavouriteView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemFavouriteView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_favourite, this);
    }

    private void initInstances() {
        relaFavoriteItem = (RelativeLayout)findViewById(R.id.relaFavoriteItem);
        mNovelCheckBox = (CheckBox) findViewById(R.id.fav_checkbook);
        mTitleTextView = (TextView) findViewById(R.id.title);
        linearThumb = (LinearLayout) findViewById(R.id.linearThumb);
        mThumbImageView = (ImageView) findViewById(R.id.thumb);
        mOwnerTextView = (TextView) findViewById(R.id.owner);
        mCategoryTextView = (TextView) findViewById(R.id.category);
        mNumCommentTextView = (TextView) findViewById(R.id.comment);
        mNumChapterTextView = (TextView) findViewById(R.id.chapter);
        mLastUpdateTextView = (TextView) findViewById(R.id.update);

    }

    public void setThumb(String imageURL) {
        ImageLoader.getInstance().load(imageURL, mThumbImageView);
    }

    public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    public void setOwner(String owner) {
        mOwnerTextView.setText(owner);
    }

    public void setLastUpdate(Calendar calendar) {
        // DateHelper.formating turns the calendar into text using its own pattern string, and
        // String.format's %s puts that text into a fixed Thai label.
        mLastUpdateTextView.setText(String.format("อัปเดตล่าสุด : %s", DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น.")));
    }

    public void setCategory(String mainCate, String subCate) {
        // When either category is null nothing changes and the view keeps its previous text. With
        // "A" and "B" the row shows "A > B".
        if (mCategoryTextView != null && mainCate != null && subCate != null) {
            mCategoryTextView.setText(mainCate.concat(" > ").concat(subCate));
        }
    }

    public void setChapter(int numChapter, boolean isEnd, boolean isOneShot) {
        // A one-shot story shows only its fixed label and ignores numChapter and isEnd. Otherwise
        // MiscUtils.numberFormat formats the count, and isEnd picks the finished or the unfinished
        // suffix that follows it.
        mNumChapterTextView.setText(isOneShot ? "เรื่องสั้น" : MiscUtils.numberFormat(numChapter) + (isEnd ? " ตอน (จบแล้ว)" : " ตอน (ยังไม่จบ)"));
    }

    public void setComment(int numComment) {
        mNumCommentTextView.setText(String.format("%s ความคิดเห็น", MiscUtils.numberFormat(numComment)));
    }

    public void setCheckBoxListener(OnClickListener listener) {
        mNovelCheckBox.setOnClickListener(listener);
        // Records whether a listener is attached, so callers can ask isCheckBoxListenerExist
        // instead of attaching another one.
        mListened = (listener != null);
    }

    public boolean isCheckBoxListenerExist() {
        return mListened;
    }

    public boolean isChecked() {
        return mNovelCheckBox.isChecked();
    }

    public CheckBox getCheckBox() {
        return mNovelCheckBox;
    }

    public void setPosition(int position) {
        this.position = position;
        // The position is stored as the checkbox tag, so a listener shared by many rows can read
        // which row was clicked from the view passed to it.
        getCheckBox().setTag(position);
    }

    public int getStoryID() {
        return storyID;
    }

    public void setStoryID(int storyID) {
        this.storyID = storyID;
        // The story ID also becomes this row's own tag, which is separate from the checkbox tag
        // that setPosition sets.
        setTag(storyID);
    }

    public String getStoryHeader() {
        return storyHeader;
    }

    public void setStoryHeader(String storyHeader) {
        this.storyHeader = storyHeader;
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    @Override
    public void onNightNodeEnabled(){
        relaFavoriteItem.setBackgroundResource(R.drawable.selector_listview_high_light_gray_nightmode);
        mTitleTextView.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        // ColorStateList uses the first state set that matches, so the checked row must stay ahead
        // of the empty set, which matches every state. Both rows get the same colour here, so the
        // box has the same tint whether it is checked or not.
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked},
                new int[0]
        };
        int[] colors = new int[] {
                getResources().getColor(R.color.NightModeTextVisitedLightGray),
                getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };
        ColorStateList myList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(mNovelCheckBox, myList);
        linearThumb.setBackgroundResource(R.color.NightModeLineDarkGray);
        mOwnerTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mCategoryTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mNumCommentTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mNumChapterTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        mLastUpdateTextView.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));

    }

    @Override
    public void onNightNodeDisabled(){
        relaFavoriteItem.setBackgroundResource(R.drawable.selector_white_gray);
        mTitleTextView.setTextColor(getResources().getColor(R.color.GreenDark));
        int[][] states = new int[][] {
                new int[] { android.R.attr.state_checked},
                new int[0]
        };
        // Unlike night mode, a checked box gets DarkCyan and an unchecked box falls through to the
        // empty set's grey.
        int[] colors = new int[] {
                getResources().getColor(R.color.DarkCyan),
                getResources().getColor(R.color.NightModeTextVisitedLightGray)
        };

        ColorStateList myList = new ColorStateList(states, colors);
        CompoundButtonCompat.setButtonTintList(mNovelCheckBox, myList);
        linearThumb.setBackgroundResource(R.color.WhiteSmokePrimary);
        mOwnerTextView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        mCategoryTextView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        mNumCommentTextView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        mNumChapterTextView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
        mLastUpdateTextView.setTextColor(getResources().getColor(R.color.GreenTextDetail));
    }

}

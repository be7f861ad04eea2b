/*
 * A notification list row, built by inflating a layout into this RelativeLayout and caching its
 * child views once, right after inflation. Public setters then fill in the title, owner, category,
 * chapter, views, date and thumbnail. Two separate highlight states exist. setNovelHilight swaps
 * the inner container's drawable and shows or hides the update badge. setOffHilight paints this
 * view's own background, choosing the color from the night-mode flag in NovelReaderConfig. The
 * NightModeAble callbacks recolor text and icons, and only the offHilight flag is kept across
 * instance-state save and restore.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class ListItemNotifiedNovelView extends RelativeLayout implements NightModeAble {

    /**
     * Header section handed to callers through getComponentHeader; nothing in this class styles or
     * fills it.
     */
    private LinearLayout mComponentHeader;

    private RelativeLayout mContainer;

    private TextView mTitle;
    private TextView mOwner;
    private TextView mCate;
    private TextView mChapter;
    private TextView mLastUpdate;
    private ImageButton mOptionBtn;
    private LinearLayout linearThumb;
    private ImageView mThumb;

    private TextView tvNotiBadge;
    private RelativeLayout mBadge;
    private TextView mChapterText;

    private TextView mView;

    private RelativeLayout relaNovelCard;

    /**
     * Flag behind setOffHilight; it starts false, is applied once during initInstances, and is the
     * one field written to and read from the saved Bundle.
     */
    private boolean offHilight = false;

    /**
     * initInflate must run before initInstances, because findViewById can only find the children
     * after the layout has been inflated into this view.
     */
    public ListItemNotifiedNovelView(Context context) {
        super(context);
        this.initInflate();
        this.initInstances();
    }

    /**
     * initWithAttrs is called last, after the child views exist.
     */
    public ListItemNotifiedNovelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    public ListItemNotifiedNovelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    public ListItemNotifiedNovelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initInflate();
        this.initInstances();
        this.initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the layout's children directly under this view, which
        // is why the findViewById calls on this view resolve them.
        inflater.inflate(R.layout.notification_item_box_layout, this);
    }

    private void initInstances() {

        relaNovelCard = (RelativeLayout) findViewById(R.id.relaNovelCard);
        mContainer = (RelativeLayout) findViewById(R.id.fav_item_box_container);

        // Component: Header
        mComponentHeader = (LinearLayout) findViewById(R.id.fav_item_box_component_header);
        mTitle = (TextView) findViewById(R.id.title);
        mOwner = (TextView) findViewById(R.id.tvOwner);
        mCate = (TextView) findViewById(R.id.tvCate);
        mChapter = (TextView) findViewById(R.id.tvUpdateChapter);
        mLastUpdate = (TextView) findViewById(R.id.tvLastUpdateDate);
        mOptionBtn = (ImageButton) findViewById(R.id.fav_item_box_detail_more_icon_btn_wrapper);
        linearThumb = (LinearLayout) findViewById(R.id.fav_item_box_thumb);
        mThumb = (ImageView) findViewById(R.id.fav_item_box_thumb_img);
        mBadge = (RelativeLayout) findViewById(R.id.rlNotificationUpdate);
        tvNotiBadge = (TextView) findViewById(R.id.tvNotificationUpdate);
        mChapterText = (TextView) findViewById(R.id.tvUpdateChapterText);
        mView = (TextView) findViewById(R.id.view);

        // Applies the default false flag, so a newly built row gets the cream background, or the
        // night gray one, based on the night-mode setting at construction time.
        this.setOffHilight(this.offHilight);
    }


    public void setThumb(String url) {
        // Loading is handed to the ImageLoader singleton, which writes the image into the
        // thumbnail view.
        ImageLoader.getInstance().load(url, this.mThumb);
    }

    public void setTitle(String title) {
        this.mTitle.setText(title);
    }

    public void setOwner(String owner) {
        this.mOwner.setText(owner);
    }

    public void setLastUpdate(Calendar calendar) {
        // The text is a fixed prefix followed by the calendar formatted through DateHelper with
        // the given pattern.
        this.mLastUpdate.setText("อัปเดตล่าสุด : " + DateHelper.formating(calendar, "%d %*_m %*_y / %_h:%i น."));
    }

    public void setCategory(String cate, String subcate) {
        // If the view or either string is null, the call does nothing and any earlier category
        // text stays; for example "Fantasy" and "Magic" give "Fantasy > Magic".
        if(this.mCate != null && cate != null && subcate != null) {
            this.mCate.setText(cate.concat(" > ").concat(subcate));
        }
    }

    public void setView(int month, int lifetime) {
        // Both counts use US grouping, so month 1200 and lifetime 34567 display as "1,200 /
        // 34,567".
        this.mView.setText( NumberFormat.getNumberInstance(Locale.US).format(month) + " / " + NumberFormat.getNumberInstance(Locale.US).format(lifetime) );
    }

    public void setChapter(String chapter, boolean isEndForever, boolean isNovelSingle) {
        // A single novel gets a fixed label and chapter is ignored; otherwise chapter must be
        // non-null, and it is followed by one of two fixed suffixes chosen by isEndForever.
        if(isNovelSingle) {
            this.mChapter.setText("เรื่องสั้น");
        } else {
            this.mChapter.setText(chapter.concat((isEndForever) ? " ตอน (จบแล้ว)" : " ตอน (ยังไม่จบ)"));
        }
    }

    public void setUpdateChapterText(String chapterName) {
        this.mChapterText.setText(chapterName);
    }

    public ImageButton getOptionMenu() {
        return this.mOptionBtn;
    }

    public String getShareText() {
        // Returns the title as currently displayed, so it reflects the last setTitle call.
        return mTitle.getText().toString();
    }

    public void setNovelHilight(boolean update) {
        // true puts the red highlight drawable on the inner container and shows the badge; false
        // restores the plain drop-shadow drawable and removes the badge from layout with GONE.
        if(update) {
            this.mContainer.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.container_dropshadow_hilight_red));
            this.mBadge.setVisibility(View.VISIBLE);

        } else {
            this.mContainer.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.container_dropshadow));
            this.mBadge.setVisibility(View.GONE);
        }
    }

    public LinearLayout getComponentHeader() {
        return this.mComponentHeader;
    }

    /**
     * This colors the row itself, not mContainer, so it stacks with setNovelHilight instead of
     * replacing it.
     */
    public void setOffHilight(boolean update) {
        this.offHilight = update;
        // Night mode is read at call time, so a later mode change leaves this background as it is
        // until setOffHilight is called again.
        boolean isNightMode = NovelReaderConfig.getInstance().getNightMode();

        if(update) {
            if(isNightMode) {
                this.setBackgroundColor(getResources().getColor(R.color.SemiBlack));
            } else {
                // Resource 0 removes the background entirely, so whatever lies behind the row
                // shows through.
                this.setBackgroundResource(0);
            }
        } else {
            if(isNightMode) {
                this.setBackgroundColor(getResources().getColor(R.color.NightModeHighlightGray));
            } else {
                this.setBackgroundColor(this.getResources().getColor(R.color.DekDCream));
            }
        }
    }

    @Override
    protected Bundle onSaveInstanceState() {
        // The super state and the offHilight flag are written to the returned Bundle.
        Parcelable superState = super.onSaveInstanceState();

        Bundle instanceState = new Bundle();
        // The key strings here must match the ones read in onRestoreInstanceState.
        instanceState.putParcelable("superState", superState);
        instanceState.putBoolean("isOffHilight", this.offHilight);

        return instanceState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state came from onSaveInstanceState above; any other Parcelable
        // type would throw ClassCastException.
        Bundle savedInstanceState = (Bundle) state;
        super.onRestoreInstanceState(savedInstanceState.getParcelable("superState"));
        // Only the field is restored here; this method does not repaint the background from it.
        this.offHilight = savedInstanceState.getBoolean("isOffHilight");
    }

    @Override
    public void onNightNodeEnabled() {
        // Each dp value is converted with the display density and then truncated by the int casts
        // below; for example, 5 dp at density 1.5 gives 7.5, which is used as 7 px.
        float five_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        float one_pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
        float ten_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        float seven_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, this.getResources().getDisplayMetrics());
        float nine_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, this.getResources().getDisplayMetrics());

        this.mTitle.setTextColor(this.getResources().getColor(R.color.NightModeTextNormalGray));
        // The paddings match those in onNightNodeDisabled, so switching modes changes only colors
        // and drawables, not the layout.
        this.mTitle.setPadding(0, 0, 0, ((int)five_pixels));

        this.mOwner.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.mOwner.setPadding(((int)five_pixels), 0, 0, 0);


        this.mCate.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.mCate.setPadding(((int)five_pixels), 0, 0, 0);

        this.mChapter.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.mChapter.setPadding(((int)five_pixels), 0, 0, 0);

        this.mLastUpdate.setTextColor(this.getResources().getColor(R.color.NightModeTextVisitedLightGray));
        this.mLastUpdate.setPadding(((int)five_pixels), 0, 0, 0);

        // The option icon is swapped for its night variant, and the background is kept transparent
        // so only the icon shows.
        this.mOptionBtn.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_purchase_list_pack_bullet_nightmode));
        this.mOptionBtn.setBackgroundResource(R.color.transparent);
        this.mOptionBtn.setPadding(((int)nine_pixels), 0, ((int)nine_pixels), 0);

        this.linearThumb.setBackgroundResource(R.color.NightModeLineDarkGray);
        this.mThumb.setBackgroundResource(R.color.White);
        this.linearThumb.setPadding(((int)one_pixel), ((int)one_pixel), ((int)one_pixel), ((int)one_pixel));

        // The badge gets its night bordered drawable, and its padding is set again here alongside
        // the new drawable.
        this.mBadge.setBackgroundResource(R.drawable.gray_nightmode_btn_bordered);
        this.mBadge.setPadding(((int)ten_pixels), ((int)seven_pixels), ((int)ten_pixels), ((int)seven_pixels));
        this.tvNotiBadge.setTextColor(this.getResources().getColor(R.color.NightModeTextNormalGray));
        this.mChapterText.setTextColor(this.getResources().getColor(R.color.NightModeTextGray));

        this.mChapterText.setPadding(0, 0, 0, ((int)ten_pixels));
    }

    @Override
    public void onNightNodeDisabled() {
        float five_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, this.getResources().getDisplayMetrics());
        float one_pixel = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, this.getResources().getDisplayMetrics());
        float ten_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, this.getResources().getDisplayMetrics());
        float seven_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, this.getResources().getDisplayMetrics());
        float nine_pixels = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, this.getResources().getDisplayMetrics());

        this.mTitle.setTextColor(this.getResources().getColor(R.color.GreenDark));
        this.mTitle.setPadding(0, 0, 0, ((int)five_pixels));

        this.mOwner.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.mOwner.setPadding(((int)five_pixels), 0, 0, 0);


        this.mCate.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.mCate.setPadding(((int)five_pixels), 0, 0, 0);

        this.mChapter.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.mChapter.setPadding(((int)five_pixels), 0, 0, 0);

        this.mLastUpdate.setTextColor(this.getResources().getColor(R.color.GreenTextDetail));
        this.mLastUpdate.setPadding(((int)five_pixels), 0, 0, 0);

        this.mOptionBtn.setImageDrawable(this.getResources().getDrawable(R.drawable.icon_option));
        this.mOptionBtn.setBackgroundResource(R.color.transparent);
        this.mOptionBtn.setPadding(((int)nine_pixels), 0, ((int)nine_pixels), 0);

        this.linearThumb.setBackgroundResource(R.color.WhiteSmokePrimary);
        this.mThumb.setBackgroundResource(R.color.White);

        this.linearThumb.setPadding(((int)one_pixel), ((int)one_pixel), ((int)one_pixel), ((int)one_pixel));

        this.mBadge.setBackgroundResource(R.drawable.red_btn_bordered);
        this.mBadge.setPadding(((int)ten_pixels), ((int)seven_pixels), ((int)ten_pixels), ((int)seven_pixels));
        this.tvNotiBadge.setTextColor(this.getResources().getColor(R.color.White));
        this.mChapterText.setTextColor(this.getResources().getColor(R.color.RedWhite));

        this.mChapterText.setPadding(0, 0, 0, ((int)ten_pixels));
    }

    private void initWithAttrs(AttributeSet attrs) {

    }
}

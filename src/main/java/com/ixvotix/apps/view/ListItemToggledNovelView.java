/*
 * A novel card with a description area that opens and closes: it inflates its own layout, fills
 * its labels through setters, and toggles the area when the toggle button is clicked. The public
 * isShow flag records whether the area is open. setShowArea and setHideArea return early when the
 * card is already in the requested state, so repeated calls neither touch the views nor run the
 * callback again. An optional Runnable from setOnToggleChange runs on each real change. Callers
 * reach the option button, the header and the read button through getters to attach their own
 * handlers.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import app.util.ImageLoader;
import com.ixvotix.apps.R;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.view.ElementaryComponent.ToggleLineButton;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Locale;

public class ListItemToggledNovelView extends RelativeLayout {
    private View mContainer;
    private TextView mStoryID;
    private ImageButton mOptionBtn;
    private TextView mTitle;
    private ImageView mThumb;
    private TextView mOwner;
    private TextView mLastUpdate;
    private TextView mDesc;
    private TextView mCate;
    private TextView mView;
    private TextView mChapter;
    private TextView mCreate;
    private ToggleLineButton mToggleBtn;
    private Button mShowBtn;
    private Button mHideBtn;
    private LinearLayout mComponentHeader;
    private View mReadBtn;
    private View mToggleArea;

    /**
     * This runs on each state change before isShow is updated, so code that reads isShow inside it
     * still sees the previous state.
     */
    private Runnable onToggleChangeListener;
    private View mBadge;

    /**
     * Only the show and hide methods here write this flag. The click handler does not read it and
     * uses the button's own state instead.
     */
    public boolean isShow = false;

    public ListItemToggledNovelView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ListItemToggledNovelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemToggledNovelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ListItemToggledNovelView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInstances() {
        mContainer = findViewById(R.id.fav_item_box_container);
        mBadge = findViewById(R.id.badge_hilight);
        mComponentHeader = (LinearLayout) findViewById(R.id.fav_item_box_component_header);
        mStoryID = (TextView) findViewById(R.id.story_id);
        mOptionBtn = (ImageButton) findViewById(R.id.custom_button_edit_title);
        mTitle = (TextView) findViewById(R.id.title);
        mThumb = (ImageView) findViewById(R.id.thumb);
        mOwner = (TextView) findViewById(R.id.owner);
        mLastUpdate = (TextView) findViewById(R.id.last_update);
        mDesc = (TextView) findViewById(R.id.description);
        mCate = (TextView) findViewById(R.id.category);
        mView = (TextView) findViewById(R.id.view);
        mChapter = (TextView) findViewById(R.id.chapter);
        mCreate = (TextView) findViewById(R.id.created);
        mToggleBtn = (ToggleLineButton) findViewById(R.id.custom_button_toggle);
        mReadBtn = findViewById(R.id.read_button);

        mToggleArea = findViewById(R.id.item_description_box);

        buildinEvent();
        // isShow is still false here, so setHideArea(false) returns at once. The GONE set on this
        // line is what collapses the area, and the toggle button keeps the state its layout gives
        // it.
        mToggleArea.setVisibility(View.GONE);
        setHideArea(false);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_expandable_novel, this);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setThumb(String src) {
        ImageLoader.getInstance().load(src, mThumb);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOwner(String ownerDisplay) {
        mOwner.setText(ownerDisplay);
    }

    public void setLastUpdate(Calendar cal) {
        mLastUpdate.setText("อัปเดตล่าสุด : " + DateHelper.formating(cal, "%d %*_m %*_y / %_h:%i น."));
    }

    public void setDesc(String desc) {
        mDesc.setText(desc);
    }

    public void setCategory(String main, String sub) {
        // Text is written only when the view and both parts are present. For example, main Novel
        // and sub Fantasy give Novel > Fantasy. A null part leaves the previous text in place,
        // which matters when the card is reused.
        if (mCate != null && main != null && sub != null) {
            mCate.setText(main.concat(" > ").concat(sub));
        }
    }

    public void setView(int monthlyView,int allTimeView) {
        // Locale.US applies comma grouping whatever the device locale is. For example, 1234 and
        // 56789 show as 1,234 / 56,789.
        mView.setText(NumberFormat.getNumberInstance(Locale.US).format(monthlyView)+" / "+NumberFormat.getNumberInstance(Locale.US).format(allTimeView));
    }

    public void setChapter(String ch,boolean isFinish,boolean isShort) {
        // A short story ignores ch and isFinish. Otherwise ch must not be null, and isFinish
        // chooses the suffix appended to it.
        if(isShort){
            mChapter.setText("เรื่องสั้น");
        }else{
            mChapter.setText(ch.concat(isFinish?" ตอน (จบแล้ว)":" ตอน (ยังไม่จบ)"));
        }
    }

    public void setCreate(Calendar cal) {
        mCreate.setText(DateHelper.formating(cal, "%d %*_m %*_y"));
    }

    public void setShowArea() {
        if (isShow) {
            return;
        }
        // Order of steps: open the area, switch the button, run the callback, and only then record
        // the new state.
        mToggleArea.setVisibility(View.VISIBLE);
        mToggleBtn.setStateShow();
        if (onToggleChangeListener != null) {
            onToggleChangeListener.run();
        }
        isShow = true;
    }

    public void setHideArea() {
        setHideArea(true);
    }

    /**
     * Passing false hides the area without running the listener, so code can collapse it without a
     * notification.
     */
    public void setHideArea(boolean isRunCallback) {
        if (!isShow) {
            return;
        }
        mToggleArea.setVisibility(View.GONE);
        mToggleBtn.setStateHide();
        if (onToggleChangeListener != null && isRunCallback) {
            onToggleChangeListener.run();
        }
        isShow = false;
    }

    private void buildinEvent() {
        mToggleBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice comes from the button's own state, not from isShow. Both show and
                // hide update the button together with the flag, which keeps the two in step.
                if (mToggleBtn.isShow()) {
                    setHideArea();
                } else {
                    setShowArea();
                }
            }
        });
    }

    public void setOnToggleChange(Runnable onToggleChangeListener) {
        this.onToggleChangeListener = onToggleChangeListener;
    }

    public ImageButton getOptionMenu() {
        return mOptionBtn;
    }

    public String getShareText() {
        // This returns whatever title text the view shows at the moment of the call.
        return mTitle.getText().toString();
    }

    public void setNovelHilight(boolean aBoolean) {
        // This swaps the container background and shows the badge only when highlighted. Both
        // branches set the badge, so a reused card drops an earlier highlight.
        if(aBoolean){
            mContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_hilight_red));
            mBadge.setVisibility(View.VISIBLE);
        }else{
            mContainer.setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow));
            mBadge.setVisibility(View.GONE);
        }
    }

    public LinearLayout getComponentHeader() {
        return mComponentHeader;
    }

    public View getReadButton() {
        return mReadBtn;
    }
}

/*
 * A take-tour page inflated into this LinearLayout, with a cover image, header, description and
 * one of three variants: a single main icon, a set of three icons, or an action button. setModel
 * chooses the variant. "tp" shows the icon-set container and looks up its three icons. "ab" hides
 * the icon area and shows the action button. Any other string changes nothing. setModel must run
 * before setIconSet ("tp") or the action-button setters ("ab"), because those views are only
 * looked up there.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class TakeTourView extends LinearLayout {
    private RelativeLayout mIconContainer;
    private ImageView mMainIcon;
    private ImageView mCoverImage;
    private TextView mDescTv;
    private TextView mHearderTv;
    private LinearLayout mIconSetContainer;
    private ImageView mIcon1;
    private ImageView mIcon2;
    private ImageView mIcon3;
    /**
     * mContext is assigned only after inflation and lookup, so initInflate and initInstances use
     * getContext instead.
     */
    private final Context mContext;
    private String model; // ab = action button model, tp = icon set model
    private Button mActionButton;

    public TakeTourView(Context context) {
        super(context);
        initInflate();
        initInstances();
        mContext = context;
    }

    public TakeTourView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        mContext = context;
    }

    public TakeTourView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        mContext = context;
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public TakeTourView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        mContext = context;
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.fragment_take_tour_page, this);
    }

    private void initInstances() {
        mCoverImage = (ImageView) findViewById(R.id.take_tour_cover_image);
        mMainIcon = (ImageView) findViewById(R.id.take_tour_icon);
        mHearderTv = (TextView) findViewById(R.id.take_tour_header);
        mDescTv = (TextView) findViewById(R.id.take_tour_desc);
        mIconSetContainer = (LinearLayout) findViewById(R.id.take_tour_icon_set);
        mIconContainer = (RelativeLayout) findViewById(R.id.take_tour_icon_container);
    }

    public void setModel(String modelAbbr) {
        this.model = modelAbbr;
        // model must be non-null, since equals is called on it.
        if(this.model.equals("tp")) {
            mIconSetContainer.setVisibility(VISIBLE);
            mMainIcon.setVisibility(GONE);
            // The three icon views are looked up only in this branch and stay null under any other
            // model.
            mIcon1 = (ImageView) findViewById(R.id.take_tour_icon_set_1);
            mIcon2 = (ImageView) findViewById(R.id.take_tour_icon_set_2);
            mIcon3 = (ImageView) findViewById(R.id.take_tour_icon_set_3);
        } else if(this.model.equals("ab")) {
            mIconContainer.setVisibility(GONE);
            mMainIcon.setVisibility(GONE);
            // The action button is found and made visible only here, so it stays null under any
            // other model.
            mActionButton = (Button) findViewById(R.id.take_tour_action_button);
            mActionButton.setVisibility(VISIBLE);
        }
    }
    public void setCoverImageSrc(int resID) {
        mCoverImage.setImageDrawable(getResources().getDrawable(resID));
    }

    public void setMainIconSrc(int resID) {
        mMainIcon.setImageDrawable(getResources().getDrawable(resID));
    }
    public void setHeader(String headerText) {
        mHearderTv.setText(headerText);
    }
    public void setHeaderColor(int colorResourceID) {
        // Takes a colour resource ID and resolves it through getResources, not a raw ARGB value.
        mHearderTv.setTextColor(getResources().getColor(colorResourceID));
    }
    public void setDescription(String headerText) {
        mDescTv.setText(headerText);
    }
    public void setActionButtonText(String buttonText) {
        // Requires setModel("ab") to have run first, because mActionButton is null before that.
        mActionButton.setText(buttonText);
    }
    public void setActionButtonClickListener(OnClickListener onClickActionButton) {
        mActionButton.setOnClickListener(onClickActionButton);
    }
    /**
     * Reads indices 0 to 2, so the array needs at least three resource IDs: extra entries are
     * ignored and fewer throw ArrayIndexOutOfBoundsException. setModel("tp") must have run first.
     */
    public void setIconSet(int[] iconSetResID) {
        mIcon1.setImageDrawable(getResources().getDrawable(iconSetResID[0]));
        mIcon2.setImageDrawable(getResources().getDrawable(iconSetResID[1]));
        mIcon3.setImageDrawable(getResources().getDrawable(iconSetResID[2]));
    }

}

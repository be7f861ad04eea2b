/*
 * Builds a footer that shows a logo, a terms-and-conditions text and a rights text by inflating a
 * layout into this RelativeLayout and caching its children. The constructor taking a boolean is
 * the only one that can turn on the built-in click, which opens AppTermConditionActivity from the
 * term area. The other constructors leave that area without a listener, so callers fetch it with
 * getTermLink and attach their own. setNightMode swaps the logo drawable and the two text colours
 * between a night palette and a day palette.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.AppTermConditionActivity;

public class ComponentTermConditionView extends RelativeLayout {
    private TextView mTermText;
    private TextView mCompanyText;
    private ImageView mLogo;
    private View termClickable;
    /**
     * Kept so the click listener built in initInstances can create the Intent and start the
     * activity from the context passed at construction.
     */
    private final Context mContext;

    /**
     * Read only once, inside initInstances during construction, so changing it after the
     * constructor has no effect on the click behaviour.
     */
    private boolean withDefaultOperation = false;

    public ComponentTermConditionView(Context context) {
        super(context);
        this.mContext= context;
        initInflate();
        initInstances();
    }

    public ComponentTermConditionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext= context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentTermConditionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext= context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ComponentTermConditionView(Context context, boolean enableDefaultOperation) {
        super(context);
        this.mContext= context;
        // Must be assigned before initInstances runs, because that method reads the flag to decide
        // whether to attach the listener.
        this.withDefaultOperation = enableDefaultOperation;
        initInflate();
        initInstances();
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    /**
     * Inflating with attachToRoot true makes the layout's views children of this view, which is
     * why the findViewById calls below and in initInstances can find them.
     */
    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.help_term_condition_layout, this, true);
        mLogo = (ImageView) findViewById(R.id.footer_logo_image);
        mTermText = (TextView) findViewById(R.id.term_and_condition_text);
        mCompanyText = (TextView) findViewById(R.id.app_right);

    }

    private void initInstances() {
        // The clickable area is looked up here rather than in initInflate, so initInstances must
        // always run after initInflate or this stays null.
        termClickable = findViewById(R.id.term_and_condition);
        if(withDefaultOperation) {
            termClickable.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, AppTermConditionActivity.class );
                    mContext.startActivity(i);
                }
            });
        }
    }

    /**
     * Returns the term area so callers can attach their own click handling, which is the only way
     * to make it respond when the default operation is off.
     */
    public View getTermLink(){
        return termClickable;
    }

    /**
     * Each branch sets all three views, so calling it repeatedly with either value fully replaces
     * the previous look.
     */
    public void setNightMode(boolean nightMode) {
        if(nightMode){
            mLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_footer_logo_nightmode));
            mTermText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
            mCompanyText.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        }else{
            mLogo.setImageDrawable(getResources().getDrawable(R.drawable.ic_footer_logo_daymode));
            mTermText.setTextColor(getResources().getColor(R.color.TermLinkNormal));
            mCompanyText.setTextColor(getResources().getColor(R.color.NightModeTextBlack1));
        }
    }
}

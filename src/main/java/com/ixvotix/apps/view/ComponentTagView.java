/*
 * Tag label view that inflates a single-item layout into itself and shows the given name as a
 * hashtag. setTagName formats the text, and the two night-mode callbacks switch only the text
 * colour.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ComponentTagView extends LinearLayout implements NightModeAble {

    /**
     * Set by initInstances; setTagName and both colour callbacks assume it is non-null.
     */
    private TextView mMessageTextView;

    public ComponentTagView(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ComponentTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
    }

    public ComponentTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ComponentTagView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
    }

    protected void initInflate() {
        // LayoutInflater.from is equivalent to fetching the inflater service from the context.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.component_tag_item, this);


    }

    protected void initInstances() {
        // findViewById here


        mMessageTextView = (TextView) findViewById(R.id.tag_text);
        // Logs whether the tag_text view was found, since every other method dereferences it.
        Log.i("mydebug", mMessageTextView==null?"null":"nnull");
    }

    /**
     * Prefixes '#': "java" becomes "#java", and a null tag becomes "#null" through String.format.
     */
    public void setTagName(String tag){
        mMessageTextView.setText(String.format("#%s", tag));
    }

    @Override
    public void onNightNodeEnabled() {
        mMessageTextView.setTextColor(getResources().getColor(R.color.DekDUltraLightGrey));
    }

    @Override
    public void onNightNodeDisabled() {
        mMessageTextView.setTextColor(getResources().getColor(R.color.DekDOrange));
    }
}

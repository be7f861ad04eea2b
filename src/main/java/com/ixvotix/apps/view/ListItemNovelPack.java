/*
 * A list row showing three text labels (pack name, buy date and price), inflated into this
 * RelativeLayout by every constructor before the labels are looked up. Each setter writes a
 * caller-supplied string straight into one label, with no parsing or formatting here.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;

public class ListItemNovelPack extends RelativeLayout {
    private TextView mTitle;
    private TextView mUpdate;
    private TextView mPrice;

    public ListItemNovelPack(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ListItemNovelPack(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemNovelPack(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public ListItemNovelPack(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_novel_pack, this);
    }

    private void initInstances() {
        // findViewById here
        mTitle = (TextView)findViewById(R.id.pack_name);
        // The update field is bound to the pack_buy_date view, which setPurchaseTime fills.
        mUpdate = (TextView)findViewById(R.id.pack_buy_date);
        mPrice = (TextView)findViewById(R.id.pack_price);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    public void setPrice(String price) {
        // The price string is shown exactly as given, so any currency symbol or number formatting
        // must come from the caller.
        mPrice.setText(price);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setPurchaseTime(String updateTime) {
        // Writes to the pack_buy_date label through the mUpdate field.
        mUpdate.setText(updateTime);
    }
}

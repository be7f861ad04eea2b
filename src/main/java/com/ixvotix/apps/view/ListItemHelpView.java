/*
 * Shows one help-menu row with an icon and a title. It is built by inflating list_item_with_icon
 * into this RelativeLayout and caching the children. Callers fill the icon and title through
 * setters and can reach the underlying views through getters. The two NightModeAble callbacks set
 * the backgrounds of the outer container, the inner item and the separator line, plus the title
 * colour, and each resets what the other sets.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ListItemHelpView extends RelativeLayout implements NightModeAble {
    private ImageView icon;
    private TextView tvTitle;
    private RelativeLayout relaItem;
    private RelativeLayout relaHelpInfoItem;
    private View line;

    public ListItemHelpView(Context context) {
        super(context);
        // Inflate before initInstances, since findViewById only finds children once the layout is
        // attached to this view.
        initInflate();
        initInstances();
    }

    public ListItemHelpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemHelpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemHelpView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_item_with_icon, this);
    }

    private void initInstances() {
        relaItem = (RelativeLayout)  findViewById(R.id.relaItem);
        relaHelpInfoItem = (RelativeLayout) findViewById(R.id.relaHelpInfoItem);
        line = findViewById(R.id.line_seperator);
        icon = (ImageView) findViewById(R.id.list_item_wi_icon);
        tvTitle = (TextView) findViewById(R.id.list_item_wi_title);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    public ImageView getIcon() {
        return icon;
    }

    public void setIcon(Drawable drawable) {
        icon.setImageDrawable(drawable);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public RelativeLayout getRelaHelpInfoItem() {
        return relaHelpInfoItem;
    }

    public void setRelaHelpInfoItem(RelativeLayout relaHelpInfoItem) {
        // Only the stored reference changes and the layout is left as it is. From then on the
        // night-mode callbacks style whatever view is stored here.
        this.relaHelpInfoItem = relaHelpInfoItem;
    }


    public RelativeLayout getRelaItem() {
        return relaItem;
    }

    public void setRelaItem(RelativeLayout relaItem) {
        // This swaps the view that setParentParam and both night-mode callbacks act on, without
        // changing the view hierarchy.
        this.relaItem = relaItem;
    }

    public void setParentParam(RelativeLayout.LayoutParams params) {
        // The drop-shadow background set here lasts only until the next night-mode callback,
        // because both callbacks replace the container background with a plain colour.
        this.relaItem.setLayoutParams(params);
        this.relaItem.setBackgroundResource(R.drawable.container_dropshadow_bg_white);
    }

    @Override
    public void onNightNodeEnabled(){
        relaItem.setBackgroundResource(R.color.SemiBlack);
        relaHelpInfoItem.setBackgroundResource(R.drawable.drawer_bg_selector_nightmode);
        line.setBackgroundResource(R.color.NightModeLineDarkGray);
        tvTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
    }

    @Override
    public void onNightNodeDisabled(){
        relaItem.setBackgroundResource(R.color.White);
        relaHelpInfoItem.setBackgroundResource(R.drawable.drawer_bg_selector);
        line.setBackgroundResource(R.color.WhiteLine);
        tvTitle.setTextColor(getResources().getColor(R.color.DrawerItemTextColor));
    }
}

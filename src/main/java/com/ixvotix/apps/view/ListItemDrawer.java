/*
 * Builds one navigation-drawer row by inflating an icon, title, counter, separator line and "new"
 * badge into this RelativeLayout and caching them. The getters expose those views, and the setters
 * only replace the cached references. isActive decides which palette the two night-mode callbacks
 * apply: active rows get the highlighted selector and inactive rows a plain background. setActive
 * alone does not restyle the row, so the new state shows only after onNightNodeEnabled or
 * onNightNodeDisabled is called again.
 */
package com.ixvotix.apps.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;

public class ListItemDrawer extends RelativeLayout implements NightModeAble {

    RelativeLayout relaItem;
    RelativeLayout relaHelpInfoItem;
    ImageView imgIcon;
    TextView txtTitle;
    TextView txtCount;
    View line;
    /**
     * Read only by the two night-mode callbacks; setting it has no visible effect until one of
     * them runs.
     */
    boolean isActive =false;
    private TextView badgeNew;


    public ListItemDrawer(Context context) {
        super(context);
        initInflate();
        initInstances();
    }

    public ListItemDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public ListItemDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initWithAttrs(AttributeSet attrs) {

    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the inflated views children of this row, which initInstances
        // relies on to find them.
        inflater.inflate(R.layout.list_item_with_icon, this, true);
    }

    private void initInstances() {
        relaItem = (RelativeLayout) findViewById(R.id.relaItem);
        relaHelpInfoItem = (RelativeLayout) findViewById(R.id.relaHelpInfoItem);
        imgIcon = (ImageView) findViewById(R.id.list_item_wi_icon);
        txtTitle = (TextView) findViewById(R.id.list_item_wi_title);
        txtCount = (TextView) findViewById(R.id.list_item_wi_counter);
        line = findViewById(R.id.line_seperator);
        badgeNew = (TextView) findViewById(R.id.list_item_wi_badge_new);
    }

    public RelativeLayout getRelaItem() {
        return relaItem;
    }

    /**
     * Replaces the cached reference only: the old view stays in the layout, and later night-mode
     * styling goes to the new reference instead.
     */
    public void setRelaItem(RelativeLayout relaItem) {
        this.relaItem = relaItem;
    }

    public RelativeLayout getRelaHelpInfoItem() {
        return relaHelpInfoItem;
    }

    public void setRelaHelpInfoItem(RelativeLayout relaHelpInfoItem) {
        this.relaHelpInfoItem = relaHelpInfoItem;
    }

    public ImageView getImgIcon() {
        return imgIcon;
    }

    public void setImgIcon(ImageView imgIcon) {
        this.imgIcon = imgIcon;
    }

    public TextView getTxtTitle() {
        return txtTitle;
    }

    public void setTxtTitle(TextView txtTitle) {
        this.txtTitle = txtTitle;
    }

    public TextView getTxtCount() {
        return txtCount;
    }

    public void setTxtCount(TextView txtCount) {
        this.txtCount = txtCount;
    }

    public View getLine() {
        return line;
    }

    public void setLine(View line) {
        this.line = line;
    }

    public boolean isActive() {
        return isActive;
    }

    /**
     * Stores the flag without restyling; call a night-mode callback afterwards to apply the
     * highlighted or plain look.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * GONE rather than INVISIBLE, so a hidden badge takes up no space in the row.
     */
    public void setIsNew(boolean is_new) {
        badgeNew.setVisibility(is_new ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNightNodeEnabled() {
        if(isActive) {
            this.txtTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            this.txtCount.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            this.relaItem.setBackgroundResource(R.drawable.drawer_bg_hilighted_selector_nightmode);
        } else {
            this.txtTitle.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            this.txtCount.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
            this.relaItem.setBackgroundResource(R.color.SemiBlack);
        }
        // Converts 10 dp to pixels for the current screen. For example, at density 2.0 this gives
        // 20 px, and at 1.75 it gives 17.5, which the int cast truncates to 17.
        float paddingPixel = 10;
        float paddingDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingPixel, getResources().getDisplayMetrics());
        // Sets only right padding and sets the left, top and bottom padding to 0.
        txtTitle.setPadding(0, 0, (int) paddingDp, 0);

        this.relaHelpInfoItem.setBackgroundResource(R.drawable.drawer_bg_selector_nightmode);
        this.line.setBackgroundResource(R.color.NightModeLineDarkGray);
    }

    @Override
    public void onNightNodeDisabled() {
        if(isActive) {
            this.txtTitle.setTextColor(getResources().getColor(R.color.DekDOrange));
            this.txtCount.setTextColor(getResources().getColor(R.color.DekDOrange));
            this.relaItem.setBackgroundResource(R.drawable.drawer_bg_hilighted_selector);
        } else {
            this.txtTitle.setTextColor(getResources().getColor(R.color.DrawerItemTextColor));
            this.txtCount.setTextColor(getResources().getColor(R.color.DrawerItemTextColor));
            this.relaItem.setBackgroundResource(R.color.transparent);
        }
        float paddingPixel = 10;
        float paddingDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingPixel, getResources().getDisplayMetrics());
        txtTitle.setPadding(0, 0, (int) paddingDp, 0);

        this.relaHelpInfoItem.setBackgroundResource(R.drawable.drawer_bg_selector);
        this.line.setBackgroundResource(R.color.WhiteLine);

    }
}

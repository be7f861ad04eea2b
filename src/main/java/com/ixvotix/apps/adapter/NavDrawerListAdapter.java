/*
 * Binds a list of NavDrawerItem entries to ListItemDrawer rows for a navigation drawer, reusing
 * recycled rows of that type. Each row shows an icon, title, new badge, active state, an optional
 * upper divider and an optional counter. Every bind also restyles the row for the night mode read
 * from NovelReaderConfig.
 */
package com.ixvotix.apps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.NavDrawerItem;
import com.ixvotix.apps.view.ListItemDrawer;

import java.util.ArrayList;

public class NavDrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<NavDrawerItem> navDrawerItems;


    public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems){
        this.context = context;
        this.navDrawerItems = navDrawerItems;
    }

    @Override
    public int getCount() {
        return navDrawerItems.size();
    }

    @Override
    public Object getItem(int position) {
        return navDrawerItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id; the item's own index goes into the view tag instead.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        NavDrawerItem item = navDrawerItems.get(position);

        final ListItemDrawer v;
        // The instanceof check keeps a recycled view of another type from being cast.
        if (convertView != null && convertView instanceof ListItemDrawer) {
            v = (ListItemDrawer) convertView;
        } else {
            v = new ListItemDrawer(parent.getContext());
        }

        boolean isNightMode = NovelReaderConfig.getInstance().getNightMode();

        v.setIsNew(item.getBadgeNew());

        v.getImgIcon().setImageResource(item.getIcon());
        v.getTxtTitle().setText(item.getTitle());

        v.setActive(item.isActive());
        if(item.isUpperline()){
            // The row may have no line view, hence the null checks in both branches.
            if(v.getLine() != null) v.getLine().setVisibility(View.VISIBLE);
        }else{
            if(v.getLine() != null) v.getLine().setVisibility(View.GONE);
        }

        // displaying count
        // check whether it set visible or not
        if(item.getCounterVisibility()){
            // The counter shows only when it is enabled and above zero; zero or a negative value
            // hides it. Example: a count of 1500 is passed through MiscUtils.numberFormat before
            // display.
            if(item.getCount() > 0){
                v.getTxtCount().setText(MiscUtils.numberFormat(item.getCount()));
                v.getTxtCount().setVisibility(View.VISIBLE);
            }else{
                v.getTxtCount().setVisibility(View.GONE);
            }
        }else{
            v.getTxtCount().setVisibility(View.GONE);
        }

        // The tag carries item.getIndex(), which need not equal the position.
        v.setTag(item.getIndex());

        // Both branches run on every bind, so a recycled row never keeps the other mode's styling.
        if( isNightMode ){
            v.onNightNodeEnabled();
        } else {
            v.onNightNodeDisabled();
        }

        return v;
    }

}

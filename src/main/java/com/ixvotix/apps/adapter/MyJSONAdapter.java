package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.widget.BaseAdapter;

import app.util.JsonWrapper;

/**
 * Base of the list adapters over a JSON array: one row per element of list. activity is the host
 * the rows start screens and menus from.
 */
public abstract class MyJSONAdapter extends BaseAdapter {

    protected JsonWrapper list;
    protected Activity activity;

    public MyJSONAdapter() {
    }

    public MyJSONAdapter(JsonWrapper list) {
        this.list = list;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setList(JsonWrapper list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public JsonWrapper getList() {
        return list;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.length();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}

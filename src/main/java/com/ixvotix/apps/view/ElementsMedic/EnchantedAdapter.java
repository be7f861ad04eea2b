package com.ixvotix.apps.view.ElementsMedic;

import android.app.Activity;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonWrapper;

/**
 * EnchantedBaseAdapter over a JSON array: one row per element of data, between the header and the
 * footer.
 */
public abstract class EnchantedAdapter<H extends RecyclerView.ViewHolder, D> extends EnchantedBaseAdapter<H, D> {

    protected JsonWrapper data;
    protected Activity activity;
    protected Context context;

    public void setData(JsonWrapper data) {
        this.data = data;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The element shown at the adapter position, counting the header.
     */
    public JsonWrapper getDataAt(int position) {
        return data.get(position - (headerView == null ? 0 : 1));
    }

    @Override
    public int getItemCount() {
        return (data == null ? 0 : data.length()) + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
    }
}

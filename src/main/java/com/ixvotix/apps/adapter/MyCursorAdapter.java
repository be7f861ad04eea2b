/*
 * Base adapter over a database Cursor that owns the cursor it holds: setCursor closes the cursor
 * it replaces, and end closes the current one. An optional QueryRunnable supplies fresh cursors,
 * which notifyDataSetChanged fetches before it redraws. getView here returns no view.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.adapter.customRunnable.QueryRunnable;
import com.ixvotix.apps.helper.Printer;

public class MyCursorAdapter extends BaseAdapter {

    Activity activity;

    Cursor list;

    public MyCursorAdapter(){
        super();
    }

    public MyCursorAdapter(Cursor query){
        this.setCursor(query);
    }

    public MyCursorAdapter(Cursor query, Activity activity){
        this.setCursor(query);
        this.activity = activity;
    }

    public void setActivity(Activity activity){
        this.activity = activity;
    }

    /**
     * The adapter owns its cursor: replacing it closes the previous one. Passing in the cursor it
     * already holds keeps that cursor open.
     */
    public void setCursor(Cursor list){
        if(this.list != null && this.list != list)
            this.list.close();
        this.list = list;
    }

    public Cursor getCursor(){
        return list;
    }

    @Override
    public int getCount() {
        // An absent or closed cursor counts as zero rows, so the list never reads from it.
        return (list != null && !list.isClosed()) ? list.getCount() : 0;
    }

    @Override
    public Cursor getItem(int position) {
        // Returns the shared cursor moved to the row. The next getItem call moves it again, so
        // read the values before that.
        list.moveToPosition(position);
        return list;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }


    protected QueryRunnable querySelectData;
    public void setQueryCursorSelecter(QueryRunnable queryRun){
        querySelectData = queryRun;
    }

    public void reQueryData(){
        // querySelectData must be set first. Unlike notifyDataSetChanged, this neither checks it
        // for null nor redraws.
        setCursor(querySelectData.query());
    }

    @Override
    public void notifyDataSetChanged() {

        Printer.log("notifyDataSetChanged", querySelectData);

        // Without a query the current cursor is kept and only redrawn.
        if(querySelectData != null)
            setCursor(querySelectData.query());

        super.notifyDataSetChanged();
    }

    public void end(){
        if(list != null){
            list.close();
        }
    }
}

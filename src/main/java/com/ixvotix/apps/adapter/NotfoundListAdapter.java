/*
 * Single-row adapter that always shows an EmptyStateView with a title, for lists that have nothing
 * to display. Its one row cannot be selected.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.view.EmptyStateView;

public class NotfoundListAdapter extends BaseAdapter {


    /**
     * Default title used when the no-argument constructor is chosen.
     */
    private String title = "ไม่พบข้อมูล";

    public NotfoundListAdapter(){
        super();
    }

    public NotfoundListAdapter(String title){
        setTitle(title);
    }

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {

        final EmptyStateView v;
        if (convertView != null && convertView instanceof EmptyStateView) {
            v = (EmptyStateView) convertView;
        } else {
            v = new EmptyStateView(viewGroup.getContext());
        }

        // The title is applied again on each bind, so a setTitle call takes effect at the next
        // redraw.
        v.setText(title);

        return v;
    }


    public void setTitle(String title){
        this.title = title;
    }




    @Override
    public boolean isEnabled(int position) {

        // Disables the only row, so taps and selection on it do nothing.
        return false;
    }
}

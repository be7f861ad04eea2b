/*
 * Fills a list with one placeholder row: getCount is fixed at one, isEnabled keeps that row from
 * being clicked, and getView returns the recycled view when it is already a LoadingAnimationView,
 * creating one from the parent's context otherwise.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.view.LoadingAnimationView;

/**
 * Stands in for a list's adapter while its data loads: one row with the loading animation.
 */
public class LoadingListAdapter extends BaseAdapter {

    @Override
    public int getCount() {
        return 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView instanceof LoadingAnimationView) {
            return convertView;
        }
        return new LoadingAnimationView(parent.getContext());
    }
}

package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

/**
 * The loading row of LoadingListAdapter as a small spinner, for lists under a header.
 */
public class LoadingCompactListAdapter extends LoadingListAdapter {

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView instanceof ProgressBar) {
            return convertView;
        }
        return new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleSmall);
    }
}

/*
 * Supplies one navigation bullet per page, with the bullet for the current page marked active. The
 * page count and current page are plain fields read on each getView, so the setters take effect on
 * the next rebind that the caller triggers.
 */
package com.ixvotix.apps.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.view.ComponentNavigationBullet;

public class PagingBulletAdapter extends BaseAdapter{

    int totalPage = 0;
    int currentPage = 0;

    public PagingBulletAdapter(int totalPage, int currentPage) {
        this.totalPage = totalPage;
        this.currentPage = currentPage;
        Log.i("mydebig","PagingBulletAdapter");
    }

    @Override
    public int getCount() {
        return totalPage;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // currentPage is 1-based: with currentPage 3 the bullet at position 2 is active, and
        // currentPage 0 makes none active.
        boolean isActive = position==(currentPage-1);

        // A bullet's look is fixed when it is made, so a recycled one is not reused.
        return new ComponentNavigationBullet(parent.getContext(),isActive);
    }

    public void setTotalPage(int p){
        Log.i("mydebig","Hello");
        totalPage = p;
    }

    public void setCurrentPage(int p){
        Log.i("mydebig","Hello");
        currentPage = p;
    }
}

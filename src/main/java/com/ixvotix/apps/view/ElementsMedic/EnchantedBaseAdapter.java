package com.ixvotix.apps.view.ElementsMedic;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the RecyclerView adapters that may show a header view above their rows and a footer
 * view below them. View types: 98 the header, 99 the footer, 1 a row. D is the type a subclass
 * parses its rows into.
 */
public abstract class EnchantedBaseAdapter<H extends RecyclerView.ViewHolder, D> extends RecyclerView.Adapter<H> {

    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_HEADER = 98;
    private static final int TYPE_FOOTER = 99;

    protected View headerView;
    protected View footerView;

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        if (footerView != null && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }
}

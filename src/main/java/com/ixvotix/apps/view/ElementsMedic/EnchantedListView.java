/*
 * Shows either this list or a separate empty view, chosen by the adapter's item count. An observer
 * on the current adapter re-checks the count after full changes, inserts and removals, and both
 * setAdapter and setEmptyView re-check it as well, so the two setters can be called in either
 * order.
 */
package com.ixvotix.apps.view.ElementsMedic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows an empty view instead of itself while its adapter has no items.
 */
public class EnchantedListView extends RecyclerView {

    private View mEmptyView;

    /**
     * A single instance, so the same object can be unregistered from the old adapter in
     * setAdapter.
     */
    private final AdapterDataObserver mEmptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public EnchantedListView(Context context) {
        super(context);
    }

    public EnchantedListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnchantedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old adapter is detached first, so its later changes can no longer toggle this list's
        // visibility.
        Adapter oldAdapter = getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(mEmptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mEmptyObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Before an adapter is set the list counts as not yet loaded, so neither view is switched.
        if (mEmptyView != null && getAdapter() != null) {
            boolean empty = getAdapter().getItemCount() == 0;
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
            // The list hides itself while empty, but the observer still fires while it is GONE.
            // For example, with 0 items, inserting 3 shows the list again and hides the empty
            // view.
            setVisibility(empty ? GONE : VISIBLE);
        }
    }
}

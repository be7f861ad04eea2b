/*
 * Tracks checked rows of a cursor list by row position in a parcelable sparse boolean array.
 * toggleSelection, selectView and removeSelection change the array and redraw the list, and
 * onListItemSelect turns a row tap into a toggle.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.database.Cursor;

import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;

/**
 * A cursor adapter whose rows can be checked. Only true entries are kept, so getSelectedCount is
 * the number of checked rows.
 */
public abstract class CheckedMyCursorAdapter extends MyCursorAdapter {

    protected SparseBooleanArrayParcelable mSelectedItemsIds = new SparseBooleanArrayParcelable();

    public CheckedMyCursorAdapter() {
        super();
    }

    public CheckedMyCursorAdapter(Cursor query) {
        super(query);
    }

    public CheckedMyCursorAdapter(Cursor query, Activity activity) {
        super(query, activity);
    }

    public void toggleSelection(int position) {
        // An absent key reads as false, so the first toggle of position 3 stores true and the
        // second deletes it.
        selectView(position, !mSelectedItemsIds.get(position, false));
    }

    public void selectView(int position, boolean value) {
        if (value) {
            mSelectedItemsIds.put(position, true);
        } else {
            mSelectedItemsIds.delete(position);
        }
        notifyDataSetChanged();
    }

    public void removeSelection() {
        // Swaps in a new array, so an array taken earlier from getSelectedIds keeps its old
        // entries.
        mSelectedItemsIds = new SparseBooleanArrayParcelable();
        notifyDataSetChanged();
    }

    /**
     * Adopts the given array as it is, without redrawing.
     */
    public void restoreSelection(SparseBooleanArrayParcelable selection) {
        this.mSelectedItemsIds = selection;
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    /**
     * Hands out the live array; edits made through it do not redraw the list.
     */
    public SparseBooleanArrayParcelable getSelectedIds() {
        return mSelectedItemsIds;
    }

    protected void onListItemSelect(int position) {
        toggleSelection(position);
    }
}

/*
 * Tracks which list positions are selected, on top of a JSON-backed list adapter, by keeping only
 * positions whose value is true in a sparse boolean array. Toggling, selecting and clearing all
 * work on that one array, and loading a new list empties it.
 */
package com.ixvotix.apps.adapter;

import app.util.JsonWrapper;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;

public abstract class CheckedMyJSONAdapter extends MyJSONAdapter {
    protected int checkedCount = 0;

    public CheckedMyJSONAdapter() {
        super();
        mSelectedItemsIds = new SparseBooleanArrayParcelable();
    }

    public CheckedMyJSONAdapter(JsonWrapper o) {
        super(o);
        mSelectedItemsIds = new SparseBooleanArrayParcelable();
    }

    protected SparseBooleanArrayParcelable mSelectedItemsIds;

    public void setList(JsonWrapper json){
        super.setList(json);
        // The constructors call super before they assign this field, so a setList reached during
        // construction finds it still null.
        if(mSelectedItemsIds!=null){
            mSelectedItemsIds.clear();
        }
    }

    public void toggleSelection(int position) {
        selectView(position, !mSelectedItemsIds.get(position, false));
    }

    public void removeSelection() {
        // Swaps in a fresh array instead of clearing the old one, so an array handed out earlier
        // by getSelectedIds keeps its old content.
        mSelectedItemsIds = new SparseBooleanArrayParcelable();
        notifyDataSetChanged();
    }

    public void restoreSelection(SparseBooleanArrayParcelable sparseBooleanArray){
        this.mSelectedItemsIds = sparseBooleanArray;
    }

    public void selectView(int position, boolean value) {
        if (value) {
            // Only true is ever stored, and deselecting deletes the key, so size() equals the
            // number of selected rows.
            mSelectedItemsIds.put(position, value);
        }
        else
        {
            if(mSelectedItemsIds.get(position, false)) {
                mSelectedItemsIds.delete(position);
            }
        }
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public void clearSelectedCount(){
        // Empties the array in place without calling notifyDataSetChanged, unlike removeSelection.
        mSelectedItemsIds.clear();
    }

    public SparseBooleanArrayParcelable getSelectedIds() {
        return mSelectedItemsIds;
    }

    protected void onListItemSelect(int position){
        toggleSelection(position);
    }

}

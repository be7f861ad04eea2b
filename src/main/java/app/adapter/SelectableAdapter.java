/*
 * Adds row selection to CursorAdapter. selectedIds keeps only true entries keyed by position, so
 * getSelectedCount equals the number of selected rows. Changes go through selectView, which
 * notifies and so re-queries and redraws.
 */
package app.adapter;

import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;

public abstract class SelectableAdapter extends CursorAdapter {
	
	protected SparseBooleanArrayParcelable selectedIds = new SparseBooleanArrayParcelable();
	protected int maxSelection = 0;
	
	public int getSelectedCount() {
		return selectedIds.size();
	}

	public SparseBooleanArrayParcelable getSelectedIds() {
		return selectedIds;
	}

	protected void onListItemSelect(int position) {
		toggleSelection(position);	
	}
	
	public void removeSelection() {
		selectedIds = new SparseBooleanArrayParcelable();
		notifyDataSetChanged();
	}
	
	/**
	 * Does not notify, so the caller must redraw for the restored checks to show.
	 */
	public void restoreSelection(SparseBooleanArrayParcelable data) {
		this.selectedIds = data;
	}

	public void selectView(int position, boolean value) {
		// Unselecting deletes the key rather than storing false, which keeps size() equal to the
		// selected count.
		if (value)
			selectedIds.put(position, value);
		else
			selectedIds.delete(position);
		notifyDataSetChanged();
	}

	public void toggleSelection(int position) {
		selectView(position, !selectedIds.get(position));
	}
}

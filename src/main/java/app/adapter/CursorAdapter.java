/*
 * Serves list rows from a Cursor. getCount treats a null or closed cursor as empty, and getItem
 * moves the one shared cursor to the requested row. When a CursorSource is set, each
 * notifyDataSetChanged runs a fresh query, and setCursor closes the old cursor before the new one
 * replaces it.
 */
package app.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.widget.BaseAdapter;

import app.ui.DebugLog;
import app.ui.listener.CursorSource;

public abstract class CursorAdapter extends BaseAdapter {

	protected CursorSource queryProvider;
	Cursor cursor;
	Activity activity;


	public int getCount() {
		if (cursor == null || cursor.isClosed()) {
			return 0;
		}else {
			return cursor.getCount();
		}
	}
	
	public Cursor getCursor() {
		return cursor;
	}


	/**
	 * Returns the same cursor object moved to the row, so the caller must read it before any other
	 * call repositions it.
	 */
	public Cursor getItem(int position) {
		cursor.moveToPosition(position);
		return cursor;
	}


	public long getItemId(int position) {
		return 0;
	}


	/**
	 * Closes without clearing the field, so getCount then reports 0 because the cursor is closed.
	 */
	public void end() {
		if (cursor != null)
			cursor.close();
	}
	
	@Override
	public void notifyDataSetChanged() {
		DebugLog.log("notifyDataSetChanged",queryProvider);
		if (queryProvider != null) 
			setCursor(queryProvider.query());
		
		super.notifyDataSetChanged();
	}

	
	
	public void setQueryCursorSelecter(CursorSource provider) {
		
		
		queryProvider = provider;
		
	}


	public void setCursor(Cursor cursor) {

		if (this.cursor != null)
			this.cursor.close();
		this.cursor = cursor;

	}
	
	public void setActivity(Activity activity) {

		this.activity = activity;

	}


}

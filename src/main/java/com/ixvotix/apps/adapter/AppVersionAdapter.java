/*
 * Fills a list with one row per entry of two parallel string-array resources, showing each header
 * string with the description at the same index. The row count comes from the header array alone,
 * so the description array must hold at least as many entries.
 */
package com.ixvotix.apps.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.ListItemAppVersionView;

public class AppVersionAdapter extends BaseAdapter {

	private Context context;
	private String[] appVersionArray;
	private String[] appVersionDesc;


	public AppVersionAdapter(Context c) {
		context = c;
		appVersionArray = context.getResources().getStringArray(R.array.about_app_version);
		appVersionDesc = context.getResources().getStringArray(R.array.about_app_version_desc);
	}


	@Override
	public int getCount() {
		return appVersionArray.length;
	}


	@Override
	public Object getItem(int index) {
		return null;
	}


	@Override
	public long getItemId(int index) {
		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemAppVersionView lv;
		// A recycled view of another class is not reused; a new row view is built instead.
		if( null == convertView || !(convertView instanceof ListItemAppVersionView)) {
			lv = new ListItemAppVersionView(parent.getContext());
		} else {
			lv = (ListItemAppVersionView)convertView;
		}
		
		lv.setHeaderText(appVersionArray[position]);
		lv.setDescriptionText(appVersionDesc[position]);

		return lv;
	}

}

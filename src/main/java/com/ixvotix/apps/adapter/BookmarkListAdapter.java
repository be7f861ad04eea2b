/*
 * Shows bookmarked stories held in a BookmarkSyncListDao, one ListItemUserBookmarkView per item,
 * and counts how many rows the user has ticked. getView copies each item's display fields into a
 * DataHolder cached by position, but reads the date, tick state and sync flag from the item on
 * every call. A tick click flips the item's flag, adjusts checkBoxCount and passes the row to the
 * listener. removeSelection and clearDataCache reset the count and drop the cache.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.DDAL.model.DDUser;
import app.ui.callback.OnItemClickListener;
import com.ixvotix.apps.adapter.customRunnable.CheckedRunnable;
import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.DateUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.ListItemUserBookmarkView;

import java.text.ParseException;
import java.util.HashMap;

public class BookmarkListAdapter extends BaseAdapter {

	/**
	 * Held per instance. Setting it on one adapter does not affect any other adapter.
	 */
	protected OnItemClickListener listener;
	private BookmarkSyncListDao bookmarkDao;
	/**
	 * Keyed by row position, not by item, and emptied only by removeSelection and clearDataCache,
	 * so after setData a position keeps showing the cached fields of the item that first filled it
	 * until one of those runs.
	 */
	private HashMap<Integer, DataHolder> dataCache = new HashMap<Integer, BookmarkListAdapter.DataHolder>();
	/**
	 * Number of ticked rows as counted by checkbox clicks; it is never recomputed from the items.
	 */
	private int checkBoxCount = 0;

	private Runnable onDeleteHandler;
	
	private CheckedRunnable onCheckBoxClickedRunable; // call back function
	public BookmarkSyncListDao getData() {
		return bookmarkDao;
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener; 
	}

	public void setData(BookmarkSyncListDao data) { 
		bookmarkDao = data; 
	}


	@Override
	public int getCount() {
	
		if (bookmarkDao == null)
			return 0; 
		
		if (bookmarkDao.getItemList() == null)
			return 0;

		return bookmarkDao.getItemList().size();

	}

	/**
	 * Returns null, instead of throwing, when no data or list is set or the position is out of
	 * range.
	 */
	public BookmarkSyncItemDao getItemData(int position) {
		
		if (bookmarkDao == null)
			return null;
		
		if (bookmarkDao.getItemList() == null)
			return null;
		
		try
		{
			return bookmarkDao.getItemList().get(position);
		}catch(IndexOutOfBoundsException e)
		{
			return null;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		
		ListItemUserBookmarkView lv;
		if (null == convertView || !(convertView instanceof ListItemUserBookmarkView)) {
			lv = new ListItemUserBookmarkView(parent.getContext());
		} else {
			lv = (ListItemUserBookmarkView) convertView;
		}
		
		// getCount is zero while the data or its list is null, so a row is only requested once a
		// list is set.
		BookmarkSyncItemDao itemDao = bookmarkDao.getItemList().get(position);
		DataHolder holder = null;
		if(dataCache.containsKey(position)){
			holder = dataCache.get(position);
		}else{
			
			holder = new DataHolder();
			holder.thumb = itemDao.getThumb();
			holder.title = itemDao.getStoryTitle();
			holder.storyID = itemDao.getStoryId();
			holder.lastChapter = itemDao.getChapterId();
			holder.desc = itemDao.getChapterTitle();
			holder.storyID = itemDao.getStoryId();
			holder.chapterID = itemDao.getChapterId();
			holder.position = position;
			dataCache.put(position, holder);
		}
		
		lv.setNovelIThumb(holder.thumb);
		lv.setNovelTitle(holder.title);
		lv.setNovelDesc(holder.desc);
		lv.setPosition(holder.position);
		lv.setStoryID(holder.storyID);
		lv.setChapterID(holder.chapterID);
		lv.setLastChapter(holder.lastChapter);
		
		try {
			
			// A last-update value that fails to parse shows "-" instead of a date.
			lv.setTvDate(DateHelper.formating(DateUtils.toCalendar(itemDao.getLastUpdate()), "%d %*_m %*_y / %_h:%i น."));
			
		} catch (ParseException e) {
			e.printStackTrace();
			lv.setTvDate("-");
		}
		
		// The tick state comes from the item, not the cache, so it follows clicks and
		// removeSelection.
		lv.getCheckBox().setChecked(itemDao.isCheckBox());
		lv.getCheckBox().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// With no listener set, a click changes neither the item flag nor the count.
				if(listener!=null){
					
					bookmarkDao.getItemList().get(position).setCheckBox();
					
					if(bookmarkDao.getItemList().get(position).isCheckBox())
					{
						checkBoxCount++;
					}else{
						
						// Unticking never takes the count below zero: at 0 it stays 0, e.g. after
						// setCheckBoxCount(0) while items are still ticked.
						if(checkBoxCount <= 0)
						{
							checkBoxCount = 0;
						}
						else
						{
							checkBoxCount--;
						}
					}
					
					AppDebug.log("debug-bookmark-sync" ,"check box value = "+position+" / "+bookmarkDao.getItemList().get(position).isCheckBox());
					listener.onItemClick(v ,position);
				}
			}
		});
		
		// While the user is logged out, each displayed item has its sync flag cleared on the item
		// itself.
		if(!DDUser.getInstance().isLogin())
			itemDao.setSync(false);
		
		lv.setSyncBookmark(itemDao.isSync());

		if (NovelReaderConfig.getInstance().getNightMode()) {
			lv.onNightNodeEnabled();
		} else {
			lv.onNightNodeDisabled();
		}

		return lv;
	}

	private class DataHolder {

		public String thumb;
		public int storyID;
		public int position;
		public String title;
		public String desc;
		public int chapterID;
		public int lastChapter;
	}
	
	public int getCheckBoxCount() {
		
		return checkBoxCount;
	}
	
	public void setCheckBoxCount(int checkBoxCount) {
		
		this.checkBoxCount = checkBoxCount;
	}
	
	/**
	 * Both branches reset the count, drop the cache and redraw; only the first also unticks every
	 * item.
	 */
	public void removeSelection() {

		if (bookmarkDao != null) {
			for (int i = 0; i < bookmarkDao.getItemList().size(); i++) {
				bookmarkDao.getItemList().get(i).setCheckBox(false);
			}
			checkBoxCount = 0;
			dataCache = new HashMap<Integer, BookmarkListAdapter.DataHolder>();
			notifyDataSetChanged();
		} else {
			checkBoxCount = 0;
			dataCache = new HashMap<Integer, BookmarkListAdapter.DataHolder>();
			notifyDataSetChanged();
		}
	}
	
	/**
	 * Unlike removeSelection, it neither unticks items nor calls notifyDataSetChanged.
	 */
	public void clearDataCache() {
		
		checkBoxCount = 0;
		dataCache = new HashMap<Integer, BookmarkListAdapter.DataHolder>();
	}
	
}

/*
 * Feeds bookmark rows from a BookmarkSyncListDao into a list. getView reuses or creates a
 * ListItemUserBookmarkView and fills it from a per-position cache of item fields. It then formats
 * the item's last update date and wires the checkbox so that a click flips the item's checked flag
 * and moves a running checked count. setData must be called before rows are drawn, because getView
 * reads the list without a null check. clearDataCache and removeSelection both reset the count and
 * the cache; removeSelection also unchecks every item and redraws.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.view.ListItemUserBookmarkView;

import app.reader.ReaderSettings;
import app.session.UserManager;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.ui.callback.OnItemClickListener;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

public class BookmarkSyncAdapter extends BaseAdapter{

	private BookmarkSyncListDao syncList;
	/**
	 * Static, so it is shared by every instance: setOnItemClickListener on any adapter replaces it
	 * for all of them. While it is null, checkbox clicks change neither the item nor the count.
	 */
	protected static OnItemClickListener itemClickListener;
	/**
	 * Keyed by row position and only replaced by clearDataCache or removeSelection, so after
	 * setData with a new list the old row values keep showing until one of those is called.
	 */
	private HashMap<Integer, BookmarkItem> itemCache = new HashMap<Integer, BookmarkItem>();
	/**
	 * Changed by checkbox clicks in getView and reset to zero by clearDataCache and
	 * removeSelection; the click handler never lets it go below zero.
	 */
	private int checkedCount = 0;




	private class BookmarkItem {

		public String thumb;
		public String title;
		public String chapterTitle;
		public int position;
		public int storyId;
		public int chapterId;
		public int lastChapter;
	}

	@Override
	public int getCount() {
		// No data set, or a data object with a null list, both count as an empty list.
		if (syncList == null) {
			return 0;
		}else {
			if (syncList.getItemList() == null) {
				return 0;
			}else {
				return syncList.getItemList().size();
			}
		}
	}
	
	public void setCheckBoxCount(int count){
		this.checkedCount = count;
	}
	
	public int getCheckBoxCount(){
		return this.checkedCount;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	
	public void clearDataCache(){
		checkedCount = 0;
		itemCache = new HashMap<Integer, BookmarkSyncAdapter.BookmarkItem>();
	}

	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ListItemUserBookmarkView listItemUserBookmark;

		if(convertView != null && convertView instanceof ListItemUserBookmarkView){
			listItemUserBookmark = (ListItemUserBookmarkView) convertView;
		}else {
			listItemUserBookmark = new ListItemUserBookmarkView(parent.getContext());
		}

		// Throws if setData was never called, since syncList is dereferenced here directly.
		final BookmarkSyncItemDao item = syncList.getItemList().get(position);

		BookmarkItem bookmarkItem;
		
		// Only the text, ids and position come from the cache; the checkbox state and sync flag
		// below are read from the live item on every call.
		if (itemCache.containsKey(position)) {
			bookmarkItem = itemCache.get(position);
		
		}else {
			bookmarkItem = new BookmarkItem();
			
			bookmarkItem.thumb = item.getThumb();
			bookmarkItem.title = item.getStoryTitle();
			bookmarkItem.storyId= item.getStoryId();
			// lastChapter is filled from getChapterId, so it holds the same value as chapterId.
			bookmarkItem.lastChapter = item.getChapterId();
			bookmarkItem.chapterTitle = item.getChapterTitle();

			bookmarkItem.storyId = item.getStoryId();
			bookmarkItem.chapterId = item.getChapterId();
			
			bookmarkItem.position = position;

			itemCache.put(position, bookmarkItem);
		}


		listItemUserBookmark.setNovelIThumb(bookmarkItem.thumb);
		listItemUserBookmark.setNovelTitle(bookmarkItem.title);
		listItemUserBookmark.setNovelDesc(bookmarkItem.chapterTitle);

		listItemUserBookmark.setPosition(bookmarkItem.position);

		listItemUserBookmark.setStoryID(bookmarkItem.storyId);
		listItemUserBookmark.setChapterID(bookmarkItem.chapterId);

		listItemUserBookmark.setLastChapter(bookmarkItem.lastChapter);


		String format = "%d %*_m %*_y / %_h:%i น.";
		
		// If the last update string cannot be parsed, the row shows "-" instead of a date.
		try {

			Calendar calendar = DateUtils.toCalendar(item.getLastUpdate());
			listItemUserBookmark.setTvDate(DateHelper.formating(calendar, format));

		} catch (ParseException e) {
			e.printStackTrace();
			listItemUserBookmark.setTvDate("-");
		}

		
		// The checked state comes from the item, not the cache, so toggles show even for cached
		// rows.
		listItemUserBookmark.getCheckBox().setChecked(item.isCheckBox());
		listItemUserBookmark.getCheckBox().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				if (itemClickListener != null) {
					// After setCheckBox(), the item's new isCheckBox value decides the count
					// change: +1 when now checked, otherwise -1 floored at 0, e.g. a count of 0
					// stays 0.
					syncList.getItemList().get(position).setCheckBox();
					
					if (syncList.getItemList().get(position).isCheckBox()) {
						checkedCount += 1;
					}else {
						if (checkedCount <= 0) {
							checkedCount = 0;
						}else {
							checkedCount -= 1;	
						}
						
					}
					
					DebugInfo.log("debug-bookmark-sync", "check box value = "+position+" / "+syncList.getItemList().get(position).isCheckBox());
					itemClickListener.onItemClick(view, position);
				}
			}
		});
		
		// When no user is logged in, false is written into the item itself, not only the view, so
		// the flag stays false on that item.
		if (!UserManager.getInstance().isLogin() ) {
			item.setSync(false);
		}
		
		listItemUserBookmark.setSyncBookmark(item.isSync());



		if (ReaderSettings.getInstance().getNightMode()) {
			listItemUserBookmark.onNightNodeEnabled();
		}else {
			listItemUserBookmark.onNightNodeDisabled();
		}

		return listItemUserBookmark;
	}
	
	/**
	 * Both branches reset the count, drop the cache and redraw; with data present, every item's
	 * checkbox flag is cleared first.
	 */
	public void removeSelection() {
		
		if (syncList != null) {
			for (int i = 0; i < syncList.getItemList().size(); i++) {
				syncList.getItemList().get(i).setCheckBox(false);
			}
			/**
			 *  clear count
			 */
			checkedCount = 0;
			itemCache = new HashMap<Integer, BookmarkSyncAdapter.BookmarkItem>();
			notifyDataSetChanged();

		}
		else {
			checkedCount = 0;
			itemCache = new HashMap<Integer, BookmarkSyncAdapter.BookmarkItem>();
			notifyDataSetChanged();
		}
	}

	public void setOnItemClickListener(OnItemClickListener clickListener) {
		itemClickListener = clickListener;
	}

	public void setData(BookmarkSyncListDao syncList) {
		this.syncList = syncList;
	}

	public BookmarkSyncListDao getData(){
		return syncList;
	}

}

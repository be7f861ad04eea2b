/*
 * Shows reading history from a cursor, with row selection from SelectableAdapter. getView moves
 * the cursor to the row and parses the story_header JSON and columns into a per-position cache. It
 * then binds thumbnail, title, writer, category, chapter title and the checkbox from selectedIds.
 * A date bar is shown only when the row's calendar day differs from the previous row's. Checkbox
 * clicks toggle the selection and then call the check listener; row clicks trigger an "open_novel"
 * event with the story id, chapter id and cover flag.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.ixvotix.apps.view.ListItemUserHistoryView;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import app.lazy.LazySingletonA;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.ui.DebugLog;
import app.ui.listener.OnCheckBoxClickListener;
import app.util.JsonWrapper;

import java.util.Calendar;
import java.util.HashMap;

public class HistoryAdapter extends SelectableAdapter{


	private OnCheckBoxClickListener itemCheckListener;

	private final HashMap<Integer, HistoryItem> itemCache = new HashMap<>();
	private boolean nightMode = false;
	private Runnable deletionCallback;

	private class HistoryItem {

		public String category;
		public String thumb;
		public String title;
		public String owner;
		public int refId;
		public int storyId;
		public int chapterId;
		public String chapterTitle;
		public boolean cover;
	}

	public void setDeletionHandler(Runnable deletionHelper) { this.deletionCallback = deletionHelper; }
	public void setItemCheckHandler(OnCheckBoxClickListener listener){
		this.itemCheckListener = listener;
	}
	public void setNightMode(boolean enable) {
		nightMode = enable;
	}

	/**
	 * An empty or missing "writer" falls back to "writer_name"; if both are missing the result is
	 * "".
	 */
	private String getWriter(JsonWrapper wrapper){
		String writer = wrapper.get("writer", String.class, "");
		return writer.isEmpty() ? wrapper.get("writer_name", String.class, "") : writer;
	}

	/**
	 * Compares this row's updated_datetime with the row before it. For example, if rows 4 and 5
	 * fall on the same day, row 5's bar is hidden; row 0 always shows its date. The cursor is left
	 * on the previous row.
	 */
	private void bindNovelDate(ListItemUserHistoryView targetView, int position){
		cursor.moveToPosition(position);
		Calendar todayUpdateDate = DateUtils.timeMilisToCalendar(cursor.getLong(cursor.getColumnIndex("updated_datetime")));

		if(cursor.getPosition() != 0){
			cursor.moveToPrevious();
			Calendar yeserdayUpdateDate = DateUtils.timeMilisToCalendar(cursor.getLong(cursor.getColumnIndex("updated_datetime")));

			if(todayUpdateDate.get(Calendar.DAY_OF_MONTH) == yeserdayUpdateDate.get(Calendar.DAY_OF_MONTH) && todayUpdateDate.get(Calendar.MONTH) == yeserdayUpdateDate.get(Calendar.MONTH) && todayUpdateDate.get(Calendar.YEAR) == yeserdayUpdateDate.get(Calendar.YEAR)){
				targetView.hideNovelBar();
			}else{
				targetView.setNovelDate(DateHelper.formating(todayUpdateDate, "วัน%_dที่ %d %_m %_y"));
			}
		}else{
			targetView.setNovelDate(DateHelper.formating(todayUpdateDate, "วัน%_dที่ %d %_m %_y"));
		}
	}
	@Override
	public View getView(final int position, View view, ViewGroup parent) {

		ListItemUserHistoryView listItem;
		if(view != null && view instanceof  ListItemUserHistoryView){
			listItem = (ListItemUserHistoryView) view;
		}else{
			listItem = new ListItemUserHistoryView(parent.getContext());
		}

		// A closed cursor triggers a re-query through notifyDataSetChanged, and this call returns
		// the view without filling it.
		if(cursor.isClosed()){
			notifyDataSetChanged();
			return listItem;
		}
		cursor.moveToPosition(position);
		final HistoryItem nitem;
		// The cache holds only until the next notifyDataSetChanged, which clears it. Each
		// selection toggle notifies, so every toggle rebuilds the cached rows.
		if(itemCache.containsKey(position)){
			nitem = itemCache.get(position);
		}else {
			JsonWrapper js = new JsonWrapper(cursor.getString(cursor.getColumnIndex("story_header")));
			DebugInfo.log("debug_history", " o = " + js);

			int refID = cursor.getInt(cursor.getColumnIndex("id"));
			int chapterID = cursor.getInt(cursor.getColumnIndex("chapter_id"));
			int storyID = cursor.getInt(cursor.getColumnIndex("story_id"));
			String chapterTitle = cursor.getString(cursor.getColumnIndex("chapter_title"));
			boolean isCover = cursor.getInt(cursor.getColumnIndex("is_cover")) == 1;

			nitem = new HistoryItem();
			// Unlike title and category, thumb gets no default and may be null.
			nitem.thumb = js.get("thumb", String.class);
			nitem.title = js.get("title", String.class, "");
			nitem.owner = getWriter(js);
			nitem.refId = refID;
			nitem.storyId = storyID;
			nitem.chapterId = chapterID;
			nitem.category = js.get("category_sub_title", String.class, "");
			nitem.chapterTitle = chapterTitle;
			nitem.cover = isCover;
			DebugLog.log(position, nitem.thumb, nitem.title, nitem.owner, nitem.refId, nitem.storyId);
			itemCache.put(position, nitem);
		}
		listItem.setNovelIThumb(nitem.thumb);
		listItem.setNovelTitle(nitem.title);
		listItem.setNovelOwner("โดย " + nitem.owner);
		listItem.setNovelRefID(nitem.refId);
		// Selection is read from selectedIds on every bind, never from the cache.
		listItem.getCheckBox().setChecked(selectedIds.get(position, false));
		listItem.setStoryID(nitem.storyId);
		listItem.setChapterId(nitem.chapterId);
		listItem.setNovelCategory("หมวด " + nitem.category);
		listItem.setIsCover(nitem.cover);

		// A chapterId of 0 shows the chapter title, or a fixed fallback label when it is null;
		// other ids get a prefix and "-" for a null title.
		if(nitem.chapterId == 0)
			listItem.setNovelChapterTitle(nitem.chapterTitle == null ? "ข้อมูลเบื้องต้น" : nitem.chapterTitle);
		else
			listItem.setNovelChapterTitle("ตอน " + (nitem.chapterTitle == null ? "-" : nitem.chapterTitle));

		// Only the first row shows the last-read marker.
		boolean isFirst = position == 0;
		listItem.setLastNovelReadVisibility(isFirst);
		listItem.setPosition(position);

		// Item Date
		bindNovelDate(listItem, position);

		//Item Listener
		listItem.addCheckBoxListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The row is read from the clicked view's tag, not the captured position, so the
				// tag must hold an Integer or this cast throws.
				int pos = (int) v.getTag();

				/**
				 *  set selected item
				 */
				onListItemSelect(pos);

				if(itemCheckListener != null){
					itemCheckListener.onCheckBoxClicked(pos, v);
				}
			}
		});

		listItem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ListItemUserHistoryView listItemVIew = (ListItemUserHistoryView)v;
				LazySingletonA.getInstance().trigger(new EventParams("open_novel", listItemVIew.getStoryID(), listItemVIew.getChapterId(), listItemVIew.getIsCover()));
			}
		});

		// NightMode
		if(nightMode)
			listItem.onNightNodeEnabled();
		else
			listItem.onNightNodeDisabled();

		return listItem;
	}

	@Override
	public void notifyDataSetChanged(){
		// The cache is cleared before super runs, because super may re-query and rows can shift to
		// other positions.
		itemCache.clear();
		super.notifyDataSetChanged();
	}
}

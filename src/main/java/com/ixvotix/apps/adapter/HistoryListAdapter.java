/*
 * Shows reading-history rows from a database cursor, where each row combines cursor columns with a
 * JSON story header stored in one column. getView builds a cached DataHolder per position, binds
 * it to a ListItemUserHistoryView, mirrors the inherited selection state in its checkbox, and
 * shows a date header only where the day differs from the previous row. Checkbox taps update the
 * selection and then call the optional CheckedRunnable. Row taps post an "open_novel" event
 * carrying story, chapter and cover flag on the global bus. Night mode is a plain flag applied on
 * each bind.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.adapter.customRunnable.CheckedRunnable;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.view.ListItemUserHistoryView;

import java.util.Calendar;
import java.util.HashMap;

public class HistoryListAdapter extends CheckedMyCursorAdapter {
    /**
     * Holders per cursor position; cleared on every notifyDataSetChanged so that stale positions
     * are not reused.
     */
    private HashMap<Integer, DataHolder> dataCache = new HashMap<Integer, DataHolder>();
    private CheckedRunnable handler;
    private Runnable deletetionHandler;
    private boolean isNightMode=false;

    public HistoryListAdapter() {
        super();
    }

    public HistoryListAdapter(Cursor m) {
        super(m);
    }

    public HistoryListAdapter(Cursor m, Activity a) {
        super(m, a);
    }

    public void setItemCheckHandler(CheckedRunnable handler) {
        this.handler = handler;
    }

    public void setDeletionHandler(Runnable handler) {
        this.deletetionHandler = handler;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        ListItemUserHistoryView view = null;
        if (v != null && (v instanceof ListItemUserHistoryView)) {
            view = (ListItemUserHistoryView) v;
        } else {
            view = new ListItemUserHistoryView(parent.getContext());
        }
        // A closed cursor cannot be read, so the row is returned unbound and a refresh is
        // requested.
        if(list.isClosed()){
            this.notifyDataSetChanged();
            return view;
        }
        list.moveToPosition(position);

        DataHolder holder = null;

        // A cache hit skips both the JSON parse and the cursor reads for this row.
        if (dataCache.containsKey(position)) {
            holder = dataCache.get(position);
        } else {
            JsonWrapper o = new JsonWrapper(list.getString(list.getColumnIndex("story_header")));
            AppDebug.log("debug_history", " o = " + o.toString());
            int rowID = list.getInt(list.getColumnIndex("id"));
            int storyID = list.getInt(list.getColumnIndex("story_id"));
            int chapterID = list.getInt(list.getColumnIndex("chapter_id"));
            String chapterTitle = list.getString(list.getColumnIndex("chapter_title"));
            // 1 maps to true; any other value maps to false.
            boolean isCover = list.getInt(list.getColumnIndex("is_cover")) == 1;

            holder = new DataHolder();
            holder.thumb = o.get("thumb", String.class);
            holder.title = o.get("title", String.class, "");
            holder.writer = getWriterName(o);
            holder.refID = rowID;
            holder.storyID = storyID;
            holder.chapterId = chapterID;
            holder.categoryName = o.get("category_sub_title", String.class, "");
            holder.chapterTitle = chapterTitle;
            holder.isCover = isCover;

            Printer.log(position, holder.thumb, holder.title, holder.writer, holder.refID, holder.storyID);
            dataCache.put(position, holder);
        }
        view.setNovelIThumb(holder.thumb);
        view.setNovelTitle(holder.title);
        view.setNovelOwner("โดย " + holder.writer);
        view.setNovelRefID(holder.refID);
        view.getCheckBox().setChecked(mSelectedItemsIds.get(position, false));
        view.setStoryID(holder.storyID);
        view.setChapterId(holder.chapterId);
        view.setNovelCategory("หมวด " + holder.categoryName);
        view.setIsCover(holder.isCover);
        // Chapter id 0 shows the chapter title, or a fixed fallback label when it is null. Other
        // ids prefix the title with a fixed label and use "-" when it is null.
        if (holder.chapterId == 0) {
            view.setNovelChapterTitle(holder.chapterTitle == null ? "ข้อมูลเบื้องต้น" : holder.chapterTitle);
        } else {
            view.setNovelChapterTitle("ตอน " + (holder.chapterTitle == null ? "-" : holder.chapterTitle));
        }
        boolean lastRead = false;
        if (position == 0) {
            // Only position 0 gets the last-read marker.
            lastRead = true;
        }
        view.setLastNovelReadVisibility(lastRead);

        view.setPosition(position);

        // set Date bar
        setDateBar(view, position);

        view.addCheckBoxListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reads the position from the clicked view's tag, which must hold an Integer,
                // rather than from getView's argument.
                int position = (Integer) v.getTag();
                // The selection is updated before the external handler runs, so the handler sees
                // the new state.
                onListItemSelect(position);
                if (handler != null) {
                    handler.onCheckBoxClicked(position, v);
                }
            }
        });

        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // Reads the ids back from the view rather than the holder, so they match whatever
                // the view was last bound to.
                GlobalBus.getInstance().trigger(new EventParams("open_novel", ((ListItemUserHistoryView) v).getStoryID(), ((ListItemUserHistoryView) v).getChapterId(), ((ListItemUserHistoryView) v).getIsCover()));
            }
        });
        if(isNightMode){
            view.onNightNodeEnabled();
        }else{
            view.onNightNodeDisabled();
        }
        return view;
    }

    /**
     * Moves the cursor to pos and then to the row before it, so it must run after every column
     * read for this row in getView. If rows 3 and 4 share the day, month and year of
     * updated_datetime, row 4 hides its bar; row 0 always shows the date.
     */
    private void setDateBar(ListItemUserHistoryView v, int pos) {
        list.moveToPosition(pos);
        Calendar cal = DateUtils.timeMilisToCalendar(list.getLong(list.getColumnIndex("updated_datetime")));
        if (list.getPosition() != 0) {
            list.moveToPrevious();
            Calendar prevCal = DateUtils.timeMilisToCalendar(list.getLong(list.getColumnIndex("updated_datetime")));
            if (cal.get(Calendar.DAY_OF_MONTH) == prevCal.get(Calendar.DAY_OF_MONTH) && cal.get(Calendar.MONTH) == prevCal.get(Calendar.MONTH) && cal.get(Calendar.YEAR) == prevCal.get(Calendar.YEAR)) {
                v.hideNovelBar();
            } else {
                v.setNovelDate(DateHelper.formating(cal, "วัน%_dที่ %d %_m %_y"));
            }
        } else {
            v.setNovelDate(DateHelper.formating(cal, "วัน%_dที่ %d %_m %_y"));
        }
    }


    public void clearAllReference() {
        this.activity = null;
    }

    /**
     * Prefers "writer" and falls back to "writer_name" when the first is empty; returns "" if both
     * are empty.
     */
    private String getWriterName(JsonWrapper data) {
        String writer = "";
        writer = data.get("writer", String.class, "");
        if (writer.isEmpty()) {
            writer = data.get("writer_name", String.class, "");
        }
        return writer;
    }


    private class DataHolder {
        public String thumb;
        public String title;
        public String writer;
        public int refID;
        public int storyID;
        public int chapterId;
        public String categoryName;
        public String chapterTitle;
        public boolean isCover;
    }

    @Override
    public void notifyDataSetChanged() {
        // Cache keys are cursor positions, so they are dropped before the list redraws.
        dataCache.clear();
        super.notifyDataSetChanged();
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setNightMode(boolean nightMode) {
        isNightMode = nightMode;
    }
}

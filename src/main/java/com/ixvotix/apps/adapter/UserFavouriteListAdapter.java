/*
 * Shows favourite stories from a JSON list as ListItemFavouriteView rows, each with a checkbox for
 * multi-selection. getView parses each row once into a DataHolder kept per position. The
 * notifyDataSetChanged override, also called by setList, clears that cache so rows are parsed
 * again after any change. Row clicks and checkbox changes go through the inherited
 * onListItemSelect and then to the optional CheckedRunnable, while the checked state shown comes
 * from the inherited mSelectedItemsIds. setCheckBoxVisibility switches selection mode, and
 * setSelectedIndex marks one position to toggle on its next bind.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.util.JsonWrapper;
import com.ixvotix.apps.adapter.customRunnable.CheckedRunnable;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.ListItemFavouriteView;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;

public class UserFavouriteListAdapter extends CheckedMyJSONAdapter implements View.OnClickListener,CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the view built by the latest getView call and is reassigned on each call.
     */
    ListItemFavouriteView item;
    private CheckedRunnable onCheckBoxClickedRunable;
    private HashMap<Integer, DataHolder> dataCache = new HashMap<Integer, DataHolder>();
    private Runnable onDeleteHandler;
    /**
     * Keeps the last night-mode value read, which is used again whenever
     * NovelReaderConfig.getInstance() returns null.
     */
    private boolean isNightMode = false;
    /**
     * Selection mode: while false, every bound row has its checkbox hidden and its selection
     * removed.
     */
    private boolean flag = false;
    /**
     * Position to toggle on the next bind in selection mode. -1 means none, and the field returns
     * to -1 once used.
     */
    protected Integer selectedIndex = -1;

    public UserFavouriteListAdapter(JsonWrapper list) {
        super(list);
    }

    @Override
    public void setList(JsonWrapper list) {
        super.setList(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        // The view's tag is cast to the row position.
        final int position = (Integer) view.getTag();

        Printer.log("clicked onListItemSelect",position);
        onListItemSelect(position);

        if (onCheckBoxClickedRunable != null) {
            onCheckBoxClickedRunable.onCheckBoxClicked(position, view);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        final int position = (Integer) buttonView.getTag();

        onListItemSelect(position);
        if (onCheckBoxClickedRunable != null) {
            onCheckBoxClickedRunable.onCheckBoxClicked(position, buttonView);
        }
        // Rebinds the list, which through the override below also empties dataCache.
        this.notifyDataSetChanged();
    }

    public void setCheckBoxVisibility(boolean flag) {
        this.flag = flag;

    }

    public void setSelectedIndex(Integer selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        if (view != null && view instanceof ListItemFavouriteView) {
            item = (ListItemFavouriteView) view;
        } else {
            item = new ListItemFavouriteView(viewGroup.getContext());
        }

        DataHolder cache = null;
        // A cache hit skips parsing; entries last until notifyDataSetChanged clears them.
        if (dataCache.containsKey(position)) {
            cache = dataCache.get(position);
        } else {
            JsonWrapper row = list.get(position);
            cache = new DataHolder();
            // Each read passes its own default to the three-argument get.
            cache.title = row.get("title", String.class, "ชื่อเรื่อง");
            cache.thumb = row.get("thumb", String.class, "");
            cache.owner = row.get("writer", String.class, "ผู้แต่ง");
            cache.mainCate = row.get("category_main_title", String.class, "หมวดหลัก");
            cache.subCate = row.get("category_sub_title", String.class, "หมวดย่อย");
            cache.comment = row.get("comment_all", int.class, 0);
            cache.lastChapterID = row.get("chapter", int.class, 0);
            cache.storyID = row.get("id", int.class, 0);
            // A row counts as short only when type equals "story_short", and a type that falls
            // back to its default counts as long.
            cache.isShort = (row.get("type", String.class, "story_long")).equals("story_short");
            cache.isEnd = row.get("is_end", boolean.class, false);
            cache.position = position;
            cache.raw = row.toString();
            try {
                // A ParseException is printed and leaves updateTime null for this row.
                cache.updateTime = DateUtils.toCalendar(row.get("last_update", String.class, "1999-01-01T00:00:00+07:00"));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            dataCache.put(position,cache);
        }
        item.setThumb(cache.thumb);
        item.setTitle(cache.title);
        item.setComment(cache.comment);
        item.setCategory(cache.mainCate,cache.subCate);
        item.setChapter(cache.lastChapterID, cache.isEnd, cache.isShort);
        item.setOwner(cache.owner);
        item.setPosition(cache.position);
        item.setStoryID(cache.storyID);
        item.setStoryHeader(cache.raw);
        item.setLastUpdate(cache.updateTime);
        // The listener is detached while the stored state is restored, so restoring it does not
        // call onCheckedChanged, which would change the selection and rebind the list.
        item.getCheckBox().setOnCheckedChangeListener(null);
        item.getCheckBox().setChecked(mSelectedItemsIds.get(position,false));
        item.getCheckBox().setOnCheckedChangeListener(this);
        if(flag) {
            item.getCheckBox().setVisibility(View.VISIBLE);
            // Example: after setSelectedIndex(3), the next bind of row 3 in selection mode flips
            // its checkbox once. Because the listener is attached again by then, the flip runs
            // through onCheckedChanged.
            if (position == selectedIndex && selectedIndex != -1) {
                item.getCheckBox().setChecked(!item.getCheckBox().isChecked());
                selectedIndex = -1;
            }
        } else {
            item.getCheckBox().setVisibility(View.GONE);
            // Leaving selection mode drops this row's selection, without a rebind from inside getView.
            mSelectedItemsIds.delete(position);
            item.getCheckBox().setOnCheckedChangeListener(null);
            item.getCheckBox().setChecked(false);
            item.getCheckBox().setOnCheckedChangeListener(this);
        }
        // The night-mode flag is refreshed only when the config instance exists.
        if (NovelReaderConfig.getInstance() != null) {
            isNightMode = NovelReaderConfig.getInstance().getNightMode();
        }
        if (isNightMode) {
            item.onNightNodeEnabled();
        } else {
            item.onNightNodeDisabled();
        }
        return item;
    }

    /**
     * Parsed fields of one row, built once and reused until the cache is cleared.
     */
    private class DataHolder {
        public String title, owner, thumb, mainCate, subCate, raw;
        public Calendar updateTime;
        public int comment, lastChapterID, storyID;
        public boolean isShort, isEnd;
        public int position;


    }

    @Override
    public void notifyDataSetChanged() {
        // dataCache is null if this is called from the superclass constructor, because field
        // initialisers have not run yet.
        if(dataCache != null) {
            dataCache.clear();
        }
        super.notifyDataSetChanged();
    }

    public void setOnCheckBoxClickedRunable(CheckedRunnable handler) {
        this.onCheckBoxClickedRunable = handler;
    }


}

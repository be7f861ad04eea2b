/*
 * Binds a JSON array of favourite stories to recycled ListItemToggledNovelView rows. Each row
 * shows story fields, posts a "story_list" bus event with the story id on click, and can be
 * expanded. Expanded state lives in itemSelectedTable, keyed by story id, and is wiped whenever
 * the data set changes. The adapter also serves as the ActionCallback for each row's option menu
 * and reports unfavourite results with a toast.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.adapter.customRunnable.ActionCallback;
import com.ixvotix.apps.bus.GlobalBus;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.view.ListItemToggledNovelView;

import java.text.ParseException;

public class AllFavouriteAdapter extends MyJSONAdapter implements ActionCallback {

    /**
     * Maps story id to expanded flag, and a missing id means collapsed. Keying by id rather than
     * position keeps the state with the story when rows are recycled.
     */
    protected SparseBooleanArrayParcelable itemSelectedTable = new SparseBooleanArrayParcelable();

    public AllFavouriteAdapter(JsonWrapper list) {
        super(list);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are shown.
        return this.list == null ? 0 : this.list.length();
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
    public View getView(int position, View view, ViewGroup viewGroup) {
        ListItemToggledNovelView item;
        // Reuses the recycled view only when it is already a ListItemToggledNovelView; any other
        // view is replaced.
        if(view != null && view instanceof ListItemToggledNovelView) {
            item = (ListItemToggledNovelView) view;
        }
        else {
            item = new ListItemToggledNovelView(viewGroup.getContext());
        }

        final JsonWrapper story = this.list.get(position);
        final int id = story.get("id", Integer.class);

        // A failed title or writer read shows fallback text instead of stopping the row from
        // rendering.
        try {
            item.setTitle(story.get("title", String.class));
        } catch (Exception e) {
            e.printStackTrace();
            item.setTitle("เกิดข้อผิดพลาดในการแสดงชื่อนิยาย");
        }
        item.setDesc(story.get("description", String.class));
        item.setThumb(story.get("thumb", String.class));
        try {
            item.setOwner(story.get("writer", String.class));
        } catch (Exception e) {
            e.printStackTrace();
            item.setOwner("เกิดข้อผิดพลาดในการแสดงชื่อนักเขียน");
        }
        item.setNovelHilight(false);

        // Both dates share one try, so if last_update fails to parse, submit_date is not set
        // either.
        try {
            item.setLastUpdate(DateUtils.toCalendar(story.get("last_update", String.class)));
            item.setCreate(DateUtils.toCalendar(story.get("submit_date", String.class)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        item.setCategory(
                story.get("category_main_title", String.class),
                story.get("category_sub_title", String.class)
        );

        item.setView(story.get("view_month", Integer.class), story.get("view_all", Integer.class));

        // The third argument is true only when the story's type is exactly "story_short".
        item.setChapter(
                story.get("chapter", String.class), story.get("is_end", Boolean.class),
                story.get("type", String.class).equals("story_short")
        );

        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlobalBus.getInstance().trigger(new EventParams(
                        "story_list",
                        story.get("id", Integer.class).toString()
                ));
            }
        });

        // Each row is explicitly shown or hidden, so a recycled view does not keep the state of
        // the story it showed before.
        if(itemSelectedTable.get(id, false)) {
            item.setShowArea();
        }
        else {
            item.setHideArea(false);
        }

        item.setOnToggleChange(new Runnable() {
            @Override
            public void run() {
                // Flips the flag for this story; the first toggle of a story with no entry stores
                // true.
                itemSelectedTable.put(id, !itemSelectedTable.get(id, false));
            }
        });

        createMenu(item, story);

        return item;
    }

    private void createMenu(ListItemToggledNovelView item, JsonWrapper story) {
        OnNovelMenuClickListener onNovelMenuClickListener = new OnNovelMenuClickListener(activity, item.getOptionMenu(), story, 5);
        onNovelMenuClickListener.setOnActionPerform(this);
        item.getOptionMenu().setOnClickListener(onNovelMenuClickListener);
    }

    @Override
    public void notifyDataSetChanged() {
        // Clearing first means every row redraws collapsed after any data change.
        itemSelectedTable.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public boolean onActonPreformed(int type, boolean status, Object data) {
        switch (type) {
            case OnNovelMenuClickListener.ACTION_UNFAVOURITE:
                if(status) {
                    Toast.makeText(
                            AppContextHolder.getInstance().getContext(),
                            "ลบ favorite นิยายนี้เรียบร้อยแล้ว ระบบกำลังอัปเดต กรุณารอสักครู่เพื่อแสดงผล",
                            Toast.LENGTH_LONG
                    ).show();
                }
                else {
                    Toast.makeText(
                            AppContextHolder.getInstance().getContext(),
                            "เกิดข้อผิดพลาดในการ ลบ favorite กรุณาลองใหม่",
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
        }
        return false;
    }
}

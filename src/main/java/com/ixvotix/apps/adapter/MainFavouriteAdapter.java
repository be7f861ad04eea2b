/*
 * Lists a user's favourite stories as one flat list: stories from the session's updated array come
 * first and are highlighted, and the listed array follows. All three session values are read from
 * FavouriteSession when the adapter is built. They are read again on every notifyDataSetChanged,
 * which also calls removeChange on the session. While the user is logged out, or when either array
 * is absent or both are empty, the single row is the supplied not-logged-in view or empty view
 * instead. Tapping a row posts a story_list event, and for an updated row it also asks Favourite
 * to mark the story read; on success the lists are reloaded.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.adapter.customRunnable.ActionCallback;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.FavouriteSession;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.model.Favourite;
import com.ixvotix.apps.struct.FavouriteStructure;
import com.ixvotix.apps.view.ComponentFavHeader;
import com.ixvotix.apps.view.ListItemToggledNovelView;

import java.text.ParseException;

public class MainFavouriteAdapter extends BaseAdapter {


    Activity activity;

    /**
     * Remembers, per story id, whether a row's expandable area is open, so a recycled view gets
     * the right state back. It is keyed by id rather than position, so the state follows the story
     * when positions shift.
     */
    protected SparseBooleanArrayParcelable itemSelectedTable = new SparseBooleanArrayParcelable();

    FavouriteStructure data = FavouriteSession.getInstance().load();
    JsonWrapper[] updateArray = FavouriteSession.getInstance().loadUpdated();
    JsonWrapper[] listedArray = FavouriteSession.getInstance().loadListed();


    public MainFavouriteAdapter(Activity activity){
        this.activity = activity;
    }


    @Override
    public int getCount() {
        // The count is never zero: with no data one row is reported, so getView can return the
        // empty or not-logged-in view. Example: 2 updated plus 3 listed gives 5, and a null array
        // gives 1.
        int count = (updateArray != null && listedArray != null) ? updateArray.length+listedArray.length : 0;
        return (count != 0) ? count : 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    private ActionCallback onActionPerformListener;
    public void setOnActionPerformListener(ActionCallback listener){
        onActionPerformListener = listener;
    }

    private View emptyDialog;
    public void setEmptyView(View v){
        emptyDialog = v;
    }

    private View notLoginView;
    public void setNotLoginView(View v){
        notLoginView = v;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Login is checked before the data, so a logged-out user sees notLoginView even when
        // favourites are already loaded.
        if(!DDUser.getInstance().isLogin()) return notLoginView;
        if(updateArray == null || listedArray == null || updateArray.length + listedArray.length == 0) return emptyDialog;


        final ListItemToggledNovelView v;
        if (convertView != null && convertView instanceof ListItemToggledNovelView) {
            v = (ListItemToggledNovelView) convertView;
        } else {
            v = new ListItemToggledNovelView(parent.getContext());
        }


        final JsonWrapper story;

        // Positions index the updated array first, then the listed array. Example: with 2 updated
        // stories, position 3 maps to listedArray[1] and is not highlighted.
        if(position < updateArray.length){
            story = updateArray[position];
            v.setNovelHilight(true);
        }else{
            story = listedArray[position - updateArray.length];
            v.setNovelHilight(false);
        }

        /**** options menu ****/

        ImageButton menuButton = v.getOptionMenu();
        // The menu is told whether the row counts as updated by comparing the position with the
        // structure's updated count.
        OnNovelMenuClickListener onMenuClicked = new OnNovelMenuClickListener(activity, v.getOptionMenu(), story, position<data.getCountUpdated());
        menuButton.setOnClickListener(onMenuClicked);
        onMenuClicked.setOnActionPerform(onActionPerformListener);

        /**** visibility header ****/

        if (position == 0) {

            // The header is added only once per view and afterwards just shown or hidden, so a
            // view reused at position 0 does not collect several headers.
            if (v.getComponentHeader().getChildCount() == 0) {
                v.getComponentHeader().addView(new ComponentFavHeader(AppContextHolder.getInstance().getContext()));
            }

            v.getComponentHeader().setVisibility(View.VISIBLE);
        }else{
            v.getComponentHeader().setVisibility(View.GONE);
        }

        // This id keys the open/closed state in itemSelectedTable.
        final int id = story.get("id", Integer.class);

        v.setTitle(story.get("title", String.class));
        v.setDesc(story.get("description", String.class));
        v.setThumb(story.get("thumb", String.class));

        v.setOwner(story.get("writer", String.class));

        // If either date fails to parse, the error is printed and the rest of the row is still
        // filled. A failure on last_update also skips setting the create date.
        try {
            v.setLastUpdate(DateUtils.toCalendar(story.get("last_update", String.class)));
            v.setCreate(DateUtils.toCalendar(story.get("submit_date", String.class)));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        v.setCategory(story.get("category_main_title", String.class), story.get("category_sub_title", String.class));
        v.setView(story.get("view_month", Integer.class), story.get("view_all", Integer.class));

        v.setChapter(story.get("chapter", String.class), story.get("is_end", Boolean.class), story.get("type", String.class).equals("story_short"));

        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                GlobalBus.getInstance().trigger(new EventParams("story_list", story.get("id", Integer.class).toString()));

                // Only rows from the updated block are marked read; a listed row just posts the
                // event.
                if(position < updateArray.length){
                    Favourite.Companion.getInstance().setReaded(story, new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper json) {
                            notifyDataSetChanged();
                        }
                    });
                }
            }
        });

        if (itemSelectedTable.get(id, false)) {
            v.setShowArea();
        } else {
            v.setHideArea(false);
        }

        // Each toggle flips the stored state for this id. An id not yet in the table reads as
        // false, so the first toggle stores true.
        v.setOnToggleChange(new Runnable() {
            @Override
            public void run() {
                itemSelectedTable.put(id, !itemSelectedTable.get(id, false));
            }
        });

        return v;
    }

    @Override
    public void notifyDataSetChanged() {
        // The arrays are reloaded before super, so the views redrawn afterwards read the new data.
        data = FavouriteSession.getInstance().load();
        updateArray = FavouriteSession.getInstance().loadUpdated();
        listedArray = FavouriteSession.getInstance().loadListed();

        FavouriteSession.getInstance().removeChange();

        super.notifyDataSetChanged();
    }

}

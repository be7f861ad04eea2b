/*
 * Shows notifications about updated favourite novels. The row count and items come from
 * NotificationListManager's DAO, not from the JsonWrapper passed in; setList sizes dataCache from
 * that wrapper. Visited state is a SparseBooleanArray kept in the MyVar store under
 * HILIGHT_FLAG_KEY. The constructor creates that map if it is absent, isVisited reads it, and
 * clearVisited calls getAndClean on it. Each row is filled from a NotificationListItemDao, dimmed
 * when visited, and tagged with the story id and updated chapter.
 */
package com.ixvotix.apps.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.apps.R;
import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.manager.NotificationListManager;
import com.ixvotix.apps.model.MyVar;
import com.ixvotix.apps.view.ListItemNotifiedNovelView;

import java.text.ParseException;

public class NotifyFavouriteAdapter extends MyJSONAdapter {

    /**
     * Key into MyVar for the map of visited story ids; every instance reads the same entry.
     */
    public static final String HILIGHT_FLAG_KEY = "hi.key";

    protected DataHolder[] dataCache;
    protected int listLength;

    public NotifyFavouriteAdapter(JsonWrapper list) {
        super(list);
        this.setList(list);

        // Makes sure a map exists under the key; an existing map is kept, not replaced.
        SparseBooleanArray hilight = MyVar.getInstance().get(HILIGHT_FLAG_KEY, SparseBooleanArray.class, null);
        if(hilight == null){
            hilight = new SparseBooleanArray();
            MyVar.getInstance().put(HILIGHT_FLAG_KEY, hilight);
        }

    }

    @Override
    public int getCount() {
        // Any link in the DAO chain may be null, and any null gives zero rows.
        return (NotificationListManager.INSTANCE.getDao() == null ?
                0 :
                ( NotificationListManager.INSTANCE.getDao().getData() == null ?
                        0 :
                        ( NotificationListManager.INSTANCE.getDao().getData().getList() == null ?
                                0 :
                                NotificationListManager.INSTANCE.getDao().getData().getList().size())));
    }

    @Override
    public Object getItem(int position) {
        // Relies on getCount having reported more than position rows, which only happens when the
        // whole DAO chain is non-null.
        return NotificationListManager.INSTANCE.getDao().getData().getList().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
    @Override
    public void setList(JsonWrapper list) {
        super.setList(list);

        // listLength is assigned inside the array size expression. A null list sets the length to
        // zero and leaves dataCache as it was.
        if(list != null)
            this.dataCache = new DataHolder[listLength = list.length()];
        else
            this.listLength = 0;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        final ListItemNotifiedNovelView v;
        if (convertView != null && convertView instanceof ListItemNotifiedNovelView) {
            v = (ListItemNotifiedNovelView) convertView;
        } else {
            v = new ListItemNotifiedNovelView(parent.getContext());
        }

        final NotificationFavoriteNovelUpdateCollectionDao.NotificationListItemDao storyItem =
                (NotificationFavoriteNovelUpdateCollectionDao.NotificationListItemDao) getItem(position);

        v.setTitle(storyItem.getTitle());
        v.setThumb(storyItem.getThumb());
        v.setOwner(storyItem.getWriter());

        try {
            v.setLastUpdate(DateUtils.toCalendar(storyItem.getLastUpdate()));
        } catch (ParseException e) {
            AppDebug.crashlog(e);
            Printer.logE(e);
        }

        v.setCategory(storyItem.getCategoryMainTitle(), storyItem.getCategorySubTitle());

        // A short story is detected by comparing the type with the const_story_type_short string
        // resource.
        v.setChapter(storyItem.getChapter().toString(),
                storyItem.isEnd(),
                storyItem.getType().equals(parent.getContext().getString(R.string.const_story_type_short)));
        v.setUpdateChapterText(storyItem.getUpdateDetail().getChapterTitle());

        // A visited story id turns the highlight off.
        v.setOffHilight(isVisited(storyItem.getId()));
        // The tag format is "storyId,chapter"; for example, story 42 updated at chapter 7 gives
        // "42,7".
        v.setTag(storyItem.getId() + "," + storyItem.getUpdateDetail().getChapter());

        // The menu receives a JsonWrapper built from the item's toString and is always flagged as
        // updated.
        v.getOptionMenu().setOnClickListener(new OnNovelMenuClickListener(activity, v.getOptionMenu(),
                new JsonWrapper(storyItem.toString()), true));

        if(NovelReaderConfig.getInstance().getNightMode()){
            v.onNightNodeEnabled();
        } else {
            v.onNightNodeDisabled();
        }



        return v;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public boolean isVisited(int key) {
        SparseBooleanArray hilight =
                MyVar.getInstance().get(HILIGHT_FLAG_KEY, SparseBooleanArray.class, null);

        // A missing map and a missing id both count as not visited.
        return ( hilight != null ) && hilight.get(key, false);
    }

    public void clearVisited() {
        MyVar.getInstance().getAndClean(HILIGHT_FLAG_KEY, SparseBooleanArray.class, null);
    }

    private class DataHolder{
        int storyID;
        String title;
        String writer;
        String thumb;
        String update;
        String chapter;
        boolean isEnd;
        boolean isShort;
        String updatedTitle;
        int updatedChapter;

        String cateMain;
        String cateSub;

        OnNovelMenuClickListener onMenuClicked;
    }
}

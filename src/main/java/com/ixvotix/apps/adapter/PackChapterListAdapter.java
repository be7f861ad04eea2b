/*
 * Lists the chapters of one story pack from the JSON list and picks the row type by ownership.
 * Owners get ListItemNovelChapter rows with download, visited and night-mode state; tapping one
 * posts novel.chapter.open with the chapter number. Other users get ListItemPackChapter rows
 * showing the chapter, title and lock type. Callers set the story id, the chapters stored offline,
 * and the download and update flags through setters before redrawing. Visited chapters come from
 * VisitedChapterDBHelper and are loaded only by setStoryId.
 */
package com.ixvotix.apps.adapter;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.OfflineDBHelper;
import com.ixvotix.apps.model.VisitedChapterDBHelper;
import com.ixvotix.apps.view.ListItemNovelChapter;
import com.ixvotix.apps.view.ListItemPackChapter;

import java.util.ArrayList;
import java.util.List;

public class PackChapterListAdapter extends MyJSONAdapter {

	private Context context;
    private boolean isUserPurchased;
    private boolean isNightMode;
    private boolean isAdmin;
    private boolean isUpdate;
    /**
     * Holds the last purchased row that was bound; every purchased-branch getView overwrites it.
     */
    ListItemNovelChapter item;

    /**
     * Chapter numbers already stored offline; while this is null the downloaded check is skipped.
     */
    private List<Integer> listChapterOnDB;

    public List<Integer> getListChapterOnDB() {
        return listChapterOnDB;
    }

    public void setListChapterOnDB(List<Integer> listChapterOnDB) {
        this.listChapterOnDB = listChapterOnDB;
    }

    public void setIsOwner(boolean isOwner) {
        this.isUserPurchased = isOwner;
    }


    private View.OnClickListener mClickPurchasedNovel = new View.OnClickListener() {
        @Override
        public void onClick(View v){
             // The view tag carries the chapter number set in getView.
             GlobalBus.getInstance().trigger(new EventParams("novel.chapter.open", v.getTag()));
        }
    };

    private boolean isDownloading = false, isDownloaded;
    private OfflineDBHelper db;
    private ArrayList<Integer> chapterList;

    private final VisitedChapterDBHelper mHelper;
    private SparseBooleanArray mVisitedChapter;
    /**
     * positionDownloading is the row that shows the download spinner; it starts at the first row.
     */
    private int positionDownloading = 0, storyId;

    public void setStoryId(int storyId) {
        this.storyId = storyId;
        // Replaces the visited table with the one stored for this story. Until this is called the
        // table is empty, so no chapter shows as visited.
        mVisitedChapter = mHelper.getVisitedChapterByStory(storyId);
    }

    public PackChapterListAdapter() {
        mHelper = new VisitedChapterDBHelper(AppContextHolder.getInstance().getContext());
        mVisitedChapter = new SparseBooleanArray();
        db = OfflineDBHelper.getInstance();
    }

    public void setDownloading(boolean isDownloading) {
        this.isDownloading = isDownloading;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    @Override
    public int getCount() {
        return (list != null) ? list.length() : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	
        // isUserPurchased picks one of two row layouts, and each branch reuses only views of its
        // own type.
        if( isUserPurchased ){

            final ListItemNovelChapter v;
            if (convertView != null && convertView instanceof ListItemNovelChapter) {
                this.item = v = (ListItemNovelChapter) convertView;
            } else {
                this.item = v = new ListItemNovelChapter(parent.getContext());
            }
            int tempChapter = list.get(position).get("chapter", int.class);

            chapterList = db.getChapterOnDatabase(storyId);

            if (listChapterOnDB !=null)
                isDownloaded = listChapterOnDB.contains(tempChapter);

            // In update mode every row shows as not downloaded, and the spinner is not touched.
            if (isUpdate){
                v.setDownloaded(false);

            }else {
                if (isDownloaded) {
                    v.setVisibleProgressbarLoading(false);
                    v.setDownloaded(true);

                    // While downloading, each downloaded row moves the spinner to the next
                    // position. Example: rows 0 and 1 are on disk, so binding row 1 sets
                    // positionDownloading to 2, and row 2 shows the spinner when it is bound after
                    // that.
                    if (isDownloading) {
                        positionDownloading = position + 1;
                    }
                } else {
                    v.setDownloaded(false);
                    if(position == positionDownloading && isDownloading){
                        v.setVisibleProgressbarLoading(true);
                    }else {
                        v.setVisibleProgressbarLoading(false);
                    }
                }
            }

            v.setChapterOrder(tempChapter +"");
            v.setChapterText(list.get(position).get("title", String.class));
            v.setChapterUpdate(DateHelper.formating(list.get(position).get("last_update", String.class),
                    "อัปเดตล่าสุด %d %*_m %*_y"));
            // A missing ebook_chapter_type is treated as locked.
            v.setChapterFree(list.get(position).get("ebook_chapter_type", String.class, "locked"));
            v.setOnClickListener(mClickPurchasedNovel);
            v.setTag(tempChapter);
            v.statusPurchased(isAdmin);
            // A chapter that is absent from the visited table counts as not visited.
            boolean isVisited = mVisitedChapter.get(tempChapter, false);
            if(isNightMode){
                v.onNightNodeEnabled();
                v.setVisitedColorNightMode(isVisited);
            }else{
                v.onNightNodeDisabled();
                v.setVisitedColorNormalMode(isVisited);
            }
            return v;

        }else{
            final ListItemPackChapter v;
            if (convertView != null && convertView instanceof ListItemPackChapter) {
                v = (ListItemPackChapter) convertView;
            } else {
                v = new ListItemPackChapter(parent.getContext());
            }
            
            // If reading the JSON fails, the stack trace is printed and the row keeps the values
            // already set on it.
            try {
                v.setChapter( list.get(position).get("chapter", int.class) );
                v.setTitle(list.get(position).get("title", String.class));
                v.setChapterFree( list.get(position).get("ebook_chapter_type", String.class, "locked") );
            } catch (Exception e) {
                e.printStackTrace();
            }

            v.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }} );

            if( isNightMode ){
                v.onNightNodeEnabled();
            } else {
                v.onNightNodeDisabled();
            }

            return v;
            
        }

    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setNightMode(boolean isNightMode) {
        this.isNightMode = isNightMode;
    }


	public Context getContext() {
		return context;
	}


	public void setContext(Context context) {
		this.context = context;
	}

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }
}

/*
 * Lists a story's table of contents: row 0 is a fixed introduction entry with chapter order 0,
 * followed by either one fixed content entry with order 1 for a short story or one entry per
 * element of list. Each row's data is built once into a ViewHolder cached by position, so later
 * changes to list or the short-story flag do not alter rows already bound. The highlight is
 * recomputed from currentChapter on every bind.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.view.ListItemChapterSmallView;

import java.util.HashMap;

public class TableContentAdapter extends MyJSONAdapter {

    private int currentChapter;

    private boolean shortStory = false;

    /**
     * Row data by position, filled on first bind and never cleared here.
     */
    HashMap<Integer,ViewHolder> currentViewHolder = new HashMap<Integer,ViewHolder>();

    public TableContentAdapter(){}


    public TableContentAdapter(JsonWrapper data){
        super(data);
    }



    class ViewHolder{
        int chapterOrder;
        String title;
        String update;

        ViewHolder(int chapterOrder, String title, String update){
            this.chapterOrder = chapterOrder;
            this.title = title;
            this.update = update;
        }
    }

    private JsonWrapper preface;

    public void setCurrentChapter(int i) {
        currentChapter = i;
    }

    @Override
    public int getCount() {
        // Ten chapters give 11 rows, one more for the introduction; a short story always gives 2.
        return shortStory? 2 :list.length()+1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItemChapterSmallView item = null;
        if (convertView == null || !(convertView instanceof ListItemChapterSmallView)) {
            item = new ListItemChapterSmallView(parent.getContext());
        } else {
            item = (ListItemChapterSmallView) convertView;
        }

        ViewHolder itemViewHolder = currentViewHolder.get(position);


        if(itemViewHolder != null){
            setViewToItem(item, itemViewHolder);
        }
        else if(position == 0){
            itemViewHolder = new ViewHolder(0,"ข้อมูลเบื้องต้น",null);
            currentViewHolder.put(position,itemViewHolder);
            setViewToItem(item,itemViewHolder);
        }else{
            JsonWrapper chapterInfo = list.get(position-1);
            if(shortStory){
                itemViewHolder = new ViewHolder(1,"เนื้อหานิยาย",null);
                currentViewHolder.put(position,itemViewHolder);
                setViewToItem(item,itemViewHolder);
            }
            else {
                // Chapter order, title and a formatted last_update date come from list element
                // position-1, since row 0 is the introduction.
                itemViewHolder = new ViewHolder(chapterInfo.get("chapter",Integer.class) ,chapterInfo.get("title",String.class), DateHelper.formating(chapterInfo.get("last_update",String.class),"%d %*_m %*_y"));
                currentViewHolder.put(position,itemViewHolder);
                setViewToItem(item,itemViewHolder);
            }
        }


        return item;
    }
    private void setViewToItem(ListItemChapterSmallView item, ViewHolder itemViewHolder){
        item.setChapterText(itemViewHolder.title);
        // currentChapter starts at 0, so the introduction row is highlighted until another chapter
        // is set.
        if(currentChapter == itemViewHolder.chapterOrder){
            item.setHilightItem(true);
        }else item.setHilightItem(false);
        item.setChapterID(itemViewHolder.chapterOrder);
    }

    public void setShortStory(boolean b) {
        shortStory = b;
    }
}

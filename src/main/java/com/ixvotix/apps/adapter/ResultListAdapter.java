/*
 * Turns each JSON row of the inherited list into a ListItemLastUpdateView. getView reuses a
 * recycled view when it has that type, takes the cached ViewHolder for the position or parses a
 * new one, and then setHolderToItem copies every holder field onto the view. The night-mode
 * setting then picks the view's colours. The holder map is the only state kept between calls, and
 * this class never clears it, so entries for positions past a shrunken list stay until they are
 * overwritten.
 */
package com.ixvotix.apps.adapter;

import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.view.ListItemLastUpdateView;

import java.util.HashMap;

/**
 * Adapter that parses each JSON row once into a ViewHolder and keeps it per list position. The
 * cache is keyed by position, and a cached holder is parsed again when the row at that position has
 * changed.
 */
public class ResultListAdapter extends MyJSONAdapter {
    /**
     * Holders are keyed by list position. A holder is reused only while its raw text equals the
     * current row's toString(), so after the row at position 3 is replaced, the texts differ and
     * position 3 is parsed again.
     */
    HashMap<Integer,ViewHolder> currentViewHolder = new HashMap<>();

    public ResultListAdapter() {
        super();
    }

    public ResultListAdapter(JsonWrapper data) {
        super(data);
    }

    /**
     * Parsed copy of one row. raw keeps the row's full text, which serves as the cache check and
     * also rebuilds a JsonWrapper for the option menu.
     */
    class ViewHolder{
        public Integer novelID;
        public Integer novelChapter;
        public Integer novelEnd;
        public int novelType;
        public Integer novelViewAll;
        public Integer novelViewMonth;
        public String novelThumb;
        public String novelUpdate;
        public String novelSubCat;
        public String novelMainCat;
        public String novelOwner;
        public String novelDescription;
        public String novelTitle;
        public Integer comment;
        public Integer commentAll;
        public String[] tags;
        public String raw;
        public String writerRole;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ListItemLastUpdateView v = null;
        // A recycled view is reused only if it is a ListItemLastUpdateView; any other view is
        // replaced by a new item so the setters below apply.
        if (view != null && view instanceof ListItemLastUpdateView) {
            v = (ListItemLastUpdateView) view;
        } else {
            v = new ListItemLastUpdateView(viewGroup.getContext());
        }

        // A cached holder skips all parsing while its row text still matches the row at this position.
        JsonWrapper row = list.get(position);
        ViewHolder holder = currentViewHolder.get(position);

        if (holder == null || !row.toString().equals(holder.raw)) {
            holder = new ViewHolder();
            holder.raw = row.toString();
            // Title, writer and description each have their own try block, so a wrong type in one
            // field sets only that field's fixed fallback text and parsing goes on.
            try {
                holder.novelTitle = row.get("title", String.class);

            } catch (ClassCastException e) {
                e.printStackTrace();
                holder.novelTitle = "เกิดข้อผิดพลาดในการแสดงชื่อนิยาย";

            }
            try {
                holder.novelOwner = row.get("writer", String.class);

            } catch (ClassCastException e) {
                e.printStackTrace();
                holder.novelOwner = "เกิดข้อผิดพลาดในการแสดงชื่อนักเขียน";

            }
            try {
                holder.novelDescription = row.get("description", String.class);
            } catch (ClassCastException e) {
                e.printStackTrace();
                holder.novelDescription = "เกิดข้อผิดพลาดในการแสดงคำอธิบายนิยาย";
            }


            //set the rest
            holder.novelMainCat = row.get("category_main_title", String.class);
            holder.novelSubCat = row.get("category_sub_title", String.class);
            // last_update is formatted with a fixed pattern before caching, so the view receives
            // ready display text.
            holder.novelUpdate = DateHelper.formating(row.get("last_update", String.class), "%d %*_m %*_y / %_h:%i น.");
            holder.novelThumb = row.get("thumb", String.class);
            holder.novelViewMonth = row.get("view_month", Integer.class);
            holder.novelViewAll = row.get("view_all", Integer.class);
            // type becomes 2 for "story_long" and 1 for any other value. Likewise is_end becomes 1
            // when true and 2 when false, and setNovelChapter receives both codes.
            holder.novelType = ((row.get("type", String.class)).equals("story_long")) ? 2 : 1;
            holder.novelChapter = row.get("chapter", Integer.class);
            holder.novelEnd = ((row.get("is_end", Boolean.class))) ? 1 : 2;
            holder.novelID = row.get("id", Integer.class);
            holder.comment = row.get("comment", Integer.class);
            holder.commentAll = row.get("comment_all", Integer.class);
            holder.tags = row.get("tags", String[].class, null);
            holder.writerRole = row.get("writer_role", String.class, "");

            // The map is written only after a fresh parse; a cache hit leaves it unchanged.
            currentViewHolder.put(position, holder);
        }
        setHolderToItem(v,holder);

        // Night mode is read on every call, so a rebind after the setting changes recolours the
        // row.
        if(NovelReaderConfig.getInstance().getNightMode())
            v.onNightNodeEnabled();
        else
            v.onNightNodeDisabled();

        return v;
    }

    /**
     * Runs on every getView, even on a cache hit, because a recycled view may still show another
     * row's data.
     */
    private void setHolderToItem(ListItemLastUpdateView item,ViewHolder holder){

        item.setNovelTitle(holder.novelTitle);
        item.setNovelDescription(holder.novelDescription);
        item.setNovelOwner(holder.novelOwner);
        item.setNovelCategory(holder.novelMainCat, holder.novelSubCat);
        item.setNovelUpdate(holder.novelUpdate);
        item.setNovelThumb(holder.novelThumb);
        Printer.log("holder.novelViewMonth",holder.novelViewMonth);
        item.setNovelView(holder.novelViewMonth,holder.novelViewAll);
        item.setNovelChapter(holder.novelType,holder.novelChapter,holder.novelEnd);
        // String concatenation turns the Integer id into the text the view expects.
        item.setNovelID(""+holder.novelID);
        item.setCustomTags(holder.tags);
        // A new click listener is built on each bind from a JsonWrapper re-created from raw, so
        // the menu acts on the row as it was when parsed.
        item.getOptionButton().setOnClickListener(new OnNovelMenuClickListener(activity,item.getOptionButton(),new JsonWrapper(holder.raw)));
        item.setComment(holder.comment);
        item.setOfficialBadge(holder.writerRole);
    }
}

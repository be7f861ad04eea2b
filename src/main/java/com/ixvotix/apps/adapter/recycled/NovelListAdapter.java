/*
 * Fills a RecyclerView of ListItemLastUpdateView rows with story records from a JsonWrapper
 * dataset, with an optional header and footer. On the first bind, each record is parsed into a
 * DataHolder and cached under its "id", and later binds reuse that holder. Night mode is read
 * again from NovelReaderConfig on each normal bind. Tapping a row opens navigation target 1 with
 * the row's story_id, and each option button gets an OnNovelMenuClickListener built from the raw
 * record.
 */
package com.ixvotix.apps.adapter.recycled;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util.JsonWrapper;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.customListener.OnNovelMenuClickListener;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.view.ElementsMedic.EnchantedAdapter;
import com.ixvotix.apps.view.ListItemLastUpdateView;

import java.util.HashMap;

public class NovelListAdapter extends EnchantedAdapter<NovelListAdapter.Holder, NovelListAdapter.DataHolder> {
    private Context mContext = null;
    private boolean isNightMode = false;
    /**
     * Parsed rows keyed by story id. Entries are never removed here, so a later record with the
     * same id is shown with the first record's parsed fields.
     */
    private HashMap<Integer, DataHolder> parsedCache = new HashMap<>();

    public NovelListAdapter(Context context, JsonWrapper dataset) {
        super();
        // The dataset goes into the inherited data field.
        data = dataset;
        mContext = context;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Header and footer holders wrap the single stored header and footer views. Any other
        // viewType gets a new row view built from the adapter's context.
        switch (viewType) {
            case Holder.HEADER:{
                return new Holder(this.headerView, Holder.HEADER);
            }
            case Holder.FOOTER:{
                return new Holder(this.footerView, Holder.FOOTER);
            }
            default:{
                return new Holder(new ListItemLastUpdateView(mContext));
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {
        if (holder.type == Holder.NORMAL) {
            // When the config instance exists, it overrides any value given through setNightMode
            // at each bind. When it is null, the last value stays.
            if (NovelReaderConfig.getInstance() != null) {
                isNightMode = NovelReaderConfig.getInstance().getNightMode();
            }
            // The position is passed to getDataAt unchanged. The cache is checked before any
            // parsing.
            DataHolder parsedData = saveParsedData(getDataAt(position));
            setDataToItem(position, (ListItemLastUpdateView) holder.view, parsedData);
        } else if (holder.type == Holder.HEADER) {

        } else {

        }
    }

    private void setDataToItem(int position, ListItemLastUpdateView item, DataHolder dataHolder) {
        item.setNovelTitle(dataHolder.title);
        item.setNovelOwner(dataHolder.writer);
        item.setNovelCategory(dataHolder.cateMain, dataHolder.cateSub);
        item.setNovelUpdate(dataHolder.lastUpdate);
        item.setNovelDescription(dataHolder.description);
        item.setNovelThumb(dataHolder.thumb);
        item.setNovelView(dataHolder.viewMonth, dataHolder.viewAll);
        // Short stories pass 1 and all other types pass 2, while isEnd becomes 1 or 0. A null
        // isEnd counts as 0.
        item.setNovelChapter(dataHolder.isShortStory ? 1 : 2, dataHolder.chapter, Boolean.TRUE.equals(dataHolder.isEnd)?1:0);
        // Concatenating with an empty string turns the Integer id into text, and a null id becomes
        // the text "null".
        item.setNovelID(dataHolder.id+"");
        item.setComment(dataHolder.comment);

        // A new menu listener is made on every bind and holds this position's record.
        item.getOptionButton().setOnClickListener(new OnNovelMenuClickListener(activity, item.getOptionButton(), getDataAt(position)));

        // The shared row listener reads the story id back from the view itself, so it needs no
        // position.
        item.setOnClickListener(mOnItemClickListener);

        if (isNightMode) {
            item.onNightNodeEnabled();
        } else {
            item.onNightNodeDisabled();
        }
    }

    /**
     * Navigation failures are printed and then swallowed, so a bad tap leaves the list as it is.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int novelID = ((ListItemLastUpdateView)v).getNovelID();

            try {
                AppNavigation.getInstance()
                        .from(activity)
                        .to(1)
                        .with("story_id", novelID)
                        .start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Returns the cached holder for the record's id when one exists; otherwise it parses every
     * field, caches the result and returns it.
     */
    private DataHolder saveParsedData(JsonWrapper story) {
        DataHolder holder = parsedCache.get(story.get("id", Integer.class));
        if (holder != null) {
            return holder;
        }

        holder = new DataHolder();

        holder.id = story.get("id", Integer.class);

        // A ClassCastException on any of these four fields replaces all four with fixed Thai error
        // texts. Fields read after this block are not covered.
        try {
            holder.title = story.get("title", String.class);
            holder.description = story.get("description", String.class);
            holder.writer = story.get("writer", String.class);
            // The date string is reformatted with DateHelper's pattern; submit_date below uses the
            // same pattern.
            holder.lastUpdate = DateHelper.formating(story.get("last_update", String.class), "%d %*_m %*_y / %_h:%i น.");
        } catch (ClassCastException exception) {
            exception.printStackTrace();

            holder.title = "เกิดข้อผิดพลาดในการแสดงชื่อนิยาย";
            holder.description = "เกิดข้อผิดพลาดในการแสดงคำอธิบาย";
            holder.writer = "เกิดข้อผิดพลาดในการแสดงชื่อนักเขียน";
            holder.lastUpdate = "เกิดข้อผิดพลาดในการแสดงวันอัปเดต";
        }
        holder.cateMain = story.get("category_main_title", String.class);
        holder.cateSub = story.get("category_sub_title", String.class);
        holder.thumb = story.get("thumb", String.class);
        holder.chapter = story.get("chapter", Integer.class);
        holder.viewMonth = story.get("view_month", Integer.class);
        holder.viewAll = story.get("view_all", Integer.class);

        String type = story.get("type", String.class);
        // When type is null, isShortStory stays false, so the row is shown as a non-short story
        // and gets chapter mode 2.
        if (type != null) {
            holder.isShortStory = type.equals("story_short");
        }

        // isEnd may be null; setDataToItem counts a null isEnd as not ended.
        holder.isEnd = story.get("is_end", Boolean.class);
        holder.created = DateHelper.formating(story.get("submit_date", String.class), "%d %*_m %*_y / %_h:%i น.");
        holder.comment = story.get("comment", Integer.class);
        holder.commentAll = story.get("comment_all", Integer.class);
        // raw keeps the whole record as text next to the parsed fields.
        holder.raw = story.toString();

        // Cached under holder.id. HashMap accepts a null key, so records without an id all share
        // one entry.
        parsedCache.put(holder.id, holder);
        return holder;
    }

    public boolean isNightMode() {
        return isNightMode;
    }

    public void setNightMode(boolean nightMode) {
        // Lasts only until the next normal bind while NovelReaderConfig has an instance.
        isNightMode = nightMode;
    }
    
    public class Holder extends RecyclerView.ViewHolder{
        static final int NORMAL = 1;
        static final int FOOTER = 99;
        static final int HEADER = 98;

        int type = NORMAL;
        View view = null;

        public Holder(@NonNull View itemView) {
            this(itemView, NORMAL);
        }

        public Holder(@NonNull View itemView, int type) {
            super(itemView);

            this.view = itemView;
            this.type = type;
        }
    }

    /**
     * Parsed, display-ready values for one story, filled by saveParsedData and read by
     * setDataToItem.
     */
    public class DataHolder {
        public String title;
        public String writer;
        public String lastUpdate;
        public String cateMain;
        public String cateSub;
        public String thumb;
        public String description;
        public Integer chapter;
        public Integer viewMonth;
        public Integer viewAll;
        public Integer id;
        public Boolean isEnd;
        public String created;
        public boolean isShortStory;
        public String raw;
        public Integer comment;
        public Integer commentAll;
    }
}

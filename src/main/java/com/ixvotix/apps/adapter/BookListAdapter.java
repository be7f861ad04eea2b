/*
 * Binds bookmark rows from a cursor to ListItemBookmarkView rows. Each row parses the stored story
 * and chapter JSON and posts a "read_novel" bus event when tapped. It also offers a popup menu
 * whose remove action deletes the bookmark through Bookmark, re-queries when querySelectData is
 * set, refreshes the list and then runs the onItemDeleted callback.
 */
package com.ixvotix.apps.adapter;

import android.app.Activity;
import android.database.Cursor;
import androidx.appcompat.widget.PopupMenu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.model.Bookmark;
import com.ixvotix.apps.view.ListItemBookmarkView;

public class BookListAdapter extends MyCursorAdapter {

    /**
     * Optional hook run after a bookmark is removed from the popup menu; null means none.
     */
    Runnable onItemDeleted;

    public BookListAdapter() {
        super();
    }

    public BookListAdapter(Cursor list) {
        super(list);
    }

    public BookListAdapter(Cursor list, Activity activity) {
        super(list, activity);
    }

    public void setOnItemDeleted(Runnable callback) {
        this.onItemDeleted = callback;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ListItemBookmarkView item;
        if(view != null && view instanceof ListItemBookmarkView) {
            item = (ListItemBookmarkView) view;
        }
        else {
            item = new ListItemBookmarkView(viewGroup.getContext());
        }

        // With a closed cursor no columns can be read, so the adapter asks for a refresh and
        // returns the view without filling it.
        if(this.list.isClosed())
            notifyDataSetChanged();
        else {
            // The cursor is shared by all rows, so it must be moved to this position before any
            // column is read.
            this.list.moveToPosition(position);
            this.list.getLong(this.list.getColumnIndex("deleted_datetime"));
            final JsonWrapper storyHeader = new JsonWrapper(
                    this.list.getString(this.list.getColumnIndex("story_header"))
            );
            // These values are copied into finals so the listeners below use this row's data, not
            // wherever the cursor points when a click happens.
            final int storyID = this.list.getInt(this.list.getColumnIndex("story_id"));
            final int chapterID = this.list.getInt(this.list.getColumnIndex("chapter_id"));
            final JsonWrapper chapter = new JsonWrapper(
                    this.list.getString(this.list.getColumnIndex("chapter_header"))
            );

            item.setNovelImage(storyHeader.get("thumb", String.class));
            item.setNovelTitle(storyHeader.get("title", String.class));
            // Chapter id 0 gets a fixed label. Otherwise the chapter title is used, and a null or
            // empty title falls back to "ตอนที่ " plus the id: id 7 with an empty title shows
            // "ตอนที่ 7".
            String chapterText = (chapterID == 0 ? "ข้อมูลเบื้องต้น" : chapter.get("title", String.class));
            item.setNovelChapterText(chapterText == null || chapterText.isEmpty() ? "ตอนที่ "+chapterID: chapterText);
            item.setNovelTag(false);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Params after the name: story id, chapter id, the story header's "chapter"
                    // value, then both header JSON strings.
                    GlobalBus.getInstance().trigger(new EventParams(
                        "read_novel",
                        storyID,
                        chapterID,
                        storyHeader.get("chapter", Integer.class),
                        storyHeader.toString(),
                        chapter.toString()
                    ));
                }
            });
            final ListItemBookmarkView bookmarkView = item;
            item.setOnClickOptionMenuListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PopupMenu popup = new PopupMenu(activity, bookmarkView.getNovelOption());
                    popup.getMenuInflater().inflate(R.menu.book_list_item_menu, popup.getMenu());
                    popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            // Here item is the clicked MenuItem, which shadows the row view; every
                            // menu click returns true as handled.
                            if(item.getItemId() == R.id.remove_bookmark_menu_btn){
                                Bookmark.getInstance().delete(storyID, chapterID);
                                if(querySelectData != null)
                                    setCursor(querySelectData.query());
                                notifyDataSetChanged();
                                if(onItemDeleted != null)
                                    onItemDeleted.run();
                            }
                            return true;
                        }
                    });
                    popup.show();
                }
            });
        }

        return item;
    }
}

/*
 * Looks up the saved reading position for a book chapter from the Bookmark model's cursor. It
 * returns the "position" column of the first row, or zero when there is no cursor or no row, and
 * closes the cursor on both paths.
 */
package com.ixvotix.apps.libraries;

import android.database.Cursor;

import com.ixvotix.apps.model.Bookmark;

public class BookmarkManager {

    private static BookmarkManager instance;

    public static BookmarkManager getInstance() {
        if (instance == null) instance = new BookmarkManager();
        return instance;
    }

    public float getOffset(int bookid, int chapterid) {

        Cursor cursor = Bookmark.getInstance().get(bookid, chapterid);
        if (cursor != null && cursor.getCount() != 0) {
            cursor.moveToFirst();
            float offset = cursor.getFloat(cursor.getColumnIndex("position"));
            cursor.close();
            return offset;
        } else {
            if (cursor != null) cursor.close();
            return 0;
        }
    }

}

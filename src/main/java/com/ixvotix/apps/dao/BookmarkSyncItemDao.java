/*
 * Models one synced reading bookmark: a story and chapter with scroll position and a timestamp
 * string. It is read from JSON with Gson and passed between Android components as a Parcel. Static
 * helpers parse two items' lastUpdate strings through DateUtils to decide which is newer, and
 * list-level sorting relies on them. Parcel reading and writing must keep the same field order,
 * and matching uses the story id plus chapter id pair.
 */
package com.ixvotix.apps.dao;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.DebugInfo;
import app.ui.DateUtils;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BookmarkSyncItemDao implements Parcelable {

    @SerializedName(value = "story_id")
    private int storyId;

    @SerializedName(value = "chapter_id")
    private int chapterId;

    @SerializedName(value = "last_update")
    private String lastUpdate;

    @SerializedName(value = "story_title")
    private String storyTitle;

    @SerializedName(value = "chapter_title")
    private String chapterTitle;

    @SerializedName(value = "scroll_position")
    private float scrollPosition;

    @SerializedName(value = "deleted")
    private boolean deleted;

    @SerializedName(value = "key")
    private String key;

    @SerializedName(value = "is_sync")
    private boolean isSync;

    @SerializedName(value = "thumb")
    private String thumb;

    /**
     * Sets the selection flag directly, whereas the no-argument setCheckBox toggles it.
     */
    public void setCheckBox(boolean checkBox) {
        isCheckBox = checkBox;
    }

    /**
     * Local selection state with no JSON name annotation; it still travels in the parcel as the
     * final byte.
     */
    private boolean isCheckBox;

    public static List<BookmarkSyncItemDao> arrayBookmarkSyncItemDaoFromData(String str) {

        // The anonymous TypeToken subclass keeps the ArrayList element type that erasure would
        // drop, so Gson builds BookmarkSyncItemDao objects rather than maps; null or empty input
        // yields null.
        Type listType = new TypeToken<ArrayList<BookmarkSyncItemDao>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    public static BookmarkSyncItemDao objectFromData(String str) {

        return new Gson().fromJson(str, BookmarkSyncItemDao.class);
    }

    /**
     * Reads in exactly the order writeToParcel writes, chapterId before storyId; reordering one
     * side without the other misreads fields.
     */
    protected BookmarkSyncItemDao(Parcel in) {
        chapterId = in.readInt();
        storyId = in.readInt();
        lastUpdate = in.readString();
        scrollPosition = in.readFloat();
        storyTitle = in.readString();
        chapterTitle = in.readString();
        deleted = in.readByte() != 0;
        key = in.readString();
        thumb = in.readString();
        isSync = in.readByte() != 0;
        isCheckBox = in.readByte() != 0;
    }

    /**
     * True only when i's timestamp is strictly later than j's; equal times give false, and a parse
     * failure of either string is logged and also gives false.
     */
    public static boolean checkAfter(BookmarkSyncItemDao i , BookmarkSyncItemDao j){
        boolean after = false;
        try {
            Calendar iCalendar = DateUtils.toCalendar(i.getLastUpdate());
            Calendar jCalendar = DateUtils.toCalendar(j.getLastUpdate());
            after = iCalendar.after(jCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return  after;
    }



    /**
     * Mirror of checkAfter: strictly earlier gives true, while equal times or a parse failure both
     * give false, so callers cannot tell failure from order.
     */
    public static boolean checkBefore(BookmarkSyncItemDao i , BookmarkSyncItemDao j){
        boolean before = false;
        try {
            Calendar iCalendar = DateUtils.toCalendar(i.getLastUpdate());
            Calendar jCalendar = DateUtils.toCalendar(j.getLastUpdate());
            before = iCalendar.before(jCalendar);
            return  before;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return  before;
    }

    /**
     * Picks the newer of two items: j is returned only when i is strictly earlier, so a tie or an
     * unparseable timestamp keeps i. For example, i at 10:00 and j at 11:00 on the same day
     * returns j, and both at 10:00 returns i.
     */
    public static BookmarkSyncItemDao getLastUpdateItem(BookmarkSyncItemDao i, BookmarkSyncItemDao j) {

        boolean before = false;

        try {
            Calendar iCalendar = DateUtils.toCalendar(i.getLastUpdate());
            Calendar jCalendar = DateUtils.toCalendar(j.getLastUpdate());
            before = iCalendar.before(jCalendar);
        } catch (ParseException e) {
            e.printStackTrace();
            return i;
        }

        return before ?  j : i ;
    }

    /**
     * Rewrites lastUpdate by parsing it and formatting it back through DateUtils, so it ends up in
     * whatever form fromCalendar produces; on parse failure the value stays as it was.
     */
    public void changeTimeZone() {
        try {
            DebugInfo.log("debug-bookmark-sync","before change tome zone = "+this.lastUpdate);
            this.lastUpdate  = DateUtils.fromCalendar(DateUtils.toCalendar(this.lastUpdate));
            DebugInfo.log("debug-bookmark-sync","after  change tome zone = "+this.lastUpdate);

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android reads this static field to rebuild items, including inside typed lists read with
     * createTypedArrayList.
     */
    public static final Creator<BookmarkSyncItemDao> CREATOR = new Creator<BookmarkSyncItemDao>() {
        @Override
        public BookmarkSyncItemDao createFromParcel(Parcel in) {
            return new BookmarkSyncItemDao(in);
        }

        @Override
        public BookmarkSyncItemDao[] newArray(int size) {
            return new BookmarkSyncItemDao[size];
        }
    };

    public int getChapterId() {
        return chapterId;
    }

    public String getChapterTitle() {
        return chapterTitle;
    }

    public String getKey() {
        return key;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public float getScrollPosition() {
        return scrollPosition;
    }

    public int getStoryId() {
        return storyId;
    }

    public String getStoryTitle() {
        return storyTitle;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isCheckBox() {
        return isCheckBox;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public void setChapterTitle(String chapterTitle) {
        this.chapterTitle = chapterTitle;
    }

    /**
     * Toggles rather than sets, so calling it twice restores the original selection.
     */
    public void setCheckBox() {
        this.isCheckBox = !isCheckBox;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setScrollPosition(float scrollPosition) {
        this.scrollPosition = scrollPosition;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public void setStoryTitle(String storyTitle) {
        this.storyTitle = storyTitle;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public BookmarkSyncItemDao() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(chapterId);
        dest.writeInt(storyId);
        dest.writeString(lastUpdate);
        dest.writeFloat(scrollPosition);
        dest.writeString(storyTitle);
        dest.writeString(chapterTitle);
        // Each boolean goes into the parcel as one byte, 1 for true and 0 for false, and is read
        // back as nonzero meaning true.
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeString(key);
        dest.writeString(thumb);
        dest.writeByte((byte) (isSync ? 1 : 0));
        dest.writeByte((byte) (isCheckBox ? 1 : 0));
    }

    /**
     * Two items match when story id and chapter id agree, regardless of timestamps or titles. The
     * parameter type makes this an overload of equals, chosen only where the argument is
     * statically a BookmarkSyncItemDao. A null argument throws NullPointerException after the
     * identity check.
     */
    public boolean equals(BookmarkSyncItemDao bookmarkHistoryItemDao) {
        if(bookmarkHistoryItemDao == this)return true;
        boolean isStoryId = this.storyId == bookmarkHistoryItemDao.storyId;
        boolean isChapterId = this.chapterId == bookmarkHistoryItemDao.chapterId;
        return  isStoryId && isChapterId;
    }



}

/*
 * Describes one chapter entry as delivered in JSON: number, title, timestamp string, two ban flags
 * and a nested selling block. Static helpers convert to and from JSON through a fresh Gson
 * instance on each call. SellingItemDao is the nested block and has matching helpers of its own.
 */
package com.ixvotix.apps.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ChapterItemDao {

    @SerializedName(value = "chapter")
    private int chapter;

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "last_update")
    private String lastUpdate;

    /**
     * "isban" and "isban_story" map to two independent flags; nothing here sets one from the
     * other.
     */
    @SerializedName(value = "isban")
    private boolean isban;

    @SerializedName(value = "isban_story")
    private boolean isbanStory;

    @SerializedName(value = "selling")
    private SellingItemDao selling;

    public static List<ChapterItemDao> arrayChapterItemDaoFromData(String str) {

        // The TypeToken keeps the element type through erasure so the list holds ChapterItemDao
        // instances; null or empty input gives null.
        Type listType = new TypeToken<ArrayList<ChapterItemDao>>() {
        }.getType();

        return new Gson().fromJson(str, listType);
    }

    /**
     * Serializes every non-transient field under its annotated name, with selling nested as an
     * object; a null argument produces the string "null".
     */
    public static String  getJson(ChapterItemDao chapterItemDao){
        return new Gson().toJson(chapterItemDao);
    }

    public static ChapterItemDao objectFromData(String str) {

        return new Gson().fromJson(str, ChapterItemDao.class);
    }

    public int getChapter() {
        return chapter;
    }

    public String getLastUpdate() {
        return lastUpdate;
    }

    public SellingItemDao getSelling() {
        return selling;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsban() {
        return isban;
    }

    public boolean isIsbanStory() {
        return isbanStory;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public void setIsban(boolean isban) {
        this.isban = isban;
    }

    public void setIsbanStory(boolean isbanStory) {
        this.isbanStory = isbanStory;
    }

    public void setLastUpdate(String lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public void setSelling(SellingItemDao selling) {
        this.selling = selling;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * Declared static so Gson can create it without an enclosing ChapterItemDao instance.
     */
    public static class SellingItemDao {
        @SerializedName(value = "accessibility")
        private boolean accessibility;

        /**
         * Typed as Object, so Gson fills it with whatever JSON kind arrives: a number becomes
         * Double, text a String, an object a map, and JSON null stays null; callers must check the
         * runtime type.
         */
        @SerializedName(value = "pack_id")
        private Object packId;

        public static List<SellingItemDao> arraySellingItemDaoFromData(String str) {

            Type listType = new TypeToken<ArrayList<SellingItemDao>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public static SellingItemDao objectFromData(String str) {

            return new Gson().fromJson(str, SellingItemDao.class);
        }

        public Object getPackId() {
            return packId;
        }

        public boolean isAccessibility() {
            return accessibility;
        }

        public void setAccessibility(boolean accessibility) {
            this.accessibility = accessibility;
        }

        public void setPackId(Object packId) {
            this.packId = packId;
        }
    }
}

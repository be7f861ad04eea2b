/*
 * Holds one chapter progress record of four int ids, with the column, table and database names
 * under which it is stored.
 */
package com.ixvotix.apps.model;

public class ChapterProgress {

    private int id;
    private int storyId;
    private int ebookId;
    private int chapterId;

    public ChapterProgress() {
    }

    public ChapterProgress(
            int id,
            int storyId,
            int ebookId,
            int chapterId
            ) {
        this.id = id;
        this.storyId = storyId;
        this.ebookId = ebookId;
        this.chapterId = chapterId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStoryId() {
        return storyId;
    }

    public void setStoryId(int storyId) {
        this.storyId = storyId;
    }

    public int getEbookId() {
        return ebookId;
    }

    public void setEbookId(int ebookId) {
        this.ebookId = ebookId;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    /**
     * Column names for the stored record; ID maps to _id, and the others match the field names.
     */
    public class Column {

        public static final String STORY_ID = "storyId";
        public static final String ID = "_id";
        public static final String EBOOK_ID = "ebookId";
        public static final String CHAPTER_ID = "chapterId";
    }

    /**
     * Table name, database file name and schema version for progress storage.
     */
    public static final String TABLE = "chapter_progress";
    public static final String DATABASE_NAME = "progress";
    public static final int DATABASE_VERSION = 1;
}

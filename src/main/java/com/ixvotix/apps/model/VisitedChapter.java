/*
 * Plain record for one row of the visited-chapter table, plus the table, column, database name and
 * schema version constants that VisitedChapterDBHelper builds its SQL from.
 */
package com.ixvotix.apps.model;

public class VisitedChapter {

    // ==== Chapter Visited Table ====
    public static final String TABLE = "vChapter1";

    /**
     * The helper also reads rows by position, in the order id, storyId, ebookId, chapterId.
     */
    public class Column {

        public static final String ID = "_id";

        public static final String STORY_ID = "storyId";
        public static final String CHAPTER_ID = "chapterId";
        /**
         * Several helper queries and deletes match only rows whose ebookId is 0.
         */
        public static final String EBOOK_ID = "ebookId";
    }

    /**
     * Raising this makes the helper's onUpgrade run, and it migrates only from versions 1 and 2.
     */
    public static final int DATABASE_VERSION = 3;
    public static final String DATABASE_NAME = "visited_chapter";


    public VisitedChapter() {
    }
    public VisitedChapter(int id, int storyId, int ebookId, int chapterId) {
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

    private int id;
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

    private int storyId;
    private int ebookId;
    private int chapterId;
}

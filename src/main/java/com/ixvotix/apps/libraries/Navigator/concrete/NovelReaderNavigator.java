/*
 * Opens NovelReaderActivity at a given story and chapter. Either with() overload gathers id,
 * chapter, maxChapter, both headers and the directOpen flag into Data. validate() throws on the
 * first missing required value, and start() builds the intent through the activity's starterIntent
 * helper. Only the story id and chapter reach that intent; the other fields just have to be
 * present to pass validation.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.os.Bundle;

import com.ixvotix.apps.activity.NovelReaderActivity;
import com.ixvotix.apps.struct.Recommended;

public class NovelReaderNavigator extends NavigatorConcrete {
    public static final String FIELD_STORY_ID_REQUIRED = "id";
    public static final String FIELD_STORY_CHAPTER_REQUIRED = "chapter";
    public static final String FIELD_STORY_STORYHEADER_REQUIRED = "storyHeader";
    public static final String FIELD_STORY_CHAPTERHEADER_REQUIRED = "chapterHeader";
    public static final String FIELD_STORY_CHAPTER_MAX_REQUIRED = "maxChapter";
    public static final String FIELD_DIRECT_OPEN = "directOpen";
    /**
     * Null until a with() call creates it; validate() reports that as a missing id.
     */
    Data data;

    @Override
    protected boolean validate() throws Exception {
        // The checks run in a fixed order, so the message names only the first missing field: id,
        // then chapter, maxChapter, storyHeader and chapterHeader.
        if (data == null) throw new Exception("Navigation[NovelReaderNavigator] require field: id");
        if (data.storyID == null)
            throw new Exception("Navigation[NovelReaderNavigator] require field: id");
        if (data.chapter == null)
            throw new Exception("Navigation[NovelReaderNavigator] require field: chapter");
        if (data.chapterMax == null)
            throw new Exception("Navigation[NovelReaderNavigator] require field: maxChapter");
        if (data.storyHeader == null)
            throw new Exception("Navigation[NovelReaderNavigator] require field: storyHeader");
        if (data.chapterHeader == null)
            throw new Exception("Navigation[NovelReaderNavigator] require field: chapterHeader");

        return true;
    }

    @Override
    public NovelReaderNavigator with(Bundle data) throws Exception {
        this.data = new Data();
        // getInt returns 0 for an absent key, so the three numbers are never null on this path.
        // Only the two headers, read with getString, can still fail validation.
        this.data.storyID = data.getInt(FIELD_STORY_ID_REQUIRED);
        this.data.chapter = data.getInt(FIELD_STORY_CHAPTER_REQUIRED);
        this.data.chapterMax = data.getInt(FIELD_STORY_CHAPTER_MAX_REQUIRED);
        this.data.storyHeader = data.getString(FIELD_STORY_STORYHEADER_REQUIRED);
        this.data.chapterHeader = data.getString(FIELD_STORY_CHAPTERHEADER_REQUIRED);
        this.data.direct = data.getBoolean(FIELD_DIRECT_OPEN, false);

        return this;
    }

    @Override
    public NovelReaderNavigator with(String key, Object data) {
        if (this.data == null) {
            this.data = new Data();
        }

        // Keys match by exact string; the numeric fields need Integer values and the headers need
        // String values. Unknown keys are ignored.
        if (key.equals(FIELD_STORY_ID_REQUIRED)) this.data.storyID = (Integer) data;
        else if (key.equals(FIELD_STORY_CHAPTER_REQUIRED)) this.data.chapter = (Integer) data;
        else if (key.equals(FIELD_STORY_CHAPTER_MAX_REQUIRED)) this.data.chapterMax = (Integer) data;
        else if (key.equals(FIELD_STORY_STORYHEADER_REQUIRED)) this.data.storyHeader = (String) data;
        else if (key.equals(FIELD_STORY_CHAPTERHEADER_REQUIRED)) this.data.chapterHeader = (String) data;
        else if (key.equals(FIELD_DIRECT_OPEN)) this.data.direct = (Boolean) data;

        return this;
    }

    @Override
    public void start() throws Exception {
        if (!validate()) return;
        // The third and fourth starterIntent arguments are always 0.0F and Recommended.None here.
        this.from.startActivity(NovelReaderActivity.Companion.starterIntent(from, data.storyID, data.chapter, 0.0F, Recommended.None));
        super.start();
    }

    class Data {
        public Integer storyID;
        public Integer chapter;
        public Integer chapterMax;
        public String storyHeader;
        public String chapterHeader;
        public Boolean direct = false;

        Data() {

        }
    }
}

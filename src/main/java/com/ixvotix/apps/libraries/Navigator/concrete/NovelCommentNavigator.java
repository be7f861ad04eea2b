/*
 * Opens NovelCommentActivity for a story, optionally aimed at a chapter and a primary comment.
 * Values arrive through either with() overload into a Data object, and validate() insists on a
 * story id. start() copies all three values into intent extras before launching.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.activity.NovelCommentActivity;

public class NovelCommentNavigator extends NavigatorConcrete {
    public static final String FIELD_STORY_ID_REQUIRED = "story_id";
    public static final String FIELD_CHAPTER_ID_REQUIRED = "chapter_id";
    public static final String FIELD_PRIMARY_INDEX = "primary";
    /**
     * Null until the first with() call; validate() treats that as a missing story id.
     */
    NovelCommentNavigator.Data data;

    @Override
    protected boolean validate() throws Exception {
        // With no Data at all, the required story_id is missing.
        if (data == null) throw new Exception("Navigation[NovelCommentNavigator] require field: story_id");
        if (data.storyID == null) throw new Exception("Navigation[NovelCommentNavigator] require field: story_id");

        return true;
    }

    @Override
    public NovelCommentNavigator with(Bundle data) throws Exception {
        this.data = new Data();
        // Only story_id is read from a bundle. Bundle.getInt returns 0 for an absent key, so a
        // bundle without it still passes validate() with id 0.
        this.data.storyID = data.getInt(FIELD_STORY_ID_REQUIRED);

        return this;
    }


    @Override
    public NovelCommentNavigator with(String key, Object data) {
        if (this.data == null) {
            this.data = new Data();
        }

        // Unrecognised keys are ignored; values must be Integer or null, otherwise the cast
        // throws.
        if (key.equals(FIELD_STORY_ID_REQUIRED)) this.data.storyID = (Integer) data;
        else if (key.equals(FIELD_CHAPTER_ID_REQUIRED)) this.data.chapterID = (Integer) data;
        else if (key.equals(FIELD_PRIMARY_INDEX)) this.data.primary = (Integer) data;

        return this;
    }

    @Override
    public void start() throws Exception {
        if (!validate()) return;
        Intent i = new Intent(this.from, NovelCommentActivity.class);
        // chapterID and primary go into the intent as they stand and may be null when only the
        // story id was supplied.
        i.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", data.storyID);
        i.putExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", data.chapterID);
        i.putExtra("com.ixvotix.apps.EXTRA_PRIMARY_ID_COMMENT", data.primary);
        this.from.startActivity(i);
        super.start();
    }

    class Data {
        public Integer storyID;
        public Integer chapterID;
        public Integer primary;

        Data() {

        }
    }
}

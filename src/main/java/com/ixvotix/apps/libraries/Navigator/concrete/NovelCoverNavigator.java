/*
 * Opens NovelCoverContentActivity for one story. Either with() overload stores the story id, and
 * validate() throws unless one is present. start() passes the id as the EXTRA_STORY_ID extra and
 * then clears the context.
 */
package com.ixvotix.apps.libraries.Navigator.concrete;

import android.content.Intent;
import android.os.Bundle;

import com.ixvotix.apps.ui.cover.NovelCoverContentActivity;

public class NovelCoverNavigator extends NavigatorConcrete {
    public static final String FIELD_STORY_ID_REQUIRED = "story_id";
    Data data;

    @Override
    protected boolean validate() throws Exception {
        // With no Data at all, validation fails.
        if (data == null) throw new Exception("Navigation[NovelCoverNavigator] require field: story_id");
        if (data.storyID == null) throw new Exception("Navigation[NovelCoverNavigator] require field: story_id");

        return true;
    }

    @Override
    public NovelCoverNavigator with(Bundle data) throws Exception {
        this.data = new Data();
        // Bundle.getInt gives 0 for a missing key, so this path always sets a non-null id.
        this.data.storyID = data.getInt(FIELD_STORY_ID_REQUIRED);

        return this;
    }

    @Override
    public NovelCoverNavigator with(String key, Object data) {
        if (this.data == null) {
            this.data = new Data();
        }

        // Other keys are ignored; a null value here leaves storyID null and makes start() throw.
        if (key.equals(FIELD_STORY_ID_REQUIRED)) this.data.storyID = (Integer) data;
        return this;
    }

    @Override
    public void start() throws Exception {
        if (!validate()) return;
        Intent i = new Intent(this.from, NovelCoverContentActivity.class);
        i.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", this.data.storyID);
        this.from.startActivity(i);
        super.start();
    }

    class Data {
        public Integer storyID;

        Data() {

        }
    }
}

/*
 * Shows the replies under one comment: onCreate reads story, chapter, index and the "_src" text
 * from the intent, adds a NovelSubCommentFragment on first creation, then sets up the toolbar with
 * an Up button that goes back.
 */
package com.ixvotix.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.NovelSubCommentFragment;

public class NovelSubCommentActivity extends BaseActivity {

    private int storyID,chapterID, primaryIndex;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Missing extras default to 0 and are passed to the fragment as they are.
        storyID = intent.getIntExtra("story_id", 0);
        chapterID = intent.getIntExtra("chapter_id", 0);
        primaryIndex = intent.getIntExtra("primary_index", 0);
        String mainCommentInfo = intent.getStringExtra("_src");
        Log.i("mydebug", "primaryIndex: "+primaryIndex);

        // Only on first creation; after recreation the fragment manager restores the fragment.
        if( savedInstanceState == null ){
            // Register NovelSubCommentFragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, NovelSubCommentFragment.newInstance(storyID, chapterID, primaryIndex, mainCommentInfo))
                    .commit();
        }

        setContentView(R.layout.activity_comment_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle("ความคิดเห็นย่อย");

    }


    @Override
    protected void onStart() {
        super.onStart();
        // Registered on GlobalBus only while started; this activity has no subscriber method of
        // its own here.
        GlobalBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean res = true;

        int id = item.getItemId();

        // Up behaves like Back; every other item goes to the superclass.
        if( id == android.R.id.home ){
            onBackPressed();
        }else{
            res =  super.onOptionsItemSelected(item);
        }

        return res;
    }


}

package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.WritersNovelFragment;
import app.activity.BaseActivity;

/**
 * Hosts the older list of a writer's novels (WritersNovelFragment) for the EXTRA_USER_ID extra.
 */
public class WritersNovelListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, WritersNovelFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}

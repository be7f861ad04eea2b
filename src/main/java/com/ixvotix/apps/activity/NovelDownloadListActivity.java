/*
 * Shows NovelDownloadListFragment straight in the window content, with no layout of its own.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.NovelDownloadListFragment;
import app.activity.BaseActivity;

/**
 * Hosts the older list of downloaded packs (NovelDownloadListFragment).
 */
public class NovelDownloadListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back, so adding it only on a fresh start avoids a
        // duplicate.
        if (savedInstanceState == null) {
            // The fragment's factory is in a Kotlin companion object, so Java reaches it through
            // Companion.
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, NovelDownloadListFragment.Companion.newInstance())
                    .commit();
        }
    }
}

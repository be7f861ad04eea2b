/*
 * Shows AppVersionFragment straight in the window content, with no layout of its own.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.AppVersionFragment;
import app.activity.BaseActivity;

/**
 * Hosts the older version history page (AppVersionFragment).
 */
public class AppVersionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, AppVersionFragment.newInstance())
                    .commit();
        }
    }
}

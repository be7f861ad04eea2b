/*
 * Shows AppAboutFragment straight in the window content, with no layout of its own.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.AppAboutFragment;
import app.activity.BaseActivity;

/**
 * Hosts the older about page (AppAboutFragment).
 */
public class AppAboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, AppAboutFragment.newInstance())
                    .commit();
        }
    }
}

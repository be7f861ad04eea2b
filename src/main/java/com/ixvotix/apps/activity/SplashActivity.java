package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.SplashFragment;

import app.activity.BaseActivity;

/**
 * Hosts the older splash screen (SplashFragment), which restores the user and opens HomeActivity.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, SplashFragment.newInstance())
                    .commit();
        }
    }
}

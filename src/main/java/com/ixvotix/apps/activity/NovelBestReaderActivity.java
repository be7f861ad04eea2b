package com.ixvotix.apps.activity;

import android.os.Bundle;

import com.ixvotix.apps.fragment.NovelBestReaderFragment;

import app.activity.BaseActivity;

/**
 * Hosts the older chapter reader (NovelBestReaderFragment), which reads its story and chapter from
 * the intent extras.
 */
public class NovelBestReaderActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, NovelBestReaderFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }
}

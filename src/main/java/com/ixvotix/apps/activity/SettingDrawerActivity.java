/*
 * Lays out activity_about, puts the toolbar in place as the action bar and adds
 * SettingDrawerFragment to its container. The toolbar colour follows NovelReaderConfig's night
 * mode when the screen is created and again each time refreshToolbar is called.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.SettingDrawerFragment;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

import app.activity.BaseActivity;

/**
 * Hosts the older settings page (SettingDrawerFragment) under a toolbar that follows night mode.
 */
public class SettingDrawerActivity extends BaseActivity {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Runs on each creation, recreation included, before the fragment is added.
        refreshToolbar();
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentContainer, SettingDrawerFragment.newInstance())
                    .commit();
        }
    }

    /**
     * Colours the toolbar for the current night mode setting.
     */
    public void refreshToolbar() {
        // Night mode gives SemiBlack, otherwise DekDOrange. The setting is read at each call, and
        // toolbar must already be set by onCreate.
        toolbar.setBackgroundResource(NovelReaderConfig.getInstance().getNightMode() ? R.color.SemiBlack : R.color.DekDOrange);
    }
}

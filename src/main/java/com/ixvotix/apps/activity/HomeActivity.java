package com.ixvotix.apps.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.HomeFragment;
import com.ixvotix.apps.libraries.Navigator.concrete.MainPageNavigator;

import app.activity.BaseActivity;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Hosts the older home screen (HomeFragment) on the page given by the "pageIndex" or "defaultTab"
 * extra (0 without either).
 */
public class HomeActivity extends BaseActivity {

    private SmoothProgressBar mToolbarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        mToolbarLoading = (SmoothProgressBar) findViewById(R.id.toobar_loading);

        if (savedInstanceState == null) {
            int page = getIntent().getIntExtra("pageIndex",
                    getIntent().getIntExtra(MainPageNavigator.FIELD_DEFAULT_TAB, 0));
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentContainer, HomeFragment.newInstance(page))
                    .commit();
        }
    }

    /**
     * Puts the toolbar's loading bar back to rest when the home page shows again.
     */
    public void refreshStyleProgressBar() {
        mToolbarLoading.progressiveStop();
        mToolbarLoading.setVisibility(View.GONE);
    }
}

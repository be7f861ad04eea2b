/*
 * onCreate titles the toolbar with the tag from the intent, then hands every extra to
 * SearchResultTagFragment. That fragment drives the loading bar and reads the toolbar through
 * ToolbarLoadingActivity. The up arrow finishes the screen the same way a back press does.
 * SearchTagChangeObserver is the hook for a page that shows one tag's results and switches them to
 * another tag.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import com.ixvotix.apps.fragment.SearchResultTagFragment;

import app.activity.BaseActivity;
import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

/**
 * Hosts the older tag search (SearchResultTagFragment) for the tag of the "query_tag" extra, with
 * the loading bar the fragment starts and stops.
 */
public class SearchResultTagActivity extends BaseActivity implements ToolbarLoadingActivity {

    /**
     * A page that shows the results of one tag and can switch to another.
     */
    public interface SearchTagChangeObserver {
        /**
         * Takes the new tag. The implementing page decides how to reload its results for it.
         */
        void onChangeSearchTag(String tag);
    }

    private Toolbar toolbar;
    private SmoothProgressBar mToolbarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarLoading = (SmoothProgressBar) findViewById(R.id.toobar_loading);
        setSupportActionBar(toolbar);
        // setSupportActionBar has just run, so the action bar is this toolbar's and is not null.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // This sits outside the savedInstanceState check, so the title is set again after
        // recreation.
        getSupportActionBar().setTitle(getIntent().getStringExtra(SearchResultTagFragment.DATA_QUERY_TAG));

        // A recreated activity gets its fragment back from the fragment manager, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.contentContainer, SearchResultTagFragment.newInstance(getIntent().getExtras()))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow acts like back.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public void startLoading() {
        // Starts the bar's animation and shows it. stopLoading undoes both steps.
        mToolbarLoading.progressiveStart();
        mToolbarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        mToolbarLoading.progressiveStop();
        mToolbarLoading.setVisibility(View.GONE);
    }

    @Override
    public SmoothProgressBar getLoading() {
        // Hands over the bar itself, so the fragment can work it directly.
        return mToolbarLoading;
    }
}

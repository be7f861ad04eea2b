/*
 * Shows FeatureAllFragment for the "url" intent extra under a toolbar that carries a
 * SmoothProgressBar loading strip. While started, it listens on the global bus: a page-load event
 * sets the toolbar title, and "read.novel" or "novel_cover" events open a story through
 * AppNavigation with the story id parsed from the event. Through ToolbarLoadingActivity, fragments
 * reach the toolbar and start or stop the loading strip.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.FeatureAllFragment;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.squareup.otto.Subscribe;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class WebViewActivity extends BaseActivity implements ToolbarLoadingActivity {

    private Toolbar toolbar;

    private SmoothProgressBar mToolbarLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("url");

        // Skipped on recreation, where the fragment manager restores the fragment it already
        // holds.
        if(savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, FeatureAllFragment.newInstance(url))
                    .commit();

        setContentView(R.layout.activity_web);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarLoading = (SmoothProgressBar) findViewById(R.id.toobar_loading);

        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onStart() {
        super.onStart();
        GlobalBus.getInstance().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Subscribe
    public void __bus__(EventParams eventParams) {
        if(eventParams.getFirstStringParam().equals("on.page.load")) {
            Printer.log("on.page.load", (String) eventParams.getParam(1));
            // The title comes straight from param 1 of the "on.page.load" event, so each loaded
            // page renames the toolbar.
            toolbar.setTitle((String) eventParams.getParam(1));
        }
        else if(eventParams.getFirstStringParam().equals("read.novel")) {
            // Param 1 arrives as a String; "42" opens destination 1 with story_id 42, while a
            // value Integer.parseInt rejects throws here, is printed, and no screen opens.
            try {
                AppNavigation.getInstance()
                        .from(this)
                        .to(1)
                            .with("story_id", Integer.parseInt(eventParams.getParam(1, String.class)))
                        .start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        else if(eventParams.getFirstStringParam().equals("novel_cover")) {

            // As above, a non-numeric id throws inside the try, and the navigation is skipped.
            try {
                int id = Integer.parseInt(eventParams.getParam(1, String.class));

                AppNavigation.getInstance()
                        .from(this)
                        .to(1)
                            .with("story_id", id)
                        .start();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Starts the bar's animation and then shows it; stopLoading reverses both, and GONE also frees
     * the bar's space in the layout.
     */
    @Override
    public void startLoading() {
        mToolbarLoading.progressiveStart();
        mToolbarLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void stopLoading() {
        mToolbarLoading.progressiveStop();
        mToolbarLoading.setVisibility(View.GONE);
    }

    /**
     * Exposes the bar itself for callers that need more than start and stop.
     */
    @Override
    public SmoothProgressBar getLoading() {
        return mToolbarLoading;
    }
}

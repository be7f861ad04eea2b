/*
 * Hosts UserPurchasedFragment under a toolbar and turns "selling_pack_detail" events from the
 * global Otto bus into a launch of NovelPackActivity. The activity listens on the bus only between
 * onStart and onStop, so events posted while it is stopped are not handled here. It hands its
 * toolbar to fragments through ToolbarProvider.
 */
package com.ixvotix.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import app.ui.callback.ToolbarProvider;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.UserPurchasedFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.squareup.otto.Subscribe;

public class UserPurchasedActivity extends BaseActivity implements ToolbarProvider {

    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only on a fresh start, since after recreation the saved fragment is restored and adding
        // another would duplicate it. commit() schedules the transaction, which runs after
        // setContentView below has inflated contentContainer.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, UserPurchasedFragment.newInstance())
                    .commit();

        setContentView(R.layout.activity_purchased);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        if(ab != null) {

            ab.setDisplayShowTitleEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeButtonEnabled(true);
            ab.setTitle(getResources().getString(R.string.toolbar_purchased));
        }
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public Toolbar getmToolbar() {
        return toolbar;
    }

    /**
     * Param 0 names the event; for "selling_pack_detail", param 1 is the pack id and param 2 the
     * story id, both read as Integer and passed on as the "pack_id" and "story_id" extras.
     */
    @Subscribe
    public void __bus__(EventParams e) {
        if (e.getFirstStringParam().equals("selling_pack_detail")) {
            try {
                int packId = e.getParam(1, Integer.class);
                int storyID = e.getParam(2, Integer.class);

                Intent intent = new Intent(this, NovelPackActivity.class);
                intent.putExtra("pack_id", packId);
                intent.putExtra("story_id", storyID);
                startActivity(intent);

            } catch (Exception ex) {
                // Any exception while reading params or starting the activity is printed and sent
                // to AppDebug.crashlog, and no activity opens.
                ex.printStackTrace();
                AppDebug.crashlog(ex);
            }
        }
    }
}

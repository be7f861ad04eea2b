/*
 * Coin store screen that hosts a StoreFragment, which owns the in-app billing helper. On each
 * start the activity asks the fragment to load purchase items if not yet loaded, and it reloads
 * them when a network-connect event arrives on GlobalBus. Billing results from onActivityResult
 * are handed to the fragment's IabHelper first. The toolbar progress bar is driven through the
 * ToolbarLoadingActivity methods.
 */
package com.ixvotix.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.StoreFragment;
import com.ixvotix.apps.libraries.util.IabHelper;
import com.squareup.otto.Subscribe;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public class StoreActivity extends BaseActivity implements ToolbarLoadingActivity{


    static final String TAG = "TrivialDrive";

    private SmoothProgressBar mToolbarLoading;
    private Toolbar toolbar;
    /**
     * Set only when onCreate adds the fragment itself; after recreation it stays null and
     * getFragment falls back to the fragment manager.
     */
    private StoreFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the fragment manager restores the existing StoreFragment, so none is
        // added.
        if( savedInstanceState == null ){
            // Register StoreFragment
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, fragment = StoreFragment.newInstance())
                    .commit();
        }

        setContentView(R.layout.activity_store);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbarLoading = (SmoothProgressBar) findViewById(R.id.toobar_loading);
        // Setting toolbar as the ActionBar with setSupportActionBar() call
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        ab.setTitle("เติม Coin เข้าระบบ");

    }

    protected Fragment getFragment(){
        // Fallback takes the first attached fragment and so expects the StoreFragment to be
        // attached.
        return fragment != null ? fragment : getSupportFragmentManager().getFragments().get(0);
    }


    @Override
    protected void onStart() {
        super.onStart();
        GlobalBus.getInstance().register(this);

        StoreFragment fragment = ((StoreFragment)getFragment());

        // Loads purchase items on the first start and on later starts until the config has loaded.
        if(  fragment.isLoadedPurchaseItemConfig() == false )
            fragment.loadPurchaseItem();

    }

    @Override
    protected void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        boolean res = true;

        int id = item.getItemId();

        if( id == android.R.id.home ){
            onBackPressed();
        }else{
            res =  super.onOptionsItemSelected(item);
        }

        return res;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data);

        // The fragment's IabHelper gets the first chance at the result; the superclass sees it
        // only when the helper declines it.
        IabHelper mHelper = ((StoreFragment)getFragment()).getIabHelper();
        // Pass on the activity result to the helper for handling
        if (mHelper != null) {
            if (!mHelper.handleActivityResult(requestCode, resultCode, data)) {
                // not handled, so handle it ourselves
                super.onActivityResult(requestCode, resultCode, data);
            }
            else {
                Log.d(TAG, "onActivityResult handled by IABUtil.");
            }
        }
    }

    @Override
    public Toolbar getToolbar() {
        return null;
    }

    @Override
    public void startLoading() {
        // Expects onCreate to have run, since mToolbarLoading is bound there from
        // R.id.toobar_loading.
        mToolbarLoading.progressiveStart();
    }

    @Override
    public void stopLoading() {
        mToolbarLoading.progressiveStop();
    }

    @Override
    public SmoothProgressBar getLoading() {
        return mToolbarLoading;
    }

    // receive bus events
    @Subscribe public void __bus__(EventParams e){
        // Any reconnect reloads purchase items, whether or not they were loaded before; events
        // arrive only between onStart and onStop.
        if (e.isEvent("Network.state_change.connect")) {
            ((StoreFragment)getFragment()).loadPurchaseItem();
        }
    }
}

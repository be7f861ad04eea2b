/*
 * Shows the help tour screen: the "type" intent extra picks which tour HelpTourMainFragment
 * displays and, for three of the known types, which title the action bar shows. The fragment is
 * added only on a fresh start, and the toolbar's home button acts as back.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.fragment.HelpTourMainFragment;

public class TakeTourActivity extends BaseActivity {

    private Toolbar toolbar;

    /**
     * Values expected in the "type" extra; TYPE_ONBOARD has no matching title branch below, so
     * that tour keeps the default title.
     */
    public static final String TYPE_FAVOURITE = "favourite";
    public static final String TYPE_BOOKMARK = "bookmark";
    public static final String TYPE_NIGHTMODE = "nightmode";
    public static final String TYPE_ONBOARD = "onboard";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String type = getIntent().getStringExtra("type");

        // On recreation the fragment manager restores the fragment it already holds, so adding
        // again would stack a second copy.
        if (savedInstanceState == null)
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.contentContainer, HelpTourMainFragment.newInstance(type))
                    .commit();

        setContentView(R.layout.activity_take_tour);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();

        ab.setDisplayShowTitleEnabled(true);
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setHomeButtonEnabled(true);
        if (type.equals(TYPE_FAVOURITE)) {
            ab.setTitle("Favorite นิยาย");
        } else if (type.equals(TYPE_BOOKMARK)) {
            ab.setTitle("นิยายที่อ่านค้างไว้");
        } else if (type.equals(TYPE_NIGHTMODE)) {
            ab.setTitle("โหมดกลางคืน");
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }
}

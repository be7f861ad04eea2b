/*
 * Shows the activity_about layout with a toolbar whose up button goes back. While the activity is
 * started, it listens on the shared bus and opens a story screen when a novel_cover event arrives,
 * passing the parsed id as story_id.
 */
package com.ixvotix.apps.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.squareup.otto.Subscribe;

public class FeatureAllActivity extends AppCompatActivity {
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Logs the url extra. The value is null if the launching intent did not supply it.
		Printer.log("getIntent().getStringExtra(\"url\")", getIntent().getStringExtra("url"));
		setContentView(R.layout.activity_about);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The toolbar has to be installed as the action bar first; otherwise getSupportActionBar
		// below returns null.
		setSupportActionBar(toolbar);
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);

		ab.setTitle("นิยายยอดนิยม ");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop limits event delivery to the time the
		// activity is visible.
		GlobalBus.getInstance().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		GlobalBus.getInstance().unregister(this);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// The toolbar up button is handled like the back key and reports the item as consumed.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Only "novel_cover" events are handled. Param 1 must parse as an int; parseInt sits
	 * inside the try, so a bad value skips the navigation.
	 */
	@Subscribe
	public void __bus__(EventParams e) {
		if (e.getFirstStringParam().equals("novel_cover")) {

			try {
				int id = Integer.parseInt(e.getParam(1, String.class));
				AppNavigation.getInstance().from(this).to(1).with("story_id", id).start();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

}

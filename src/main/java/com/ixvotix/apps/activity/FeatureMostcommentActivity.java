/*
 * Hosts FeatureMostcommentFragment inside activity_about with a titled toolbar whose up button
 * goes back. While the activity is started, it listens on the shared bus, and a novel_cover event
 * opens the story whose id arrives as the event's second parameter.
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
import com.ixvotix.apps.fragment.FeatureMostcommentFragment;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.squareup.otto.Subscribe;

public class FeatureMostcommentActivity extends AppCompatActivity {

	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added only on a fresh start. After recreation, the fragment manager
		// restores the existing one, and adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			// The commit runs asynchronously, so contentContainer exists from setContentView below
			// by the time the fragment is attached.
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.contentContainer, FeatureMostcommentFragment.newInstance(true)).commit();
		}
		setContentView(R.layout.activity_about);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Valid only because setSupportActionBar ran just before; without it ab is null.
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		ab.setTitle("นิยายที่ได้รับคอมเมนต์สูงๆ");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Subscribes only between onStart and onStop, so events posted while stopped are not
		// handled here.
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
		// The home/up item acts as back and returns true. Any other item is left to the
		// superclass.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Only "novel_cover" events are handled. Param 1 must parse as an int inside the try, so a
	 * bad value skips the navigation.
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

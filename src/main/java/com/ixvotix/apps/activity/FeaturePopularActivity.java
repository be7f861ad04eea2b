package com.ixvotix.apps.activity;

import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.FeaturePopularFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.squareup.otto.Subscribe;

/**
 * Hosts FeaturePopularFragment inside activity_about with a titled toolbar whose up button goes
 * back. While the activity is started, it is registered on the shared bus, and a novel_cover event
 * opens the story whose numeric id is the event's second parameter. Each handled event is also
 * written to the debug log.
 */
public class FeaturePopularActivity extends AppCompatActivity {

	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The fragment is added only when there is no saved state, because after recreation the
		// fragment manager brings the previous fragment back itself.
		if (savedInstanceState == null) {
			this.getSupportFragmentManager().beginTransaction()
					.add(R.id.contentContainer, FeaturePopularFragment.newInstance(true)).commit();
		}
		setContentView(R.layout.activity_about);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Not null only because setSupportActionBar was called just above.
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);

		ab.setTitle("นิยายยอดนิยม ");
	}

	@Override
	public void onStart() {
		super.onStart();
		// Paired with the unregister in onStop, so the handler below fires only while the activity
		// is visible.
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
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Only "novel_cover" events navigate. Param 1 must parse as an int inside the try, so a
	 * non-numeric value skips the navigation.
	 */
	@Subscribe
	public void __bus__(EventParams e) {
		// Logged for every event received, whether or not it is a novel_cover event.
		AppDebug.log("aaa", "************************************** 2");
		if (e.getFirstStringParam().equals("novel_cover")) {

			try {
				int id = Integer.parseInt(e.getParam(1, String.class));
				// Reached only after parseInt succeeds, so this logs ids that are about to be
				// navigated to.
				AppDebug.log("aaa", "************************************** id " + id);
				AppNavigation.getInstance().from(this).to(1).with("story_id", id).start();
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
	}

}

/*
 * Opens a table of contents screen. It reads the current chapter, chapter info and short-story
 * flag from the launching intent and hands them to a NovelContentTableFragment created on first
 * launch. A titled toolbar's up button acts as back. The activity registers on the shared bus
 * while started, but its handler does nothing with the events it receives.
 */
package com.ixvotix.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import app.activity.BaseActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.NovelContentTableFragment;
import com.squareup.otto.Subscribe;

public class NovelContentTableActivity extends BaseActivity {
	private Toolbar toolbar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		// Falls back to chapter 0 when the extra is absent. chapter_info is null in that case, and
		// is_short falls back to false.
		int currentChapter = intent.getIntExtra("current_chapter", 0);
		String chapterInfo = intent.getStringExtra("chapter_info");
		Boolean isShortStory = intent.getBooleanExtra("is_short", false);

		// The fragment is created only without saved state, so recreation reuses the restored
		// fragment and its arguments instead of rebuilding them from the intent.
		if (savedInstanceState == null) {
			this.getSupportFragmentManager()
					.beginTransaction()
					.add(R.id.contentContainer,
							NovelContentTableFragment.newInstance(currentChapter, chapterInfo, isShortStory)).commit();
		}

		setContentView(R.layout.activity_table_content);
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// Non-null only because setSupportActionBar was called just above.
		ActionBar ab = getSupportActionBar();
		ab.setDisplayShowTitleEnabled(true);
		ab.setDisplayHomeAsUpEnabled(true);
		ab.setHomeButtonEnabled(true);
		ab.setTitle("สารบัญ");
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		// The up button behaves as back and reports the item as handled.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		} else {
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}

	/**
	 * Events posted while the activity is started reach this method and are ignored.
	 */
	@Subscribe
	public void __bus__(EventParams e) {

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Registered in onStart and removed in onStop, so the subscription never outlives the
		// visible period.
		GlobalBus.getInstance().register(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		GlobalBus.getInstance().unregister(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Only delegates to the superclass, so the framework alone saves view and fragment state.
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

}

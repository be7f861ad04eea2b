/*
 * Hosts one InfoFragment under a toolbar with an up button. It routes both the hardware back key
 * and the up button to the fragment's own history first, and leaves the activity only when the
 * fragment cannot go back.
 */
package com.ixvotix.apps.ui.info

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityInfoBinding

class InfoActivity : BaseActivity() {

	private val binding by lazy { ActivityInfoBinding.inflate(layoutInflater) }

	private lateinit var actionBar: ActionBar

	/**
	 * Reuses the fragment the manager restored after recreation; otherwise it builds a new one.
	 */
	private val contentFragment by lazy {
		supportFragmentManager.findFragmentById(R.id.contentContainerInfoActivity) as? InfoFragment
			?: InfoFragment.newInstance()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setTheme(ThemeStyles.appThemeStyle)
		setContentView(binding.root)

		setSupportActionBar(binding.toolbar)
		// setSupportActionBar has just installed the toolbar, so the action bar is present here.
		actionBar = supportActionBar!!

		actionBar.setDisplayShowTitleEnabled(true)
		actionBar.setDisplayHomeAsUpEnabled(true)
		actionBar.setHomeButtonEnabled(true)

		initExtras()

		// After recreation the fragment manager has already restored the fragment, so adding it
		// again would create a duplicate.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction()
				.add(R.id.contentContainerInfoActivity, contentFragment)
				.commit()
		}
	}

	private fun initExtras() {

	}

	/**
	 * While the fragment has history, a back key down steps back inside it and is consumed.
	 */
	override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
		if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
			if (contentFragment.canGoBack()) {
				contentFragment.goBack()
				return true
			}
		}
		return super.onKeyDown(keyCode, event)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			// The up button mirrors the back key: it steps back in the fragment first, then leaves
			// the activity.
			android.R.id.home -> {
				if (contentFragment.canGoBack()) {
					contentFragment.goBack()
				} else {
					onBackPressed()
				}
				return true
			}
		}
		return super.onOptionsItemSelected(item)
	}

}

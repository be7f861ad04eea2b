/*
 * Screen that shows a novel pack. It applies the app theme, uses the toolbar as the action bar
 * titled with the pack label, copies the novel and pack ids from the launching intent into
 * NovelPackageViewModel, and hosts NovelPackageFragment in contentContainer. The up button goes
 * through the back dispatcher.
 */
package com.ixvotix.apps.ui.pack

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityNovelPackageBinding

class NovelPackageActivity: NovelPackageActivityBase() {

	private lateinit var binding: ActivityNovelPackageBinding
	private val viewModel: NovelPackageViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		// The theme is set before super.onCreate so that it applies to the views created
		// afterward.
		setTheme(ThemeStyles.appThemeStyle)
		super.onCreate(savedInstanceState)
		binding = ActivityNovelPackageBinding.inflate(layoutInflater)
		setContentView(binding.root)

		setSupportActionBar(binding.toolbar)

		// Without extras the view-model ids stay as they were; a missing key gives 0.
		intent.extras?.let { extras ->
			viewModel.novelId = extras.getInt("com.ixvotix.apps.EXTRA_NOVEL_ID", 0)
			viewModel.packId = extras.getInt("com.ixvotix.apps.EXTRA_PACK_ID", 0)
		}

		supportActionBar?.apply {
			setDisplayShowTitleEnabled(true)
			setDisplayHomeAsUpEnabled(true)
			setHomeButtonEnabled(true)
			title = getString(R.string.text_label_pack)
		}


		// After recreation the fragment manager restores the existing fragment, so it is added
		// only on first creation to avoid a duplicate.
		if (savedInstanceState == null) {
			supportFragmentManager.beginTransaction().run {
				add(R.id.contentContainer, NovelPackageFragment.newInstance(), NovelPackageFragment::class.java.simpleName)
			}.commit()
		}
	}


	override fun onOptionsItemSelected(item: MenuItem): Boolean {

		return when(item.itemId) {
			android.R.id.home -> {
				onBackPressedDispatcher.onBackPressed()
				return true
			}
			else -> super.onOptionsItemSelected(item)
		}

	}
}

/*
 * Hosts the ebook cover screen: it passes the ebook id from the launching intent to the view
 * model, adds the cover fragment and keeps the toolbar title in step with the model.
 */
package com.ixvotix.apps.ui.ebookcover

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.ThemeStyles
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityEbookCoverBinding

class EbookCoverActivity : EbookCoverActivityBase() {

    private val viewModel: EbookCoverViewModel by viewModels()
    private lateinit var binding: ActivityEbookCoverBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to every view inflated after
        // it.
        setTheme(ThemeStyles.instance.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEbookCoverBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // With no extras setEbookId is never called, and a missing id key gives 0.
        intent?.extras?.also {
            viewModel.setEbookId(it.getInt("com.ixvotix.apps.EXTRA_EBOOK_ID", 0))
        }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            title = viewModel.ebookTitle
        }
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.contentContainer, EbookCoverFragment.newInstance())
                .commit()
        }
        viewModel.getEbookTitleLiveData().observe(this, Observer { supportActionBar?.title = it })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up navigation acts as back, yet the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

}

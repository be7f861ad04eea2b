/*
 * Reads a page URL from the intent extras into the view model, sets the toolbar up as the action
 * bar with an up button, and writes each title the view model emits into the toolbar. The up
 * button is routed to the back dispatcher.
 */
package com.ixvotix.apps.ui.webview

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import com.ixvotix.apps.databinding.ActivityNovelWebViewBinding
import app.ui.ThemeStyles

/**
 * Activity that takes a web page URL from its intent extras and shows the page title in its toolbar.
 */
class NovelWebViewActivity : NovelWebViewActivityHiltBase() {

    /*---------------------
     * Member - Variables
     *---------------------*/
    private val viewModel: NovelWebViewViewModel by viewModels()

    private lateinit var binding: ActivityNovelWebViewBinding

    /*---------------------
     * Member - Methods
     *---------------------*/

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and before the binding is inflated, so the layout
        // is built with it.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)

        binding = ActivityNovelWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Set data
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extra stores an empty string. With no extras at all, the view model keeps
            // its default empty url.
            viewModel.url = bundle.getString("com.ixvotix.apps.EXTRA_URL") ?: ""
        }

        // Action bar
        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        observerEvents()
    }

    /**
     * Called::onCreate
     */
    private fun observerEvents() {
        // Observing with the activity as owner ties the subscription to this activity's lifecycle.
        viewModel.eventUpdateWebTitleLiveData.observe(this) {
            binding.toolbar.title = it
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Routing the up arrow through the back dispatcher lets any registered back callbacks
            // handle it just as they handle a system back press.
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

}

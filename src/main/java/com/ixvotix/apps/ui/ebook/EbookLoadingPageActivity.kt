/*
 * Hosts the ebook loading screen. The launcher packs an EbookLoadingItemDao into the intent.
 * onCreate applies the app theme, inflates the layout and passes that item to the shared view
 * model. It then adds the loading fragment, which finds the item through that view model.
 */
package com.ixvotix.apps.ui.ebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.ActivityEbookLoadingPageBinding
import app.ui.ThemeStyles

class EbookLoadingPageActivity : EbookLoadingPageActivityBase() {

    companion object Launcher {
        fun starterIntent(
            context: Context,
            ebookLoadingItemDao: EbookLoadingItemDao
        ) = Intent(context, EbookLoadingPageActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ITEM", ebookLoadingItemDao)
        }
    }

    private val viewModel: EbookLoadingViewModel by viewModels()
    private lateinit var binding: ActivityEbookLoadingPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it takes effect before any view is inflated.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityEbookLoadingPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        intent.extras?.let {
            // A missing extra falls back to a default item. The view model's setter may still keep
            // its current item.
            viewModel.item = it.getParcelable("com.ixvotix.apps.EXTRA_EBOOK_ITEM") ?: EbookLoadingItemDao()
        }

        // When restoring state, the fragment manager recreates the fragment itself, so adding it
        // again would stack a duplicate.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, EbookLoadingPageFragment.newInstance())
                .commit()
        }

    }




}

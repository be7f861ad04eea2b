/*
 * Hosts the ebook purchase summary screen. It applies the theme, inflates the layout, sets the
 * toolbar as the action bar with an up arrow, and locks the screen orientation. When the launching
 * intent carries an EbookPurchaseSummaryViewState, that state is handed to the summary view model.
 * A PurchaseViewModel is also held at activity scope.
 */
package com.ixvotix.apps.ui.purchase.ebook

import android.os.Bundle
import androidx.activity.viewModels
import analytics2.lockScreenOrientation
import app.ui.ThemeStyles
import com.ixvotix.apps.databinding.ActivityPurchaseEbookSummaryBinding
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState
import purchase.PurchaseViewModel

class PurchaseEbookSummaryActivity : PurchaseEbookSummaryActivityBase() {
    private val viewModel: PurchaseEbookSummaryViewModel by viewModels()
    /**
     * This is an alias that returns the same instance as viewModel.
     */
    private val purchaseViewModel: PurchaseEbookSummaryViewModel
        get() = viewModel
    /**
     * Because viewModels() scopes this to the activity, any fragment that asks for an
     * activity-scoped PurchaseViewModel gets this same instance.
     */
    private val sharedViewModel: PurchaseViewModel by viewModels()
    private lateinit var binding: ActivityPurchaseEbookSummaryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        binding = ActivityPurchaseEbookSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        this.lockScreenOrientation()

        val extras = intent.extras
        if (extras != null) {
            // If the extras or this key are absent, the view model keeps the state it already
            // holds, including state that survived a configuration change.
            val summaryViewState: EbookPurchaseSummaryViewState? =
                extras.getParcelable("BUNDLE_PURCHASE_EBOOK_STATE_ITEM")
            if (summaryViewState != null) {
                purchaseViewModel.ebookPurchaseSummaryViewState = summaryViewState
            }
        }

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }
    }
}

/*
 * Shows a wallet purchase history screen. onCreate reads a mode from the launching intent, turns
 * it into a history URL stored on WalletHistoryViewModel, and sets the toolbar title by comparing
 * that URL. It then adds MyPaymentHistoryFragment once. The URL is set before the title check
 * because the title is chosen from it.
 */
package com.ixvotix.apps.ui.myPaymentHistory

import app.api.withApiOrigin
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import app.activity.BaseActivity
import app.ui.ThemeStyles
import app.wallet.history.WalletHistoryMode
import app.wallet.history.WalletHistoryViewModel
import android.os.Bundle
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityMyPaymentHistoryBinding

class MyPaymentHistoryActivity : BaseActivity() {
    private lateinit var binding: ActivityMyPaymentHistoryBinding
    private lateinit var actionBar: ActionBar

    private val viewModel by viewModels<WalletHistoryViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(ThemeStyles.instance.themeTransitionStyle)
        binding = ActivityMyPaymentHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // With no extras at all, url is not assigned here and the title check sees whatever value
        // the view model already holds.
        intent.extras?.apply {
            // A missing mode extra falls back to NOVEL_PURCHASED.
            viewModel.url = buildWalletUrl(
                getString(
                    "com.ixvotix.apps.EXTRA_PURCHASED_HISTORY",
                    WalletHistoryMode.NOVEL_PURCHASED.mode,
                )
            )
        }

        supportActionBar?.let { bar ->
            actionBar = bar.apply {
                setDisplayShowTitleEnabled(true)
                setDisplayHomeAsUpEnabled(true)
                setHomeButtonEnabled(true)

                // Compares the full built URL, so coin mode gets the coin title and novel or
                // unknown modes get the novel title.
                title = when (viewModel.url) {
                    withApiOrigin("https://novel.example/wallet/history/novel/") -> {
                        getString(R.string.novel_purchased_history_title)
                    }
                    else -> {
                        getString(R.string.coin_purchased_history_title)
                    }
                }
            }
        }

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding again would duplicate it.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.contentContainer, MyPaymentHistoryFragment.newInstance())
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow acts as back, and the event counts as handled.
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Any unrecognised mode, such as "x", maps to the novel history path.
     */
    private fun buildWalletUrl(mode: String) = withApiOrigin(when(mode) {
        WalletHistoryMode.NOVEL_PURCHASED.mode -> "https://novel.example/wallet/history/novel/"
        WalletHistoryMode.COIN_PURCHASED.mode -> "https://novel.example/wallet/"
        else -> "https://novel.example/wallet/history/novel/"
    })
}

/*
 * Hosts CoinPaymentFragment for the wallet payment screen. onCreate reads the tab position, tab
 * name, needed coin amount and QR-scan flag from the launching intent, then picks a fragment
 * factory depending on whether a tab name was given. It colors the status bar from the reader's
 * night-mode setting and adds the fragment only on a first launch.
 */
package com.ixvotix.apps.ui.wallet

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.activity.BaseActivity
import app.reader.ReaderSettings
import app.ui.DebugInfo
import app.ui.ThemeStyles
import com.ixvotix.apps.R

class CoinPaymentsActivity : BaseActivity() {
    // region private properties
    private lateinit var coinPaymentsFragment: CoinPaymentFragment
    /**
     * These defaults remain when the intent has no extras or lacks a key.
     */
    private var positionTab = 0
    private var selectedTab : String?= null
    private var needCoinPayment = 0
    private var openQrScan = false
    // endregion

    // region private functions
    private fun applyNightMode() {
        // When ReaderSettings has no instance, the day-mode bar color is used.
        if (ReaderSettings.getInstance() != null) renderNightMode(ReaderSettings.getInstance().nightMode) else renderNightMode(
            false
        )
    }

    private fun renderNightMode(isNightMode: Boolean) {
        DebugInfo.logE("nightMode", "renderNightMode isNightMode : $isNightMode")
        if (isNightMode) onNightNodeEnabled() else onNightNodeDisabled()
    }
    // endregion

    // region override functions
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coin_payments)
        intent.extras?.apply {
            positionTab = getInt("com.ixvotix.apps.EXTRA_POSITION_TAB_PAYMENT", 0)
            selectedTab = getString("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", null)
            needCoinPayment = getInt("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", 0)
            openQrScan = getBoolean("com.ixvotix.apps.EXTRA_OPEN_QR_SCAN", false)
        }
        // A null or blank tab name selects the position-based factory; otherwise the named tab is
        // opened with the coin amount and QR flag.
        coinPaymentsFragment = if(selectedTab == null || selectedTab.isNullOrBlank()){
            CoinPaymentFragment.newInstance(positionTab)
        }else {
            CoinPaymentFragment.newInstance(selectedTab ?: "qrcode", needCoinPayment, openQrScan)
        }

        this@CoinPaymentsActivity.applyNightMode()

        // After recreation, the fragment manager restores the existing fragment, so adding it
        // again would stack a second copy; the newly built instance then goes unused.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(R.id.contentContainerCoinPaymentsActivity, coinPaymentsFragment).commit()
    }

    fun onNightNodeDisabled() {
        window.apply {
            // The window needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS for statusBarColor to take
            // effect.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@CoinPaymentsActivity, R.color.DekDOrange)
        }
    }

    fun onNightNodeEnabled() {
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@CoinPaymentsActivity, R.color.NightModeBarBackground)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Up navigation reports RESULT_OK to the caller before going back.
            setResult(Activity.RESULT_OK)
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }
    // endregion
}

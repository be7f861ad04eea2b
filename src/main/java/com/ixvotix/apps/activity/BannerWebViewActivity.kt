/*
 * Hosts a BannerWebViewFragment that shows a URL passed in the launching intent, under a toolbar
 * with an up button. onCreate reads the URL, applies night-mode colours from NovelReaderConfig,
 * then reuses or adds the fragment. onKeyDown later uses that same fragment reference to walk back
 * through web history before normal back handling runs. The URL is also kept in saved state, and
 * the NightModeAble hooks recolour the toolbar, the content container and, on Lollipop and later,
 * the status bar.
 */
package com.ixvotix.apps.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.NightModeAble
import app.activity.BaseActivity
import com.ixvotix.apps.fragment.BannerWebViewFragment
import com.ixvotix.apps.helper.AppDebug
import com.ixvotix.apps.libraries.Config.NovelReaderConfig

class BannerWebViewActivity : BaseActivity(),NightModeAble {
    private lateinit var actionbar: ActionBar
    /**
     * Page the fragment loads; set from the intent in onCreate and overwritten from saved state on
     * restore.
     */
    private var url: String = ""
    private var fragmentBannerWebViewFragment: BannerWebViewFragment? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banner_webview)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        actionbar = supportActionBar!!

        actionbar.setDisplayShowTitleEnabled(true)
        actionbar.setDisplayHomeAsUpEnabled(true)
        actionbar.setHomeButtonEnabled(true)
        actionbar.setTitle("")
        // The launching intent must carry this extra, because a missing one makes the non-null
        // assertion throw here.
        url = intent.getStringExtra("{com.ixvotix.apps.EXTRA_URL_BANNER}")!!

        initInstances()

        // After recreation the fragment manager already holds the restored fragment in the
        // container, so that one is reused; otherwise a new one is built for the URL.
        fragmentBannerWebViewFragment = (supportFragmentManager.findFragmentById(R.id.webViewFragmentContainer) as? BannerWebViewFragment) ?: BannerWebViewFragment.newInstance(url)

        // The fragment is added only on a first creation, so a restored fragment is not stacked
        // with a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager
                    .beginTransaction()
                    .add(R.id.webViewFragmentContainer, fragmentBannerWebViewFragment
                            ?: BannerWebViewFragment.newInstance(url))
                    .commit()
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_URL", url)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        super.onRestoreInstanceState(savedInstanceState)
        // If the key is missing, the fixed fallback URL is used instead.
        url = savedInstanceState?.getString("BUNDLE_URL", "https://app.example/")!!
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // Home (the toolbar up arrow) is treated like the back button, and returning true stops
        // the default handler from also running.
        when (item!!.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }

        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * A back key-down steps the web view back while it has history, and falls through to default
     * handling otherwise.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(event!=null){
            if(keyCode==KeyEvent.KEYCODE_BACK && event.action==KeyEvent.ACTION_DOWN){
                fragmentBannerWebViewFragment?.let {
                    if(it.canGoBack()){
                        it.goBack()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * If there is no config instance, the day colours are applied.
     */
    private fun initInstances() {
        if(NovelReaderConfig.getInstance() != null){
            renderNightMode(NovelReaderConfig.getInstance().nightMode)
        }else{
            renderNightMode(false)
        }

    }

    private fun renderNightMode(nightMode: Boolean) {
        AppDebug.logE("nightMode","renderNightMode isNightMode : $nightMode")
        if (nightMode) {
            onNightNodeEnabled()
        } else {
            onNightNodeDisabled()
        }
    }

    override fun onNightNodeEnabled() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.SemiBlack)
        findViewById<FrameLayout>(R.id.contentContainerBannerActivity).setBackgroundResource(R.color.NightModeBackground)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the statusBarColor assignment
            // below to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.DekDDarkGrey)

        }
    }

    override fun onNightNodeDisabled() {
        findViewById<Toolbar>(R.id.toolbar).setBackgroundResource(R.color.DekDOrange)
        findViewById<FrameLayout>(R.id.contentContainerBannerActivity).setBackgroundResource(R.color.White)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // Same flag as in the night branch, so the orange status bar colour is actually drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = ContextCompat.getColor(this, R.color.DekDOrange)
        }
    }

}

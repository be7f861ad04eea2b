/*
 * Shows the password-reset web page in a WebView, with a toolbar and a progress bar that follows
 * each page load. onCreate sets the theme, inflates the layout and configures the WebView before
 * loading the URL, so its clients are in place for the first load. If the page navigates to the
 * login URL, the activity starts UserLoginActivity and closes itself instead of loading that page.
 */
package com.ixvotix.apps.ui.forgetPassword

import app.api.withApiOrigin
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.databinding.ActivityForgetPasswordWebBinding
import app.common.AuthHeaderProvider
import app.ui.ThemeStyles

class ForgetPasswordWebActivity : AppCompatActivity() {
    /**
     * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityForgetPasswordWebBinding

    /**
     * The headers from AuthHeaderProvider go with this one loadUrl request; navigations the
     * WebView makes on its own afterwards do not get them.
     */
    private fun loadForgetPasswordUrl() {
        binding.webView.loadUrl(
            withApiOrigin("https://www.novelsite.example/member/forget/"),
            AuthHeaderProvider.getHeader()
        )
    }

    private fun openLoginActivity() {
        val intent = Intent(this, UserLoginActivity::class.java)
        // REORDER_TO_FRONT brings an existing UserLoginActivity in the task to the front instead
        // of stacking a second one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT

        startActivity(intent)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        binding.webView.settings.javaScriptEnabled = true
        // LOAD_NO_CACHE sends every load to the network and never serves it from the cache.
        binding.webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE

        // Scripts may not open windows on their own
        binding.webView.settings.javaScriptCanOpenWindowsAutomatically = false

        binding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // newProgress runs from 0 to 100 and is passed on as a float for the progress bar.
                binding.roundCornerProgressBar.progress = newProgress.toFloat()
            }
        }

        binding.webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                binding.roundCornerProgressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                binding.roundCornerProgressBar.visibility = View.VISIBLE
            }

            // Compares the full URL string exactly, so a login URL with a different query,
            // fragment or trailing slash does not match and loads in the WebView; a null request
            // becomes "null" and also falls through.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                if (request?.url.toString() == withApiOrigin("https://www.novelsite.example/member/login/")) {
                    openLoginActivity()
                    // Finishing after starting the login screen means Back from login does not
                    // return to this page.
                    finish()

                    // Returning true cancels the WebView's own load of the login page.
                    return true
                }

                return false
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate so that it applies to the views inflated
        // next.
        setTheme(ThemeStyles.appThemeStyle)

        super.onCreate(savedInstanceState)

        binding = ActivityForgetPasswordWebBinding.inflate(layoutInflater)
        setContentView(binding.root)

        this.setSupportActionBar(binding.toolbar)
        this.supportActionBar?.run {
            this.title = getString(R.string.title_page_forget_password)

            this.setDisplayHomeAsUpEnabled(true)
            this.setHomeButtonEnabled(true)
        }

        // Configuring first means the clients and settings already apply to the first page load.
        configureWebView()
        loadForgetPasswordUrl()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow acts like Back and closes this activity.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}

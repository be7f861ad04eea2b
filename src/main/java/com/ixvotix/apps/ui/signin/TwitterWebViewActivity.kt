/*
 * Runs a browser-tab OAuth sign-in and returns the redirect to the caller as an activity result.
 * onCreate binds the custom tabs service. When the service connects, warmUpAndCreateSession opens
 * a session that watches for the tab being hidden, attaches the session to the shared builder, and
 * opens the authorization tab. If the bind fails, the tab opens at once with no session. The
 * redirect arrives in onNewIntent, and handleOAuthResult returns its URI string in a result extra
 * and finishes.
 */
package com.ixvotix.apps.ui.signin

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsCallback
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import analytics2.toMD5
import com.ixvotix.apps.util.TimeUtils
import com.ixvotix.apps.databinding.ActivityTwitterWebViewBinding

class TwitterWebViewActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTwitterWebViewBinding
    private val customTabsPackageName = "com.android.chrome"
    private var customTabsServiceConnection: CustomTabsServiceConnection? = null
    private var customTabsSession: CustomTabsSession? = null

    /**
     * Shared by warmUpAndCreateSession and openOAuthCustomTab, so a session set here first is
     * carried into the tab that is built later.
     */
    private val customTabsIntentBuilder: CustomTabsIntent.Builder =
        CustomTabsIntent.Builder()

    private fun openOAuthCustomTab() {
        // The state parameter comes from buildOAuthState on each call, so it changes with the
        // clock.
        val twitterAuthUri = "https://twitter.com/i/oauth2/authorize?response_type=code&" +
                "client_id=YOUR_TWITTER_CLIENT_ID&" +
                "redirect_uri=twitterkit-YOUR_TWITTER_CONSUMER_KEY://&" +
                "scope=users.read%20tweet.read%20offline.access%20mute.read%20block.read%20follows.read%20list.read&state=" +
                buildOAuthState() +
                "&code_challenge=challenge&code_challenge_method=plain"

        customTabsIntentBuilder.setShowTitle(true)
        customTabsIntentBuilder.setInstantAppsEnabled(true)

        val customTabsIntent = customTabsIntentBuilder.build()
        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        customTabsIntent.launchUrl(this, Uri.parse(twitterAuthUri))
    }

    private fun bindCustomTabsService() {
        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(
                name: ComponentName,
                client: CustomTabsClient,
            ) {
                warmUpAndCreateSession(client)
            }

            // A disconnect leaves customTabsSession unchanged.
            override fun onServiceDisconnected(name: ComponentName) = Unit
        }

        customTabsServiceConnection = connection
        // bindCustomTabsService returns false when the service cannot be bound; the tab then opens
        // right away with no session, so this activity gets no TAB_HIDDEN callback.
        if (!CustomTabsClient.bindCustomTabsService(this, customTabsPackageName, connection)) {
            openOAuthCustomTab()
        }
    }

    private fun warmUpAndCreateSession(customTabsClient: CustomTabsClient) {
        customTabsClient.warmup(0)
        // newSession can return null; the let below then skips setSession and the tab opens
        // without this callback.
        customTabsSession = customTabsClient.newSession(object : CustomTabsCallback() {
            override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
                // The user closed the tab without finishing the sign-in
                if (navigationEvent == CustomTabsCallback.TAB_HIDDEN) {
                    // Finishes with RESULT_OK but no data intent, so on this path the caller gets
                    // no URI extra.
                    setResult(RESULT_OK)
                    finish()
                }
            }
        })
        customTabsSession?.let {
            customTabsIntentBuilder.setSession(it)
        }
        openOAuthCustomTab()
    }

    private fun buildOAuthState(): String {
        // Whole seconds since the epoch; integer division drops the milliseconds, so 12,345,678 ms
        // becomes "12345".
        val currentTimestamp = (System.currentTimeMillis() / 1000).toString()
        val oauthState = "example-studio"

        // Joins three parts with dots: the seconds value, toMD5() of a fixed label, and
        // TimeUtils.currentDay, giving "12345.<toMD5 result>.<currentDay>".
        return StringBuilder()
            .append(currentTimestamp)
            .append(".")
            .append(oauthState.toMD5())
            .append(".")
            .append(TimeUtils.currentDay)
            .toString()
    }

    private fun handleOAuthResult(uri: Uri?) {
        val resultIntent = Intent().apply {
            // A null uri still yields an extra, because Kotlin's toString on a null reference
            // gives the text "null".
            putExtra("com.ixvotix.apps.EXTRA_TWITTER_OAUTH_URI", uri.toString())
        }
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTwitterWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        bindCustomTabsService()
    }

    override fun onDestroy() {
        super.onDestroy()
        customTabsServiceConnection?.let {
            unbindService(it)
        }
    }

    // The OAuth redirect comes back here with the authorization data
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // intent?.data is null when no intent or no data arrived; the activity finishes either
        // way.
        handleOAuthResult(intent?.data)
    }

}

/*
 * Shows a versioned announcement web page in a dialog and records that version as seen whenever
 * the dialog closes. Builder collects the URL and version, and the factory packs them into
 * fragment arguments. onCreate reads them back, from saved state when there is some, and
 * onCreateView binds the views and loads the URL into the WebView. Links tapped in the page go
 * through checkClickLinkWebView, which turns known ones into in-app screens, events or outside
 * navigation. Closing by the icon, by cancel or by a handled link all go through
 * markSeenAndDismiss, which writes the version to the PREF_APP_ANNOUNCEMENT preferences.
 */
package app.announcement

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.fragment.app.DialogFragment

import com.ixvotix.apps.R
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity

import com.ixvotix.DDAL.libraries.bus.EventParams
import navigation.NavigationManager
import app.lazy.LazySingletonH
import app.ui.MiscUtils
import app.util.AppContextHolder

class AnnouncementWebDialog : DialogFragment() {

    /**
     * Applied to the progress bar's indeterminate drawable with SRC_IN, so the spinner is drawn in
     * this single color in place of its own.
     */
    private val progressColor = -0xC96EB
    private lateinit var webView: WebView
    private lateinit var closeImage: ImageView
    private lateinit var progressBar: ProgressBar
    private var title: String? = null
    private var description: String? = null
    private var url: String? = null
    /**
     * Stays 0 when no version was supplied, and that 0 is then what gets stored as seen.
     */
    private var versionAnnouncement: Int = 0

    private var prefs: SharedPreferences? = null
    private var prefsEditor: SharedPreferences.Editor? = null

    @SuppressLint("InflateParams", "SetJavaScriptEnabled")
    private fun bindViews(contentView: View) {
        // The preferences come from the holder's context rather than the fragment's, so they can
        // be read before the fragment is attached.
        prefs = AppContextHolder.getInstance().getContext()
                .getSharedPreferences("PREF_APP_ANNOUNCEMENT", Context.MODE_PRIVATE)
        // One editor is kept for the dialog's life and reused by every close path.
        prefsEditor = prefs!!.edit()
        webView = contentView.findViewById(R.id.webViewAnnouncement)
        closeImage = contentView.findViewById(R.id.imgViewCloseAnnouncement)
        progressBar = contentView.findViewById(R.id.progressBarLoadingWebAnnouncement)
        progressBar.indeterminateDrawable
                .setColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        // The close icon counts as seeing the announcement, the same as cancelling or following a
        // handled link.
        closeImage.setOnClickListener {
            markSeenAndDismiss()
        }
        // Must run after webView and progressBar are assigned, because the clients it installs
        // touch both.
        setupWebView()
    }

    private fun openPaymentPage(tab: Int) {
        startActivity(Intent(activity, CoinPaymentsActivity::class.java).apply {
            this.putExtra("com.ixvotix.apps.EXTRA_POSITION_TAB_PAYMENT", tab)
        })
    }

    private fun openNovelPage(id: Int) {
        startActivity(Intent(activity, NovelCoverContentActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
        })
    }

    /**
     * Route 99 is handed the link under the "url" key; any exception is printed and swallowed, so
     * the caller still marks the announcement seen and dismisses.
     */
    private fun openInBrowser(link: String?) {
        try {
            NavigationManager.getInstance()
                    .from(activity)
                    .to(99)
                    .with("url", link)
                    .start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Serves both the factory's arguments and the saved-state bundle, since both use the same four
     * keys; missing strings become null and a missing version becomes 0.
     */
    private fun readArguments(arguments: Bundle) {
        title = arguments.getString("BUNDLE_TITLE", null)
        description = arguments.getString("BUNDLE_DESCRIPTION", null)
        url = arguments.getString("BUNDLE_URL", null)
        versionAnnouncement = arguments.getInt("BUNDLE_VERSION_ANNOUNCEMENT", 0)
    }

    private fun markSeenAndDismiss() {
        // Both calls are skipped if bindViews never ran, but dismiss still happens; apply writes
        // asynchronously, so the stored value may lag slightly behind the dismiss.
        prefsEditor?.putInt("VERSION_ANNOUNCEMENT_SEEN", versionAnnouncement)
        prefsEditor?.apply()
        dismiss()
    }

    /**
     * Sets the width of the AnnouncementWebDialog to be 70% of the screen width in landscape mode,
     * or WRAP_CONTENT in portrait mode.
     */
    private fun adjustDialogWidth() {
        // resources and requireActivity throw when the fragment is detached, so the width is left
        // alone in that case.
        if (!isAdded) {
            return
        }
        val orientation = resources.configuration.orientation
        // In landscape on a display 2000 px wide, the width becomes (2000 * 0.7).toInt() = 1400;
        // in portrait the dialog sizes to its content.
        val dialogWidth = when {
            orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                val display = requireActivity().windowManager.defaultDisplay
                val size = Point()
                display.getSize(size)
                (size.x * 0.7).toInt()
            }
            else -> {
                ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
        // Called from onStart, by which point the dialog and its window exist.
        val window = dialog?.window!!
        val params = window.attributes
        params.width = dialogWidth
        window.attributes = params
    }

    private fun setupWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        // Skipping the cache makes each opening fetch the current announcement page.
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.setSupportZoom(false)
        webView.webChromeClient = ProgressChromeClient()
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This is the only place the spinner is hidden, so with a null url nothing loads
                // and the spinner stays visible.
                progressBar.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            @Suppress("EXPERIMENTAL_API_USAGE")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading the link itself.
                return checkClickLinkWebView(url)
            }
        }
        // The page is loaded only when a URL was supplied.
        url?.let { webView.loadUrl(it) }
    }

    /**
     * Handles a link opened from the announcement page; returns true when the web view
     * should not load it itself.
     */
    fun checkClickLinkWebView(url: String?): Boolean {
        // Branches are tried in order and the first substring found wins; for example, a link
        // containing both featured and store triggers only novel_featured.
        when {
            url!!.contains("storyhub") -> {
                when {
                    // Each matched branch below acts and then returns true, so the WebView never
                    // loads these links.
                    url.contains("storyhub.novel") -> {
                        when {
                            url.contains("featured") -> {
                                LazySingletonH.getInstance().trigger("novel_featured")
                                markSeenAndDismiss()
                                return true
                            }
                            url.contains("list/top") -> {
                                LazySingletonH.getInstance().trigger("novel_list_top")
                                markSeenAndDismiss()
                                return true
                            }
                            url.contains("list/lasted") -> {
                                LazySingletonH.getInstance().trigger("novel_list_lasted")
                                markSeenAndDismiss()
                                return true
                            }
                            url.contains("store") -> {
                                LazySingletonH.getInstance().trigger("novel_store", EventParams(url))
                                markSeenAndDismiss()
                                return true
                            }
                            url.contains("notification") -> {
                                LazySingletonH.getInstance().trigger("novel_notification")
                                markSeenAndDismiss()
                                return true
                            }
                            // This is checked before tag, so a tag link whose text also contains
                            // id opens a novel page instead.
                            url.contains("id") -> {
                                openNovelPage(MiscUtils.getStoryIdFromDeepLink(Uri.parse(url).toString()))
                                markSeenAndDismiss()
                                return true
                            }
                            url.contains("tag") -> {
                                // Unlike the other branches, this one dismisses before starting
                                // the search screen.
                                markSeenAndDismiss()
                                val parts =
                                        url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                                startActivity(Intent(activity, SearchResultActivity::class.java).apply {
                                    putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", parts.last())
                                })
                                return true
                            }
                            url.contains("page") -> {
                                when {
                                    // The specific payment paths must come before the plain
                                    // payment check, which would match both; tab 0 is used for
                                    // both iap and generic payment links.
                                    url.contains("payment/iap") -> {
                                        openPaymentPage(0)
                                        markSeenAndDismiss()
                                        return true
                                    }
                                    url.contains("payment/truemoney") -> {
                                        openPaymentPage(1)
                                        markSeenAndDismiss()
                                        return true
                                    }
                                    url.contains("payment") -> {
                                        openPaymentPage(0)
                                        markSeenAndDismiss()
                                        return true
                                    }
                                }
                            }
                        }
                        // Reached when no sub-branch matched, such as a page link without payment:
                        // the link is consumed, but the dialog stays open and the announcement is
                        // not marked seen.
                        return true
                    }
                    // Novel links open through getStoryIdFromUrl unless they contain the excluded
                    // web host.
                    url.contains("novel") && !url.contains("story-hub.example") -> {
                        openNovelPage(MiscUtils.getStoryIdFromUrl(Uri.parse(url).toString()))
                        markSeenAndDismiss()
                        return true
                    }
                }
                // Any other link carrying the marker is left for the WebView to load in place.
                return false
            }
            url.contains("story-hub.example/writer/featured") -> {
                markSeenAndDismiss()
                return true
            }
            // Any remaining well-formed URL leaves the dialog through NavigationManager; malformed
            // ones fall to false and the WebView tries them itself.
            URLUtil.isValidUrl(url) -> {
                openInBrowser(url)
                markSeenAndDismiss()
                return true
            }
            else -> return false
        }
    }

    /**
     * Back press or an outside touch marks the announcement seen as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        markSeenAndDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes priority because onSaveInstanceState writes the same keys;
        // requireArguments throws if the dialog was built without the factory.
        when (savedInstanceState) {
            null -> {
                val bundle = requireArguments()
                readArguments(bundle)
            }
            else -> {
                readArguments(savedInstanceState)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {
        val contentView: View =
                inflater.inflate(R.layout.fragment_app_announcement_web_dialog, container, false)
        bindViews(contentView)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retainInstance = true
        isCancelable = true
        return contentView
    }

    override fun onDestroyView() {
        val dialog = dialog
        // a retained dialog drops its dismiss message before its view is destroyed
        if (dialog != null && retainInstance) {
            // Without clearing it, the retained dialog's dismiss message would fire when the view
            // is destroyed on a configuration change, closing the dialog.
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    /**
     * Mirrors readArguments so a recreated fragment restores the same fields.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("BUNDLE_TITLE", title)
        outState.putString("BUNDLE_DESCRIPTION", description)
        outState.putString("BUNDLE_URL", url)
        outState.putInt("BUNDLE_VERSION_ANNOUNCEMENT", versionAnnouncement)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width follows the orientation after a rotation.
        adjustDialogWidth()
    }

    /**
     * A [WebChromeClient] that listens for progress changes
     */
    class ProgressChromeClient : WebChromeClient() {
        /**
         * Only defers to the default behavior; the spinner is hidden in onPageFinished instead.
         */
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    companion object DialogFactory {

        /**
         * Packs the builder's values under the keys readArguments expects; theme 0 with
         * STYLE_NO_TITLE keeps the default dialog theme without a title bar.
         */
        fun newInstance(builder: Builder): AnnouncementWebDialog {
            val fragment = AnnouncementWebDialog()
            fragment.arguments = Bundle().apply {
                putString("BUNDLE_TITLE", builder.title)
                putString("BUNDLE_DESCRIPTION", builder.description)
                putString("BUNDLE_URL", builder.url)
                putInt("BUNDLE_VERSION_ANNOUNCEMENT",
                        builder.versionAnnouncement)
            }
            // Set here as well as in onCreateView, so the fragment is retained from creation.
            fragment.retainInstance = true
            fragment.setStyle(STYLE_NO_TITLE, 0)
            return fragment
        }
    }

    /**
     * Fluent setters each return the same Builder, and the fields are internal so the factory can
     * read them.
     */
    class Builder {

        internal var title: String? = null
        internal var description: String? = null
        internal var url: String? = null
        internal var versionAnnouncement: Int = 0

        /**
         * Returns a new, unshown dialog; the caller still has to show it through a
         * FragmentManager.
         */
        fun build(): AnnouncementWebDialog {
            return DialogFactory.newInstance(this)
        }

        fun setDescription(description: String?): Builder {
            this.description = description
            return this
        }

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setVersionAnnouncement(versionAnnouncement: Int): Builder {
            this.versionAnnouncement = versionAnnouncement
            return this
        }
    }
}

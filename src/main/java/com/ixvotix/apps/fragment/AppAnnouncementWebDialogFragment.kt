/*
 * Shows a remote announcement page in a WebView inside a dialog and turns taps on its links into
 * in-app navigation. The Builder's values go into the fragment's arguments through newInstance;
 * onCreate reads them back, from arguments on first creation or from saved state later, and
 * onCreateView wires up the preferences editor, the close button and the WebView. Each tapped link
 * passes through checkClickLinkWebView, which fires a HomeFragmentBus event, starts an activity,
 * or opens a browser route. Every handled path, plus the close button and cancel, ends in
 * saveVersionAnnouncement, which records the announcement version in preferences and dismisses the
 * dialog.
 */
package com.ixvotix.apps.fragment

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

import app.util.AppContextHolder
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.SearchResultTagActivity
import com.ixvotix.apps.bus.HomeFragmentBus
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.Navigator.AppNavigation
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity

class AppAnnouncementWebDialogFragment : DialogFragment() {
    /**
     * Tint applied to the loading spinner's indeterminate drawable with SRC_IN, so only the
     * spinner's own pixels take the color.
     */
    private val COLOR_ORANGE = 0xfff36915.toInt()
    private lateinit var webView: WebView
    private lateinit var imgViewCloseAnnouncement: ImageView
    private lateinit var progressBarLoadingAnnouncement: ProgressBar
    private var title: String? = null
    private var description: String? = null
    private var url: String? = null
    /**
     * Written to preferences as the seen version when the dialog closes. It stays 0 when the
     * builder never set one.
     */
    private var versionAnnouncement: Int = 0

    /**
     * Both stay null until initInstances runs in onCreateView; saveVersionAnnouncement uses safe
     * calls, so before that point it skips the write but still dismisses.
     */
    private var mSharedPreferences: SharedPreferences? = null
    private var mEditor: SharedPreferences.Editor? = null

    companion object {
        /**
         * The same four keys are written by onSaveInstanceState, so restoreInstanceState can read
         * either bundle the same way.
         */
        fun newInstance(builder: Builder) : AppAnnouncementWebDialogFragment {
            val appAnnouncementDialogFragment = AppAnnouncementWebDialogFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_TITLE", builder.title)
            bundle.putString("BUNDLE_DESCRIPTION", builder.description)
            bundle.putString("BUNDLE_URL", builder.url)
            bundle.putInt("BUNDLE_VERSION_ANNOUNCEMENT", builder.versionAnnouncement)
            appAnnouncementDialogFragment.arguments = bundle
            appAnnouncementDialogFragment.retainInstance = true
            appAnnouncementDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
            return appAnnouncementDialogFragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null saved state means a fresh creation, so the builder's arguments are the source;
        // after recreation the saved bundle is used instead.
        if (savedInstanceState == null) {
            val bundle = requireArguments()
            restoreInstanceState(bundle)
        } else {
            restoreInstanceState(savedInstanceState)
        }

    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the width is recalculated after a rotation.
        setWidthLandScape()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_app_announcement_web_dialog, container, false)

        initInstances(view)

        // The transparent window background lets the inflated layout supply the visible dialog
        // shape.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        retainInstance = true
        isCancelable = true
        return view
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside tap counts as having seen the announcement, just like the close
        // button.
        saveVersionAnnouncement()
    }

    override fun onDestroyView() {
        val dialog = dialog
        // Keeps a retained dialog from being dismissed when its view is destroyed
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    private fun initInstances(rootView: View) {
        // The seen version lives in its own private preferences file, so it can be read apart from
        // other settings.
        val preferences = AppContextHolder.getInstance().context.getSharedPreferences(
                "PREF_APP_ANNOUNCEMENT", Context.MODE_PRIVATE)
        mSharedPreferences = preferences
        mEditor = mSharedPreferences!!.edit()
        webView = rootView.findViewById(R.id.webViewAnnouncement)
        imgViewCloseAnnouncement = rootView.findViewById(R.id.imgViewCloseAnnouncement) as ImageView
        progressBarLoadingAnnouncement = rootView.findViewById(R.id.progressBarLoadingWebAnnouncement) as ProgressBar
        progressBarLoadingAnnouncement.indeterminateDrawable.setColorFilter(COLOR_ORANGE, PorterDuff.Mode.SRC_IN)
        imgViewCloseAnnouncement.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                saveVersionAnnouncement()
            }
        })

        // Runs last because the WebView client refers to progressBarLoadingAnnouncement, which
        // must already be assigned.
        setupWebView()
    }

    // Save UI state changes to the savedInstanceState.
        // This bundle will be passed to onCreate if the process is
        // killed and restarted.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Keys mirror newInstance so restoreInstanceState handles both bundles alike.
        outState.putString("BUNDLE_TITLE", title)
        outState.putString("BUNDLE_DESCRIPTION", description)
        outState.putString("BUNDLE_URL", url)
        outState.putInt("BUNDLE_VERSION_ANNOUNCEMENT", versionAnnouncement)
    }

    private fun restoreInstanceState(bundle: Bundle) {
        // Missing keys give null strings and version 0.
        title = bundle.getString("BUNDLE_TITLE", null)
        description = bundle.getString("BUNDLE_DESCRIPTION", null)
        url = bundle.getString("BUNDLE_URL", null)
        versionAnnouncement = bundle.getInt("BUNDLE_VERSION_ANNOUNCEMENT", 0)
    }

    private fun setupWebView() {

        webView.settings?.javaScriptEnabled = true
        webView.settings?.javaScriptCanOpenWindowsAutomatically = true
        // LOAD_NO_CACHE fetches the announcement from the network each time instead of showing a
        // cached copy.
        webView.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings?.setSupportZoom(false)


        webView.webChromeClient = object : WebChromeClient() {

            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }
        }

        webView.webViewClient = object : WebViewClient() {

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The spinner is only ever hidden, never shown again, so later in-page navigations
                // show no loading state.
                progressBarLoadingAnnouncement.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Returning true stops the WebView from loading the link itself; false lets it
                // navigate inside the dialog.
                return checkClickLinkWebView(url)
            }
        }
        // Called after both clients are set so the first load already reports to them.
        webView.loadUrl(url)
    }

    /**
     * Routes a tapped URL by substring tests in a fixed order, so the first matching branch wins;
     * a URL containing both "id" and "tag" opens a novel cover, not a tag search. URLs inside the
     * "dekd.novel" group are always consumed, even when no inner branch matches.
     */
    fun checkClickLinkWebView(url: String?): Boolean {
            if (url?.contains("dekd")!!) {
                if (url.contains("dekd.novel")) {
                    if (url.contains("featured")) {
                        // event bus Action
                        val homeFragmentBus = HomeFragmentBus.getInstance()
                        homeFragmentBus.trigger("novel_featured")
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("list/top")) {
                        // event bus Action
                        val homeFragmentBus = HomeFragmentBus.getInstance()
                        homeFragmentBus.trigger("novel_list_top")
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("list/lasted")) {
                        // event bus Action
                        val homeFragmentBus = HomeFragmentBus.getInstance()
                        homeFragmentBus.trigger("novel_list_lasted")
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("store")) {
                        // event bus Action
                        val homeFragmentBus = HomeFragmentBus.getInstance()
                        // The store event carries the full URL in EventParams; the other bus
                        // events carry no data.
                        val eventParams = EventParams(url)
                        homeFragmentBus.trigger("novel_store", eventParams)
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("notification")) {
                        // event bus Action
                        val homeFragmentBus = HomeFragmentBus.getInstance()
                        homeFragmentBus.trigger("novel_notification")
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("id")) {
                        openNovelCover(MiscUtils.getStoryIdFromDeepLink(Uri.parse(url).toString()))
                        saveVersionAnnouncement()
                        return true
                    } else if (url.contains("tag")) {
                        saveVersionAnnouncement()
                        // Splitting on "/" and dropping trailing empty pieces makes a trailing
                        // slash harmless, for example "x/tag/fantasy/" gives "fantasy" as the last
                        // piece.
                        val tagStr = url.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                        val intent = Intent(activity, SearchResultTagActivity::class.java)
                        intent.putExtra("query_tag", tagStr.last())
                        startActivity(intent)
                        return true
                    } else if (url.contains("page")) {
                        // The IAP path is checked before the generic payment path. IAP opens tab 0
                        // and truemoney tab 1; any other payment URL falls back to tab 0.
                        if (url.contains("payment/iap")) {
                            intentCoinPayments(0)
                            saveVersionAnnouncement()
                            return true
                        } else if(url.contains("payment/truemoney")) {
                            intentCoinPayments(1)
                            saveVersionAnnouncement()
                            return true
                        } else if (url.contains("payment")) {
                            intentCoinPayments(0)
                            saveVersionAnnouncement()
                            return true
                        }
                    }
                    // Reached when a "dekd.novel" URL matches no branch, or when a "page" URL has
                    // no payment part; the link is swallowed and the dialog stays open.
                    return true
                } else if (url.contains("novel") && !url.contains("dek-d.com")) {
                    openNovelCover(MiscUtils.getStoryIdFromUrl(Uri.parse(url).toString()))
                    saveVersionAnnouncement()
                    return true
                }
            } else {
                // This page path is closed without navigating anywhere, while still marking the
                // announcement as seen.
                if (url?.contains("dek-d.com/writer/featured")!!) {
                    saveVersionAnnouncement()
                    return true
                }
                // Only syntactically valid URLs leave the app; invalid ones fall through to false
                // and load inside the WebView.
                if (URLUtil.isValidUrl(url)) {
                    openWebBrowser(url)
                    saveVersionAnnouncement()
                    return true
                }
            }
        return false
    }

    private fun openWebBrowser(link: String?) {
        // Opens navigation target 99 with the link under the "url" key. Any exception is printed
        // and swallowed, so the caller still marks the announcement as seen and dismisses.
        try {
            AppNavigation.getInstance().from(activity).
                    to(99)!!.with("url", link).start()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openNovelCover(storyID: Int) {
        val intent = Intent(activity, NovelCoverContentActivity::class.java)
        // The story id comes from one of the two MiscUtils parsers, chosen by which branch
        // matched.
        intent.putExtra("com.ixvotix.apps.EXTRA_STORY_ID", storyID)
        startActivity(intent)
    }

    private fun intentCoinPayments(tabPosition: Int) {
        val intent = Intent(activity, CoinPaymentsActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_POSITION_TAB_PAYMENT", tabPosition)
        startActivity(intent)
    }

    private fun saveVersionAnnouncement() {
        // apply writes in the background, and dismiss follows right away, so every exit path
        // records the version before closing.
        mEditor?.putInt("VERSION_ANNOUNCEMENT_SEEN", versionAnnouncement)
        mEditor?.apply()
        dismiss()
    }

    private fun setWidthLandScape() {
        // Guards against running while detached, when resources and requireActivity would fail.
        if (!isAdded) {
            return
        }

        // Checks the orientation of the screen
        val orientation = resources.configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val wm = requireActivity().windowManager
            val display = wm.defaultDisplay
            val size = Point()
            display.getSize(size)
            // In landscape the dialog takes 70% of the display width, for example 2000 px gives
            // 1400 px.
            val width = size.x

            // Throws if the dialog or its window is missing; onStart normally runs after the
            // dialog exists.
            val dialog = dialog ?: throw NullPointerException()
            val lp = dialog.window?.attributes ?: throw NullPointerException()
            lp.width = (width * 0.7).toInt()
            dialog.window?.attributes = lp
        } else {
            val dialog = dialog ?: throw NullPointerException()
            val lp = dialog.window?.attributes ?: throw NullPointerException()
            // In portrait the width follows the content instead of a fraction of the screen.
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
            dialog.window?.attributes = lp
        }
    }

    /**
     * Fluent builder whose setters each return the same instance for chaining. Unset fields stay
     * null or 0, and build hands the values to newInstance.
     */
    class Builder {
        internal var title: String? = null
        internal var description: String? = null
        internal var url: String? = null
        internal var versionAnnouncement: Int = 0

        fun setTitle(title: String?): Builder {
            this.title = title
            return this
        }

        fun setDescription(description: String?): Builder {
            this.description = description
            return this
        }

        fun setUrl(url: String?): Builder {
            this.url = url
            return this
        }

        fun setVersionAnnouncement(version: Int): Builder {
            this.versionAnnouncement = version
            return this
        }

        fun build(): AppAnnouncementWebDialogFragment {
            return newInstance(this)
        }
    }



}

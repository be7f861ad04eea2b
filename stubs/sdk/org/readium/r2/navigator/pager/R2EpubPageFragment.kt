// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
package org.readium.r2.navigator.pager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.ixvotix.apps.R
import org.readium.r2.navigator.R2WebView
import org.readium.r2.navigator.epub.EpubNavigatorFragment

/** The page of one resource: a web view loading its URL, which reports taps, scrolling and loading to the navigator. */
class R2EpubPageFragment : Fragment() {

    var webView: R2WebView? = null
        private set

    private val position: Int get() = requireArguments().getInt(ARG_POSITION)

    private val navigator: EpubNavigatorFragment? get() = parentFragment as? EpubNavigatorFragment

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = R2WebView(requireContext())
        view.id = R.id.webView
        view.settings.javaScriptEnabled = true
        view.onTap = { point -> navigator?.onTap(point) ?: false }
        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(page: WebView, url: String) {
                navigator?.onPageLoaded(position, view)
            }
        }
        view.setOnScrollChangeListener { _, _, _, _, _ -> navigator?.onPageScrolled(position, view.progression) }
        webView = view
        view.loadUrl(requireArguments().getString(ARG_URL).orEmpty())
        return view
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    internal companion object {
        private const val ARG_URL = "url"
        private const val ARG_POSITION = "position"

        fun newInstance(url: String, position: Int) = R2EpubPageFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_URL, url)
                putInt(ARG_POSITION, position)
            }
        }
    }
}

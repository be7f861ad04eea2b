// Stand-in for the Readium Kotlin toolkit (org.readium.kotlin-toolkit:readium-navigator 2.x): not served by the registry.
// Shows the publication's reading order as pages of a pager, each a web view loading the resource from the
// publication's base URL (served by the app's local server); it renders nothing itself. The current locator is
// the publication position (one per 1024 bytes of a resource) at the page's scroll progression.
package org.readium.r2.navigator.epub

import android.content.Context
import android.content.SharedPreferences
import android.graphics.PointF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewpager.widget.ViewPager
import com.ixvotix.apps.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.json.JSONObject
import org.readium.r2.navigator.R2BasicWebView
import org.readium.r2.navigator.VisualNavigator
import org.readium.r2.navigator.pager.R2EpubPageFragment
import org.readium.r2.navigator.pager.R2PagerAdapter
import org.readium.r2.navigator.pager.R2ViewPager
import org.readium.r2.shared.publication.LocalizedString
import org.readium.r2.shared.publication.Locator
import org.readium.r2.shared.publication.Manifest
import org.readium.r2.shared.publication.Metadata
import org.readium.r2.shared.publication.Publication
import org.readium.r2.shared.publication.indexOfFirstWithHref

class EpubNavigatorFragment private constructor(
    override val publication: Publication,
    private val baseUrl: String,
    private val initialLocator: Locator?,
    private val listener: Listener?,
) : Fragment(), VisualNavigator {

    interface Listener : VisualNavigator.Listener

    /** The reader settings, shared by all publications. */
    val preferences: SharedPreferences by lazy {
        requireContext().getSharedPreferences("org.readium.r2.settings", Context.MODE_PRIVATE)
    }

    lateinit var resourcePager: R2ViewPager
        private set

    private val pagerAdapter: R2PagerAdapter? get() = resourcePager.adapter as? R2PagerAdapter

    /** Where to go in a page once it has loaded. */
    private val pending = mutableMapOf<Int, Locator>()

    private val locator = MutableStateFlow(
        initialLocator ?: publication.readingOrder.firstOrNull()?.let { locatorAt(0, 0.0) } ?: Locator(href = "", type = "")
    )

    override val currentLocator: StateFlow<Locator> get() = locator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val urls = publication.readingOrder.map { link ->
            baseUrl.trimEnd('/') + link.href.split('/').joinToString("/") { Uri.encode(it) }
        }
        resourcePager = R2ViewPager(requireContext())
        resourcePager.id = R.id.resourcePager
        resourcePager.adapter = R2PagerAdapter(childFragmentManager, urls)
        resourcePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val page = pagerAdapter?.fragmentAt(position) as? R2EpubPageFragment
                locator.value = pending[position] ?: locatorAt(position, page?.webView?.progression ?: 0.0)
            }
        })
        val initial = initialLocator
        val start = initial?.let { publication.readingOrder.indexOfFirstWithHref(it.href) }
        if (savedInstanceState == null && initial != null && start != null) {
            pending[start] = initial
            resourcePager.currentItem = start
        }
        return resourcePager
    }

    override fun go(locator: Locator, animated: Boolean): Boolean {
        val index = publication.readingOrder.indexOfFirstWithHref(locator.href) ?: return false
        show(index, locator, animated)
        this.locator.value = locatorAt(index, locator.locations.progression ?: 0.0)
        listener?.onJumpToLocator(locator)
        return true
    }

    /**
     * The publication's reading progression and layout are not checked here, so a step always
     * scrolls down a screen or moves to the next item. Readium's navigator turns pages leftward
     * for right-to-left publications and moves through fixed-layout ones a resource at a time.
     */
    override fun goForward(animated: Boolean): Boolean {
        val webView = (pagerAdapter?.currentFragment as? R2EpubPageFragment)?.webView
        if (webView != null && webView.canScrollVertically(1)) {
            webView.scrollBy(0, webView.height)
            return true
        }
        val next = resourcePager.currentItem + 1
        if (next >= publication.readingOrder.size) return false
        show(next, locatorAt(next, 0.0), animated)
        return true
    }

    override fun goBackward(animated: Boolean): Boolean {
        val webView = (pagerAdapter?.currentFragment as? R2EpubPageFragment)?.webView
        if (webView != null && webView.canScrollVertically(-1)) {
            webView.scrollBy(0, -webView.height)
            return true
        }
        val previous = resourcePager.currentItem - 1
        if (previous < 0) return false
        val end = locatorAt(previous, 1.0)
        show(previous, end.copy(locations = end.locations.copy(progression = 1.0)), animated)
        return true
    }

    /** Shows the page at [index], at [target]: now if the page is loaded, else once it is. */
    private fun show(index: Int, target: Locator, animated: Boolean) {
        val webView = (pagerAdapter?.fragmentAt(index) as? R2EpubPageFragment)?.webView
        if (webView != null && webView.progress == 100) {
            pending.remove(index)
            moveTo(webView, target)
        } else {
            pending[index] = target
        }
        resourcePager.setCurrentItem(index, animated)
    }

    internal fun onTap(point: PointF): Boolean = listener?.onTap(point) ?: false

    internal fun onPageLoaded(position: Int, webView: R2BasicWebView) {
        val target = pending.remove(position) ?: return
        webView.post { moveTo(webView, target) }
    }

    internal fun onPageScrolled(position: Int, progression: Double) {
        if (position == resourcePager.currentItem && position !in pending) {
            locator.value = locatorAt(position, progression)
        }
    }

    /** Scrolls to the locator's fragment (an element id) if it has one, else to its progression. */
    private fun moveTo(webView: R2BasicWebView, target: Locator) {
        val fragment = target.locations.fragments.firstOrNull()
        if (fragment != null) {
            webView.evaluateJavascript(
                "var e = document.getElementById(${JSONObject.quote(fragment)}); if (e) e.scrollIntoView();", null
            )
        } else {
            webView.scrollToPosition(target.locations.progression ?: 0.0)
        }
    }

    /** The position of the resource at [index] that holds [progression]. */
    private fun locatorAt(index: Int, progression: Double): Locator {
        val positions = publication.positionsByReadingOrder[index]
        // The locator returned is the position's own, so its progression is where that position
        // starts, not the exact scroll progression that Readium's navigator puts in its current
        // locator.
        return positions[(progression * positions.size).toInt().coerceIn(0, positions.size - 1)]
    }

    companion object {
        fun createFactory(
            publication: Publication,
            baseUrl: String,
            initialLocator: Locator? = null,
            listener: Listener? = null,
        ): FragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == EpubNavigatorFragment::class.java.name) {
                    EpubNavigatorFragment(publication, baseUrl, initialLocator, listener)
                } else {
                    super.instantiate(classLoader, className)
                }
        }

        /** A factory of navigators over an empty publication, for fragments restored without one. */
        fun createDummyFactory(): FragmentFactory = createFactory(
            Publication(Manifest(Metadata(identifier = "dummy", localizedTitle = LocalizedString("")))),
            baseUrl = ""
        )
    }
}

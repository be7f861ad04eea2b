/*
 * Shows the paged list of marketing notifications and turns a tapped notification into navigation
 * inside the app. The view model supplies PagingData that the adapter renders, and the adapter
 * calls back into this fragment through NotificationActionHandler when a row is opened or deleted.
 * A dynamic link is sorted by link type and open mode, and deep links are matched by substring in
 * handleDeepLink. Matches either start an activity or set a path on a view model shared with the
 * host activity and ask MainViewModel to switch tabs. Setup must run after the binding is
 * inflated, with the adapter wired before the first load.
 */
package com.ixvotix.apps.ui.notification.marketing

import analytics2.checkAppOpenQueryParameter
import analytics2.getLinkType
import analytics2.hide
import analytics2.show
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.core.model.notification.NotificationType
import com.ixvotix.apps.databinding.FragmentNotificationMarketingBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.featured.FeaturedWebViewViewModel
import com.ixvotix.apps.ui.home.HomeDestination
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.store.NovelStoreViewModel
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.common.OpenMode
import dagger.hilt.android.AndroidEntryPoint
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.launchsource.LaunchSource
import ui.loadstate.FooterLoadStateAdapter
import timber.log.Timber
import app.notification5.NotificationActionHandler
import app.session.UserManager
import app.share.ShareBottomSheet
import app.signin.LoginActivityContract
import app.state.ErrorType
import app.ui.DeeplinkParser
import app.ui.MiscUtils
import app.ui.ThemeStyler

/**
 * Fragment that owns the notification list UI and serves as the adapter's action handler; its view
 * models are scoped to the host activity, so state set here is seen by the other screens that
 * share them.
 */
@AndroidEntryPoint
class NotificationMarketingFragment2 : NotificationMarketingHiltFragment(), NotificationActionHandler {

    /**
     * Assigned in onCreateView before setupFragment runs; every helper reads it, so touching it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentNotificationMarketingBinding

    /**
     * Source of the paged notifications and target of delete, read-mark and analytics calls.
     */
    private val notificationMarketingViewModel by activityViewModels<NotificationMarketingViewModel>()

    /**
     * Receives the deep link path before the home screen is told to show the featured tab.
     */
    private val featuredWebViewViewModel by activityViewModels<FeaturedWebViewViewModel>()

    /**
     * Shared navigation hub: deep links ask it to switch home tabs, and its return-to-top event
     * scrolls this list.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Receives the store deep link path before the store tab is shown.
     */
    private val novelStoreViewModel by activityViewModels<NovelStoreViewModel>()

    /**
     * Lazy because requireContext only works once the fragment is attached; first touched in
     * initAdapter, and passes this fragment as the row action handler.
     */
    private val adapter by lazy { NotificationMarketingAdapter(requireContext(), this) }

    /**
     * Job collecting the current paging flow; kept so a new load can cancel the old one and only
     * one collection feeds the adapter.
     */
    private var loadJob: Job? = null

    companion object {
        /**
         * Builds the fragment with an empty arguments bundle, since nothing is read from
         * arguments.
         */
        fun newInstance(): NotificationMarketingFragment2 {
            val args = Bundle()
            val fragment = NotificationMarketingFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Registered as a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; a successful login reloads the list.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) {
        onLoginResult(it)
    }

    /**
     * Shows the spinner and disables further pulls until the first PagingData of the new load
     * arrives, which loadData answers by re-enabling the layout.
     */
    private fun onSwipeRefresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        binding.swipeRefreshLayout.isEnabled = false
        loadData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentNotificationMarketingBinding.inflate(inflater, container, false)
        // Must follow the inflate call because every setup step reads the binding.
        setupFragment()
        return binding.root
    }

    private fun bindClickListeners() {
        setupSwipeRefresh()
        binding.tvDelete.setOnClickListener(this::onDeleteAllClick)
    }

    /**
     * Wired to the delete-all text; it only opens a confirmation dialog, so nothing is deleted
     * without a second tap.
     */
    private fun onDeleteAllClick(view: View) {
        showDeleteAllDialog()
    }

    /**
     * The tab key is passed as a string extra; handleDeepLink sends "iap", "truemoney" or
     * "qrcode".
     */
    private fun openCoinPayments(tabPosition: String) {
        Intent(requireContext(), CoinPaymentsActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPosition)
            startActivity(this)
        }
    }

    /**
     * Opens onboarding in edit mode; chosen by openOnBoarding when no group category is found.
     */
    private fun openOnBoardingEdit() {
        val intent = Intent(requireActivity(), AppOnBoardingActivity::class.java)
        intent.putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
        startActivity(intent)
    }

    /**
     * Takes the ebook id from the second path segment: for a path /ebook/45/similar the segments
     * are ebook, 45, similar, so 45 is used. A non-numeric segment is sent to Crashlytics and
     * nothing opens.
     */
    private fun openSimilarEbookPage(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val ebookId = uri.pathSegments[1].toInt()
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
                    startActivity(this)
                }
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Hands the URL to any app that handles ACTION_VIEW for it.
     */
    private fun openExternalBrowser(url: String) {
        val weburi = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, weburi)
        startActivity(intent)
    }

    /**
     * Routes an in-app deep link by plain substring tests, and the order decides which target
     * wins. The five early checks return at once, so a URL holding both "store" and "id" goes to
     * the store tab. After them comes an if/else chain on "id", "tag", "page" and "action", and
     * anything left is handed to DeepLinkActivity.
     */
    private fun handleDeepLink(url: String) {
        if (url.contains("featured")) {
            // The path goes into the shared view model first so the featured screen can read it
            // once navigation happens.
            featuredWebViewViewModel.setPath(url)
            mainViewModel.eventNavigateTo(HomeDestination.FEATURED)
            return
        }
        if (url.contains("top")) {
            mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            return
        }
        if (url.contains("latest")) {
            mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            return
        }
        if (url.contains("store")) {
            novelStoreViewModel.setPath(url)
            mainViewModel.eventNavigateTo(HomeDestination.STORE)
            return
        }
        if (url.contains("notification")) {
            mainViewModel.eventNavigateTo(HomeDestination.NOTIFICATION)
            return
        }
        // Reads id, chapter and pack from the query string; a missing or non-numeric value becomes
        // null, and a null novel id opens nothing.
        if (url.contains("id")) {
            val uri = Uri.parse(url)
            val novelId = uri.getQueryParameter("id")?.toIntOrNull()
            val chapterNo = if (url.contains("chapter")) {
                val uriForChapterNo = Uri.parse(url)
                uriForChapterNo.getQueryParameter("chapter")?.toIntOrNull()
            } else null
            val packId = if (url.contains("pack")) {
                val uriForPackageId = Uri.parse(url)
                uriForPackageId.getQueryParameter("pack")?.toIntOrNull()
            } else null

            // Pack wins over chapter: for ?id=12&pack=5&chapter=3 the package screen opens with
            // pack 5 and novel 12 and the chapter is ignored.
            if (novelId != null && packId != null) {
                val intent = Intent(requireActivity(), NovelPackageActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                startActivity(intent)
            } else if (novelId != null && chapterNo != null) {
                // The cover is started first, without animation, and the reader second, so the
                // reader sits on top and Back returns to the cover; the custom transition then
                // applies to the reader.
                val intentNovelCover = Intent(
                    requireContext(),
                    NovelCoverContentActivity::class.java
                )
                intentNovelCover.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                intentNovelCover.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

                val intent = NovelReaderActivity.starterIntent(requireContext(), novelId, chapterNo)
                startActivity(intentNovelCover)
                startActivity(intent)

                requireActivity().overridePendingTransition(
                    R.anim.animation_slide_in_right_to_left,
                    R.anim.animation_fade_out
                )
            } else if (novelId != null) {
                openNovelCover(novelId)
            }
        } else if (url.contains("tag")) {
            // Drops trailing empty parts so a trailing slash still yields the tag: for
            // .../tag/fantasy/ the split ends with "fantasy" and then an empty string, the last
            // non-empty index selects "fantasy", and last() returns it. Since the URL contains
            // "tag", at least one part is non-empty.
            val urls = url.split("/")
            val lastIndex = urls.indexOfLast { it.isNotEmpty() }
            val tag = if (lastIndex >= 0) {
                urls.take(lastIndex + 1)
            } else {
                emptyList()
            }.toList()
            val intent = Intent(requireContext(), SearchResultActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", tag.last())
            startActivity(intent)
        } else if (url.contains("page")) {
            // Specific payment methods are tested before the generic "payment" match, which falls
            // back to the iap tab.
            if (url.contains("payment/iap")) {
                openCoinPayments("iap")
            } else if (url.contains("payment/truemoney")) {
                openCoinPayments("truemoney")
            } else if (url.contains("payment/qrcode")) {
                openCoinPayments("qrcode")
            } else if (url.contains("payment")) {
                openCoinPayments("iap")
            } else if (url.contains("profile")) {
                openWriterNovelList(url)
            } else if (url.contains("collection")) {
                openCollection(url)
            } else if (url.contains("ebook")) {
                // Ebook links containing "similar" go to the similar list; all other ebook links
                // open the ebook cover.
                if (url.contains("similar")) {
                    openSimilarEbookPage(url)
                } else {
                    openEbookCover(url)
                }
            } else if (url.contains("review")) {
                openReview(url)
            } else if (url.contains("onboarding")) {
                openOnBoarding(url)
            } else if (url.contains("novel")) {
                // Within novel links, chapter is tested before pack and pack before similar; only
                // a link with none of these opens the cover.
                if (url.contains("chapter")) {
                    openNovelChapter(url)
                } else if (url.contains("pack")) {
                    openNovelPackage(url)
                } else if (url.contains("similar")) {
                    openSimilarNovel(url)
                } else {
                    // A novel id that fails to parse is only logged, and nothing opens.
                    try {
                        val novelId: Int = DeeplinkParser.getNovelId(url)
                        openNovelCover(novelId)
                    } catch (e: NumberFormatException) {
                        Timber.e(e)
                    }
                }
            }
        } else if (url.contains("action")) {
            if (url.contains("collection")) {
                showCollectionDialog(url)
            } else if (url.contains("share")) {
                // Share is offered only for a positive novel id; any other result is dropped
                // silently.
                val novelId = DeeplinkParser.isActionShareNovel(url)
                if (novelId > 0) {
                    showShareDialog(novelId)
                }
            }
        } else {
            // Any URL matching none of the keywords is handed to DeepLinkActivity with the URL as
            // its intent data.
            val context = requireContext()
            Intent(context, DeepLinkActivity::class.java).apply {
                data = url.toUri()
                context.startActivity(this)
            }
        }
    }

    /**
     * Shared by the deep link paths that need only the novel cover, and by openReview to place the
     * cover under the review list.
     */
    private fun openNovelCover(storyId: Int) {
        val intentNovelCover = Intent(
            requireContext(),
            NovelCoverContentActivity::class.java
        )
        intentNovelCover.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
        startActivity(intentNovelCover)
    }

    private fun openOnBoardingWithCategory(groupCategory: String) {
        Intent(requireActivity(), AppOnBoardingActivity::class.java).apply {
            putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
            putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", groupCategory)
            startActivity(this)
        }
    }

    /**
     * Same second-path-segment rule as openSimilarEbookPage, but sends the id as a novel id with
     * the NOVEL card type.
     */
    private fun openSimilarNovel(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val novelId = uri.pathSegments[1].toInt()
                Intent(requireContext(), SimilarNovelActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
                    startActivity(this)
                }
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun openOnBoarding(url: String) {
        val groupCategoryUrl = MiscUtils.getGroupCategoryFromDeepLink(url)
        // A group category of 0 opens onboarding in edit mode; any other value is passed to
        // onboarding as a category string.
        if (groupCategoryUrl == 0) {
            openOnBoardingEdit()
        } else {
            openOnBoardingWithCategory(groupCategoryUrl.toString())
        }
    }

    /**
     * The collection id is kept as a string, and a missing or empty second path segment opens
     * nothing.
     */
    private fun openCollection(url: String) {
        val uri = Uri.parse(url)
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val collectionId = try {
                uri.pathSegments[1].toString()
            } catch (e: Exception) {
                // Dismiss exception
                return
            }
            Intent(requireContext(), NovelCollectionListActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                startActivity(this)
            }
        }
    }

    private fun openEbookCover(url: String) {
        val uri = Uri.parse(url)
        // A missing or empty second segment does nothing; a segment that is not an integer is
        // recorded in Crashlytics before returning.
        if (uri.pathSegments.size > 1 && !uri.pathSegments[1].isNullOrEmpty()) {
            val ebookId = try {
                uri.pathSegments[1].toInt()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            Intent(requireContext(), EbookCoverActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                startActivity(this)
            }
        }
    }

    private fun openNovelPackage(url: String) {
        val packInfoUri = DeeplinkParser.isPackInfoUri(url)
        // The package screen opens only when the parsed pair has a pack id; the novel id is passed
        // as it comes.
        if (packInfoUri?.first != null) {
            val intent = Intent(requireActivity(), NovelPackageActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packInfoUri.first)
            intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", packInfoUri.second)
            startActivity(intent)
        }
    }

    private fun openNovelChapter(url: String) {
        val novelChapterUri = DeeplinkParser.isNovelChapterUri(url)
        if (novelChapterUri?.first != null) {
            // Open Novel Cover
            val intentNovelCover = Intent(
                requireContext(),
                NovelCoverContentActivity::class.java
            )
            intentNovelCover.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelChapterUri.first)
            intentNovelCover.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

            // Open Novel Reader
            val intent = NovelReaderActivity.starterIntent(
                requireContext(),
                novelChapterUri.first,
                novelChapterUri.second
            )
            // Same cover-then-reader order as the chapter branch of handleDeepLink, so Back from
            // the reader lands on the cover.
            startActivity(intentNovelCover)
            startActivity(intent)

            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            )
        }
    }

    /**
     * Starts the cover before the review list so the review list is on top and Back reveals the
     * cover of the same novel.
     */
    private fun openReview(url: String) {
        val novelId = DeeplinkParser.getNovelId(url)
        val intent = Intent(requireContext(), ReviewListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        openNovelCover(novelId)
        startActivity(intent)
    }

    private fun openWriterNovelList(url: String) {
        val userId = DeeplinkParser.getUserId(url)
        val intent = Intent(requireActivity(), WriterNovelListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        // Ebook profile links add the EBOOK page type; other links leave the extra unset.
        if (url.contains("ebook")) {
            intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
        }
        startActivity(intent)
    }

    /**
     * A logged-out user is sent to login instead, and a successful result reloads the list. A
     * novel id of -1 means no dialog.
     */
    private fun showCollectionDialog(url: String) {
        if (UserManager.getInstance().isLogin()) {
            val novelId = DeeplinkParser.getNovelId(url)
            if (novelId != -1) {
                val dialog = CollectionBottomSheetDialogFragment.Builder()
                    .setAddToCollectionNovelId(novelId.toString())
                    .build()
                // DialogFragment.show with a transaction commits it, and the back stack entry lets
                // Back close the sheet.
                val ft = childFragmentManager.beginTransaction()
                ft.addToBackStack("collection_bottom_sheet_dialog")
                dialog.show(ft, "collection_bottom_sheet_dialog")
            }
        } else {
            loginLauncher.launch(1)
        }
    }

    private fun showShareDialog(novelId: Int) {
        val dialog = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getNovelUrl(novelId))
            .setQuoteShare(requireContext().getString(R.string.title_share_default))
            .build()
        // Same back stack pattern as the collection sheet, so Back dismisses the share sheet.
        val ft = childFragmentManager.beginTransaction()
        ft.addToBackStack("share-dialog")
        dialog.show(ft, "share-dialog")
    }

    /**
     * Reached from loginLauncher; a cancelled or failed login leaves the list as is.
     */
    private fun onLoginResult(isSuccess: Boolean) {
        reloadIfSuccess(isSuccess)
    }

    private fun showDeleteAllDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.ask_delete_marketing_all_notification))
            .setMessage(R.string.notifcation_delete_permanently)
            .setPositiveButton(
                getString(R.string.delete_now),
                ::deleteAllNotifications
            )
            .setNegativeButton(
                getString(R.string.do_not_delete),
                ::cancelDeleteAll
            ).show()
    }

    /**
     * Runs only on the positive button; the view model performs the delete and the dialog is then
     * closed.
     */
    private fun deleteAllNotifications(di: DialogInterface, i: Int) {
        notificationMarketingViewModel.deleteAllNotificationItem()
        di.dismiss()
    }

    private fun cancelDeleteAll(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * The referrer and type are captured by the positive-button lambda so the delete targets the
     * row the user chose.
     */
    private fun showDeleteDialog(referrer: String, type: NotificationType) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.ask_delete_marketing_notification))
            .setMessage(R.string.notifcation_delete_permanently)
            .setPositiveButton(
                getString(R.string.delete_now)
            ) { di, i ->
                deleteNotificationByReferrer(referrer, type, di, i)
            }
            .setNegativeButton(
                getString(R.string.do_not_delete),
                ::cancelDelete
            ).show()
    }

    private fun deleteNotificationByReferrer(referrer: String, type: NotificationType, di: DialogInterface, i: Int) {
        notificationMarketingViewModel.deleteNotificationItemByReferrer(referrer, type)
        di.dismiss()
    }

    private fun cancelDelete(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Flips between the empty-state view and the status bar; called from the load-state collector,
     * which skips it while refresh is in error so the error view stays.
     */
    fun updateEmptyState(flag: Boolean) {
        if (flag) {
            binding.errorStateView.setUpView(ErrorType.NOTIFICATION_MARKETING_EMPTY)
            binding.errorStateView.show()
            binding.statusBar.hide()
        } else {
            binding.statusBar.show()
            binding.errorStateView.hide()
        }
    }

    /**
     * Observed with the view lifecycle, so the callback stops when the view is destroyed and never
     * touches a stale binding.
     */
    private fun observeScrollToTop() {
        mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Adapter callback; asks for confirmation before anything is deleted.
     */
    override fun deleteNotification(referrer: String, type: NotificationType) {
        showDeleteDialog(referrer, type)
    }

    /**
     * Analytics and the read mark are sent together and only for readable notifications; otherwise
     * both are skipped.
     */
    private fun sendAnalyticsAndMarkRead(jsonAnalytics: String?, referrer: String, type: NotificationType, readable: Boolean) {
        if (readable) {
            notificationMarketingViewModel.sendEventAnalytics(jsonAnalytics)
            notificationMarketingViewModel.updateReadNotification(referrer, type)
        }
    }

    /**
     * Analytics and the read mark happen before navigation. getLinkType splits the link into a
     * launch source and a URL. HTTP links follow their open-mode query parameter, an HTTP link
     * with no known mode is routed through handleDeepLink, and any source other than DEEPLINK or
     * HTTP opens in the external browser.
     */
    override fun openNotificationByDynamicLink(referrer: String, type: NotificationType, dynamicLink: String, jsonAnalytics: String, readable: Boolean) {
        sendAnalyticsAndMarkRead(jsonAnalytics, referrer, type, readable)
        val uri = Uri.parse(dynamicLink)
        val (launchResource, url) = uri.getLinkType()
        when (launchResource) {
            LaunchSource.DEEPLINK -> {
                handleDeepLink(url.toString())
            }
            LaunchSource.HTTP -> {
                when (url.checkAppOpenQueryParameter()) {
                    OpenMode.IN_APP_WEB_VIEW -> openInAppWebView(url.toString())
                    OpenMode.INTERNAL_APP_BROWSER -> openChromeCustomTab(url.toString())
                    OpenMode.EXTERNAL_APP_BROWSER -> openExternalBrowser(url.toString())
                    else -> {
                        handleDeepLink(url.toString())
                    }
                }
            }
            else -> {
                openExternalBrowser(url.toString())
            }
        }
    }

    /**
     * Marks the item read when readable, then opens the detail screen keyed by referrer and the
     * type's raw value.
     */
    override fun openNotificationDescription(referrer: String, type: NotificationType, jsonAnalytics: String, readable: Boolean) {
        sendAnalyticsAndMarkRead(jsonAnalytics, referrer, type, readable)
        Intent(requireContext(), NotificationMarketingDescriptionActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_REFERRER", referrer)
            putExtra("com.ixvotix.apps.EXTRA_TYPE", type.type)
            requireContext().startActivity(this)
        }
    }

    /**
     * Custom tab keeps the URL bar visible and hides the page title, using default color
     * parameters.
     */
    private fun openChromeCustomTab(url: String) {
        val uri = Uri.parse(url)
        val customTabsIntent = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(false)
            .setShowTitle(false)
            .setDefaultColorSchemeParams(
                androidx.browser.customtabs.CustomTabColorSchemeParams.Builder()
                    .build()
            ).build()
        customTabsIntent.launchUrl(requireContext(), uri)
    }

    private fun openInAppWebView(url: String) {
        val context = requireContext()
        Intent(context, NovelWebViewActivity::class.java).apply {
            putExtra("com.ixvotix.apps.EXTRA_URL", url)
            context.startActivity(this)
        }
    }

    /**
     * Header and footer both retry the adapter when a load fails.
     */
    private fun initAdapter() {
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = FooterLoadStateAdapter { adapter.retry() },
            footer = FooterLoadStateAdapter { adapter.retry() }
        )
        // Tied to the view lifecycle; collectLatest drops work for an old state when a newer one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            adapter.loadStateFlow.collectLatest { loadStates ->
                binding.recyclerView.isVisible = loadStates.source.refresh is LoadState.NotLoading
                // The list shows only when refresh has finished without error, and the error view
                // only on a refresh error.
                binding.errorStateView.isVisible = loadStates.source.refresh is LoadState.Error
                binding.errorStateView.stateError(loadStates.source.refresh is LoadState.Error, loadStates.source.refresh)
                // While loading, updateEmptyState(false) runs, hiding the empty view and showing
                // the status bar; once refresh ends with zero items, the empty state appears.
                if (loadStates.source.refresh !is LoadState.Error) {
                    updateEmptyState(loadStates.source.refresh is LoadState.NotLoading && adapter.itemCount == 0)
                }
            }
        }
    }

    /**
     * Cancels any running collection so a swipe refresh or login reload never has two flows
     * submitting to the same adapter.
     */
    private fun loadData() {
        loadJob?.cancel()
        loadJob = viewLifecycleOwner.lifecycleScope.launch {
            notificationMarketingViewModel.getNotificationMarketing().collectLatest { pagingData ->
                binding.swipeRefreshLayout.isRefreshing = false
                binding.swipeRefreshLayout.isEnabled = true
                adapter.submitData(pagingData)
            }
        }
    }

    /**
     * Used only as the login result handler, so only a successful login triggers a reload.
     */
    private fun reloadIfSuccess(isSuccess: Boolean) {
        if (isSuccess) {
            loadData()
        }
    }

    /**
     * Order matters: listeners and the adapter with its load-state collector are ready before
     * loadData starts, and scroll-to-top is observed once the view exists.
     */
    private fun setupFragment() {
        bindClickListeners()
        initAdapter()
        observeScrollToTop()
        loadData()
    }

    /**
     * Applies the shared swipe style before attaching the refresh listener.
     */
    private fun setupSwipeRefresh() {
        val context = requireContext()
        ThemeStyler.setSwipeLayoutGlobalStyle(context, binding.swipeRefreshLayout)
        binding.swipeRefreshLayout.setOnRefreshListener {
            onSwipeRefresh()
        }
    }
}

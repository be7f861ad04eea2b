/*
 * Shows one novel chapter inside a web view and keeps the page, the bottom bar and the shared view
 * models in sync. Chapter HTML arrives from NovelReaderViewModel and is loaded into the web view.
 * Reader settings, votes, favorites and comment likes are pushed back into the page as JavaScript
 * calls through loadUrl. Links tapped in the page return through
 * NovelReaderWebViewClient.shouldOverrideUrlLoading, which tests them against DeeplinkParser
 * matchers in a fixed order and opens the matching sheet or screen. All view models are
 * activity-scoped, so the novel id, chapter id and header item are shared with the host activity.
 * Scrolling drives read progress, the full-screen bars and an auto-scroll job.
 */
package com.ixvotix.apps.ui.novelreader

import android.annotation.SuppressLint
import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.comment.liked.CommentUserLikedListBottomSheet
import app.comment.suggestion.CommentPromptDialog
import app.donation.booklist.DonationBookListBottomSheet
import app.donation.sendgift.DonationGiftBottomSheet
import app.donation.sheet.DonationSupporterSheet
import app.novel2.isOwnerThisNovel
import app.session.UserManager
import app.share.ShareBottomSheet
import app.theme.Theme
import app.ui.DeeplinkParser
import app.ui.ThemeStyler
import analytics2.getActionBarHeight
import analytics2.getDp
import analytics2.showToast
import analytics2.toUserId
import app.reader.settings2.ReaderSettingsCompat.LineHeightMapper
import app.reader.settings2.ReaderSettingsCompat.LayoutTypes.LineSpacing
import app.signin.LoginActivityContract
import purchase.PurchaseProductDialog
import purchase.PurchaseProductDialogHandler
import purchase.PurchaseProductDialogItem
import purchase.PurchaseViewModel
import donation.share.ui.DonationShareViewModel

import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.core.model.donation.DonationUserInfoItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.databinding.FragmentNovelReaderBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.bookmark.BookmarkViewModel
import com.ixvotix.apps.ui.comment.CommentActivityContract
import com.ixvotix.apps.ui.comment.CommentListViewModel
import com.ixvotix.apps.ui.commentprompt.CommentPromptViewModel
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.donation.DonationTypes
import com.ixvotix.apps.ui.donation.supporter.DonationSupporterUserStackFragment
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.novelreadersettings.NovelReaderSettingsViewModel
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.ixvotix.apps.view.NovelReaderWebView
import com.ixvotix.apps.viewmodel.ReaderFullScreenViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements View.OnTouchListener so it can be set as the web view's own touch listener.
 * Implements PurchaseProductDialogHandler so the purchase confirmation dialog created in
 * startPurchase can report cancel, negative and positive clicks back here.
 */
class NovelReaderFragment : NovelReaderFragmentBase(), View.OnTouchListener, PurchaseProductDialogHandler {

    /**
     * Assigned in onCreateView before initInstances runs, and every init step reads it. Any method
     * that touches binding.webView therefore needs onCreateView to have run first.
     */
    private lateinit var binding: FragmentNovelReaderBinding

    /**
     * View Model
     */
    private val novelReaderViewModel by activityViewModels<NovelReaderViewModel>()
    /**
     * Like the other view models here, this one comes from activityViewModels. The instance is
     * shared with the host activity and any other fragment in it, and it outlives this fragment's
     * view.
     */
    private val settingsViewModel by activityViewModels<NovelReaderSettingsViewModel>()
    private val fullScreenViewModel by activityViewModels<ReaderFullScreenViewModel>()
    private val purchaseViewModel by activityViewModels<PurchaseViewModel>()
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()
    private val shareViewModel by activityViewModels<DonationShareViewModel>()
    private val commentListViewModel by activityViewModels<CommentListViewModel>()
    private val commentPromptViewModel by activityViewModels<CommentPromptViewModel>()
    private val bookmarkViewModel by activityViewModels<BookmarkViewModel>()

    /**
     * private variables
     */
    private var gestureDetector: GestureDetector? = null
    /**
     * Assigned only in startPurchase. clickNegativePurchaseProductDialog and
     * clickPositivePurchaseProductDialog read it, so those callbacks rely on a purchase dialog
     * having been created first.
     */
    private lateinit var dialogPurchaseProduct: PurchaseProductDialog
    /**
     * Assigned only in onPurchaseClick. Several methods check isAdded or isVisible on it, and
     * reading this lateinit before that assignment throws UninitializedPropertyAccessException.
     * Every dismissal path therefore assumes a purchase flow has started.
     */
    private lateinit var dialogProgressLoading: ProgressDialogFragment

    /**
     * Holds at most one pending auto-scroll change. scheduleAutoScroll cancels the previous job
     * before it launches a new one, and onStop cancels whatever job is still pending.
     */
    private var autoScrollingJob: Job? = null
    /**
     * Keeps the auto-scroll tips snackbar so that dismissAutoScrollTips and the tip's close button
     * can hide it later.
     */
    private var snackbar: Snackbar? = null

    /**
     * When the login flow returns true, the chapter is reloaded. runAutoLikeCommentAction runs on
     * every return from login, whatever the result was.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) {
        reloadOnSuccess(it)
        getCommentListViewModel().runAutoLikeCommentAction()
    }

    /**
     * The result of the comment screen is ignored. Comment like changes reach this fragment
     * through CommentListViewModel events instead.
     */
    private val commentStateLauncher =
        registerForActivityResult(CommentActivityContract()) { }

    /**
     * Receives any exception thrown inside an auto-scroll coroutine and drops it, so such a
     * failure is neither rethrown nor logged.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNovelReaderBinding.inflate(inflater, container, false)
        // Wires the views and registers every observer, all before the root view is returned.
        initInstances()
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebViewSettings() {
        // Resolves the theme's backgroundNormal attribute with references followed.
        // typedValue.data then holds the resolved value, which is used as the web view's
        // background so the area behind the page follows the activity theme before any content is
        // drawn.
        val typedValue = TypedValue()
        requireActivity().theme.resolveAttribute(
            com.ixvotix.apps.R.attr.backgroundNormal,
            typedValue,
            true
        )
        val color = typedValue.data
        // Called with no argument before any page loads. The theme observer later calls the
        // overload that takes the chosen theme.
        getSettingsViewModel().setLoadingTheme()
        binding.webView.run {
            webChromeClient = NovelReaderChromeClient()
            webViewClient = NovelReaderWebViewClient()
            isLongClickable = false
            setBackgroundColor(color)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            // Returns true, which consumes every long press so the web view's own long-press
            // handling never runs.
            setOnLongClickListener { _ -> true }
            // Every touch on the web view reaches onTouch, where the gesture detector turns taps
            // into full-screen toggles.
            setOnTouchListener(this@NovelReaderFragment)

            // Passes the same web view as both x and y, so every value createScrollListener reads
            // comes from this one view.
            setOnScrollChangedCallback(createScrollListener(this, this))
        }

        val settings: WebSettings = binding.webView.settings
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        // JavaScript must be on, because every setting, theme, vote, favorite and like update
        // reaches the page as a javascript: URL.
        settings.javaScriptEnabled = true
        // Resources are fetched without using the cache. MIXED_CONTENT_ALWAYS_ALLOW lets the page
        // load insecure resources even though its base URL is https.
        settings.cacheMode = android.webkit.WebSettings.LOAD_NO_CACHE
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
    }

    private fun observeFavoriteViewModel() {
        getFavoriteViewModel().run {

            // The same login launcher is used from the reader, favorite and comment flows. Its
            // input is always 0.
            eventRequireSignIn.observe(viewLifecycleOwner) {
                loginLauncher.launch(0)
            }

            eventFavoriteResult.observe(viewLifecycleOwner) {
                requireContext().showToast(it)
            }

            // Writes the new state into the shared header item before telling the page.
            // invalidateOptionsMenu then makes the activity rebuild its options menu, so the menu
            // reflects the new favorite state.
            eventFavoriteMenuChange.observe(viewLifecycleOwner) {
                getNovelReaderViewModel().headerItem.isFavorited = it
                if (it) {
                    notifyNovelFavorited()
                } else {
                    notifyNovelUnFavorited()
                }

                requireActivity().invalidateOptionsMenu()
            }
        }
    }

    private fun createScrollListener(
        x: NovelReaderWebView,
        y: NovelReaderWebView
    ): NovelReaderWebView.OnScrollListener {
        return object : NovelReaderWebView.OnScrollListener {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {

                // Works out the chapter progress from content height, vertical scale, scroll
                // offset and view height. The when block below compares the result with 100f, so
                // it is used as a percentage.
                val chapterProgress = getNovelReaderViewModel().getProgress(
                    y.contentHeight,
                    x.scaleY,
                    x.scrollY,
                    y.height
                )
                // Gives the view model the new and the previous top offset so it can set
                // isScrollDown, which the comment prompt check below reads.
                getNovelReaderViewModel().setIsScrollDown(x.scrollY, oldt)

                // The comment prompt is checked only while comments are visible for this chapter.
                if (getNovelReaderViewModel().commentVisibility()) {
                    getCommentPromptViewModel().checkConditionShowCommentPrompt(
                        getNovelReaderViewModel().chapterId,
                        chapterProgress,
                        false,
                        getNovelReaderViewModel().isScrollDown
                    )
                }

                when {
                    // After a configuration change, or while auto scrolling runs, the bars are
                    // left alone and the config flag is cleared. Only the first scroll after a
                    // rotation is ignored this way. Example: scrollY 0 shows the bars; progress
                    // 100 shows them; scrollY 300 with no restore in progress hides them; scrollY
                    // 100 changes nothing.
                    getFullScreenViewModel().isConfigurationChanged || getFullScreenViewModel().isAutoScrollingStart -> {
                        getFullScreenViewModel().isConfigurationChanged = false
                    }

                    x.scrollY == 0 || chapterProgress >= 100f -> {
                        getFullScreenViewModel().show()
                    }

                    (x.scrollY >= 250 && !getNovelReaderViewModel().isRestorePosition) -> {
                        getFullScreenViewModel().hide()
                    }
                }
            }
        }
    }

    /**
     * Auto scroll runs only while the bars are hidden. Going from shown to hidden schedules a
     * start and then toggles. Going from hidden to shown toggles first and then schedules a stop.
     * Both changes run after the default 100 ms delay.
     */
    private fun toggleFullScreen() {
        if (getFullScreenViewModel().isShow) {
            scheduleAutoScroll(true)
            getFullScreenViewModel().toggle()
        } else {
            getFullScreenViewModel().toggle()
            scheduleAutoScroll(false)
        }
    }

    private fun observeFullScreen() {
        getFullScreenViewModel().eventFullScreenLiveData.observe(viewLifecycleOwner) {
            binding.bottomPaginationView.setVisibility(it)
        }
    }

    private fun openCollectionDialog(novelId: Int) {
        // A novel id of 0 counts as no novel. A user who is not logged in, or a call with id 0,
        // goes to the login screen instead.
        if (UserManager.getInstance().isLogin() && novelId != 0) {

            val bottomDialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId.toString())
                .setAddToCollectionPage(AppScreen.READER.value)
                .build()

            // The transaction is handed to show(), which adds the sheet and commits.
            // addToBackStack means a back press pops the sheet before it leaves the reader.
            parentFragmentManager.beginTransaction().apply {
                addToBackStack("collection_bottom_sheet_dialog")
                bottomDialog.show(this, "collection_bottom_sheet_dialog")
            }
        } else {
            startActivity(Intent(requireActivity(), UserLoginActivity::class.java))
        }
    }

    private fun observePurchaseEvents() {
        getPurchaseViewModel().getEventPurchaseProduct().observe(viewLifecycleOwner) {
            // Only an acknowledged purchase counts as success. The progress dialog is closed, the
            // activity result is set to RESULT_OK so the caller can tell a purchase happened, and
            // the chapter is reloaded to show the bought content.
            if (it.acknowledge) {
                if (dialogProgressLoading.isVisible) {
                    dialogProgressLoading.dismiss()
                }

                Toast.makeText(
                    requireContext(),
                    getString(com.ixvotix.apps.R.string.message_purchase_success),
                    Toast.LENGTH_SHORT
                )
                    .show()

                getNovelReaderViewModel().sendEventPurchaseAnalytics(it.transactionId)
                requireActivity().setResult(Activity.RESULT_OK)
                loadData()
            }
        }

        getPurchaseViewModel().getErrorMessage().observe(viewLifecycleOwner) {
            it?.let {
                // Either half of the error pair can be null. A null half falls back to the generic
                // title or the try-again-later message.
                val title = it.first ?: getString(com.ixvotix.apps.R.string.title_error_default)
                val message = it.second
                    ?: getString(com.ixvotix.apps.R.string.message_error_try_again_later)
                showErrorDialog(
                    title,
                    message
                )
            }
        }

        getPurchaseViewModel().getEventOpenTopUpCoinLiveData().observe(viewLifecycleOwner) {
            // The first value is the coin amount needed and may be null. It is passed through to
            // the top-up screen.
            val requireCoinPayment = it.first
            showCoinRequiredDialog(
                requireCoinPayment,
                it.second ?: getString(com.ixvotix.apps.R.string.coin_is_not_enough)
            )
        }
    }

    /**
     * The default arguments read the view model when the call is made, so a plain call opens
     * comments for the chapter currently shown.
     */
    private fun openCommentDialog(
        novelId: Int = getNovelReaderViewModel().novelId,
        chapterId: Int = getNovelReaderViewModel().chapterId,
        isShowKeyBoard: Boolean = false,
        primaryCommentId: Int? = null
    ) {
        commentStateLauncher.launch(
            CommentStateItemDao(
                novelId,
                chapterId,
                getNovelReaderViewModel().headerItem.novelTitle,
                primaryCommentId,
                isShowKeyBoard,
                totalComment = getNovelReaderViewModel().chapterItem.totalComment,
                novelOwnerUsername = getNovelReaderViewModel().headerItem.writerName
            )
        )
    }

    private fun openCommentLikeSheet(
        novelId: Int = getNovelReaderViewModel().novelId,
        chapterId: Int = getNovelReaderViewModel().chapterId,
        mainCommentId: Int,
        subCommentId: Int
    ) {
        // Unlike the collection and donation list sheets, this sheet goes on childFragmentManager,
        // so it belongs to this fragment rather than to its parent.
        val bottomDialog = CommentUserLikedListBottomSheet.Builder().setNovelId(novelId)
            .setChapterId(chapterId)
            .setCommentId(mainCommentId)
            .setSubCommentId(subCommentId)
            .build()

        childFragmentManager.beginTransaction().apply {
            addToBackStack("comment_user_like_bottom_sheet_dialog")
            bottomDialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            bottomDialog.show(this, "comment_user_like_bottom_sheet_dialog")
        }
    }

    private fun observeChapterEvents() {
        getNovelReaderViewModel().eventResponseVoteSuccess.observe(viewLifecycleOwner) {
            // Each success updates the surface that did not start the vote. A bottom bar vote
            // already raised the bar count in initBottomPagination, so only the page is told. A
            // vote from the page raises the bar count here.
            if (it.first != PaginationMode.WEBVIEW) {
                notifyNovelVoted()
            } else {
                binding.bottomPaginationView.increaseTotalVote(getNovelReaderViewModel().chapterItem.totalVote)
            }
            requireActivity().showToast(it.second)
        }

        getNovelReaderViewModel().eventResponseVoteFail.observe(viewLifecycleOwner) {
            requireActivity().showToast(it.second)
            // Only the bottom bar raised its count before the request, so only that count is
            // rolled back when the vote fails.
            if (it.first == PaginationMode.BOTTOM_PAGINATION) {
                binding.bottomPaginationView.rollbackVote(getNovelReaderViewModel().chapterItem.totalVote)
            }
        }

        getNovelReaderViewModel().onClickFavoriteEvent.observe(viewLifecycleOwner) {
            if (it) {
                notifyNovelFavorited()
            } else {
                notifyNovelUnFavorited()
            }
        }

        getNovelReaderViewModel().eventOpenAddNovelToCollectionLiveData.observe(viewLifecycleOwner) {
            openCollectionDialog(it)
        }

        // The emitted value is a pixel offset, which is applied directly as scrollY.
        getNovelReaderViewModel().chapterProgressLiveData.observe(viewLifecycleOwner) { position ->
            scrollWebViewTo(position)
        }

        getNovelReaderViewModel().eventLoadChapterBodySuccess.observe(viewLifecycleOwner) {
            // Loads the chapter HTML with a fixed https base URL, so relative resources resolve
            // against it. Any link the page opens then goes through shouldOverrideUrlLoading.
            binding.webView.loadDataWithBaseURL(
                "https://www.reader.example/",
                it,
                "text/html",
                "UTF-8",
                null
            )
        }

        getNovelReaderViewModel().eventShowCurrentOrder.observe(viewLifecycleOwner) {
            binding.bottomPaginationView.setInformation(it)
        }

        getNovelReaderViewModel().eventRequireSingIn.observe(viewLifecycleOwner) {
            loginLauncher.launch(0)
        }

        getNovelReaderViewModel().eventBookmarkActionBar.observe(viewLifecycleOwner) {
            toggleBookmark()
        }

        getNovelReaderViewModel().eventUpdateFooterBarMenu.observe(viewLifecycleOwner) {
            binding.bottomPaginationView.setCommentVisibility(it)
        }

        // Returning to the top uses the same path as a restored position, so it also clears the
        // restore flag.
        getNovelReaderViewModel().eventReturnToTop.observe(viewLifecycleOwner) {
            scrollWebViewTo(0)
        }


    }

    private fun openEbookSeriesList(ebookId: Int) {
        val intent = Intent(requireActivity(), NovelSeeMoreEbookActivity::class.java)
        // The ebook id travels under the novel id extra key here. openSimilarEbooks uses the ebook
        // id key instead.
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", ebookId)
        startActivity(intent)
    }

    private fun openSimilarEbooks(ebookId: Int) {
        val intent = Intent(requireActivity(), SimilarNovelActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
        startActivity(intent)
    }

    private fun openDonationBookList(novelId: Int) {
        val bottomSheet = DonationBookListBottomSheet.DonationBookListBuilder()
            .setNovelId(novelId)
            .setNovelTitle(getNovelReaderViewModel().headerItem.novelTitle)
            .setDonationState(getNovelReaderViewModel().headerItem.donationState)
            .build()

        parentFragmentManager.beginTransaction().apply {
            addToBackStack("donation_book_list_bottom_sheet_dialog_fragment")
            bottomSheet.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            bottomSheet.show(this, "donation_book_list_bottom_sheet_dialog_fragment")
        }
    }

    private fun openDonationProductList(novelId: Int) {
        val bottomSheet = DonationGiftBottomSheet.Builder()
            .setNovelId(novelId)
            .setNovelTitle(getNovelReaderViewModel().headerItem.novelTitle)
            .setMainCategoryId(getNovelReaderViewModel().headerItem.categoryItemDao.main)
            .setSubCategoryId(getNovelReaderViewModel().headerItem.categoryItemDao.sub)
            .build()

        parentFragmentManager.beginTransaction().apply {
            addToBackStack("donation_product_list_bottom_sheet_dialog_fragment")
            bottomSheet.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            bottomSheet.show(this, "donation_product_list_bottom_sheet_dialog_fragment")
        }
    }

    private fun openNovelPackage(packId: Int?) {
        // A null pack id does nothing.
        if (packId != null) {
            Intent(requireContext(), NovelPackageActivity::class.java).apply {
                putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", getNovelReaderViewModel().novelId)
                putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                startActivity(this)
            }
        }
    }

    private fun openSimilarNovels(novelId: Int) {
        val intent = Intent(
            requireActivity(),
            SimilarNovelActivity::class.java
        )
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.NOVEL.value)
        startActivity(intent)
    }

    private fun openOnBoarding(groupCategory: String) {
        val context = requireContext()
        val intent = Intent(context, AppOnBoardingActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_APP_ONBOARDING_TYPE", groupCategory)
        context.startActivity(intent)
    }

    /**
     * A null image path is sent to the share sheet as an empty string.
     */
    private fun openDonationShare(shareUrl: String, imagePath: String?) {
        val bottomSheet = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(shareUrl)
            .setQuoteShare(requireContext().getString(com.ixvotix.apps.R.string.title_share_donation))
            .setImagePath(imagePath ?: "")
            .build()

        childFragmentManager.beginTransaction().apply {
            addToBackStack("donation_share_dialog")
            bottomSheet.show(this, "donation_share_dialog")
        }
    }

    private fun openWriterNovelList(params: Pair<Int, Boolean>) {
        val intent = Intent(requireActivity(), WriterNovelListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", params.first)

        // The page type extra is added only when the second value is true. Otherwise the writer
        // list starts without one.
        if (params.second) {
            intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
        }
        startActivity(intent)
    }

    /**
     * Called from onPageFinished, so contentHeight and height already describe the newly loaded
     * chapter. This method does not use the view model's return value.
     */
    private fun restoreScrollPosition() {
        getNovelReaderViewModel().run {
            getChapterScrollPosition(
                binding.webView.contentHeight,
                binding.webView.scaleY,
                binding.webView.height
            )
        }
    }

    private fun scrollWebViewTo(positionY: Int) {
        // Skipped when the fragment is detached. After the jump the restore flag is cleared, so
        // the scroll listener may hide the bars again from scrollY 250 onward.
        if (isAdded) {
            binding.webView.scrollY = positionY
            getNovelReaderViewModel().setRestorePosition(false)
        }
    }

    /**
     * A null value for any setting is skipped. Each non-null value is pushed into the page as a
     * JavaScript call. Because a new chapter replaces the page, onPageFinished reads the current
     * values again.
     */
    private fun observeSettings() {
        getSettingsViewModel().getFontSize().observe(viewLifecycleOwner) {
            it?.let {
                applyFontSize(it)
            }
        }

        getSettingsViewModel().getLineHeight().observe(viewLifecycleOwner) {
            it?.let {
                applyLineHeight(it)
            }
        }

        getSettingsViewModel().getFontFamily().observe(viewLifecycleOwner) {
            it?.let {
                applyFontFamily(it)
            }
        }

        getSettingsViewModel().eventThemeLiveData.observe(viewLifecycleOwner) {
            it?.let {
                // Applies the theme in the page and then records it as the loading theme and in
                // the reader view model, so later loads begin with it.
                applyTheme(it)
                getSettingsViewModel().setLoadingTheme(it)
                getNovelReaderViewModel().theme = it
            }
        }

        getSettingsViewModel().eventEnableAutoScrollingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // The tips appear only when auto scrolling is switched on, not when it is switched
                // off.
                showAutoScrollTips()
            }
        }
    }

    internal fun updateAutoScrolling(isAutoScrolling: Boolean) {
        // Does nothing unless auto scrolling is enabled in settings. This means the stop call from
        // onResume and onConfigurationChanged also sends nothing when the feature is off. toInt()
        // drops any fraction of the speed before it is placed in the script.
        if (getSettingsViewModel().autoScrollingState) {

            val str = if (isAutoScrolling) {
                "javascript:autoScroller.start(${getSettingsViewModel().autoScrollingSpeed.toInt()})"
            } else {
                "javascript:autoScroller.stop()"
            }
            binding.webView.loadUrl(str)
        }
    }

    private fun applyFontFamily(fontFamily: String) {
        val payload =
            "javascript:fontSwapper.swap(${getSettingsViewModel().getFontFamilyId(fontFamily)})"
        binding.webView.loadUrl(payload)
    }

    private fun applyLineHeight(lineHeight: LineSpacing) {
        val payload =
            "javascript:changeLineHeight(${LineHeightMapper.lineHeight(lineHeight).toInt()})"
        binding.webView.loadUrl(payload)
    }

    private fun applyFontSize(fontSize: Int) {
        val payload = "javascript:changeTextSize($fontSize)"
        Timber.i("set font size: ----> $payload")
        binding.webView.loadUrl(payload)
    }

    private fun applyTheme(theme: Theme) {

        // Compares theme.value rather than the enum itself. Any value that matches none of the
        // three themes falls back to the light script.
        val payload = when (theme.value) {
            Theme.LIGHT.value -> "javascript:theme.light()"

            Theme.NIGHT.value -> "javascript:theme.night()"

            Theme.SEPIA.value -> "javascript:theme.sepia()"
            else -> "javascript:theme.light()"
        }
        binding.webView.loadUrl(payload)
    }

    private fun toggleBookmark() {
        // Passes the current isBookmarked flag so the view model can decide whether to add or
        // remove the bookmark. The progress percentage is truncated to an Int, so for example 42.9
        // is stored as 42.
        getBookmarkViewModel().actionBookmark(
            getNovelReaderViewModel().chapterItem.isBookmarked,
            getNovelReaderViewModel().novelId,
            getNovelReaderViewModel().chapterId,
            getNovelReaderViewModel().getProgress(
                binding.webView.contentHeight,
                binding.webView.scaleY,
                binding.webView.scrollY,
                binding.webView.height
            ).toInt(),
            getNovelReaderViewModel().headerItem.categoryItemDao.main,
            getNovelReaderViewModel().headerItem.categoryItemDao.sub
        )
    }

    private fun dismissAutoScrollTips() {
        // Closing the tips counts as the first-time check only if it has not been recorded yet.
        if (getSettingsViewModel().getAutoScrollingFirstTimeEnableCheck()) {
            getSettingsViewModel().setAutoScrollingFirstTimeEnableCheck()
        }
        snackbar?.dismiss()
    }

    /**
     * Every call hides the tips and replaces any pending job. A rapid second call within the delay
     * cancels the first, so only the latest start or stop reaches the page. The scope is created
     * fresh and is not tied to the lifecycle, which is why onStop cancels the job.
     */
    private fun scheduleAutoScroll(isAutoScrolling: Boolean, delayTime: Long = 100L) {
        dismissAutoScrollTips()

        autoScrollingJob?.cancel()
        autoScrollingJob = CoroutineScope(Dispatchers.Main + exceptionHandler).launch {
            delay(delayTime)
            updateAutoScrolling(isAutoScrolling)
        }
    }

    private fun applyTopPadding() {
        if (isAdded) {
            // Uses the action bar height converted by getDp, plus 8, as CSS pixels. For example, a
            // converted height of 56 gives 64px of top padding, which keeps the text below the
            // action bar.
            var paddingTop = requireActivity().getActionBarHeight().getDp() + 8
            binding.webView.loadUrl("javascript:(function(){ document.body.style.paddingTop = '$paddingTop" + "px'})();")
        }
    }

    private fun notifyNovelVoted() {
        binding.webView.loadUrl("javascript:clickNovelVoted()")
    }

    private fun notifyNovelFavorited() {
        binding.webView.loadUrl("javascript:clickNovelFavorited()")
    }

    private fun showCoinRequiredDialog(needCoin: Int?, message: String) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(com.ixvotix.apps.R.string.coin_positive_button_title)) { _, _ ->
                val intent = Intent(requireActivity(), CoinPaymentsActivity::class.java)
                // Opens the top-up screen on the tab named by this extra and passes along the coin
                // amount needed.
                intent.putExtra(
                    "com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT",
                    "qrcode"
                )
                intent.putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", needCoin)
                startActivity(intent)
            }.setNegativeButton(getString(com.ixvotix.apps.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
                // The dialog can close through the cancel button, through dismiss, or through
                // cancel by back press or an outside tap. Each path closes the purchase progress
                // dialog if it is still added.
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }.setOnDismissListener {
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }.setOnCancelListener {
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }.show()
    }

    private fun likeComment(commentId: Int, subCommentId: Int) {
        // The page is updated first, before the request is sent. The pending comment and the liked
        // flag are then stored in the reader view model so onCommentUpdated can match the result
        // that comes back.
        notifyCommentLiked(
            commentId,
            subCommentId,
            getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                UserManager.getInstance().isLogin().toUserId()
            )
        )

        val comment = Comment(
            novelId = getNovelReaderViewModel().novelId,
            chapterId = getNovelReaderViewModel().chapterId,
            commentId = commentId,
            subCommentId = subCommentId,
            isLiked = true
        )

        getNovelReaderViewModel().tempIsLiked = true
        getNovelReaderViewModel().tempActionLikeComment = comment
        getCommentListViewModel().likeCommentAction(comment)
    }

    private fun unlikeComment(commentId: Int, subCommentId: Int) {
        // The mirror of likeComment. The page shows the comment as unliked at once, and
        // tempIsLiked is set to false before the request goes out.
        notifyCommentUnliked(
            commentId,
            subCommentId,
            getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                UserManager.getInstance().isLogin().toUserId()
            )
        )

        val comment = Comment(
            novelId = getNovelReaderViewModel().novelId,
            chapterId = getNovelReaderViewModel().chapterId,
            commentId = commentId,
            subCommentId = subCommentId,
            isLiked = false
        )

        getNovelReaderViewModel().tempIsLiked = false
        getNovelReaderViewModel().tempActionLikeComment = comment
        getCommentListViewModel().unlikeCommentAction(comment)
    }

    private fun notifyNovelUnFavorited() {
        binding.webView.loadUrl("javascript:clickNovelUnFavorited()")
    }

    private fun saveReadProgress() {
        // Saves the progress of the chapter currently shown. onPause and the next and previous
        // buttons call it before the position can change.
        binding.webView.let {
            getNovelReaderViewModel().insertChapterReadProgress(
                it.contentHeight,
                it.scaleY,
                it.scrollY,
                it.height
            )
        }
    }

    private fun showAutoScrollTips() {
        // The snackbar has empty text and stays until it is dismissed. The custom tips layout is
        // inserted at index 0 of the snackbar layout, with padding removed, and the snackbar is
        // anchored to the bottom bar so it sits above it.
        snackbar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)
        val customView = layoutInflater.inflate(com.ixvotix.apps.R.layout.component_auto_scrolling_tips, null)
        customView.findViewById<TextView>(com.ixvotix.apps.R.id.tvClose).setOnClickListener {
            // Closing the tips records the first-time check, and the tips are not shown
            // automatically again.
            getSettingsViewModel().setAutoScrollingFirstTimeEnableCheck()
            snackbar?.dismiss()
        }
        (snackbar?.view as Snackbar.SnackbarLayout).run {
            setPadding(0, 0, 0, 0)
            addView(customView, 0)
        }
        snackbar?.setAnchorView(binding.bottomPaginationView)
        snackbar?.show()
    }

    private fun notifyCommentLiked(commentId: Int, subCommentId: Int, isOwner: Boolean) {
        binding.webView.loadUrl("javascript:clickNovelCommentLike($commentId, $subCommentId, $isOwner)")
    }

    private fun onCommentUpdated(it: Comment) {
        // Results are ignored if the fragment is detached, if they belong to another novel or
        // chapter, or if no like action is pending for that comment id.
        if (!isAdded) {
            return
        }

        if (getNovelReaderViewModel().novelId != it.novelId) {
            return
        }

        if (getNovelReaderViewModel().chapterId != it.chapterId) {
            return
        }

        if ((getNovelReaderViewModel().tempActionLikeComment == null) || (getNovelReaderViewModel().tempActionLikeComment?.commentId != it.commentId)) {
            return
        }

        // Both branches on it.isLiked make the same choice, so the outcome depends only on
        // tempIsLiked. If tempIsLiked is true the page is set to unliked, and if it is false the
        // page is set to liked. This reverses the change that likeComment or unlikeComment drew on
        // the page.
        if (it.isLiked) {
            if (getNovelReaderViewModel().tempIsLiked) {
                notifyCommentUnliked(
                    it.commentId,
                    it.subCommentId,
                    getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                        UserManager.getInstance().isLogin().toUserId()
                    )
                )
            } else {
                notifyCommentLiked(
                    it.commentId,
                    it.subCommentId,
                    getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                        UserManager.getInstance().isLogin().toUserId()
                    )
                )
            }
        } else {
            if (getNovelReaderViewModel().tempIsLiked) {
                notifyCommentUnliked(
                    it.commentId,
                    it.subCommentId,
                    getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                        UserManager.getInstance().isLogin().toUserId()
                    )
                )
            } else {
                notifyCommentLiked(
                    it.commentId,
                    it.subCommentId,
                    getNovelReaderViewModel().headerItem.writerId.isOwnerThisNovel(
                        UserManager.getInstance().isLogin().toUserId()
                    )
                )
            }
        }
    }

    private fun onPurchaseClick() {
        // A user who is not logged in gets the login prompt and no progress dialog. A logged-in
        // user gets a progress dialog in the activity's fragment manager, which the purchase
        // outcome paths close again.
        if (UserManager.getInstance().isLogin()) {
            dialogProgressLoading = ProgressDialogFragment()
            dialogProgressLoading.show(requireActivity().supportFragmentManager, "dialog_progress_load")

            // Set data purchase product
            getNovelReaderViewModel().chapterItem.chapterCommerceItemViewState?.let {
                // The chapter's commerce data is copied into PurchaseViewModel only when present.
                // purchaseChapter then reads the product type, id and price back from there.
                getPurchaseViewModel().setDataPurchaseProduct(
                    getNovelReaderViewModel().novelId,
                    getNovelReaderViewModel().chapterId,
                    it.productId,
                    it.productType,
                    it.price,
                    getNovelReaderViewModel().headerItem.categoryItemDao.main,
                    getNovelReaderViewModel().headerItem.categoryItemDao.sub
                )
            }

            // Go for purchase chapter
            purchaseChapter()
        } else {
            showLoginRequiredDialog()
        }
    }

    private fun notifyCommentUnliked(commentId: Int, subCommentId: Int, isOwner: Boolean) {
        binding.webView.loadUrl("javascript:clickNovelCommentUnLike($commentId, $subCommentId, $isOwner)")
    }

    private fun initInstances() {
        // The views and web view settings are set up before any observer is registered, so events
        // that arrive as soon as they are observed find the binding ready.
        initBottomPagination()
        initWebViewSettings()
        initSwipeRefresh()

        observeChapterEvents()
        observeSettings()
        observePurchaseEvents()
        observeFavoriteViewModel()
        observeShareDialog()

        observeCommentEvents()
        observeFullScreen()
    }

    @JvmName("bookmarkViewModel")
    private fun getBookmarkViewModel(): BookmarkViewModel {
        return bookmarkViewModel
    }

    private fun showCommentPromptSheet() {
        // The callback passed to build reloads the chapter.
        val bottomDialog = CommentPromptDialog.Builder().build {
            loadData()
        }

        childFragmentManager.beginTransaction().apply {
            addToBackStack("comment_prompt_bottom_dialog")
            bottomDialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            bottomDialog.show(this, "comment_prompt_bottom_dialog")
        }
    }

    @JvmName("commentListViewModel")
    private fun getCommentListViewModel(): CommentListViewModel {
        return commentListViewModel
    }

    private fun purchaseChapter() {
        // Product type 1 closes the progress dialog and opens the package screen for the product
        // id. Types 2 and 3 open the purchase confirmation dialog. Any other type shows a
        // product-not-found error.
        when (getPurchaseViewModel().getProductType()) {
            1 -> {
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
                openNovelPackage(getPurchaseViewModel().getProductId())
            }

            2, 3 -> startPurchase(
                getPurchaseViewModel().getChapterId(),
                getPurchaseViewModel().getPriceCoin()
            )

            else -> {
                showErrorDialog(
                    getString(com.ixvotix.apps.R.string.title_error_default),
                    getString(com.ixvotix.apps.R.string.message_error_not_found_product)
                )
            }
        }
    }

    @JvmName("commentPromptViewModel")
    private fun getCommentPromptViewModel(): CommentPromptViewModel {
        return commentPromptViewModel
    }

    private fun openDonationDialog(
        supporterCardType: DonationTypes.SupporterCardType,
        novelId: Int
    ) {
        // Opened on childFragmentManager with the rounded bottom sheet style. The supporter card
        // type decides which supporter list the sheet shows.
        val bottomSheet = DonationSupporterSheet.DonationSheetBuilder()
            .setSupporterCardType(supporterCardType.value)
            .setNovelId(novelId)
            .setNovelTitle(getNovelReaderViewModel().headerItem.novelTitle)
            .build()

        childFragmentManager.beginTransaction().apply {
            addToBackStack("novel_donation_dialog")
            bottomSheet.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            bottomSheet.show(this, "novel_donation_dialog")
        }
    }

    private fun loadData() {
        getNovelReaderViewModel().loadData()
    }

    @JvmName("shareViewModel")
    private fun getShareViewModel(): DonationShareViewModel {
        return shareViewModel
    }

    private fun openDonationSupporters(novelId: Int, userId: Int, isAnonymous: Boolean) {
        // Only the user id, anonymity flag, novel id and novel title are filled in. The three
        // string fields in between are left empty.
        val donationUserInfo = DonationUserInfoItemDao(
            userId,
            "",
            "",
            "",
            isAnonymous,
            novelId,
            getNovelReaderViewModel().headerItem.novelTitle
        )

        val donationSupportersBottomSheet =
            DonationSupporterUserStackFragment.Builder().setUserInfo(donationUserInfo).build()
        parentFragmentManager.beginTransaction().apply {
            addToBackStack("donation_supporter_user_stack_fragment")
            donationSupportersBottomSheet.setStyle(
                DialogFragment.STYLE_NORMAL,
                com.ixvotix.apps.R.style.BottomSheetDialogTheme_rounded_corner
            )
            donationSupportersBottomSheet.show(this, "donation_supporter_user_stack_fragment")
        }
    }

    @JvmName("favoriteViewModel")
    private fun getFavoriteViewModel(): FavoriteViewModel {
        return favoriteViewModel
    }

    private fun showErrorDialog(title: String, message: String) {
        // Any open purchase progress dialog is closed before the error appears, so the error is
        // not covered by it.
        if (dialogProgressLoading.isAdded) {
            dialogProgressLoading.dismiss()
        }

        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(com.ixvotix.apps.R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    @JvmName("settingsViewModel")
    private fun getSettingsViewModel(): NovelReaderSettingsViewModel {
        return settingsViewModel
    }

    @JvmName("novelReaderViewModel")
    private fun getNovelReaderViewModel(): NovelReaderViewModel {
        return novelReaderViewModel
    }

    private fun showLoginRequiredDialog() {
        // A login prompt whose positive button opens UserLoginActivity directly rather than going
        // through the login launcher, so no reload follows a successful login from here.
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("\u0e15\u0e49\u0e2d\u0e07\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a\u0e01\u0e48\u0e2d\u0e19\u0e43\u0e0a\u0e49\u0e07\u0e32\u0e19\u0e19\u0e30\u0e04\u0e30")
            .setPositiveButton("\u0e40\u0e02\u0e49\u0e32\u0e2a\u0e39\u0e48\u0e23\u0e30\u0e1a\u0e1a") { _, _ ->
                startActivity(Intent(requireActivity(), UserLoginActivity::class.java))
            }.setNegativeButton("\u0e22\u0e01\u0e40\u0e25\u0e34\u0e01") { dialog, _ ->
                dialog.dismiss()
            }.show()
    }

    @JvmName("purchaseViewModel")
    private fun getPurchaseViewModel(): PurchaseViewModel {
        return purchaseViewModel
    }

    internal fun getFullScreenViewModel(): ReaderFullScreenViewModel {
        return fullScreenViewModel
    }

    private fun reloadOnSuccess(it: Boolean?) {
        // Only a true result reloads. A null or false result from the login flow is ignored.
        if (it != null && it) {
            getNovelReaderViewModel().loadData()
        }
    }

    private fun startPurchase(chapterId: Int, priceCoin: Int) {

        // The begin-checkout analytics event is sent before the confirmation dialog appears. The
        // dialog reports back through the three PurchaseProductDialogHandler overrides below.
        getNovelReaderViewModel().sendEventBeginCheckoutAnalytics()
        dialogPurchaseProduct = PurchaseProductDialog(
            this,
            PurchaseProductDialogItem(
                chapterId = chapterId,
                priceCoin = priceCoin,
                textPositive = getString(com.ixvotix.apps.R.string.purchase_chapter)
            )
        )

        dialogPurchaseProduct.show(requireActivity().supportFragmentManager, "dialog_confirm_purchase")
    }

    private fun initBottomPagination() {
        binding.bottomPaginationView.apply {

            setOnClickVote {
                // The bar count is raised before the vote request goes out. eventResponseVoteFail
                // rolls it back for BOTTOM_PAGINATION votes.
                binding.bottomPaginationView.increaseTotalVote(getNovelReaderViewModel().chapterItem.totalVote)
                getNovelReaderViewModel().vote(PaginationMode.BOTTOM_PAGINATION)
            }

            setOnClickComment {
                openCommentDialog()
            }

            setOnClickNext {
                // Progress of the current chapter is saved before the view model moves to the next
                // chapter. The view then jumps to the top, which also clears the restore flag.
                saveReadProgress()
                getNovelReaderViewModel().actionNext()
                scrollWebViewTo(0)
            }

            setOnClickPrevious {
                saveReadProgress()
                getNovelReaderViewModel().actionPrevious()
                scrollWebViewTo(0)
            }
        }
    }

    private fun observeCommentEvents() {
        getCommentPromptViewModel().run {
            // Copies the novel id once, at registration time. A novel id change in the reader view
            // model after this point does not reach the prompt view model through here.
            this.novelId = getNovelReaderViewModel().novelId

            getCommentPromptViewModel().eventShowCommentPrompt.observe(viewLifecycleOwner) {
                if (it) {
                    showCommentPromptSheet()
                }
            }

            getCommentListViewModel().eventShowToastLiveData.observe(viewLifecycleOwner) {
                requireActivity().showToast(it)
            }

            getCommentListViewModel().eventUpdateLikeCommentLiveData.observe(viewLifecycleOwner) {
                // Results of like and unlike requests come back here and are checked against the
                // pending action by onCommentUpdated.
                onCommentUpdated(it)
            }

            getCommentListViewModel().eventRequireSignInLiveData.observe(viewLifecycleOwner) {
                loginLauncher.launch(0)
            }
        }
    }

    private fun initSwipeRefresh() {
        ThemeStyler.setSwipeLayoutGlobalStyle(requireContext(), binding.swipeRefreshLayout)

        binding.swipeRefreshLayout.setOnRefreshListener {
            // The spinner is cleared as soon as the reload starts rather than when it ends. The
            // offset settings place the spinner between -20 and 250 pixels from the top.
            loadData()
            binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 250)
    }

    private fun observeShareDialog() {
        getShareViewModel().run {
            getShareViewModel().eventOnOpenShareDialogListBottomSheetDialog.observe(
                viewLifecycleOwner
            ) {
                // The pair carries the share URL and an optional image path.
                openDonationShare(it.first, it.second)
            }
        }
    }

    override fun cancelPurchaseProductDialog() {
        // Cancelling the confirmation dialog only closes the progress dialog, and only when it is
        // visible.
        if (dialogProgressLoading.isVisible) {
            dialogProgressLoading.dismiss()
        }

    }

    override fun clickNegativePurchaseProductDialog() {
        if (dialogPurchaseProduct.isVisible) {
            dialogProgressLoading.dismiss()
            dialogPurchaseProduct.dismiss()
        }
    }

    override fun clickPositivePurchaseProductDialog(amount: Int) {
        // Starts the purchase with the product type and id already stored in PurchaseViewModel and
        // the amount chosen in the dialog. The outcome arrives through the observers set up in
        // observePurchaseEvents.
        this.getPurchaseViewModel().purchaseProduct(
            productType = getPurchaseViewModel().getProductType(),
            productId = getPurchaseViewModel().getProductId(),
            amount = amount
        )

        if (dialogPurchaseProduct.isVisible) {
            dialogPurchaseProduct.dismiss()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        // The flag makes the scroll listener ignore the first scroll after a layout change. Auto
        // scroll is stopped before the change and, if the bars are hidden, started again after 2
        // seconds with the current setting.
        getFullScreenViewModel().isConfigurationChanged = true
        updateAutoScrolling(false)
        super.onConfigurationChanged(newConfig)
        if (!getFullScreenViewModel().isShow) {
            scheduleAutoScroll(getSettingsViewModel().autoScrollingState, 2_000L)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(
                requireActivity(),
                object : GestureDetector.SimpleOnGestureListener() {
                    // A double tap and a single tap up both toggle full screen. Returning false
                    // leaves the event for normal handling.
                    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                        toggleFullScreen()
                        return false
                    }

                    override fun onSingleTapUp(e: MotionEvent): Boolean {
                        toggleFullScreen()
                        return false
                    }
                }
            )
        }

        // Returning the detector's result, which is false for the toggling callbacks above, lets
        // the web view handle the same touch, so scrolling still works. A null event returns true.
        return gestureDetector?.onTouchEvent(event ?: return true)
            ?: return true
    }

    override fun onPause() {
        super.onPause()
        // Read progress is saved every time the fragment pauses, so leaving the reader keeps the
        // current position.
        saveReadProgress()
    }

    override fun onResume() {
        // Any running auto scroll is stopped first. It is restarted after 2 seconds only while the
        // bars are hidden.
        updateAutoScrolling(false)
        super.onResume()
        if (!getFullScreenViewModel().isShow) {
            scheduleAutoScroll(getSettingsViewModel().autoScrollingState, 2_000L)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cancels a delayed start or stop that has not run yet, so it cannot reach the page after
        // the fragment is stopped.
        autoScrollingJob?.cancel()
    }

    companion object Factory {
        fun newInstance(): NovelReaderFragment =
            NovelReaderFragment().apply {
                // Starts with an empty arguments bundle. The novel and chapter come from the
                // activity-scoped view model instead.
                arguments = Bundle()
            }
    }

    inner class NovelReaderChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            // Each progress value the web view reports, from 0 to 100, is handed to the view
            // model, which decides when to hide the loading indicator.
            getNovelReaderViewModel().hideProgressLoading(progress)
        }

    }

    inner class NovelReaderWebViewClient : WebViewClient() {

        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)

            Timber.tag("TAG_NOVEL_READER").d("onLoadResource: $url")
            // Runs the padding script on every resource load, so the top padding is applied again
            // as the page fills in.
            applyTopPadding()
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Loading a chapter replaces the page, so font size, line height and font family are
            // applied again from the current settings values before the scroll position is
            // restored.
            settingsViewModel.run {

                getFontSize().value?.run {
                    applyFontSize(this)
                }
                getLineHeight().value?.run {
                    applyLineHeight(this)
                }
                getFontFamily().value?.run {
                    applyFontFamily(this)
                }
            }

            restoreScrollPosition()
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.tag("TAG_NOVEL_READER").d("onPageStarted: $url")
        }

        override fun onReceivedError(
            view: WebView,
            request: WebResourceRequest,
            error: WebResourceError
        ) {
            when {
                // The error description is read only on API 23 and above, where WebResourceError
                // provides it. Older versions log only the SDK level.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    Timber.d("WebView onReceivedError : " + error.description)
                }
                else -> {
                    Timber.d("WebView onReceivedError : " + Build.VERSION.SDK_INT)
                }
            }
        }

        override fun onReceivedHttpError(
            view: WebView,
            request: WebResourceRequest,
            errorResponse: WebResourceResponse
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Timber.d("webview onReceivedHttpError")
        }

        /**
         * Every path returns true, so the web view never navigates by itself. Matchers are tried
         * in order and the first that returns ends the method, so the order of these checks
         * decides which handler wins.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber
                .tag("TAG_CLICK_URL")
                .d("shouldOverrideUrlLoading url : $url")

            if (url == null) {
                return true
            }

            DeeplinkParser.run {

                isCommentUri(url).also { Timber.i("Match comment Uri  $it") }?.let {
                    openCommentDialog(
                        it.first, it.second, it.third
                    )
                    return true
                }

                isVoteUri(url).also { Timber.i("Match vote uri  $it") }?.let {
                    getNovelReaderViewModel().vote(PaginationMode.WEBVIEW)
                    return true
                }

                isFavoriteDeeplink(url).also { Timber.i("Match favorite uri  $it") }?.let {
                    getFavoriteViewModel().callApiUpdateFavorite()
                    return true
                }

                isUnFavoriteDeeplink(url).also { Timber.i("Match unfavorite uri  $it") }?.let {
                    // Unfavoriting needs a login. A user who is not logged in is sent to the login
                    // screen without any request.
                    if (UserManager.getInstance().isLogin()) {
                        getNovelReaderViewModel().updateFavorite(getNovelReaderViewModel().novelId)
                    } else {
                        val intent = Intent(requireActivity(), UserLoginActivity::class.java)
                        startActivity(intent)
                    }
                    return true
                }

                isAddToCollection(url).also { Timber.i("Match add to collection uri  $it") }?.let {
                    openCollectionDialog(it)
                    return true
                }

                // The link is consumed even when the story id or chapter id is missing, but the
                // comment screen opens only when both are present.
                isSubCommentUri(url).also { Timber.i("Match sub comment uri $it") }?.let { commentParameter ->
                    if (commentParameter.storyId != null &&
                        commentParameter.chapterId != null
                    ) {
                        openCommentDialog(
                            commentParameter.storyId,
                            commentParameter.chapterId,
                            commentParameter.reply,
                            commentParameter.primaryCommentId
                        )
                    }
                    return true
                }

                isPackUri(url)?.let {
                    openNovelPackage(it.first)
                    return true
                }

                // Builds a task stack with the cover screen under the reader, so Back from the new
                // chapter returns to that novel's cover. The pending intent uses request code 0
                // and FLAG_ONE_SHOT.
                isNovelChapterUri(url)?.let {
                    Timber.d("Link open novel chapter by novelId[${it.first}]  and chapterId[${it.second}].")
                    val novelCoverIntent =
                        Intent(requireContext(), NovelCoverContentActivity::class.java)
                    novelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", it.first)

                    val novelIntent = NovelReaderActivity.starterIntent(
                        requireContext(), it.first, it.second
                    )

                    TaskStackBuilder.create(requireContext())
                        .addNextIntent(novelCoverIntent)
                        .addNextIntent(novelIntent)
                        .getPendingIntent(0, PendingIntent.FLAG_ONE_SHOT)
                        ?.let {
                            try {
                                it.send()
                            } catch (e: PendingIntent.CanceledException) {
                                e.printStackTrace()
                            }
                        }
                    return true
                }

                isNovelCoverUri(url)?.let {
                    Timber.d("Link open novel cover by novelId[${it.first}].")
                    Intent(requireContext(), NovelCoverContentActivity::class.java).apply {
                        putExtra(
                            "com.ixvotix.apps.EXTRA_NOVEL_ID",
                            it.first
                        )
                        startActivity(this)
                    }
                    return true
                }

                isPurchaseProduct(url)?.let {
                    // Unlike most matchers, this one has no return, so checking goes on to the
                    // matchers below after the purchase flow starts.
                    onPurchaseClick()
                }

                getEbookIdUri(url)?.let {
                    val intent = Intent(requireContext(), EbookCoverActivity::class.java)
                    intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", it)
                    startActivity(intent)
                    return true
                }

                // Most actions open a sheet only when the novel id is present. USER and ANONYMOUS
                // also need the user id. PURCHASED asks for login first. There is no return here,
                // so checking goes on to the matchers below.
                getGiftParams(url)?.let {
                    when (it.first) {
                        DonationTypes.DonationAction.COLLECTION -> it.second?.let { novelId ->
                            openDonationBookList(novelId)
                        }
                        DonationTypes.DonationAction.TOP -> it.second?.let { novelId ->
                            openDonationDialog(
                                DonationTypes.SupporterCardType.TOP_SUPPORTER,
                                novelId
                            )
                        }
                        DonationTypes.DonationAction.LATEST -> it.second?.let { novelId ->
                            openDonationDialog(
                                DonationTypes.SupporterCardType.LATEST_SUPPORTER,
                                novelId
                            )
                        }
                        DonationTypes.DonationAction.PURCHASED -> {
                            if (UserManager.getInstance().isLogin()) {
                                it.second?.let { novelId -> openDonationProductList(novelId) }
                            } else {
                                showLoginRequiredDialog()
                            }
                        }
                        DonationTypes.DonationAction.USER -> it.second?.let { novelId ->
                            it.third?.let { userId ->
                                openDonationSupporters(
                                    novelId = novelId,
                                    userId = userId,
                                    isAnonymous = false
                                )
                            }
                        }
                        DonationTypes.DonationAction.ANONYMOUS -> it.second?.let { novelId ->
                            it.third?.let { userId ->
                                openDonationSupporters(
                                    novelId = novelId,
                                    userId = userId,
                                    isAnonymous = true
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }

                getSimilarNovel(url)?.let {
                    openSimilarNovels(it)
                    return true
                }

                getSimilarEbook(url)?.let {
                    openSimilarEbooks(it)
                    return true
                }

                getOnBoardingCategory(url)?.let {
                    openOnBoarding(it)
                    return true
                }

                getWriterId(url)?.let {
                    openWriterNovelList(it)
                    return true
                }

                getEbookSeriesId(url)?.let {
                    openEbookSeriesList(ebookId = it)
                    return true
                }

                // Like and unlike links carry the main comment id and the sub comment id, which
                // are passed on in that order.
                getLikeComment(url)?.let {
                    likeComment(commentId = it.first, subCommentId = it.second)
                    return true
                }

                getUnLikeComment(url)?.let {
                    unlikeComment(commentId = it.first, subCommentId = it.second)
                    return true
                }

                getLikedCommentList(url)?.let {
                    openCommentLikeSheet(
                        mainCommentId = it.first,
                        subCommentId = it.second
                    )
                    return true
                }

                // As a last resort, a valid URL is opened with ACTION_VIEW through the web view's
                // context, so another app handles it. Anything else is only logged, and the link
                // is still consumed.
                if (URLUtil.isValidUrl(url)) {
                    Timber.d("Url open browser.")
                    view?.context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } else {
                    Timber.d("Not Url.")
                }
                return true
            }
        }
    }
}

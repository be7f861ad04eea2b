/*
 * Shows one novel chapter in a WebView and lets the reader page between chapters, vote, comment,
 * add the story to favorites and unlock paid content. Chapter arguments are read in onCreate,
 * pushed into the activity-scoped NovelReaderViewModel in onActivityCreated, and the observers set
 * up there load chapter HTML into the WebView and update the floating paging bar. Reader settings
 * reach the page as javascript: calls, both when a setting changes and again after every page
 * finishes. Connectivity events choose between network fetches and chapter bodies read from the
 * local novel database for downloaded stories. Scroll offset is saved to the chapter progress
 * table on stop and scrolled back to shortly after each page finishes loading.
 */
package com.ixvotix.apps.fragment

import android.annotation.TargetApi
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.ixvotix.DDAL.api.core.RetrofitBuilder
import app.util.AppContextHolder
import com.ixvotix.DDAL.model.DDUser
import com.ixvotix.DDAL.model.DDUserStorage
import com.ixvotix.apps.R
import com.ixvotix.apps.ability.DebugInfoProvider
import com.ixvotix.apps.activity.NovelCommentActivity
import com.ixvotix.apps.activity.NovelPackActivity
import com.ixvotix.apps.activity.NovelReaderActivity
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.dao.ChapterItem
import com.ixvotix.apps.dao.DataItem
import com.ixvotix.apps.dao.Story
import com.ixvotix.apps.data.api.ApiService
import com.ixvotix.apps.db.AppDatabase
import com.ixvotix.apps.db.entity.ChapterProgressEntity
import com.ixvotix.apps.fragment.core.BaseFragment
import com.ixvotix.apps.helper.URLComponents
import app.ui.MiscUtils
import com.ixvotix.apps.libraries.connection.ConnectionModel
import com.ixvotix.apps.libraries.firebase.DDLogEvent
import com.ixvotix.apps.libraries.firebase.DDRemoteConfig
import com.ixvotix.apps.libraries.support.ReaderSettingsCompat
import com.ixvotix.apps.model.VisitedChapterDBHelper
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.struct.Recommended
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.favorite.AskFavoriteDialogFragment
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.purchase.PurchaseProductDialogFragment
import purchase.PurchaseProductDialogHandler
import purchase.PurchaseProductDialogItem
import com.ixvotix.apps.ui.purchase.PurchaseProductViewModel
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.view.ComponentBottomFloatedPaging
import com.ixvotix.apps.view.ComponentBottomFloatedPagingAuto
import com.ixvotix.apps.view.ComponentFooterFavorite
import com.ixvotix.apps.view.ComponentInternetNoConnection
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar
import com.ixvotix.apps.viewmodel.InternetConnectionViewModel
import com.ixvotix.apps.viewmodel.NovelReaderViewModel
import com.ixvotix.apps.viewmodel.ReaderFullScreenViewModel
import com.ixvotix.apps.viewmodel.ReaderSettingsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.like.LikeButton
import com.like.OnLikeListener
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import timber.log.Timber

/**
 * Fragment state shared by the callbacks below: story, chapter, pack, download and connection
 * flags survive recreation through the argument or saved-state bundle. Chapter and story data live
 * in NovelReaderViewModel. The purchase flow moves through PurchaseProductViewModel and the three
 * dialog helpers.
 */
@Suppress("UNCHECKED_CAST")
class NovelReaderFragment : BaseFragment(), DebugInfoProvider,
    NovelReaderActivity.ProgressProvider, View.OnTouchListener,
    PurchaseProductDialogHandler,
    AskFavoriteDialogFragment.OnAskFavoriteDialogListener {

    /**
     * Set only by WebAppInterface.resize, from the page's scroll height times screen density minus
     * 2000. The scroll callback shows the paging bar once the scroll offset reaches this value. It
     * stays 0 until the page has reported its height.
     */
    private var mWebViewHeight: Int = 0
    /**
     * Swipe-to-refresh wrapper around the WebView. A pull refetches the chapter through the
     * no-cache service, and its spinner follows novelReaderViewModel.loading.
     */
    internal var mRefresher: EnchantedSwipeRefreshLayout? = null
    internal lateinit var mWebView: EnchantedWebView
    /**
     * Holds WebView console, progress, page and error lines returned by getDebugStringList. It is
     * created in initInstances, and several web client callbacks dereference it with !!, so it
     * must exist before the WebView loads anything.
     */
    private var mDebugStringList: ArrayList<String>? = null
    private var mLoading: EnchantedProgressBar? = null
    private var bottomPagingBar: ComponentBottomFloatedPagingAuto? = null
    private var buttonFavoriteBar: ComponentFooterFavorite? = null

    /**
     * True when the fragment was opened for a downloaded story. It is copied to
     * novelReaderViewModel.isDownload and decides whether a lost connection falls back to the
     * local novel database.
     */
    private var download: Boolean = false

    /**
     * Created lazily on the first touch in onTouch and then reused for every later event.
     */
    private var gestureDetector: GestureDetector? = null

    /**
     * Model object taken from bottomPagingBar in initInstances. The flags set on it here
     * (isForceShow, isForceHide, isHideTouchFlagEnabled, isChangeChapter) only show on screen
     * after the next bottomPagingBar.render().
     */
    private var mBottomFloatedPagingModel: ComponentBottomFloatedPaging.BottomFloatedPagingModel? =
        null

    private lateinit var mFullScreenViewModel: ReaderFullScreenViewModel
    internal lateinit var novelReaderViewModel: NovelReaderViewModel
    private lateinit var dialogProgressLoading: ProgressDialogFragment
    private lateinit var dialogPurchaseProduct: PurchaseProductDialogFragment
    private lateinit var readerSettingsViewModel: ReaderSettingsViewModel
    private lateinit var purchasedProductViewModel: PurchaseProductViewModel
    private lateinit var componentInternetNoConnection: ComponentInternetNoConnection
    private lateinit var internetConnectionViewModel: InternetConnectionViewModel
    /**
     * Set when the connection drops for a story that is not downloaded; isOffline is the
     * counterpart for downloaded stories. When the connection returns, either flag triggers a
     * refetch or a refresh of the bar.
     */
    private var isConnectionLost: Boolean = false
    internal var isOffline: Boolean = false
    private lateinit var mRecommended: Recommended
    /**
     * The story and chapter ids become -1 when the restore bundle lacks them. The pack id becomes
     * 0.
     */
    private var mStoryID: Int = 0
    private var mChapterID: Int = 0
    private var packId: Int = 0
    private var visitedDBHelper: VisitedChapterDBHelper? = null
    private lateinit var favoriteViewModel: FavoriteViewModel
    /**
     * Passed to fetches that must skip cached responses: pull-to-refresh, reconnecting, and
     * reloading after a purchase.
     */
    internal val httpServiceNoCache = ApiService(RetrofitBuilder.noCache())
    /**
     * Set when the user closes a favorite prompt. After that, showFavoriteBottomDialog does
     * nothing for the life of this fragment instance.
     */
    private var isFavoriteClose: Boolean = false
    /**
     * Remote-config choice of favorite button variant. It stays empty until
     * selectFavoriteButtonToShow runs, and while empty the show and hide helpers leave the
     * favorite bar untouched.
     */
    private var selectedFavoriteButton: String = ""
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * On first creation the ids come from the arguments written by newInstance; requireArguments
     * throws if there are none. After recreation they come from the bundle written by
     * onSaveInstanceState, which uses the same keys.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            restoreInstanceState(requireArguments())
        } else {
            restoreInstanceState(savedInstanceState)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val mView = inflater.inflate(R.layout.fragment_novel_reader, container, false)
        // Binds views and wires listeners before any ViewModel exists. The listeners reach
        // novelReaderViewModel only when they fire, which is after onActivityCreated.
        initInstances(mView)

        return mView
    }

    /**
     * ViewModels are taken from the activity, not the fragment, so their state is shared with the
     * host activity and outlives this fragment's view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val owner = requireActivity()
        novelReaderViewModel = ViewModelProviders.of(owner).get(NovelReaderViewModel::class.java)
        mFullScreenViewModel = ViewModelProviders.of(owner).get(ReaderFullScreenViewModel::class.java)
        readerSettingsViewModel =
            ViewModelProviders.of(owner).get(ReaderSettingsViewModel::class.java)
        internetConnectionViewModel =
            ViewModelProviders.of(owner).get(InternetConnectionViewModel::class.java)
        purchasedProductViewModel =
            ViewModelProviders.of(owner).get(PurchaseProductViewModel::class.java)
        favoriteViewModel =
            ViewModelProviders.of(owner).get(FavoriteViewModel::class.java)

        // Observers are registered against viewLifecycleOwner, which exists here because
        // onCreateView has returned. Registering them first means values set below are observed.
        subscribeReader()
        subscribeSetting()
        subscribeInternetConnection()
        subscribePurchaseProduct()
        subscribeFavorite()

        // The ids must be in the ViewModel before forwardOnce runs, because it is called with
        // nothing but the host activity's simple class name.
        novelReaderViewModel.isDownload = download
        novelReaderViewModel.packId = packId
        novelReaderViewModel.storyId = mStoryID
        novelReaderViewModel.chapterId = mChapterID

        novelReaderViewModel.forwardOnce(owner.javaClass.simpleName)
        novelReaderViewModel.recommendedFlag = mRecommended
    }

    /**
     * Wires the three purchase outcomes: a finished purchase, a wallet balance reply that decides
     * the next dialog, and an error pair shown as an alert.
     */
    private fun subscribePurchaseProduct() {
        purchasedProductViewModel.eventPurchaseProduct.observe(viewLifecycleOwner, Observer {
            // On success the loader is closed and cached HTTP responses for the story and chapter
            // are removed, so the refetch below returns the unlocked content rather than a cached
            // copy.
            if (it) {
                if (dialogProgressLoading.isVisible) dialogProgressLoading.dismiss()
                //// reload content novel
                DefaultHttpCache.removeWhenEndWith("/novel/${novelReaderViewModel.storyId}")
                DefaultHttpCache.removeWhenContain("/novel/${novelReaderViewModel.storyId}/chapter/${novelReaderViewModel.chapterId}")
                // Only the toast text depends on the product type: type 2 shows
                // message_unlock_success, and every other type shows message_purchase_success.
                when (purchasedProductViewModel.productType) {
                    2 -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.message_unlock_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    3 -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.message_purchase_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.message_purchase_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // Uses the default service. The matching cache entries were just removed, so this
                // does not get the old response.
                novelReaderViewModel.fetchChapter(
                    novelReaderViewModel.storyId,
                    novelReaderViewModel.chapterId
                )
            }
        })
        // Compares the wallet balance with the stored price. With price 10 and balance 7, needCoin
        // is 3 and the top-up dialog opens; a balance of 10 or more takes the product-type branch.
        purchasedProductViewModel.responseWalletCoin.observe(viewLifecycleOwner, Observer {
            it?.let { coin ->
                if (coin >= purchasedProductViewModel.priceCoin) {
                    when (purchasedProductViewModel.productType) {
                        // Types 2 and 3 both open the confirm dialog with the chapter and price.
                        // The purchase itself starts only from clickPositivePurchaseProductDialog.
                        2 -> showPurchaseProductDialog(purchasedProductViewModel.chapterId, purchasedProductViewModel.priceCoin)
                        3 -> showPurchaseProductDialog(purchasedProductViewModel.chapterId, purchasedProductViewModel.priceCoin)
                        // Type 1 does not buy here. It closes the loader and opens
                        // NovelPackActivity for the product id and the current story.
                        1 ->{
                            if(dialogProgressLoading.isAdded) dialogProgressLoading.dismiss()
                            requireContext().run {
                                NovelPackActivity.show(
                                    this,
                                    purchasedProductViewModel.productId,
                                    novelReaderViewModel.storyId
                                )
                            }
                        }
                        else -> {
                            // Any product type other than 1, 2 or 3 ends in a not-found error
                            // dialog, which also closes the loader.
                            showErrorDialog(
                                getString(R.string.title_error_default),
                                getString(R.string.message_error_not_found_product)
                            )
                        }
                    }
                } else {
                    val needCoin = purchasedProductViewModel.priceCoin - coin
                    showCoinPaymentDialog(needCoin)
                }
            }
        })
        // The pair holds a title and a message. Either half that is null is replaced by the
        // default error strings.
        purchasedProductViewModel.errorMessage.observe(viewLifecycleOwner, Observer {
            it?.let { pair ->
                showErrorDialog(
                    pair.first ?: getString(R.string.title_error_default),
                    pair.second ?: getString(R.string.message_error_default)
                )
            }
        })
    }

    /**
     * Another screen can leave the "status_novel_purchased" flag set in DDUserStorage. A logged-in
     * user returning here with the flag true gets a full reload, and reloadContentNovel clears the
     * flag so this runs once per set.
     */
    override fun onResume() {
        super.onResume()
        val ddUser = DDUser.getInstance()
        if (ddUser.isLogin) {
            val isSuccess = DDUserStorage.getInstance()
                .get("status_novel_purchased", false) as Boolean
            if (isSuccess) {
                reloadContentNovel()
            }
        }
    }

    /**
     * Saves the scroll offset every time the fragment stops, so restoreProgress can return to it
     * the next time this chapter finishes loading.
     */
    override fun onStop() {
        super.onStop()
        saveProgress()
    }

    /**
     * Keys match restoreInstanceState and newInstance. Offline and connection-lost flags are kept
     * too, so a recreated fragment reconnects the same way.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            putInt("ARGUMENT_STORY_ID", mStoryID)
            putInt("ARGUMENT_CHAPTER_ID", mChapterID)
            putSerializable("ARGUMENT_RECOMMENDED", mRecommended)
            putBoolean("ARGUMENT_IS_OFFLINE", isOffline)
            putBoolean("ARGUMENT_IS_CONNECTION_LOST", isConnectionLost)
            putBoolean("ARGUMENT_DOWNLOAD", download)
            putInt("ARGUMENT_PACK_ID", packId)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun restoreInstanceState(savedInstanceState: Bundle) {
        mStoryID = savedInstanceState.getInt("ARGUMENT_STORY_ID", -1)
        mChapterID = savedInstanceState.getInt("ARGUMENT_CHAPTER_ID", -1)
        // A missing value, or one that is not a Recommended, falls back to Recommended.None.
        mRecommended = savedInstanceState.getSerializable("ARGUMENT_RECOMMENDED") as? Recommended
            ?: Recommended.None
        isOffline = savedInstanceState.getBoolean("ARGUMENT_IS_OFFLINE", false)
        isConnectionLost = savedInstanceState.getBoolean("ARGUMENT_IS_CONNECTION_LOST", false)
        download = savedInstanceState.getBoolean("ARGUMENT_DOWNLOAD", false)
        packId = savedInstanceState.getInt("ARGUMENT_PACK_ID", 0)
    }

    override fun getDebugStringList(): ArrayList<String>? {
        return mDebugStringList
    }

    /**
     * Reading fraction of the chapter, computed on each read. Example: contentHeight 1000, scaleY
     * 1 and density 2 give 2000 px; minus a 800 px view leaves 1200; scrollY 600 gives 600 / (1200
     * - 2), about 0.5. The result is capped at 1.
     */
    override val progress: Float get() {
        val webViewHeight = mWebView.contentHeight * mWebView.scaleY * resources.displayMetrics.density
        val realHeight = webViewHeight - mWebView.height
        val ratio = mWebView.scrollY / (realHeight - resources.displayMetrics.density)
        return Math.min(ratio, 1f)
    }

    /**
     * Taps on the WebView toggle the paging bar. Single tap up and double tap events both clear
     * isForceHide, flip isHideTouchFlagEnabled and re-render. Both callbacks return false, and the
     * detector's own result is returned to the touch dispatch.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (gestureDetector == null) {
            gestureDetector = GestureDetector(activity, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    Timber.d("onSingleTapUp")
                    mBottomFloatedPagingModel?.isForceHide = false
                    mBottomFloatedPagingModel?.isHideTouchFlagEnabled =
                        !mBottomFloatedPagingModel?.isHideTouchFlagEnabled!!
                    Timber.d("onSingleTapUp : " + mBottomFloatedPagingModel?.isHideTouchFlagEnabled)
                    bottomPagingBar?.render()
                    return false
                }

                override fun onDoubleTapEvent(e: MotionEvent?): Boolean {
                    Timber.d("onDoubleTapEvent")
                    mBottomFloatedPagingModel?.isForceHide = false
                    mBottomFloatedPagingModel?.isHideTouchFlagEnabled =
                        !mBottomFloatedPagingModel?.isHideTouchFlagEnabled!!
                    Timber.d("onDoubleTapEvent : " + mBottomFloatedPagingModel?.isHideTouchFlagEnabled)
                    bottomPagingBar?.render()
                    return false
                }

            })
        }

        return gestureDetector!!.onTouchEvent(event)
    }

    //<editor-fold desc="Initial instances ">
    private fun initInstances(rootView: View) {
        // Init Fragment level's variable(s) here
        retainInstance = true
        // Each new view starts with an empty debug list; entries from an earlier view are dropped.
        mDebugStringList = ArrayList()
        // Analytics uses the application context, not the fragment's, so the instance does not
        // depend on this fragment staying attached.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().context)

        // Init View level's variable(s) here
        mWebView = rootView.findViewById(R.id.web_content)
        mRefresher = rootView.findViewById(R.id.refresher)
        mLoading = rootView.findViewById(R.id.loading_progress_bar)
        bottomPagingBar = rootView.findViewById(R.id.footer_bar)
        buttonFavoriteBar = rootView.findViewById(R.id.footerFavoriteBar)
        componentInternetNoConnection = rootView.findViewById(R.id.componentInternetNoConnection)
        // The helper is kept across view recreation of this instance; it is created only when
        // still null.
        if (visitedDBHelper == null) {
            visitedDBHelper =
                VisitedChapterDBHelper(requireContext())
        }

        mRefresher?.setProgressViewOffset(true, -20, 250) // 250 is the end.

        // Voting needs a login. A logged-in user's vote is sent, the count is bumped locally and
        // the cached chapter response is dropped so later fetches show the new count. A guest's
        // like is undone and the login screen opens.
        bottomPagingBar?.setOnClickVoteListener(object : OnLikeListener {
            override fun liked(likeButton: LikeButton) {
                val ddUser = DDUser.getInstance()
                if (ddUser.isLogin) {
                    novelReaderViewModel.vote()
                    bottomPagingBar?.setIncrementVoteCount()
                    DefaultHttpCache.removeWhenContain("/novel/${novelReaderViewModel.storyId}/chapter/${novelReaderViewModel.chapterId}")
                } else {
                    bottomPagingBar!!.setVoted(false)
                    val intent = Intent(activity, UserLoginActivity::class.java)
                    startActivity(intent)
                }
            }

            // Unliking does nothing, so a vote cannot be withdrawn from this bar.
            override fun unLiked(likeButton: LikeButton) {
            }
        })

        bottomPagingBar?.setOnClickCommentListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                openCommentActivity()
            }
        })

        // Moves forward one chapter (5 becomes 6) in both the ViewModel and mChapterID, so saved
        // state and analytics use the new id. Online, nothing is fetched here: the bar gets the
        // new number and the chapter-change flag. Offline, the chapter is read from the local
        // database.
        bottomPagingBar?.setOnClickNextListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                novelReaderViewModel.chapterId = novelReaderViewModel.chapterId + 1
                mChapterID = novelReaderViewModel.chapterId
                if (!isOffline) {
                    mBottomFloatedPagingModel?.isChangeChapter = true
                    mRecommended = Recommended.None
                    novelReaderViewModel.recommendedFlag = Recommended.None
                    bottomPagingBar?.setChapterNumber(novelReaderViewModel.chapterId)
                } else {
                    novelReaderViewModel.fetchChapterFromNovelDB(
                        novelReaderViewModel.storyId,
                        novelReaderViewModel.chapterId
                    )
                }
            }
        })

        // Mirrors the next-chapter handler with chapterId - 1 (6 becomes 5). There is no lower
        // bound here, as with the upper one.
        bottomPagingBar?.setOnClickPreviousListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                novelReaderViewModel.chapterId = novelReaderViewModel.chapterId - 1
                mChapterID = novelReaderViewModel.chapterId
                if (!isOffline) {
                    mBottomFloatedPagingModel?.isChangeChapter = true
                    mRecommended = Recommended.None
                    novelReaderViewModel.recommendedFlag = Recommended.None
                    bottomPagingBar?.setChapterNumber(novelReaderViewModel.chapterId)
                } else {
                    novelReaderViewModel.fetchChapterFromNovelDB(
                        novelReaderViewModel.storyId,
                        novelReaderViewModel.chapterId
                    )
                }
            }
        })

        // The loading bar is shown before the first page loads. The web clients then drive its
        // progress from 0 to 100.
        mLoading!!.visibility = View.VISIBLE
        initWebViewSettings(mWebView)

        // Pull-to-refresh uses the no-cache service, so a refresh always asks the server again.
        mRefresher?.setOnRefreshListener {
            novelReaderViewModel.fetchChapter(
                novelReaderViewModel.storyId,
                novelReaderViewModel.chapterId,
                httpServiceNoCache
            )
        }

        // The model is read only after the bar is inflated. The bar's show and hide events drive
        // the full-screen ViewModel, so reader chrome follows the paging bar.
        mBottomFloatedPagingModel = bottomPagingBar?.getModel()
        bottomPagingBar?.setOnEventShowBottomFloatedPaging(object : ComponentBottomFloatedPaging.OnEventShowBottomFloatedPaging {
            override fun onShow(isShow: Boolean) {
                if (isShow) mFullScreenViewModel.show() else mFullScreenViewModel.hide()
            }
        })
    }

    /**
     * Each reader setting change is sent to the page at once. onPageFinished resends the current
     * values, because a newly loaded document starts without them.
     */
    private fun subscribeSetting() {
        readerSettingsViewModel.fontSize.observe(viewLifecycleOwner, Observer<ReaderSettingsCompat.Values.FontSize> {
            it?.let {
                setReaderTextSize(it)
            }
        })
        readerSettingsViewModel.lineHeight.observe(viewLifecycleOwner, Observer<ReaderSettingsCompat.Values.LineHeight> {
            it?.let {
                setReaderLineHeight(it)
            }
        })
        readerSettingsViewModel.theme.observe(viewLifecycleOwner, Observer<ReaderSettingsCompat.Values.Theme> {
            it?.let {
                setReaderTheme(it)
            }
        })
    }

    private fun subscribeReader() {
        // Chapter HTML is loaded as data with a fixed base URL, so relative links and assets in
        // the body resolve against that host. Missing engagement counts show as 0.
        novelReaderViewModel.chapter.observe(viewLifecycleOwner, Observer<ChapterItem> {
            it?.let {
                mWebView.loadDataWithBaseURL("https://www.dek-d.com", it.body, "text/html", "UTF-8", null)

                bottomPagingBar?.setCommentCount(it.engagements?.comment ?: 0)
                bottomPagingBar?.setVoteCount(it.engagements?.vote ?: 0)
            }
        })

        // Offline chapter results: a row hides the no-connection banner and loads the body if it
        // is not empty, logging an "offline" read. A null result blanks the page and shows the
        // banner, but only while isOffline; otherwise it is ignored.
        novelReaderViewModel.chapterDB.observe(viewLifecycleOwner, Observer<DataItem> {
            Timber.tag("OFFLINE_MODE").d("Load offline title : %s", it?.title)
            if (it != null) {
                novelReaderViewModel.setIsShowStatusBarInternet(false)
                componentInternetNoConnection.hide()
                if (it.body.isNotEmpty()) {
                    mWebView.loadDataWithBaseURL("https://www.dek-d.com", it.body, "text/html", "UTF-8", null)
                    sendAnalyticsEventReader("offline")
                }
            } else if (isOffline) {
                mWebView.loadUrl("about:blank")
                novelReaderViewModel.setIsShowStatusBarInternet(true)
                componentInternetNoConnection.show()
            }
        })

        // A null chapter id shows as chapter 0 on the bar.
        novelReaderViewModel.chapterIdLiveData.observe(viewLifecycleOwner, Observer {
            bottomPagingBar?.setCurrentChapter(it ?: 0)
        })

        novelReaderViewModel.loading.observe(viewLifecycleOwner, Observer<Boolean> {
            mRefresher?.isRefreshing = it ?: false
        })

        // Total chapters default to 1 when the story or header is missing. The vote button is
        // hidden only for type "short_story", so a missing story keeps it visible.
        novelReaderViewModel.story.observe(viewLifecycleOwner, Observer<Story> {
            Timber.i("observe styled -----> ${it?.header?.type} ${it?.header?.type != "short_story" }")
            bottomPagingBar?.setTotalChapter(it?.header?.totalChapter ?: 1)
            bottomPagingBar?.setShowButtonVote(it?.header?.type != "short_story")
        })

        // Syncs the bar's vote state and, when voted, marks the vote inside the page through
        // clickNovelVoted.
        novelReaderViewModel.isVotedLiveData.observe(viewLifecycleOwner, Observer {
            Timber.d("Trigger vote value : $it.")
            bottomPagingBar?.setVoted(it ?: false)
            if (it!!) {
                setVotedWebView()
            }
        })

        // Any emission of the ViewModel's favorite state makes FavoriteViewModel recheck this
        // story. Its isFavorite result is handled in subscribeFavorite.
        novelReaderViewModel.getIsFavorite().observe(viewLifecycleOwner, Observer {
            favoriteViewModel.checkFavoriteStatus(mStoryID)
        })

        // The theme is read once, while subscribing, to set the bar's night mode. Later theme
        // changes reach the page only, through setReaderTheme.
        if (novelReaderViewModel.theme == ReaderSettingsCompat.Values.Theme.DARK) {
            bottomPagingBar?.onNightNodeEnabled()
        } else {
            bottomPagingBar?.onNightNodeDisabled()
        }

        // Only downloaded reading observes the local chapter list. Ids [21, 22, 23] make 21 the
        // first chapter in the pack and 23 the total the bar uses.
        if (download) {
            novelReaderViewModel.chapterListDB.observe(viewLifecycleOwner, Observer {
                bottomPagingBar?.setFirstChapterInPack(it?.first() ?: 0)
                bottomPagingBar?.setTotalChapter(it?.last() ?: 0)
            })
        }
    }

    /**
     * Reacts to connectivity changes, moving between online fetching and the offline fallback.
     */
    private fun subscribeInternetConnection() {
        internetConnectionViewModel.connectionEvent.observe(viewLifecycleOwner, Observer<ConnectionModel> {
            // When connected again, the banner is hidden. If the fragment had gone offline or lost
            // the connection, both flags are cleared. With no chapter content yet, the story and
            // chapter are refetched without cache; otherwise only the bar's vote, comment and
            // chapter state are refreshed.
            if (it!!.isConnected) {
                novelReaderViewModel.setIsShowStatusBarInternet(false)
                componentInternetNoConnection.hide()
                if (isOffline || isConnectionLost) {
                    isOffline = false
                    isConnectionLost = false
                    if (novelReaderViewModel.chapterContent?.value == null) {
                        novelReaderViewModel.fetchStory(novelReaderViewModel.storyId, httpServiceNoCache)
                        novelReaderViewModel.fetchChapter(novelReaderViewModel.storyId, novelReaderViewModel.chapterId, httpServiceNoCache)
                    } else {
                        bottomPagingBar?.refreshVoteAndComment()
                        bottomPagingBar?.setCurrentChapter(novelReaderViewModel.chapterId)
                    }
                }
            } else {
                // Lost connection with a downloaded story: switch to offline mode, load the
                // chapter from the local database, and hide vote and comment, which need the
                // network.
                if (novelReaderViewModel.isDownload) {
                    isOffline = true
                    novelReaderViewModel.fetchChapterFromNovelDB(
                        novelReaderViewModel.storyId,
                        novelReaderViewModel.chapterId
                    )
                    bottomPagingBar?.renderVoteAndComment(false)
                } else {
                    // Lost connection without a download: disable the bar's buttons. The full
                    // banner appears only when no chapter is showing yet; a chapter already loaded
                    // stays readable with the status bar hidden.
                    isConnectionLost = true
                    bottomPagingBar?.renderVoteAndComment(false)
                    bottomPagingBar?.disableButtonAll()
                    if (novelReaderViewModel.chapter?.value != null) {
                        novelReaderViewModel.setIsShowStatusBarInternet(false)
                    } else {
                        novelReaderViewModel.setIsShowStatusBarInternet(true)
                        componentInternetNoConnection.show()
                    }
                }
            }
        })
    }

    //</editor-fold>

    private fun initWebViewSettings(webView: EnchantedWebView?) {
        // With no WebView there is nothing to configure.
        if (webView == null) return
        // Resolves the theme's backgroundNormal attribute to a color, which becomes the WebView's
        // own background below.
        val value = TypedValue()
        requireActivity().theme.resolveAttribute(R.attr.backgroundNormal, value, true)
        @ColorInt val backgroundColor = value.data

        val settings = webView.settings
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // JavaScript must be on: settings, header status, padding and the resize bridge all work
        // through javascript: URLs or the AndroidFunction interface.
        settings.javaScriptEnabled = true
        webView.webChromeClient = MyWebChromeClient()
        webView.webViewClient = MyWebViewClient()

        // The touch listener is set on mWebView rather than the parameter; this is the same view,
        // since the only caller passes mWebView.
        mWebView.setOnTouchListener(this)

        webView.isLongClickable = false
        webView.setBackgroundColor(backgroundColor)


        // The WebView's own HTTP cache is not used. Chapter bodies arrive as data through
        // loadDataWithBaseURL.
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Hardware layer on KitKat and later, software layer below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        } else {
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Lollipop and later, mixed content follows the WebView's compatibility mode.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        // Consume long clicks so no text selection menu appears
        webView.setOnLongClickListener { true }

        // Scroll offset t drives the paging bar. It shows at the top (t = 0) and at or past
        // mWebViewHeight unless a chapter change is pending; otherwise it hides from t = 250. With
        // mWebViewHeight 3000: t = 100 changes nothing, t = 400 hides, t = 3100 shows.
        webView.setOnScrollChangedCallback(object : EnchantedWebView.OnScrollChangedCallback {
            override fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int) {
                Timber.tag("SCROLL_WEBVIEW").d(t.toString())
                if (t == 0) {
                    Timber.tag("FOOTER_BAR").d("Show")
                    showComponentBottomFloatedPaging()
                } else if (t >= mWebViewHeight && !mBottomFloatedPagingModel?.isChangeChapter!!) {
                    Timber.tag("FOOTER_BAR").d("Show")
                    showComponentBottomFloatedPaging()
                } else if (t >= 250) {
                    Timber.tag("FOOTER_BAR").d("Hide")
                    hideComponentBottomFloatedPaging()
                }
            }
        })

        // Exposes WebAppInterface to page scripts as AndroidFunction. onPageFinished calls its
        // resize method.
        mWebView.addJavascriptInterface(WebAppInterface(), "AndroidFunction")
    }

    /**
     * Builds the progress row on the calling thread, because it reads mWebView.scrollY, then
     * inserts it on a background thread with doAsync. The optional callback runs back on the UI
     * thread. Guests are stored under uid 0, and the value saved is the raw scroll offset in
     * pixels, not the ratio from progress.
     */
    private fun saveProgress(afterInserted: (() -> Unit)? = null) {
        // Falls back to the application context when the fragment has no context.
        val context = context ?: AppContextHolder.getInstance().context

        val progressItem = ChapterProgressEntity().apply {
            val ddUser = DDUser.getInstance()
            uid = if (ddUser.isLogin) ddUser.userId else 0

            storyId = novelReaderViewModel.storyId
            chapterId = novelReaderViewModel.chapterId
            progress = mWebView.scrollY.toFloat()
            Timber.tag("PROGRESS").d("position scroll : $progress")
        }
        doAsync {
            AppDatabase.getAppDatabase(context).chapterProgressDao().insert(progressItem)
            uiThread {
                afterInserted?.invoke()
            }
        }
    }

    /**
     * Looks up the row for the same uid, story and chapter on a background thread, then scrolls to
     * its stored pixel offset on the UI thread. Without a row the page stays where it is.
     */
    internal fun restoreProgress() {
        val context = context ?: AppContextHolder.getInstance().context

        val webViewHeight = mWebView.contentHeight * mWebView.scaleY * resources.displayMetrics.density

        doAsync {
            val item = AppDatabase.getAppDatabase(context).chapterProgressDao().findByChapterId(if (DDUser.getInstance().isLogin) DDUser.getInstance().userId else 0, novelReaderViewModel.storyId, novelReaderViewModel.chapterId)
            uiThread {
                item?.let { entity ->
                    mWebView.scrollTo(0, entity.progress.toInt())
                }
            }
        }
    }

    /**
     * Maps the setting to a number through TransformV1 and calls the page's changeTextSize with
     * its integer part; 16.7 would be sent as 16.
     */
    private fun setReaderTextSize(it: ReaderSettingsCompat.Values.FontSize) {
        val fontSize = ReaderSettingsCompat.TransformV1.fontSize(it)
        val jsCode = "javascript:changeTextSize(${fontSize.toInt()})"
        Timber.i("set font size: ----> $jsCode")
        mWebView.loadUrl(jsCode)
    }

    /**
     * Same pattern as text size, calling the page's changeLineHeight with the truncated value.
     */
    private fun setReaderLineHeight(it: ReaderSettingsCompat.Values.LineHeight) {
        val lineHeight = ReaderSettingsCompat.TransformV1.lineHeight(it)
        val jsCode = "javascript:changeLineHeight(${lineHeight.toInt()})"
        mWebView.loadUrl(jsCode)
    }

    /**
     * TransformV1.theme yields a boolean: true calls theme.night(), false calls theme.light() in
     * the page.
     */
    private fun setReaderTheme(it: ReaderSettingsCompat.Values.Theme) {
        val theme = ReaderSettingsCompat.TransformV1.theme(it)
        val jsCode = if (theme) "javascript:theme.night()" else "javascript:theme.light()"
        mWebView.loadUrl(jsCode)
    }

    /**
     * Downloaded reading adds 60 dp of bottom padding, converted to pixels, and reports "offline"
     * to setNovelHeaderStatus; online reading only reports "online".
     */
    private fun setHeaderStatus(dowload: Boolean) {
        var statusDownload = "online"
        if (dowload) {
            statusDownload = "offline"

            val contextor = AppContextHolder.getInstance()
            mWebView.loadUrl("javascript:(function(){ document.body.style.paddingBottom = '${MiscUtils.convertDpToPixel(60f, contextor.getContext())}px'})();")
        }

        val jsCode = "javascript:setNovelHeaderStatus('$statusDownload')"
        mWebView.loadUrl(jsCode)
    }

    /**
     * Lets the page show its own voted state once the ViewModel reports a vote.
     */
    private fun setVotedWebView() {
        Timber.d("Set vote web view javascript.")
        val jsCode = "javascript:clickNovelVoted()"
        mWebView.loadUrl(jsCode)
    }

    /**
     * Opens comments for the current story and chapter. It does nothing when the fragment has no
     * activity.
     */
    private fun openCommentActivity() {
        activity?.run {
            NovelCommentActivity.show(this, novelReaderViewModel.storyId, novelReaderViewModel.chapterId)
        }
    }

    /**
     * Forces the bar visible and clears the chapter-change flag. The favorite button of the
     * remote-config variant is shown with it; the bottom-sheet variant and an empty choice leave
     * the favorite bar alone.
     */
    private fun showComponentBottomFloatedPaging() {
        mBottomFloatedPagingModel?.isChangeChapter = false
        mBottomFloatedPagingModel?.isForceHide = false
        mBottomFloatedPagingModel?.isForceShow = true

        when (selectedFavoriteButton) {
            "floatingActionButton" -> {
                buttonFavoriteBar?.showFloatingButtonA()
            }
            "footerBar" -> {
                buttonFavoriteBar?.showFavoriteB()
            }
        }

        bottomPagingBar?.render()
    }

    /**
     * Forces the bar hidden. isHideTouchFlagEnabled is set true here, so the next tap in onTouch
     * flips it to false.
     */
    private fun hideComponentBottomFloatedPaging() {
        mBottomFloatedPagingModel?.isChangeChapter = false
        mBottomFloatedPagingModel?.isHideTouchFlagEnabled = true
        mBottomFloatedPagingModel?.isForceHide = true
        mBottomFloatedPagingModel?.isForceShow = false

        when (selectedFavoriteButton) {
            "floatingActionButton" -> {
                buttonFavoriteBar?.hideFloatingButtonA()
            }
            "footerBar" -> {
                buttonFavoriteBar?.hideFavoriteB()
            }
        }
        bottomPagingBar?.render()
    }

    /**
     * Logs "dd_reader_offline" with the ids as strings, the given status and a fixed app_version
     * string. mStoryID and mChapterID are used here, which the paging handlers keep in step with
     * the ViewModel.
     */
    private fun sendAnalyticsEventReader(status: String){
        val eventValue = Bundle().apply {
            putString("storyId", mStoryID.toString())
            putString("chapterId", mChapterID.toString())
            putString("status", status)
            putString("app_version", "2.4.16")
        }
        mFirebaseAnalytics.logEvent("dd_reader_offline", eventValue)
    }

    private fun reloadContentNovel() {
        // The flag is cleared first, so onResume does not reload again. Then the chapter cache
        // entry is dropped and the story and chapter are fetched again without cache.
        DDUserStorage.getInstance().put("status_novel_purchased", false)
        DefaultHttpCache.removeWhenContain("/novel/${novelReaderViewModel.storyId}/chapter/${novelReaderViewModel.chapterId}")
        novelReaderViewModel.fetchStory(
            novelReaderViewModel.storyId,
            httpServiceNoCache
        )
        novelReaderViewModel.fetchChapter(
            novelReaderViewModel.storyId,
            novelReaderViewModel.chapterId,
            httpServiceNoCache
        )
    }

    /**
     * Starts the purchase flow from a page link. A guest gets the login dialog. A logged-in user
     * gets a progress dialog while the purchase data from novelReaderViewModel is handed over, a
     * tap event is sent, and after 200 ms the wallet balance is requested. The balance observer in
     * subscribePurchaseProduct continues from there.
     */
    private fun eventPurchaseProductReadFirst(productType: Int,productId:Int) {
        val ddUser = DDUser.getInstance()
        if (ddUser.isLogin) {
            // This assignment initializes the lateinit loader used by the dialogs and observers,
            // so those paths expect this method to have run first.
            dialogProgressLoading = ProgressDialogFragment()
            dialogProgressLoading.show(
                requireActivity().supportFragmentManager,
                "dialog_progress_load"
            )
            purchasedProductViewModel.setDataPurchaseProduct(
                novelReaderViewModel.chapterId,
                novelReaderViewModel.productId,
                novelReaderViewModel.productType,
                novelReaderViewModel.priceReadFirstChapter
            )
            purchasedProductViewModel.sendEventTapChapter()
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    purchasedProductViewModel.getWalletCoin()
                }
            }, 200)
        } else {
            showLoginDialog()
        }
    }

    /**
     * Offered when the balance is short. The positive button opens CoinPaymentsActivity on the
     * "qrcode" tab with the missing amount. The negative button, dismissing and cancelling each
     * close the progress loader if it is still added.
     */
    private fun showCoinPaymentDialog(needCoin: Int) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("คุณมี Coin ไม่เพียงพอ")
            .setPositiveButton("ไปเติม Coin") { _, _ ->
                val i = Intent(activity, CoinPaymentsActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "qrcode")
                    putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", needCoin)
                }
                startActivity(i)
            }
            .setNegativeButton("ยกเลิก") { dialog, _ ->
                dialog.dismiss()
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }
            .setOnDismissListener {
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }
            .setOnCancelListener {
                if (dialogProgressLoading.isAdded) {
                    dialogProgressLoading.dismiss()
                }
            }
            .show()
    }

    /**
     * Guest prompt whose positive button opens UserLoginActivity; the negative button only closes
     * it.
     */
    private fun showLoginDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage("ต้องเข้าสู่ระบบก่อนใช้งานนะคะ")
            .setPositiveButton("เข้าสู่ระบบ") { _, _ ->
                val intent = Intent(activity, UserLoginActivity::class.java)
                startActivity(intent)
            }
            .setNegativeButton("ยกเลิก") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    private fun showErrorDialog(title: String, message: String) {
        // Closes the loader first, so the error does not sit behind a spinner.
        if (dialogProgressLoading.isAdded) dialogProgressLoading.dismiss()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * A new confirm dialog is built each time, with this fragment as handler and the chapter and
     * price it shows. The field is reassigned, so the dialog callbacks always refer to the latest
     * one.
     */
    private fun showPurchaseProductDialog(chapterId: Int, priceCoin: Int) {

        dialogPurchaseProduct =
            PurchaseProductDialogFragment(
                this@NovelReaderFragment,
                PurchaseProductDialogItem(
                    chapterId = chapterId,
                    priceCoin = priceCoin,
                    textPositive = getString(R.string.confirm)
                )
            )
        dialogPurchaseProduct.show(
            requireActivity().supportFragmentManager,
            "dialog_confirm_purchase"
        )
    }

    /**
     * Buys with the amount the dialog reports; the result arrives through eventPurchaseProduct or
     * errorMessage. The dialog is dismissed only if it is visible.
     */
    override fun clickPositivePurchaseProductDialog(amount: Int) {
        purchasedProductViewModel.purchaseProduct(
            purchasedProductViewModel.productType,
            purchasedProductViewModel.productId,
            amount
        )
        if (dialogPurchaseProduct.isVisible) dialogPurchaseProduct.dismiss()
    }

    /**
     * Sends the cancel event. The loader and the dialog are closed only when the dialog is still
     * visible.
     */
    override fun clickNegativePurchaseProductDialog() {
        purchasedProductViewModel.sendEventTapCancel()
        if (dialogPurchaseProduct.isVisible) {
            dialogProgressLoading.dismiss()
            dialogPurchaseProduct.dismiss()
        }
    }

    override fun cancelPurchaseProductDialog() {
        if (dialogProgressLoading.isVisible ) {
            dialogProgressLoading.dismiss()
        }
    }

    /**
     * A story already in favorites hides the favorite bar. Otherwise a variant is chosen, but only
     * for a logged-in user, so guests never see a favorite prompt.
     */
    private fun subscribeFavorite() {
        favoriteViewModel.isFavorite.observe(viewLifecycleOwner, Observer {
            if (it) {
                buttonFavoriteBar?.visibility = View.GONE
            } else {
                val ddUser = DDUser.getInstance()
                if (ddUser.isLogin) {
                    selectFavoriteButtonToShow()
                }
            }
        })
    }

    /**
     * Remote config picks one of three variants by exact string. Any other value shows nothing but
     * is still stored in selectedFavoriteButton.
     */
    private fun selectFavoriteButtonToShow() {
        val remoteConfig = DDRemoteConfig.instance
        selectedFavoriteButton = remoteConfig.favoriteReaderConfig

        when (selectedFavoriteButton) {
            "floatingActionButton" -> {
                setFavoriteAppearanceA()
            }
            "footerBar" -> {
                setFavoriteAppearanceB()
            }
            "bottomSheet" -> {
                showFavoriteBottomDialog()
            }
        }
    }

    private fun actionFavorite() {
        // Always marks the story as favorite; nothing here removes it.
        novelReaderViewModel.updateFavorite(novelReaderViewModel.storyId, true)
    }

    /**
     * Floating button variant: the first tap only expands it, and a tap while expanded adds the
     * favorite, logs the click and hides the button.
     */
    private fun setFavoriteAppearanceA() {
        buttonFavoriteBar?.visibility = View.VISIBLE
        buttonFavoriteBar?.showFavoriteA()

        buttonFavoriteBar?.setOnClickFavoriteTypeAListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (buttonFavoriteBar?.getIsExtendA() == true) {
                    actionFavorite()
                    DDLogEvent.instance.sendEventFavoriteReaderClicked()
                    buttonFavoriteBar?.hideFavoriteA()
                } else {
                    buttonFavoriteBar?.buttonExtendA()
                }
            }
        })
    }

    /**
     * Footer variant: tapping adds the favorite and hides the footer. Closing it hides the footer
     * and sets isFavoriteClose.
     */
    private fun setFavoriteAppearanceB() {
        buttonFavoriteBar?.visibility = View.VISIBLE
        buttonFavoriteBar?.showFavoriteB()

        buttonFavoriteBar?.setOnClickFavoriteTypeBListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                buttonFavoriteBar?.hideFavoriteB()
                actionFavorite()
                DDLogEvent.instance.sendEventFavoriteReaderClicked()
            }
        })

        buttonFavoriteBar?.setOnClickFavoriteCloseListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                buttonFavoriteBar?.hideFavoriteB()
                isFavoriteClose = true
            }
        })
    }

    private fun showFavoriteBottomDialog() {
        // The bottom sheet needs the fragment attached, no earlier close, and more than 2 visited
        // chapters of this story, so it first appears on the third. Without the helper an empty
        // array is used, so nothing is shown.
        if (isAdded && !isFavoriteClose) {
            val chapterVisitedByUser = visitedDBHelper?.getVisitedChapterByStory(novelReaderViewModel.storyId) ?: android.util.SparseBooleanArray()
            if (chapterVisitedByUser.size() > 2) {
                val fragment = AskFavoriteDialogFragment.Builder().build()
                // Shown through the child fragment manager with a back-stack entry, so back closes
                // the sheet before leaving the reader.
                fragment.show(childFragmentManager.beginTransaction().addToBackStack("ask_favorite_bottom_dialog"), "ask_favorite_bottom_dialog")
            }
        }
    }

    /**
     * The sheet's positive action logs the click and adds the story to favorites.
     */
    override fun onClickFavoriteBottomSheetDialogListener() {
        DDLogEvent.instance.sendEventFavoriteReaderClicked()
        actionFavorite()
    }

    /**
     * Closing the sheet blocks further bottom-sheet prompts for this instance.
     */
    override fun onCloseFavoriteBottomSheetDialogListener() {
        isFavoriteClose = true
    }

    // Listener

    inner class MyWebChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            // Page console output is kept for the debug info. The base class result is returned.
            mDebugStringList!!.add("console message: " + consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView, progress: Int) {
            if (mDebugStringList != null) mDebugStringList!!.add("progress: $progress")
            // Feeds the WebView's 0–100 load progress to the loading bar.
            mLoading!!.setProgress(progress.toFloat())
        }
    }

    inner class MyWebViewClient : WebViewClient() {

        /**
         * Lets code holding this client reach the owning fragment.
         */
        val fragment: NovelReaderFragment get() = this@NovelReaderFragment

        /**
         * Each page start shows the loading bar again and resets it to 0.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            Timber.d("Page started: $url")
            if (mDebugStringList != null) mDebugStringList!!.add("page started: $url")
            if (mLoading != null) {
                mLoading!!.visibility = View.VISIBLE
                mLoading!!.setProgress(0f)
            }
        }

        /**
         * Runs for every resource the page loads and sets 30 dp of top padding, converted to
         * pixels, each time, so the value stays after later resources arrive.
         */
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
            Timber.d("URL : $url")
            val contextor = AppContextHolder.getInstance()
            mWebView.loadUrl("javascript:(function(){ document.body.style.paddingTop = '${MiscUtils.convertDpToPixel(30f, contextor.getContext())}px'})();")
        }

        /**
         * After every page load: marks the bar at 100, resends font size, line height and theme to
         * the new document, sets the header status, and asks the page to report its scroll height
         * through AndroidFunction.resize. After 100 ms it restores the saved scroll offset.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (mDebugStringList != null) mDebugStringList!!.add("page finish: $url")
            if (mLoading != null) mLoading!!.setProgress(100f)

            readerSettingsViewModel.fontSize.value?.let {
                setReaderTextSize(it)
            }

            readerSettingsViewModel.lineHeight.value?.let {
                setReaderLineHeight(it)
            }

            readerSettingsViewModel.theme.value?.let {
                setReaderTheme(it)
            }
            setHeaderStatus(novelReaderViewModel.isDownload)
            mWebView.loadUrl("javascript:AndroidFunction.resize(document.body.scrollHeight)")

            // Clears the pending chapter change, so the scroll callback can again show the bar at
            // the page end.
            mBottomFloatedPagingModel?.isChangeChapter = false
            mWebView.scrollBy(0, 0)
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    restoreProgress()
                }
            }, 100)
        }

        /**
         * Every link inside the chapter goes through here. It checks comment, vote, sub-comment,
         * pack, chapter, cover and purchase patterns in that order, then hands any other valid URL
         * to an external app. It returns true, so the WebView does not navigate, except when a
         * comment link finds no activity.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            Timber.d("shouldOverrideUrlLoading url : $url")
            url?.let {
                val matchedComment = URLComponents.isCommentUri(it)
                Timber.i("Match comment Uri  $matchedComment")
                // A comment link opens NovelCommentActivity for the matched story and chapter.
                // With no activity it returns false and leaves the link to the WebView.
                matchedComment?.run {
                    activity?.let {
                        NovelCommentActivity.show(it, first!!, second!!)
                        return true
                    }
                    return false
                }

                val matchedVote = URLComponents.isVoteUri(it)
                Timber.i("Match vote uri  $matchedVote")
                // A vote link is always consumed. A logged-in user votes only if not already
                // voted, and a guest is sent to login.
                matchedVote?.run {
                    val ddUser = DDUser.getInstance()
                    if (ddUser.isLogin) {
                        if (!novelReaderViewModel.isVotedLiveData.value!!) {
                            novelReaderViewModel.vote()
                            bottomPagingBar?.setIncrementVoteCount()
                        }
                    } else {
                        val intent = Intent(activity, UserLoginActivity::class.java)
                        startActivity(intent)
                    }
                    return true
                }

                val matchedSubComment = URLComponents.isSubCommentUri(it)
                Timber.i("Match sub comment uri $matchedSubComment")
                // Same handling as comment links, with a third matched value passed on to
                // NovelCommentActivity.
                matchedSubComment?.run {
                    activity?.let {
                        NovelCommentActivity.show(
                            it,
                            first!!,
                            second!!,
                            third!!
                        )
                        return true
                    }
                    return false
                }


                 // A pack link opens NovelPackActivity with both matched values.
                 val matchedPack = URLComponents.isPackUri(it)
                 matchedPack?.run {
                     (activity as Context).run {
                         NovelPackActivity.show(
                             this,
                             first!!,
                             second!!
                         )
                     }
                     return true
                 }

                // A chapter link opens a two-screen stack, the cover and then the reader at offset
                // 0 with no recommendation, so back from the new reader lands on that story's
                // cover. It is sent as a one-shot PendingIntent, and a cancelled intent is only
                // printed.
                val novelChapterUri = URLComponents.isNovelChapterUri(it)
                novelChapterUri?.let { args ->
                    Timber.d("Link open novel chapter by novelId[${args.first}]  and chapterId[${args.second}].")

                    val bundleCover =
                        NovelCoverContentActivity::class.java.let { it ->
                            Intent(
                                AppContextHolder.getInstance().context,
                                it
                            )
                        }.apply {
                            putExtra("com.ixvotix.apps.EXTRA_STORY_ID", args.first)
                        }
                    val bundleReader = NovelReaderActivity.starterIntent(
                        AppContextHolder.getInstance().context,
                        args.first,
                        args.second,
                        0f,
                        Recommended.None
                    )
                    val stackBuilder = TaskStackBuilder.create(AppContextHolder.getInstance().context)
                    stackBuilder.addNextIntent(bundleCover)
                    stackBuilder.addNextIntent(bundleReader)
                    val resultPendingIntent = stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_ONE_SHOT
                    )
                    if (resultPendingIntent != null) {
                        try {
                            resultPendingIntent.send()
                        } catch (e: PendingIntent.CanceledException) {
                            e.printStackTrace()
                        }
                    }

                    return true
                }
                // A cover link logs the recommend tap event and opens the cover screen for the
                // matched story.
                val novelCoverUri = URLComponents.isNovelCoverUri(it)
                novelCoverUri?.let { args ->
                    DDLogEvent.instance.sendEventTapRecommendAlsoView()
                    Timber.d("Link open novel cover by novelId[${args.first}].")
                    Intent(
                        AppContextHolder.getInstance().context,
                        NovelCoverContentActivity::class.java
                    ).apply {
                        putExtra("com.ixvotix.apps.EXTRA_STORY_ID", args.first)
                    }.also { i ->
                        startActivity(i)
                    }
                    return true
                }

                // A purchase link starts the same flow used for locked chapters.
                val matchedPurchaseProduct = URLComponents.isPurchaseProduct(it)
                matchedPurchaseProduct?.run {
                    eventPurchaseProductReadFirst(first!!, second!!)
                }

                // Any other valid URL is opened by an external app
                if (URLUtil.isValidUrl(it)) {
                    Timber.d("Url open browser.")
                    view?.context?.run {
                        val uri = Uri.parse(it)
                        this.startActivity(Intent(Intent.ACTION_VIEW, uri))
                    }
                } else {
                    Timber.d("Not Url.")
                }

            }
            return true
        }

        /**
         * On Lollipop and later the request form logs the URL and delegates to the string form, so
         * both entry points share the routing above.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDebugStringList!!.add("should override: ${request?.url}")
                return shouldOverrideUrlLoading(view, request?.url.toString())
            } else {
                return super.shouldOverrideUrlLoading(view, request)
            }
        }

        /**
         * HTTP errors are only recorded in the debug list, by reason phrase; the page is left as
         * it is.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            super.onReceivedHttpError(view, request, errorResponse)
            Timber.d("webview onReceivedHttpError")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mDebugStringList!!.add("received http error: " + errorResponse.reasonPhrase)
            } else {
                mDebugStringList!!.add("received http error: " + Build.VERSION.SDK_INT)
            }
        }

        /**
         * Load errors are logged with their description on Marshmallow and later, and with the SDK
         * level below it.
         */
        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Timber.d("WebView onReceivedError : ${error.description}")
                mDebugStringList!!.add("received error: " + error.description)
            } else {
                Timber.d("WebView onReceivedError : ${Build.VERSION.SDK_INT}")
                mDebugStringList!!.add("received error: " + Build.VERSION.SDK_INT)
            }
        }

    }

    /**
     * Bridge exposed to page scripts as AndroidFunction. Its methods are called from the WebView's
     * JavaScript thread, not the UI thread.
     */
    @Suppress("SameParameterValue")
    inner class WebAppInterface {

        @JavascriptInterface
        fun resize(height: Float) {
            // Converts the page height to screen pixels and subtracts 2000. A height of 3000 at
            // density 2.0 gives 6000, stored as 4000 in mWebViewHeight.
            val webViewHeight = AppContextHolder.getInstance().context.resources.displayMetrics.density * height
            Timber.d("Web view Height : $webViewHeight   height : $height     density : ${AppContextHolder.getInstance().context.resources.displayMetrics.density}")

            mWebViewHeight = webViewHeight.toInt() - 2000
        }
    }

    companion object {
        /**
         * Builds the arguments that onCreate reads on first creation. A null story or chapter id
         * throws NullPointerException right away. A null recommendation becomes Recommended.None,
         * and download and packId default to false and 0.
         */
        fun newInstance(
            storyId: Int?,
            chapterId: Int?,
            recommended: Recommended?,
            download: Boolean = false,
            packId: Int = 0
        ): NovelReaderFragment {
            val args = Bundle().apply {
                putInt("ARGUMENT_STORY_ID", storyId ?: throw NullPointerException("Story id null."))
                putInt("ARGUMENT_CHAPTER_ID", chapterId ?: throw NullPointerException("Chapter id null."))
                putSerializable("ARGUMENT_RECOMMENDED", recommended ?: Recommended.None)
                putBoolean("ARGUMENT_DOWNLOAD", download)
                putInt("ARGUMENT_PACK_ID", packId)
            }
            return NovelReaderFragment().apply {
                arguments = args
            }
        }
    }


}

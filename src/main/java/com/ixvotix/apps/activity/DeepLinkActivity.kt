/*
 * Acts as a trampoline screen that turns a notification tap or an incoming link into one or more
 * screens and then finishes. onCreate first reads the notification extras: it sends open and
 * analytics events, marks marketing items read and records the notification type. It then
 * dispatches on the data URI: http and https links go to web handling, and the two app schemes go
 * to handleDeepLink, which picks a section handler from the host and first path segment. Most
 * handlers build a TaskStackBuilder with MainActivity at the bottom and deeper screens above it,
 * so Back leads toward home. openHomePage instead starts MainActivity alone with a tab index.
 * notificationType and referrer are set from the extras and read later by the routing methods, so
 * the extras must be processed before any routing.
 */
package com.ixvotix.apps.activity

import analytics3.AnalyticsLogger
import analytics3.PushActionType
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.TaskStackBuilder
import app.api2.ApiClient
import app.util.AppContextHolder
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.core.model.notification.NotificationType
import com.ixvotix.apps.dao.DDResponse
import com.ixvotix.apps.dao.GenericRequestResponse
import com.ixvotix.apps.dao.notification.NotificationAnalyticsCollectionDao
import com.ixvotix.apps.data.api.AppApiClient
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.comment.CommentActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.favorite.FavoriteNovelListActivity
import com.ixvotix.apps.ui.home.MainActivity
import com.ixvotix.apps.ui.info.InfoActivity
import com.ixvotix.apps.ui.notification.NotificationViewModel
import com.ixvotix.apps.ui.notification.marketing.NotificationMarketingDescriptionActivity
import com.ixvotix.apps.ui.notification.marketing.NotificationMarketingViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.redeem.RedeemCouponActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import app.common.OpenMode
import analytics2.toRedeemCodeString
import timber.log.Timber
import app.notification.asNotificationType
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import app.session.UserManager

class DeepLinkActivity : HiltDeepLinkActivity() {
    /**
     * Set in onCreate from the data URI only when the URI has a non-empty host, just before it is
     * matched to choose web or in-app handling.
     */
    private var scheme: String? = null
    /**
     * Written by handleDeepLink and compared against "page" and "novel" to choose the routing
     * branch.
     */
    private var host: String? = null

    companion object {}

    /**
     * Home tab index and pager position taken from the notification extras; only handleHttpLink
     * forwards them to MainActivity. Bundle.getInt returns 0 for a missing key, so whenever any
     * extras bundle exists these become 0 rather than staying null.
     */
    private var pageIndexNextHome: Int? = null
    private var positionPagerNextHome: Int? = null
    private val pathSegmentFirst = 0
    private val pathSegmentSecond = 1
    private val pathSegmentThird = 2
    private val pathSegmentFourth = 3
    private val pathSegmentFifth = 4
    private val pathSegmentSixth = 5
    /**
     * Lazy holders for the two view models, read through getMarketingViewModel and
     * getNotificationViewModel; only the marketing one is used for read-marking from onCreate, and
     * the notification one only for chapter-update pushes.
     */
    private val marketingViewModel: Lazy<NotificationMarketingViewModel>
    private val notificationViewModel: Lazy<NotificationViewModel>
    /**
     * Defaults to announcement and is overwritten from the extras. With no extras it keeps the
     * default, so routeByNotificationType calls openNotificationDescription with an empty
     * referrer, which opens only MainActivity.
     */
    private var notificationType = NotificationType.NOTIFICATION_ANNOUNCEMENT
    /**
     * Referrer code from the notification extras. Empty means the push carried none;
     * openNotificationDescription then adds no description screen, and no open event is sent.
     */
    private var referrer = ""

    /**
     * Only the Lazy delegates are assigned here at construction. No ViewModel instance exists
     * until .value is first read, which happens from onCreate onward when the activity is
     * attached.
     */
    init {
        marketingViewModel = viewModels()
        notificationViewModel = viewModels()
    }


    private fun getMarketingViewModel() = marketingViewModel.value
    private fun getNotificationViewModel() = notificationViewModel.value

    /**
     * startActivities launches the builder's intents in order, so the last added one ends up on
     * top and Back walks down toward the first, which is MainActivity in most callers. The
     * trampoline then finishes so it does not stay in the back stack. Early returns after a parse
     * error call this with whatever has been stacked so far.
     */
    private fun startTaskStack(taskStackBuilder: TaskStackBuilder) {
        startActivities(taskStackBuilder.intents)
        finish()
    }

    /**
     * Called from onCreate only for announcement and marketing types. A null referrer skips the
     * call; otherwise the marketing view model gets the referrer and type to update the read
     * state.
     */
    private fun markNotificationRead(referrer: String?, type: NotificationType) {
        referrer?.let { getMarketingViewModel().updateReadNotification(it, type) }
    }

    /**
     * Reports an OPEN action for the push, using the analytics payload parsed from the extras in
     * onCreate.
     */
    private fun sendNovelNotificationAnalytics(
        dekdPushNotificationModelItem: NotificationAnalyticsCollectionDao,
    ) {
        AnalyticsLogger.instance.sendEventNovelNotification(
            notificationInfo = dekdPushNotificationModelItem,
            type = PushActionType.OPEN,
        )
    }

    /**
     * Tells the server that the notification with this referrer code was opened. The request is
     * asynchronous through a Retrofit Callback, and both callbacks have empty bodies, so neither
     * success nor failure affects routing. This activity has usually already called finish by the
     * time a response arrives.
     */
    private fun sendNotificationOpenEvent(referrerCode: String?) {
        referrerCode?.let {
            // A new ApiClient and AppApiClient pair is built on each call; nothing is kept between
            // calls.
            val apiClient = ApiClient.defaultV20()
            val dekdApiClient = AppApiClient(apiClient)
            dekdApiClient.eventOpenNotification(
                it,
                object : Callback<DDResponse<GenericRequestResponse>> {
                    override fun onResponse(
                        call: Call<DDResponse<GenericRequestResponse>>,
                        response: Response<DDResponse<GenericRequestResponse>>,
                    ) {
                    }

                    override fun onFailure(call: Call<DDResponse<GenericRequestResponse>>, t: Throwable) {}
                })
        }
    }

    /**
     * Evicts cached responses so the novel and chapter opened from the link are fetched again. The
     * first call removes keys ending with /novel/{id}, the second any key containing the chapter
     * path. For novelId 12 and chapterId 3 the patterns are /novel/12 and /novel/12/chapter/3. A
     * null id is interpolated as the text null.
     */
    private fun remoceNovelCaches(novelId: Int?, chapterId: Int?) {
        DefaultHttpCache.removeWhenEndWith("/novel/${novelId}")
        DefaultHttpCache.removeWhenContain("/novel/${novelId}/chapter/${chapterId}")
    }

    /**
     * Fallback used when there is no link to follow. Announcement and marketing types open their
     * description screen above home; every other type opens home tab 0 without a URL.
     */
    private fun routeByNotificationType() {
        when (notificationType) {
            NotificationType.NOTIFICATION_ANNOUNCEMENT,
            NotificationType.NOTIFICATION_MARKETING,
            -> openNotificationDescription(referrer, notificationType)

            else -> openHomePage(0, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the signed-in session before any routing, because several handlers read
        // UserManager isLogin and userId to choose screens or extras.
        UserManager.getInstance().restore()
        val dataUri = intent.data
        val bundle = intent.extras
        // Extras are present for notification taps. All of this runs before URI routing because
        // routeByNotificationType and the chapter branch of handleNovelLink read notificationType
        // and referrer.
        if (bundle != null) {
            pageIndexNextHome = bundle.getInt("com.ixvotix.apps.EXTRA_PAGE_INDEX_NEXT_HOME")
            positionPagerNextHome = bundle.getInt("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME")
            referrer = bundle.getString("com.ixvotix.apps.EXTRA_REFERRER") ?: ""
            // Only a non-empty referrer is logged and reported to the server as an open event.
            if (referrer.isNotEmpty()) {
                Timber.tag("TAG_DEEP_LINK").d("Notification Referrer : $referrer")
                sendNotificationOpenEvent(referrer)
            }
            // Gson returns null when the extra is absent, so the analytics event below is sent
            // only when the push carried an analytics JSON string. A string that is not valid JSON
            // makes Gson throw, and nothing here catches it.
            val novelItemAnalyticsJson =
                Gson().fromJson(
                    bundle.getString("com.ixvotix.apps.EXTRA_ANALYTICS"),
                    NotificationAnalyticsCollectionDao::class.java,
                )
            novelItemAnalyticsJson?.let {
                Timber.tag("TAG_DEEP_LINK")
                    .d("Notification analytics : $referrer")
                sendNovelNotificationAnalytics(dekdPushNotificationModelItem = it)
            }
            // Only announcement and marketing types are marked read here; other types only
            // influence the later routing.
            notificationType = bundle.getString("com.ixvotix.apps.EXTRA_TYPE").asNotificationType()
            when (notificationType) {
                NotificationType.NOTIFICATION_ANNOUNCEMENT,
                NotificationType.NOTIFICATION_MARKETING,
                -> markNotificationRead(referrer, notificationType)

                else -> {}
            }
        }
        when {
            dataUri != null -> {
                // A URI without a host carries nothing to route on, so it falls back to the
                // notification type, like the case with no data URI.
                when (dataUri.host) {
                    null, "",
                    -> {
                        routeByNotificationType()
                    }

                    else -> {
                        scheme = dataUri.scheme
                        Timber.tag("TAG_DEEP_LINK").d("Scheme : $scheme")
                        // http and https are web links, while dekd and dekd.novel are in-app
                        // links. Any other scheme opens home tab 0 with the URI passed along as a
                        // URL extra.
                        when (scheme) {
                            "http" -> {
                                handleHttpLink(dataUri)
                            }

                            "https" -> {
                                handleHttpLink(dataUri)
                            }

                            "dekd" -> {
                                handleDeepLink(dataUri)
                            }

                            "dekd.novel" -> {
                                handleDeepLink(dataUri)
                            }

                            else -> {
                                openHomePage(0, dataUri)
                            }
                        }
                    }
                }
            }

            else -> routeByNotificationType()
        }
    }

    private fun handleDeepLink(dataStringLinkUri: Uri) {
        host = dataStringLinkUri.host
        val sizeUri = dataStringLinkUri.pathSegments.size
        Timber.tag("TAG_DEEP_LINK").d("Size uri $sizeUri")
        if (host == "page") {
            // dekd://page
            when {
                sizeUri > pathSegmentFirst -> {
                    when {
                        dataStringLinkUri.pathSegments.isNotEmpty() -> {
                            val path = dataStringLinkUri.pathSegments[pathSegmentFirst]
                            when (path) {
                                // dekd://page/me
                                "me" -> {
                                    handleMeLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/featured
                                "featured" -> {
                                    // Home tab indexes used here are featured 0, top and latest 1,
                                    // store 2, bookshelf 3 and notification 4. openHomePage
                                    // forwards the link URL only for tabs 0 and 2.
                                    openHomePage(0, dataStringLinkUri)
                                }

                                // dekd://page/top
                                "top" -> {
                                    openHomePage(1, dataStringLinkUri)
                                }

                                // dekd://page/latest
                                "latest" -> {
                                    openHomePage(1, dataStringLinkUri)
                                }

                                // dekd://page/store
                                "store" -> {
                                    openHomePage(2, dataStringLinkUri)
                                }

                                // dekd://page/payment
                                "payment" -> {
                                    handlePaymentLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/bookshelf
                                "bookshelf" -> {
                                    openHomePage(3, dataStringLinkUri)
                                }

                                // dekd://page/notification
                                "notification" -> {
                                    openHomePage(4, dataStringLinkUri)
                                }

                                // dekd://page/search
                                "search" -> {
                                    handleSearchLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/novel
                                "novel" -> {
                                    handleNovelLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/collection
                                "collection" -> {
                                    handleCollectionLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/profile
                                "profile" -> {
                                    handleProfileLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/ebook
                                "ebook" -> {
                                    handleEbookLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/pack
                                "pack" -> {
                                    handlePackLink(dataStringLinkUri, sizeUri)
                                }

                                // dekd://page/onboarding/{category}
                                "onboarding" -> {
                                    handleOnboardingLink(dataStringLinkUri, sizeUri)
                                }

                                else -> {
                                    // Unknown sections fall back to home tab 0 with the link
                                    // attached.
                                    Timber.tag("TAG_DEEP_LINK").d("Link error!!")
                                    openHomePage(0, dataStringLinkUri)
                                }
                            }
                        }

                        else -> {
                            Timber.tag("TAG_DEEP_LINK").d("Uri path segments null")
                            finish()
                        }
                    }
                }

                else -> openHomePage(0, dataStringLinkUri)
            }
        } else if (host == "novel") {
            handleNovelLink(dataStringLinkUri, sizeUri)
        } else {
            openHomePage(0, dataStringLinkUri)
        }
    }

    /**
     * Turns a web link into a stack chosen by the app_open query parameter. MainActivity is the
     * bottom entry and receives the page index and pager position from the notification extras
     * when they were set. A missing, empty or unrecognised app_open falls through to the in-app
     * web view. When app_open equals OpenMode.EXTERNAL_APP_BROWSER.type, the stack is MainActivity
     * followed by an ACTION_VIEW intent.
     */
    private fun handleHttpLink(dataStringLinkUri: Uri) {
        val globalStackBuilder = TaskStackBuilder.create(this)
        val homeIntent = Intent(this, MainActivity::class.java)
        pageIndexNextHome?.let {
            homeIntent.putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", it)
        }
        positionPagerNextHome?.let {
            homeIntent.putExtra("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME", it)
        }
        val appOpen = dataStringLinkUri.getQueryParameter("app_open")
        when {
            appOpen?.isNotEmpty() == true -> {
                when (appOpen) {
                    OpenMode.IN_APP_WEB_VIEW.type -> {
                        addInAppWebIntent(
                            dataStringLinkUri.toString(),
                            globalStackBuilder,
                            homeIntent,
                        )
                    }

                    OpenMode.INTERNAL_APP_BROWSER.type -> {
                        addInternalBrowserIntent(dataStringLinkUri, globalStackBuilder, homeIntent)
                    }

                    OpenMode.EXTERNAL_APP_BROWSER.type -> {
                        addExternalBrowserIntent(dataStringLinkUri, globalStackBuilder, homeIntent)
                    }

                    else -> {
                        addInAppWebIntent(
                            dataStringLinkUri.toString(),
                            globalStackBuilder,
                            homeIntent,
                        )
                    }
                }
            }

            else -> {
                addInAppWebIntent(dataStringLinkUri.toString(), globalStackBuilder, homeIntent)
            }
        }
        // Single launch point for all three modes; the add methods only append intents to the
        // builder.
        startTaskStack(globalStackBuilder)
    }

    /**
     * Appends MainActivity and then the in-app web view with the full link string as EXTRA_URL, so
     * Back from the page returns home.
     */
    private fun addInAppWebIntent(
        it: String,
        globalStackBuilder: TaskStackBuilder,
        homeIntent: Intent,
    ) {
        var intent: Intent
        globalStackBuilder.addNextIntent(homeIntent)
        intent = Intent(this, NovelWebViewActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_URL", it)
        globalStackBuilder.addNextIntent(intent)
    }

    /**
     * Appends MainActivity and then a plain ACTION_VIEW intent for the link, leaving it to the
     * system to choose which app shows it.
     */
    private fun addExternalBrowserIntent(
        dataStringLinkUri: Uri?,
        globalStackBuilder: TaskStackBuilder,
        homeIntent: Intent,
    ) {
        globalStackBuilder.addNextIntent(homeIntent)
        globalStackBuilder.addNextIntent(
            Intent(
                Intent.ACTION_VIEW,
                dataStringLinkUri,
            ),
        )
    }

    /**
     * Unlike the other two modes, this adds only MainActivity. The link is attached to the same
     * homeIntent under the custom-tab extra, and opening it is left to MainActivity. homeIntent is
     * mutated in place, not copied.
     */
    private fun addInternalBrowserIntent(
        dataStringLinkUri: Uri,
        globalStackBuilder: TaskStackBuilder,
        homeIntent: Intent,
    ) {
        val intent: Intent
        homeIntent.putExtra(
            "com.ixvotix.apps.EXTRA_OPEN_URL_CHROME_CUSTOM_TAB",
            dataStringLinkUri.toString(),
        )
        intent = homeIntent
        globalStackBuilder.addNextIntent(intent)
    }

    /**
     * Adds the package screen only when a pack id was parsed; a null pack leaves the stack
     * unchanged. Used by the query-parameter branch of handleNovelLink.
     */
    private fun addPackIntent(novelId: Int, pack: Int?, globalStackBuilder: TaskStackBuilder) {
        var packIntent: Intent
        pack?.let {
            packIntent = Intent(this, NovelPackageActivity::class.java)
            packIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            packIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", it)
            globalStackBuilder.addNextIntent(packIntent)
        }
    }

    private fun handleNovelLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // dekd://page/novel/{story_id}
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        when {
            sizeUri > pathSegmentSecond -> {
                // An empty id segment skips all further parsing, leaving only MainActivity on the
                // stack.
                if (dataStringLinkUri.pathSegments[pathSegmentSecond]
                        ?.isNotEmpty() == true
                ) {
                    val storyId = try {
                        dataStringLinkUri.pathSegments[pathSegmentSecond].toInt()
                    } catch (e: NumberFormatException) {
                        // A non-numeric story id launches only MainActivity.
                        startTaskStack(stackBuilder)
                        return
                    }
                    Timber.tag("TAG_DEEP_LINK").d("story id : $storyId")
                    // dekd://page/novel/{story_id}
                    val novelCoverIntent =
                        Intent(this, NovelCoverContentActivity::class.java)
                    novelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
                    stackBuilder.addNextIntent(novelCoverIntent)
                    // Optional deeper screens are stacked above the cover, so Back from them lands
                    // on the novel cover.
                    if (sizeUri > pathSegmentThird) {
                        if (dataStringLinkUri.pathSegments[pathSegmentThird]
                                ?.isNotEmpty() == true
                        ) {
                            when (dataStringLinkUri.pathSegments[pathSegmentThird]) {
                                // dekd://page/novel/{story_id}/pack/{pack_id}
                                "pack" -> {
                                    // With no pack id segment (sizeUri 3), only the cover is
                                    // shown. A non-numeric pack id launches MainActivity plus the
                                    // cover.
                                    if (sizeUri > pathSegmentFourth) {
                                        val packId = try {
                                            dataStringLinkUri.pathSegments[
                                                pathSegmentFourth,
                                            ].toInt()
                                        } catch (e: NumberFormatException) {
                                            startTaskStack(stackBuilder)
                                            return
                                        }
                                        val packNovelIntent =
                                            Intent(this, NovelPackageActivity::class.java)
                                        packNovelIntent.putExtra(
                                            "com.ixvotix.apps.EXTRA_NOVEL_ID",
                                            storyId,
                                        )
                                        packNovelIntent.putExtra(
                                            "com.ixvotix.apps.EXTRA_PACK_ID",
                                            packId,
                                        )
                                        stackBuilder.addNextIntent(packNovelIntent)
                                    }
                                }

                                // dekd://page/novel/{story_id}/chapter/{chapter_id}
                                "chapter" -> {
                                    if (sizeUri > pathSegmentFourth) {
                                        val chapterId =
                                            try {
                                                dataStringLinkUri.pathSegments[
                                                    pathSegmentFourth,
                                                ].toInt()
                                            } catch (
                                                e: NumberFormatException,
                                            ) {
                                                startTaskStack(stackBuilder)
                                                return
                                            }
                                        // For chapter-update pushes, the notification is marked
                                        // read through the notification view model, keyed by
                                        // storyId. The when is used as a statement, so the false
                                        // in the else branch is discarded.
                                        when (notificationType) {
                                            NotificationType.NOTIFICATION_CHAPTER_UPDATE -> {
                                                getNotificationViewModel()
                                                    .readNotificationById(storyId)
                                            }

                                            else -> {
                                                false
                                            }
                                        }
                                        val readerNovelIntent =
                                            NovelReaderActivity.starterIntent(
                                                context = this,
                                                novelId = storyId,
                                                chapterId = chapterId,
                                            )
                                        stackBuilder.addNextIntent(readerNovelIntent)
                                        // Caches are evicted while the stack is still being built,
                                        // before startTaskStack launches the reader, so the
                                        // reader's first requests miss the removed entries.
                                        remoceNovelCaches(storyId, chapterId)
                                        when {
                                            // A fifth segment equal to comment stacks the comment
                                            // screen above the reader; any other fifth segment is
                                            // ignored.
                                            sizeUri > pathSegmentFifth -> {
                                                if (dataStringLinkUri.pathSegments[
                                                        pathSegmentFifth,
                                                    ]?.isNotEmpty() == true
                                                ) {
                                                    when (
                                                        dataStringLinkUri.pathSegments[
                                                            pathSegmentFifth,
                                                        ]
                                                    ) {
                                                        // dekd://page/novel/{story_id}/chapter/{chapter_id}/comment
                                                        "comment" -> {
                                                            Timber
                                                                .d(
                                                                    "deeplink comment called: $storyId $chapterId",
                                                                )
                                                            val intentComment = Intent(
                                                                this,
                                                                CommentActivity::class.java,
                                                            )
                                                            // The optional sixth segment is the comment to
                                                            // focus. toIntOrNull turns a non-numeric value into
                                                            // null, so .../comment/abc still opens the comments,
                                                            // with commentId null instead of aborting.
                                                            val commentId = if (
                                                                sizeUri > pathSegmentSixth
                                                            ) {
                                                                if (
                                                                    dataStringLinkUri.pathSegments[
                                                                        pathSegmentSixth,
                                                                    ]?.isNotEmpty() == true
                                                                ) {
                                                                    dataStringLinkUri.pathSegments[
                                                                        pathSegmentSixth,
                                                                    ].toIntOrNull()
                                                                } else {
                                                                    null
                                                                }
                                                            } else {
                                                                null
                                                            }
                                                            intentComment.putExtra(
                                                                "com.ixvotix.apps.EXTRA_COMMENT_STATE",
                                                                CommentStateItemDao(
                                                                    novelId =
                                                                    storyId,
                                                                    chapterId =
                                                                    chapterId,
                                                                    commentId =
                                                                    commentId,
                                                                ),
                                                            )
                                                            stackBuilder.addNextIntent(
                                                                intentComment,
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }

                                // dekd://page/novel/{story_id}/ebook
                                "ebook" -> {
                                    // Only .../ebook/series adds a screen, the ebook list for this
                                    // novel. Plain ebook or any other subpath leaves the cover on
                                    // top.
                                    if (sizeUri > pathSegmentFourth) {
                                        if (dataStringLinkUri.pathSegments[
                                                pathSegmentFourth,
                                            ]?.isNotEmpty() == true
                                        ) {
                                            when (
                                                dataStringLinkUri.pathSegments[
                                                    pathSegmentFourth,
                                                ]
                                            ) {
                                                "series" -> {
                                                    val ebookNovelIntent =
                                                        Intent(
                                                            this,
                                                            NovelSeeMoreEbookActivity::class.java,
                                                        )
                                                    ebookNovelIntent.putExtra(
                                                        "com.ixvotix.apps.EXTRA_NOVEL_ID",
                                                        storyId,
                                                    )
                                                    stackBuilder
                                                        .addNextIntent(ebookNovelIntent)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                var novelId: Int? = null
                var chapterId: Int? = null
                var packId: Int? = null
                dataStringLinkUri.queryParameterNames.forEach {
                    when (it) {
                        "id" -> {
                            val param = dataStringLinkUri.getQueryParameter(
                                "id",
                            )
                            if (param?.isNotEmpty() == true) {
                                novelId = try {
                                    param.toInt()
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }
                        }

                        "chapter" -> {
                            val param = dataStringLinkUri.getQueryParameter(
                                "chapter",
                            )
                            if (param?.isNotEmpty() == true) {
                                chapterId = try {
                                    param.toInt()
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }
                        }

                        "pack" -> {
                            val param = dataStringLinkUri.getQueryParameter(
                                "pack",
                            )
                            if (param?.isNotEmpty() == true) {
                                packId = try {
                                    param.toInt()
                                } catch (e: NumberFormatException) {
                                    null
                                }
                            }
                        }
                    }
                }
                // Without a valid id nothing is added, so only MainActivity opens. With id 10 the
                // cover is added; chapter 2 then adds the reader and evicts caches, and pack 3
                // adds the package screen on top. For id=10&pack=3 with no chapter, the elvis
                // branch adds the package screen directly above the cover.
                novelId?.let { secondStoryId ->
                    // dekd://page/novel?id=xxxx
                    val novelCoverIntent = Intent(this, NovelCoverContentActivity::class.java)
                    novelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", secondStoryId)
                    stackBuilder.addNextIntent(novelCoverIntent)
                    chapterId?.let { id ->
                        val readerNovelIntent = NovelReaderActivity.starterIntent(
                            context = this,
                            novelId = secondStoryId,
                            chapterId = id,
                        )
                        stackBuilder.addNextIntent(readerNovelIntent)
                        remoceNovelCaches(secondStoryId, id)
                        // dekd://page/novel?id=xxxx&pack=xxxx
                        addPackIntent(secondStoryId, packId, stackBuilder)
                    } ?: addPackIntent(secondStoryId, packId, stackBuilder)
                }
            }
        }
        startTaskStack(stackBuilder)
    }

    /**
     * Both parameters are unused. Unlike the tab links, no URL is forwarded to MainActivity.
     */
    private fun handleSearchLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // Search links are currently ignored, so they open the home page
        openHomePage(0, null)
    }

    /**
     * A non-empty second segment picks the screen through resolveTabActivity. Without a second
     * segment, the writer list opens and carries the user id only when logged in. A second segment
     * that is present but empty adds nothing, leaving only MainActivity.
     */
    private fun handleMeLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // dekd://page/me
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        when {
            sizeUri > pathSegmentSecond -> {
                if (dataStringLinkUri.pathSegments[pathSegmentSecond]
                        ?.isNotEmpty() == true
                ) {
                    // dekd://page/me/{tab}
                    val nextPageIntent = Intent(
                        this,
                        resolveTabActivity(dataStringLinkUri.pathSegments[pathSegmentSecond]),
                    )
                    Timber.tag("TAG_DEEP_LINK")
                        .d(resolveTabActivity(dataStringLinkUri.pathSegments[pathSegmentSecond]).toString())
                    stackBuilder.addNextIntent(nextPageIntent)
                }
            }

            else -> {
                // dekd://page/me

                val nextPageIntent = Intent(this, WriterNovelListActivity::class.java)
                if (UserManager.getInstance().isLogin) {
                    nextPageIntent.putExtra(
                        "com.ixvotix.apps.EXTRA_USER_ID",
                        UserManager.getInstance().userId,
                    )
                }
                stackBuilder.addNextIntent(nextPageIntent)
            }
        }
        startTaskStack(stackBuilder)
    }

    /**
     * Maps a tab name to an activity class. Unknown names, such as me/abc, fall back to
     * WriterNovelListActivity, which on that path gets no user id extra.
     */
    private fun resolveTabActivity(tabName: String): Class<*> {
        return when (tabName) {
            "bookmark" -> {
                UserBookmarkListActivity::class.java
            }

            "favorite" -> {
                FavoriteNovelListActivity::class.java
            }

            "history" -> {
                UserHistoryListActivity::class.java
            }

            "help" -> {
                InfoActivity::class.java
            }

            "setting" -> {
                AppSettingActivity::class.java
            }

            else -> {
                WriterNovelListActivity::class.java
            }
        }
    }

    private fun handleProfileLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // dekd://page/profile/{user_id}
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        when {
            sizeUri > pathSegmentSecond -> {
                val userId = try {
                    dataStringLinkUri.pathSegments[pathSegmentSecond].toInt()
                } catch (e: NumberFormatException) {
                    startTaskStack(stackBuilder)
                    return
                }
                // dekd://page/profile/{user_id}
                val writerIntent = Intent(this, WriterNovelListActivity::class.java)
                when {
                    sizeUri > pathSegmentThird -> {
                        when (dataStringLinkUri.pathSegments[pathSegmentThird]) {
                            // dekd://page/profile/{user_id}/ebook
                            "ebook" -> {
                                writerIntent.putExtra(
                                    "com.ixvotix.apps.EXTRA_PAGE_TYPE",
                                    WriterNovelType.EBOOK.id,
                                )
                            }
                        }
                    }
                }
                writerIntent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
                stackBuilder.addNextIntent(writerIntent)
            }
        }
        startTaskStack(stackBuilder)
    }

    /**
     * Unlike the novel handlers, every failure here opens home tab 0 through openHomePage rather
     * than a partial stack. A non-numeric id is also recorded in Crashlytics as a non-fatal
     * exception. The intents are built with the context held by AppContextHolder, but
     * startActivities still runs on this activity.
     */
    private fun handleEbookLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // dekd://page/ebook/{ebook_id}
        when {
            sizeUri > pathSegmentSecond -> {
                if (dataStringLinkUri.pathSegments[
                        pathSegmentSecond,
                    ]?.isNotEmpty() == true
                ) {
                    val ebookId =
                        try {
                            dataStringLinkUri.pathSegments[pathSegmentSecond].toInt()
                        } catch (e: NumberFormatException) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                            openHomePage(0, null)
                            return
                        }
                    // dekd://page/ebook/{book_id}
                    val stackBuilder = TaskStackBuilder.create(this)
                    val goMainPage =
                        Intent(AppContextHolder.getInstance().context, MainActivity::class.java)
                    stackBuilder.addNextIntent(goMainPage)
                    val ebookCoverIntent =
                        Intent(AppContextHolder.getInstance().context, EbookCoverActivity::class.java)
                    ebookCoverIntent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                    stackBuilder.addNextIntent(ebookCoverIntent)
                    startTaskStack(stackBuilder)
                } else {
                    openHomePage(0, null)
                }
            }

            else -> openHomePage(0, null)
        }
    }

    private fun handlePackLink(dataStringLinkUri: Uri, sizeUri: Int) {
        // dekd://page/pack/{pack_id}
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        when {
            sizeUri > pathSegmentSecond -> {
                val packId = try {
                    dataStringLinkUri.pathSegments[pathSegmentSecond].toInt()
                } catch (e: NumberFormatException) {
                    startTaskStack(stackBuilder)
                    return
                }
                val novelId = dataStringLinkUri.getQueryParameter("story_id")?.toIntOrNull()
                if (novelId != null) {
                    // dekd://page/novel/{story_id}
                    val novelCoverIntent =
                        Intent(this, NovelCoverContentActivity::class.java)
                    novelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    stackBuilder.addNextIntent(novelCoverIntent)

                    // dekd://page/pack/{pack_id}
                    val packIntent = Intent(this, NovelPackageActivity::class.java)
                    packIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    packIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                    stackBuilder.addNextIntent(packIntent)
                }
            }
        }
        startTaskStack(stackBuilder)
    }

    /**
     * The collection id is passed as the raw segment text, not as a number. Any non-empty second
     * segment opens the collection list above MainActivity; a missing or empty one opens home tab
     * 0.
     */
    private fun handleCollectionLink(dataStringLinkUri: Uri, sizeUri: Int) {
        when {
            sizeUri > pathSegmentSecond -> {
                if (dataStringLinkUri.pathSegments[pathSegmentSecond]?.isNotEmpty() == true) {
                    val collectionId = try {
                        dataStringLinkUri.pathSegments[pathSegmentSecond].toString()
                    } catch (e: NumberFormatException) {
                        return
                    }
                    // dekd://page/collection/{collection_id}
                    val stackBuilder = TaskStackBuilder.create(this)
                    val goMainPage =
                        Intent(AppContextHolder.getInstance().context, MainActivity::class.java)
                    stackBuilder.addNextIntent(goMainPage)
                    val collectionIntent = Intent(
                        AppContextHolder.getInstance().context,
                        NovelCollectionListActivity::class.java,
                    )
                    collectionIntent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
                    stackBuilder.addNextIntent(collectionIntent)
                    startTaskStack(stackBuilder)
                } else {
                    openHomePage(0, null)
                }
            }

            else -> openHomePage(0, null)
        }
    }

    private fun handleOnboardingLink(dataStringLinkUri: Uri, sizeUri: Int) {
        val stackBuilder = TaskStackBuilder.create(this)
        val intent = Intent(this, AppOnBoardingActivity::class.java)
        if (sizeUri < 2) {
            intent.putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
        } else {
            intent.putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
            val selectedCat = dataStringLinkUri.pathSegments[pathSegmentSecond].toString()
            intent.putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", selectedCat)
        }
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        stackBuilder.addNextIntent(intent)
        startTaskStack(stackBuilder)
    }

    /**
     * Starts MainActivity alone, without a task stack, on the given tab, then finishes. The link
     * string is forwarded as EXTRA_URL only for tabs 0 and 2 and dropped for other tabs; a null
     * URI forwards nothing.
     */
    private fun openHomePage(position: Int, dataStringLinkUri: Uri?) {
        Timber.tag("TAG_DEEP_LINK").d("openPageHome")
        val mainIntent = Intent(this, MainActivity::class.java)
        mainIntent.putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", position)
        dataStringLinkUri?.let {
            if (position == 0 || position == 2) {
                mainIntent.putExtra("com.ixvotix.apps.EXTRA_URL", it.toString())
            }
        }
        startActivity(mainIntent)
        finish()
    }

    /**
     * Picks a payment tab from the second segment, and coupon/redeem opens the redeem flow
     * instead. Anything else falls back to the iap tab: a missing segment, other coupon subpaths
     * or unknown methods.
     */
    private fun handlePaymentLink(dataStringLinkUri: Uri, sizeUri: Int) {
        Timber.d("checkPathPayment")
        when {
            sizeUri > pathSegmentSecond -> {
                when (dataStringLinkUri.pathSegments[pathSegmentSecond]) {
                    "iap" -> {
                        Timber.d("checkPathPayment iap")
                        // dekd://page/payment/iap
                        openPaymentTab("iap")
                    }

                    "truemoney" -> {
                        Timber.d("checkPathPayment truemoney")
                        // dekd://page/payment/truemoney
                        openPaymentTab("truemoney")
                    }

                    "qrcode" -> {
                        Timber.d("checkPathPayment qrcode")
                        // dekd://page/payment/qrcode
                        openPaymentTab("qrcode")
                    }

                    "coupon" -> {
                        if (sizeUri > pathSegmentThird) {
                            if (dataStringLinkUri.pathSegments[pathSegmentThird]
                                    ?.isNotEmpty() == true
                            ) {
                                when (dataStringLinkUri.pathSegments[pathSegmentThird]) {
                                    // dekd://page/payment/coupon/redeem?code=184414
                                    "redeem" -> {
                                        handleCouponRedeem(dataStringLinkUri)
                                    }

                                    else -> openPaymentTab("iap")
                                }
                            } else {
                                openPaymentTab("iap")
                            }
                        } else {
                            openPaymentTab("iap")
                        }
                    }

                    "" -> {
                        Timber.d("checkPathPayment isEmpty")
                        openPaymentTab("iap")
                    }

                    else -> {
                        openPaymentTab("iap")
                    }
                }
            }

            else -> {
                openPaymentTab("iap")
            }
        }
    }

    /**
     * The stack is MainActivity, CoinPaymentsActivity, RedeemCouponActivity and, for signed-out
     * users, the login screen on top. Login therefore shows first, and Back from it reaches the
     * redeem screen. The code extra is whatever toRedeemCodeString derives from the URI; a null
     * URI gives a null extra.
     */
    private fun handleCouponRedeem(dataStringLinkUri: Uri?) {
        val stackBuilder = TaskStackBuilder.create(this)
        val intent = Intent(this, RedeemCouponActivity::class.java)
        intent.putExtra(
            "com.ixvotix.apps.EXTRA_CODE",
            dataStringLinkUri?.let {
                it.toRedeemCodeString()
            },
        )
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        stackBuilder.addNextIntent(Intent(this, CoinPaymentsActivity::class.java))
        stackBuilder.addNextIntent(intent)
        if (!UserManager.getInstance().isLogin) {
            stackBuilder.addNextIntent(
                Intent(this, UserLoginActivity::class.java),
            )
        }
        startTaskStack(stackBuilder)
    }

    /**
     * Signed-in users get MainActivity plus the payment screen, with the tab name as
     * EXTRA_SELECT_TAB_PAYMENT. Signed-out users only land on home tab 0.
     */
    private fun openPaymentTab(positionTab: String) {
        if (UserManager.getInstance().isLogin) {
            val mainIntent =
                Intent(AppContextHolder.getInstance().context, MainActivity::class.java)
            val intent =
                Intent(AppContextHolder.getInstance().context, CoinPaymentsActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", positionTab)
            val stackBuilder = TaskStackBuilder.create(this)
            stackBuilder.addNextIntent(mainIntent)
            stackBuilder.addNextIntent(intent)
            startTaskStack(stackBuilder)
        } else {
            openHomePage(0, null)
        }
    }

    /**
     * An empty referrer leaves only MainActivity, which is what the no-extras case reaches.
     * Otherwise the description screen receives the referrer and the type's type value.
     */
    private fun openNotificationDescription(referrer: String, type: NotificationType) {
        val stackBuilder = TaskStackBuilder.create(this)
        stackBuilder.addNextIntent(Intent(this, MainActivity::class.java))
        if (referrer.isNotEmpty()) {
            val nextPageIntent =
                Intent(this, NotificationMarketingDescriptionActivity::class.java)
            nextPageIntent.putExtra("com.ixvotix.apps.EXTRA_REFERRER", referrer)
            nextPageIntent.putExtra("com.ixvotix.apps.EXTRA_TYPE", type.type)
            stackBuilder.addNextIntent(nextPageIntent)
        }
        startTaskStack(stackBuilder)
    }
}

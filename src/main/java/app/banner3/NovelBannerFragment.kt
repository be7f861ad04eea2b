/*
 * Shows one promoted banner image as a pager page and turns a tap on it into navigation. The
 * banner item comes in through the arguments bundle built by newInstance and survives recreation
 * through saved state. Once the view is inflated, initInstances draws it. A tap logs the banner
 * event, then handleBannerClick opens a web link in the in-app browser or hands an app link to
 * openDeepLink. openDeepLink tests the URL for keywords in a fixed order and then starts a screen,
 * asks the host to navigate through the shared main view model, or shows a bottom sheet.
 */
package app.banner3

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.ixvotix.apps.fragment.core.BaseFragment
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.core.model.banner.BannerPromoteItemDao
import com.ixvotix.apps.databinding.FragmentNovelBannerViewpagerBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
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
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixvotix.apps.util.TimeUtils
import app.ui.DeeplinkParser
import app.ui.MiscUtils
import analytics2.getBannerImage
import analytics2.hide
import analytics2.openInternalBrowser
import analytics2.loadUrlBannerBySizeCenterCrop
import analytics2.sendEvent
import analytics2.show
import app.session.UserManager
import app.share.ShareBottomSheet
import app.signin.LoginActivityContract
import timber.log.Timber

class NovelBannerFragment : BaseFragment() {

    companion object {
        /**
         * Stores the item under the same key that loadBannerItem and onSaveInstanceState read and
         * write, so all three must agree on it.
         */
        fun newInstance(bannerItem: BannerPromoteItemDao) =
            NovelBannerFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("BUNDLE_BANNER_ITEM", bannerItem)
                }
            }
    }

    /**
     * Assigned only in onCreateView; initInstances and the click handlers read it, so nothing may
     * touch it before the view is created.
     */
    private lateinit var binding: FragmentNovelBannerViewpagerBinding

    /**
     * Both models are scoped to the host activity, so navigation requests and the store path reach
     * the activity's observers rather than staying with this page.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    private val novelStoreViewModel: NovelStoreViewModel by activityViewModels()

    /**
     * Null when the bundle lacks the key; then initInstances draws nothing and no click listener
     * is set.
     */
    private var bannerItem: BannerPromoteItemDao? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentNovelBannerViewpagerBinding.inflate(inflater, container, false)
        // A fresh start reads the arguments, while a restore reads the copy that
        // onSaveInstanceState wrote.
        if (savedInstanceState == null) {
            loadBannerItem(arguments)
        } else {
            loadBannerItem(savedInstanceState)
        }
        // Must run after inflation and after the item is loaded, because it reads both.
        initInstances()
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null item is written as null, so a restored page stays empty just as the original did.
        outState.putParcelable("BUNDLE_BANNER_ITEM", bannerItem)
    }

    private fun loadBannerItem(bundle: Bundle?) {
        bannerItem = bundle?.getParcelable("BUNDLE_BANNER_ITEM")
    }

    private fun initInstances() {
        bannerItem?.let { banner ->
            binding.bannerImage.loadUrlBannerBySizeCenterCrop(
                requireContext(),
                banner.imageUrl.getBannerImage(resources),
                true,
                false,
                16,
                1.0
            )

            // The event is sent before any routing, so it is logged even when the URL leads
            // nowhere.
            binding.bannerBackgroundImage.setOnClickListener {
                banner.sendEvent()
                handleBannerClick()
            }

            // Unpublished banners lose the card outline and the date; published ones get the
            // stroke width from an integer resource and a formatted start date.
            if (banner.isNotPublishedBanner) {
                binding.bannerCard.strokeWidth = 0
                binding.publishDateText.hide()
            } else {
                binding.bannerCard.strokeWidth =
                    binding.bannerCard.rootView.context.resources.getInteger(R.integer.banner_item_stroke_width)
                binding.publishDateText.show()
                // Published banners must carry startedAt, because the non-null assertion throws
                // while the view is being built if it is missing.
                binding.publishDateText.text =
                    TimeUtils.dateTimeToPublishedFormat(banner.startedAt!!)
            }
        }
    }

    private fun handleBannerClick() {
        // A banner without a URL still logs its event, but the tap then ends here.
        bannerItem?.let { banner ->
            val urlContent: String = banner.url ?: return

            when {
                // The "https" check runs first, so a web link that also contains "dekd.novel" is
                // opened in the in-app browser rather than parsed as a deep link. A URL matching neither
                // pattern does nothing.
                urlContent.contains("https") -> requireContext().openInternalBrowser(urlContent)
                urlContent.contains("dekd.novel") -> openDeepLink(urlContent)
            }
        }
    }

    // Re-opens the banner's deep link once sign-in succeeds
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { isSuccess ->
        if (isSuccess) {
            // Registering as a property initializer meets the Activity Result rule that launchers
            // be registered before the fragment is created. After a successful sign-in the whole
            // banner URL goes back through openDeepLink and reaches the same branch again, for
            // example the add-to-collection action.
            openDeepLink(getBannerUrl(bannerItem))
        }
    }

    private fun getBannerUrl(bannerDao: BannerPromoteItemDao?): String {
        // An empty string contains none of the keywords, so openDeepLink does nothing with it.
        return bannerDao?.url ?: ""
    }

    private fun openDeepLink(urlContent: String) {
        Timber.tag("TAG_DEEP_LINK").d("openDeeplink: $urlContent")
        // The first keyword found anywhere in the string wins, not the one in the path. A store
        // link whose query has an "id" still opens the store. A "page" link that holds the letters
        // "id" inside another word, such as "video", is taken by the id branch instead.
        when {
            // The "top" and "latest" links lead to the same novel list destination.
            urlContent.contains("top") -> mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            urlContent.contains("latest") -> mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            urlContent.contains("store") -> {
                // The path is set on the shared store model before navigation is requested.
                novelStoreViewModel.setPath(urlContent)
                mainViewModel.eventNavigateTo(HomeDestination.STORE)
            }
            urlContent.contains("notification") -> mainViewModel.eventNavigateTo(HomeDestination.NOTIFICATION)
            urlContent.contains("id") -> {
                // The "id", "chapter" and "pack" query values are read as decimal integers. Any
                // other value is treated as absent.
                val novelId: Int? = Uri.parse(urlContent).getQueryParameter("id")?.toIntOrNull()

                // The substring test covers the whole URL, but only a query parameter with that
                // name yields a value.
                val chapterId: Int? =
                    if (urlContent.contains("chapter")) {
                        Uri.parse(urlContent).getQueryParameter("chapter")?.toIntOrNull()
                    } else {
                        null
                    }

                val packId: Int? =
                    if (urlContent.contains("pack")) {
                        Uri.parse(urlContent).getQueryParameter("pack")?.toIntOrNull()
                    } else {
                        null
                    }

                // A pack takes priority over a chapter. With "?id=12&chapter=3&pack=7", pack 7 of
                // novel 12 opens. An id alone opens the cover, and a missing or non-numeric id
                // opens nothing.
                if (novelId != null && packId != null) {
                    val packIntent = Intent(requireActivity(), NovelPackageActivity::class.java)
                    packIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packId)
                    packIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                    startActivity(packIntent)
                } else if (novelId != null && chapterId != null) {
                    val openNovelCoverIntent =
                        Intent(requireContext(), NovelCoverContentActivity::class.java)
                    openNovelCoverIntent.putExtra(
                        "com.ixvotix.apps.EXTRA_NOVEL_ID", novelId
                    )
                    openNovelCoverIntent.flags =
                        Intent.FLAG_ACTIVITY_NO_ANIMATION
                    val openReaderIntent =
                        NovelReaderActivity.starterIntent(
                            requireContext(),
                            novelId,
                            chapterId
                        )
                    // The cover starts first with no animation and the reader goes on top of it,
                    // so Back from the reader lands on the cover; the override gives the reader
                    // its slide-in.
                    startActivity(openNovelCoverIntent)
                    startActivity(openReaderIntent)
                    requireActivity().overridePendingTransition(
                        R.anim.animation_slide_in_right_to_left,
                        R.anim.animation_fade_out
                    )
                } else if (novelId != null) {
                    openNovelCover(novelId)
                }
            }
            urlContent.contains("tag") -> {
                val tag = urlContent.split(Regex("/")).run { take(indexOfLast { !it.isNullOrEmpty() } + 1) }.last()
                val intent = Intent(requireContext(), SearchResultActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", tag)
                startActivity(intent)
            }
            urlContent.contains("page") -> {
                when {
                    // The specific payment methods are tested before the bare "payment" check,
                    // which falls back to the "iap" tab.
                    urlContent.contains("payment/iap") -> openCoinPayments("iap")
                    urlContent.contains("payment/truemoney") -> openCoinPayments("truemoney")
                    urlContent.contains("payment/qrcode") -> openCoinPayments("qrcode")
                    urlContent.contains("payment") -> openCoinPayments("iap")
                    // Order matters here too: a profile URL that also mentions "collection" or
                    // "ebook" opens the writer list.
                    urlContent.contains("profile") -> openWriterNovelList(urlContent)
                    urlContent.contains("collection") -> openCollectionList(urlContent)
                    // Ebook links are tested before novel links; "similar" and "series" pick their
                    // own screens, and any other ebook link opens the ebook cover.
                    urlContent.contains("ebook") -> when {
                        urlContent.contains("similar") -> openSimilarEbook(urlContent)
                        urlContent.contains("series") -> openNovelSeeMoreEbook(urlContent)
                        else -> openEbookCover(urlContent)
                    }
                    urlContent.contains("review") -> openReviewList(urlContent)
                    urlContent.contains("onboarding") -> openOnBoarding(urlContent)
                    urlContent.contains("novel") ->
                        when {
                            // Chapter is tested before pack, and pack before similar; anything
                            // else is treated as a plain novel cover link.
                            urlContent.contains("chapter") -> openNovelChapter(urlContent)
                            urlContent.contains("pack") -> openNovelPackage(urlContent)
                            urlContent.contains("similar") -> openSimilarNovel(urlContent)
                            else -> {
                                try {
                                    // A novel id that fails to parse is only logged, and no screen
                                    // opens.
                                    val novelId = DeeplinkParser.getNovelId(urlContent)
                                    openNovelCover(novelId)
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                }
                            }
                        }
                }
            }
            urlContent.contains("action") -> {
                when {
                    urlContent.contains("collection") -> openAddToCollectionDialog(urlContent)
                    urlContent.contains("share") -> {
                        // share from deeplink
                        val novelId = DeeplinkParser.isActionShareNovel(urlContent)
                        if (novelId > 0) {
                            openShareDialog(novelId)
                        }
                    }
                }
            }
        }
    }

    private fun openCoinPayments(selectTab: String) {
        val openCoinPaymentIntent = Intent(requireContext(), CoinPaymentsActivity::class.java)
        // The tab name chosen by the payment branch is passed unchanged as an extra.
        openCoinPaymentIntent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", selectTab)
        startActivity(openCoinPaymentIntent)
    }

    private fun openWriterNovelList(urlContent: String) {
        // The user id is passed as returned by the parser, without checks.
        val userId = DeeplinkParser.getUserId(urlContent)
        val writerNovelListIntent = Intent(requireActivity(), WriterNovelListActivity::class.java)
        writerNovelListIntent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        // Only links containing "ebook" set the page type; others leave the activity on its
        // default list.
        if (urlContent.contains("ebook")) {
            writerNovelListIntent.putExtra(
                "com.ixvotix.apps.EXTRA_PAGE_TYPE",
                WriterNovelType.EBOOK.id
            )
        }
        startActivity(writerNovelListIntent)
    }

    private fun openCollectionList(urlContent: String) {
        val uri = Uri.parse(urlContent)
        if (uri.pathSegments.size > 1 &&
            !uri.pathSegments[1].isNullOrEmpty()
        ) {
            val collectionId = try {
                uri.pathSegments[1].toString()
            } catch (e: Exception) {
                return
            }
            val novelCollectionListIntent =
                Intent(requireContext(), NovelCollectionListActivity::class.java)
            novelCollectionListIntent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
            startActivity(novelCollectionListIntent)
        }
    }

    private fun openSimilarEbook(urlContent: String) {
        val uri = Uri.parse(urlContent)
        // The second segment must parse as an Int; a failure is recorded to Crashlytics and
        // nothing opens.
        if (uri.pathSegments.size > 1 && uri.pathSegments[1] != null) {
            try {
                val ebookId = uri.pathSegments[1].toInt()
                val similarNovelIntent = Intent(requireContext(), SimilarNovelActivity::class.java)
                similarNovelIntent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                similarNovelIntent.putExtra(
                    "com.ixvotix.apps.EXTRA_CARD_TYPE_INFO",
                    CollectionType.EBOOK.value
                )
                startActivity(similarNovelIntent)
            } catch (nfe: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(nfe)
            }
        }
    }

    private fun openSimilarNovel(urlContent: String) {
        val uri = Uri.parse(urlContent)
        // Without a second path segment there is no novel id, so the method returns before doing
        // anything.
        if (uri.pathSegments.size <= 1 || uri.pathSegments[1] == null) {
            return
        }
        try {
            val novelId = uri.pathSegments[1].toInt()
            val similarNovelIntent = Intent(requireContext(), SimilarNovelActivity::class.java)
            similarNovelIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            similarNovelIntent.putExtra(
                "com.ixvotix.apps.EXTRA_CARD_TYPE_INFO",
                CollectionType.NOVEL.value
            )
            startActivity(similarNovelIntent)
        } catch (nfe: NumberFormatException) {
            FirebaseCrashlytics.getInstance().recordException(nfe)
        }
    }

    private fun openReviewList(urlContent: String) {
        // The cover starts before the review list, so the list sits on top and Back returns to the
        // cover. Parse exceptions from getNovelId are not caught here.
        val novelId = DeeplinkParser.getNovelId(urlContent)
        val reviewListIntent = Intent(requireContext(), ReviewListActivity::class.java)
        reviewListIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        openNovelCover(novelId)
        startActivity(reviewListIntent)
    }

    private fun openNovelChapter(urlContent: String) {
        // The pair holds the novel id first and the chapter id second; null means the link was not
        // recognised and nothing opens.
        val pair = DeeplinkParser.isNovelChapterUri(urlContent)
        if (pair == null) {
            return
        } else {
            val openNovelCoverIntent = Intent(requireContext(), NovelCoverContentActivity::class.java)
            openNovelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pair.first)
            openNovelCoverIntent.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION
            val openReaderIntent =
                NovelReaderActivity.starterIntent(requireContext(), pair.first, pair.second)
            startActivity(openNovelCoverIntent)
            startActivity(openReaderIntent)
            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            )
        }
    }

    private fun openNovelPackage(urlContent: String) {
        // In this pair the pack id comes first and the novel id second, the reverse of the chapter
        // pair.
        DeeplinkParser.isPackInfoUri(urlContent)?.let { pair ->
            val packIntent = Intent(requireActivity(), NovelPackageActivity::class.java)
            packIntent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", pair.first)
            packIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", pair.second)
            startActivity(packIntent)
        }
    }

    private fun openEbookCover(urlContent: String) {
        val uri = Uri.parse(urlContent)
        if (uri.pathSegments.size > 1 &&
            !uri.pathSegments[1].isNullOrEmpty()
        ) {
            val ebookId = try {
                // Any parse failure is recorded to Crashlytics and ends the method before an
                // intent is built.
                uri.pathSegments[1].toInt()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            val ebookCoverIntent = Intent(requireContext(), EbookCoverActivity::class.java)
            ebookCoverIntent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            startActivity(ebookCoverIntent)
        }
    }

    private fun openNovelSeeMoreEbook(urlContent: String) {
        val uri = Uri.parse(urlContent)
        if (uri.pathSegments.size > 1 &&
            uri.pathSegments[1] != null
        ) {
            try {
                // The second segment is read as the novel whose ebooks are listed.
                val novelId = uri.pathSegments[1].toInt()
                val seeMoreEbookIntent =
                    Intent(requireContext(), NovelSeeMoreEbookActivity::class.java)
                seeMoreEbookIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                startActivity(seeMoreEbookIntent)
            } catch (nfe: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(nfe)
            }
        }
    }

    /**
     * Shared by every route that ends on a plain novel cover.
     */
    private fun openNovelCover(novelId: Int) {
        // open novel cover
        val openNovelCoverIntent =
            Intent(requireContext(), NovelCoverContentActivity::class.java)
        openNovelCoverIntent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)

        startActivity(openNovelCoverIntent)
    }

    private fun openOnBoarding(urlContent: String) {
        val groupCategory = MiscUtils.getGroupCategoryFromDeepLink(urlContent)
        // A group category of 0 means the link names no category, so onboarding opens in edit
        // mode; any other number is passed on as text.
        if (groupCategory == 0) {
            openOnBoardingEdit()
        } else {
            openOnBoardingDeepLink(groupCategory.toString())
        }
    }

    private fun openOnBoardingDeepLink(groupCategory: String) {
        // open onboarding
        val intent = Intent(requireActivity(), AppOnBoardingActivity::class.java)
        intent.putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
        intent.putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", groupCategory)
        startActivity(intent)
    }

    private fun openOnBoardingEdit() {
        // open onboarding
        val intent = Intent(requireActivity(), AppOnBoardingActivity::class.java)
        intent.putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
        startActivity(intent)
    }

    private fun openAddToCollectionDialog(urlContent: String) {
        // A signed-out user is sent to login with input 1, and a successful result replays the
        // banner URL through loginLauncher.
        val userLogin = UserManager.getInstance().isLogin()
        if (userLogin) {
            val novelId = DeeplinkParser.getNovelId(urlContent)
            // A novel id of 0 is treated as absent, and no sheet is shown.
            if (novelId != 0) {
                val bottomSheet = CollectionBottomSheetDialogFragment.Builder()
                    .setAddToCollectionNovelId(novelId.toString())
                    .build()
                // The sheet goes on the child fragment manager with a back stack entry named like
                // its tag, so Back dismisses it and it belongs to this page.
                val transaction = childFragmentManager.beginTransaction()
                transaction.addToBackStack("collection_bottom_sheet_dialog")
                bottomSheet.show(
                    transaction,
                    "collection_bottom_sheet_dialog"
                )
            }
        } else {
            loginLauncher.launch(1)
        }
    }

    private fun openShareDialog(novelId: Int) {
        // The share URL is built from the novel id, and the default title string fills the quote.
        val urlShareNovel = DeeplinkParser.getNovelUrl(novelId)
        val shareTitleDefault = requireContext().getString(R.string.title_share_default)
        val shareSheet = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(urlShareNovel)
            .setQuoteShare(shareTitleDefault)
            .build()

        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("share-dialog")
        shareSheet.show(
            transaction,
            "share-dialog"
        )
    }
}

/*
 * Shows the search-history screen and turns each user action on it into a search, a deletion, a
 * dialog or navigation. The injected controller supplies the list adapter and a set of event
 * streams. initInstances subscribes to each stream, and it also pushes each view state from the
 * shared view model into the controller. Banner taps go through routeUrl to either the in-app
 * browser or openDeeplink. openDeeplink matches the URI against fixed substrings in a set order,
 * then starts an activity with extras or asks MainViewModel to switch the home destination.
 * Subscriptions live from onCreateView until onDestroyView, and the collection bottom sheet
 * reports back through the listener methods at the end of the class.
 */
package com.ixvotix.apps.ui.searchHistory

import analytics2.openInternalBrowser
import analytics2.showToast
import analytics2.toAliasString
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import app.collection.dialog.CollectionBottomSheetDialogFragment
import app.session.UserManager
import app.share.ShareBottomSheet
import app.ui.DeeplinkParser
import app.ui.MiscUtils
import action.MoreOptionDialog
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.core.model.searchHistory.SearchType
import com.ixvotix.apps.core.model.section.SectionItemDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.AppSection
import com.ixvotix.apps.databinding.FragmentSearchHistoryBinding
import com.ixvotix.apps.ui.apponboarding.AppOnBoardingActivity
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.favorite.FavoriteViewModel
import com.ixvotix.apps.ui.home.HomeDestination
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.novelList.promotesection.ebooklist.novelcampaign.NovelCampaignActivity
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.search.ResultRecommendTrendActivity
import com.ixvotix.apps.ui.search.filter.FilterSearchViewModel
import com.ixvotix.apps.ui.searchHistory.controller.SearchHistoryController
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.store.NovelStoreViewModel
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.TimeUnit
import welbeNex.SearchHistoryFragmentBase
import timber.log.Timber
import javax.inject.Inject

/**
 * Implements the collection bottom sheet listener so the sheets shown through childFragmentManager
 * can report success, failure or a request to open another sheet back to this fragment.
 */
class SearchHistoryFragment : SearchHistoryFragmentBase(),
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener {

    /**
     * Assigned in onCreateView before initInstances runs, so nothing may read it earlier or after
     * the view is destroyed.
     */
    private lateinit var binding: FragmentSearchHistoryBinding

    /**
     * Each of these view models is scoped to the host activity, so its state is shared with the
     * activity's other fragments and outlives this fragment's view.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()
    private val novelStoreViewModel by activityViewModels<NovelStoreViewModel>()
    private val searchHistoryViewModel by activityViewModels<SearchHistoryViewModel>()
    private val filterSearchViewModel by activityViewModels<FilterSearchViewModel>()
    private val favoriteViewModel by activityViewModels<FavoriteViewModel>()

    @Inject
    lateinit var mController: SearchHistoryController

    /**
     * Holds every relay subscription made in initInstances so onDestroyView can drop them all at
     * once.
     */
    private val subscriptions = CompositeDisposable()

    /**
     * The boolean extra opens the onboarding screen in edit mode rather than the first-run flow;
     * openOnBoarding uses it when the deep link carries group category 0.
     */
    private fun openOnBoardingEdit() {
        val intent = Intent(requireActivity(), AppOnBoardingActivity::class.java)
        intent.putExtra("BUNDLE_IS_ON_BOARDING_EDIT", true)
        startActivity(intent)
    }

    /**
     * Branches are tested top to bottom and the first substring found wins. For example, any URI
     * containing "id" anywhere is handled by the id branch before the "tag", "page" or "action"
     * checks are reached. A URI that matches no branch does nothing.
     */
    private fun openDeeplink(uri: String) {
        Timber.tag("TAG_DEEP_LINK").d("openDeeplink: $uri")
        when {
            // "top" and "latest" both lead to the same novel list destination; only "store" also
            // forwards the full URI to the store view model as its path.
            uri.contains("top") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            }
            uri.contains("latest") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOVEL_LIST)
            }
            uri.contains("store") -> {
                novelStoreViewModel.setPath(uri)
                mainViewModel.eventNavigateTo(HomeDestination.STORE)
            }
            uri.contains("notification") -> {
                mainViewModel.eventNavigateTo(HomeDestination.NOTIFICATION)
            }
            uri.contains("id") -> {
                // The query values are parsed as decimal integers. Any other value is treated as
                // absent.
                val novelId = Uri.parse(uri).getQueryParameter("id")?.toIntOrNull()
                val chapterId = if (uri.contains("chapter")) {
                    Uri.parse(uri).getQueryParameter("chapter")?.toIntOrNull()
                } else null
                val packId = if (uri.contains("pack")) {
                    Uri.parse(uri).getQueryParameter("pack")?.toIntOrNull()
                } else null
                // Pack wins over chapter when both are present. For example,
                // ?id=12&pack=5&chapter=3 opens the package screen for pack 5 of novel 12,
                // ?id=12&chapter=3 opens chapter 3, and ?id=12 alone opens the cover.
                when {
                    novelId != null && packId != null -> {
                        val intent = Intent(requireActivity(), NovelPackageActivity::class.java)
                        intent.putExtra(
                            "com.ixvotix.apps.EXTRA_PACK_ID", packId
                        )
                        intent.putExtra(
                            "com.ixvotix.apps.EXTRA_NOVEL_ID", novelId
                        )
                        startActivity(intent)
                    }
                    novelId != null && chapterId != null -> {
                        val intentCover = Intent(
                            requireContext(),
                            NovelCoverContentActivity::class.java
                        )
                        intentCover.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
                        intentCover.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

                        val intent = NovelReaderActivity.starterIntent(
                            requireContext(),
                            novelId,
                            chapterId,
                        )
                        // The cover is started first without animation and the reader second, so
                        // the reader sits on top and Back returns the user to the novel's cover.
                        startActivity(intentCover)
                        startActivity(intent)
                        // Applies the slide-in animation to the reader start that was just made.
                        requireActivity().overridePendingTransition(
                            R.anim.animation_slide_in_right_to_left,
                            R.anim.animation_fade_out
                        )
                    }
                    novelId != null -> {
                        openNovelCover(novelId)
                    }
                }
            }
            uri.contains("tag") -> {
                // The tag is the last non-empty path segment
                val tag = uri.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val tags = listOf(*tag)
                val intent = Intent(requireContext(), SearchResultActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", tags[tags.size - 1])
                startActivity(intent)
            }
            uri.contains("page") -> {
                when {
                    // The specific payment paths are checked before the bare "payment" match,
                    // which falls back to the "iap" tab.
                    uri.contains("payment/iap") -> {
                        openPaymentTab("iap")
                    }
                    uri.contains("payment/truemoney") -> {
                        openPaymentTab("truemoney")
                    }
                    uri.contains("payment/qrcode") -> {
                        openPaymentTab("qrcode")
                    }
                    uri.contains("payment") -> {
                        openPaymentTab("iap")
                    }
                    uri.contains("profile") -> {
                        openWriterNovels(uri)
                    }
                    uri.contains("collection") -> {
                        openCollectionPage(uri)
                    }
                    // Within ebook links, "similar" is checked before "series", and anything else
                    // opens the ebook cover.
                    uri.contains("ebook") -> {
                        if (uri.contains("similar")) {
                            openSimilarEbook(uri)
                        } else if (uri.contains("series")) {
                            openSeriesEbook(uri)
                        } else {
                            openEbookCover(uri)
                        }
                    }
                    uri.contains("review") -> {
                        openReviewList(uri)
                    }
                    uri.contains("onboarding") -> {
                        openOnBoarding(uri)
                    }
                    // Chapter, pack and similar links each have their own parser. A plain novel
                    // link needs a numeric id, and a NumberFormatException from getNovelId is only
                    // logged.
                    uri.contains("novel") -> {
                        when {
                            uri.contains("chapter") -> {
                                openNovelChapter(uri)
                            }
                            uri.contains("pack") -> {
                                openNovelPackage(uri)
                            }
                            uri.contains("similar") -> {
                                openSimilarNovel(uri)
                            }
                            else -> {
                                try {
                                    val novelId = DeeplinkParser.getNovelId(uri)
                                    openNovelCover(novelId)
                                } catch (e: NumberFormatException) {
                                    Timber.e(e)
                                }
                            }
                        }
                    }
                }
            }
            uri.contains("action") -> {
                when {
                    uri.contains("collection") -> {
                        showAddToCollectionDialog(uri)
                    }
                    uri.contains("share") -> {
                        val novelId = DeeplinkParser.isActionShareNovel(uri)
                        // Only a positive id opens the share sheet, so a result of zero or below
                        // is ignored.
                        if (novelId > 0) {
                            showShareDialog(novelId)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uri.pathSegments excludes the host. For a path of /ebook/77 the segments are [ebook, 77], so
     * index 1 gives series id 77. A non-numeric segment is reported to Crashlytics and nothing
     * opens.
     */
    private fun openSeriesEbook(uri: String) {
        val urlGroup = Uri.parse(uri)
        if (urlGroup.pathSegments.size > 1 && urlGroup.pathSegments[1] != null) {
            try {
                val seriesId = urlGroup.pathSegments[1].toInt()
                val intent =
                    Intent(requireContext(), NovelSeeMoreEbookActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", seriesId)
                startActivity(intent)
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * Uses the same second-segment rule as openSeriesEbook. The EBOOK card type tells
     * SimilarNovelActivity that the id is an ebook id, not a novel id.
     */
    private fun openSimilarEbook(uri: String) {
        val urlGroup = Uri.parse(uri)
        if (urlGroup.pathSegments.size > 1 && urlGroup.pathSegments[1] != null) {
            try {
                val ebookId = urlGroup.pathSegments[1].toInt()
                val intent =
                    Intent(requireContext(), SimilarNovelActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
                intent.putExtra(
                    "com.ixvotix.apps.EXTRA_CARD_TYPE_INFO",
                    CollectionType.EBOOK.value
                )
                startActivity(intent)
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    private fun openLogin() {
        val intent = Intent(requireContext(), UserLoginActivity::class.java)
        // REORDER_TO_FRONT brings an existing login activity forward instead of stacking a second
        // one.
        intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
        startActivity(intent)
    }

    /**
     * Forwards the section's title, path, query and type unchanged to the campaign screen; the
     * section arrives from the see-all campaign relay.
     */
    private fun openCampaign(sectionInfo: SectionItemDao) {
        val intent = Intent(requireContext(), NovelCampaignActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", sectionInfo.title)
        intent.putExtra("com.ixvotix.apps.EXTRA_PATH", sectionInfo.path)
        intent.putExtra("com.ixvotix.apps.EXTRA_QUERY", sectionInfo.query)
        intent.putExtra("com.ixvotix.apps.EXTRA_TYPE", sectionInfo.type)
        startActivity(intent)
    }

    private fun openNovelCover(storyId: Int) {
        val intent = Intent(requireContext(), NovelCoverContentActivity::class.java)
        intent.putExtra(
            "com.ixvotix.apps.EXTRA_NOVEL_ID",
            storyId
        )
        startActivity(intent)
    }

    /**
     * Passes the category as a string together with the deep-link flag, which sets it apart from
     * the edit-mode start in openOnBoardingEdit.
     */
    private fun openOnBoardingCategory(groupCategory: String) {
        val intent = Intent(requireActivity(), AppOnBoardingActivity::class.java)
        intent.putExtra("BUNDLE_IS_ON_BOARDING_DEEPLINK", true)
        intent.putExtra("BUNDLE_ON_BOARDING_SELECTED_CAT", groupCategory)
        startActivity(intent)
    }

    /**
     * Same parsing as openSimilarEbook, but the id is sent as a novel id with the NOVEL card type.
     */
    private fun openSimilarNovel(uri: String) {
        val urlGroup = Uri.parse(uri)
        if (urlGroup.pathSegments.size > 1 && urlGroup.pathSegments[1] != null) {
            try {
                val storyId = urlGroup.pathSegments[1].toInt()
                val intent =
                    Intent(requireContext(), SimilarNovelActivity::class.java)
                intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
                intent.putExtra(
                    "com.ixvotix.apps.EXTRA_CARD_TYPE_INFO",
                    CollectionType.NOVEL.value
                )
                startActivity(intent)
            } catch (e: NumberFormatException) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    /**
     * A category of 0 opens onboarding in edit mode; any other value opens onboarding on that
     * category. For example, 3 is passed as "3".
     */
    private fun openOnBoarding(uri: String) {
        val groupCat = MiscUtils.getGroupCategoryFromDeepLink(uri)
        if (groupCat == 0) {
            openOnBoardingEdit()
        } else {
            openOnBoardingCategory(groupCat.toString())
        }
    }

    /**
     * The collection id is the second path segment kept as text, so non-numeric ids are accepted;
     * an empty or missing segment opens nothing.
     */
    private fun openCollectionPage(uri: String) {
        val urlGroup = Uri.parse(uri)
        if (urlGroup.pathSegments.size > 1
            && urlGroup.pathSegments[1] != null
            && urlGroup.pathSegments[1].isNotEmpty()
        ) {
            val collectionId = try {
                urlGroup.pathSegments[1].toString()
            } catch (e: Exception) {
                return
            }

            val intent =
                Intent(requireContext(), NovelCollectionListActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
            startActivity(intent)
        }
    }

    /**
     * Requires a non-empty numeric second segment. A parse failure is sent to Crashlytics and the
     * method returns before any activity starts.
     */
    private fun openEbookCover(uri: String) {
        val urlGroup = Uri.parse(uri)
        if (urlGroup.pathSegments.size > 1
            && urlGroup.pathSegments[1] != null
            && urlGroup.pathSegments[1].isNotEmpty()
        ) {
            val ebookId = try {
                urlGroup.pathSegments[1].toInt()
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                return
            }
            val intent =
                Intent(requireContext(), EbookCoverActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            startActivity(intent)
        }
    }

    /**
     * The parser's pair gives the pack id first and the novel id second; a null result means the
     * link is not a pack link and nothing opens.
     */
    private fun openNovelPackage(uri: String) {
        val packageUriGroup = DeeplinkParser.isPackInfoUri(uri)
        if (packageUriGroup != null) {
            val intent = Intent(requireActivity(), NovelPackageActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_PACK_ID", packageUriGroup.first)
            intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", packageUriGroup.second)
            startActivity(intent)
        }
    }

    /**
     * Same cover-then-reader stacking as the id branch of openDeeplink, with the novel and chapter
     * ids taken from the parsed pair.
     */
    private fun openNovelChapter(uri: String) {
        val groupChapter = DeeplinkParser.isNovelChapterUri(uri)
        if (groupChapter != null) {
            val intentCover = Intent(
                requireContext(),
                NovelCoverContentActivity::class.java
            )
            intentCover.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", groupChapter.first)
            intentCover.flags = Intent.FLAG_ACTIVITY_NO_ANIMATION

            val intent = NovelReaderActivity.starterIntent(
                requireContext(),
                groupChapter.first,
                groupChapter.second,
            )
            startActivity(intentCover)
            startActivity(intent)
            requireActivity().overridePendingTransition(
                R.anim.animation_slide_in_right_to_left,
                R.anim.animation_fade_out
            )
        }
    }

    /**
     * The cover is started before the review list, so the reviews appear on top and Back lands on
     * that novel's cover.
     */
    private fun openReviewList(uri: String) {
        val novelId = DeeplinkParser.getNovelId(uri)
        val intent = Intent(requireContext(), ReviewListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        openNovelCover(novelId)
        startActivity(intent)
    }

    private fun openWriterNovels(uri: String) {
        val userId = DeeplinkParser.getUserId(uri)
        val intent = Intent(
            requireActivity(),
            WriterNovelListActivity::class.java
        )
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        // The page-type extra is added only for ebook profile links; other profile links leave it
        // out.
        if (uri.contains("ebook")) {
            intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
        }
        startActivity(intent)
    }

    private fun openRecommendTrend(key: String, title: String) {
        val intent = Intent(requireActivity(), ResultRecommendTrendActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_KEY_ID", key)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", title)
        startActivity(intent)
    }

    private fun showAddToCollectionDialog(uri: String) {
        // Logged-out users are sent to login instead. A novel id of 0 from the parser shows no
        // sheet.
        val isLogin = UserManager.getInstance().isLogin
        if (isLogin) {
            val novelId = DeeplinkParser.getNovelId(uri)
            if (novelId != 0) {
                val dialog = CollectionBottomSheetDialogFragment.Builder()
                    .setAddToCollectionNovelId(
                        novelId.toString()
                    )
                    .build()
                val fm = childFragmentManager
                val ft = fm.beginTransaction()
                // Adding the transaction to the back stack lets Back pop it and close the sheet;
                // the same pattern is used for the share and more-option sheets.
                ft.addToBackStack("collection_bottom_sheet_dialog")
                dialog.show(ft, "collection_bottom_sheet_dialog")
            }
        } else {
            openLogin()
        }
    }

    private fun showShareDialog(novelId: Int) {
        // The shared URL is built from the novel id, and the quote is a fixed default string
        // resource.
        val content = app.share.ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getNovelUrl(novelId))
            .setQuoteShare(requireContext().getString(R.string.title_share_default))
            .build()
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.addToBackStack("share-dialog")
        content.show(ft, "share-dialog")
    }

    /**
     * Only the positive button deletes anything; the negative button just closes the dialog.
     */
    private fun showDeleteAllDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(getString(R.string.ask_delete_search_history))
            .setMessage(R.string.item_delete_permanently)
            .setPositiveButton(
                getString(R.string.delete_now),
                { dialog, which -> onDeleteAllConfirmed(dialog, which) })
            .setNegativeButton(
                getString(R.string.do_not_delete),
                { dialog, which -> onDeleteAllCancelled(dialog, which) })
            .show()
    }

    private fun onDeleteAllConfirmed(dialog: DialogInterface, which: Int) {
        searchHistoryViewModel.deleteHistoryAll()
        dialog.dismiss()
    }

    private fun onDeleteAllCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun initInstances() {
        // Attaches the controller's adapter so the controller, not this fragment, decides which
        // rows the list shows.
        binding.recycleView.adapter = mController.adapter

        // Each relay is throttled with throttleLast, which emits only the latest item in each 100
        // ms window, so a quick double tap causes one action. It is moved to the main thread
        // because every handler touches views or starts activities. After onError the subscription
        // ends, so that relay's later events are ignored.
        subscriptions += mController.bindSearchHistoryRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    filterSearchViewModel.setSearchType(it.first)
                    filterSearchViewModel.setKeyword(it.second)
                    searchHistoryViewModel.performSearchFromHistory()
                }
            )

        subscriptions += mController.bindSearchHistoryDeleteItemRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    searchHistoryViewModel.deleteHistoryByItem(it.first, it.second)
                }
            )

        subscriptions += mController.bindSearchHistoryDeleteAllRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showDeleteAllDialog()
                }
            )

        subscriptions += mController.bindRecommendTrendRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    openRecommendTrend(it.first, it.second)
                }
            )

        subscriptions += mController.bindMoreOptionRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showMoreOptionDialog(it.id, it.title, it.owners.toAliasString(), it.type)
                }
            )

        subscriptions += mController.bindSeeAllCampaignRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    openCampaign(it)
                }
            )

        subscriptions += mController.bindOnClickBannerRelay()
            .throttleLast(100L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    routeUrl(it)
                }
            )

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is attached again by the next initInstances call. A non-null state goes to the
        // controller, and its history list is then passed to deleteHistoryLastItem. A null state
        // clears the controller's data.
        searchHistoryViewModel.getSearchHistoryViewStateLiveData().observe(viewLifecycleOwner) {
            if (it != null) {
                mController.setData(it)
                searchHistoryViewModel.deleteHistoryLastItem(
                    it.searchHistoryList
                )

            } else {
                mController.setData(null)
            }
        }

        // Each favorite result is shown as a short toast of the emitted text.
        favoriteViewModel.eventFavoriteResult.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * "https" is checked first, so any URL containing it opens in the in-app browser even if it also
     * contains "example.novel". URLs matching neither are ignored.
     */
    private fun routeUrl(urlCache: String) {
        if (urlCache.contains("https")) {
            requireContext().openInternalBrowser(urlCache)
        } else if (urlCache.contains("example.novel")) {
            openDeeplink(urlCache)
        }
    }

    /**
     * Builds a more-option sheet fixed to the "NOVEL_TYPE" option type and fills it from the relay
     * item's id, title, writer aliases and type.
     */
    private fun showMoreOptionDialog(
        storyId: Int,
        title: String,
        writerName: String,
        type: String
    ) {
        val dialog = action.MoreOptionDialog.MoreOptionBuilder()
            .setStoryId(storyId)
            .setStoryTitle(title)
            .setWriterName(writerName)
            .setStoryType(type)
            .setMoreOptionType("NOVEL_TYPE")
            .build()
        val fm = childFragmentManager
        val ft = fm.beginTransaction()
        ft.addToBackStack("more_option_dialog")
        dialog.show(ft, "more_option_dialog")
    }

    /**
     * The tab is chosen by name ("iap", "truemoney" or "qrcode"), not by index, even though the
     * parameter is called a position.
     */
    private fun openPaymentTab(tabPosition: String) {
        val intent = Intent(requireContext(), CoinPaymentsActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPosition)
        startActivity(intent)
    }

    /**
     * A null id, for example from a collection callback that returned none, shows a retry toast
     * instead of opening the list.
     */
    private fun openCollectionList(collectionId: String?, view: View) {
        if (collectionId != null) {
            val context = requireContext()
            val intent =
                Intent(context, NovelCollectionListActivity::class.java)
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId)
            context.startActivity(intent)

        } else requireContext().showToast(
            getString(R.string.text_error_again_please)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchHistoryBinding.inflate(inflater, container, false)

        // Runs after binding is set, because initInstances reads binding.recycleView.
        initInstances()

        return binding.root
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so the next onCreateView can add new
        // subscriptions after the view is recreated.
        subscriptions.clear()
        super.onDestroyView()
    }

    /**
     * The failure message from the sheet is shown as-is in a short snackbar.
     */
    override fun onAddToCollectionFailed(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
            .show()
    }

    /**
     * The snackbar's "see list" action passes the possibly null collection id to
     * openCollectionList, which handles the null case.
     */
    override fun onAddToCollectionSuccess(collectionId: String?) {
        Snackbar.make(
            binding.root,
            resources.getString(R.string.saved_to_collection),
            Snackbar.LENGTH_SHORT
        )
            .setAction(R.string.see_list) {
                openCollectionList(collectionId, it)
            }
            .show()
    }

    /**
     * Unlike the deep-link path in showAddToCollectionDialog, this sheet also records the search
     * screen and section values. An empty novel id shows no sheet.
     */
    override fun onOpenCollectionBottomSheetDialog(novelId: String) {
        if (novelId.isNotEmpty()) {
            val dialog = CollectionBottomSheetDialogFragment.Builder()
                .setAddToCollectionNovelId(novelId)
                .setAddToCollectionPage(AppScreen.SEARCH.value)
                .setAddToCollectionSection(AppSection.WEBMASTER.value)
                .build()
            val fm = childFragmentManager
            val ft = fm.beginTransaction()
            ft.addToBackStack("collection_bottom_sheet_dialog")
            dialog.show(ft, "collection_bottom_sheet_dialog")
        }
    }
}

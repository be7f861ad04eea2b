/*
 * Shows the ebook series screen and turns taps on it into results that the host activity receives
 * before it finishes. The view model holds the page state and errors, and the injected Epoxy
 * controller draws that state and emits user actions on several relays. Each relay is throttled,
 * moved to the main thread and routed to one of the finishWith helpers or to a dialog. Those
 * helpers put a set of string-keyed extras into an Intent, call setResult with RESULT_OK and
 * finish the activity. Setup happens in onCreateView in a fixed order: inflate the binding, attach
 * observers, subscribe to the relays and load, then register the activity result callback.
 */
package com.ixvotix.apps.ui.ebookseries

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import app.content.ContentType
import app.ebook.EbookType
import app.ebook.series.EbookCardTarget
import app.ebook.series.EbookSeriesCardAction
import app.ebook.series.BookshelfNavigation
import app.ebook.series.SeeMoreAction
import app.share.ShareBottomSheet
import app.state.ErrorType
import app.ui.DeeplinkParser
import action.MoreOptionDialog
import analytics2.hide
import analytics2.show
import analytics3.AnalyticsLogger
import com.ixvotix.apps.R
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentEbookSeriesBinding
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesListType
import com.ixvotix.apps.ui.ebookseries.ebookSeriesList.EbookSeriesSeeAllActivity
import com.ixvotix.apps.ui.ebookseries.epoxy.EBookSeriesEpoxyController
import com.ixvotix.apps.ui.ebookseries.model.EbookSeriesCardViewState
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * Also acts as the MoreOptionDialog listener, so share and similar-list requests from the
 * more-option dialog come back through the two overrides below.
 */
class EbookSeriesFragment : EBookSeriesFragmentBase(), MoreOptionDialog.MoreOptionListener {
    /**
     * Holds every relay subscription made in initInstances; onDestroyView clears it so no callback
     * outlives the view it touches.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Assigned by registerActivityResult in onCreateView and read only when a see-all list is
     * launched from here; using it before that would throw UninitializedPropertyAccessException.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    // When true, see-all requests are handed back to the calling activity instead of launched here
    private val useResultFinish = true

    /**
     * The id is sent under the user id extra, together with the finish-reader flag and the
     * open-writer-novel action code.
     */
    private fun finishWithWriterNovel(userId: Int) {
        val intent = Intent().apply {
            putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
            putExtra(
                "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                EbookSeriesAction.ACTION_OPEN_WRITER_NOVEL.value
            )
            putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Called by the more-option dialog after its share option is chosen; it starts the same share
     * flow as a direct share.
     */
    override fun onDestroyDialogAfterShareClickListener(ebookId: Int, title: String) {
        shareEbook(ebookId, title = title)
    }

    /**
     * Logs the share event with the ebook content type and the id as a string, then builds a share
     * sheet from the ebook's deeplink URL and a quote that uses the string resource with the title
     * filled in.
     */
    private fun shareEbook(ebookId: Int, title: String): Unit {
        AnalyticsLogger.instance
            .sendEventShare(ContentType.EBOOK.type, ebookId.toString())
        val shareContent = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getEbookUrl(ebookId))
            .setQuoteShare(getString(R.string.title_share_ebook_dialog, title))
            .build()
        // The back-stack entry and the show call use the same transaction, so pressing back pops
        // the share sheet.
        childFragmentManager.beginTransaction().apply {
            addToBackStack("share_dialog")
            shareContent.show(this, "share_dialog")
        }
    }

    /**
     * The novelId received here becomes the id of an EBOOK_SIMILAR_LIST, and openSeeAllList sends
     * that list type's id under the ebook id extra, not the novel id extra.
     */
    override fun onDestroyReaderByEbookSimilarListener(novelId: Int, title: String) {
        openSeeAllList(title, novelId, EbookSeriesListType.EBOOK_SIMILAR_LIST)
    }

    private lateinit var binding: FragmentEbookSeriesBinding
    /**
     * Scoped to the activity, so the host activity and its other fragments share this instance,
     * and it lasts across recreations of this fragment's view.
     */
    private val viewModel: EbookSeriesViewModel by activityViewModels()
    /**
     * Must be injected before onCreateView runs, because the observers and initInstances read it
     * straight away.
     */
    @Inject
    lateinit var mController: EBookSeriesEpoxyController

    /**
     * Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
     * are attached again on the next onCreateView.
     */
    private fun observeViewModel(): Unit = with(viewModel) {
        ebookSeriesViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            if (viewState != null) {
                // A state whose ebook id is 0 or negative is ignored: nothing is shown and the
                // controller keeps its previous data. For example, id 0 changes nothing, and id 12
                // shows the list and renders the state.
                if (viewState.ebookInfo.id > 0) {
                    showRecyclerView()
                    mController.setData(viewState)
                }
            } else {
                // A null state clears the controller, so the list goes empty.
                mController.setData(null)
            }
        }
        // Every error hides the list and shows the error view, including error types the when
        // block below does not handle.
        errorStateLiveData.observe(viewLifecycleOwner) { errorState ->
            binding.recyclerView.hide()
            binding.appErrorStateView.show()
            // The back-to-bookshelf button belongs to the host activity's layout, so the lookup
            // goes through requireActivity rather than the binding.
            requireActivity().findViewById<View>(R.id.btnBottomBackToBookshelf).hide()
            // Only lost connection and server failure give the error view a retry callback. Any
            // other error type leaves the error view shown without one.
            when (errorState) {
                ErrorType.INTERNET_LOST_CONNECTION -> binding.appErrorStateView.setUpView(
                    ErrorType.INTERNET_LOST_CONNECTION
                ) {
                    retryLoading()
                }
                ErrorType.SERVER_FAILED -> binding.appErrorStateView.setUpView(
                    ErrorType.SERVER_FAILED
                ) {
                    retryLoading()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Runs once for each created view. Each relay gets a new subscription, and the first load
     * starts only after all relays are subscribed.
     */
    private fun initInstances() = with(binding) {
        recyclerView.adapter = mController.adapter
        // With the EpoxyRecyclerView settings here, the adapter is removed 1 ms after the list
        // leaves the window, so its item views are released while the list is detached.
        recyclerView.setRemoveAdapterWhenDetachedFromWindow(true)
        recyclerView.setDelayMsWhenRemovingAdapterOnDetach(1)
        // throttleLast emits only the last item in each 500 ms window. For example, taps at 100 ms
        // and 300 ms of one window deliver only the second, at 500 ms. The throttle emits on
        // RxJava's computation scheduler, so observeOn moves delivery back to the main thread
        // before any view or activity is used.
        subscriptions += mController.bindEbookInfoRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (action, userId) ->
                    when (action) {
                        // The second value from this relay is passed as the novel id for the novel
                        // cover result.
                        SeeMoreAction.SEE_MORE_NOVEL_COVER -> finishWithNovelCover(userId)
                        SeeMoreAction.SEE_MORE_WRITER_EBOOK -> finishWithWriterNovel(userId)
                        else -> {
                        }
                    }
                }
            )
        // Series see-all taps give a title and a novel id and open the series list.
        subscriptions += mController.bindEbookSeriesSeeAllRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (novelTitle, novelId) ->
                    openSeeAllList(novelTitle, novelId, EbookSeriesListType.EBOOK_SERIES_LIST)
                }
            )
        // Card taps from the series section. A cover tap finishes with that card's ebook, and a
        // more-option tap opens the dialog. Any other action is dropped.
        subscriptions += mController.bindEbookSeriesRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (action, itemInfo) ->
                    when (action) {
                        EbookSeriesCardAction.SEE_MORE_EBOOK_COVER -> finishWithEbookCard(itemInfo)
                        EbookSeriesCardAction.MORE_OPTION -> showMoreOptionDialog(itemInfo)
                        else -> {
                        }
                    }
                }
            )
        // The recommended list carries no id onward, because openSeeAllList adds an id only for
        // the series and similar types.
        subscriptions += mController.bindEbookRecommendedSeeAllRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (novelTitle, novelId) ->
                    openSeeAllList(novelTitle, novelId, EbookSeriesListType.EBOOK_RECOMMENDED_LIST)
                }
            )
        // Recommended cards use EbookCardTarget rather than EbookSeriesCardAction but are routed
        // the same way as the series cards.
        subscriptions += mController.bindEbookRecommendedRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (action, itemInfo) ->
                    when (action) {
                        EbookCardTarget.EBOOK_COVER -> finishWithEbookCard(itemInfo)
                        EbookCardTarget.MORE_OPTION -> showMoreOptionDialog(itemInfo)
                        else -> {
                        }
                    }
                }
            )
        // Similar see-all taps put their id under the ebook id extra.
        subscriptions += mController.bindEbookSimilarSeeAllRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (novelTitle, novelId) ->
                    openSeeAllList(novelTitle, novelId, EbookSeriesListType.EBOOK_SIMILAR_LIST)
                }
            )
        // Similar cards follow the same routing as recommended cards.
        subscriptions += mController.bindEbookSimilarRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = { (action, itemInfo) ->
                    when (action) {
                        EbookCardTarget.EBOOK_COVER -> finishWithEbookCard(itemInfo)
                        EbookCardTarget.MORE_OPTION -> showMoreOptionDialog(itemInfo)
                        else -> {
                        }
                    }
                }
            )
        // Empty-state buttons either return to the bookshelf or go to the store. Both finish the
        // activity.
        subscriptions += mController.bindEmptyStateRelay()
            .throttleLast(500L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { Timber.e(it) },
                onNext = {
                    when (it) {
                        BookshelfNavigation.BACK_TO_BOOKSHELF -> finishWithBookshelf()
                        BookshelfNavigation.GO_TO_STORE -> finishWithStore()
                        else -> {
                        }
                    }
                }
            )
        // Called on every onCreateView, so a view that is created again asks the shared view model
        // to load again.
        viewModel.loadData()
    }

    /**
     * The result has destination number 3. The bookshelf destination is 5 when the view model's
     * ebook type is SAMPLE and 4 for every other type.
     */
    private fun finishWithBookshelf() {
        val intent = Intent()

        intent.putExtra("com.ixvotix.apps.EXTRA_DESTINATION_NUMBER", 3)
        val bookshelfDestination = when (viewModel.ebookType) {
            EbookType.SAMPLE -> 5
            else -> 4
        }
        intent.putExtra("com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION", bookshelfDestination)
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The result has only destination number 2 and, unlike the other results, no finish-reader
     * flag.
     */
    private fun finishWithStore() {
        val intent = Intent()

        intent.putExtra("com.ixvotix.apps.EXTRA_DESTINATION_NUMBER", 2)
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Puts the error view into its loading state before refreshing. The data observer then hides
     * the error view when a state with a positive id arrives.
     */
    private fun retryLoading() {
        binding.appErrorStateView.stateLoading()
        viewModel.refreshData()
    }

    /**
     * Only these three fields are copied. The writer name becomes username.
     */
    private fun buildLoadingItem(ebookInfo: EbookSeriesCardViewState): EbookLoadingItemDao {
        return EbookLoadingItemDao(
            ebookId = ebookInfo.ebookId,
            ebookTitle = ebookInfo.ebookTitle,
            username = ebookInfo.writerName
        )
    }

    /**
     * Changes visibility only while the error view is visible. Otherwise the list keeps whatever
     * visibility it already has.
     */
    private fun showRecyclerView(): Unit = with(binding.appErrorStateView) {
        if (isVisible) {
            binding.appErrorStateView.visibility = View.GONE
            binding.recyclerView.visibility = View.VISIBLE
        }
    }

    /**
     * Runs from onCreateView, which comes before the fragment is started, as the Activity Result
     * API requires for registration.
     */
    private fun registerActivityResult() {
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            handleActivityResult(result)
        }
    }

    /**
     * Handles results from a see-all activity launched here. Only an OK result with data whose
     * action code is open-ebook-cover is passed on, and anything else is ignored.
     */
    private fun handleActivityResult(result: ActivityResult) {
        Timber.tag("TAG_EBOOK").d("ActivityResult:${result.data}")
        // Missing extras fall back to 0 for ids and to an empty title, so a result without ids
        // still finishes with an ebook cover for id 0.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            result.data?.let { it ->
                if (it.getIntExtra(
                        "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                        0
                    ) == EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value
                ) {
                    // Passes the chosen cover up to this fragment's own caller by finishing with
                    // the same extras.
                    finishWithEbookCover(
                        it.getIntExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", 0),
                        it.getIntExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", 0),
                        it.getStringExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE").orEmpty()
                    )
                }
            }
        }
    }

    /**
     * Uses the same extras as finishWithEbookCard, but from plain values instead of a card state.
     */
    private fun finishWithEbookCover(novelId: Int, ebookId: Int, ebookTitle: String) {
        val intent = Intent().apply {
            putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
            putExtra(
                "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value
            )
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", ebookTitle)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Sends the card's novel id, ebook id and title with the open-ebook-cover action.
     */
    private fun finishWithEbookCard(itemInfo: EbookSeriesCardViewState) {
        val intent = Intent().apply {
            putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
            putExtra(
                "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                EbookSeriesAction.ACTION_OPEN_EBOOK_COVER.value
            )
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", itemInfo.novelId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", itemInfo.ebookId)
            putExtra("com.ixvotix.apps.EXTRA_EBOOK_TITLE", itemInfo.ebookTitle)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The dialog gets a reduced ebook item plus the card's state, with the card option type. The
     * back-stack entry lets back dismiss it.
     */
    private fun showMoreOptionDialog(itemInfo: EbookSeriesCardViewState): Unit {
        MoreOptionDialog.MoreOptionBuilder()
            .setEbookItem(buildLoadingItem(itemInfo))
            .setState(itemInfo.state)
            .setMoreOptionType("EBOOK_CARD_TYPE")
            .build()
            .also {
                childFragmentManager.beginTransaction().apply {
                    addToBackStack("more_option_ebook_card_dialog")
                    it.show(this, "more_option_ebook_card_dialog")
                }
            }
    }


    /**
     * Sends only the novel id with the open-novel-cover action.
     */
    private fun finishWithNovelCover(novelId: Int) {
        val intent = Intent().apply {
            putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
            putExtra(
                "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                EbookSeriesAction.ACTION_OPEN_NOVEL_COVER.value
            )
            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        }
        requireActivity().apply {
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Adds the title and the list type's value, and an id only for two types. For example,
     * EBOOK_SERIES_LIST with id 7 sends novel id 7, EBOOK_SIMILAR_LIST with id 7 sends ebook id 7,
     * and EBOOK_RECOMMENDED_LIST sends no id.
     */
    private fun openSeeAllList(novelTitle: String, id: Int, type: EbookSeriesListType): Unit {
        if (useResultFinish) {
            val intent = Intent().apply {
                putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
                putExtra(
                    "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                    EbookSeriesAction.ACTION_OPEN_SEE_ALL.value
                )
                putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
                putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", type.value)
                // Any list type other than series and similar adds no id extra.
                when (type) {
                    EbookSeriesListType.EBOOK_SERIES_LIST -> {
                        putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
                    }
                    EbookSeriesListType.EBOOK_SIMILAR_LIST -> {
                        putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
                    }
                    else -> {
                    }
                }
            }
            requireActivity().apply {
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // Starts the see-all screen directly with the same extras. Its result returns through
            // handleActivityResult.
            val intent =
                Intent(requireActivity(), EbookSeriesSeeAllActivity::class.java).apply {
                    putExtra("com.ixvotix.apps.EXTRA_ACTION_FINISH_READER", true)
                    putExtra(
                        "com.ixvotix.apps.EXTRA_ACTION_EBOOK_SERIES",
                        EbookSeriesAction.ACTION_OPEN_SEE_ALL.value
                    )
                    putExtra("com.ixvotix.apps.EXTRA_TITLE", novelTitle)
                    putExtra("com.ixvotix.apps.EXTRA_EBOOK_TYPE_INFO", type.value)
                    when (type) {
                        EbookSeriesListType.EBOOK_SERIES_LIST -> {
                            putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", id)
                        }
                        EbookSeriesListType.EBOOK_SIMILAR_LIST -> {
                            putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", id)
                        }
                        else -> {
                        }
                    }
                }
            activityResultLauncher.launch(intent)
        }
    }

    /**
     * The calls below depend on their order. The observers and subscriptions need the binding, and
     * initInstances starts loading only after the observers are attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentEbookSeriesBinding.inflate(inflater, container, false)
        observeViewModel()
        initInstances()
        registerActivityResult()
        return binding.root
    }

    /**
     * The controller is cleared before the subscriptions, so the list no longer holds the last
     * state after the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mController.setData(null)
        // clear disposes the current subscriptions but leaves the container usable, so the next
        // onCreateView can add new ones. dispose would make later additions be disposed at once.
        subscriptions.clear()
    }

    companion object {
        fun newInstance() = EbookSeriesFragment()
    }

}

/*
 * Shows an ebook's cover screen: a list driven by an injected controller, with an error-state view
 * that replaces the list when loading fails. User actions arrive as Rx relays from the controller.
 * They are subscribed in onResume, disposed in onStop, and routed either to view-model calls or to
 * other activities and dialogs. View-model state comes back through LiveData observers registered
 * in onCreateView: cover data goes to the controller, errors set up the error view, and
 * reading-type results either create a loading item, which then opens the loading page, or ask the
 * user to pick PDF or EPUB. Purchases and coin top-ups go through activity-result launchers whose
 * results trigger a data refresh.
 */
package com.ixvotix.apps.ui.ebookcover

import analytics2.animationSlide
import analytics2.sendEventSelectItem
import analytics2.showToast
import analytics3.AnalyticsLogger
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.content.ContentType
import app.coupon.CouponState
import app.coupon.discount.DiscountCouponDialogFragment
import app.ebook.EbookExtension
import app.ebook.EbookType
import app.ebook.detail.EbookCoverHeaderModel
import app.ebook.detail.EbookInfoType
import app.ebook.detail.ReadType
import app.ebook2.EbookSelectionListener
import app.session.UserManager
import app.share.ShareBottomSheet
import app.state.ErrorType
import app.ui.DeeplinkParser
import coin.CoinPaymentContract
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.coupon.DiscountEbookCouponItemDao
import com.ixvotix.apps.core.model.ebook.EbookCollectionItemDao
import com.ixvotix.apps.core.model.wallet.PaymentContractItem
import com.ixvotix.apps.data.model.ebook.EbookLoadingItemDao
import com.ixvotix.apps.databinding.FragmentEbookCoverBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.coupon.DiscountCouponViewModel
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.ebook.EbookFileType
import com.ixvotix.apps.ui.ebook.EbookLoadingPageActivity
import com.ixvotix.apps.ui.ebook.EbookViewModel
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebook.SelectFileTypeDialog
import com.ixvotix.apps.ui.ebookcover.controller.EbookCoverController
import ui.ebooksample.EbookSampleAddDialog
import ui.ebooksample.EbookSampleAddListener
import com.ixvotix.apps.ui.ebooksample.EbookSampleViewModel
import com.ixvotix.apps.ui.purchase.ebook.PurchaseEbookSummaryContract
import com.ixvotix.apps.ui.purchase.ebook.model.EbookPurchaseSummaryViewState
import com.ixvotix.apps.ui.search.SearchActivity
import com.ixvotix.apps.ui.similarity.CollectionType
import com.ixvotix.apps.ui.similarity.SimilarNovelActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelType
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import purchase.PurchaseViewModel
import timber.log.Timber
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import header.EbookCoverHeaderType
import javax.inject.Inject

class EbookCoverFragment : EbookCoverFragmentBase(), EbookSelectionListener,
    EbookSampleAddListener {
    /**
     * Holds the relay subscriptions; it is cleared in onResume before resubscribing and again in
     * onStop, so relay handlers only run while the fragment is started.
     */
    private val subscriptions = CompositeDisposable()

    private var progressDialog: ProgressDialogFragment? = null

    /**
     * Kept so the negative-button callback can dismiss the same instance that
     * showAddSampleSuccessDialog created; each show replaces it.
     */
    private var ebookSampleAddDialog: EbookSampleAddDialog? = null

    /**
     * All view models here are activity-scoped, so their state is shared with the hosting activity
     * and its other fragments.
     */
    private val ebookViewModel: EbookViewModel by activityViewModels()
    private val ebookCoverViewModel by activityViewModels<EbookCoverViewModel>()
    private val purchaseViewModel by activityViewModels<PurchaseViewModel>()
    private val ebookSampleViewModel by activityViewModels<EbookSampleViewModel>()
    private val discountCouponViewModel by activityViewModels<DiscountCouponViewModel>()

    /**
     * Provides both the list adapter and every relay; it must be injected before onCreateView,
     * because initInstances reads its adapter.
     */
    @Inject
    lateinit var mController: EbookCoverController
    private lateinit var binding: FragmentEbookCoverBinding


    /**
     * Refreshes on any result, including a cancelled top-up, so the shown data is reloaded
     * whenever the coin screen returns.
     */
    private val topUpLauncher = registerForActivityResult(CoinPaymentContract()) {
        ebookCoverViewModel.refreshData()
    }

    /**
     * Refreshes only when the purchase summary reports true; a false result leaves the screen
     * unchanged.
     */
    private val purchaseLauncher =
        registerForActivityResult(PurchaseEbookSummaryContract()) { result ->
            if (result) {
                ebookCoverViewModel.refreshData()
            }
        }

    /**
     * Both format callbacks do the same thing, because the chosen format is carried in
     * ebookExtension.
     */
    override fun selectEbookEpubType(ebookType: EbookType, ebookExtension: EbookExtension) {
        ebookCoverViewModel.createEbookLoadingItem(ebookType, ebookExtension)
    }

    override fun selectEbookPdfType(ebookType: EbookType, ebookExtension: EbookExtension) {
        ebookCoverViewModel.createEbookLoadingItem(ebookType, ebookExtension)
    }

    /**
     * Closing the file-type dialog needs no action here.
     */
    override fun selectCloseDialog() {
    }

    private fun applyDiscountCoupon(discountCouponItem: DiscountEbookCouponItemDao) {
        ebookCoverViewModel.updateEbookPriceIncludeDiscount(discountCouponItem)
    }

    /**
     * Passes the novel id and the novel title, not the ebook title.
     */
    private fun openSeeMoreEbookPage() {
        val intent = Intent(requireActivity(), NovelSeeMoreEbookActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", ebookCoverViewModel.novelId)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", ebookCoverViewModel.ebookItemDao.novelTitle)
        startActivity(intent)
    }

    /**
     * Logs the share event first, then builds a bottom sheet with the ebook deep link and a
     * localized quote containing the ebook title.
     */
    private fun shareEbook() {
        AnalyticsLogger.instance.sendEventShare(
            ContentType.EBOOK.type,
            ebookCoverViewModel.getEbookId().toString()
        )

        val shareDialogFragment = ShareBottomSheet.ShareContentBuilder()
            .setUrlShare(DeeplinkParser.getEbookUrl(ebookCoverViewModel.getEbookId()))
            .setQuoteShare(
                requireContext().getString(
                    R.string.title_share_ebook_dialog,
                    ebookCoverViewModel.ebookTitle
                )
            )
            .build()

        // Adding the show transaction to the back stack lets back navigation pop it, which closes
        // the sheet.
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("share-ebook-dialog")
        shareDialogFragment.show(transaction, "share-ebook-dialog")
    }

    private fun openSimilarNovelPage() {
        val intent = Intent(requireActivity(), SimilarNovelActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_TITLE", ebookCoverViewModel.ebookTitle)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookCoverViewModel.getEbookId())
        intent.putExtra("com.ixvotix.apps.EXTRA_CARD_TYPE_INFO", CollectionType.EBOOK.value)
        startActivity(intent)
    }

    /**
     * Each relay uses throttleLast, so a burst of taps within one window (100 or 500 ms) yields
     * only the latest event. Handlers run on the main thread because they touch views and start
     * activities. With RxJava, an error ends that subscription after logging, so the relay stays
     * silent until the next onResume resubscribes.
     */
    private fun observeRelays() {
        // Buying requires a session; a guest gets the login prompt instead of the purchase
        // summary.
        subscriptions += mController.bindPurchaseRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    if (UserManager.getInstance().isLogin()) {
                        purchaseEbook(it)
                    } else {
                        showLoginDialog()
                    }
                }
            )

        // Emits a pair of read type and novel id. A logged-in user reading the sample has it added
        // to the bookshelf, and success then shows a dialog through the observer in
        // observeEbookViewModel. A guest goes straight to the sample reading flow. Any other read
        // type opens the novel cover for the pair's id.
        subscriptions += mController.bindSampleRelay()
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {

                    if (it.first == ReadType.READ_SAMPLE) {

                        if (UserManager.getInstance().isLogin()) {
                            ebookSampleViewModel.addEbookSampleToBookshelf(ebookCoverViewModel.getEbookId())
                        } else {
                            checkReadingType(EbookType.SAMPLE)
                        }

                    } else {
                        openNovelCoverPage(it.second)
                    }

                }
            )

        // A novel-title tap opens the novel cover; a writer-name tap opens the page of the first
        // listed owner; other info types are ignored.
        subscriptions += mController.bindDescriptionRelay()
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { type ->

                    when (type) {
                        EbookInfoType.NOVEL_TITLE -> {
                            openNovelCoverPage(ebookCoverViewModel.novelId)
                        }
                        EbookInfoType.WRITER_NAME -> {
                            openWriterPage(ebookCoverViewModel.ebookItemDao.owners[0].id)
                        }
                        else -> {
                        }
                    }

                }
            )

        // Every read tap checks the release edition, never the sample.
        subscriptions += mController.bindReadRelay()
            .throttleLast(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    checkReadingType(EbookType.RELEASE)
                }
            )

        subscriptions += mController.bindEbookRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { eBookItem ->
                    openEbookCoverPage(eBookItem)
                }
            )

        // The pair holds the header section and the action. SEE_MORE dispatches on the section.
        // Both order actions store the order, reload the novel's ebook list with it and mark it
        // selected, in that order.
        subscriptions += mController.bindViewMoreRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {

                    when (it.second) {
                        EbookCoverHeaderModel.ViewMoreAction.SEE_MORE -> {
                            handleViewMoreAction(it.first)
                        }
                        EbookCoverHeaderModel.ViewMoreAction.ORDER_SERIES -> {
                            ebookCoverViewModel.selectedEbookListOrderType = it.second
                            ebookCoverViewModel.loadEbookListOfNovel(it.second, true)
                            ebookCoverViewModel.setSelectedOrderType(it.second)
                        }
                        EbookCoverHeaderModel.ViewMoreAction.ORDER_UPDATES -> {
                            ebookCoverViewModel.selectedEbookListOrderType = it.second
                            ebookCoverViewModel.loadEbookListOfNovel(it.second, true)
                            ebookCoverViewModel.setSelectedOrderType(it.second)
                        }
                        else -> {}
                    }

                }
            )

        // Refreshes only when the emitted flag is false; true emissions do nothing.
        subscriptions += mController.bindDiscountCampaignRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { isPressed ->

                    if (!isPressed) {
                        ebookCoverViewModel.refreshData()
                    }

                }
            )

        // Recomputes the price with the chosen coupon; unselecting passes null to the same method.
        subscriptions += mController.bindSelectCouponRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = { discountCouponItem ->
                    applyDiscountCoupon(discountCouponItem)
                }
            )

        subscriptions += mController.bindUnselectCouponRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    clearDiscountCoupon()
                }
            )

        // Opens the coupon detail dialog with the pair's coupon state and coupon item.
        subscriptions += mController.bindOpenCouponDescriptionRelay()
            .throttleLast(100, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = Timber::e,
                onNext = {
                    showDiscountCouponDialog(it.first, it.second)
                }
            )

    }

    /**
     * Chooses which validity flags to send from the type. For example, SAMPLE sends
     * pdf.sample.valid and epub.sample.valid, and any other type sends the release flags. The
     * answer comes back through eventSelectFileTypeStateLiveData in observeEbookViewModel.
     */
    private fun checkReadingType(ebookType: EbookType) {
        Timber.tag("TAG_EBOOK").d("checkSelectFileTypeSettings : ${ebookType.type}")
        ebookViewModel.checkReadingTypeAndState(
            ebookCoverViewModel.getEbookId(),
            ebookType,
            if (ebookType == EbookType.SAMPLE) ebookCoverViewModel.ebookItemDao.product.pdf.sample.valid else ebookCoverViewModel.ebookItemDao.product.pdf.release.valid,
            if (ebookType == EbookType.SAMPLE) ebookCoverViewModel.ebookItemDao.product.epub.sample.valid else ebookCoverViewModel.ebookItemDao.product.epub.release.valid
        )
    }

    /**
     * Acts only while the error view is visible, swapping it back for the list; otherwise it
     * leaves visibility unchanged.
     */
    private fun hideErrorState() {
        if (binding.componentAppErrorStateView.visibility == View.VISIBLE) {
            binding.componentAppErrorStateView.visibility = View.GONE
            binding.recycleView.visibility = View.VISIBLE
        }
    }

    /**
     * Dismisses only when the dialog is attached, so calling it with no dialog shown does nothing.
     */
    private fun dismissProgressDialog() {
        if (progressDialog?.isAdded == true) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Reads the error view's current state on each click, so the same listener retries after a
     * lost connection and opens search when the item is missing; other states ignore the click.
     */
    private val mOnErrorStateClick: (View) -> Unit = { v: View ->
        when (binding.componentAppErrorStateView.state) {
            ErrorType.ITEM_NOT_FOUND -> {
                onSearchClick().onClick(v)
            }
            ErrorType.INTERNET_LOST_CONNECTION -> {
                onRetryClick().onClick(v)
            }
            else -> {

            }
        }
    }

    // Listener that shows the loading state and reloads the ebook data.
    private fun onRetryClick() = View.OnClickListener {
        // Shows the loading state before the forced refresh, so the user sees progress until the
        // view model reports again.
        binding.componentAppErrorStateView.stateLoading()
        ebookCoverViewModel.refreshData(forceRefresh = true)
    }

    // Listener that opens the search page.
    private fun onSearchClick() = View.OnClickListener {
        startActivity(Intent(requireActivity(), SearchActivity::class.java))
    }

    private fun openNovelCoverPage(novelId: Int) {
        val intent = Intent(requireActivity(), NovelCoverContentActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelId)
        startActivity(intent)
    }

    /**
     * A null coupon state is passed on as a null state to the dialog builder.
     */
    private fun showDiscountCouponDialog(
        stateView: CouponState?,
        discountCouponItem: DiscountEbookCouponItemDao
    ) {
        val discountCouponDialog = DiscountCouponDialogFragment.Builder()
            .setDiscountEbookCouponItem(discountCouponItem)
            .setCouponStateView(stateView?.state)
            .build()

        // Added to the back stack under the same tag, so back navigation closes the dialog.
        val transaction = childFragmentManager.beginTransaction()
        transaction.addToBackStack("DiscountCouponDialogFragment")
        discountCouponDialog.show(transaction, "DiscountCouponDialogFragment")
    }

    /**
     * The slide animation is applied after startActivity, so it affects this transition.
     */
    private fun openEbookLoadingPage(item: EbookLoadingItemDao) {
        Timber.tag("TAG_EBOOK").d("Start Activity open Ebook Loading Page.")
        val intent =
            EbookLoadingPageActivity.starterIntent(requireActivity(), item)
        startActivity(intent)
        requireActivity().animationSlide()
    }

    /**
     * Analytics runs only for a non-null item; the cover activity is still started, with a null
     * ebook id extra, when the item is null.
     */
    private fun openEbookCoverPage(eBookItem: EbookCollectionItemDao?) {
        eBookItem?.let {
            it.sendEventSelectItem()
        }
        val intent = Intent(requireActivity(), EbookCoverActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", eBookItem?.id)
        startActivity(intent)
    }

    /**
     * The discount flag follows the selected coupon. With no coupon, the summary gets false and a
     * null coupon; with one, it gets true and that coupon.
     */
    private fun purchaseEbook(eBookItem: EbookCollectionItemDao) {
        val selectedDiscountCouponItem = ebookCoverViewModel.selectedDiscountCouponItem
        val isUseDiscount = ebookCoverViewModel.selectedDiscountCouponItem != null

        purchaseLauncher.launch(
            EbookPurchaseSummaryViewState(
                eBookItem,
                isUseDiscount,
                couponItemDao = selectedDiscountCouponItem
            )
        )

        // Called right after launch, so the purchase summary opens with the slide-in and zoom-out
        // transition.
        requireActivity().overridePendingTransition(
            R.anim.animation_slide_in_right_to_left,
            R.anim.animation_zoom_out
        )
    }

    /**
     * Only the novel-ebooks and similar-ebooks sections have a target page; other header types are
     * ignored.
     */
    private fun handleViewMoreAction(it: EbookCoverHeaderType) {
        if (it == EbookCoverHeaderType.NOVEL_EBOOKS) {
            openSeeMoreEbookPage()
        } else if (it == EbookCoverHeaderType.SIMILAR_EBOOKS) {
            openSimilarNovelPage()
        }
    }

    /**
     * Passing null recomputes the price without any coupon.
     */
    private fun clearDiscountCoupon() {
        ebookCoverViewModel.updateEbookPriceIncludeDiscount(null)
    }

    override fun onEbookSampleAddClickNegativeButton() {
        if (ebookSampleAddDialog?.isAdded == true) {
            ebookSampleAddDialog?.dismiss()
        }
    }

    /**
     * Confirming the added-sample dialog goes on to read the sample.
     */
    override fun onEbookSampleAddClickPositiveButton() {
        checkReadingType(EbookType.SAMPLE)
    }

    private fun showAddSampleSuccessDialog() {
        // Built with this fragment as listener, so its buttons call back into the two methods
        // above.
        ebookSampleAddDialog = EbookSampleAddDialog(this)
        ebookSampleAddDialog?.show(
            requireActivity().supportFragmentManager,
            "add_sample_ebook_success"
        )
    }

    /**
     * Shows the view model's message; the positive button starts the top-up flow, whose result
     * refreshes the data through topUpLauncher.
     */
    private fun showTopUpCoinDialog(message: String?) {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(message)
            .setPositiveButton(getString(R.string.top_up_coin)) { dialog, i ->
                topUpLauncher.launch(PaymentContractItem(needCoin = 0))
                dialog.dismiss()
            }
            .setNegativeButton(getText(R.string.cancel)) { dialog, i ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Null title or message is shown as empty text rather than skipped.
     */
    private fun showErrorDialog(title: String?, message: String?) {
        dismissProgressDialog()
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title ?: "")
            .setMessage(message ?: "")
            .setPositiveButton(
                getString(R.string.ok)
            ) { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Attaches the adapter and error-click listener, registers every LiveData observer, and only
     * then starts the first load.
     */
    private fun initInstances() {
        binding.recycleView.adapter = mController.adapter
        binding.componentAppErrorStateView.setOnClickListenerErrorState(mOnErrorStateClick)
        observeDiscountCouponEvent()
        observePurchaseViewModel()
        observeEbookViewModel()
        ebookCoverViewModel.loadData()
    }

    /**
     * Returns early when already visible; otherwise it hides the list so only the error view
     * shows.
     */
    private fun showErrorState() {
        if (binding.componentAppErrorStateView.visibility == View.VISIBLE) {
            return
        }
        binding.componentAppErrorStateView.visibility = View.VISIBLE
        binding.recycleView.visibility = View.GONE
    }

    /**
     * Starts login with a request code; this fragment does not itself resume the purchase after
     * login.
     */
    private fun showLoginDialog() {
        MaterialAlertDialogBuilder(requireContext())
            .setMessage(getString(R.string.text_request_login))
            .setPositiveButton(getString(R.string.state_log_in_button)) { dialog, i ->
                startActivityForResult(
                    Intent(requireActivity(), UserLoginActivity::class.java),
                    RequestCode.ACTIVITY_RESULT_LOGIN
                )
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, i ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Uses the same sample-or-release flag selection as checkReadingType, so the dialog offers the
     * formats that check was given.
     */
    private fun showSelectFileTypeDialog(ebookType: EbookType) {
        val selectFileTypeDialog =
            SelectFileTypeDialog(
                this,
                ebookCoverViewModel.getEbookId(),
                ebookType,
                if (ebookType == EbookType.SAMPLE) ebookCoverViewModel.ebookItemDao.product.pdf.sample.valid else ebookCoverViewModel.ebookItemDao.product.pdf.release.valid,
                if (ebookType == EbookType.SAMPLE) ebookCoverViewModel.ebookItemDao.product.epub.sample.valid else ebookCoverViewModel.ebookItemDao.product.epub.release.valid
            )
        selectFileTypeDialog.show(
            requireActivity().supportFragmentManager,
            "dialog_select_type"
        )
    }

    /**
     * Forwards each coupon-use event from the coupon view model into the cover view model.
     */
    private fun observeDiscountCouponEvent() {
        discountCouponViewModel.eventUseDiscountCoupon.observe(viewLifecycleOwner) { state ->
            ebookCoverViewModel.updateStatDiscountCoupon(state)
        }
    }

    /**
     * Opens the writer's list on its ebook page type.
     */
    private fun openWriterPage(id: Int) {
        val intent = Intent(requireActivity(), WriterNovelListActivity::class.java)
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", id)
        intent.putExtra("com.ixvotix.apps.EXTRA_PAGE_TYPE", WriterNovelType.EBOOK.id)
        startActivity(intent)
    }

    /**
     * A state with an ebook id above zero hides the error view, dismisses progress and feeds the
     * controller. A state with id 0 or below is ignored, so the list keeps its previous data. A
     * null state clears the controller.
     */
    private fun observeEbookViewModel() {
        ebookCoverViewModel.ebookCoverViewStateLiveData.observe(viewLifecycleOwner) { viewState ->
            viewState?.let {
                if (it.ebookInfo.id > 0) {
                    hideErrorState()
                    dismissProgressDialog()
                    mController.setData(viewState)
                }
            } ?: kotlin.run {
                mController.setData(null)
            }
        }

        // The error view is set up only for lost connection and not found, but showErrorState runs
        // for every error, so other types reveal the view with whatever setup it already has.
        ebookCoverViewModel.getErrorStateLiveData().observe(viewLifecycleOwner) {
            when (it) {
                ErrorType.INTERNET_LOST_CONNECTION -> {
                    binding.componentAppErrorStateView.setUpView(
                        ErrorType.INTERNET_LOST_CONNECTION,
                        onRetryClick()
                    )
                }
                ErrorType.ITEM_NOT_FOUND -> {
                    binding.componentAppErrorStateView.setUpCustomState(
                        ErrorType.ITEM_NOT_FOUND,
                        R.drawable.ic_novel_not_found,
                        getString(R.string.state_writer_ebook_empty_title),
                        getString(R.string.state_item_not_found_des),
                        getString(R.string.title_novel_search),
                        onSearchClick()
                    )
                }
                else -> {}
            }
            showErrorState()
        }


        // Fires once the view model has built a loading item via createEbookLoadingItem.
        ebookCoverViewModel.getOpenEbookLoadingPageLiveData().observe(viewLifecycleOwner) {
            openEbookLoadingPage(it)
        }

        // A resolved format creates the loading item directly; any other result asks the user,
        // whose choice returns through selectEbookEpubType or selectEbookPdfType.
        ebookViewModel.eventSelectFileTypeStateLiveData.observe(viewLifecycleOwner) {
            when (it.first) {
                EbookFileType.OPEN_PDF -> {
                    ebookCoverViewModel.createEbookLoadingItem(it.second, EbookExtension.PDF)
                }
                EbookFileType.OPEN_EPUB -> {
                    ebookCoverViewModel.createEbookLoadingItem(it.second, EbookExtension.EPUB)
                }
                else -> {
                    showSelectFileTypeDialog(it.second)
                }
            }
        }

        // True shows the added-sample dialog; false shows the pair's message as a toast.
        ebookSampleViewModel.getEventAddSampleToListLiveData().observe(viewLifecycleOwner) {
            if (it.first) {
                showAddSampleSuccessDialog()
            } else {
                requireContext().showToast(it.second)
            }
        }
    }

    /**
     * Only acknowledged purchases refresh the screen.
     */
    private fun observePurchaseViewModel() {
        purchaseViewModel.getEventPurchaseProduct().observe(viewLifecycleOwner) {
            if (it.acknowledge) {
                ebookCoverViewModel.refreshData()
            }
        }

        // Progress is dismissed even when the error value is null; only a non-null pair shows the
        // dialog.
        purchaseViewModel.getErrorMessage().observe(viewLifecycleOwner) {
            dismissProgressDialog()
            it?.let {
                showErrorDialog(it.first, it.second)
            }
        }

        // Shows the top-up prompt with the message from the event pair's second value.
        purchaseViewModel.getEventOpenTopUpCoinLiveData().observe(viewLifecycleOwner) {
            dismissProgressDialog()
            showTopUpCoinDialog(it.second)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_ebook_cover, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before initInstances, which reads it to attach the adapter and
        // error listener.
        binding = FragmentEbookCoverBinding.inflate(inflater, container, false)
        initInstances()
        setHasOptionsMenu(true)
        return binding.root
    }

    /**
     * Both handled items still fall through to the superclass, so its return value is used for
     * every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionShareEbook -> {
                shareEbook()
            }
            R.id.actionSimilarEbook -> {
                openSimilarNovelPage()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Clearing first prevents duplicate handlers when onResume runs again after only a pause,
        // since onStop may not have cleared them.
        subscriptions.clear()
        observeRelays()
    }

    override fun onStop() {
        super.onStop()
        // Disposes all relay subscriptions, so taps are not handled while the fragment is stopped.
        subscriptions.clear()
    }

    companion object {

        /**
         * Takes no arguments; the view models are activity-scoped, so the ebook to show comes from
         * the activity's shared state.
         */
        fun newInstance(): EbookCoverFragment {
            return EbookCoverFragment()
        }
    }
}

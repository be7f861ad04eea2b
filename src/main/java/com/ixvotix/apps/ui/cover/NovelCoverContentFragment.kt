/*
 * Shows a novel's cover page as one RecyclerView fed by NovelCoverContentAdapter, and serves as
 * the callback target for that adapter's rows, the bottom bar, the paging sheet, purchase dialogs,
 * comment menus and donation sheets. Data comes from view models scoped to the host activity:
 * LiveData observers registered in onCreateView and onViewCreated push new state into the adapter,
 * the bottom bar and dialogs. User actions go back to those view models or start other activities.
 * The story id is read in onCreate, copied into NovelCoverContentViewModel at the end of
 * onViewCreated and saved from there in onSaveInstanceState. Favoriting, buying, collecting and
 * gifting first check the login state in UserManager.
 */
package com.ixvotix.apps.ui.cover

import app.api.withApiOrigin
import analytics3.AnalyticsLogger
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.donation.booklist.DonationBookListBottomSheet
import app.collection.dialog.CollectionBottomSheetDialogFragment
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.comment.Comment
import com.ixvotix.apps.core.model.comment.CommentStateItemDao
import com.ixvotix.apps.core.model.commerce.DefaultCommerceCollectionItemDao
import com.ixvotix.apps.core.model.donation.DonationSupporterItemDao
import com.ixvotix.apps.core.model.donation.DonationUserInfoItemDao
import com.ixvotix.apps.core.model.novel.NovelCollectionDao
import com.ixvotix.apps.data.model.AppScreen
import com.ixvotix.apps.data.model.report.ReportCommentItemDao
import com.ixvotix.apps.databinding.FragmentNovelCoverContentBinding
import com.ixvotix.apps.helper.RequestCode
import com.ixvotix.apps.model.recycler.NovelCoverCommentListItem
import com.ixvotix.apps.service.DefaultHttpCache
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity
import com.ixvotix.apps.ui.comment.CommentActivityContract
import com.ixvotix.apps.ui.comment.CommentListActionHandler
import com.ixvotix.apps.ui.comment.CommentListViewModel
import com.ixvotix.apps.ui.comment.CommentMode
import com.ixvotix.apps.ui.comment.CommentViewModel
import com.ixvotix.apps.ui.comment.maincomment.ComponentMainCommentHeader
import com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListDialogFragment
import com.ixvotix.apps.ui.comment.moreoption.MoreOptionCommentListViewModel
import com.ixvotix.apps.ui.comment.toCommentLink
import com.ixvotix.apps.ui.donation.DonationTypes
import com.ixvotix.apps.ui.donation.supporter.DonationSupporterUserStackFragment
import com.ixvotix.apps.ui.ebook.NovelSeeMoreEbookActivity
import com.ixvotix.apps.ui.ebookcover.EbookCoverActivity
import com.ixvotix.apps.ui.novelnc.NovelNcPermissionViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.ixvotix.apps.ui.pack.NovelPackageActivity
import com.ixvotix.apps.ui.daldaLio.DaldaLioActivity
import com.ixvotix.apps.ui.daldaLio.DaldaLioBottomSheetDialogFragment
import com.ixvotix.apps.ui.daldaLio.DaldaLioSummaryActivity
import com.ixvotix.apps.ui.daldaLio.model.NovelCardInfo
import com.ixvotix.apps.ui.daldaLio.model.PurchaseInfo
import com.ixvotix.apps.ui.recommend.recommendlist.NovelRecommendActivity
import com.ixvotix.apps.ui.report.ReportBlockViewModel
import com.ixvotix.apps.ui.review.ReviewListActivity
import com.ixvotix.apps.ui.search.SearchActivity
import com.ixvotix.apps.ui.searchResult.SearchResultActivity
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity
import com.ixvotix.apps.ui.webview.NovelWebViewActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.comment.liked.CommentUserLikedListBottomSheet
import app.comment2.CommentSort
import app.donation.DonationActionHandler
import donation.share.ui.DonationShareViewModel
import app.donation.sheet.DonationSupporterSheet
import app.binding.events.NovelActionHandler
import analytics2.hide
import analytics2.openInternalBrowser
import analytics2.show
import analytics2.showToast
import ui.novelcommon.more.MoreOptionType
import app.ui.novelnc.NovelNcPermissionDialog
import com.ixvotix.apps.adapter.recycled.PagingChapterListAdapter
import purchase.PurchaseEventListener
import purchase.PurchaseProductDialog
import purchase.PurchaseProductDialogHandler
import purchase.PurchaseProductDialogItem
import purchase.PurchaseViewModel
import app.recommend.prompt.NovelRecommendPromptSheet
import report.block.ReportBlockBottomSheet
import report.block.ReportType
import report.block.RequestStatus
import app.donation.sendgift.DonationGiftBottomSheet
import app.session.UserManager
import app.share.ShareBottomSheet
import app.signin.LoginActivityContract
import app.ui.ThemeStyler
import timber.log.Timber

/**
 * Implements many listener interfaces so that the adapter, sheets and dialogs can all call back
 * into this one fragment. Most callbacks either forward to a shared view model or start an
 * activity or sheet.
 */
class NovelCoverContentFragment : NovelCoverContentFragmentBase(),
    PagingChapterListAdapter.OnPagingItemClickListener,
    CoverActionsHandler,
    NovelActionHandler,
    PurchaseEventListener,
    PurchaseProductDialogHandler,
    NovelNcPermissionDialog.OnNovelNcDialogListener,
    DonationActionHandler,
    CollectionBottomSheetDialogFragment.OnCollectionBottomSheetDialogListener,
    NovelRecommendPromptSheet.SeeAllListener,
    ComponentMainCommentHeader.OnMenuCommentHeaderListener,
    CommentListActionHandler,
    MoreOptionCommentListDialogFragment.MoreOptionClickListener {

  /**
   * Created in onViewCreated. Observers replace its item list or single comment rows when
   * view-model events arrive.
   */
  internal lateinit var novelCoverContentAdapter: NovelCoverContentAdapter
  /**
   * Set to the main list's manager in onViewCreated. createPagingDialog assigns it again with the
   * paging sheet's manager, so after that call it no longer refers to the main list's manager.
   */
  private lateinit var layoutManager: LinearLayoutManager
  /**
   * Assigned only by createPagingDialog. onItemSelectPageListener reads it, so it must have been
   * created before a page is picked.
   */
  private lateinit var bottomSheetDialog: BottomSheetDialog

  private lateinit var binding: FragmentNovelCoverContentBinding
  /**
   * Assigned by showPurchaseConfirmDialog. The purchase dialog callbacks read it, so the confirm
   * dialog must have been built first.
   */
  private lateinit var dialogPurchaseProduct: PurchaseProductDialog
  /**
   * Created fresh in eventPurchaseChapter. Most readers access it without an isInitialized check,
   * so they depend on a purchase having started. showErrorDialog is the one place that checks
   * first.
   */
  private lateinit var dialogProgressLoading: ProgressDialogFragment
  private lateinit var dialogNovelNcPermissionDialog: NovelNcPermissionDialog
  private lateinit var dialogDonationSupporterDialog: DonationSupporterSheet
  /**
   * Registered in registerNovelReaderLauncher and shared by the bottom-bar reader button and both
   * DaldaLio pages. Whichever of them returns, its result goes through the same callback.
   */
  private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

  /**
   * Nullable so that onDestroy can dismiss the sheet only if it was opened, then drop the
   * reference.
   */
  private var dialogCategoryDaldaLio: DaldaLioBottomSheetDialogFragment? = null


  /**
   * Holds 0 until onCreate reads it, and -1 if the bundle lacks the key. The bottom-bar reader
   * launch uses this copy, while most other code reads novelCoverContentViewModel.storyId.
   */
  private var storyId: Int = 0
  /**
   * Keeps the last ReviewInfo returned by the review request in openInAppReview.
   */
  private var reviewInfo: ReviewInfo? = null

  private lateinit var moreOptionDialog: MoreOptionCommentListDialogFragment
  private lateinit var reportDialog: ReportBlockBottomSheet

  /**
   * Every view model here uses activityViewModels, so the host activity and its other fragments
   * share the same instances and their LiveData.
   */
  internal val novelCoverContentViewModel by activityViewModels<NovelCoverContentViewModel>()

  private val purchaseProductViewModel by activityViewModels<PurchaseViewModel>()

  private val novelNcPermissionViewModel by activityViewModels<NovelNcPermissionViewModel>()

  private val donationViewModel by activityViewModels<DonationShareViewModel>()

  private val reportBlockViewModel by activityViewModels<ReportBlockViewModel>()

  private val commentViewModel by activityViewModels<CommentViewModel>()

  private val commentListViewModel by activityViewModels<CommentListViewModel>()

  private val moreOptionCommentListViewModel by activityViewModels<MoreOptionCommentListViewModel>()

  companion object {
    // Used both as the argument key in newInstance and as the saved-state key in
    // onSaveInstanceState, so onCreate can read either bundle the same way.
    private const val BUNDLE_STORY_ID = "BUNDLE_STORY_ID"

    // The story id travels in the arguments bundle, so the fragment can be recreated by the
    // framework without extra setup.
    fun newInstance(storyId: Int) = NovelCoverContentFragment()
      .apply {
        arguments = Bundle().also { b ->
          b.putInt(BUNDLE_STORY_ID, storyId)
        }
      }
  }

  /**
   * Main Functions
   */

  private fun readStoryIdFromBundle(savedInstanceState: Bundle) {
    // If the key is missing, storyId becomes -1.
    storyId = savedInstanceState.getInt(BUNDLE_STORY_ID, -1)
  }

  /**
   * Called from onCreateView once the binding exists, because the swipe layout and bottom bar come
   * from the binding. LiveData observers registered here only deliver once the view lifecycle is
   * started, which happens after onViewCreated has created the adapter they touch.
   */
  private fun initInstances() {
    observeBlockEvents()
    registerNovelReaderLauncher()
    initSwipeRefreshLayout()
    refreshBottomBar()
  }


  /**
   * Configures pull-to-refresh. While a refresh runs, the layout is disabled so a second pull
   * cannot start another; the eventRefreshingLiveData observer enables it again.
   */
  private fun initSwipeRefreshLayout() {
    ThemeStyler.setSwipeLayoutGlobalStyle(requireContext(), binding.swipeRefreshLayout)
    binding.swipeRefreshLayout.setOnRefreshListener {
      binding.swipeRefreshLayout.isRefreshing = true
      binding.swipeRefreshLayout.isEnabled = false
      novelCoverContentViewModel.onRefresh()
    }

    // The move of the loading position amount.
    binding.swipeRefreshLayout.setProgressViewOffset(true, -20, 250)
  }

  /**
   * Connects NovelCoverContentViewModel's LiveData to the UI. Each block below reacts to one kind
   * of event from that view model.
   */
  private fun observeNovelCoverState() {
    novelCoverContentViewModel.responseNovelCoverContentList.observe(viewLifecycleOwner) {
      // A null list throws here because of the !! operator. The whole list is replaced and every
      // row is redrawn.
      novelCoverContentAdapter.setNovelCoverContentItemList(it!!)
      novelCoverContentAdapter.notifyDataSetChanged()
    }

    // Each emission adds another CoverScrollListener. Listeners added earlier stay attached to the
    // list.
    novelCoverContentViewModel.triggerInitScrollListener.observe(viewLifecycleOwner) {
      addPagingScrollListener()
    }

    // Hides the bottom bar for every emission, even a null one. A dialog only appears for a
    // non-null pair, and either part of the pair falls back to a default string.
    novelCoverContentViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
      binding.bottomBar.hide()
      errorMessage?.also { (errorTitle, errorDescription) ->
        showErrorDialog(
            title = errorTitle ?: getString(R.string.title_error_default),
            message = errorDescription ?: getString(R.string.message_error_try_again_later)
        )
      }
    }

    // When the user closes this dialog, showErrorMessageDialog moves the page number back by one.
    novelCoverContentViewModel.errorLoadChapterPage.observe(viewLifecycleOwner) {
      if (it != null) {
        showErrorMessageDialog(it)
      }
    }

    novelCoverContentViewModel.eventSaveVisitedHistorySuccess.observe(viewLifecycleOwner) {
      // Marks the host activity's result as RESULT_OK, so whoever started it learns that the
      // visited history was saved.
      requireActivity().setResult(Activity.RESULT_OK)
    }

    novelCoverContentViewModel.eventNovelRatingNcLiveData.observe(viewLifecycleOwner) {
      // Only starts the check. The answer arrives through observeNovelRating, which shows the
      // permission dialog when rating is not allowed.
      novelNcPermissionViewModel.getIsAllowNovelRating()
    }

    // After the visited history loads, the bar is shown or hidden from isHideMenuBar and then
    // rebound, so the chapter button reflects the chapter just loaded.
    novelCoverContentViewModel.eventGetVisitedHistorySuccess.observe(viewLifecycleOwner) {
      // show bottom bar with action button if not hide menu.
      if (novelCoverContentViewModel.isHideMenuBar) {
        binding.bottomBar.hide()
      } else {
        binding.bottomBar.show()
      }
      bindBottomBar()
    }

    novelCoverContentViewModel.eventFavoriteSuccess.observe(viewLifecycleOwner) {
      // The favorite state is read back from the view model rather than from the event value.
      binding.bottomBar.setFavoriteStatus(novelCoverContentViewModel.isFavorite, requireContext())

      // show recommend & review when favorite.
      showRecommendSheet()
      // Runs after every favorite success. showRecommendSheet checks isFavorite itself, but the
      // review request has no such check.
      openInAppReview()
    }

    novelCoverContentViewModel.eventUnfavoriteSuccess.observe(viewLifecycleOwner) {
      // Here the emitted value itself is used as the new favorite state.
      binding.bottomBar.setFavoriteStatus(it, requireContext())
    }

    novelCoverContentViewModel.eventOptionFavoriteCLick.observe(viewLifecycleOwner) {
      // Flips the state directly, without the confirmation that the bottom-bar button asks for.
      toggleFavorite()
    }

    novelCoverContentViewModel.eventOptionCollectionCLick.observe(viewLifecycleOwner) {
      addToCollection(novelCoverContentViewModel.storyId)
    }

    // Shows the bar whatever isHideMenuBar says, then rebinds it.
    novelCoverContentViewModel.eventUpdateBottomBarLiveData.observe(viewLifecycleOwner) {
      binding.bottomBar.show()
      refreshBottomBar()
    }

    // Ends the refresh started by the swipe listener and allows pulling again.
    novelCoverContentViewModel.eventRefreshingLiveData.observe(viewLifecycleOwner) {
      binding.swipeRefreshLayout.isRefreshing = false
      binding.swipeRefreshLayout.isEnabled = true
    }

    novelCoverContentViewModel.eventSelectDropDownEbookLiveData.observe(viewLifecycleOwner) {
      novelCoverContentAdapter.setUpEbookItemListFromDropDown(it)
    }

    // true opens the summary page and false opens the category page. Both are started through
    // activityResultLauncher, so their results reach the same callback as the reader.
    novelCoverContentViewModel.eventOpenDaldaLio.observe(viewLifecycleOwner) {
      // openDaldaLioSummary or open daldaLio page
      if (it) {
        openDaldaLioSummary()
      } else {
        openDaldaLioPage()
      }
    }
  }

  private fun observeNovelRating() {
    // Only a false value reacts. The dialog's negative button leaves the page through
    // onBackPressed.
    novelNcPermissionViewModel.isAllowNovelRating().observe(viewLifecycleOwner) { isAllowed ->
      if (isAllowed.not()) {
        showNovelNcPermissionDialog()
      }
    }
  }

  private fun observeShareDialogEvent() {
    donationViewModel.eventOnOpenShareDialogListBottomSheetDialog.observe(viewLifecycleOwner) {
      // The first element of the emitted pair is the URL to share.
      showDonationShareDialog(it.first)
    }
  }

  private fun registerNovelReaderLauncher() {
    // The callback only acts when the result is RESULT_OK and carries an intent. If the
    // purchase-success flag is present, the cached chapter list is cleared. Otherwise the intent
    // is treated as a reader result that carries the last chapter id.
    activityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
      if (result.resultCode == Activity.RESULT_OK && result.data != null) {
        if (result.data?.getBooleanExtra("com.ixvotix.apps.EXTRA_PURCHASE_SUCCESS", false) == true) {
          novelCoverContentViewModel.clearCacheChapterList()
        } else {
          handleReaderResult(result.data)
        }
      }
    }
  }

  /**
   * Asks for confirmation before removing a favorite. OK calls toggleFavorite, which sends the
   * negation of the current state, so false is sent while the novel is a favorite.
   */
  private fun showUnfavoriteDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(getString(R.string.unfavorite_this_novel))
      .setMessage(getString(R.string.confirm_unfavorite))
      .setPositiveButton(getString(R.string.ok)) { dialog, _ ->
        toggleFavorite()
        dialog.dismiss()
      }
      .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  private fun handleReaderResult(intent: Intent?) {

    // save current chapter id for display purpose in the bottom bar.
    novelCoverContentViewModel.currentChapterId =
        intent?.getIntExtra("com.ixvotix.apps.EXTRA_CHAPTER_ID", -1) ?: -1

    binding.bottomBar.setChapterButton(novelCoverContentViewModel.currentChapterId, requireContext())
  }

  /**
   * Only delegates to bindBottomBar.
   */
  private fun refreshBottomBar() {
    bindBottomBar()
  }

  /**
   * Sets the chapter and favorite display, then installs click listeners. The listeners read the
   * view model when clicked, so later changes to currentChapterId or isFavorite apply without
   * rebinding.
   */
  private fun bindBottomBar() {
    binding.bottomBar.setChapterButton(novelCoverContentViewModel.currentChapterId, requireContext())
    binding.bottomBar.setFavoriteStatus(novelCoverContentViewModel.isFavorite, requireContext())
    binding.bottomBar.setOnClickChapterButton {
      // Goes through activityResultLauncher, so the chapter the reader returns updates the button.
      // storyId here is the fragment's own copy.
      activityResultLauncher.launch(
          NovelReaderActivity.starterIntent(
              requireContext(),
              storyId,
              if (novelCoverContentViewModel.currentChapterId == -1) 0 else novelCoverContentViewModel.currentChapterId
          )
      )
      // Sets the transition for the activity just launched. It has to run right after the launch
      // to apply to it.
      requireActivity().overridePendingTransition(
          R.anim.animation_slide_in_right_to_left,
          R.anim.animation_zoom_out
      )
    }
    binding.bottomBar.setOnClickFavoriteButton {
      // Adding a favorite happens at once, but removing one goes through showUnfavoriteDialog
      // first.
      when (novelCoverContentViewModel.isFavorite) {
        false -> toggleFavorite()
        true -> showUnfavoriteDialog()
      }
    }
  }

  /**
   * Sends the negation of the current favorite state, but only for a logged-in user who is not the
   * novel's writer. The writer gets an error dialog, and a guest gets the login prompt.
   */
  private fun toggleFavorite() {
    if (UserManager.getInstance().isLogin) {
      if (UserManager.getInstance().userId != novelCoverContentViewModel.writerId) {
        novelCoverContentViewModel.updateFavorite(
            novelCoverContentViewModel.storyId,
            !novelCoverContentViewModel.isFavorite
        )
      } else {
        showErrorDialog(
            getString(R.string.title_error_sorry_inconvenience),
            getString(R.string.text_error_writer_favorite)
        )
      }
    } else {
      showLoginRequiredDialog()
    }
  }

  /**
   * The login screen is started through the activity's startActivityForResult with
   * RequestCode.ACTIVITY_RESULT_LOGIN, so the host activity receives the result, not
   * loginLauncher.
   */
  private fun showLoginRequiredDialog() {
    MaterialAlertDialogBuilder(requireContext())
      .setMessage(requireContext().getString(R.string.require_login))
      .setPositiveButton(
          requireContext().getString(R.string.state_log_in_button)
      ) { _, _ ->
        val intent = Intent(requireActivity(), UserLoginActivity::class.java)
        requireActivity().startActivityForResult(
            intent,
            RequestCode.ACTIVITY_RESULT_LOGIN
        )
      }
      .setNegativeButton(requireContext().getString(R.string.cancel)) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  /**
   * Handles PurchaseViewModel events: an acknowledged purchase, an error, and a lack of coins.
   */
  private fun observePurchaseEvents() {

    // Only acknowledged purchases react. In that case the progress dialog is closed, the cached
    // chapter list and matching HTTP cache entries are dropped so the now-unlocked chapter
    // reloads, analytics are sent and the reader opens. This assumes eventPurchaseChapter already
    // created dialogProgressLoading.
    purchaseProductViewModel.getEventPurchaseProduct().observe(viewLifecycleOwner) { data ->
      if (data.acknowledge) {
        if (dialogProgressLoading.isVisible) {
          dialogProgressLoading.dismiss()
        }
        novelCoverContentViewModel.clearCacheChapterList()
        novelCoverContentViewModel.sendEventPurchaseAnalytics(data.transactionId)
        DefaultHttpCache.apply {
          // With story 55 and chapter 7, this drops cached responses whose URL ends with /novel/55
          // and any that contain /novel/55/chapter/7.
          removeWhenEndWith("/novel/${novelCoverContentViewModel.storyId}")
          removeWhenContain("/novel/${novelCoverContentViewModel.storyId}/chapter/${purchaseProductViewModel.getChapterId()}")
        }
        Toast.makeText(
            requireContext(),
            getString(R.string.message_purchase_success),
            Toast.LENGTH_SHORT
        ).show()
        openReaderPage(
            novelCoverContentViewModel.storyId,
            purchaseProductViewModel.getChapterId()
        )
      }
    }

    // Same fallback rule as the cover errors: a missing title or text is replaced by a default
    // string.
    purchaseProductViewModel.getErrorMessage().observe(viewLifecycleOwner) { errorMessage ->
      errorMessage?.also { (errorTitle, errorDescription) ->
        showErrorDialog(
            title = errorTitle ?: getString(R.string.title_error_default),
            message = errorDescription ?: getString(R.string.message_error_try_again_later)
        )
      }
    }

    // The event is a pair of the needed coin count and an optional message. A null message falls
    // back to the not-enough-coins text.
    purchaseProductViewModel.getEventOpenTopUpCoinLiveData().observe(viewLifecycleOwner) { data ->
      val (coin, message) = data
      showCoinDialog(
          needCoin = coin,
          message = message ?: getString(R.string.coin_is_not_enough)
      )
    }

  }

  /**
   * Reads the product type that setDataPurchaseProduct stored in eventPurchaseChapter, so it must
   * run after that call. Type 1 opens the package page and closes the progress dialog. Types 2 and
   * 3 open the same confirm dialog and leave the progress dialog up until a purchase dialog
   * callback or a purchase event. Any other type shows an error, which also closes the progress
   * dialog.
   */
  private fun purchaseByProductType() {
    when (purchaseProductViewModel.getProductType()) {
      1 -> {
        // package: open the package page instead of the purchase dialog
        if (dialogProgressLoading.isAdded) {
          dialogProgressLoading.dismiss()
        }
        val intent = Intent(requireActivity(), NovelPackageActivity::class.java).apply {
          putExtra("com.ixvotix.apps.EXTRA_PACK_ID", purchaseProductViewModel.getProductId())
          putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
        }
        startActivity(intent)
      }
      2 -> {
        showPurchaseConfirmDialog(
            purchaseProductViewModel.getChapterId(),
            purchaseProductViewModel.getPriceCoin(),
            getString(R.string.purchase_chapter)
        )
      }
      3 -> {
        showPurchaseConfirmDialog(
            purchaseProductViewModel.getChapterId(),
            purchaseProductViewModel.getPriceCoin(),
            getString(R.string.purchase_chapter)
        )
      }
      else -> {
        showErrorDialog(
            getString(R.string.title_error_default),
            getString(R.string.message_error_not_found_product)
        )
      }
    }
  }

  /**
   * A new dialog is built on every call and shown through the child fragment manager with a
   * back-stack entry.
   */
  private fun showNovelNcPermissionDialog() {

    dialogNovelNcPermissionDialog = NovelNcPermissionDialog.Builder()
      .build()

    if (dialogNovelNcPermissionDialog.isVisible.not()) {
      val fT = childFragmentManager.beginTransaction()
      fT.addToBackStack("novel_nc_permission_dialog")
      dialogNovelNcPermissionDialog.show(fT, "novel_nc_permission_dialog")
    }
  }

  /**
   * Shows the share sheet for the URL that came with the share event, with a fixed quote text.
   */
  private fun showDonationShareDialog(urlShare: String) {
    val shareBottomSheetDialog = ShareBottomSheet.ShareContentBuilder()
      .setUrlShare(urlShare)
      .setQuoteShare(requireContext().getString(R.string.title_share_donation))
      .build()

    val fT = childFragmentManager.beginTransaction()
    fT.addToBackStack("donation_share_dialog")
    shareBottomSheetDialog.show(fT, "donation_share_dialog")
  }

  /**
   * Shows nothing unless the novel is currently a favorite. The style must be set before show so
   * the sheet gets rounded corners.
   */
  private fun showRecommendSheet() {
    if(novelCoverContentViewModel.isFavorite) {
      val recommendPromptBottomSheetDialog = NovelRecommendPromptSheet.Builder()
        .setNovelId(novelCoverContentViewModel.storyId)
        .build()

      val fT = childFragmentManager.beginTransaction()
      fT.addToBackStack("recommend_bottom_sheet_dialog")
      recommendPromptBottomSheetDialog.setStyle(
        DialogFragment.STYLE_NORMAL,
        R.style.BottomSheetDialogTheme_rounded_corner
      )
      recommendPromptBottomSheetDialog.show(fT, "recommend_bottom_sheet_dialog")
    }
  }

  /**
   * Passes the current title, which may be null, along with the story id and total chapter count.
   */
  override fun openReviewPage() {

    val intent = Intent(requireActivity(), ReviewListActivity::class.java)

    intent.apply {
      putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
      putExtra("com.ixvotix.apps.EXTRA_TITLE", novelCoverContentViewModel.title.value)
      putExtra("com.ixvotix.apps.EXTRA_TOTAL_CHAPTER", novelCoverContentViewModel.storyTotalChapter)
    }

    startActivity(intent)
  }

  private fun addPagingScrollListener() {
    // Reads the list's own layout manager instead of the layoutManager field, which
    // createPagingDialog may have replaced.
    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager?
    binding.recyclerView
        .addOnScrollListener(
            CoverScrollListener(layoutManager, this)
        )

  }

  /**
   * Handles comment events from CommentViewModel and CommentListViewModel.
   */
  private fun observeViewModelEvents() {
    commentViewModel.getEventBanCommentUserLiveData().observe(viewLifecycleOwner) { message ->
      requireContext().showToast(message)
    }

    commentViewModel.getEventDeleteCommentLiveData().observe(viewLifecycleOwner) {
      // A deleted comment is shown by reloading comments, not by removing the row locally.
      novelCoverContentViewModel.onRefreshComment()
      requireContext().showToast(getString(R.string.delete_comment_success))
    }

    commentListViewModel.eventRequireSignInLiveData.observe(viewLifecycleOwner) {
      // Opens login through loginLauncher, whose callback runs any auto-like action that was
      // waiting for sign-in.
      loginLauncher.launch(0)
    }

    commentListViewModel.eventUpdateLikeCommentLiveData.observe(viewLifecycleOwner) {
      // Writes the server's version of a liked comment over the optimistic row set in
      // likeCommentAction.
      novelCoverContentAdapter.updateItem(it)
    }

    commentListViewModel.eventShowToastLiveData.observe(viewLifecycleOwner) { message ->
      requireContext().showToast(message)
    }
  }

  /**
   * Handles report, block and hide results from ReportBlockViewModel. In each pair, the second
   * element is the message to toast.
   */
  private fun observeBlockEvents() {

    reportBlockViewModel.eventBlockLiveData.observe(viewLifecycleOwner) {
      val (status, _) = it

      when (status) {
        // A successful block changes what the page shows, so the whole cover reloads before the
        // toast.
        RequestStatus.SUCCESS -> {
          novelCoverContentViewModel.onRefresh()
          requireContext().showToast(it.second)
        }
        // On failure only the message is shown. Statuses not listed are ignored.
        RequestStatus.NO_INTERNET, RequestStatus.FAIL -> {
          requireContext().showToast(it.second)
        }
        else -> {
          // Do nothing
        }
      }

    }

    reportBlockViewModel.eventUnblockLiveData.observe(viewLifecycleOwner) {
      val (status, _) = it

      when (status) {
        // Same handling as block: reload the page on success, toast only on failure.
        RequestStatus.SUCCESS -> {
          novelCoverContentViewModel.onRefresh()
          requireContext().showToast(it.second)
        }
        RequestStatus.NO_INTERNET, RequestStatus.FAIL -> {
          requireContext().showToast(it.second)
        }
        else -> {
          // Do nothing
        }
      }

    }

    reportBlockViewModel.eventReportLiveData.observe(viewLifecycleOwner) {
      val (status, _) = it

      when (status) {
        // Unlike block and unblock, a successful report only shows a toast and does not reload.
        RequestStatus.SUCCESS, RequestStatus.NO_INTERNET, RequestStatus.FAIL -> {
          requireContext().showToast(it.second)
        }
        else -> {
          // Do nothing
        }
      }

    }

    reportBlockViewModel.eventHideCommentLiveData.observe(viewLifecycleOwner) {
      val (isSuccess, hideResponseDao) = it

      // On success the row is updated at once from the returned comment, then the comments reload.
      // On failure only the returned message is shown.
      if (isSuccess) {
        novelCoverContentAdapter.updateItem(hideResponseDao.comment)
        novelCoverContentViewModel.onRefreshComment()
      } else {
        requireContext().showToast(hideResponseDao.message)
      }
    }

  }

  /**
   * Registered as a property initializer, so it exists before the fragment is created, which
   * registerForActivityResult requires. runAutoLikeCommentAction runs after every result,
   * including a cancelled login.
   */
  private val loginLauncher = registerForActivityResult(LoginActivityContract()) { isSuccess ->
    if (isSuccess == true) {
      novelCoverContentViewModel.onRefresh()
    }
    commentListViewModel.runAutoLikeCommentAction()
  }

  override fun clickSeeMoreEbookSeriesDropDown(position: Int) {
    // The fetched list comes back through eventSelectDropDownEbookLiveData.
    novelCoverContentViewModel.fetchEbookList(position)
  }

  override fun eventOpenDaldaLio() {
    // Guests get the login prompt instead of the category sheet.
    if (UserManager.getInstance().isLogin) {
      showCategoryPurchaseDialog()
    } else {
      showLoginRequiredDialog()
    }
  }

  override fun eventPurchaseChapter(
      productId: Int,
      productType: Int,
      price: Int,
      chapterId: Int,
      commerceItem: DefaultCommerceCollectionItemDao
  ) {
    // For a logged-in user, this shows a progress dialog, stores the product data in
    // PurchaseViewModel, logs begin-checkout and then branches on the product type. The order
    // matters because purchaseByProductType reads the stored values. Guests get the login prompt.
    if (UserManager.getInstance()
          .isLogin
    ) {
      // A new progress dialog is created for each purchase and shown in the activity's fragment
      // manager. Later callbacks dismiss this instance.
      dialogProgressLoading = ProgressDialogFragment()
      dialogProgressLoading.show(requireActivity().supportFragmentManager, "dialog_progress_load")

      purchaseProductViewModel.setDataPurchaseProduct(
          storyId = novelCoverContentViewModel.storyId,
          chapterId = chapterId,
          productId = productId,
          productType = productType,
          priceCoin = price,
          mainCategory = novelCoverContentViewModel.mainCategory,
          subCategory = novelCoverContentViewModel.subCategory
      )

      novelCoverContentViewModel.sendEventBeginCheckoutAnalytics(commerceItem)
      purchaseByProductType()
    } else {
      showLoginRequiredDialog()
    }
  }

  /**
   * Unlike toggleFavorite, this sends the given value as is. The same writer and login checks
   * apply.
   */
  override fun clickFavorite(isFavorite: Boolean) {
    if (UserManager.getInstance()
          .isLogin
    ) {
      if (UserManager.getInstance()
            .userId != novelCoverContentViewModel.writerId
      ) {
        novelCoverContentViewModel.updateFavorite(
            novelCoverContentViewModel.storyId,
            isFavorite
        )
      } else {
        showErrorDialog(
            getString(R.string.title_error_sorry_inconvenience),
            getString(R.string.text_error_writer_favorite)
        )
      }
    } else {
      showLoginRequiredDialog()
    }
  }

  override fun clickNovelTag(tag: String) {
    // Logs the tag as a search before opening the tag's search results.
    AnalyticsLogger.instance.sendEventSearchAnalytics(tag)
    val intent = Intent(requireActivity(), SearchResultActivity::class.java).apply {
      putExtra("com.ixvotix.apps.EXTRA_SEARCH_TAG", tag)
    }
    startActivity(intent)
  }

  override fun onOpenCollectionBottomSheetDialog(novelId: String) {
  }

  /**
   * The snackbar's action opens the collection that was saved to. If no id came back, the action
   * only shows a retry toast.
   */
  override fun onAddToCollectionSuccess(collectionId: String?) {
    Snackbar.make(
        binding.root, resources.getString(R.string.saved_to_collection), Snackbar.LENGTH_SHORT
    )
      .setAction(R.string.see_list) {
        collectionId?.also {
          val context = requireContext()
          val intent = Intent(context, NovelCollectionListActivity::class.java)
          intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", it)
          context.startActivity(intent)
        } ?: requireContext().showToast(getString(R.string.text_error_again_please))

      }.show()
  }

  override fun onAddToCollectionFailed(message: String) {
    // Anchored to the bottom bar so the snackbar does not cover it.
    Snackbar.make(binding.root, message, Snackbar.LENGTH_SHORT)
      .setAnchorView(binding.bottomBar)
      .show()
  }

  override fun likeCommentAction(commentItem: Comment) {
    // The row is updated first, so the like shows at once. The view model's result later replaces
    // it through eventUpdateLikeCommentLiveData.
    novelCoverContentAdapter.updateItem(commentItem)
    commentListViewModel.likeCommentAction(commentItem)
  }

  override fun unlikeCommentAction(commentItem: Comment) {
    // Same optimistic update as likeCommentAction, this time for removing a like.
    novelCoverContentAdapter.updateItem(commentItem)
    commentListViewModel.unlikeCommentAction(commentItem)
  }

  override fun unHideComment(commentItem: Comment) {
    // The result comes back through eventHideCommentLiveData in observeBlockEvents.
    reportBlockViewModel.unHideComment(commentItem)
  }

  override fun onItemMoreOptionCommentClickListener(
      type: MoreOptionType,
      commentItem: Comment?
  ) {
    // Nothing happens for a null comment or for option types not listed here.
    commentItem?.also {
      when (type) {
        MoreOptionType.COPY_LINK -> copyCommentLink(it.novelId, it.commentId, it.chapterId)
        MoreOptionType.EDIT_COMMENT -> {
          openCommentEditor(it.chapterId, it.commentId, isShowKeyboard = false, isEditComment = true)
        }
        MoreOptionType.DELETE_COMMENT -> showDeleteCommentDialog(it.novelId, it.commentId)
        // Both ban options pass the comment's user id and ip. Only the mode differs: MEMBER for
        // users and GUEST for anonymous posters.
        MoreOptionType.BAN_USER -> showBanUserDialog(
            it.novelId, it.commentUserId, it.ip, CommentMode.MEMBER
        )
        MoreOptionType.BAN_ANONYMOUS -> showBanUserDialog(
            it.novelId, it.commentUserId, it.ip, CommentMode.GUEST
        )
        MoreOptionType.REPORT_COMMENT -> {
          openReportCommentDialog(it)
        }
        MoreOptionType.HIDDEN_COMMENT -> hideComment3(it)
        else -> {

        }
      }
    }

  }

  private fun copyCommentLink(novelId: Int, commentId: Int, chapterId: Int) {
    (requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).apply {
      setPrimaryClip(
          ClipData.newPlainText(
              "text",
              "https://writer.novelsite.example/site/writer/comment.php".toCommentLink(
                  novelId = novelId,
                  commentId = commentId,
                  chapterId = chapterId
              )
          )
      )
      Toast.makeText(
          requireContext(),
          requireContext().getString(R.string.copy_link_success),
          Toast.LENGTH_SHORT
      ).show()
    }
  }

  private fun showDeleteCommentDialog(novelId: Int, commentId: Int) {
    // Not cancelable, so the dialog only closes through a button. The delete result arrives
    // through getEventDeleteCommentLiveData, which reloads the comments.
    MaterialAlertDialogBuilder(requireContext())
      .setCancelable(false)
      .setTitle(requireContext().getString(R.string.delete_comment))
      .setMessage(requireContext().getString(R.string.delete_comment_description))
      .setPositiveButton(
          getString(R.string.delete)
      ) { _, _ ->
        commentViewModel.deleteComment(novelId, commentId)
      }
      .setNegativeButton(
          getString(R.string.cancel)
      ) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  private fun openReportCommentDialog(commentItem: Comment) {

    // The sheet only gets the comment, novel and chapter ids. Its result comes back through
    // eventReportLiveData.
    reportDialog = ReportBlockBottomSheet.Builder()
      .setReportType(ReportType.REPORT_COMMENT)
      .setCommentItem(
          item = ReportCommentItemDao(
              commentId = commentItem.commentId,
              novelId = commentItem.novelId,
              chapterId = commentItem.chapterId
          )
      )
      .build()

    // Shown through the parent fragment manager, not the child one.
    val fT = parentFragmentManager.beginTransaction()
    fT.addToBackStack("report_comment_dialog")
    reportDialog.show(fT, "report_comment_dialog")

  }

  private fun showBanUserDialog(
      novelId: Int,
      commentUserId: Int,
      ip: String,
      commentMode: CommentMode
  ) {
    // GUEST mode picks the anonymous title and message, and MEMBER mode picks the user ones. The
    // ban itself runs only on OK, and its result comes back as a toast through
    // getEventBanCommentUserLiveData.
    MaterialAlertDialogBuilder(requireContext())
      .setCancelable(false)
      .setTitle(getBanTitle(commentMode == CommentMode.GUEST))
      .setMessage(getBanMessage(commentMode == CommentMode.GUEST))
      .setPositiveButton(
          getString(R.string.ok)
      ) { _, _ ->
        commentViewModel.banCommentUser(novelId, commentUserId, ip, commentMode)
      }
      .setNegativeButton(
          getString(R.string.cancel)
      ) { dialog, _ ->
        dialog.dismiss()
      }
      .show()
  }

  private fun getBanTitle(isAnonymous: Boolean): String {
    return if (isAnonymous) requireContext().getString(R.string.ban_this_anonymous_for_three_hours)
    else requireContext().getString(R.string.ban_this_user_for_seven_days)
  }

  private fun getBanMessage(isAnonymous: Boolean): String {
    return if (isAnonymous) requireContext().getString(R.string.ban_this_anonymous_for_three_description)
    else requireContext().getString(R.string.ban_this_user_for_seven_days_description)
  }

  private fun hideComment3(comment: Comment) {
    reportBlockViewModel.hideComment(comment)
  }

  /**
   * A negative commentId sends the short state, without comment id, sort type, comment count or
   * writer name. A null or non-negative id sends the full state. For example, -1 gives the short
   * form, while null gives the full form with commentId left null. A null title becomes an empty
   * string.
   */
  private fun openCommentEditor(
      chapterId: Int,
      commentId: Int? = null,
      isShowKeyboard: Boolean,
      isEditComment: Boolean
  ) {
    val currentCommentTitle = novelCoverContentViewModel.title.value ?: ""

    if (commentId != null && commentId < 0) {
      commentStateLauncher.launch(
          CommentStateItemDao(
              novelId = novelCoverContentViewModel.storyId,
              chapterId = chapterId,
              novelTitle = currentCommentTitle,
              isShowKeyboard = isShowKeyboard,
              isEditComment = isEditComment,
          )
      )
    } else {
      commentStateLauncher.launch(
          CommentStateItemDao(
              novelId = novelCoverContentViewModel.storyId,
              chapterId = chapterId,
              novelTitle = currentCommentTitle,
              commentId = commentId,
              isShowKeyboard = isShowKeyboard,
              isEditComment = isEditComment,
              commentType = novelCoverContentViewModel.commentType,
              totalComment = novelCoverContentViewModel.totalComment,
              novelOwnerUsername = novelCoverContentViewModel.writerName,
          )
      )
    }
  }

  /**
   * Registered as a property initializer, like loginLauncher. Comments reload only when the editor
   * reports that a comment was added.
   */
  private val commentStateLauncher =
    registerForActivityResult(CommentActivityContract()) { isAddComment ->
      if (isAddComment) {
        novelCoverContentViewModel.onRefreshComment()
      }
    }

  override fun openNovelCoverContentPage(story: NovelCollectionDao) {

    // Logs the selected story's analytics payload before opening its cover in a new activity.
    AnalyticsLogger.instance.sendEventAnalytics(story.analytics)

    startActivity(
        NovelCoverContentActivity.starterIntent(requireContext(), story.id)
    )
  }

  override fun openLikedUserCommentDialog(commentItem: Comment) {
    // Chapter 0 is passed for comments shown on the cover page.
    openCommentLikedUsers(
        novelCoverContentViewModel.storyId,
        0,
        commentItem.commentId
    )
  }

  override fun openSubComment(commentItem: Comment, isReply: Boolean) {
    // isReply is passed on as isWrite, so replying opens the editor with the keyboard shown. The
    // main comment item is passed as null.
    openSubCommentPage(isReply, commentItem.commentId, null)
  }

  override fun openMoreOptionComment(commentItem: Comment) {
    // The comment and reply visibility are placed on the shared view model before the dialog is
    // built.
    moreOptionCommentListViewModel.apply {
      this.commentItem = commentItem
      isReplyCommentVisible = novelCoverContentViewModel.isReplyCommentVisible
    }

    moreOptionDialog = MoreOptionCommentListDialogFragment.Builder()
      .build()

    val fT = childFragmentManager.beginTransaction()
    fT.addToBackStack("more_option_comment_dialog")
    moreOptionDialog.show(fT, "more_option_comment_dialog")
  }

  override fun openCommentPage(isWrite: Boolean, commentId: Int?) {
    // Comments written from the cover page use chapter 0.
    openCommentEditor(0, commentId, isShowKeyboard = isWrite, isEditComment = false)
  }

  fun openSubCommentPage(
      isWrite: Boolean,
      primaryIndex: Int,
      mainCommentItem: NovelCoverCommentListItem?
  ) {
    // primaryIndex is passed through as the comment id.
    openCommentEditor(0, primaryIndex, isShowKeyboard = isWrite, isEditComment = false)
  }

  override fun openSaveToCollection() {
    addToCollection(storyId = novelCoverContentViewModel.storyId)
  }

  override fun seeMoreRecommendItem() {

  }

  override fun onItemSelectPagingListener() {
    // Builds a new sheet on every call, replacing the bottomSheetDialog field.
    createPagingDialog().show()
  }

  override fun onOpenNovelNcRuleWebView() {
    openWriterRulesPage()
  }

  override fun onClickSupporterUserStack(supporterItem: DonationSupporterItemDao) {
    // Logs the click, then opens the supporter's detail sheet.
    Timber.tag("TAG_DONATION")
      .d("onClickSeeMoreSupporterGiftList")
    showDonationSupporter(supporterItem)
  }

  private fun showDonationSupporterDialog(supporterCardType: DonationTypes.SupporterCardType) {
    // The card type's value selects which supporter list the sheet shows for this novel.
    dialogDonationSupporterDialog = DonationSupporterSheet.DonationSheetBuilder()
      .setSupporterCardType(supporterCardType.value)
      .setNovelId(novelCoverContentViewModel.storyId)
      .setNovelTitle(novelCoverContentViewModel.title.value)
      .build()

    val fT = childFragmentManager.beginTransaction()
    fT.addToBackStack("novel_donation_dialog")
    dialogDonationSupporterDialog.setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogTheme_rounded_corner
    )
    dialogDonationSupporterDialog.show(fT, "novel_donation_dialog")
  }

  private fun showDonationSupporter(supporterItem: DonationSupporterItemDao) {
    // The supporter's fields are combined with this novel's id and title. A null title becomes the
    // text null through toString.
    val donationDao = DonationUserInfoItemDao(
        supporterItem.userId,
        supporterItem.username,
        supporterItem.aliasname,
        supporterItem.thumbnail,
        supporterItem.anonymous,
        novelCoverContentViewModel.storyId,
        novelCoverContentViewModel.title.value.toString()
    )
    val donationUserStackFragment = DonationSupporterUserStackFragment.Builder()
      .setUserInfo(donationDao)
      .build()

    // Shown through the parent fragment manager with the rounded bottom-sheet style, like the
    // other donation sheets.
    val fT = parentFragmentManager.beginTransaction()
    fT.addToBackStack("donation_supporter_user_stack_fragment")
    donationUserStackFragment.setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogTheme_rounded_corner
    )
    donationUserStackFragment.show(fT, "donation_supporter_user_stack_fragment")
  }

  override fun onClickSeeMoreTopSupporter() {
    Timber.tag("TAG_DONATION")
      .d("onClickSeeMoreTopSupporter")
    showDonationSupporterDialog(DonationTypes.SupporterCardType.TOP_SUPPORTER)
  }

  override fun onClickSeeMoreLatestSupporter() {
    Timber.tag("TAG_DONATION")
      .d("onClickSeeMoreLatestSupporter")
    showDonationSupporterDialog(DonationTypes.SupporterCardType.LATEST_SUPPORTER)
  }

  override fun onClickSeeAll() {
    openNovelRecommendPage()
  }

  override fun openNovelWriterPage() {
    // Uses the writer id stored in the view model, while openWriterPage and openProfile take the
    // id as an argument.
    val intent = Intent(
        requireActivity(),
        WriterNovelListActivity::class.java
    ).apply {
      putExtra("com.ixvotix.apps.EXTRA_USER_ID", novelCoverContentViewModel.writerId)
    }
    startActivity(intent)
  }

  override fun openSearch() {
    startActivity(Intent(requireActivity(), SearchActivity::class.java))
  }

  override fun openSeeMoreEbookPage() {
    val intent = Intent(
        requireActivity(),
        NovelSeeMoreEbookActivity::class.java
    ).apply {
      putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
      putExtra("com.ixvotix.apps.EXTRA_TITLE", novelCoverContentViewModel.title.value)
    }
    startActivity(intent)
  }

  override fun openInternalAppBrowser(url: String) {
    requireActivity().openInternalBrowser(url)
  }

  override fun openWriterPage(writerId: Int) {
    val intent = Intent(
        requireActivity(),
        WriterNovelListActivity::class.java
    ).apply {
      putExtra("com.ixvotix.apps.EXTRA_USER_ID", writerId)
    }
    startActivity(intent)
  }

  override fun openEmail() {
    val intent = Intent(Intent.ACTION_SENDTO)
    // ACTION_SENDTO with a mailto URI only matches email apps. If none is installed, a toast is
    // shown instead of a crash.
    intent.data = Uri.parse("mailto:" + getString(R.string.email_writer))
    try {
      startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
      requireContext().showToast(getString(R.string.error_email_app_not_found))
    }
  }

  private fun openNovelRecommendPage() {
    val intent = Intent(
        requireActivity(),
        NovelRecommendActivity::class.java
    ).apply {
      putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
    }
    startActivity(intent)
  }

  override fun onButtonNcDialogPositiveClickListener() {

  }

  override fun onButtonNcDialogNegativeClickListener() {
    // Declining the permission dialog leaves the cover page.
    requireActivity().onBackPressed()
  }

  override fun onButtonNcDialogRuleClickListener() {
    openWriterRulesPage()
  }

  /**
   * Dismisses both the progress and confirm dialogs, but only while the confirm dialog is visible.
   */
  override fun clickNegativePurchaseProductDialog() {
    if (dialogPurchaseProduct.isVisible) {
      dialogProgressLoading.dismiss()
      dialogPurchaseProduct.dismiss()
    }
  }

  /**
   * Buys using the type and id stored by setDataPurchaseProduct and the amount chosen in the
   * dialog. The progress dialog stays up until the purchase is acknowledged or fails.
   */
  override fun clickPositivePurchaseProductDialog(amount: Int) {
    purchaseProductViewModel.purchaseProduct(
        productType = purchaseProductViewModel.getProductType(),
        productId = purchaseProductViewModel.getProductId(),
        amount = amount
    )
    if (dialogPurchaseProduct.isVisible) {
      dialogPurchaseProduct.dismiss()
    }
  }

  /**
   * Cancelling the confirm dialog closes the progress dialog that eventPurchaseChapter opened.
   */
  override fun cancelPurchaseProductDialog() {
    if (dialogProgressLoading.isVisible) {
      dialogProgressLoading.dismiss()
    }
  }

  override fun openProfile(userId: Int) {
    val intent = Intent(
        requireContext(),
        WriterNovelListActivity::class.java
    ).apply {
      putExtra("com.ixvotix.apps.EXTRA_USER_ID", userId)
    }
    startActivity(intent)
  }

  override fun selectMenuCommentType(commentType: CommentSort) {
    // Reloads the latest comments sorted by the chosen type.
    novelCoverContentViewModel.fetchLatestCommentByType(commentType)
  }

  override fun openReaderPage(storyId: Int, chapterId: Int) {
    // Uses startActivityForResult rather than activityResultLauncher, so this reader's result does
    // not reach the launcher callback in registerNovelReaderLauncher.
    startActivityForResult(
        NovelReaderActivity.starterIntent(requireContext(), storyId, chapterId),
        403
    )
    requireActivity().overridePendingTransition(
        R.anim.animation_slide_in_right_to_left,
        R.anim.animation_zoom_out
    )
  }

  override fun openPackInfoPage(productId: Int) {
    val intent = Intent(requireActivity(), NovelPackageActivity::class.java).apply {
      putExtra("com.ixvotix.apps.EXTRA_PACK_ID", productId)
      putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
    }
    // Started through the activity, so the host activity receives the result.
    requireActivity().startActivityForResult(
        intent,
        501
    )
  }

  override fun onItemNextPageListener() {
    novelCoverContentViewModel.onNextPage()
  }

  override fun onItemPreviousPageListener() {
    novelCoverContentViewModel.onPreviousPage()
  }

  override fun onItemSelectPageListener(
      page: Int,
      startChapterInPage: Int,
      lastChapterInPage: Int
  ) {
    // The page sheet is closed before the page changes.
    if (bottomSheetDialog.isShowing) {
      bottomSheetDialog.dismiss()
    }
    novelCoverContentViewModel.onSelectPage(page)
  }

  override fun openEbookCoverPage(
      ebookId: Int,
      title: String
  ) {
    // Only the ebook id is passed on. The title argument is not put in the intent.
    val intent = Intent(requireActivity(), EbookCoverActivity::class.java).apply {
      putExtra("com.ixvotix.apps.EXTRA_EBOOK_ID", ebookId)
    }
    startActivity(intent)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // On first creation the id comes from the arguments. On recreation it comes from the state
    // saved in onSaveInstanceState.
    if (savedInstanceState == null) {
      readStoryIdFromBundle(requireArguments())
    } else {
      readStoryIdFromBundle(savedInstanceState)
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the framework adds the returned root to the container
    // itself.
    binding = FragmentNovelCoverContentBinding.inflate(
        inflater,
        container,
        false
    )
    initInstances()
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The fragment fills six listener roles. The saved state lets the adapter restore what it
    // wrote in onSaveInstanceState.
    novelCoverContentAdapter = NovelCoverContentAdapter(
        this,
        this,
        this,
        this,
        this,
        this,
        savedInstanceState
    )
    layoutManager = LinearLayoutManager(requireActivity())
    binding.recyclerView.apply {
      layoutManager = this@NovelCoverContentFragment.layoutManager
      adapter = novelCoverContentAdapter
      // With no item animator, full-list changes and single-row updates redraw without animation.
      itemAnimator = null
    }

    // The observers are registered before the story id is copied in, and they only deliver once
    // the view is started.
    observeNovelCoverState()
    observePurchaseEvents()
    observeNovelRating()
    observeShareDialogEvent()
    observeViewModelEvents()

    // The view model's story id is set from the copy read in onCreate. Most other code reads this
    // value.
    novelCoverContentViewModel.storyId = this.storyId
  }

  override fun onDestroy() {
    // Dismissing through a destroyed fragment manager is avoided. The reference is cleared either
    // way.
    if (!childFragmentManager.isDestroyed) {
      dialogCategoryDaldaLio?.dismiss()
    }
    dialogCategoryDaldaLio = null
    super.onDestroy()
  }

  override fun onOpenGiftsBook() {
    Timber.tag("TAG_DONATION")
      .d("onOpenGiftsBook")
    showDonationListSheet()
  }

  override fun onOpenGiftToDonateList() {
    Timber.tag("TAG_DONATION")
      .d("onOpenGiftToDonateList")
    // Only logged-in users can send a gift. Guests get the login prompt.
    if (UserManager.getInstance().isLogin) {
      showDonationProductSheet()
    } else {
      showLoginRequiredDialog()
    }
  }

  private fun showDonationProductSheet() {
    // Passes the novel's id, its title or an empty string, and both category ids to the gift
    // sheet.
    val donationSheet = DonationGiftBottomSheet.Builder()
      .setNovelId(novelCoverContentViewModel.storyId)
      .setNovelTitle(novelCoverContentViewModel.title.value ?: "")
      .setMainCategoryId(novelCoverContentViewModel.mainCategory)
      .setSubCategoryId(novelCoverContentViewModel.subCategory)
      .build()
    val fT = parentFragmentManager.beginTransaction()
    fT.addToBackStack("donation_product_list_bottom_sheet_dialog_fragment")
    donationSheet.setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogTheme_rounded_corner
    )
    donationSheet.show(fT, "donation_product_list_bottom_sheet_dialog_fragment")
  }

  private fun showDonationListSheet() {
    // The sheet also gets the view model's current donationState.
    val donationSheet = DonationBookListBottomSheet.DonationBookListBuilder()
      .setNovelId(novelCoverContentViewModel.storyId)
      .setNovelTitle(novelCoverContentViewModel.title.value)
      .setDonationState(novelCoverContentViewModel.donationState)
      .build()
    val fT = parentFragmentManager.beginTransaction()
    fT.addToBackStack("donation_book_list_bottom_sheet_dialog_fragment")
    donationSheet.setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogTheme_rounded_corner
    )
    donationSheet.show(fT, "donation_book_list_bottom_sheet_dialog_fragment")
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // The adapter saves its own state, and the story id is saved from the view model so that
    // onCreate can read it on recreation.
    novelCoverContentAdapter.onSaveInstanceState(outState)
    outState.putInt(BUNDLE_STORY_ID, novelCoverContentViewModel.storyId)
  }

  private fun showErrorDialog(title: String, message: String) {
    // The progress dialog may never have been created if no purchase started, so it is checked
    // before use.
    if (this::dialogProgressLoading.isInitialized) {
      if (dialogProgressLoading.isAdded) {
        dialogProgressLoading.dismiss()
      }
    }
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(title)
      .setMessage(message)
      .setPositiveButton(getString(R.string.ok)) { d, _ ->
        d.dismiss()
      }.show()
  }

  /**
   * Closing the dialog moves the page number back by one, but never below 1. For example, page 3
   * becomes 2, and page 1 stays 1.
   */
  private fun showErrorMessageDialog(msg: Pair<String, String>) {
    MaterialAlertDialogBuilder(requireContext())
      .setTitle(msg.first)
      .setMessage(msg.second)
      .setPositiveButton(
          getString(R.string.ok)
      ) { dialog, _ ->
        if (novelCoverContentViewModel.page > 1) {
          novelCoverContentViewModel.page = novelCoverContentViewModel.page - 1
        }
        dialog.dismiss()
      }.show()
  }

  /**
   * The positive button opens the payment screen on a fixed tab with the needed coin count. Every
   * other way of closing the dialog also dismisses the purchase progress dialog if it is still
   * added.
   */
  private fun showCoinDialog(needCoin: Int?, message: String) {
    MaterialAlertDialogBuilder(requireContext())
      .setMessage(message)
      .setPositiveButton(
          getString(R.string.coin_positive_button_title)
      ) { _, _ ->
        val intent = Intent(requireActivity(), CoinPaymentsActivity::class.java).apply {
          putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", "qrcode")
          putExtra("com.ixvotix.apps.EXTRA_NEED_COIN_PAYMENT", needCoin)
        }
        startActivity(intent)
      }
      .setNegativeButton(
          getString(R.string.cancel)
      ) { dialog, _ ->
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

  /** Opens the collection sheet for the given story, or asks the user to log in. */
  private fun addToCollection(storyId: Int) {
    // Guests get the login prompt.
    if (UserManager.getInstance().isLogin) {
      // A story id of 0 means no story is loaded yet, so nothing is shown and no message appears.
      if (storyId != 0) {
        val dialog = CollectionBottomSheetDialogFragment.Builder()
            .setAddToCollectionNovelId("$storyId")
            .setAddToCollectionPage(AppScreen.COVER.value)
            .build()
        val fT = childFragmentManager.beginTransaction()
        fT.addToBackStack("collection_bottom_sheet_dialog")
        dialog.show(fT, "collection_bottom_sheet_dialog")
      }
    } else {
      showLoginRequiredDialog()
    }
  }

  private fun showPurchaseConfirmDialog(chapterId: Int, priceCoin: Int, textPositive: String) {
    // Uses this fragment as the handler, so the clickPositive, clickNegative and cancel callbacks
    // come back here.
    dialogPurchaseProduct = PurchaseProductDialog(
        purchaseProductDialogHandler = this,
        purchaseProductDialogItem = PurchaseProductDialogItem(
            chapterId = chapterId,
            priceCoin = priceCoin,
            textPositive = textPositive
        )
    )
    // Shown in the activity's fragment manager, the same one that holds the progress dialog.
    dialogPurchaseProduct.show(
        requireActivity().supportFragmentManager,
        "dialog_confirm_purchase"
    )
  }

  private fun openInAppReview() {

    Timber.tag("TAG_IN_APP_REVIEW")
      .d("openInAppReview")

    // Asks the Play in-app review API for a review flow each time a favorite succeeds.
    val manager = ReviewManagerFactory.create(requireActivity())
    val request: Task<ReviewInfo> = manager.requestReviewFlow()
    request.addOnCompleteListener { task ->
      if (task.isSuccessful) {
        // The request completes asynchronously, so the flow is launched only if the fragment is
        // still attached.
        if (isAdded) {
          try {
            reviewInfo = task.result
            reviewInfo?.also {
              val flow: Task<Void> = manager.launchReviewFlow(requireActivity(), it)
              flow.addOnSuccessListener { _: Void? ->
              }
              flow.addOnCompleteListener {
                Timber.tag("TAG_IN_APP_REVIEW")
                  .d("addOnCompleteListener")
              }
              flow.addOnFailureListener {
                Timber.tag("TAG_IN_APP_REVIEW")
                  .d("addOnFailureListener")
              }
            }
          } catch (ex: IllegalStateException) {
            FirebaseCrashlytics.getInstance()
              .recordException(ex)
          }
        }
      } else {
        Timber.tag("TAG_IN_APP_REVIEW")
          .d("request false")
      }
    }
  }

  private fun createPagingDialog(): BottomSheetDialog {
    // Inflated with a null parent because the sheet's content view is attached by setContentView.
    val view: View = layoutInflater.inflate(R.layout.layout_paging_dialog, null)
    bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogTheme)

    bottomSheetDialog.apply {
      setContentView(view)
    }

    // The sheet behavior belongs to the container that wraps the content view, which only exists
    // after setContentView.
    val behavior = BottomSheetBehavior.from(view.parent as View)
    behavior.addBottomSheetCallback(BottomSheetDraggingExpander(behavior))

    bottomSheetDialog.findViewById<View>(R.id.viewClosePaging)?.setOnClickListener {
      bottomSheetDialog.dismiss()
    }

    val recylerView = bottomSheetDialog.findViewById<RecyclerView>(R.id.recyclerViewPaging)

    // Replaces the layoutManager field with this sheet's manager.
    layoutManager = LinearLayoutManager(requireActivity())

    // The adapter calls back into this fragment for page selection. It gets the current page and
    // total chapter count to build its list of pages.
    val adapter = PagingChapterListAdapter().apply {
      setOnPagingItemClickListener(this@NovelCoverContentFragment)
      selectPage = novelCoverContentViewModel.page
      totalChapter = novelCoverContentViewModel.totalChapter
    }
    recylerView?.layoutManager = layoutManager
    recylerView?.adapter = adapter
    // Pages are numbered from 1 and list positions from 0, so page 4 scrolls to position 3.
    recylerView?.scrollToPosition(novelCoverContentViewModel.page - 1)

    adapter.apply { notifyDataSetChanged() }

    return bottomSheetDialog
  }

  private fun openWriterRulesPage() {
    // withApiOrigin is applied to the rules URL before the web view opens it.
    val uri = withApiOrigin("https://app.novelsite.example/writer/rules")
    val intent = Intent(requireActivity(), NovelWebViewActivity::class.java).apply {
      putExtra("com.ixvotix.apps.EXTRA_URL", uri)
    }
    startActivity(intent)
  }

  private fun openCommentLikedUsers(novelId: Int, chapterId: Int, commentId: Int) {
    // Shows who liked the comment, using the given novel, chapter and comment ids.
    val commentLikedBottomSheet = CommentUserLikedListBottomSheet.Builder()
      .setNovelId(novelId)
      .setChapterId(chapterId)
      .setCommentId(commentId)
      .build()

    val fT = parentFragmentManager.beginTransaction()
    fT.addToBackStack("comment_user_like_bottom_sheet_dialog")
    commentLikedBottomSheet.setStyle(
      DialogFragment.STYLE_NORMAL,
      R.style.BottomSheetDialogTheme_rounded_corner
    )
    commentLikedBottomSheet.show(fT, "comment_user_like_bottom_sheet_dialog")
  }

  private fun openDaldaLioPage() {
    // The category page gets whatever novelInfoForPurchase holds at launch, plus the story id and
    // both category ids. Its result goes through activityResultLauncher.
    activityResultLauncher.launch(
        Intent(requireActivity(), DaldaLioActivity::class.java).apply {
          putExtra("com.ixvotix.apps.EXTRA_NOVEL_INFO", novelCoverContentViewModel.novelInfoForPurchase)
          putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", novelCoverContentViewModel.storyId)
          putExtra("com.ixvotix.apps.EXTRA_MAIN_CATEGORY", novelCoverContentViewModel.mainCategory)
          putExtra("com.ixvotix.apps.EXTRA_SUB_CATEGORY", novelCoverContentViewModel.subCategory)
        }
    )
  }

  private fun openDaldaLioSummary() {
    // The summary page gets a PurchaseInfo for this story, with three fixed pairs of true and
    // null, plus both category ids.
    activityResultLauncher.launch(
        Intent(requireActivity(), DaldaLioSummaryActivity::class.java).apply {
          putExtra(
              "com.ixvotix.apps.EXTRA_PURCHASE_ALL_INFO",
              PurchaseInfo(
                  novelCoverContentViewModel.storyId,
                  Pair(true, null),
                  Pair(true, null),
                  Pair(true, null)
              )
          )
          putExtra("com.ixvotix.apps.EXTRA_MAIN_CATEGORY", novelCoverContentViewModel.mainCategory)
          putExtra("com.ixvotix.apps.EXTRA_SUB_CATEGORY", novelCoverContentViewModel.subCategory)
        }
    )
  }

  private fun showCategoryPurchaseDialog() {
    novelCoverContentViewModel.apply {
      // The value is cleared before the sheet opens. openDaldaLioPage later sends whatever
      // novelInfoForPurchase holds at that time.
      novelInfoForPurchase = null
    }
    // Fields missing from the header fall back to empty strings. The sheet is kept in
    // dialogCategoryDaldaLio so that onDestroy can dismiss it.
    dialogCategoryDaldaLio = DaldaLioBottomSheetDialogFragment.Builder().setNovelCardInfo(
        NovelCardInfo(
            novelId = novelCoverContentViewModel.storyId,
            novelType = novelCoverContentViewModel.header?.type ?: "",
            novelTitle = novelCoverContentViewModel.title.value ?: "",
            novelSubCategoryTitle = novelCoverContentViewModel.header?.category?.subTitle ?: "",
            novelAliasWriterName = novelCoverContentViewModel.writerName,
            novelThumb = novelCoverContentViewModel.header?.thumbnail?.normal ?: "",

            )
    ).build()

    // Shown through the child fragment manager with a back-stack entry, which matches the
    // isDestroyed check on that manager in onDestroy.
    val fT = childFragmentManager.beginTransaction()
    fT.addToBackStack("category_purchase_all_dialog")
    dialogCategoryDaldaLio?.show(
        fT,
        "category_purchase_all_dialog"
    )
  }
}

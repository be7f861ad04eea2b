/*
 * Shows the signed-in user's novel update notifications as a paged list, with a banner strip and
 * an optional announcement bar above it. Loading runs in a chain. A banner fetch comes first, and
 * its success or failure observer calls loadNotifications, which collects PagingData into
 * notificationUpdateAdapter. The adapter's load-state listener then picks the loading, error,
 * empty or list layout through updateEmptyState. The read filter kept in
 * notificationViewModel.notificationState decides whether a read item is updated in place (ALL) or
 * its page reloaded (UNREAD). Item clicks either open the reader directly or first ask the view
 * model whether to show RecentReadAlertDialog, whose button callbacks this class implements.
 */
package app.notification.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics3.AnalyticsLogger
import analytics3.RemoteConfigManager
import app.banner2.BannerAdapter
import app.decoration.CustomHorizontalDecoration
import analytics2.hide
import analytics2.show
import app.notification.ReadFilter
import app.reader.ReaderSettings
import app.notification3.RecentReadAlertDialog
import app.session.UserManager
import app.signin.LoginActivityContract
import app.state.ErrorType
import app.suggestion.NotificationUpdateDialog
import app.suggestion.SuggestionType
import app.ui.ThemeStyler
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.DeepLinkActivity
import com.ixvotix.apps.core.model.banner.BannerItemDao
import com.ixvotix.apps.core.model.notification.NotificationUpdateItemDao
import com.ixvotix.apps.dao.config.AnnouncementConfigDao
import com.ixvotix.apps.databinding.FragmentNovelUpdateNotificationBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.cover.NovelCoverContentActivity
import com.ixvotix.apps.ui.home.MainViewModel
import com.ixvotix.apps.ui.notification.NotificationViewModel
import com.ixvotix.apps.ui.notification.banner.NotificationBannerViewModel
import com.ixvotix.apps.ui.novelreader.NovelReaderActivity
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber
import ui.loadstate.FooterLoadStateAdapter

class NotificationUpdateFragment : BaseFragment(), RecentReadAlertDialog.RecentReadAlertListener {

  companion object Factory {
    /**
     * Attaches an empty arguments Bundle; nothing in this class reads from it.
     */
    fun newInstance() = NotificationUpdateFragment().apply {
      arguments = Bundle()
    }
  }

  /**
   * Assigned in onCreateView before any observer or init step runs, so every other member may use
   * it after that point.
   */
  private lateinit var binding: FragmentNovelUpdateNotificationBinding
  /**
   * Created in initAdapter, which initInstances runs before loadDataIfLoggedIn, so banner
   * callbacks that reach loadNotifications always find it initialized.
   */
  private lateinit var notificationUpdateAdapter: NotificationUpdateAdapter
  /**
   * Holds the current paging collector so each new load cancels the old one; otherwise two flows
   * could submit data to the same adapter.
   */
  private var loadJob: Job? = null
  /**
   * Set by showProgressDialog when a recent-read check starts and dismissed when the view model
   * answers with either event.
   */
  private var progressDialog: ProgressDialogFragment? = null

  /**
   * Scoped to the host activity, so the return-to-top event and the announcement flag are shared
   * with other screens of that activity.
   */
  private val mainViewModel by activityViewModels<MainViewModel>()
  private val notificationBannerViewModel by viewModels<NotificationBannerViewModel>()
  private val notificationViewModel by viewModels<NotificationViewModel>()

  /**
   * Created lazily on the first setupBannerList call that has banners.
   */
  private val bannerAdapter by lazy {
    BannerAdapter { openBannerLink(it) }
  }

  /**
   * Registered while the fragment is constructed, as the Activity Result API requires; the
   * callback receives the contract's Boolean success result.
   */
  private val loginLauncher = registerForActivityResult(LoginActivityContract()) { result ->
    handleLoginResult(result)
  }

  /**
   * A null position means the view model could not map the read to a row, so the whole list
   * reloads. Under ALL the row stays visible, so only its badge and the unread counter change.
   * Under UNREAD the read row must drop out of the filtered list, so the list reloads from the
   * page that held that position.
   */
  private fun onNotificationItemRead(position: Int?) {
    if (position == null) {
      loadNotifications(notificationViewModel.notificationState)
    } else {
      when (notificationViewModel.notificationState) {
        ReadFilter.ALL -> {
          notificationUpdateAdapter.markAsRead(position)
          notificationViewModel.minusUnreadNotificationCount()
          binding.componentNotificationReadingStateToggle.setUnreadState(
            notificationViewModel.totalUnreadNotificationUpdate
          )
        }

        ReadFilter.UNREAD -> {
          notificationViewModel.getNotificationPositionInPage(position)
          loadNotifications(
            notificationViewModel.notificationState,
            notificationViewModel.getNotificationPage(position)
          )
        }

        else -> {}
      }
    }
  }

  /**
   * Hides the bar and records the close through mainViewModel, whose isShowNovelUpdateAnnouncement
   * is read the next time the bar is built.
   */
  private fun hideAnnouncementBar() {
    binding.componentAnnouncementBarView.hide()
    mainViewModel.setNovelUpdateAnnouncement()
  }

  /**
   * Not cancelable, so only the two buttons close it. Confirm starts readAllNotification, whose
   * outcome comes back through eventReadAllNotiSuccess or eventReadAllNotiFailed.
   */
  private fun showReadAllConfirmDialog() {
    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
      .setTitle(getString(R.string.check_all_notification_update_read_status))
      .setMessage(getString(R.string.if_user_confirm_you_cannot_rollback))
      .setCancelable(false)
      .setPositiveButton(getText(R.string.confirm)) { dialog, _ ->
        notificationViewModel.readAllNotification()
        dialog.dismiss()
      }
      .setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
        dialog.dismiss()
      }
    dialogBuilder.show()
  }

  private fun showRecentReadDialog(
    recentReadChapterId: Int,
    novelUpdate: NotificationUpdateItemDao,
    position: Int,
  ) {
    // The dialog carries every id and the clicked position, so its listener callbacks can open the
    // reader and mark the row without reading this fragment's state.
    val recentReadAlertDialog = RecentReadAlertDialog.Builder()
      .setNovelId(novelUpdate.novel.id)
      .setRecentReadId(recentReadChapterId)
      .setLatestChapterId(novelUpdate.chapter.id)
      .setNotificationId(novelUpdate.id)
      .setPositionClicked(position)
      .setIsUnread(novelUpdate.unread)
      .build()
    // Added to the back stack so a back press pops the dialog before leaving the screen.
    val transaction = childFragmentManager.beginTransaction()
    transaction.addToBackStack("recent_read_alert_dialog")
    recentReadAlertDialog.show(transaction, "recent_read_alert_dialog")
  }

  /**
   * A failed or cancelled login changes nothing, so the login-issue state stays on screen.
   */
  private fun handleLoginResult(isSuccess: Boolean) {
    if (isSuccess) {
      showNotificationDialog()
      loadDataIfLoggedIn()
    }
  }

  private fun dismissProgressDialog() {
    if (progressDialog != null && progressDialog!!.showsDialog) {
      progressDialog!!.dismiss()
    }
  }

  /**
   * Parses the remote config string as JSON into AnnouncementConfigDao. Any exception, such as
   * malformed JSON, is caught and logged, and the bar is left as it was. The bar is built only
   * when the title is non-empty and enable is true; if the user closed it before, the closed view
   * state is applied before show().
   */
  private fun showAnnouncementBar() {
    val announcementRemote =
      RemoteConfigManager.instance.getAnnouncementNotification()
    val gson = Gson()
    try {
      val announcement = gson.fromJson(
        announcementRemote,
        AnnouncementConfigDao::class.java
      )
      if (announcement.title.isNotEmpty() && announcement.enable) {
        val isShowAnnouncement = mainViewModel.isShowNovelUpdateAnnouncement()

        binding.componentAnnouncementBarView.apply {
          setOnClickListenerCloseAnnouncement { hideAnnouncementBar() }
          if (!isShowAnnouncement) {
            closeAnnouncementView()
          }
          setTextAnnouncement(announcement.title)
        }.show()
      }

    } catch (exception: Exception) {
      Timber.e(exception)
    }
  }

  /**
   * A pull does not reload notifications directly. It refetches banners, and the banner observers
   * then call loadNotifications with the clicked position reset to 0.
   */
  private fun setupSwipeRefresh() {
    ThemeStyler.setSwipeLayoutGlobalStyle(requireActivity(), binding.swipeRefreshLayout)
    binding.swipeRefreshLayout.setOnRefreshListener {
      hideAllStateViews()
      notificationViewModel.setCurrentPositionClicked(0)
      notificationBannerViewModel.getAllBanners()
    }
  }

  /**
   * Stores the current userId so reloadIfUserChanged can detect an account switch. The refresh
   * spinner stays on until the first PagingData arrives in loadNotifications.
   */
  private fun loadDataIfLoggedIn() {
    if (UserManager.getInstance().isLogin) {
      hideAllStateViews()
      notificationViewModel.latestUserLogin = UserManager.getInstance().userId
      binding.swipeRefreshLayout.isRefreshing = true
      notificationBannerViewModel.getAllBanners()
    } else {
      showLoginIssueState()
    }
  }

  /**
   * unreadMode is set before loading so rows render for the chosen filter. The current bannerList
   * and the optional start position are passed to the view model with the filter. collectLatest
   * drops work on an older emission when a newer one arrives.
   */
  private fun loadNotifications(
    state: ReadFilter,
    position: Int? = null,
  ) {
    notificationUpdateAdapter.unreadMode = state == ReadFilter.UNREAD

    hideAllStateViews()

    loadJob?.cancel()
    loadJob = lifecycleScope.launch {
      notificationViewModel.getNotificationUpdateList(
        state,
        notificationBannerViewModel.bannerList,
        position,
      ).collectLatest { pagingData ->
        if (binding.swipeRefreshLayout.isRefreshing) {
          binding.swipeRefreshLayout.isRefreshing = false
        }
        binding.notificationLoadingLayout.hide()
        notificationUpdateAdapter.submitData(pagingData)
      }
    }
  }

  /**
   * Called on each resume. showLoginIssueState resets latestUserLogin to 0, so after a logout and
   * a login as user 42 the check compares 42 with 0 and reloads. A resume with the same user does
   * nothing.
   */
  private fun reloadIfUserChanged() {
    if (UserManager.getInstance().isLogin) {
      if (UserManager.getInstance().userId != notificationViewModel.latestUserLogin) {
        loadDataIfLoggedIn()
      }
    } else {
      showLoginIssueState()
    }
  }

  /**
   * Hides every content view; the load-state listener and updateEmptyState later show the right
   * ones.
   */
  private fun hideAllStateViews() {
    binding.componentNotificationReadingStateToggle.hide()
    binding.notificationLoadingLayout.hide()
    binding.notificationUpdateRecyclerView.hide()
    binding.bannerRecycleView.hide()
  }

  private fun launchLogin() = loginLauncher.launch(1)

  /**
   * With recent reading allowed, a progress dialog is shown and the view model decides the next
   * step, replying through eventRecentReadDialogPrompt or eventGoToReader. An id of -1 counts as
   * invalid and only shows a toast. Otherwise the cover opens first and the reader second, so the
   * reader ends up on top.
   */
  private fun onNotificationItemClicked(
    model: NotificationUpdateItemDao,
    position: Int,
  ) {
    val chapter = model.chapter
    val isAllowRecentReading = ReaderSettings.getInstance().recentReadingAllowance
    if (isAllowRecentReading) {
      if (model.novel.id != -1 && chapter.id != -1) {
        showProgressDialog()
        notificationViewModel.checkRecentReadDialogPrompt(model, position)
      } else {
        Toast.makeText(
          requireActivity(),
          requireContext().getString(R.string.text_error_again_please),
          Toast.LENGTH_SHORT,
        )
          .show()
      }
    } else {
      openNovelCover(model.novel.id)
      openNovelReader(model.novel.id, chapter.id)

      // Under ALL the row is marked read right away. Under UNREAD the reload waits for
      // eventReadNotiByIdSuccess in onNotificationItemRead.
      if (model.unread) {
        if (notificationViewModel.notificationState == ReadFilter.ALL) {
          notificationUpdateAdapter.markAsRead(position)
          notificationUpdateAdapter.notifyItemChanged(position)
        }
        notificationViewModel.readNotificationById(model.novel.id, position)
      }
    }
  }

  /**
   * Logs the banner's analytics event before routing its payload URL through DeepLinkActivity with
   * NEW_TASK and CLEAR_TOP flags and two fixed extras.
   */
  fun openBannerLink(banner: BannerItemDao) {
    AnalyticsLogger.instance.sendEventBanner(banner.analytics)
    Intent(context, DeepLinkActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
      data = Uri.parse(banner.payload.url)
      putExtra("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME", 0)
      putExtra("com.ixvotix.apps.EXTRA_PAGE_INDEX_NEXT_HOME", 4)
      startActivity(this)
    }
  }

  /**
   * Keeps the banner strip visible while hiding the list, toggle and announcement. Resets
   * latestUserLogin to 0 so the next logged-in resume reloads.
   */
  private fun showLoginIssueState() {
    binding.componentAppErrorStateView.setUpView(ErrorType.LOGIN_ISSUE) {
      launchLogin()
    }
    binding.componentAppErrorStateView.show()
    binding.notificationLoadingLayout.hide()
    binding.bannerRecycleView.show()
    binding.componentAnnouncementBarView.hide()
    binding.notificationUpdateRecyclerView.hide()
    binding.componentNotificationReadingStateToggle.hide()
    notificationViewModel.latestUserLogin = 0
  }

  private fun openNovelCover(storyId: Int) {
    Intent(requireActivity(), NovelCoverContentActivity::class.java).apply {
      putExtra("com.ixvotix.apps.EXTRA_NOVEL_ID", storyId)
      startActivity(this)
    }
  }

  private fun openNovelReader(novelId: Int, chapterId: Int) {
    startActivity(
      NovelReaderActivity.starterIntent(requireContext(), novelId, chapterId)
    )
  }

  /**
   * Shows the loading look, then after 1000 ms on the main looper retries the failed page and
   * refetches banners. The banner observers in turn call loadNotifications.
   */
  private fun showLoadingAndRetry() {
    binding.componentAppErrorStateView.stateLoading()
    Handler(Looper.getMainLooper()).postDelayed({
      notificationUpdateAdapter.retry()
      notificationBannerViewModel.getAllBanners()
    }, 1000)
  }

  /**
   * Switches the toggle to its all-read look, then reloads under the current filter so the rows
   * reflect the server state.
   */
  private fun onAllNotificationsRead() {
    binding.componentNotificationReadingStateToggle.setAllReadState()
    loadNotifications(notificationViewModel.notificationState)
  }

  /**
   * Builds the list only to test for emptiness: a null announcementItem, a null list or an empty
   * list all hide the bar.
   */
  private fun loadAnnouncement() {
    val listAnnouncement = mutableListOf<NotificationListItem>().apply {
      notificationViewModel.announcementItem?.list?.forEach {
        add(NotificationListItem.NotificationUpdateListItem(it))
      }
    }

    if (listAnnouncement.isNotEmpty()) {
      showAnnouncementBar()
    } else {
      binding.componentAnnouncementBarView.hide()
    }
  }

  /**
   * The header and footer both retry the adapter. The listener runs on every load-state change and
   * shows loading, error or list from source.refresh. It passes "empty" when the combined refresh
   * is NotLoading and itemCount is 0, so updateEmptyState runs repeatedly during loading.
   */
  private fun initAdapter() {
    notificationUpdateAdapter = NotificationUpdateAdapter(
      onBannerClicked = { openBannerLink(it) },
      onUpdateItemClicked = { novel, position -> onNotificationItemClicked(novel, position) }
    )

    binding.notificationUpdateRecyclerView.adapter =
      notificationUpdateAdapter.withLoadStateHeaderAndFooter(
        header = FooterLoadStateAdapter { notificationUpdateAdapter.retry() },
        footer = FooterLoadStateAdapter { notificationUpdateAdapter.retry() }
      )

    notificationUpdateAdapter.addLoadStateListener {
      binding.notificationLoadingLayout.isVisible = it.source.refresh is LoadState.Loading
      binding.componentAppErrorStateView.isVisible = it.source.refresh is LoadState.Error
      binding.componentAppErrorStateView.stateError(
        it.source.refresh is LoadState.Error,
        it.source.refresh
      )
      binding.notificationUpdateRecyclerView.isVisible = it.source.refresh is LoadState.NotLoading
      updateEmptyState(
        (it.refresh is LoadState.NotLoading && notificationUpdateAdapter.itemCount == 0)
      )
    }
  }

  /**
   * The order matters: the adapter must exist before loadDataIfLoggedIn starts the banner fetch
   * that leads to loadNotifications.
   */
  private fun initInstances() {
    setupSwipeRefresh()
    initAdapter()
    loadDataIfLoggedIn()
    showNotificationDialog()
  }

  /**
   * Only a zero count is written back to the view model. The switch and read-all listeners are
   * re-attached on each call and replace the previous ones. Checked selects UNREAD and unchecked
   * selects ALL, and both reset the clicked position to 0 before reloading.
   */
  private fun updateUnreadState(totalUnreadCount: Int) {
    if (totalUnreadCount == 0) {
      notificationViewModel.totalUnreadNotificationUpdate = 0
    }
    binding.componentNotificationReadingStateToggle.setUnreadState(totalUnreadCount)
    binding.componentNotificationReadingStateToggle.setOnSwitchChangeListener { isChecked ->
      if (isChecked) {
        notificationViewModel.setCurrentPositionClicked(0)
        notificationViewModel.notificationState = ReadFilter.UNREAD
        loadNotifications(notificationViewModel.notificationState)
      } else {
        notificationViewModel.setCurrentPositionClicked(0)
        notificationViewModel.notificationState = ReadFilter.ALL
        loadNotifications(notificationViewModel.notificationState)
      }
    }
    binding.componentNotificationReadingStateToggle.setOnClickReadAllButton(
      listener = { showReadAllConfirmDialog() }
    )
  }

  /**
   * Does nothing when the banner list is empty. The decoration and snap helper are added only
   * once, because a RecyclerView that already has an OnFlingListener makes
   * SnapHelper.attachToRecyclerView throw. A fresh RecycledViewPool is set on each call.
   */
  private fun setupBannerList() {
    if (notificationBannerViewModel.bannerList.isNotEmpty()) {
      bannerAdapter.setItems(notificationBannerViewModel.bannerList.toMutableList())
      binding.bannerRecycleView.apply {
        val bannerLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        bannerLayoutManager.initialPrefetchItemCount = 2
        layoutManager = bannerLayoutManager
        adapter = bannerAdapter
        show()
        if (itemDecorationCount == 0) {
          val background = TypedValue()
          binding.root.context.theme.resolveAttribute(R.attr.backgroundOffHiLightFalse, background, true)
          val space = resources.getDimensionPixelSize(R.dimen.margin_16dp)
          addItemDecoration(CustomHorizontalDecoration(space, background.resourceId))
        }
        setRecycledViewPool(RecyclerView.RecycledViewPool())
        if (onFlingListener == null) {
          GravitySnapHelper(Gravity.START).apply {
            attachToRecyclerView(binding.bannerRecycleView)
            setSnapToPadding(true)
          }
        }
        bannerAdapter.notifyDataSetChanged()
      }
    }
  }

  /**
   * When empty, UNREAD with a non-zero total shows the unread-empty variant. For example, 5
   * notifications that are all read under UNREAD give NOTIFICATION_UPDATE_UNREAD_EMPTY, while 0 in
   * total gives NOTIFICATION_UPDATE_EMPTY. When not empty, the error view's current state decides:
   * connection loss and server failure keep the error view with a delayed retry, and any other
   * state switches to the normal list.
   */
  private fun updateEmptyState(isEmpty: Boolean) {
    if (isEmpty) {
      if (notificationViewModel.notificationState == ReadFilter.UNREAD &&
        notificationViewModel.totalNotificationUpdate > 0) {
        binding.componentAppErrorStateView.setUpView(ErrorType.NOTIFICATION_UPDATE_UNREAD_EMPTY)
      } else {
        binding.componentAppErrorStateView.setUpView(ErrorType.NOTIFICATION_UPDATE_EMPTY)
      }
      binding.notificationUpdateRecyclerView.hide()
      binding.componentAnnouncementBarView.hide()
      binding.componentAppErrorStateView.show()
      setupBannerList()
      updateUnreadState(0)
    } else {
      when (binding.componentAppErrorStateView.state) {
        ErrorType.INTERNET_LOST_CONNECTION -> {
          binding.componentAppErrorStateView.setUpView(ErrorType.INTERNET_LOST_CONNECTION) {
            showLoadingAndRetry()
          }
          binding.componentNotificationReadingStateToggle.hide()
          binding.notificationUpdateRecyclerView.hide()
          binding.componentAnnouncementBarView.hide()
          binding.componentAppErrorStateView.show()
          binding.bannerRecycleView.hide()
          updateUnreadState(0)
        }
        ErrorType.SERVER_FAILED -> {
          binding.componentAppErrorStateView.setUpView(ErrorType.SERVER_FAILED) {
            showLoadingAndRetry()
          }
          binding.componentNotificationReadingStateToggle.hide()
          binding.notificationUpdateRecyclerView.hide()
          binding.componentAnnouncementBarView.hide()
          binding.componentAppErrorStateView.show()
          binding.bannerRecycleView.hide()
          updateUnreadState(0)
        }
        else -> {
          binding.componentAppErrorStateView.state = ErrorType.NORMAL_STATE
          binding.componentNotificationReadingStateToggle.show()
          binding.componentAppErrorStateView.hide()
          binding.notificationUpdateRecyclerView.show()
          binding.bannerRecycleView.hide()
          loadAnnouncement()
          updateUnreadState(notificationViewModel.totalUnreadNotificationUpdate)
        }
      }
    }
  }

  /**
   * The flag is saved before the dialog is shown, so the later call from handleLoginResult or
   * initInstances never shows it twice. Nothing is shown while logged out.
   */
  private fun showNotificationDialog() {
    if (!notificationViewModel.notificationDialogChecked && UserManager.getInstance().isLogin
    ) {
      notificationViewModel.saveNotificationDialogChecked()
      val dialog = NotificationUpdateDialog.NotificationDialogBuilder()
        .setType(SuggestionType.NOTIFICATION_UPDATE)
        .build()
      val transaction = childFragmentManager.beginTransaction()
      transaction.addToBackStack("comment_prompt_bottom_dialog")
      dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialogTheme_rounded_corner)
      dialog.show(transaction, "comment_prompt_bottom_dialog")
    }
  }

  /**
   * Shown on the activity's fragment manager rather than the child one.
   */
  private fun showProgressDialog() {
    progressDialog = ProgressDialogFragment()
    progressDialog!!.show(requireActivity().supportFragmentManager, "dialog_progress_load")
  }

  // NotificationBannerViewModel events
  private fun observeBannerLoadState() {
    // Success and failure both load notifications, so the list still loads when banners fail.
    notificationBannerViewModel.getEventLoadBannersSuccess().observe(viewLifecycleOwner) {
      loadNotifications(notificationViewModel.notificationState)
    }
    notificationBannerViewModel.getEventLoadBannersFailed().observe(viewLifecycleOwner) {
      loadNotifications(notificationViewModel.notificationState)
    }
  }

  private fun observeViewModelEvents() {
    mainViewModel.eventReturnToTopPage.observe(viewLifecycleOwner) {
      binding.notificationUpdateRecyclerView.smoothScrollToPosition(0)
    }

    // The Triple carries the recent chapter id, the tapped item and its position.
    notificationViewModel.eventRecentReadDialogPrompt.observe(viewLifecycleOwner) {
      dismissProgressDialog()
      showRecentReadDialog(
        recentReadChapterId = it.first,
        novelUpdate = it.second,
        position = it.third,
      )
    }

    // pair.first is the tapped item and pair.second its position. If the fragment has no context,
    // nothing opens, and the progress dialog is still dismissed first.
    notificationViewModel.eventGoToReader.observe(viewLifecycleOwner) { pair ->
      dismissProgressDialog()
      context?.let { context ->
        pair.first.apply {
          if (novel.id != -1 && chapter.id != -1) {
            openNovelCover(novel.id)
            startActivity(
              NovelReaderActivity.starterIntent(
                context,
                novel.id,
                chapter.id,
              )
            )
            if (unread) {
              if (notificationViewModel.notificationState == ReadFilter.ALL) {
                notificationUpdateAdapter.markAsRead(pair.second)
                notificationUpdateAdapter.notifyItemChanged(pair.second)
              }
              notificationViewModel.readNotificationById(novel.id, pair.second)
            }
          } else {
            Toast.makeText(
              requireActivity(),
              requireContext().getString(R.string.text_error_again_please),
              Toast.LENGTH_SHORT,
            )
              .show()
          }
        }
      }
    }

    // The value is the row position, or null when no row could be matched.
    notificationViewModel.eventReadNotiByIdSuccess.observe(viewLifecycleOwner) {
      onNotificationItemRead(it)
    }

    notificationViewModel.eventReadNotiByIdFailed.observe(viewLifecycleOwner) {
      Toast.makeText(
        requireActivity(),
        requireContext().getString(R.string.text_error_again_please),
        Toast.LENGTH_SHORT,
      )
        .show()
    }

    notificationViewModel.eventReadAllNotiSuccess.observe(viewLifecycleOwner) {
      onAllNotificationsRead()
    }

    notificationViewModel.eventReadAllNotiFailed.observe(viewLifecycleOwner) {
      Toast.makeText(
        requireContext(),
        requireContext().getString(R.string.read_all_notification_update_failed),
        Toast.LENGTH_LONG,
      )
        .show()
    }
  }

  /**
   * Sets binding first, then registers observers, then starts loading, so no event can arrive
   * before its observer exists.
   */
  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? = FragmentNovelUpdateNotificationBinding.inflate(inflater, container, false)
    .apply {
      binding = this

      observeBannerLoadState()
      observeViewModelEvents()
      initInstances()
    }.root

  /**
   * Follows the same path as a direct tap: cover, then reader, then mark read only if the item was
   * unread.
   */
  override fun onLatestChapterButtonClickListener(
    novelId: Int,
    latestChapterId: Int,
    notificationId: String,
    position: Int,
    isUnread: Boolean,
  ) {
    openNovelCover(novelId)
    openNovelReader(novelId, latestChapterId)
    if (isUnread) {
      if (notificationViewModel.notificationState == ReadFilter.ALL) {
        notificationUpdateAdapter.markAsRead(position)
        notificationUpdateAdapter.notifyItemChanged(position)
      }
      notificationViewModel.readNotificationById(novelId, position)
    }
  }

  /**
   * Opens the recently read chapter and leaves the notification's read state unchanged.
   */
  override fun onRecentReadButtonClickListener(novelId: Int, recentReadChapterId: Int) {
    openNovelCover(novelId)
    openNovelReader(novelId, recentReadChapterId)
  }

  /**
   * Re-checks the login on every resume to catch a logout or account switch made elsewhere.
   */
  override fun onResume() {
    super.onResume()
    reloadIfUserChanged()
  }
}

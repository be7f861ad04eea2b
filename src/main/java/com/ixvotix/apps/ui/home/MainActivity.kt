/*
 * Hosts the home screen: a bottom navigation bar bound to a navigation host, plus the flows that
 * run around it at start-up. onCreate reads the launch extras into fields (page index, pager
 * position, expiry flag, URLs), inflates the layout and then calls initObservers, which sets up
 * navigation and subscribes to view-model events that open screens, show dialogs or select tabs. A
 * flexible Play in-app update runs in steps: checkAppUpdate stores the update info and requests a
 * description, and the arrival of that description shows a dialog. The dialog's click starts the
 * download, and the install listener or onResume shows a restart snackbar once it has finished.
 * onNewIntent reuses the same fields to switch tab, open the bookshelf or show the session-expired
 * dialog.
 */
package com.ixvotix.apps.ui.home

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.appupdate.di.AppUpdateDialog
import app.notification3.NotificationPermissionDialog
import app.signin.LoginActivityContract
import app.ui.AppAnnouncementManager
import app.ui.ThemeStyles
import app.viewmodel.ConnectionViewModel
import com.ixvotix.apps.R
import com.ixvotix.apps.databinding.ActivityMainBinding
import com.ixvotix.apps.ui.aboutMe.AboutMeActivity
import com.ixvotix.apps.ui.appupdate.AppUpdateViewModel
import com.ixvotix.apps.ui.device.AppIntegrityDialog
import com.ixvotix.apps.ui.device.AppIntegrityDialogFragment
import com.ixvotix.apps.ui.device.CheckDeviceViewModel
import com.ixvotix.apps.ui.featured.FeaturedWebViewViewModel
import com.ixvotix.apps.ui.notification.NotificationTokenViewModel
import com.ixvotix.apps.ui.notification.NotificationViewModel
import com.ixvotix.apps.ui.notification.settings.NotificationSettingsActivity
import com.ixvotix.apps.ui.search.SearchActivity
import com.ixvotix.apps.ui.store.NovelStoreViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.ActivityResult
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

class MainActivity : HiltMainActivity(), AppUpdateDialog.AppUpdateClickListener,
    NotificationPermissionDialog.NotificationPermissionListener {

    private val mainViewModel by viewModels<MainViewModel>()

    private val contentViewModel by viewModels<ConnectionViewModel>()

    private val notificationTokenViewModel by viewModels<NotificationTokenViewModel>()

    private val appUpdateViewModel by viewModels<AppUpdateViewModel>()

    private val notificationViewModel by viewModels<NotificationViewModel>()

    private val featuredWebViewViewModel by viewModels<FeaturedWebViewViewModel>()

    private val novelStoreViewModel by viewModels<NovelStoreViewModel>()

    private val checkDeviceViewModel by viewModels<CheckDeviceViewModel>()

    /**
     * Built on first use, which in the normal order is checkAppUpdate during onCreate; the same
     * instance serves the update flow, the listeners and completeUpdate.
     */
    private val appUpdateManager by lazy { AppUpdateManagerFactory.create(this) }

    private lateinit var binding: ActivityMainBinding

    private lateinit var navHostFragment: NavHostFragment
    private lateinit var navController: NavController

    /**
     * Set only by checkAppUpdate when a flexible update is available; onAppUpdateClickListener
     * reads it to start the flow.
     */
    private lateinit var appUpdateInfo: AppUpdateInfo

    /**
     * -1 means no bookshelf target; onNewIntent navigates to the bookshelf only for values of 0 or
     * more.
     */
    private var bookshelfDestination: Int = -1

    /**
     * Index into HomeDestination.values(); 0 is the default when the extra is absent, 1 to 3
     * select a tab at start-up and 4 opens the notification screen.
     */
    private var pageIndex: Int = 0

    /**
     * Forwarded to the notification screen as its pager position when pageIndex is 4.
     */
    private var pagerPosition: Int? = null

    private var authExpired: Boolean = false

    private lateinit var installStateUpdatedListener: InstallStateUpdatedListener

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches the started state.
     */
    private val loginLauncher = registerForActivityResult(LoginActivityContract()) { isSuccess ->
        onLoginResult(isSuccess)
    }

    /**
     * The grant result is only logged here.
     */
    private val notificationPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        Timber.tag("TAG_NOTIFICATION").d("isGranted :$isGranted")
    }

    private fun launchLogin() {
        loginLauncher.launch(1)
    }

    private fun onLoginResult(isSuccess: Boolean) {
    }

    /**
     * Indefinite, so it stays until the user acts; its restart action calls completeUpdate to
     * install the downloaded flexible update. Shown by the install listener and by onResume,
     * whichever sees DOWNLOADED.
     */
    private fun showUpdateReadySnackbar() {
        val snackbar = Snackbar.make(
            binding.snackBarPosition,
            getString(R.string.text_status_download_update_app_success),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.restart)) {
            appUpdateManager.completeUpdate()
        }
        snackbar.setActionTextColor(ContextCompat.getColor(this, R.color.orange_tangerine))
        snackbar.show()
    }

    private fun showSnackbar(text: String) {
        Snackbar.make(binding.root, text, Snackbar.LENGTH_SHORT).show()
    }

    private fun setupNavigation() {
        // The fragment with this id must be a NavHostFragment or the cast throws.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        navController = navHostFragment.navController
        binding.bottomNavigationView.setupWithNavController(navController)
        // Reselecting the current tab doesn't navigate; it asks the main view model to go back to
        // the top page instead.
        binding.bottomNavigationView.setOnItemReselectedListener {
            mainViewModel.onBackToTopPage()
        }
        // Example: pageIndex 2 selects the bottom item for HomeDestination.values()[2], while 0
        // leaves the graph's start destination.
        if (pageIndex in 1..3) {
            binding.bottomNavigationView.setSelectedItemId(HomeDestination.values()[pageIndex].id)
        } else if (pageIndex == 4) {
            // With no pager position it navigates to the notification screen without arguments.
            pagerPosition?.let { position ->
                val bundle = Bundle()
                bundle.putInt("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME", position)
                navController.navigate(R.id.mainNotiFragment, bundle)
            } ?: navController.navigate(R.id.mainNotiFragment)
        }
    }

    private fun showAppUpdateDialog(title: String, description: String, thumbUrl: String, version: Int) {
        val dialog = AppUpdateDialog.Builder()
            .setTitle(title)
            .setDescription(description)
            .setThumbUrl(thumbUrl)
            .setVersion(version)
            .build()
        if (!dialog.isVisible) {
            // The transaction is added to the back stack before show commits it, so pressing back
            // pops the dialog along with that entry.
            supportFragmentManager.beginTransaction().run {
                addToBackStack("app-update-dialog-fragment")
                dialog.show(this, "app-update-dialog-fragment")
            }
        }
    }

    private fun observeAnnouncement() {
        // The request is sent before the observer is attached; the dialog comes from
        // AppAnnouncementManager, built from the event's pair of values.
        mainViewModel.isShowAnnouncement()
        mainViewModel.eventShowAnnouncement.observe(this) {
            val dialog = AppAnnouncementManager.instance.getDialogAnnouncement(it.first, it.second)
            // A null dialog from the manager makes this comparison false, so nothing is shown; the
            // back-stack name and the show tag differ.
            if (dialog?.isVisible == false) {
                supportFragmentManager.beginTransaction().run {
                    addToBackStack("app_on_maintenance")
                    dialog.show(this, "app_announcement")
                }
            }
        }
    }

    private fun showNotificationPermissionDialog() {
        Timber.tag("TAG_NOTIFICATION").d("showRequestNotificationPermissionDialog")
        val dialog = NotificationPermissionDialog.Builder()
            .build()
        if (!dialog.isVisible) {
            supportFragmentManager.beginTransaction().run {
                addToBackStack("request-notification-permission-dialog-fragment")
                dialog.show(this, "request-notification-permission-dialog-fragment")
            }
        }
    }

    private fun observeRecentRead() {
        // Loads the recent read; each result fills the recent-read view, whose dismiss callback
        // clears it in the view model.
        mainViewModel.getRecentRead()
        mainViewModel.eventRecentRead.observe(this) {
            binding.componentRecentReadView.setRecentReadDescription(it) {
                mainViewModel.clearRecentRead()
            }
        }
    }

    private fun clearNovelUpdateAnnouncement() {
        mainViewModel.resetNovelUpdateAnnouncement()
    }

    /**
     * Only an update that is available and allowed as FLEXIBLE is kept; the dialog itself waits
     * for appUpdateViewModel's description, observed in observeViewModelEvents. No update leaves
     * appUpdateInfo unset.
     */
    private fun checkAppUpdate() {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
            ) {
                appUpdateInfo = it
                appUpdateViewModel.getAppUpdateDescription()
            }
        }
    }

    private fun requestNotificationPermission() {
        // Runs only on API 33 and above, where POST_NOTIFICATIONS is a runtime permission. If it
        // is granted, only a log is written; when the system suggests a rationale, the decision
        // goes to notificationViewModel instead of prompting; otherwise the system prompt is
        // launched directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this, Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    Timber.tag("TAG_NOTIFICATION").d("checkSelfPermission")
                }
                shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS) -> {
                    Timber.tag("TAG_NOTIFICATION").d("shouldShowRequestPermissionRationale")
                    notificationViewModel.checkVersionSkipRequestNotificationPermission()
                }
                else -> {
                    Timber.tag("TAG_NOTIFICATION").d("else")
                    notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        }
    }

    private fun handleExpiredSession() {
        // authExpired is set from the launch or new intent's extras and defaults to false.
        if (authExpired) {
            showSessionExpiredDialog()
        }
    }

    private fun observeCheckDevice() {
        // The view model starts the device check when it is created, here by the first observer.
        // It has already logged out before a root event, and its dialog only closes the app.
        checkDeviceViewModel.eventDetectRootDevice.observe(this) {
            AppIntegrityDialogFragment(
                getString(R.string.device_kicked_off_title),
                getString(R.string.device_kicked_off_description)
            ).show(supportFragmentManager, "app-integrity-dialog-fragment")
        }
        // Both retry events open the same retry dialog, differing only in title and text.
        checkDeviceViewModel.eventRetryIntegrity.observe(this) {
            showAppIntegrityRetryDialog(
                getString(R.string.error_message_google_play_connection),
                getString(R.string.message_error_try_again_later)
            )
        }
        checkDeviceViewModel.eventCallIntegrityLostConnection.observe(this) {
            showAppIntegrityRetryDialog(
                getString(R.string.state_internet_lost_connection_title),
                getString(R.string.state_internet_lost_connection_des)
            )
        }
    }

    private fun showAppIntegrityRetryDialog(title: String, description: String) {
        // Retry runs the check again; cancel closes the app, so the app is not used unchecked.
        AppIntegrityDialog(
            title,
            description,
            0,
            onRetryClick = { checkDeviceViewModel.initCheckDevice() },
            onCancel = { finishAndRemoveTask() }
        ).show(supportFragmentManager, "app-integrity-retry-dialog")
    }

    private fun initObservers() {
        // Order matters: setupNavigation sets navController, which onNewIntent later uses, and
        // observeViewModelEvents attaches observers before checkAppUpdate and the permission check
        // produce the results those observers receive.
        setupNavigation()
        observeViewModelEvents()
        observeRecentRead()
        observeAnnouncement()
        clearNovelUpdateAnnouncement()
        checkAppUpdate()
        requestNotificationPermission()
        handleExpiredSession()
        observeCheckDevice()
    }

    private fun observeViewModelEvents() {
        contentViewModel.connectionEvent.observe(this) {
            // Keeps mainViewModel.isNetworkOnly equal to the latest connection state.
            mainViewModel.isNetworkOnly = it.getIsConnected()
        }
        mainViewModel.eventOpenPage.observe(this) {
            // Maps each page request from the main view model to a launch; SING_IN goes through
            // loginLauncher, so its result reaches onLoginResult.
            when (it) {
                MainPage.SING_IN -> {
                    launchLogin()
                }
                MainPage.MENU_PROFILE -> {
                    openAboutMe()
                }
                MainPage.SEARCH -> {
                    openSearch()
                }
                MainPage.NOTIFICATION_SETTING -> openNotificationSettings()
            }
        }
        appUpdateViewModel.getAppUpdateLiveData().observe(this) {
            // A null config is ignored; only the normal section supplies the dialog's text,
            // thumbnail and version.
            it?.let { config ->
                showAppUpdateDialog(
                    config.normal.title,
                    config.normal.description,
                    config.normal.thumb,
                    config.normal.minimumVersion
                )
            }
        }
        mainViewModel.eventNavigateTo.observe(this) {
            // Selecting the item through the bottom bar keeps the bar and navController in step,
            // since setupNavigation bound them together.
            binding.bottomNavigationView.setSelectedItemId(it)
        }
        notificationTokenViewModel.eventRegisterNotificationToken.observe(this) {
            Timber.tag("TAG_NOTIFICATION").d("Is the Token registered when opening the app successful? : $it")
        }
        notificationViewModel.eventShowRequestNotificationPermission.observe(this) {
            if (it) {
                showNotificationPermissionDialog()
            }
        }
        // Called after its observer above is attached, so a result asking for the permission
        // dialog reaches showNotificationPermissionDialog.
        notificationViewModel.checkRecommendCount()
    }

    private fun openCustomTab(url: String) {
        val uri = Uri.parse(url)
        // Keeps the URL bar visible and hides the page title; the color scheme builder sets no
        // colors.
        val customTabsIntent = CustomTabsIntent.Builder()
            .setUrlBarHidingEnabled(false)
            .setShowTitle(false)
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .build()
            )
            .build()
        customTabsIntent.launchUrl(this, uri)
    }

    private fun openNotificationSettings() {
        startActivity(Intent(this, NotificationSettingsActivity::class.java))
    }

    private fun openAboutMe() {
        startActivity(Intent(this, AboutMeActivity::class.java))
    }

    private fun openSearch() {
        startActivity(Intent(this, SearchActivity::class.java))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 1003 is the request code passed to startUpdateFlowForResult, so only results of the
        // update flow are handled; a cancel or a failed in-app update shows a short snackbar and
        // other results are ignored.
        if (requestCode == 1003) {
            when (resultCode) {
                RESULT_CANCELED -> {
                    val text = getString(R.string.text_error_cancel_by_user)
                    showSnackbar(text)
                }
                ActivityResult.RESULT_IN_APP_UPDATE_FAILED -> {
                    val text = getString(R.string.text_error_download_failed)
                    showSnackbar(text)
                }
            }
        }
    }

    override fun onAppUpdateClickListener() {
        // Runs when the update dialog's button is clicked; starts the flexible flow with the info
        // saved by checkAppUpdate, and the flow's result comes back to onActivityResult with code
        // 1003.
        appUpdateManager.startUpdateFlowForResult(
            appUpdateInfo,
            AppUpdateType.FLEXIBLE,
            this,
            1003
        )
        // Each click unregisters the previous listener before replacing the stored reference.
        // onDestroy unregisters whichever listener is stored last.
        if (::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
        // Shows the restart snackbar when the flexible download finishes while this listener is
        // registered.
        installStateUpdatedListener = InstallStateUpdatedListener {
            if (it.installStatus() == InstallStatus.DOWNLOADED) {
                showUpdateReadySnackbar()
            }
        }
        appUpdateManager.registerListener(installStateUpdatedListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme comes before super.onCreate so the theme applies before any view is inflated.
        setTheme(ThemeStyles.appThemeStyle)
        super.onCreate(savedInstanceState)
        // Extras are read before initObservers, so setupNavigation and handleExpiredSession see
        // pageIndex and authExpired.
        intent.extras?.let {
            pageIndex = it.getInt("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", 0)
            pagerPosition = it.getInt("com.ixvotix.apps.EXTRA_POSITION_PAGER_NEXT_HOME")
            val url = it.getString("com.ixvotix.apps.EXTRA_URL")
            if (!url.isNullOrEmpty()) {
                // A URL goes to the featured web view when pageIndex is 0 and to the store when it
                // is 2. Example: pageIndex 1 with a URL sets no path.
                when (pageIndex) {
                    0 -> featuredWebViewViewModel.setPath(url)
                    2 -> novelStoreViewModel.setPath(url)
                }
            }
            authExpired = it.getBoolean("com.ixvotix.apps.EXTRA_IS_AUTHENTICATION_EXPIRED")
            // This URL opens in a Custom Tab at once, before the layout is set.
            it.getString("com.ixvotix.apps.EXTRA_OPEN_URL_CHROME_CUSTOM_TAB").let { openURL ->
                if (!openURL.isNullOrEmpty()) {
                    openCustomTab(openURL)
                }
            }
        }
        // The binding is inflated before initObservers, which reads its views.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initObservers()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the last stored install listener so it doesn't outlive the activity.
        if (::installStateUpdatedListener.isInitialized) {
            appUpdateManager.unregisterListener(installStateUpdatedListener)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        // Runs for an activity that is already showing; the extras replace pageIndex,
        // bookshelfDestination and authExpired, and the expiry dialog is checked at once.
        super.onNewIntent(intent)
        intent?.extras?.let {
            pageIndex = it.getInt("com.ixvotix.apps.EXTRA_PAGE_INDEX_HOME", 0)
            bookshelfDestination = it.getInt("com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION", -1)
            authExpired = it.getBoolean("com.ixvotix.apps.EXTRA_IS_AUTHENTICATION_EXPIRED")
            handleExpiredSession()
        }
        // Without extras, the previous pageIndex is reused. Example: pageIndex 3 selects the item
        // for HomeDestination.values()[3].
        binding.bottomNavigationView.setSelectedItemId(HomeDestination.values()[pageIndex].id)
        // navigate to bookshelf
        if (bookshelfDestination >= 0) {
            // Example: destination 1 navigates to bookshelfFragment with a bundle holding 1 under
            // the same key.
            val bundle = bundleOf("com.ixvotix.apps.EXTRA_BOOKSHELF_DESTINATION" to bookshelfDestination)
            navController.navigate(R.id.bookshelfFragment, bundle)
        }
    }

    override fun onRequestNotificationPermissionLunch() {
        // Listener callback from NotificationPermissionDialog; it launches the system prompt only
        // on API 33 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checks the install status on each return to the foreground, so a finished download
        // offers the restart again; INSTALLED shows a success snackbar.
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            when (it.installStatus()) {
                InstallStatus.DOWNLOADED -> {
                    showUpdateReadySnackbar()
                }
                InstallStatus.INSTALLED -> {
                    val text = getString(R.string.text_status_update_app_success)
                    showSnackbar(text)
                }
            }
        }
    }

    private fun showSessionExpiredDialog() {
        // The login button dismisses the dialog and then launches loginLauncher; the negative
        // button and a cancel only dismiss.
        MaterialAlertDialogBuilder(this)
            .setTitle(getText(R.string.refresh_token_expired))
            .setMessage(getText(R.string.session_expired_message))
            .setPositiveButton(getText(R.string.login)) { dialog, _ ->
                dialog.dismiss()
                launchLogin()
            }
            .setNegativeButton(getText(R.string.text_negative_update_app)) { dialog, _ ->
                dialog.dismiss()
            }
            .setOnCancelListener { dialog ->
                dialog.dismiss()
            }
            .setCancelable(true)
            .show()
    }
}

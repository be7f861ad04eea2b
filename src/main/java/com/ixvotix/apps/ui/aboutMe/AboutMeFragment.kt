/*
 * Builds the profile screen: a header view owned by the activity, plus an Epoxy-driven menu whose
 * clicks arrive through onClickListener and are routed to activities, the coin launcher, logout or
 * a problem report. State changes come back through LiveData observers. A login state change
 * refreshes the header and menu, a finished IP lookup sends the feedback e-mail, a coin balance
 * fills the header, and a revoked notification token triggers logout. The observers also close the
 * shared progress dialog that reportProblem and logout2 open. A message bus registered in
 * onViewCreated and released in onDestroyView redraws the header on user events.
 */
package com.ixvotix.apps.ui.aboutMe

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixvotix.apps.R
import com.ixvotix.apps.activity.AppSettingActivity
import com.ixvotix.apps.activity.UserBookmarkListActivity
import com.ixvotix.apps.activity.UserLoginActivity
import com.ixvotix.apps.core.model.wallet.PaymentContractItem
import com.ixvotix.apps.core.model.wallet.PaymentType
import com.ixvotix.apps.databinding.FragmentAboutMeBinding
import com.ixvotix.apps.ui.ProgressDialogFragment
import com.ixvotix.apps.ui.aboutMe.epoxy.AboutMeMenuEpoxyController
import com.ixvotix.apps.ui.info.InfoActivity
import com.ixvotix.apps.ui.myPaymentHistory.MyPaymentHistoryActivity
import com.ixvotix.apps.ui.notification.NotificationTokenViewModel
import com.ixvotix.apps.ui.profile.EditProfileActivity
import com.ixvotix.apps.ui.writernovel.WriterNovelListActivity
import dagger.hilt.android.AndroidEntryPoint
import app.api3.BookmarkStore
import app.wallet.history.WalletHistoryMode
import app.session.UserManager
import app.ui.DebugInfo
import app.viewmodel.InfoViewModel
import com.scottyab.rootbeer.RootBeer
import analytics3.RemoteConfigManager
import coin.CoinPaymentContract
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.ixvotix.DDAL.libraries.bus.MainBus
import com.squareup.otto.Subscribe

@AndroidEntryPoint
class AboutMeFragment : HiltAboutMeFragment(), OnProfileButtonClickListener {
    private lateinit var controller: AboutMeMenuEpoxyController
    /**
     * Looked up from the activity's layout rather than this fragment's binding, so the hosting
     * activity must contain R.id.userInfoView before initInstances runs.
     */
    private lateinit var userInfoView: ComponentUserInfoView

    /**
     * Only one dialog is tracked; a second showProgressDialog call replaces the reference, so
     * dismissProgressDialog reaches only the newest one.
     */
    private var progressDialog: ProgressDialogFragment? = null

    private val walletViewModel: InfoViewModel by viewModels()
    private val aboutMeViewModel: AboutMeViewModel by activityViewModels()
    private val notificationTokenViewModel: NotificationTokenViewModel by viewModels()
    /**
     * Every result of the coin and QR flows, whatever it is, refreshes the header's balance
     * through loadUserInfo.
     */
    private val loginResultLauncher = registerForActivityResult(
        CoinPaymentContract(),
    ) {
        loadUserInfo()
    }

    /**
     * Guests are skipped, leaving the header as setUpView drew it; for a logged-in user the
     * balance arrives later through the responseWalletCoin observer.
     */
    private fun loadUserInfo() {
        if (UserManager.getInstance().isLogin) {
            userInfoView.loadingMode(true)
            walletViewModel.getCoin()
        }
    }

    private fun startLogin() {
        val intent = Intent(requireContext(), UserLoginActivity::class.java)
        // The result for this request goes to the activity, not to loginResultLauncher, so login
        // completion reaches this screen through onAuthStateChange or the user bus.
        requireActivity().startActivityForResult(intent, 111)
    }

    /**
     * The first step of logout: the token revoke event is observed and only then calls
     * aboutMeViewModel.logout, and the onAuthStateChange observer closes the dialog.
     */
    private fun logout2() {
        showProgressDialog()
        notificationTokenViewModel.revoke()
    }

    private fun openCoinPurchase() {
        loginResultLauncher.launch(PaymentContractItem())
    }

    private fun openWriterNovelList() {
        startActivity(
            Intent(requireContext(), WriterNovelListActivity::class.java)
            .putExtra("com.ixvotix.apps.EXTRA_USER_ID", UserManager.getInstance().userId),
        )
    }

    private fun openBookmarks() {
        startActivity(
            Intent(requireContext(), UserBookmarkListActivity::class.java),
        )
    }

    private fun openQrPayment() {
        loginResultLauncher.launch(
            PaymentContractItem(
                paymentType = PaymentType.QR_CODE,
                isOpenScan = true,
            ),
        )
    }

    private fun sendFeedbackEmail() {
        val ipAddress = walletViewModel.ipAddress.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "\n IP Address: ${walletViewModel.ipAddress}"
            }
        }

        val ipLocation = walletViewModel.ipLocation.let {
            if (it.isNullOrEmpty()) {
                ""
            } else {
                "\n IP Location: ${walletViewModel.ipLocation}"
            }
        }

        // Root status and installer are always appended, while the IP lines appear only when the
        // lookup filled them.
        val isRoot = RootBeer(context).isRootedWithBusyBoxCheck()
        val isRootText = "\nc : $isRoot"
        val installer = getInstallerSource()
        val installerText = "\nins : $installer"

        val appendInfo = isRootText + installerText + ipAddress + ipLocation

        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.type = "message/rfc822"
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(resources.getString(R.string.support_email)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, resources.getString(R.string.inform_application_issue) + " [Android] [version 3.4.4]")
        emailIntent.putExtra(Intent.EXTRA_TEXT, DebugInfo.getDebugingUserInfo(requireContext()) + appendInfo + "\n\nพิมพ์รายละเอียดของปัญหาที่พบที่นี่ (ถ้าแนบรูปปัญหาที่เกิดขึ้นจะทำให้ตรวจสอบได้เร็วยิ่งขึ้น)\n\n\n")
        // The chooser throws ActivityNotFoundException when no app handles the send intent, and
        // the toast replaces the crash.
        try {
            startActivity(Intent.createChooser(emailIntent, "ส่ง E-mail แจ้งปัญหาการใช้งาน App " + resources.getString(R.string.app_name)))
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "ไม่มี Application สำหรับส่ง E-mail",
                Toast.LENGTH_SHORT,
            ).show()
        }
    }

    private fun openPaymentHistory() {
        startActivity(
            Intent(requireContext(), MyPaymentHistoryActivity::class.java)
                .putExtra("com.ixvotix.apps.EXTRA_PURCHASED_HISTORY", WalletHistoryMode.NOVEL_PURCHASED.mode),
        )
    }

    private fun openSettings() {
        startActivity(
            Intent(requireContext(), AppSettingActivity::class.java),
        )
    }

    private fun showProgressDialog() {
        progressDialog =
            ProgressDialogFragment()
        progressDialog?.show(requireActivity().supportFragmentManager, "dialog_progress_load")
    }

    private fun observeViewModels() {
        // Both branches rebuild the menu, because its items depend on login state, and both close
        // any dialog that logout2 opened.
        aboutMeViewModel.onAuthStateChange.observe(viewLifecycleOwner) {
            if (it == ProfileButton.LOGGED_IN) {
                userInfoView.loadingMode(true)
                walletViewModel.getCoin()
                binding.epoxyRecyclerView.requestModelBuild()
            } else {
                userInfoView.loadingMode(false)
                userInfoView.setUpView()
                binding.epoxyRecyclerView.requestModelBuild()
            }
            dismissProgressDialog()
        }

        // Completion of getIpInformation from reportProblem, so the e-mail is built only after the
        // IP fields are set.
        walletViewModel.onFinish.observe(viewLifecycleOwner) {
            dismissProgressDialog()
            sendFeedbackEmail()
        }

        walletViewModel.responseWalletCoin.observe(viewLifecycleOwner) {
            userInfoView.loadingMode(false)
            userInfoView.setUpView()
            // A null balance is shown as 0.
            userInfoView.setCoinButton(it ?: 0)
        }

        notificationTokenViewModel.eventRevokeNotificationToken.observe(viewLifecycleOwner) {
            aboutMeViewModel.logout()
        }
    }

    private fun initInstances() {
        // Must run before observeViewModels, because LiveData that already holds a value delivers
        // it at once and those observers use userInfoView.
        userInfoView = requireActivity().findViewById(R.id.userInfoView)

        // The bookmark count is read once here; the menu does not pick up later changes until the
        // controller is recreated.
        val countBookmark = BookmarkStore.getInstance().count()
        controller = AboutMeMenuEpoxyController(this, countBookmark, requireContext())
        binding.epoxyRecyclerView.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.setHasFixedSize(false)

            it.setControllerAndBuildModels(controller)
        }

        setUpUserInfoListeners()
        loadUserInfo()
    }

    private fun openEditProfileOrLogin() {
        if (UserManager.getInstance().isLogin) {
            startActivity(
                Intent(requireContext(), EditProfileActivity::class.java),
            )
        } else {
            startLogin()
        }
    }

    private fun reportProblem() {
        // When enabled, the e-mail waits for the IP lookup and is sent from the onFinish observer;
        // otherwise it is sent at once without IP lines.
        if (RemoteConfigManager.instance.getIsEnableIpAddress()) {
            walletViewModel.getIpInformation()
            showProgressDialog()
        } else {
            sendFeedbackEmail()
        }
    }

    /**
     * Returns "UNKNOWN" if any call throws. From API 30 it uses getInstallSourceInfo; from API 33
     * it appends packageSource in brackets. A null installer name becomes the text "null" through
     * string concatenation.
     */
    private fun getInstallerSource(): String? {
        var installedFrom: String? = "UNKNOWN"
        try {
            installedFrom = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> requireActivity().packageManager.getInstallSourceInfo("com.ixvotix.apps").installingPackageName + " [" + requireActivity().packageManager.getInstallSourceInfo("com.ixvotix.apps").packageSource.toString() + "]"
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> requireActivity().packageManager.getInstallSourceInfo("com.ixvotix.apps").installingPackageName
                else -> requireActivity().packageManager.getInstallerPackageName("com.ixvotix.apps")
            }
        } catch (e: Exception) {
            // ignored
        }
        return installedFrom
    }

    private fun openHelp() {
        startActivity(Intent(requireContext(), InfoActivity::class.java))
    }

    private fun dismissProgressDialog() {
        // A null dialog compares as false, so calling this with nothing shown does nothing.
        if (progressDialog?.showsDialog == true) {
            progressDialog?.dismiss()
        }
    }

    private fun setUpUserInfoListeners() {
        userInfoView.setUpView()
        userInfoView.setOnClickLoginButton { startLogin() }
        userInfoView.setOnClickEditProfile { openEditProfileOrLogin() }
        userInfoView.setOnClickCoinInfo { openCoinPurchase() }
    }

    /**
     * Button ids not listed fall into the empty else branch and are ignored.
     */
    override fun onClickListener(buttonId: ProfileButton) {
        when (buttonId) {
            ProfileButton.LOGGED_IN -> openEditProfileOrLogin()
            ProfileButton.GUEST -> startLogin()
            ProfileButton.MY_NOVEL -> openWriterNovelList()
            ProfileButton.PURCHASE_HISTORY -> openPaymentHistory()
            ProfileButton.MY_COIN -> openCoinPurchase()
            ProfileButton.BOOKMARK_DEPRECATED -> openBookmarks()
            ProfileButton.REDEEM_COUPON -> openQrPayment()
            ProfileButton.SETTINGS -> openSettings()
            ProfileButton.HELPS -> openHelp()
            ProfileButton.PROBLEM_REPORT -> reportProblem()
            ProfileButton.LOGOUT -> logout2()
            else -> {}
        }
    }

    private lateinit var binding: FragmentAboutMeBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentAboutMeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInstances()
        observeViewModels()
        // Registered on every view creation and released in onDestroyView, so each view lifetime
        // has exactly one registration.
        userBus.register(this)
        UserManager.getInstance().addBusListener(userBus)
    }

    /** UserManager's login event (101), as after a saved profile's me/info, rebinds the header with the new user. */
    private val userBus = MainBus()

    @Subscribe
    fun onUserEvent(event: EventParams) {
        // Other event codes are ignored.
        if (event.isEvent(101.toByte())) userInfoView.setUpView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Mirrors the registration in onViewCreated in reverse order, so the bus stops receiving
        // user events before this fragment leaves it.
        UserManager.removeBusListener(userBus)
        userBus.unregister(this)
    }

    companion object {
        /**
         * Creates a new instance of this fragment with empty arguments.
         *
         * @return A new instance of fragment AboutMeFragment.
         */
        fun newInstance() =
            AboutMeFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }
}

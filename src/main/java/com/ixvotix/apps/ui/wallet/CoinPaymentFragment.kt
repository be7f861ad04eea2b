/*
 * Builds a coin top-up screen: payment-method tabs come from a remote app-config JSON, a header
 * shows the user's coin balance, and a QR/coupon redeem flow reports back through an
 * activity-result contract. onCreate reads the tab position, tab key and scanner flag from
 * arguments or saved state. onCreateView then clears and refills the three index-aligned tab lists
 * in loadPaymentTabs, and only after that runs bindViews, which hands the same lists to the pager
 * adapter and loads the balance. Balance refreshes come from pull-to-refresh, the shared view
 * model and a successful redeem. Otto bus events are received only between onStart and onStop.
 */
package com.ixvotix.apps.ui.wallet

import app.adapter.TabPagerAdapter
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.api3.WalletApi
import app.ui.fragment.BaseRequestFragment
import com.ixvotix.apps.bus.PaymentsBus
import callback.ResultCallback
import coin.CoinViewModel
import coin.TopUpCoinDialog
import coin.TopUpCoinDialogListener
import com.ixvotix.apps.R
import com.ixvotix.apps.dao.config.AppConfigCollectionDao
import com.ixvotix.apps.dao.config.BadgeItemDao
import com.ixvotix.apps.ui.myPaymentHistory.MyPaymentHistoryActivity
import com.ixvotix.apps.ui.redeem.RedeemCouponContract
import com.ixvotix.apps.view.ElementsMedic.EnchantedConnectionLostBarView
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import analytics3.RemoteConfigManager
import com.ixvotix.DDAL.libraries.bus.EventParams
import com.squareup.otto.Subscribe
import app.wallet.history.WalletHistoryMode
import timber.log.Timber
import app.announcement.EmptyCoinFragment
import app.announcement.PlaceholderFragment
import app.reader.ReaderSettings
import app.session.UserManager
import app.ui.MessageUtils
import app.ui.MiscUtils
import app.ui.ThemeStyler
import app.util.AppContextHolder
import app.util.JsonWrapper

/**
 * Listens to app bar offsets so pull-to-refresh only works while the collapsing header is fully
 * expanded.
 */
class CoinPaymentFragment : BaseRequestFragment(), AppBarLayout.OnOffsetChangedListener {
    /*
     - [ Variables ] -
    */
    private lateinit var contentLayout: View
    private lateinit var loadingLayout: View
    private lateinit var dividerLine: View

    private lateinit var tabLayout: TabLayout
    private lateinit var viewPager: ViewPager
    private lateinit var myCoinInfo: ComponentMyCoinInfo
    private lateinit var toolbar: Toolbar
    private lateinit var collapsingToolbar: CollapsingToolbarLayout
    private lateinit var swipeRefresh: EnchantedSwipeRefreshLayout
    private lateinit var connectionLostBar: EnchantedConnectionLostBarView
    private lateinit var appBarLayout : AppBarLayout
    private lateinit var progressBar: ProgressBar

    private lateinit var storeCoinPagerAdapter: TabPagerAdapter
    /**
     * Holds the raw config string last read by loadPaymentTabs.
     */
    private var appConfigJson: String? = null
    /**
     * Index of the page to open; it starts from arguments or saved state and can be overwritten
     * when a config tab matches selectTab.
     */
    private var positionTab: Int = 0
    private var needCoin: Int = 0
    private lateinit var dialogTopUpCoinSuccess: TopUpCoinDialog

    // colors
    private val loadingTintColor = -825067
    /**
     * fragments, tabTitles and tabBadges are parallel lists: entry i of each describes tab i, and
     * each add site appends to all three.
     */
    private val fragments = ArrayList<Fragment>()
    private val tabTitles = ArrayList<String?>()
    private val tabBadges = ArrayList<String?>()
    /**
     * Scoped to the host activity, so other fragments under the same activity share this instance
     * and can ask for a balance refresh.
     */
    private val coinViewModel: CoinViewModel by activityViewModels()

    /**
     * Tab key matched by substring against each config tab type; the default "qrcode" applies when
     * arguments omit it.
     */
    private var selectTab = "qrcode"

    /*
    - [ Methods ] -
    */
    private val qrScanLauncher = registerForActivityResult(RedeemCouponContract()) { isSuccess ->
        if (isSuccess) {
            showTopUpSuccess()
            loadCoinBalance()
            // Tells subscribers on the payments bus to reload their coin payment data after a
            // redeem.
            PaymentsBus.getInstance().trigger("ON.RELOAD.COIN.PAYMENTS")
        }
    }

    /**
     * Fallback used when the config is blank or cannot be parsed; it appends to all three lists so
     * their indexes stay aligned.
     */
    private fun addIapTab(): Boolean {
        fragments.add(createTabFragment("iap"))
        tabTitles.add("Google Play")
        return tabBadges.add("")
    }

    private fun refreshTabs() {
        // A single payment method hides the tab strip entirely, leaving just the pager.
        if (fragments.size == 1) {
            tabLayout.visibility = View.GONE
        } else {
            tabLayout.visibility = View.VISIBLE
            val customTabResId = if (ReaderSettings.getInstance().nightMode) {
                R.layout.component_custom_tab_badge_nightmode
            } else {
                R.layout.component_custom_tab_badge_normal
            }
            // Relies on setupWithViewPager having already created one tab per adapter page, which
            // bindViews ensures by calling it first.
            tabTitles.forEachIndexed { index, _ ->
                val ctTitle = tabTitles[index]
                val ctBadge = tabBadges[index]
                var tvTitle: TextView?

                tabLayout.getTabAt(index)?.setCustomView(customTabResId)
                tvTitle = tabLayout.getTabAt(index)?.customView?.findViewById(R.id.tvTitle)
                // The badge view is only made visible when the config gave a non-empty badge
                // title; otherwise the layout's own badge visibility stands.
                if (!ctBadge.isNullOrEmpty()) {
                    val tvBadge = tabLayout.getTabAt(index)?.customView?.findViewById<TextView>(R.id.tvBadge)
                    tvBadge?.visibility = View.VISIBLE
                    tvTitle?.text = ctTitle.orEmpty()
                    tvBadge?.text = ctBadge
                } else {
                    tvTitle?.text = ctTitle.orEmpty()
                }
            }
        }
    }

    private fun setupToolbar() {
        // Casts the host to AppCompatActivity, so this fragment must be hosted by one.
        val actionBarActivity = activity as AppCompatActivity
        actionBarActivity.setSupportActionBar(toolbar)
        actionBarActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        actionBarActivity.supportActionBar?.setDisplayShowTitleEnabled(true)
        actionBarActivity.supportActionBar?.setHomeButtonEnabled(true)
        actionBarActivity.supportActionBar?.title = "เติม Coin เข้าระบบ"
    }

    private fun showTopUpSuccess() {
        // Skips the dialog when the fragment is detached, since requireActivity would throw there.
        if (isAdded) {
            // Kept in a field so the listener can dismiss the same dialog it was built for.
            dialogTopUpCoinSuccess = TopUpCoinDialog(object : TopUpCoinDialogListener {
                override fun clickPositiveTopUpCoinDialog() {
                    dialogTopUpCoinSuccess.dismiss()
                }
            })
            if (!dialogTopUpCoinSuccess.isVisible) {
                dialogTopUpCoinSuccess.show(requireActivity().supportFragmentManager, "dialog_top_up_coin")
            }
        }
    }

    private fun initViewModel() {
        // Bound to the view lifecycle, so observation stops when the view is destroyed and
        // restarts with the next view.
        coinViewModel.eventRefreshCoin.observe(viewLifecycleOwner, Observer {
            Timber.tag("TAG_WALLET").d("Fetch my coin.")
            loadCoinBalance()
        })
    }

    private fun setCoinLoading(isLoading: Boolean) {
        myCoinInfo.setOnLoading(isLoading)
    }

    private fun loadCoinBalance() {
        setCoinLoading(true)
        // Redraws the connection-lost bar on each balance request.
        connectionLostBar.invalidate()
        if (UserManager.getInstance().isLogin) {
            factoryAPI(WalletApi::class.java).userInfo(object : ResultCallback {
                override fun fail(code: Int, res: String?) {
                    // Failure paths leave the coin header in its loading state and only stop the
                    // refresh spinner before alerting.
                    setCoinLoading(true)
                    swipeRefresh.isRefreshing = false
                    MessageUtils.alert("เกิดข้อผิดพลาดในการเรียกขอจำนวนเหรียญ กรุณาตรวจเช็กการเชื่อมต่ออินเทอร์เน็ต")
                }

                override fun noResponse() {
                    setCoinLoading(true)
                    swipeRefresh.isRefreshing = false
                    MessageUtils.alert("เกิดข้อผิดพลาดในการเรียกขอจำนวนเหรียญ กรุณาตรวจเช็กการเชื่อมต่ออินเทอร์เน็ต")
                }

                override fun success(res: String?) {
                    setCoinLoading(false)
                    if (res.isNullOrEmpty()) {
                        // An empty body is treated as a failure with code 0.
                        fail(0, res)
                    } else {
                        val json = JsonWrapper(res)
                        // Reads data.coin as an Int, passing -2 as the fallback value.
                        val myCoin = json["data"].get("coin", Int::class.java, -2)
                        myCoinInfo.setMyCoin(myCoin)
                        myCoinInfo.setUser(UserManager.getInstance().username)
                        swipeRefresh.isRefreshing = false
                    }
                }
            })
        } else {
            // Logged-out users get 0 without a request, and the loading state and refresh spinner
            // are cleared on this path.
            myCoinInfo.setMyCoin(0)
            setCoinLoading(false)
            swipeRefresh.isRefreshing = false
        }
    }

    /**
     * Maps a config tab type to its page; null or unknown types, for example "paypal", give
     * EmptyCoinFragment.
     */
    private fun createTabFragment(tab: String?): Fragment {
        return when (tab) {
            "qrcode" -> QrCodeCoinFragment.newInstance()
            "iap" -> GooglePlayCoinFragment.newInstance()
            "truemoney" -> TrueMoneyCoinFragment.newInstance()
            "coupon" -> PlaceholderFragment()
            else -> {
                EmptyCoinFragment()
            }
        }
    }

    private fun bindViews(view: View) {
        // Called from onCreateView; the observer registers against the view lifecycle owner
        // created for the new view.
        initViewModel()

        contentLayout = view.findViewById(R.id.layoutCoinPayment)
        loadingLayout = view.findViewById(R.id.layoutLoadingCoinPayment)
        dividerLine = view.findViewById(R.id.viewLine)
        appBarLayout = view.findViewById(R.id.appBarLayoutCoinPayments)
        toolbar = view.findViewById(R.id.toolbar)
        tabLayout = view.findViewById(R.id.tabLayoutCoinPayments)
        viewPager = view.findViewById(R.id.viewPagerCoinPayments)
        myCoinInfo = view.findViewById(R.id.componentMyCoinInfo)
        collapsingToolbar = view.findViewById(R.id.collapsingToolbarCoinPayment)
        swipeRefresh = view.findViewById(R.id.swipeRefreshCoinPayment)
        connectionLostBar = view.findViewById(R.id.viewConnectionLost)
        // The adapter gets the fragment's own lists, so it must receive them after loadPaymentTabs
        // has filled them.
        storeCoinPagerAdapter = TabPagerAdapter(childFragmentManager).also {
            it.listItemViewPager = fragments
            it.listTitleViewPager = tabTitles
            it.listBadgeViewPager = tabBadges
        }
        progressBar = view.findViewById(R.id.progressBarLoadingCoinPayment)
        progressBar.indeterminateDrawable.setColorFilter(loadingTintColor, PorterDuff.Mode.SRC_IN)

        viewPager.adapter = storeCoinPagerAdapter
        appBarLayout.addOnOffsetChangedListener(this)
        // Creates the tabs from the adapter pages; refreshTabs then decorates those tabs.
        tabLayout.setupWithViewPager(viewPager)
        refreshTabs()
        collapsingToolbar.isTitleEnabled = false
        ThemeStyler.setSwipeLayoutGlobalStyle(activity, swipeRefresh)
        // Moves the refresh spinner down so it appears below the toolbar area; the start and end
        // offsets are 60dp and 100dp.
        swipeRefresh.setProgressViewOffset(false, MiscUtils.dpToPx(60), MiscUtils.dpToPx(100))
        swipeRefresh.setOnRefreshListener {
            swipeRefresh.isRefreshing = true
            loadCoinBalance()
            PaymentsBus.getInstance().trigger("ON.RELOAD.COIN.PAYMENTS")
        }

        myCoinInfo.setOnClickHistoryButton { openPaymentHistory() }
        setupToolbar()
        loadCoinBalance()
        // Falls back to day colors when no reader settings instance exists.
        if (ReaderSettings.getInstance() != null) {
            applyNightMode(ReaderSettings.getInstance().nightMode)
        } else {
            applyNightMode(false)
        }
        // Applies positionTab when it is not greater than the page count; loadPaymentTabs has
        // already run, so a config match for selectTab wins over a passed position.
        if (positionTab <= (viewPager.adapter as TabPagerAdapter).count) {
            viewPager.currentItem = positionTab
        }
        // Hides the overlay that the QR save events toggle.
        loadingLayout.visibility = View.GONE
    }

    /**
     * Reads the same keys that onSaveInstanceState writes, so recreation restores tab position,
     * tab key and need-coin value.
     */
    private fun readArguments(args: Bundle) {
        positionTab = args.getInt("EXTRA_POSITION_TAB", 0)
        selectTab = args.getString("EXTRA_SELECT_TAB", "qrcode")
        needCoin = args.getInt("EXTRA_NEED_COIN", 0)
        // The scanner flag is never written to saved state, so after recreation this reads false
        // and the scanner does not reopen.
        if (args.getBoolean("com.ixvotix.apps.EXTRA_OPEN_QR_SCAN")) {
            launchQrScanner()
        }
    }

    private fun launchQrScanner() {
        qrScanLauncher.launch(0)
    }

    private fun loadPaymentTabs() {
        // Config is re-read on each view creation, so tab changes from remote config appear when
        // the view is rebuilt.
        val appConfigDataFetcher = RemoteConfigManager.instance.getAppConfig()
        appConfigJson = appConfigDataFetcher
        if (appConfigJson.isNullOrBlank()) {
            addIapTab()
        } else {
            try {
                val jsonConfig = Gson().fromJson(appConfigJson, AppConfigCollectionDao::class.java)
                val listGroup = jsonConfig.paymentConfigItemDao.list
                // Orders tabs by the 1-based order field: the outer loop walks positions and the
                // inner loop picks enabled items with that order. With orders [2, 1, 3], tabs come
                // out as 1, 2, 3. Items with an order outside 1..size never appear, and two items
                // with the same order are both added.
                for (position in 0 until listGroup.size) {
                    for (data in listGroup) {
                        if (data.order == position + 1 && data.enable) {
                            val selectedTab = data.type
                            fragments.add(createTabFragment(selectedTab))
                            tabTitles.add(data.title)
                            val badgeItemDao: BadgeItemDao? = data.badgeItemDao
                            tabBadges.add(badgeItemDao?.title)
                            // A missing type throws here and falls back to the Google Play tab below
                            if (selectedTab?.contains(selectTab)!!) {
                                // Each matching tab overwrites the position, so the last match
                                // wins; with selectTab "qrcode" a "qrcode" tab at index 0 sets
                                // positionTab to 0.
                                positionTab = fragments.size - 1
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Tabs added before the exception stay, and the Google Play tab is appended after
                // them.
                addIapTab()
            }
        }
    }

    private fun openPaymentHistory() {
        // Opens the history screen in coin-purchase mode.
        Intent(requireContext(), MyPaymentHistoryActivity::class.java).also {
            it.putExtra("com.ixvotix.apps.EXTRA_PURCHASED_HISTORY", WalletHistoryMode.COIN_PURCHASED.mode)
            startActivity(it)
        }
    }

    private fun applyNightMode(isNightMode: Boolean) {
        if (isNightMode) {
            onNightNodeEnabled()
        } else {
            onNightNodeDisabled()
        }
    }

    /**
     * Otto subscriber; it only receives events while registered between onStart and onStop.
     */
    @Subscribe
    fun __bus__(it: EventParams) {
        if (it.isEvent("ON.ADD.COIN.SUCCESS")) {
            // The first event parameter must be an Int, or the cast throws.
            val newCoin = it.getParam(0) as Int
            myCoinInfo.setMyCoin(newCoin)
        } else if (it.isEvent("ON.SAVE.IMAGE.QR.SUCCESS")) {
            loadingLayout.visibility = View.GONE
            Snackbar.make(contentLayout, "บันทึกรูปภาพเรียบร้อย", Snackbar.LENGTH_SHORT).show()
        } else if (it.isEvent("ON.LOADING.IMAGE.QR")) {
            loadingLayout.visibility = View.VISIBLE
        } else if (it.isEvent("ON.SAVE.IMAGE.QR.FAIL")) {
            loadingLayout.visibility = View.GONE
            Snackbar.make(
                contentLayout,
                "ไม่สามารถบันทึกรูปภาพได้ กรุณาลองใหม่อีกครั้งในภายหลัง",
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state takes precedence over the original arguments when the fragment is recreated.
        if (savedInstanceState != null) {
            readArguments(savedInstanceState)
        } else {
            readArguments(requireArguments())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_coin_payments, container, false)
        // The lists are fields that outlive the view, so they are cleared first; otherwise
        // rebuilding the view from the back stack would duplicate every tab.
        fragments.clear()
        tabTitles.clear()
        tabBadges.clear()
        loadPaymentTabs()
        bindViews(view)
        return view
    }

    /**
     * Day colors; called through applyNightMode after bindViews has assigned the views.
     */
    fun onNightNodeDisabled() {
        toolbar.setBackgroundResource(R.color.DekDOrange)
        dividerLine.setBackgroundResource(R.color.WhiteToggle)
        viewPager.setBackgroundResource(R.color.White)
        tabLayout.setBackgroundResource(R.color.White)
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.White))
    }

    fun onNightNodeEnabled() {
        toolbar.setBackgroundResource(R.color.NightModeBarBackground)
        dividerLine.setBackgroundResource(R.color.NightModeLineDarkGray)
        viewPager.setBackgroundResource(R.color.NightModeBackground)
        tabLayout.setBackgroundResource(R.color.NightModeTabDarkGray)
        collapsingToolbar.setContentScrimColor(ContextCompat.getColor(AppContextHolder.getInstance().context, R.color.NightModeBackground))
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        // An offset of 0 means fully expanded; any scroll disables the refresh gesture so dragging
        // moves the app bar instead.
        swipeRefresh.isEnabled = verticalOffset == 0
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                activity?.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("EXTRA_POSITION_TAB", positionTab)
        outState.putString("EXTRA_SELECT_TAB", selectTab)
        outState.putInt("EXTRA_NEED_COIN", needCoin)
    }

    override fun onStart() {
        super.onStart()
        PaymentsBus.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        PaymentsBus.getInstance().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner with RESUMED, so the menu shows only while the view is
        // resumed and is removed when the view is destroyed.
        requireActivity().addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_coin_payment, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                // Only the redeem item starts the scanner, while true is returned for any item.
                if (menuItem.itemId == R.id.actionRedeemCoupon) {
                    launchQrScanner()
                }
                return true
            }
        }, viewLifecycleOwner, Lifecycle.State.RESUMED)
    }

    /*
    - [ Statics ] -
    */
    companion object {
        /**
         * Sets only the tab index, so selectTab stays "qrcode" and a config "qrcode" tab overrides
         * this position.
         */
        fun newInstance(positionTab: Int): CoinPaymentFragment {
            val fragment = CoinPaymentFragment()
            val args = Bundle()
            args.putInt("EXTRA_POSITION_TAB", positionTab)
            fragment.arguments = args
            return fragment
        }

        /**
         * Passes a tab key instead of an index; the index comes from the config tab whose type
         * contains it, and isOpenScanner launches the redeem scanner from onCreate.
         */
        fun newInstance(selectTab: String, needCoin: Int, isOpenScanner: Boolean): CoinPaymentFragment {
            val fragment = CoinPaymentFragment()
            val args = Bundle()
            args.putString("EXTRA_SELECT_TAB", selectTab)
            args.putInt("EXTRA_NEED_COIN", needCoin)
            args.putBoolean("com.ixvotix.apps.EXTRA_OPEN_QR_SCAN", isOpenScanner)
            fragment.arguments = args
            return fragment
        }
    }
}

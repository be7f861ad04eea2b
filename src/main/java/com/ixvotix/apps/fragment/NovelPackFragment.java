/*
 * Shows one novel pack's details, price, chapter list and the user's coin balance, and lets the
 * user buy the pack and download its chapters for offline reading. initInstances builds one of two
 * headers, the richer NovelPackInfoAdmin when the PREF_ENABLE_OFFLINE preference is true (its
 * default) or the plain NovelPackInfo otherwise, and nearly every later UI update branches on
 * isAdminMode to reach whichever header exists. loadData runs two Deferred tasks, story header
 * plus pack info and then wallet coin, whose results come back as PackBus events that __bus__
 * dispatches to the show methods. cachePackInfo and cacheUserCoin let a refresh or restored state
 * skip the network, purchases go through PurchaseProductViewModel, and downloads are handed to
 * PackDownloadForegroundService, whose progress returns as a local broadcast named from storyId
 * and packId.
 */
package com.ixvotix.apps.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.flowcontrol.Deferred;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import com.ixvotix.apps.activity.UserLoginActivity;
import com.ixvotix.apps.activity.WritersNovelListActivity;
import com.ixvotix.apps.adapter.PackChapterListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.PackBus;
import com.ixvotix.apps.dao.NovelChapterCollectionDao;
import com.ixvotix.apps.dao.discount.CampaignCollectionDao;
import com.ixvotix.apps.data.api.ApiService;
import com.ixvotix.apps.db.NovelDatabase;
import com.ixvotix.apps.db.entity.NovelChapterEntity;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.helper.TimeSaleHelper;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.libraries.firebase.DDRemoteConfig;
import com.ixvotix.apps.libraries.firebase.PurchaseState;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.APIWallet;
import com.ixvotix.apps.service.pack.PackDownloadForegroundService;
import com.ixvotix.apps.ui.purchase.ProductType;
import com.ixvotix.apps.ui.purchase.PurchaseProductViewModel;
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.NovelPackInfo;
import com.ixvotix.apps.view.NovelPackInfoAdmin;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.squareup.otto.Subscribe;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import timber.log.Timber;
import app.announcement.RequestPermissionDialogFragment;

/**
 * The host activity must implement ToolbarLoadingActivity, because initInstances casts
 * getActivity() to it to stop the toolbar spinner. The fragment is also the click listener for
 * every header button, and onClick routes them by view id.
 */
public class NovelPackFragment extends BaseFragment implements NightModeAble, View.OnClickListener, RequestPermissionDialogFragment.RequestPermissionListener {
    public static final String KEY_FROM_PACKINFO = "from_pack_info";
    private static final String PREF_OFFLINE_MODE = "PREF_OFFLINE_MODE";

    /**
     * Both ids come from the arguments in initParams and stay 0 when no arguments were set.
     * Together they name the local broadcast action and key every API call and database query.
     */
    private int packId;
    private int storyId;
    private int theme;

    private StateChangeHandlerLayout mConnection;
    private EnchantedSwipeRefreshLayout mRefresher;
    /**
     * Set from the pack response's "accessability" flag. It decides owner mode in the adapter,
     * which header buttons appear, and what download progress completion shows.
     */
    private boolean isUserPurchased = false;
    /**
     * Decided once in initInstances from a preference and carried through saved state. Only one of
     * packInfo and packInfoAdmin is created, so this flag must match the header that was built, or
     * the branches that use it dereference a null header.
     */
    private boolean isAdminMode = false;
    /**
     * isTimerFinish is set when the campaign countdown ends (bus event 6) and isTimerRunning when
     * it starts. setUpCampaign checks both, so the countdown is started at most once and never
     * restarted after it has finished, even across a reload.
     */
    private boolean isTimerFinish = false;
    private boolean isTimerRunning = false;
    /**
     * Chooses between the "discount" and "normal" analytics event names for taps, successes and
     * failures. It is cleared when the campaign timer ends.
     */
    private boolean isCampaign = false;
    /**
     * One-way latch set by sendEventViewPack and kept across saved state.
     */
    private boolean isSendEventViewPack = false;
    /**
     * Taken from the pack's "price_original" and then overwritten by the first campaign's value in
     * setUpCampaign. A value above 0 is what sends the admin view into setUpCampaign.
     */
    private int priceOriginal = 0;
    /**
     * Boxed, read from the pack's "allow_download" with false as fallback, and passed unchanged to
     * the download service.
     */
    private Boolean allowDownload = false;

    private ListView chapterList;

    private NovelPackInfo packInfo;
    private NovelPackInfoAdmin packInfoAdmin;
    private PackChapterListAdapter packAdapter;

    /**
     * Assigned inline while the pack is shown, and sent as the expected price to purchaseProduct.
     * Saved state stores null as 0.
     */
    private Integer mPrice;
    /**
     * null means the balance must be fetched. Any non-null value is shown directly by loadData's
     * second task without a request. Pull-to-refresh and the campaign-end event reset it to null.
     */
    private Integer cacheUserCoin;
    /**
     * Raw JSON text of the last pack response, or of the stored copy in offline mode. A non-empty
     * value lets loadData redraw without calling the pack API. The same text is handed to the
     * download service as the pack info.
     */
    private String cachePackInfo;

    private APINovel mApiNovel;

    /**
     * Worker that reads the stored pack from the database in offline mode. onDestroy interrupts it
     * if it was started.
     */
    private Thread threadLoadData;

    /**
     * The pack's "chapter_in_pack" array, which becomes the adapter's list. It starts as an empty
     * wrapper so the adapter has something before the first load.
     */
    private JsonWrapper chapters;
    /**
     * The "data.pack" object of the pack last shown in admin mode. refreshStatusChapterDownload
     * reads its chapter arrays, so that method may only run after showPackInfoDataAdmin has set
     * this.
     */
    private JsonWrapper pack;

    /**
     * The pack's "chapter_list". After a successful purchase its text travels with the "finish"
     * event so listeners can open the bought chapters.
     */
    private JsonWrapper chapterListJson;
    /**
     * The story's "data.header" object, from the story API or the database. openViewMoreNovel and
     * downloadPackNovel read it, so both need a load to have completed first.
     */
    private JsonWrapper storyHeader;
    /**
     * Chapter ids waiting to be downloaded by runQueueDownloadPack, taken from the front.
     * chapterInQueue holds the starting size, so the difference between them counts the chapters
     * already handled.
     */
    private LinkedList<Object> chaptersQueued;
    /**
     * Main-looper handler rebuilt for each chapter. The worker that stores a chapter posts message
     * arg1 1111 to it, which starts the next chapter on the UI thread.
     */
    private Handler handler;
    /**
     * Becomes true when the server's datetime_update is later than that of the stored copy. While
     * it is true, runQueueDownloadPack re-fetches chapters already in the database and the header
     * shows the update button. A completed download resets it.
     */
    private boolean packIsUpdate;
    private ArrayList<Integer> chaptersIndexList;
    /**
     * setUpModeAdmin sets this to false. While false, loadData never takes the database path, and
     * a lost connection shows the error view instead.
     */
    private boolean offlineModeEnable;
    /**
     * One database lookup result per chapter, in chapter_list order followed by the free chapters.
     * It is shared with the adapter, and runQueueDownloadPack uses it to skip chapters already
     * stored.
     */
    private List<Integer> packChapterListInDB;
    private ApiService apiService;
    /**
     * First id in chapter_list. It is the start of the displayed chapter range and the chapter
     * opened by the "download success" button.
     */
    private int firstChapter;
    private int chapterInQueue;
    /**
     * Read from the PREF_FIREBASE_CONFIG preferences, with "" when unset, and carried through
     * saved state.
     */
    private String weeklySaleStartDate;
    private String weeklySaleEndDate;
    private FirebaseAnalytics mFirebaseAnalytics;

    /**
     * Chapter count used for the download-complete check and for analytics. It is chapter_total,
     * or chapter_list plus chapter_free when free chapters exist.
     */
    int totalChapter;

    private PurchaseProductViewModel purchaseProductViewModel;

    public NovelPackFragment() {
        // Required empty public constructor
    }

    /**
     * Same as passing null: the fragment gets an empty Bundle, so packId and storyId stay 0.
     */
    public static NovelPackFragment newInstance() {
        return newInstance(null);
    }

    /**
     * A non-null extras Bundle becomes the fragment's arguments as is, and initParams reads the
     * pack and story ids from it.
     */
    public static NovelPackFragment newInstance(Bundle extras) {
        NovelPackFragment fragment = new NovelPackFragment();
        Bundle args = (extras == null ? new Bundle() : extras);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The theme is applied to the activity before inflating, so the inflated views resolve
        // night or day attributes.
        getActivity().setTheme(NovelReaderConfig.getInstance().getNightMode() ? R.style.DDNightMode : R.style.DDNormal);
        final View rootView = inflater.inflate(R.layout.fragment_novel_pack, container, false);
        this.initInstances(rootView);
        return rootView;
    }

    /**
     * Must run from onCreateView, because the observers use getViewLifecycleOwner. Arguments are
     * read before any view work, since the receiver registration and loadData need the ids, and
     * loadData is the last step once the header and list exist.
     */
    private void initInstances(final View rootView) {
        apiService = new ApiService();

        purchaseProductViewModel = new ViewModelProvider(this).get(PurchaseProductViewModel.class);
        // A true value comes from the view model after a completed package purchase and takes the
        // same path as bus event 1.
        purchaseProductViewModel.getEventPurchaseProduct().observe(getViewLifecycleOwner(), isBought -> {
            if (isBought) {
                onBuyPackSuccess();
            }
        });
        // The pair holds title then message. Empty strings are replaced by default texts in
        // showDialogError.
        purchaseProductViewModel.getErrorMessage().observe(getViewLifecycleOwner(), messagePair -> {
            showDialogError(messagePair.getFirst(), messagePair.getSecond());
        });

        // A SELECT pack analytics event is sent every time the view is created.
        DDLogEvent.Companion.getInstance().sendEventPackAnalytics(PurchaseState.SELECT, null);

        //init param
        this.initParams(this.getArguments());

        // get remote config
        DDRemoteConfig.Companion.getInstance().fetch();
        // Used only by sendEventDownloadPack.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().getContext());

        // Passed to the NovelPackInfoAdmin constructor so the admin header matches the current
        // night mode.
        theme = NovelReaderConfig.getInstance().getNightMode() ? R.style.NightTheme : R.style.DayTheme;
        packAdapter = new PackChapterListAdapter();
        chapters = new JsonWrapper();
        mRefresher = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.refresher);
        mConnection = rootView.findViewById(R.id.state_change_handler);
        chapterList = (ListView) rootView.findViewById(R.id.main_listview);
        // The weekly sale window and the header choice come from this preferences file.
        SharedPreferences preferences = getActivity().getSharedPreferences("PREF_FIREBASE_CONFIG", Context.MODE_PRIVATE);
        weeklySaleStartDate = preferences.getString("WEEKLY_SALE_START_DATE", "");
        weeklySaleEndDate = preferences.getString("WEEKLY_SALE_END_DATE", "");
        // The default is true, so the admin header is used unless the flag has been stored as
        // false.
        if (preferences.getBoolean("PREF_ENABLE_OFFLINE", true)) {
            isAdminMode = true;
            setUpModeAdmin();
        } else {
            packInfo = new NovelPackInfo(getContext());
            // The header is added before setAdapter, which ListView required on older platforms.
            // Passing false makes the header row non-selectable.
            chapterList.addHeaderView(packInfo, null, false);
            chapterList.setAdapter(packAdapter);
            // The list and header stay hidden until data arrives. loadData's final callback or a
            // cached pack makes the list visible.
            chapterList.setVisibility(View.GONE);
            packInfo.setVisibility(View.GONE);
            // Both buttons share this fragment's onClick, which tells them apart by id.
            packInfo.getBuyedButton().setOnClickListener(this);
            packInfo.getBuyButton().setOnClickListener(this);
            packInfo.setEnableBuyButton(true);
        }
        ((ToolbarLoadingActivity) getActivity()).stopLoading();
        // mConnection switches between this list and its own error view through connected() and
        // disconnect().
        mConnection.setNormalView(chapterList);

        SometingStyle.setSwipeLayoutGlobalStyle(getActivity(), mRefresher);
        mRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing both caches makes the refresh hit the network for the pack and the coin
                // balance. Without this, loadData would just redraw the cached values.
                cachePackInfo = null;
                cacheUserCoin = null;
                loadData();
            }
        });
        // setRefreshing(true) does not call the refresh listener, so the spinner is shown by hand
        // and loadData is called directly.
        mRefresher.setRefreshing(true);
        loadData();
    }

    /**
     * Either part falls back to a string resource when it is an empty string. The single button
     * only dismisses the dialog.
     */
    private void showDialogError(String title, String msg) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(requireContext());
        if (title.isEmpty()) {
            dialog.setTitle(getResources().getString(R.string.txt_alert_error_title));
        } else {
            dialog.setTitle(title);
        }

        if (msg.isEmpty()) {
            dialog.setMessage(getResources().getString(R.string.message_error_default));
        } else {
            dialog.setMessage(msg);
        }

        dialog.setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
            dialogInterface.dismiss();
        });

        dialog.show();
    }

    /**
     * With null extras the ids stay 0 and no receiver is registered. The receiver's action is
     * storyId + "_" + packId; for example, story 12 and pack 34 listen on "12_34", which must
     * match what the download service broadcasts.
     */
    private void initParams(Bundle extras) {
        if (extras == null) {
            return;
        }
        packId = extras.getInt("com.ixvotix.apps.EXTRA_PACK_ID", 0);
        storyId = extras.getInt("com.ixvotix.apps.EXTRA_STORY_ID", 0);
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(progressDownloadPackReceiver, new IntentFilter(storyId + "_" + packId));
    }

    @Override
    public void onStart() {
        super.onStart();
        DDUser.getInstance().restore();
        mConnection.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Only the plain header fetches the balance here as well, and fetchMyCoin's complete()
        // also stops the spinner.
        if (!isAdminMode) {
            fetchMyCoin();
        }

        packAdapter.setStoryId(this.storyId);
        packAdapter.setContext(getContext());

        SometingStyle.setSwipeLayoutGlobalStyle(getActivity(), mRefresher);

        // Night mode is reapplied on every start, so a change made in another screen takes effect
        // when this one returns.
        if (NovelReaderConfig.getInstance() != null) {
            nightMode(NovelReaderConfig.getInstance().getNightMode());
        } else {
            nightMode(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mConnection.end();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Save Instance State Here
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Save Instance State here
        super.onSaveInstanceState(outState);
        // null cache values are stored as 0 because Bundle.putInt takes a primitive. isAdminMode
        // is saved so a restored fragment keeps driving the same header.
        outState.putString("pack.info", cachePackInfo);
        outState.putInt("user.coin", cacheUserCoin == null ? 0 : cacheUserCoin);
        outState.putInt("pack.price", mPrice == null ? 0 : mPrice);
        outState.putBoolean("ADMIN_MODE", isAdminMode);
        outState.putString("BUNDLE_WEEKLY_SALE_START_DATE", weeklySaleStartDate);
        outState.putString("BUNDLE_WEEKLY_SALE_END_DATE", weeklySaleEndDate);
        outState.putBoolean("BUNDLE_IS_CAMPAIGN", isCampaign);
        outState.putBoolean("BUNDLE_IS_SEND_VIEW_PACK", isSendEventViewPack);
        outState.putInt("BUNDLE_PRICE_ORIGINAL", priceOriginal);
        outState.putBoolean("BUNDLE_IS_TIMER_FINISH", isTimerFinish);
        outState.putBoolean("BUNDLE_IS_TIMER_RUNNING", isTimerRunning);
        outState.putBoolean("BUNDLE_ALLOW_DOWNLOAD", allowDownload);
    }

    /**
     * Restore Instance State Here
     */
    @Override
    public void onActivityCreated(@Nullable Bundle bundle) {
        super.onActivityCreated(bundle);
        // Restore Instance State here
        if (bundle == null) {
            return;
        }

        cachePackInfo = bundle.getString("pack.info");
        cacheUserCoin = bundle.getInt("user.coin");
        mPrice = bundle.getInt("pack.price");
        isAdminMode = bundle.getBoolean("ADMIN_MODE", false);
        weeklySaleStartDate = bundle.getString("BUNDLE_WEEKLY_SALE_START_DATE", "");
        weeklySaleEndDate = bundle.getString("BUNDLE_WEEKLY_SALE_END_DATE", "");
        isCampaign = bundle.getBoolean("BUNDLE_IS_CAMPAIGN", false);
        isSendEventViewPack = bundle.getBoolean("BUNDLE_IS_SEND_VIEW_PACK", false);
        priceOriginal = bundle.getInt("BUNDLE_PRICE_ORIGINAL", 0);
        isTimerFinish = bundle.getBoolean("BUNDLE_IS_TIMER_FINISH", false);
        isTimerRunning = bundle.getBoolean("BUNDLE_IS_TIMER_RUNNING", false);
        allowDownload = bundle.getBoolean("BUNDLE_ALLOW_DOWNLOAD", false);
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        PackBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        // Stopping the admin header's timer ensures no campaign countdown keeps ticking after
        // detach.
        super.onDetach();
        PackBus.getInstance().unregister(this);
        if (packInfoAdmin != null) {
            packInfoAdmin.setTimerStop();
        }
    }

    @Override
    public void onDestroy() {
        // The database worker is interrupted and the progress receiver unregistered before the
        // fragment is destroyed.
        if (threadLoadData != null) {
            threadLoadData.interrupt();
        }
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(progressDownloadPackReceiver);
        super.onDestroy();
    }

    /**
     * Single PackBus entry point that dispatches on the event code. 2 and 4 carry the pack and
     * story responses from loadData, 1 and -1 report a purchase, -2 a failed pack load, 101 asks
     * for a reload, -90 restores the buy controls, and 6 marks the end of the campaign countdown.
     */
    @Subscribe
    public void __bus__(EventParams event) {
        if (event.isEvent((byte) 2)) {
            onLoadPackSuccess(event);
        } else if (event.isEvent((byte) 4)) {
            onHeaderLoaded(event);
        } else if (event.isEvent((byte) 1)) {
            onBuyPackSuccess();
        } else if (event.isEvent((byte) -1)) {
            onBuyPackError(event);
        } else if (event.isEvent((byte) -2)) {
            if (isAdded()) {
                // The alert is only shown while the fragment is added, since it needs the
                // activity.
                Tells.alert("เกิดข้อผิดพลาดในการโหลดข้อมูล(1)", getActivity());
            }
        } else if (event.isEvent((byte) 101)) {
            // Reload with the existing caches, so only uncached parts go to the network.
            loadData();
        } else if (event.isEvent("connection_lost")) {
            // Logs a failed purchase under the discount or normal name, without touching the UI.
            if (isCampaign) {
                DDLogEvent.Companion.getInstance().sendEvent("buy_pack_discount_failure");
            } else {
                DDLogEvent.Companion.getInstance().sendEvent("buy_pack_normal_failure");
            }
        } else if (event.isEvent((byte) -90)) {
            // Stops the spinner and re-enables whichever buy control this mode has.
            mRefresher.setRefreshing(false);
            if (isAdminMode) {
                packInfoAdmin.setStateBuyingPackNovel(true);
            } else {
                packInfo.setEnableBuyButton(true);
            }
        } else if (event.isEvent((byte) 6)) {
            // The countdown has ended: the discount no longer applies, and isTimerFinish keeps
            // setUpCampaign from starting it again. Both caches are cleared so the reload fetches
            // the regular price and a fresh balance. This branch uses packInfoAdmin directly, so
            // it expects the admin header.
            isCampaign = false;
            isTimerFinish = true;
            cachePackInfo = null;
            cacheUserCoin = null;

            loadData();

            mRefresher.setRefreshing(true);
            packInfoAdmin.hideLayoutTimer();
        }
    }

    @Override
    public void nightMode(boolean dark) {
        super.nightMode(dark);

        packAdapter.setNightMode(dark);

        if (dark) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        if (isAdminMode) {
            packInfoAdmin.onNightNodeEnabled();
        } else {
            packInfo.onNightNodeEnabled();
        }

        chapterList.setBackgroundResource(R.color.NightModeBlackBG);
        chapterList.setDivider(getResources().getDrawable(R.drawable.list_divinder_gray_padding_nightmode));
        chapterList.setDividerHeight(1);
        mConnection.onNightNodeEnabled();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        if (isAdminMode) {
            packInfoAdmin.onNightNodeDisabled();
        } else {
            packInfo.onNightNodeDisabled();
        }

        chapterList.setBackgroundResource(R.color.White);
        chapterList.setDivider(getResources().getDrawable(R.drawable.list_divinder_gray_padding));
        chapterList.setDividerHeight(1);
        mConnection.onNightNodeDisabled();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }

    /**
     * A missing parameter falls back to JsonWrapper.EMPTY instead of null. The header is stored in
     * both modes, but only the admin header shows title, category and thumbnail.
     */
    private void onHeaderLoaded(EventParams event) {
        storyHeader = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY).get("data").get("header");
        if (isAdminMode) {
            packInfoAdmin.setStory(storyHeader.get("title", String.class));
            packInfoAdmin.setCategory(storyHeader.get("category_sub_title", String.class));
            packInfoAdmin.setThumb(storyHeader.get("thumb_full", String.class));
        }
    }

    /**
     * A null response is turned into event -2, which shows the load error alert. Otherwise the
     * text is cached first, so a refresh or restore can redraw without a request, and the mode's
     * show method parses it.
     */
    private void onLoadPackSuccess(EventParams event) {
        JsonWrapper json = event.getParam(0, JsonWrapper.class, null);

        if (json == null) {
            PackBus.getInstance().trigger((byte) -2);
            return;
        }
        cachePackInfo = json.toString();
        if (isAdminMode) {
            showPackInfoDataAdmin(json);
        } else {
            showPackInfoData(json);
        }
    }

    /**
     * The failure is logged even when the fragment is no longer added. Alerts need an added
     * fragment.
     */
    private void onBuyPackError(EventParams event) {
        if (isCampaign) {
            DDLogEvent.Companion.getInstance().sendEvent("buy_pack_discount_failure");
        } else {
            DDLogEvent.Companion.getInstance().sendEvent("buy_pack_normal_failure");
        }

        JsonWrapper error = event.getParam(0, JsonWrapper.class, null);

        if (isAdded()) {
            if (error == null) {
                Tells.alert("เกิดข้อผิดพลาด กรุณาลองเข้าใหม่", getActivity());
            } else {
                String msg = "";

                // Error codes: 302 (not enough coin) opens the top-up dialog and returns, 203
                // means the pack was already bought, 401 means the data was invalid, and anything
                // else shows the server's "msg".
                switch (error.get("err_code", Integer.class)) {
                    case 302:
                        insufficientCoin();
                        return;
                    case 203:
                        msg = "คุณซื้อนิยายตอนนี้ไปแล้ว";
                        break;
                    case 401:
                        msg = "ข้อมูลไม่ถูกต้อง";
                        break;
                    default:
                        msg = error.get("msg", String.class);
                }
                Tells.alert(msg, getActivity());
            }
        }
    }

    /**
     * Analytics is sent before the isAdded check, so the success is counted even after detach.
     */
    private void onBuyPackSuccess() {
        if (isCampaign) {
            DDLogEvent.Companion.getInstance().sendEvent("buy_pack_discount_success");
        } else {
            DDLogEvent.Companion.getInstance().sendEvent("buy_pack_normal_success");
        }

        if (!isAdded()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setMessage("เรียบร้อยแล้ว ซื้อสำเร็จ")
                .setPositiveButton(getString(R.string.ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                }).setOnDismissListener(dialog -> {
                    if (getActivity() != null) {
                        getActivity().setResult(Activity.RESULT_OK);
                    }
                    if (chapterListJson != null) {
                        GlobalBus.getInstance().trigger(new EventParams("finish", chapterListJson.toString()));
                    } else {
                        GlobalBus.getInstance().trigger(new EventParams("finish"));
                    }
                });
        builder.show();

    }
    /**
     * When logged in, the package purchase goes to the view model with packId and mPrice, and the
     * answer comes back through the observers set up in initInstances. Otherwise a login prompt is
     * shown and the buy control is re-enabled at once, since no purchase started.
     */
    private void startPurchaseFlow() {
        if (DDUser.getInstance().isLogin()) {
            mRefresher.setRefreshing(false);
            purchaseProductViewModel.purchaseProduct(ProductType.PACKAGE.getValue(), packId, mPrice);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setMessage("ต้องเข้าสู่ระบบก่อนทำการซื้อนิยาย");
            builder.setPositiveButton("เข้าสู่ระบบ", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                    startActivity(intent);
                }
            });
            builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
            if (isAdminMode) {
                packInfoAdmin.setStateBuyingPackNovel(true);
            } else {
                packInfo.setEnableBuyButton(true);
            }
        }
    }

    /**
     * Offers the coin top-up screen. Every way of dismissing the dialog re-enables the buy control
     * that clickConfirmBuyNovel or clickConfirmBuyNovelAdmin disabled.
     */
    private void insufficientCoin() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ไม่สามารถซื้อนิยายได้ เนื่องจาก Coin ไม่พอ กรุณาเติม Coin ก่อน");
        builder.setPositiveButton("เติม Coin เลย", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(getActivity(), CoinPaymentsActivity.class);
                startActivity(intent);
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (isAdminMode) {
                    packInfoAdmin.setStateBuyingPackNovel(true);
                } else {
                    packInfo.setEnableBuyButton(true);
                }
            }
        });
        builder.create().show();
    }

    /**
     * With a cached pack the list is shown at once. The database path needs all three conditions,
     * offline mode allowed, admin header and no network, and with setUpModeAdmin clearing
     * offlineModeEnable it is not taken. When online, the first task loads the story header and
     * the pack and the second the coin balance. Each task calls state.done() on every outcome, so
     * the commit callback, which hides the error view and stops the spinner, runs even after
     * failures.
     */
    private void loadData() {
        if (cachePackInfo != null) {
            mRefresher.setRefreshing(false);
            chapterList.setVisibility(View.VISIBLE);
        }
        if (offlineModeEnable && isAdminMode && !MyAjax.isNetworkOnline()) {
            loadDataAdminMode();
        } else {
            if (MyAjax.isNetworkOnline()) {
                mConnection.connected();
                mConnection.setVisibility(View.GONE);
                Deferred.newInstance()
                        .addTask(new Deferred.Task() {
                            @Override
                            public void run(final Deferred.State state) {
                                // The story header comes back through bus event 4, handled by
                                // onHeaderLoaded. A lost connection shows the error view only when
                                // offline mode is off.
                                factoryAPI(APINovel.class).story(storyId, new CallbackerJSON() {
                                    @Override
                                    public void success(JsonWrapper result) {
                                        PackBus.getInstance().trigger((byte) 4, new EventParams(result));
                                        state.done();
                                    }

                                    @Override
                                    public void fail(JsonWrapper error) {
                                        PackBus.getInstance().trigger((byte) -4, new EventParams(error));
                                        state.done();
                                    }

                                    @Override
                                    public void noConnection() {
                                        mRefresher.setRefreshing(false);

                                        if (!offlineModeEnable) {
                                            mConnection.disconnect();
                                            mConnection.setVisibility(View.VISIBLE);
                                        }
                                        state.done();
                                    }
                                });

                                // A cached pack is drawn synchronously here without a request. In
                                // this branch the task's done() is called only from the story
                                // callback.
                                if (cachePackInfo != null && !cachePackInfo.isEmpty()) {
                                    if (isAdminMode) {
                                        showPackInfoDataAdmin(new JsonWrapper(cachePackInfo));
                                    } else {
                                        showPackInfoData(new JsonWrapper(cachePackInfo));
                                    }
                                } else {
                                    AppDebug.log("aaa", "APINovel.getInstance().pack(" + storyId + ", " + packId + ")");
                                    // A fresh pack arrives through event 2, and onLoadPackSuccess
                                    // caches it, so the next loadData skips this call.
                                    factoryAPI(APINovel.class).pack(storyId, packId, new CallbackerJSON() {
                                        @Override
                                        public void success(JsonWrapper result) {
                                            PackBus.getInstance().trigger((byte) 2, new EventParams(result));
                                            state.done();
                                        }

                                        @Override
                                        public void fail(JsonWrapper error) {
                                            PackBus.getInstance().trigger((byte) -2, new EventParams(error));
                                            state.done();
                                        }

                                        @Override
                                        public void noConnection() {
                                            if (!offlineModeEnable) {
                                                mConnection.disconnect();
                                                mConnection.setVisibility(View.VISIBLE);
                                            }
                                            state.done();
                                        }
                                    });
                                }
                            }
                        })
                        .addTask(new Deferred.Task() {
                            @Override
                            public void run(final Deferred.State state) {
                                // Any non-null cached balance, including 0, is shown as is and the
                                // task finishes without a request.
                                if (cacheUserCoin != null) {
                                    if (isAdminMode) {
                                        packInfoAdmin.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                                    } else {
                                        packInfo.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                                    }
                                    state.done();
                                } else {
                                    factoryAPI(APIWallet.class).userInfo(new CallbackerJSON() {
                                        @Override
                                        public void success(JsonWrapper result) {
                                            try {
                                                // Reads data.coin. A missing field or unboxing error
                                                // is caught and routed to fail(null), which shows
                                                // the "no data" text and still completes the task.
                                                cacheUserCoin = result.get("data").get("coin", Integer.class);
                                                if (isAdminMode) {
                                                    packInfoAdmin.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                                                } else {
                                                    packInfo.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                                                }
                                                state.done();
                                            } catch (Exception e) {
                                                fail(null);
                                            }

                                        }

                                        @Override
                                        public void fail(JsonWrapper error) {
                                            if (isAdminMode) {
                                                packInfoAdmin.setMyCoin("ไม่มีข้อมูล");
                                            } else {
                                                packInfo.setMyCoin("ไม่มีข้อมูล");
                                            }
                                            state.done();
                                        }

                                        @Override
                                        public void noConnection() {
                                            if (!offlineModeEnable) {
                                                mConnection.disconnect();
                                                mConnection.setVisibility(View.VISIBLE);
                                            }
                                            state.done();
                                        }
                                    });
                                }
                            }
                        })
                        .commit(new Deferred.Callback() {
                            @Override
                            public void run() {
                                AppDebug.log("aaa", "Deferred.callback");
                                mConnection.connected();
                                mConnection.setVisibility(View.GONE);
                                mRefresher.setRefreshing(false);
                                mRefresher.setRefreshing(false);
                                chapterList.setVisibility(View.VISIBLE);
                            }
                        });
            } else {
                mConnection.disconnect();
                mConnection.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The button is disabled while the dialog is open so it cannot be tapped twice. The dialog is
     * not cancelable, so only its buttons close it, and onDismiss re-enables the button after
     * either choice.
     */
    private void clickConfirmBuyNovel() {
        packInfo.setEnableBuyButton(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ยืนยันการซื้อนิยายแพ็กเกจนี้");
        builder.setPositiveButton("ซื้อเลย", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPurchaseFlow();
            }
        });
        builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DDLogEvent.Companion.getInstance().sendEventPackAnalytics(PurchaseState.CANCEL, null);
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                packInfo.setEnableBuyButton(true);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Same confirmation flow for the admin header, with a tap event logged under the discount or
     * normal name first.
     */
    private void clickConfirmBuyNovelAdmin() {
        if (isCampaign) {
            DDLogEvent.Companion.getInstance().sendEvent("tap_buy_pack_discount");
        } else {
            DDLogEvent.Companion.getInstance().sendEvent("tap_buy_pack_normal");
        }

        packInfoAdmin.setStateBuyingPackNovel(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("ยืนยันการซื้อนิยายแพ็กเกจนี้");
        builder.setPositiveButton("ซื้อเลย", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startPurchaseFlow();
            }
        });
        builder.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DDLogEvent.Companion.getInstance().sendEventPackAnalytics(PurchaseState.CANCEL, null);
                dialog.dismiss();
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                packInfoAdmin.setStateBuyingPackNovel(true);
            }
        });
        builder.setCancelable(false);
        builder.create().show();
    }

    /**
     * Same balance request as loadData's second task, outside the Deferred chain. complete() stops
     * the spinner whatever the outcome.
     */
    private void fetchMyCoin() {
        factoryAPI(APIWallet.class).userInfo(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                try {
                    cacheUserCoin = json.get("data").get("coin", Integer.class);
                    if (isAdminMode) {
                        packInfoAdmin.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                    } else {
                        packInfo.setMyCoin("" + MiscUtils.numberFormat(cacheUserCoin));
                    }
                } catch (Exception e) {
                    fail(null);
                }

            }

            @Override
            public void fail(JsonWrapper error) {
                if (isAdminMode) {
                    packInfoAdmin.setMyCoin("ไม่มีข้อมูล");
                } else {
                    packInfo.setMyCoin("ไม่มีข้อมูล");
                }
            }

            @Override
            public void noConnection() {
                if (!offlineModeEnable) {
                    mConnection.disconnect();
                    mConnection.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void complete() {
                mRefresher.setRefreshing(false);
            }
        });
    }

    /**
     * Show Data
     */
    private void showPackInfoData(JsonWrapper data) {
        mRefresher.setRefreshing(false);

        JsonWrapper pack = data.get("data").get("pack");
        chapters = data.get("data").get("chapter_in_pack");

        if (data.isEmpty()) {
            mConnection.disconnect();
            mConnection.setVisibility(View.VISIBLE);
        } else {
            packInfo.setPrice(mPrice = pack.get("price", Integer.class));
            packInfo.setPackTitle(pack.get("name", String.class));
            packInfo.setPackDescription(pack.get("tagline", String.class));
            packInfo.setTotalA4(pack.get("page_a4", String.class));
            packInfo.setTotalDownload(pack.get("sell_count", String.class));
            packInfo.setWriterName(pack.get("writer", String.class));

            if (data.get("data").get("accessability", Boolean.class)) {
                isUserPurchased = true;
                packInfo.purchased();
            }

            packAdapter.setIsOwner(isUserPurchased);
            packAdapter.setList(chapters);
            packAdapter.notifyDataSetChanged();

            packInfo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set Up Layout Admin
     */
    private void setUpModeAdmin() {
        offlineModeEnable = false;
        packAdapter.setAdmin(true);
        packInfoAdmin = new NovelPackInfoAdmin(getContext(), null, theme);
        setUpSizeLayoutPackInfoHeader();
        chapterList.addHeaderView(packInfoAdmin, null, false);
        chapterList.setAdapter(packAdapter);
        chapterList.setVisibility(View.GONE);
        packInfoAdmin.setVisibility(View.GONE);
        mApiNovel = factoryAPI(APINovel.class);
        packInfoAdmin.getButtonDownloadPack().setOnClickListener(this);
        packInfoAdmin.getButtonDownloadPackFree().setOnClickListener(this);
        packInfoAdmin.getButtonBuyPackStore().setOnClickListener(this);
        packInfoAdmin.getButtonViewMoreStory().setOnClickListener(this);
        packInfoAdmin.getTextViewNovelName().setOnClickListener(this);
        packInfoAdmin.getButtonDownloadPackSuccess().setOnClickListener(this);

        if (DDUser.getInstance().isLogin()) {
            checkPackUpdate();
        }
    }

    /**
     * The header height is 0.56 times the screen width minus 32dp. For example, a 1080px wide
     * screen at density 3 loses 96px, giving 984 × 0.4 × 1.4 = 551.04px.
     */
    private void setUpSizeLayoutPackInfoHeader() {
        if (getActivity() != null) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);

            double marginSide = MiscUtils.convertDpToPixel(32f, AppContextHolder.getInstance().getContext());
            double layoutWidth = size.x - (int) marginSide;
            double newHeightLayout = layoutWidth * 0.4 * 1.4;
            packInfoAdmin.setNewHeightLayoutDiscountHeader(newHeightLayout);
        }
    }

    /**
     * The stored pack and header are looked up by user id and pack id on a worker, because the DAO
     * calls are blocking. The results are applied on the UI thread. The raw pack text also becomes
     * cachePackInfo, so a later download can pass it to the service.
     */
    private void loadDataAdminMode() {
        mConnection.setVisibility(View.GONE);
        chapterList.setVisibility(View.VISIBLE);
        threadLoadData = new Thread(() -> {
            String dataPackInfo = NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().getPackInfo(DDUser.getInstance().getUserId(), packId);
            JsonWrapper packInfoJson = new JsonWrapper(dataPackInfo);
            cachePackInfo = dataPackInfo;

            String info = NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().getPackHeaderInfo(DDUser.getInstance().getUserId(), packId);
            JsonWrapper infoJsonPackHeader = new JsonWrapper(info);

            getActivity().runOnUiThread(() -> {
                showPackInfoDataAdmin(packInfoJson);
                storyHeader = infoJsonPackHeader;
                packInfoAdmin.setStory(storyHeader.get("title", String.class));
                packInfoAdmin.setCategory(storyHeader.get("category_sub_title", String.class));
                packInfoAdmin.setImgCoverPack(storyHeader.get("thumb_full", String.class));
                packAdapter.setStoryId(storyId);
                packAdapter.notifyDataSetChanged();
            });
        });
        threadLoadData.start();
    }

    /**
     * Only success is overridden. The server's data.pack.datetime_update is compared with that of
     * the stored pack, which is read on a worker. Nothing happens when no pack is stored. A newer
     * server time sets packIsUpdate and switches the header to the update button, and a parse
     * failure is logged and leaves the flag unchanged.
     */
    private void checkPackUpdate() {
        factoryAPI(APINovel.class).pack(storyId, packId, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper result) {
                // The Z pattern expects a numeric zone offset such as +0700, so the server and
                // stored strings must use that form to parse.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

                String currentDatetimeUpdateServer = result.get("data").get("pack").get("datetime_update", String.class);

                Thread threadUpdate = new Thread(() -> {
                    String info = NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().getPackInfo(DDUser.getInstance().getUserId(), packId);
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(() -> {
                            if (info != null) {
                                String oldDatetimeUpdateLocal = new JsonWrapper(info).get("data").get("pack").get("datetime_update", String.class);
                                Timber.d("Datetime update : %s", oldDatetimeUpdateLocal);

                                try {
                                    if (simpleDateFormat.parse(currentDatetimeUpdateServer).after(simpleDateFormat.parse(oldDatetimeUpdateLocal))) {
                                        packIsUpdate = true;
                                        packInfoAdmin.setStateButtonUpdatePack();
                                    }
                                } catch (Exception e) {
                                    Timber.e(e);
                                }
                            }

                        });
                    }
                });
                threadUpdate.start();
            }
        });
    }

    /**
     * Counts the stored chapters of this pack and picks the admin button state. Any stored
     * chapters with a newer server version show update. A full set shows the success state, a
     * partial set shows retry (for example 7 of 10 stored), and none shows download. Nothing
     * happens outside admin mode.
     */
    private void checkStatusPackDownloaded(int totalChapter) {
        if (isAdminMode) {
            Thread threadCheck = new Thread(() -> {
                int countChapterDownloaded = NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().countChapterPack(DDUser.getInstance().getUserId(), storyId, packId);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        if (countChapterDownloaded > 0) {
                            if (packIsUpdate) {
                                packInfoAdmin.setStateButtonUpdatePack();
                            } else {
                                if (countChapterDownloaded == totalChapter) {
                                    packInfoAdmin.setStateButtonDownloadAndBuySuccess();
                                } else {
                                    packInfoAdmin.setStateButtonPackDownloadRetry();
                                }
                            }
                        } else {
                            packInfoAdmin.setStateButtonDownloadPack();
                        }
                    });
                }
            });
            threadCheck.start();
        }
    }

    /**
     * chapter_total is a string parsed to an int, and firstChapter is the first entry of
     * chapter_list. The range shown depends on free chapters. With free [1,2] and list [3..10] the
     * header shows 1 to 10 over 10 chapters, and totalChapter becomes 10. Without free chapters,
     * first 3 and total 8 give 3 to 10. Any exception in that block, such as a missing
     * chapter_free array, falls back to the chapter_total form.
     */
    private void showPackInfoDataAdmin(JsonWrapper data) {
        mRefresher.setRefreshing(false);

        pack = data.get("data").get("pack");
        chapterListJson = pack.get("chapter_list");
        chapters = data.get("data").get("chapter_in_pack");

        if (data.isEmpty()) {
            mConnection.disconnect();
            mConnection.setVisibility(View.VISIBLE);
        } else {
            totalChapter = Integer.valueOf(pack.get("chapter_total", String.class));
            firstChapter = Integer.valueOf(chapterListJson.get(0).toString());

            packInfoAdmin.setPrice(mPrice = pack.get("price", Integer.class));
            packInfoAdmin.setPackTitle(pack.get("name", String.class));
            packInfoAdmin.setPackDescription(pack.get("tagline", String.class));

            // A missing or non-boolean field leaves downloads disallowed.
            try {
                allowDownload = pack.get("allow_download", Boolean.class, false);
            } catch (Exception e) {
                allowDownload = false;
            }

            try {

                if (pack.get("chapter_free", JsonArray.class).size() > 0) {
                    JsonArray chapter_list = pack.get("chapter_list", JsonArray.class);
                    JsonArray chapter_free = pack.get("chapter_free", JsonArray.class);
                    packInfoAdmin.setTotalChapterAndTotalA4ChapterFree(chapter_list.size(), chapter_free.size());
                    packInfoAdmin.setShowChapter(chapter_free.get(0).getAsInt(), chapter_list.get(chapter_list.size() - 1).getAsInt(), chapter_list.size() + chapter_free.size());
                    totalChapter = chapter_list.size() + chapter_free.size();
                    if (DDRemoteConfig.Companion.getInstance().getIsShowAllowDownload()) {
                        packInfoAdmin.setAllowDownloadPack(true);
                    }
                } else {
                    packInfoAdmin.setShowChapter(firstChapter, firstChapter + totalChapter - 1, totalChapter);
                    packInfoAdmin.setTotalChapterAndTotalA4(pack.get("chapter_total", String.class), pack.get("page_a4", String.class));
                }

            } catch (Exception e) {
                Timber.e(e);
                packInfoAdmin.setShowChapter(firstChapter, firstChapter + totalChapter - 1, totalChapter);
                packInfoAdmin.setTotalChapterAndTotalA4(pack.get("chapter_total", String.class), pack.get("page_a4", String.class));
                if (DDRemoteConfig.Companion.getInstance().getIsShowAllowDownload()) {
                    packInfoAdmin.setAllowDownloadPack(false);
                }
            }

            // Owners get the download state and per-chapter stored status. Non-owners get the
            // store button, and a positive original price starts the campaign check.
            if (data.get("data").get("accessability", Boolean.class)) {
                isUserPurchased = true;
                checkStatusPackDownloaded(totalChapter);
                refreshStatusChapterDownload();
            } else {
                isUserPurchased = false;
                packInfoAdmin.setStateButtonStore();

                // price_original defaults to 0, so a pack with no discount skips setUpCampaign.
                try {
                    priceOriginal = pack.get("price_original", Integer.class, 0);
                } catch (NullPointerException e) {
                    priceOriginal = 0;
                }
                if (priceOriginal > 0) {
                    setUpCampaign(pack);
                } else {
                    sendEventViewPack();
                }
            }

            packAdapter.setIsOwner(isUserPurchased);
            packInfoAdmin.setPurchased(isUserPurchased);
            packAdapter.setList(chapters);
            packAdapter.notifyDataSetChanged();

            packInfoAdmin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing beyond the view event when campaigns are off in remote config. The pack JSON is
     * parsed with Gson, and only the first campaign counts. isCampaign is computed only while
     * still false, from whether now is inside the start–end window. The countdown starts only for
     * an active campaign whose timer has neither run nor finished, and it shows the original price
     * and the time left until endDate.
     */
    public void setUpCampaign(JsonWrapper data) {
        if (DDRemoteConfig.Companion.getInstance().getCampaignEnable()) {
            CampaignCollectionDao campaignCollectionDao = new Gson().fromJson(data.toString(), CampaignCollectionDao.class);
            if (campaignCollectionDao != null && campaignCollectionDao.getCampaignsCollectionDao() != null && campaignCollectionDao.getCampaignsCollectionDao().size() > 0) {
                String startDate = campaignCollectionDao.getCampaignsCollectionDao().get(0).getStartDate();
                String endDate = campaignCollectionDao.getCampaignsCollectionDao().get(0).getEndDate();
                priceOriginal = campaignCollectionDao.getCampaignsCollectionDao().get(0).getPriceOriginal();
                if (!isCampaign) {
                    if (startDate != null && endDate != null) {
                        isCampaign = TimeSaleHelper.Companion.getInstance().isInTimeWeeklySale(startDate, endDate, DateUtils.now());
                    } else {
                        sendEventViewPack();
                    }
                }
                if (isCampaign && !isTimerFinish && !isTimerRunning) {
                    sendEventViewPack();
                    isTimerRunning = true;
                    packInfoAdmin.setPriceOriginal(priceOriginal);
                    packInfoAdmin.setTimeStart(TimeSaleHelper.Companion.getInstance().timLeftWeeklySale(endDate));
                } else {
                    sendEventViewPack();
                }
            }
        } else {
            sendEventViewPack();
        }
    }

    /**
     * Despite its name, percentDownload is the count of finished chapters: 20 total with 5 still
     * queued shows "15/20". An empty queue counts as complete, and owners then get the success
     * state and a fresh stored-chapter list. The completion also clears packIsUpdate.
     */
    protected BroadcastReceiver progressDownloadPackReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int totalChapter = intent.getIntExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_TOTAL_DOWNLOAD", 0);
            int queueSize = intent.getIntExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_QUEUE_SIZE", 0);
            int percentDownload = totalChapter - queueSize;

            if (percentDownload == totalChapter) {
                if (isUserPurchased) {
                    packInfoAdmin.setStateButtonDownloadAndBuySuccess();
                    refreshStatusChapterDownload();
                }
                packIsUpdate = false;
                packAdapter.setUpdate(packIsUpdate);
            } else {
                packInfoAdmin.setProgressDownloadText(getString(R.string.text_download_downloading_btn) + percentDownload + "/" + totalChapter);
            }
        }
    };

    /**
     * Downloads one chapter per call and chains to the next. Chapters already stored are skipped
     * by direct recursion unless the pack is updating. A fetched chapter is serialized with Gson
     * and inserted on a worker, which then posts message 1111 to the main-looper handler to start
     * the next chapter. The next chapter is requested only from that message, so a failed or
     * unsuccessful response ends the chain. An empty queue sets the final button state and resets
     * packIsUpdate.
     */
    protected void runQueueDownloadPack() {
        packAdapter.notifyDataSetChanged();

        // Taken before the pop, so it counts chapters already handled: with 12 queued at the start
        // it is 0 on the first call and 5 after five.
        int index = chapterInQueue - chaptersQueued.size();
        if (chaptersQueued.isEmpty()) {
            if (isUserPurchased) {
                packInfoAdmin.setStateButtonDownloadAndBuySuccess();
                refreshStatusChapterDownload();
            } else {
                packInfoAdmin.setStateButtonStoreDownloadFreeSuccess();
            }
            packIsUpdate = false;
            packAdapter.setUpdate(packIsUpdate);
            return;
        }
        final int chapterId = (Integer) chaptersQueued.pop();

        if (packChapterListInDB.contains(chapterId) && !packIsUpdate) {
            runQueueDownloadPack();
        } else {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    if (msg.arg1 == 1111) {
                        runQueueDownloadPack();
                    }
                }
            };
            apiService.getChapter(storyId, chapterId, new retrofit2.Callback<NovelChapterCollectionDao>() {
                @Override
                public void onResponse(Call<NovelChapterCollectionDao> call, Response<NovelChapterCollectionDao> response) {
                    if (response.isSuccessful()) {
                        Timber.tag("DOWNLOAD_NOVEL").d("Download %s chapter id %d success.", response.body().getData().getTitle(), chapterId);

                        Gson gson = new Gson();
                        NovelChapterCollectionDao novelChapterCollectionDao = response.body();

                        Thread threadEvent = new Thread(() -> {
                            NovelChapterEntity novelChapterEntity = new NovelChapterEntity();
                            novelChapterEntity.setUid(DDUser.getInstance().getUserId());
                            novelChapterEntity.setStoryId(storyId);
                            novelChapterEntity.setChapterId(chapterId);
                            novelChapterEntity.setPackId(packId);
                            novelChapterEntity.setInfo(gson.toJson(novelChapterCollectionDao));
                            NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().insertNovel(novelChapterEntity);
                            Message message = new Message();
                            message.arg1 = 1111;
                            handler.sendMessage(message);
                        });
                        threadEvent.start();
                    } else {
                        Timber.tag("DOWNLOAD_NOVEL").d("Download chapter id %d not success.", chapterId);
                    }
                }

                @Override
                public void onFailure(Call<NovelChapterCollectionDao> call, Throwable t) {
                    Timber.tag("DOWNLOAD_NOVEL").d("Download chapter id %d fail.", chapterId);
                }
            });
        }

        // Progress text is refreshed only every fifth chapter, at index 0, 5, 10 and so on. Errors
        // are swallowed here, such as getString throwing after the fragment detached.
        if (index % 5 == 0) {
            try {
                if (isUserPurchased) {
                    packInfoAdmin.setProgressDownloadText(getString(R.string.text_download_downloading_btn) + index + "/" + chapterInQueue);
                } else {
                    packInfoAdmin.setStateButtonStoreDownloading();
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * One lookup runs per chapter id, with the id parsed from each element's text. The previous
     * list is cleared first, so the adapter's earlier reference is emptied before the new list
     * arrives. pack must already be set by showPackInfoDataAdmin.
     */
    private void refreshStatusChapterDownload() {
        JsonArray chapterList = pack.get("chapter_list", JsonArray.class);
        JsonArray chapterFree = pack.get("chapter_free", JsonArray.class);
        // A new list is filled on a worker thread, in the order of chapter_list followed by the
        // free chapters. It replaces the field and reaches the adapter only on the UI thread once
        // the loop has finished.
        if (packChapterListInDB != null) {
            packChapterListInDB.clear();
        }
        if (chapterFree != null && chapterFree.size() > 0) {
            chapterList.addAll(chapterFree);
        }
        packChapterListInDB = new ArrayList<>();
        Thread threadRefresh = new Thread(() -> {
            List<Integer> chaptersOnDB = new ArrayList<>();
            for (int i = 0; i < chapterList.size(); i++) {
                int chapterDownloaded = NovelDatabase.Companion.getAppDatabase(AppContextHolder.getInstance().getContext()).novelDao().getChapterPackOnDatabase(DDUser.getInstance().getUserId(), storyId, Integer.valueOf(chapterList.get(i).toString()));
                chaptersOnDB.add(chapterDownloaded);
            }
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> {
                    packChapterListInDB = chaptersOnDB;
                    packAdapter.setListChapterOnDB(packChapterListInDB);
                    packAdapter.notifyDataSetChanged();
                });
            }
        });
        threadRefresh.start();
    }

    /**
     * With no network only a toast is shown. Otherwise the badge flag for a new download is set,
     * the adapter and header switch to downloading, and the service gets user, story, pack, the
     * cached pack text, the header text and allowDownload. storyHeader must be loaded before this
     * runs.
     */
    private void downloadPackNovel() {
        if (!MyAjax.isNetworkOnline()) {
            Toast.makeText(getActivity(), "โปรดใช้งานแบบออนไลน์เพื่อดาวน์โหลด", Toast.LENGTH_SHORT).show();
        } else if (MyAjax.isNetworkOnline()) {
            SharedPreferences.Editor editor = getEditor();
            if (editor != null) {
                editor.putBoolean("PREF_NEW_ITEM_DOWNLOAD", true);
                editor.apply();
            }
            sendEventDownloadPack();
            packInfoAdmin.setStateButtonPackDownloading();
            packAdapter.setDownloading(true);
            packAdapter.setUpdate(packIsUpdate);
            packAdapter.notifyDataSetChanged();
            Intent intent = new Intent(getActivity(), PackDownloadForegroundService.class);
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_USER_ID", DDUser.getInstance().getUserId());
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_STORY_ID", storyId);
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_ID", packId);
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_INFO", cachePackInfo);
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_PACK_HEADER_INFO", storyHeader.toString());
            intent.putExtra("com.ixvotix.apps.service.PackDownloadService.EXTRA_ALLOW_DOWNLOAD", allowDownload);
            if (getActivity() != null) {
                getActivity().startService(intent);
            }
        } else {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        packInfoAdmin.getButtonDownloadPack().callOnClick();
                    }
                }
            };

            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.DDNormalDialog);
            builder.setMessage(R.string.text_check_connection)
                    .setPositiveButton("ตกลง", onClickListener)
                    .setNegativeButton("ยกเลิก", onClickListener)
                    .show();
        }
    }

    /**
     * Only logged-in users are counted. All values are sent as strings, and the chapter count is
     * whatever totalChapter the last show method computed.
     */
    private void sendEventDownloadPack() {
        if (DDUser.getInstance().isLogin()) {
            Bundle bundle = new Bundle();
            bundle.putString("packId", String.valueOf(packId));
            bundle.putString("userId", String.valueOf(DDUser.getInstance().getUserId()));
            bundle.putString("chapterCount", String.valueOf(totalChapter));
            mFirebaseAnalytics.logEvent("dd_download_pack", bundle);
        }
    }

    private boolean isAdmin() {
        int id = 0;
        try {
            id = DDUser.getInstance().getUserId();
        } catch (NullPointerException e) {

        }
        int users[] = {
                2700690,
                4644663,
                1171764,
                2346529,
                610279,
                2962972,
                3004499,
                3008871,
                2576613,
                3033785,
                2965955,
                2939672,
                4350648,
                5112244,
                2594934,
                2179950,
                5337996,
                5612054,
                5893734,
                5641654,
                5008631,
                1294190,
                5584203,
                6722706,
                4622395,
        };

        for (int i = 0; i < users.length; i++) {
            if (users[i] == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * The writer's user_id comes from the story header. The cast stores it as a Serializable
     * Integer, so a missing id is passed on as null instead of failing on unboxing.
     */
    private void openViewMoreNovel() {
        Intent intent = new Intent(getActivity(), WritersNovelListActivity.class);
        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", (Serializable) storyHeader.get("user_id", Integer.class));
        startActivity(intent);
    }

    /**
     * Request code 1564 is the one onRequestPermissionsResult matches, which calls
     * downloadPackNovel once the permission is granted.
     */
    private void checkPermissionDownloadPack() {
        AppDebug.log("RUNTIME_PERMISSION", "NovelPackFragment Download Pack");
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            // Permission to write to storage is missing.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1564);
        } else {
            downloadPackNovel();
        }
    }

    /**
     * When denied and the system will no longer show a rationale, the first such denial shows a
     * toast and stores NEVER_ASK_AGAIN as false. Later ones open a dialog whose positive button
     * leads to the app settings. A denial that still allows a rationale only shows the toast.
     * Results whose array does not have exactly one entry are ignored, and other request codes go
     * to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        AppDebug.log("RUNTIME_PERMISSION", "NovelPackFragment onRequestPermissionsResult");

        SharedPreferences preferences = getActivity().getSharedPreferences("RUNTIME_PERMISSION_STORAGE", Context.MODE_PRIVATE);
        Boolean reqPermFirst = preferences.getBoolean("NEVER_ASK_AGAIN", true);

        if (requestCode == 1564) {
            AppDebug.log("RUNTIME_PERMISSION", "NovelPackFragment onRequestPermissionsResult Permission WRITE_EXTERNAL_STORAGE");
            if (grantResults.length == 1) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    downloadPackNovel();
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) && reqPermFirst) {
                        AppDebug.log("RUNTIME_PERMISSION", "NovelPackFragment Never Ask Again First");
                        Tells.toasting(getActivity(), getString(R.string.request_permission_storage_alert_download_pack));
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putBoolean("NEVER_ASK_AGAIN", false);
                        editor.apply();
                    } else {
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            AppDebug.log("RUNTIME_PERMISSION", "NovelPackFragment Show RequestPermissionDialogFragment");
                            RequestPermissionDialogFragment.Builder builder = new RequestPermissionDialogFragment.Builder();
                            builder.setTitle(R.string.request_permission_storage_title)
                                    .setMessage(R.string.request_permission_storage_message_download)
                                    .setTextPositive(R.string.request_permission_btn_positive_default)
                                    .setTextNegative(R.string.request_permission_btn_negative_default)
                                    .build().show(getChildFragmentManager(), "request_storage");
                        } else {
                            Tells.toasting(getActivity(), getString(R.string.request_permission_storage_alert_download_pack));
                        }
                    }
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Writer name and "view more" open the writer's list. Both download buttons start the download
     * directly. The bought-pack buttons ask GlobalBus to open the novel cover, and the
     * download-success button opens firstChapter.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_name_writer_novel:
            case R.id.pack_viewmore_story:
                openViewMoreNovel();
                break;
            case R.id.btn_buy_pack:
                clickConfirmBuyNovel();
                break;
            case R.id.btn_download_free_admin:
            case R.id.btn_download_pack_admin:
                downloadPackNovel();
                break;
            case R.id.btn_buy_admin:
                clickConfirmBuyNovelAdmin();
                break;
            case R.id.tv_chapter_novel_pack:
            case R.id.btn_buy_pack_ed:
                GlobalBus.getInstance().trigger(new EventParams("novel.cover.open"));
                break;
            case R.id.btn_download_pack_success_admin:
                GlobalBus.getInstance().trigger(new EventParams("novel.chapter.open", Integer.valueOf(firstChapter)));
                break;

        }
    }

    /**
     * Opens this app's details page in system settings, the only place to grant a permission the
     * user has blocked from being asked again.
     */
    @Override
    public void OnRequestPermissionPositiveButtonClick() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    public void OnRequestPermissionNegativeButtonClick() {
        // Declining leaves the permission missing, so only the storage reminder toast is shown.
        Tells.toasting(getActivity(), getString(R.string.request_permission_storage_alert_download_pack));
    }

    /**
     * Sets the latch only. The flag is kept in saved state, so a recreated fragment remembers it.
     */
    private void sendEventViewPack() {
        if (!isSendEventViewPack) {
            isSendEventViewPack = true;
        }
    }

    //******************************************************** Check Badge Store ******************************************************************************
    private SharedPreferences getPreference() {
        // Uses the application context, so the badge preferences can be reached even while the
        // fragment is detached.
        return AppContextHolder.getInstance().getContext().getSharedPreferences("com.ixvotix.apps.badge", Context.MODE_PRIVATE);
    }

    // Return : badge preference Editor instance
    private SharedPreferences.Editor getEditor() {
        return getPreference().edit();
    }

}

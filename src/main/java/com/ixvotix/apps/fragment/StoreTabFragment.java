/*
 * Shows a store web page in a WebView. It loads the page with app and OS query parameters and,
 * when a user is online and logged in, an Authorization header carrying the store token. Every
 * link the page tries to follow is intercepted: deep links open covers, readers, packs or payment
 * screens, store links are reloaded inside the WebView, invoice links open a separate web
 * activity, and all other links go to the navigator. webViewUrl is the shared state: bus events,
 * intercepted store links and state restore set it, and refreshPage reads it. Page-load results
 * switch a no-connection layout around the WebView, and the page's own nightMode JavaScript
 * function is called after loads and on resume.
 */
package com.ixvotix.apps.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.helpers.MapBuider;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.BannerWebViewActivity;
import com.ixvotix.apps.activity.NovelPackActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.HomeFragmentBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.URLComponents;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

import java.util.Locale;

import timber.log.Timber;

public class StoreTabFragment extends BaseFragment {

    public static final int URL_ANY_LINK = 100;
    public static final int URL_OPEN_NOVEL = 101;
    public static final int URL_PLAYSTORE_UPDATE = 105;

    protected WebView myWebView;
    protected StateChangeHandlerLayout noInternetState;

    private EnchantedProgressBar mLoadingView;
    private SwipeRefreshLayout mRefreshView;

    private boolean mIsInnerProgress = false;
    private String webViewUrl;
    private boolean currentIsNightMode;

    /**
     * Same as newInstance(false).
     */
    public static StoreTabFragment newInstance() {
        return newInstance(false);
    }

    /**
     * The flag is stored under "inner.loading", which onCreate reads only on a fresh creation.
     */
    public static StoreTabFragment newInstance(boolean isInnerLoading) {
        StoreTabFragment fragment = new StoreTabFragment();
        Bundle args = new Bundle();
        args.putBoolean("inner.loading", isInnerLoading);
        fragment.setArguments(args);
        return fragment;
    }

    public void loading() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the flag comes from the arguments. On recreation,
        // onRestoreInstanceState supplies it together with the saved URL and night-mode state, and
        // the arguments are not read.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            mIsInnerProgress = args.getBoolean("inner.loading", false);
        } else
            onRestoreInstanceState(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store_tab, container, false);
        // initInstances sets every view field and starts the first load, so onStart, onResume and
        // onPause can use the views.
        initInstances(view);
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initInstances(View rootView) {

        myWebView = (WebView) rootView.findViewById(R.id.webview);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);

        noInternetState = (StateChangeHandlerLayout) rootView.findViewById(R.id.no_internet_state);

        mLoadingView = (EnchantedProgressBar) rootView.findViewById(R.id.progress_bar);
        // The bar starts at zero and fills from WebChromeClient progress. onPageFinished or
        // onReceivedError hides it.
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setProgress(0);

        setupWebView();

        // Kept so that onResume can compare it with the current setting.
        currentIsNightMode = NovelReaderConfig.getInstance().getNightMode();

        noInternetState.setNormalView(myWebView);
        noInternetState.setNetworkStateReceiver(true);

        // Pull-to-refresh reloads the current webViewUrl. The spinner is cleared in onPageStarted
        // or onReceivedError.
        mRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPage();
            }
        });

        // On a fresh fragment webViewUrl is null, so refreshPage falls back to the store home.
        // After a restore, it reloads the saved URL.
        refreshPage();
    }

    /**
     * Receives HomeFragmentBus events once onStart has registered this fragment, until
     * onDestroyView unregisters it.
     */
    @Subscribe
    public void __bus__(EventParams params) {
        if (params.isEvent("novel_store")) {
            String linkStore = params.getParam(0, String.class, "https://novel.bookshop.example/store/");
            if (linkStore != null) {
                if (linkStore.contains("store/charity"))
                    this.webViewUrl = getUrlWithParameter("https://app.bookshop.example/writer/store/charity");
                else if (linkStore.contains("//store/")) {
                    String[] linkStoreSplit = linkStore.split("//");
                    try {
                        this.webViewUrl = getUrlWithParameter("https://app.bookshop.example/writer/store/" + linkStoreSplit[1].substring(6, linkStoreSplit[1].length()));
                    } catch (NullPointerException e) {
                        this.webViewUrl = getUrlWithParameter("https://novel.bookshop.example/store/");
                    }
                } else
                    this.webViewUrl = getUrlWithParameter("https://novel.bookshop.example/store/");
            } else
                this.webViewUrl = getUrlWithParameter("https://novel.bookshop.example/store/");

            // The token is looked up only for an online, logged-in user. A null or empty token
            // loads without the header; refreshPage and intercepted store links use the same rule.
            String tokenStr = "";
            if (DDUser.getInstance().isOnline() && DDUser.getInstance().isLogin()) {
                tokenStr = DDUser.getInstance().getStoreToken();
            }

            if (tokenStr != null && !tokenStr.isEmpty()) {
                String tokenWithPrefix = "Token " + tokenStr;
                MapBuider mapBuider = new MapBuider();
                mapBuider.with("Authorization", tokenWithPrefix);
                myWebView.loadUrl(this.webViewUrl, mapBuider.getMap());
            } else {
                myWebView.loadUrl(this.webViewUrl);
            }
            AppDebug.log("storewebview", "redirect url = " + this.webViewUrl);
        } else if (params.isEvent(GlobalBus.ON_TAB_RESELECTED)) {
            // Only a reselected index of 3 scrolls the page to the top. The null check covers
            // events that arrive before the view exists.
            int tabIndex = params.getParam(0, Integer.class);
            if (tabIndex == 3 && myWebView != null) {
                Timber.d("Scroll store tab web view to top position");
                myWebView.scrollTo(0, 0);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The retry button on the no-connection view reloads the current webViewUrl.
        noInternetState.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshPage();
            }
        });

        initMenuItems();
        HomeFragmentBus.getInstance().register(this);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), mRefreshView);
        SometingStyle.setRoundConnerProgressBarStyle(AppContextHolder.getInstance().getContext(), mLoadingView);

        // Restyles the no-connection layout to the current night-mode setting on every start.
        if (NovelReaderConfig.getInstance().getNightMode()) {
            noInternetState.onNightNodeEnabled();
        } else {
            noInternetState.onNightNodeDisabled();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        myWebView.resumeTimers();
        noInternetState.end();
    }

    @Override
    public void onPause() {
        super.onPause();
        // pauseTimers is process-wide for WebViews, so page JavaScript timers stop until onResume
        // resumes them.
        myWebView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        myWebView.resumeTimers();
        // Both branches push the current setting to the page and store it, so the page gets a
        // nightMode call on every resume.
        if (currentIsNightMode != NovelReaderConfig.getInstance().getNightMode()) {
            nightMode(NovelReaderConfig.getInstance().getNightMode());
            currentIsNightMode = NovelReaderConfig.getInstance().getNightMode();
        } else {
            nightMode(NovelReaderConfig.getInstance().getNightMode());
            currentIsNightMode = NovelReaderConfig.getInstance().getNightMode();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // These keys must match the ones read in onRestoreInstanceState.
        outState.putBoolean("is.inner.progress", mIsInnerProgress);

        //Save the current store URL
        outState.putString("webViewUrl", this.webViewUrl);

        outState.putBoolean("currentIsNightMode", currentIsNightMode);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

        if (savedInstanceState == null)
            return;

        //Restore the fragment's state here
        mIsInnerProgress = savedInstanceState.
                getBoolean("is.inner.progress",
                        false);

        // If no URL was saved, it falls back to the store home with app parameters.
        this.webViewUrl = savedInstanceState.getString("webViewUrl", getUrlWithParameter("https://novel.bookshop.example/store/"));

        currentIsNightMode = savedInstanceState.getBoolean("currentIsNightMode", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HomeFragmentBus.getInstance().unregister(this);
    }

    private void initMenuItems() {

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void setupWebView() {

        // JavaScript is required for the javascript: URLs that nightMode loads.
        myWebView.getSettings().setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are always fetched from the network rather than from the WebView cache.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int progress) {
                onProgressUpdate(progress);
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            // This per-load flag is cleared in onPageStarted, set by onReceivedError and read in
            // onPageFinished. It relies on the error arriving between the start and the finish of
            // the same load.
            boolean isConnectionLost = false;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                mRefreshView.setRefreshing(false);
                mLoadingView.setVisibility(View.GONE);
                isConnectionLost = true;

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // A load counts as good only when no error was reported and MyAjax reports the
                // network online. Otherwise the disconnected view shows and
                // "no_internet_connection" is posted as true; refreshPage posts it as false again.
                if (!isConnectionLost && MyAjax.isNetworkOnline()) {
                    noInternetState.connected();
                    // Each newly loaded page needs the night-mode call again.
                    nightMode(NovelReaderConfig.getInstance().getNightMode());
                } else {
                    noInternetState.disconnect();
                    GlobalBus.getInstance().trigger(new EventParams("no_internet_connection", true));

                }
                mLoadingView.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                mRefreshView.setRefreshing(false);
                isConnectionLost = false;
                Printer.log("load url: ", url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Printer.log("url", url);
                AppDebug.log("storewebview", "url = " + url);

                if (url.contains("dekd.novel")) {
                    // "id" is tested before "page", so a deep link containing both opens the
                    // cover.
                    if (url.contains("id")) {
                        Uri test = Uri.parse(url);
                        Integer storyId;
                        try {
                            // A missing or non-numeric id becomes 0, and the cover event is still
                            // posted.
                            storyId = Integer.parseInt(test.getQueryParameter("id"));
                        } catch (Exception e) {
                            storyId = 0;
                        }
                        AppDebug.log("aaa","WEBVIEW::store storyid = " +storyId);
                        GlobalBus.getInstance().trigger(new EventParams("novel_cover", storyId.toString(), "store fragment"));
                    } else if (url.contains("page")) {


                        // The first matching word picks the payment tab: "iap", "truemoney" or
                        // "qrcode". For example, a link ending in "payment/qrcode" opens with
                        // "qrcode". Any other payment link falls back to "iap".
                        if (url.contains("payment")) {
                            if (url.contains("iap")) {
                                intentCoinPayments("iap");
                            } else if (url.contains("truemoney")) {
                                intentCoinPayments("truemoney");
                            } else if (url.contains("qrcode")) {
                                intentCoinPayments("qrcode");
                            } else {
                                intentCoinPayments("iap");
                            }
                        } else if (url.contains("novel")) {
                            // "chapter" wins over "pack". Other novel links open the cover, with
                            // the story id parsed by MiscUtils.
                            if (url.contains("chapter")) {
                                openPageReader(url);
                            } else if (url.contains("pack")) {
                                openPagePackInfo(url);
                            } else {
                                int storyId = MiscUtils.getStoryIdFromDeepLink(url);
                                GlobalBus.getInstance().trigger(new EventParams("novel_cover", Integer.toString(storyId), "featured fragment"));
                            }
                        }
                    }
                    // The deep link is consumed even when no inner branch matched, so the WebView
                    // stays on the current page.
                    return true;
                } else if (isStoreUrl(url)) {
                    // The store link is reloaded with app parameters and the token header instead
                    // of being followed, and it becomes the URL used for refresh and saved state.
                    StoreTabFragment.this.webViewUrl = getUrlWithParameter(url);

                    String tokenStr = "";
                    if (DDUser.getInstance().isOnline() && DDUser.getInstance().isLogin()) {
                        tokenStr = DDUser.getInstance().getStoreToken();
                    }

                    if (tokenStr != null && !tokenStr.isEmpty()) {
                        String tokenWithPrefix = "Token " + tokenStr;
                        MapBuider mapBuider = new MapBuider();
                        mapBuider.with("Authorization", tokenWithPrefix);
                        myWebView.loadUrl(StoreTabFragment.this.webViewUrl, mapBuider.getMap());
                    } else {
                        myWebView.loadUrl(StoreTabFragment.this.webViewUrl);
                    }
                    AppDebug.log("storewebview", "redirect url = " + StoreTabFragment.this.webViewUrl);

                    return true;
                } else if (url.contains("/invoice")) {
                    // Invoice links open in BannerWebViewActivity under this extra key.
                    Intent webIntent = new Intent(getActivity(), BannerWebViewActivity.class);
                    webIntent.putExtra("{com.ixvotix.apps.EXTRA_URL_BANNER}", url);
                    startActivity(webIntent);
                    return true;
                } else {
                    try {
                        // Other links go to navigator destination 99 with the URL. A failure is
                        // only printed, and the link is still consumed.
                        AppNavigation.getInstance().from(getActivity()).to(99).with("url", url).start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            }

        });

        myWebView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the WebView's own handling.
                return false;
            }
        });
    }

    private void onProgressUpdate(int percent) {
        // WebChromeClient reports progress from 0 to 100.
        mLoadingView.setProgress(percent);
    }

    private boolean isStoreUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();
        if (scheme == null || host == null || path == null) {
            return false;
        }
        if (!scheme.equalsIgnoreCase("https")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return (host.equals("bookshop.example") || host.endsWith(".bookshop.example"))
                && path.startsWith("/writer/store");
    }

    private String getUrlWithParameter(String url) {
        return url + (url.contains("?") ? "&" : "?") + "app_version=" + "2.4.16" + "&app_build_version=" + 221 + "&app_id=com.ixvotix.apps" + "&os=android&os_version=" + Build.VERSION.SDK_INT;
    }

    public void refreshPage() {
        // Clears any no-internet notice before loading. onPageFinished posts it again if this load
        // fails.
        GlobalBus.getInstance().trigger(new EventParams("no_internet_connection", false));
        // Loads an empty document first, so the previous page is cleared before the new URL loads.
        myWebView.loadData("", "text/html; charset=UTF-8", null);
        AppDebug.log("storewebview", "start url = ");
        // Keeps the current URL, so a refresh reloads the same page.
        this.webViewUrl = this.webViewUrl != null ? this.webViewUrl : getUrlWithParameter("https://novel.bookshop.example/store/");
        AppDebug.log("storewebview", "webViewUrl = " + this.webViewUrl);


        String tokenStr = "";
        if (DDUser.getInstance().isOnline() && DDUser.getInstance().isLogin()) {
            tokenStr = DDUser.getInstance().getStoreToken();
        }

        if (tokenStr != null && !tokenStr.isEmpty()) {
            String tokenWithPrefix = "Token " + tokenStr;
            MapBuider mapBuider = new MapBuider();
            mapBuider.with("Authorization", tokenWithPrefix);
            myWebView.loadUrl(this.webViewUrl, mapBuider.getMap());
        } else {
            myWebView.loadUrl(this.webViewUrl);
        }
    }

    @Override
    public void nightMode(boolean isNightMode) {
        AppDebug.log("debug_night_mode","call javascript:nightMode " + isNightMode);
        // Calls the page's own nightMode function. No fragment state changes here; onResume
        // updates currentIsNightMode.
        if (isNightMode) {
            myWebView.loadUrl("javascript:nightMode(true)");
        } else {
            myWebView.loadUrl("javascript:nightMode(false)");
        }
    }

    private void intentCoinPayments(String mode) {
        Intent intent = new Intent(getActivity(), CoinPaymentsActivity.class);
        // The mode string selects the payment tab through this extra.
        intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", mode);
        startActivity(intent);
    }

    private void openPagePackInfo(String url) {
        // Both ids are parsed from the deep link. The pack screen opens only while the fragment is
        // attached to an activity.
        int storyId = URLComponents.Companion.getStoryIdFromDeepLink(url);
        int packId = URLComponents.Companion.getPackIdFromDeepLink(url);
        if (getActivity() != null) {
            NovelPackActivity.Companion.show(getActivity(), packId, storyId);
        }
    }

    private void openPageReader(String url) {
        // The reader opens through the "open.reader.direct" bus event with the story and chapter
        // ids, not through an activity started here.
        int storyId = URLComponents.Companion.getStoryIdFromDeepLink(url);
        int chapterId = URLComponents.Companion.getChapterIdFromDeepLink(url);
        GlobalBus.getInstance().trigger(
                new EventParams("open.reader.direct", storyId, chapterId));
    }
}

/*
 * Hosts a single WebView that shows a featured web page and turns every link tapped in it into
 * native navigation. Page loads go through loadUrlMapToken, which appends app and OS query
 * parameters and adds extra request headers only for http or https URLs on the site's own domain.
 * Link taps are routed by checkClickLinkWebView to bus events, activities or an in-place reload,
 * and the WebView never follows a link on its own. Connection state and retry clicks come from
 * activity-scoped view models, other triggers arrive over an event bus registered in onCreate, and
 * WebView state is kept in a bundle across view recreation and process restore.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.WebViewVersionChecker;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.BannerWebViewActivity;
import com.ixvotix.apps.activity.NovelPackActivity;
import com.ixvotix.apps.activity.SearchResultTagActivity;
import com.ixvotix.apps.activity.WritersNovelListActivity;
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
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.ui.collection.NovelCollectionListActivity;
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity;
import com.ixvotix.apps.util.HeaderUrlUtils;
import com.ixvotix.apps.view.ComponentInternetNoConnection;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.viewmodel.HomeViewModel;
import com.ixvotix.apps.viewmodel.OnTryAgainConnectionViewModel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.otto.Subscribe;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

public class FeaturedFragment extends BaseFragment {

    private EnchantedProgressBar mLoadingView;
    private SwipeRefreshLayout mRefreshView;
    /**
     * Holds the WebView's saved state between view teardown and recreation. It is filled in
     * onDestroyView or onSaveInstanceState, restored from the saved instance state in onCreate,
     * and handed to initInstances in onCreateView.
     */
    private Bundle mWebvViewStateBundle;
    private boolean mIsInnerProgress = false;
    private FirebaseAnalytics mFirebaseAnalytics;
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    /**
     * Night mode value last applied to the page; it is compared with the current config on resume
     * and saved with the instance state.
     */
    private boolean mIsNightMode;
    private View layoutFeaturedFragment;
    private Boolean mNightmode = false;
    /**
     * Page used by refresh and retry. It is only assigned when restoring saved state, so otherwise
     * it stays null and loadUrlMapToken substitutes the default featured page.
     */
    private String webViewUrl;
    protected WebView myWebView;
    private boolean isConnectionLost = false;

    private HomeViewModel homeViewModel;
    private ComponentInternetNoConnection componentInternetNoConnection;
    private OnTryAgainConnectionViewModel onTryAgainConnectionViewModel;


    public static FeaturedFragment newInstance() {
        return FeaturedFragment.newInstance(false);
    }

    /**
     * The flag is stored under "inner.loading" in the arguments and read back in onCreate, so it
     * survives the system recreating the fragment.
     */
    public static FeaturedFragment newInstance(boolean useInnerLoading) {
        FeaturedFragment fragment = new FeaturedFragment();
        Bundle args = new Bundle();
        args.putBoolean("inner.loading", useInnerLoading);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registers with the event bus so __bus__ receives events; the matching unregister happens
        // in onDestroyView.
        GlobalBus.getInstance().register(this);
        mIsInnerProgress = getArguments().getBoolean("inner.loading", false);
        mIsNightMode = NovelReaderConfig.getInstance().getNightMode();

        // Fields are restored before onCreateView runs, so the WebView state bundle is ready for
        // initInstances.
        if (savedInstanceState != null) {
            //Restore the fragment's state here
            onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feature, container, false);
        initInstances(view, mWebvViewStateBundle);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, so their state is shared with the activity
        // and any other fragment that uses them.
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);
        onTryAgainConnectionViewModel = ViewModelProviders.of(requireActivity()).get(OnTryAgainConnectionViewModel.class);

        // When connectivity reports true, the WebView is shown again, the stored URL is reloaded
        // and the no-connection view is hidden; false or null values are ignored.
        homeViewModel.isConnection().observe(getViewLifecycleOwner(), isConnect -> {
            if (isConnect != null && isConnect) {
                Timber.d("Internet Connect!!");

                myWebView.setVisibility(View.VISIBLE);
                loadUrlMapToken(webViewUrl);
                componentInternetNoConnection.hide();
            }
        });

        componentInternetNoConnection.setViewModel(onTryAgainConnectionViewModel);
        // A retry click shows the retry spinner, then after a 2000 ms delay reloads the stored URL
        // and calls resetTryAgain on the view model.
        onTryAgainConnectionViewModel.getTryAgainClick().observe(getViewLifecycleOwner(), isClick -> {
            if (isClick) {
                Timber.d("click ter again");
                componentInternetNoConnection.showTryAgainLoading();
                new Handler().postDelayed(() -> {
                    loadUrlMapToken(webViewUrl);
                    onTryAgainConnectionViewModel.resetTryAgain();
                }, 2000);
            }

        });
    }

    @Override
    public void onStart() {
        super.onStart();
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), mRefreshView);
        SometingStyle.setRoundConnerProgressBarStyle(AppContextHolder.getInstance().getContext(), mLoadingView);
    }

    @Override
    public void onResume() {
        super.onResume();
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one.
        myWebView.resumeTimers();
        // Both branches push the current night mode setting to the page and record it, so the page
        // is re-themed on every resume.
        if (mIsNightMode != NovelReaderConfig.getInstance().getNightMode()) {
            // update night mode
            nightMode(NovelReaderConfig.getInstance().getNightMode());
            mIsNightMode = NovelReaderConfig.getInstance().getNightMode();
        } else {
            nightMode(NovelReaderConfig.getInstance().getNightMode());
            mIsNightMode = NovelReaderConfig.getInstance().getNightMode();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AppDebug.log("feature_frag", "onPause");
        myWebView.pauseTimers();
    }

    @Override
    public void onStop() {
        super.onStop();
        myWebView.resumeTimers();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the fragment's state here
        if (mWebvViewStateBundle == null && myWebView != null) {
            mWebvViewStateBundle = new Bundle();
            myWebView.saveState(mWebvViewStateBundle);
        }
        outState.putBundle("webview-state", mWebvViewStateBundle);
        outState.putBoolean("is.inner.progress", mIsInnerProgress);
        outState.putString("webViewUrl", webViewUrl);
        outState.putBoolean("mIsNightMode", mIsNightMode);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {

        // Restore the fragment's state here
        if (savedInstanceState == null)
            return;
        mWebvViewStateBundle = savedInstanceState.getBundle("webview-state");
        mIsInnerProgress = savedInstanceState.getBoolean("is.inner.progress", false);
        // With no saved URL, this falls back to the default featured page with the app parameters
        // already appended.
        webViewUrl = savedInstanceState.getString("webViewUrl", getUrlWithParameter("https://app.dek-d.com/writer/featured/"));

        mIsNightMode = savedInstanceState.getBoolean("mIsNightMode", false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GlobalBus.getInstance().unregister(this);
        // Captures WebView state into a fresh bundle before the view goes away, so onCreateView
        // can restore the page if the view is rebuilt.
        mWebvViewStateBundle = new Bundle();
        if (myWebView != null) {
            myWebView.saveState(mWebvViewStateBundle);
        }
    }

    protected void initInstances(View rootView, Bundle savedInstanceState) {
        // Sends the featured-view event every time the view hierarchy is built, including when it
        // is rebuilt.
        DDLogEvent.Companion.getInstance().sendEventViewFeatured();

        layoutFeaturedFragment = rootView.findViewById(R.id.layoutFeaturedFragment);
        componentInternetNoConnection = (ComponentInternetNoConnection) rootView.findViewById(R.id.componentInternetNoConnection);

        myWebView = (WebView) rootView.findViewById(R.id.webViewFeatured);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
        mLoadingView = (EnchantedProgressBar) rootView.findViewById(R.id.progress_bar);
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setProgress(0);

        // Settings and clients are installed first, and only then is any saved state restored into
        // the WebView.
        setupWebView();
        mRefreshView.setOnRefreshListener(this::refreshPage);
        // This bundle is the WebView state bundle, not the fragment's saved instance state. When
        // it is null, the WebView stays empty until a load is triggered.
        if (savedInstanceState != null) {
            retainViewState(savedInstanceState);
        }

        componentInternetNoConnection.setBackground(true);
        componentInternetNoConnection.setButtonTryAgain(true);

    }


    protected void loading() {
        mLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setProgress(0);
    }

    protected void retainViewState(final Bundle savedInstanceState) {
        myWebView.restoreState(savedInstanceState);
    }

    public void setupWebView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // chromium, enable hardware acceleration
            myWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            // older android version, disable hardware acceleration
            myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }


        // JavaScript is needed for the javascript: calls in nightMode. Script-opened windows are
        // allowed, and LOAD_NO_CACHE makes every load go to the network.
        myWebView.getSettings().setJavaScriptEnabled(true);
        myWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        myWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public boolean onConsoleMessage(ConsoleMessage cm) {
                AppDebug.log("debug_webview", cm.message());
                return super.onConsoleMessage(cm);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                // Page progress from 0 to 100 drives the progress bar through onProgressUpdate.
                FeaturedFragment.this.onProgressUpdate(progress);
            }
        });

        myWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView mWebView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(mWebView, request, error);
                mRefreshView.setRefreshing(false);
                mLoadingView.setVisibility(View.GONE);

                isConnectionLost = true;
                myWebView.setVisibility(View.GONE);
                componentInternetNoConnection.show();


            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default implementation cancels the load. fixCTProblem then shows an update
                // dialog only when currentWebViewHasCTProblem reports true.
                super.onReceivedSslError(view, handler, error);
                fixCTProblem();
            }

            @Override
            public void onReceivedError(WebView mWebView, int errorCode, final String description,
                                        final String failingUrl) {
                mRefreshView.setRefreshing(false);
                mLoadingView.setVisibility(View.GONE);
                isConnectionLost = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mLoadingView.setVisibility(View.GONE);

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Log.e("aaa", "page load start onPageStarted " + url);
                mRefreshView.setRefreshing(false);
                isConnectionLost = false;
                Printer.log("load url: ", url);
                if (myWebView.getVisibility() == View.GONE) {
                    myWebView.setVisibility(View.VISIBLE);
                    componentInternetNoConnection.hide();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return checkClickLinkWebView(url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

        });

        // Returning false leaves touches unconsumed, so the WebView still scrolls and handles taps
        // itself.
        myWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

    }

    /**
     * Routes by plain substring tests in a fixed order, and the first match wins. For example, a
     * novel-marker link containing both "store" and "id" takes the store branch, because that test
     * comes first.
     */
    private boolean checkClickLinkWebView(String url) {
        Timber.tag("TAG_CLICK_URL").d(url + "");
        Printer.log("url", url);
        AppDebug.log("featurewebview", "url = " + url);
        // Custom-scheme links land here. Those with the novel marker map keywords to bus events,
        // activities or payment tabs.
        if (url.contains("dekd")) {
            if (url.contains("dekd.novel")) {
                if (url.contains("featured")) {
                    HomeFragmentBus.getInstance().trigger("novel_featured");
                    return true;
                } else if (url.contains("top")) {
                    HomeFragmentBus.getInstance().trigger("novel_list_top");
                    return true;
                } else if (url.contains("latest")) {
                    HomeFragmentBus.getInstance().trigger("novel_list_lasted");
                    return true;
                } else if (url.contains("store")) {
                    HomeFragmentBus.getInstance().trigger("novel_store", new EventParams(url));
                    return true;
                } else if (url.contains("notification")) {
                    HomeFragmentBus.getInstance().trigger("novel_notification");
                    return true;
                } else if (url.contains("id")) {
                    Integer novelId = getStoryIdFromDeepLink(Uri.parse(url).toString());
                    GlobalBus.getInstance().trigger(
                            new EventParams("novel_cover", novelId.toString(), "featured fragment"));
                    return true;
                } else if (url.contains("tag")) {
                    // String.split drops trailing empty strings, so the last element is the final
                    // non-empty path segment even when the URL ends with a slash.
                    List<String> list = Arrays.asList(url.split("/"));
                    Intent intentTag = new Intent(getActivity(), SearchResultTagActivity.class);
                    intentTag.putExtra("query_tag", list.get(list.size() - 1));
                    startActivity(intentTag);
                    return true;
                } else if (url.contains("page")) {
                    // A payment link naming no known method still opens the coin payment screen on
                    // the iap tab.
                    if (url.contains("payment")) {
                        if (url.contains("iap")) {
                            intentCoinPayments("iap");
                            return true;
                        } else if (url.contains("truemoney")) {
                            intentCoinPayments("truemoney");
                            return true;
                        } else if (url.contains("qrcode")) {
                            intentCoinPayments("qrcode");
                            return true;
                        } else {
                            intentCoinPayments("iap");
                            return true;
                        }
                    } else if (url.contains("profile")) {
                        Integer publisherId = MiscUtils.getStoryIdFromDeepLink(url);
                        Intent intent = new Intent(requireActivity(), WritersNovelListActivity.class);
                        intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", publisherId);
                        startActivity(intent);

                        return true;
                    } else if (url.contains("collection")) {
                        openPageCollectionDetail(url);
                        return true;
                    } else if (url.contains("novel")) {
                        if (url.contains("chapter")) {
                            openPageReader(url);
                        } else if (url.contains("pack")) {
                            openPagePackInfo(url);
                        } else {
                            Integer novelId = MiscUtils.getStoryIdFromDeepLink(url);
                            GlobalBus.getInstance().trigger(
                                    new EventParams("novel_cover", novelId.toString(), "featured fragment"));
                        }
                    }
                    return true;
                }
                return true;
            } else if (url.contains("featured")) {
                loadUrlMapToken(url);
                return true;
            } else if (url.contains("novel.dek-d.com")) {
                Intent intent = new Intent(getActivity(), BannerWebViewActivity.class);
                intent.putExtra("{com.ixvotix.apps.EXTRA_URL_BANNER}", url);
                if (getActivity() != null) {
                    getActivity().startActivityForResult(intent, 201);
                } else {
                    startActivity(intent);
                }
                return true;
            } else {
                Integer novelId = getStoryIdFromUrl(Uri.parse(url).toString());
                Printer.log("track >>>>", "featured fragment");
                AppDebug.log("getUrl", "WEBVIEW::FEATURED storyid = " + novelId);
                GlobalBus.getInstance()
                        .trigger(new EventParams("novel_cover", novelId.toString(), "featured fragment"));
                return true;
            }
        } else if (url.contains("dek-d.com/writer/featured")) {
            // Web links to the featured writer page reload inside this WebView instead of opening
            // a new screen.
            AppDebug.log("featurewebview", "redirect url = " + webViewUrl);
            loadUrlMapToken(url);
            return true;
        } else if ((url.contains("www.dek-d.com") || url.contains("app.dek-d.com") || url.contains("wwwback.dek-d.com")
                || url.contains("dek-d.com")) && URLUtil.isValidUrl(url)) {
            // Other web links on the site's domain must pass both the substring test and
            // URLUtil.isValidUrl. They open in the banner web view with request code 201, so the
            // result goes to the activity; the plain startActivity fallback gets no result.
            Intent intent = new Intent(getActivity(), BannerWebViewActivity.class);
            intent.putExtra("{com.ixvotix.apps.EXTRA_URL_BANNER}", url);
            if (getActivity() != null) {
                getActivity().startActivityForResult(intent, 201);
            } else {
                startActivity(intent);
            }
            return true;
        } else {
            // Other hosts and invalid URLs are handed to the app navigator
            try {
                // The raw URL is handed to navigator destination 99. Any exception while starting
                // it is printed, and the link still counts as handled.
                AppNavigation.getInstance().from(getActivity()).to(99).with("url", url).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
    }

    private void openPageCollectionDetail(String url) {
        // The second path segment is the collection id. For a link whose authority is followed by
        // /collection/42, the segments are [collection, 42], giving 42. With fewer than two
        // segments nothing opens.
        Uri uri = Uri.parse(url);
        if (uri.getPathSegments().size() > 1 && uri.getPathSegments().get(1) != null) {
            String collectionId = uri.getPathSegments().get(1);
            Intent intent = new Intent(getActivity(), NovelCollectionListActivity.class);
            intent.putExtra("com.ixvotix.apps.EXTRA_COLLECTION_ID", collectionId);
            startActivity(intent);
        }
    }

    private void intentCoinPayments(String tabPosition) {
        // tabPosition is a method name such as "iap", not an index; it is passed as a string extra
        // that selects the payment tab.
        Intent intent = new Intent(getActivity(), CoinPaymentsActivity.class);
        intent.putExtra("com.ixvotix.apps.EXTRA_SELECT_TAB_PAYMENT", tabPosition);
        startActivity(intent);
    }

    /**
     * Add an AlertDialog for letting the user to update Android System WebView
     */
    protected void fixCTProblem() {
        // The dialog cannot be cancelled and has one button. Only the button's label depends on
        // hasPlayStore; a click always calls invokePlayStoreToUpdateWebView with the activity
        // context. The message ends with the current WebView version.
        if (WebViewVersionChecker.currentWebViewHasCTProblem()) {
            final Context context = getActivity();
            AlertDialog.Builder ad = new AlertDialog.Builder(getActivity(), R.style.DDNormalDialog);
            ad.setTitle("\u0e40\u0e27\u0e47\u0e1a\u0e27\u0e34\u0e27\u0e44\u0e21\u0e48\u0e2a\u0e32\u0e21\u0e32\u0e23\u0e16\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e19\u0e37\u0e49\u0e2d\u0e2b\u0e32\u0e19\u0e34\u0e22\u0e32\u0e22\u0e44\u0e14\u0e49");
            ad.setMessage("\u0e42\u0e1b\u0e23\u0e41\u0e01\u0e23\u0e21\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e27\u0e47\u0e1a\u0e40\u0e1b\u0e47\u0e19\u0e23\u0e38\u0e48\u0e19\u0e17\u0e35\u0e48\u0e21\u0e35\u0e1b\u0e31\u0e0d\u0e2b\u0e32 \u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e15\u0e31\u0e27\u0e40\u0e1b\u0e34\u0e14\u0e40\u0e27\u0e47\u0e1a\u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e43\u0e2b\u0e49\u0e2d\u0e48\u0e32\u0e19\u0e19\u0e34\u0e22\u0e32\u0e22 \n\n\u0e40\u0e21\u0e37\u0e48\u0e2d\u0e17\u0e33\u0e01\u0e32\u0e23\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e41\u0e25\u0e49\u0e27\u0e43\u0e2b\u0e49\u0e40\u0e1b\u0e34\u0e14\u0e1b\u0e34\u0e14\u0e41\u0e2d\u0e1b\u0e43\u0e2b\u0e21\u0e48\n\n\u0e01\u0e33\u0e25\u0e31\u0e07\u0e43\u0e0a\u0e49\u0e40\u0e27\u0e47\u0e1a\u0e27\u0e34\u0e27 "
                    + WebViewVersionChecker.getWebViewVersion())
                    .setCancelable(false)
                    .setPositiveButton(WebViewVersionChecker.hasPlayStore(context) ?
                                    "\u0e44\u0e1b\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e17\u0e35\u0e48 Play Store" :
                                    "\u0e44\u0e21\u0e48\u0e1e\u0e1a Play Store \u0e25\u0e2d\u0e07\u0e04\u0e49\u0e19\u0e2b\u0e32 WebView \u0e43\u0e19 Settings \u0e40\u0e1e\u0e37\u0e48\u0e2d\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    WebViewVersionChecker.invokePlayStoreToUpdateWebView(context);
                                }
                            });
            ad.create().show();
        }
    }

    private void onProgressUpdate(int progress) {

        Log.e("aaa", "progress update ::: " + progress);
        // Progress never hides the bar; onPageFinished and the error callbacks do that.
        mLoadingView.setProgress(progress);
    }


    private void openPagePackInfo(String url) {
        // Both ids are parsed from the same URL by URLComponents, and the pack screen opens only
        // while the fragment is attached to an activity.
        int storyId = URLComponents.Companion.getStoryIdFromDeepLink(url);
        int packId = URLComponents.Companion.getPackIdFromDeepLink(url);

        if (getActivity() != null) {
            NovelPackActivity.Companion.show(getActivity(), packId , storyId);
        }
    }

    private void openPageReader(String url) {
        int storyId = URLComponents.Companion.getStoryIdFromDeepLink(url);
        int chapterId = URLComponents.Companion.getChapterIdFromDeepLink(url);
        // The reader is opened by whichever bus subscriber handles open.reader.direct, which
        // receives the story id and chapter id.
        GlobalBus.getInstance().trigger(new EventParams("open.reader.direct", storyId, chapterId));
    }

    /** Helper that builds a parameterized URL which requires specific
     * additional parameters to be set.
     *
     * @param url the original, non-modified URL
     * @return the new, modified URL */
    private String getUrlWithParameter(final String url) {

        // Joins with & when the URL already has a query and with ? otherwise, then appends app
        // version, build, app id, OS name and SDK level. A URL with no query therefore gains
        // "?app_version=" first.
        String token = url.contains("?") ? "&" : "?";
        return url + token + "app_version=" + "2.4.16" +
                "&app_build_version=" + 221 +
                "&app_id=com.ixvotix.apps" +
                "&os=android" +
                "&os_version=" + Build.VERSION.SDK_INT;
    }

    public void refreshPage() {

        loadUrlMapToken(webViewUrl);

    }

    /**
     * The whole string must be a scheme, one word segment and one numeric segment. A trailing
     * slash or an extra segment fails the match, and -1 is returned.
     */
    public int getStoryIdFromUrl(String url) {
        int storyId = -1;

        // ex. dekd://novel/63313
        String regex = "^(dekd)://([\\w]+)/([\\d]+)$";
        Matcher matcher = Pattern.compile(regex).matcher(url);

        if (matcher.find())
            storyId = Integer.parseInt(matcher.group(3));

        return storyId;
    }

    /**
     * Removes every letter and the listed punctuation. The && intersection with non-digits removes
     * nothing extra, because none of those characters is a digit. A link ending "id=123" leaves
     * 123. Any other leftover character, such as a hyphen, or an empty result makes
     * Integer.valueOf throw NumberFormatException.
     */
    public int getStoryIdFromDeepLink(String url) {
        // Strips letters and URL punctuation, leaving the numeric id
        return Integer.valueOf(url.replaceAll("[A-Za-z,:;?/=._#&&[^0-9]]", ""));
    }

    private void loadUrlFeatured(EventParams e) {
        // Takes the URL from parameter 1, defaulting to an empty string, which loadUrlMapToken
        // replaces with the default featured page.
        loadUrlMapToken(e.getParam(1, String.class, ""));
    }

    @Subscribe
    public void __bus__(EventParams e) {
        if (e.isEvent("appCompatDrawerActivity_onAuthStateChange_featureFragment")) {
            this.refreshPage();
        } else if (e.isEvent("userLoginActivity_onAuthStateChange_featureFragment")) {
            this.refreshPage();
        } else if (e.isEvent(GlobalBus.ON_TAB_RESELECTED)) {
            if (e.getParam(0, Integer.class) == 0) {
                if (myWebView != null) {
                    Timber.d("Scroll featured webview to top position");
                    myWebView.scrollTo(0, 0);
                }
            }
        } else if (e.getFirstStringParam().equals(GlobalBus.ON_LOAD_URL_FEATURED)) {
            // Load requests are matched on the first string parameter rather than through isEvent.
            loadUrlFeatured(e);
        }
    }

    @Override
    public void nightMode(boolean status) {
        // Returns while the fragment is not attached, since getResources needs a host.
        if (!isAdded())
            return;
        if (status) {
            layoutFeaturedFragment.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
            myWebView.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
            // Calls the page's own nightMode script function, which only takes effect once a page
            // defining it has loaded.
            myWebView.loadUrl("javascript:nightMode(true)");
        } else {
            layoutFeaturedFragment.setBackgroundColor(getResources().getColor(R.color.BackgroundCream));
            myWebView.setBackgroundColor(getResources().getColor(R.color.BackgroundCream));
            myWebView.loadUrl("javascript:nightMode(false)");
        }
    }

    private void loadUrlMapToken(String webViewUrl) {
        Timber.d("Load featured url %s", webViewUrl);
        // Posts no_internet_connection with false, then blanks the WebView with empty HTML so the
        // old page is not shown while the new one loads.
        GlobalBus.getInstance().trigger(new EventParams("no_internet_connection", false));
        myWebView.loadData("", "text/html; charset=UTF-8", null);
        // The parameter shadows the field of the same name, so the resolved URL is never stored
        // back, and refresh and retry keep passing the field. The app_version check keeps
        // parameters from being appended twice to a URL that already went through
        // getUrlWithParameter.
        if (webViewUrl == null) {
            webViewUrl = getUrlWithParameter("https://app.dek-d.com/writer/featured/");
        } else if (webViewUrl.isEmpty()) {
            webViewUrl = getUrlWithParameter("https://app.dek-d.com/writer/featured/");
        } else if (!webViewUrl.contains("app_version")) {
            webViewUrl = getUrlWithParameter(webViewUrl);
        }
        // Extra headers from HeaderUrlUtils are sent only to the site's own hosts; other URLs load
        // without them.
        if (isDekDHost(webViewUrl)) {
            myWebView.loadUrl(webViewUrl, HeaderUrlUtils.INSTANCE.getHeader());
        } else {
            myWebView.loadUrl(webViewUrl);
        }

    }

    /**
     * Accepts only http or https, with a host equal to the base domain or ending in a dot plus
     * that domain. Scheme and host are lowercased with Locale.ROOT so the device locale cannot
     * change the comparison. A host that merely contains the name followed by another suffix
     * fails, and custom-scheme links fail the scheme check.
     */
    private boolean isDekDHost(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (scheme == null || host == null) {
            return false;
        }
        scheme = scheme.toLowerCase(Locale.ROOT);
        if (!scheme.equals("https") && !scheme.equals("http")) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("dek-d.com") || host.endsWith(".dek-d.com");
    }
}

/*
 * Shows a story's or chapter's comment pages in a WebView and lets the user post comments, replies
 * and stickers from a native input box under it. Page URLs are built from the story, chapter,
 * reply-target and page fields, and links on the same host are reloaded with extra query flags.
 * When a reply page finishes loading, a JavaScript alert sends the comment and story ids back, so
 * later posts go out as replies. Post results return through the API callback, which fires
 * CommentBus events, and `__bus__` reloads the page and shows a dialog or error. Bus events arrive
 * only between onStart and onStop.
 */
package com.ixvotix.apps.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.UserLoginActivity;
import com.ixvotix.apps.bus.CommentBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.dao.StickerCollectionDao;
import com.ixvotix.apps.dao.StickerPackDao;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.firebase.CommentType;
import com.ixvotix.apps.libraries.firebase.DDLogEvent;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.APISticker;
import com.ixvotix.apps.model.recycler.StickerItem;
import com.ixvotix.apps.view.ComponentPostCommentStickerBox;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NovelCommentFragment extends BaseFragment {

    private static final String ROOT_DOMAIN = "https://app.webnovel.example/";
    /**
     * "bottom" makes the page scroll to its end once loading reaches 100%; any other value
     * restores the saved scroll offset instead.
     */
    private String positionGuide = "top";
    private View viewLine;
    private SwipeRefreshLayout mRefreshView;
    private StateChangeHandlerLayout noInternetState;
    private WebView webview;
    private EnchantedProgressBar mProgress;
    private TextView tvCommentCount;
    private int storyID = 0;
    private int chapterID = 0;
    /**
     * Id of the comment being replied to. Zero means posts are top-level comments and the comment
     * list is loaded; a positive value loads the reply page and sends posts as replies.
     */
    private int primaryComment = 0;
    private int countCommentAll = 0;
    private int page = 1;
    /**
     * Vertical scroll offset reapplied when a load reaches 100%. It is saved across recreation and
     * reset to 0 before a top-level post, so the reload after posting opens at the top.
     */
    private int webViewCurrentPosition = 0;
    private ComponentPostCommentStickerBox componentPostCommentBox;
    private RelativeLayout layoutNovelCommentWebView;
    /**
     * diffHeight is the latest gap between the root view's bottom and the visible frame's bottom.
     * baseHeight is the gap seen on the first layout pass, taken as "no keyboard".
     */
    private int diffHeight = 0;
    private int baseHeight = 0;
    private int packageStickerId = 1;
    /**
     * Last login state seen by checkLoginAndPostComment, so it only acts when the state has
     * changed.
     */
    private Boolean isLogin = false;
    private Boolean isShowKeyBoard = false;
    private Boolean isSoftKeyboardShow = false;
    private Boolean isStickerKeyboardShow = false;
    /**
     * Set true until the first global layout pass records baseHeight.
     */
    private Boolean firstTime = true;
    /**
     * Raw JSON of the user's sticker packs. It is kept across recreation, so opening the sticker
     * panel again rebuilds the pager without a network call.
     */
    private String cacheJsonSticker;

    SwipeRefreshLayout.OnRefreshListener listenerRefresh = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            webview.reload();
        }
    };

    View.OnClickListener listenerNoInternetState = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            webview.reload();
        }
    };

    /**
     * Posting rule: the text is trimmed and its line breaks collapsed, and anything shorter than 6
     * characters is rejected with a snackbar. For example, "hello" (5 characters) is rejected and
     * "hello!" is sent.
     */
    View.OnClickListener listenerClickPostComment = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String message = componentPostCommentBox.getMessageCommentFromEditText().trim();
            message = MiscUtils.replaceMultiLine(message);
            if (message.length() < 6) {
                showSnackHolder();
            } else {
                sendMessageComment(message);
            }
        }
    };

    /**
     * Opening the sticker panel first fills it, from cacheJsonSticker when present and otherwise
     * by fetching packs. If the soft keyboard is down, the panel shows at once. If it is up, the
     * keyboard is hidden and the layout listener shows the panel once the screen gap falls back to
     * baseHeight.
     */
    CompoundButton.OnCheckedChangeListener listenerToggleButtonSticker = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked && !isStickerKeyboardShow && componentPostCommentBox.getLayoutStickerKeyboard().getVisibility() == View.GONE) {
                if (cacheJsonSticker == null) {
                    callStickerPack();
                } else {
                    StickerPackDao stickerPackDao = new StickerPackDao().objectFromData(cacheJsonSticker);
                    componentPostCommentBox.setUpViewPagerSticker(NovelCommentFragment.this, stickerPackDao);
                }
                if (!isSoftKeyboardShow) {
                    componentPostCommentBox.setShowStickerKeyboard(true);
                }
                toggleSoftKeyboard(true);
                isStickerKeyboardShow = true;
            } else {
                componentPostCommentBox.setShowStickerKeyboard(false);
                isStickerKeyboardShow = false;
            }
        }
    };

    /**
     * Focusing the text box hides the sticker panel and unchecks the toggle, so the soft keyboard
     * and the panel are never up together from this path.
     */
    View.OnFocusChangeListener listenerFocusEditTextComment = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                componentPostCommentBox.setShowStickerKeyboard(false);
                componentPostCommentBox.getToggleButtonSticker().setChecked(false);
            }
        }
    };

    // Detects whether the soft keyboard is shown by comparing the visible frame with the root view height
    ViewTreeObserver.OnGlobalLayoutListener listenerLayoutComment = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();
            layoutNovelCommentWebView.getWindowVisibleDisplayFrame(r);
            int heightDiff = layoutNovelCommentWebView.getRootView().getHeight() - r.bottom;
            diffHeight = heightDiff;

            // Example: on the first pass root height is 2000 and the visible bottom is 1900, so
            // baseHeight is 100. A keyboard moving the bottom to 1100 gives 900, which is at least
            // 100 and marks the soft keyboard as shown.
            if (firstTime) {
                baseHeight = diffHeight;
                firstTime = false;
            } else if (diffHeight == baseHeight && isStickerKeyboardShow && componentPostCommentBox.getLayoutStickerKeyboard().getVisibility() == View.GONE) {
                isSoftKeyboardShow = false;
                componentPostCommentBox.setShowStickerKeyboard(true);
            } else if (diffHeight == baseHeight && componentPostCommentBox.getLayoutStickerKeyboard().getVisibility() == View.GONE) {
                isSoftKeyboardShow = false;
            } else if (diffHeight >= baseHeight) {
                isSoftKeyboardShow = true;
            }
        }
    };

    /**
     * Shared callback for all four post methods. It turns the API result into CommentBus event 2
     * (success) or -2 (failure or no connection), which `__bus__` handles on the fragment's side.
     */
    CallbackerJSON callbackJSONComment = new CallbackerJSON() {
        @Override
        public void success(JsonWrapper json) {
            CommentBus.getInstance().trigger((byte) 2, new EventParams(json));
        }

        @Override
        public void fail(JsonWrapper json) {
            CommentBus.getInstance().trigger((byte) -2, new EventParams(json));
        }

        @Override
        public void noConnection() {
            // With no connection there is no response body, so an empty wrapper is sent. `__bus__`
            // then falls back to its default error text.
            CommentBus.getInstance().trigger((byte) -2, new EventParams(JsonWrapper.EMPTY));
        }
    };

    public NovelCommentFragment() {

    }

    /**
     * Each newInstance overload stores only the arguments it takes. Missing keys fall back to the
     * defaults in restoreInstanceState: 0 ids and count, "top" guide, keyboard hidden.
     */
    public static NovelCommentFragment newInstance(int storyID) {
        NovelCommentFragment fragment = new NovelCommentFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_STORY_ID", storyID);
        fragment.setArguments(args);
        return fragment;
    }

    public static NovelCommentFragment newInstance(int storyID, int chapterID) {
        NovelCommentFragment fragment = new NovelCommentFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_STORY_ID", storyID);
        args.putInt("BUNDLE_CHAPTER_ID", chapterID);
        fragment.setArguments(args);
        return fragment;
    }

    public static NovelCommentFragment newInstance(int storyID, int chapterID, int primary) {
        NovelCommentFragment fragment = new NovelCommentFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_STORY_ID", storyID);
        args.putInt("BUNDLE_CHAPTER_ID", chapterID);
        args.putInt("BUNDLE_PRIMARY_COMMENT", primary);
        fragment.setArguments(args);
        return fragment;
    }

    public static NovelCommentFragment newInstance(int storyID, int chapterID, int primary, String positionGuide, int countCommentAll) {
        NovelCommentFragment fragment = new NovelCommentFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_STORY_ID", storyID);
        args.putInt("BUNDLE_CHAPTER_ID", chapterID);
        args.putInt("BUNDLE_PRIMARY_COMMENT", primary);
        args.putString("BUNDLE_POSITION_GUIDE", positionGuide);
        args.putInt("BUNDLE_COUNT_COMMENT_ALL", countCommentAll);
        fragment.setArguments(args);
        return fragment;
    }

    public static NovelCommentFragment newInstance(int storyID, int chapterID, int primary, String positionGuide, int countCommentAll, Boolean isShowKeyBoard) {
        NovelCommentFragment fragment = new NovelCommentFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_STORY_ID", storyID);
        args.putInt("BUNDLE_CHAPTER_ID", chapterID);
        args.putInt("BUNDLE_PRIMARY_COMMENT", primary);
        args.putString("BUNDLE_POSITION_GUIDE", positionGuide);
        args.putInt("BUNDLE_COUNT_COMMENT_ALL", countCommentAll);
        args.putBoolean("BUNDLE_IS_SHOW_KEYBOARD", isShowKeyBoard);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_novelcomment_webview, container, false);
        initInstances(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a fresh start, fields come from the arguments and the first URL is loaded. On
        // recreation, the WebView's own saved history is restored instead and no new URL is built.
        if (savedInstanceState == null) {
            restoreInstanceState(getArguments());
            generateURL();
        } else {
            webview.restoreState(savedInstanceState);
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop means post results that arrive while the
        // fragment is stopped are not handled.
        CommentBus.getInstance().register(this);
        componentPostCommentBox.setUpLogin(DDUser.getInstance().isLogin());
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        CommentBus.getInstance().unregister(this);
        noInternetState.end();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webview.saveState(outState);
        outState.putInt("BUNDLE_STORY_ID", storyID);
        outState.putInt("BUNDLE_CHAPTER_ID", chapterID);
        outState.putInt("BUNDLE_PRIMARY_COMMENT", primaryComment);
        outState.putInt("BUNDLE_PAGE_INDEX", page);
        // The scroll offset is read here, at save time, so the restored page reopens where the
        // user left it.
        webViewCurrentPosition = webview.getScrollY();
        outState.putInt("BUNDLE_WEB_VIEW_POSITION", webViewCurrentPosition);
        outState.putInt("BUNDLE_COUNT_COMMENT_ALL", countCommentAll);
        outState.putBoolean("BUNDLE_IS_SHOW_KEYBOARD", isShowKeyBoard);
        outState.putString("BUNDLE_POSITION_GUIDE", positionGuide);
        outState.putString("BUNDLE_CACHE_JSON_STICKER", cacheJsonSticker);
    }

    /**
     * Reads the same keys written by onSaveInstanceState and the newInstance overloads. It also
     * pushes the count into the header and shows or hides the keyboard. The page index is only
     * present in saved state, so fresh starts use page 1.
     */
    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            storyID = savedInstanceState.getInt("BUNDLE_STORY_ID", 0);
            chapterID = savedInstanceState.getInt("BUNDLE_CHAPTER_ID", 0);
            primaryComment = savedInstanceState.getInt("BUNDLE_PRIMARY_COMMENT", 0);
            page = savedInstanceState.getInt("BUNDLE_PAGE_INDEX", 1);
            webViewCurrentPosition = savedInstanceState.getInt("BUNDLE_WEB_VIEW_POSITION", 0);
            countCommentAll = savedInstanceState.getInt("BUNDLE_COUNT_COMMENT_ALL", 0);
            isShowKeyBoard = savedInstanceState.getBoolean("BUNDLE_IS_SHOW_KEYBOARD", false);
            cacheJsonSticker = savedInstanceState.getString("BUNDLE_CACHE_JSON_STICKER");
            positionGuide = savedInstanceState.getString("BUNDLE_POSITION_GUIDE", "top");
            setCommentCountAll(countCommentAll);
            setShowKeyBoard(isShowKeyBoard);
        }
    }

    private void initInstances(View rootView) {
        viewLine = rootView.findViewById(R.id.viewLine);
        mRefreshView = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
        noInternetState = (StateChangeHandlerLayout) rootView.findViewById(R.id.no_internet_state);
        webview = (WebView) rootView.findViewById(R.id.webContent);
        mProgress = (EnchantedProgressBar) rootView.findViewById(R.id.progress_bar);
        tvCommentCount = (TextView) rootView.findViewById(R.id.tvCommentCount);
        componentPostCommentBox = (ComponentPostCommentStickerBox) rootView.findViewById(R.id.componentPostCommentStickerBox);
        layoutNovelCommentWebView = (RelativeLayout) rootView.findViewById(R.id.layoutNovelCommentWebView);
        // The global layout listener is what tracks soft keyboard visibility for the sticker panel
        // logic.
        layoutNovelCommentWebView.getViewTreeObserver().addOnGlobalLayoutListener(listenerLayoutComment);
        // The no-internet view swaps with the WebView, and its retry button reloads the page.
        noInternetState.setNormalView(webview);
        noInternetState.setNetworkStateReceiver(true);
        noInternetState.setOnTryListener(listenerNoInternetState);
        componentPostCommentBox.setButtonPostOnClickListener(listenerClickPostComment);
        componentPostCommentBox.getToggleButtonSticker().setOnCheckedChangeListener(listenerToggleButtonSticker);
        componentPostCommentBox.getEditTextComment().setOnFocusChangeListener(listenerFocusEditTextComment);
        SometingStyle.setRoundConnerProgressBarStyle(getActivity(), mProgress);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), mRefreshView);
        // Colors must be set before the first page loads, because the URL builders add the night
        // flag only as a query parameter.
        nightMode(NovelReaderConfig.getInstance().getNightMode());
        mRefreshView.setOnRefreshListener(listenerRefresh);
        setupWebView();
    }

    public void setupWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                AppDebug.log("aaa-comment", "progress :" + newProgress);

                mProgress.setProgress(newProgress);
                // Scrolling waits for full progress so the content height is final; the very large
                // offset is meant to reach the end of the page.
                if (newProgress == 100) {
                    if ("bottom".equals(positionGuide)) {
                        view.scrollTo(0, 1000000000);
                    } else {
                        webview.setScrollY(webViewCurrentPosition);
                    }

                }
            }

            // The sub-comment page reports its comment and story ids as JSON through alert()
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                AppDebug.logE("aaa", "message" + message);
                AppDebug.log("aaa-comment-post", "json message" + message);

                result.confirm();
                // Alerts from pages outside the comment host are confirmed and ignored, so only
                // the app's own pages can change primaryComment and storyID.
                if (!isRootDomainUrl(url)) {
                    return true;
                }
                // The message is the JSON returned by the page's getInfoString(). Its comment_id
                // becomes the reply target and its story_id replaces the current story.
                JsonWrapper json = new JsonWrapper();
                json.set(message);
                primaryComment = json.get("comment_id", Integer.class);
                storyID = json.get("story_id", Integer.class);
                AppDebug.logE("aaa", "comment_id : " + String.valueOf(primaryComment));
                AppDebug.logE("aaa", "story_id : " + String.valueOf(storyID));
                AppDebug.log("aaa-comment-post", "comment_id : " + String.valueOf(primaryComment));
                AppDebug.log("aaa-comment-post", "story_id : " + String.valueOf(storyID));

                return true;
            }
        });
        webview.setWebViewClient(new WebViewClient() {
            // Set when any error occurs during the current load. It is cleared in onPageStarted
            // and checked in onPageFinished to choose between the offline and normal views.
            boolean isConnectionLost = false;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Printer.log("webview onReceivedError", description);
                AppDebug.log("aaa-comment", "onReceivedError " + description);

                mRefreshView.setRefreshing(false);

                isConnectionLost = true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Printer.logE("webview onPageFinished", url);
                AppDebug.log("aaa-comment", "onPageFinished " + url);

                // Matches any URL containing the word "subcomment". Such pages are asked to report
                // their ids through alert, which onJsAlert reads.
                if (url.matches(".*\\bsubcomment\\b.*")) {
                    AppDebug.logE("aaa", "subcomment load finish");

                    webview.loadUrl("javascript:alert(getInfoString())");
                }

                // Offline state is shown when this load hit an error or the device reports no
                // network, and a "no_internet_connection" event is broadcast app-wide.
                if (isConnectionLost || !MyAjax.isNetworkOnline()) {
                    AppDebug.log("aaa-comment", "onPageFinished isConnectionLost" + url);

                    noInternetState.disconnect();
                    GlobalBus.getInstance().trigger(new EventParams("no_internet_connection", true));
                } else {
                    noInternetState.connected();

                }
                Log.i("aaa", "test: position: " + "bottom".equals(positionGuide));

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                Printer.log("webview onPageStarted", url);
                AppDebug.log("aaa-comment", "onPageStarted " + url);

                mRefreshView.setRefreshing(false);

                isConnectionLost = false;
                noInternetState.connected();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    AppDebug.log("aaa-comment", "shouldOverrideUrlLoading :" + url);
                    Printer.log("webview shouldOverrideUrlLoading NovelCommentFrag : ", url);

                    // Links to other hosts open in an external app via ACTION_VIEW. Same-host
                    // links are always loaded here with the app's query flags.
                    if (!isRootDomainUrl(url)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }

                    // The flag is joined with "&" when a query exists, otherwise with "?".
                    // Example: "/comment/5/subcomment" becomes
                    // "/comment/5/subcomment?load-subcomment-by-js=1&experiment_type=b", with
                    // "&night" placed before experiment_type in night mode.
                    String newUrl = url + (url.contains("?") ? "&" : "?") + "load-subcomment-by-js=1";

                    if (NovelReaderConfig.getInstance().getNightMode()) {
                        newUrl = newUrl + "&night";
                    }
                    newUrl = newUrl + "&experiment_type=b";
                    view.loadUrl(newUrl);
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Returns {storyId, commentId} from a reply-page URL, or {0, 0} when the pattern is not found.
     * A number too large for an int (for example eleven digits) becomes -1 through parseInt.
     */
    private int[] decodeSubcommentUrl(String url) {
        int[] result = new int[]{0, 0};
        Pattern pattern = Pattern.compile("https://app.webnovel.example/(writer/novel/)(\\d+)(/comment/)(\\d+)(/subcomment)");
        Matcher matcher = pattern.matcher(url);
        //Check if pattern matches
        if (matcher.find()) {
            result[0] = parseInt(matcher.group(2), -1);
            result[1] = parseInt(matcher.group(4), -1);
        }
        return result;
    }

    /**
     * Only http or https URLs whose host equals ROOT_DOMAIN's host, ignoring case, pass. Null and
     * relative URLs return false.
     */
    private boolean isRootDomainUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && host != null
                && host.equalsIgnoreCase(Uri.parse(ROOT_DOMAIN).getHost());
    }

    /**
     * Any parse failure, including a null string, gives defaultInt instead of throwing.
     */
    private int parseInt(String txt, int defaultInt) {
        try {
            return Integer.parseInt(txt);
        } catch (Exception ex) {
        }
        return defaultInt;
    }

    /**
     * Builds the same URL as generateURL, with the same order of choices. A positive
     * primaryComment wins over chapterID, which wins over the story-wide list. Paged lists already
     * have "?page=", so the remaining flags are appended with "&".
     */
    public void refreshPage() {
        AppDebug.log("aaa-comment", "refresh page");
        AppDebug.logE("aaa", "refreshPage");
        String url;
        if (primaryComment > 0) {
            AppDebug.logE("aaa", "primaryComment > 0 : " + primaryComment);
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/comment/" + primaryComment + "/subcomment?id=" + storyID + "&primary=" + primaryComment;
        } else if (chapterID > 0) {
            AppDebug.logE("aaa", "chapterID > 0 : " + chapterID);
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/chapter/" + chapterID + "/comment/?page=" + page;
        } else {
            AppDebug.logE("aaa", "else : ");
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/comment/?page=" + page;
        }
        url = url + "&load-subcomment-by-js=1";
        url = url + "&experiment_type=b";

        if (NovelReaderConfig.getInstance().getNightMode()) {
            url = url + "&night";
        }
        AppDebug.log("aaa-comment", "load url:" + url);
        webview.loadUrl(url);

    }

    /**
     * Back handling runs in three steps. An open sticker panel is closed first. Next the WebView
     * goes back, clearing the reply target so posts become top-level again. Otherwise the event is
     * passed up on GlobalBus.
     */
    public void backPressed() {
        if (componentPostCommentBox.getLayoutStickerKeyboard().getVisibility() == View.VISIBLE) {
            componentPostCommentBox.getToggleButtonSticker().setChecked(false);
        } else if (webview.canGoBack()) {
            webview.goBack();
            primaryComment = 0;
        } else {
            GlobalBus.getInstance().trigger("novel_comment_super_back_pressed");
        }

    }

    /**
     * Zero or negative counts hide the header and clear its text. Positive counts are formatted
     * with MiscUtils.numberFormat and shown with the fixed Thai suffix.
     */
    private void setCommentCountAll(Integer countCommentAll) {
        if (countCommentAll > 0) {
            tvCommentCount.setVisibility(View.VISIBLE);
            tvCommentCount.setText(MiscUtils.numberFormat(countCommentAll) + " ความคิดเห็น");
        } else {
            tvCommentCount.setVisibility(View.GONE);
            tvCommentCount.setText("");
        }
    }

    private void showSoftKeyboard() {
        // The keyboard is requested only when the text box actually takes focus.
        if (componentPostCommentBox.getEditTextComment().requestFocus()) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.showSoftInput(componentPostCommentBox.getEditTextComment(), InputMethodManager.SHOW_IMPLICIT);
            }
        }
    }

    private void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(componentPostCommentBox.getEditTextComment().getWindowToken(), 0);
        }
    }

    /**
     * Skipped when the fragment is not attached, because the dialog needs the activity. The dialog
     * style and text colors follow the night mode setting.
     */
    private void showDialogCommentSuccess() {
        if (isAdded()) {
            Boolean isNightMode = NovelReaderConfig.getInstance().getNightMode();
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity(), isNightMode ? R.style.DDNightModeDialog : R.style.DDNormalDialog);
            View v = getLayoutInflater().inflate(R.layout.item_dialog_comment_success, null);
            alertDialog.setView(v);
            alertDialog.setPositiveButton("ตกลง", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            TextView tvTitleCommentSuccess = (TextView) v.findViewById(R.id.tvTitleCommentSuccess);
            TextView tvSubTitleCommentSuccess = (TextView) v.findViewById(R.id.tvSubTitleCommentSuccess);

            if (isNightMode) {
                tvTitleCommentSuccess.setTextColor(ContextCompat.getColor(getActivity(), R.color.NightModeTextBlack3));
                tvSubTitleCommentSuccess.setTextColor(ContextCompat.getColor(getActivity(), R.color.NightModeTextBlack3));
            } else {
                tvTitleCommentSuccess.setTextColor(ContextCompat.getColor(getActivity(), R.color.GrayBrow));
                tvSubTitleCommentSuccess.setTextColor(ContextCompat.getColor(getActivity(), R.color.GrayBrow));
            }
            alertDialog.show();
        }
    }

    private void setShowKeyBoard(Boolean isShowKeyBoard) {
        if (isShowKeyBoard) {
            showSoftKeyboard();
        } else {
            hideSoftKeyboard();
        }
    }

    /**
     * Does nothing unless the activity has a focused view. true clears the text box's focus and
     * hides the keyboard; false toggles the keyboard with SHOW_FORCED on the text box's window.
     */
    private void toggleSoftKeyboard(boolean isHide) {
        Activity context = getActivity();
        View view = context.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (isHide) {
                componentPostCommentBox.getEditTextComment().clearFocus();
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            } else {
                imm.toggleSoftInputFromWindow(componentPostCommentBox.getEditTextComment().getWindowToken(), InputMethodManager.SHOW_FORCED, 0);
            }
        }
    }

    private void loadStickerList(StickerPackDao stickerPackDao) {
        if (stickerPackDao.getData() != null && stickerPackDao.getData().getPackages() != null) {
            if (stickerPackDao.getData().getPackages().get(0) != null) {
                // Uses the first pack's id, falling back to 1 when the id is null, and caches the
                // returned list JSON on success.
                packageStickerId = stickerPackDao.getData().getPackages().get(0).getId() != null ? stickerPackDao.getData().getPackages().get(0).getId() : 1;
                APISticker.getInstance().getStickerList(packageStickerId, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper json) {
                        cacheJsonSticker = json.toString();
                        StickerCollectionDao stickerCollectionDao = new Gson().fromJson(json.toString(), StickerCollectionDao.class);
                    }

                });
            }
        }
    }

    /**
     * Acts only when the login state differs from the last one seen. On a change to logged in,
     * non-empty text in the box is posted at once, as a reply when primaryComment is set and as a
     * comment otherwise.
     */
    private void checkLoginAndPostComment() {
        if (isLogin != DDUser.getInstance().isLogin()) {
            isLogin = DDUser.getInstance().isLogin();
            if (isLogin) {
                if (componentPostCommentBox != null) {
                    componentPostCommentBox.renderLoginStateChange();
                    if (!componentPostCommentBox.getMessageCommentFromEditText().equals("")) {
                        componentPostCommentBox.setUpPostButton(false, true);
                        String messagePostByMe = componentPostCommentBox.getMessageCommentFromEditText();
                        Toast.makeText(AppContextHolder.getInstance().getContext(), "กำลังเพิ่มความคิดเห็นของคุณ...", Toast.LENGTH_SHORT).show();
                        if (primaryComment == 0) {
                            sendMsgComment(messagePostByMe);
                        } else {
                            sendMsgSubComment(messagePostByMe);
                        }
                    }
                }

            }
        }
    }

    /**
     * Loads the initial page for the current story, chapter, reply target and page index. It has
     * the same structure as refreshPage.
     */
    public void generateURL() {
        AppDebug.log("aaa-comment", "generateURL");
        AppDebug.logE("aaa", "refreshPage");
        String url;
        if (primaryComment > 0) {
            AppDebug.logE("aaa", "primaryComment > 0 : " + primaryComment);
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/comment/" + primaryComment + "/subcomment?id=" + storyID + "&primary=" + primaryComment;
        } else if (chapterID > 0) {
            AppDebug.logE("aaa", "chapterID > 0 : " + chapterID);
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/chapter/" + chapterID + "/comment/?page=" + page;
        } else {
            AppDebug.logE("aaa", "else : ");
            url = ROOT_DOMAIN + "writer/novel/" + storyID + "/comment/?page=" + page;
        }
        url = url + "&load-subcomment-by-js=1";
        url = url + "&experiment_type=b";

        if (NovelReaderConfig.getInstance().getNightMode()) {
            url = url + "&night";
        }
        AppDebug.log("aaa-comment", "load url:" + url);
        webview.loadUrl(url);
    }

    private void showSnackHolder() {
        Snackbar snackHolderBar = Tells.snackHold(
        		layoutNovelCommentWebView,
                "ความคิดเห็นต้องมากกว่า 6 ตัวอักษร",
                Snackbar.LENGTH_LONG
        );

        if (snackHolderBar != null) {
            snackHolderBar.setAction("ตกลง", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    /**
     * Logged-out users are sent to the login screen with the keyboard hidden, and nothing is
     * posted. Logged-in posts disable the post button until the result returns. A previewed
     * sticker is sent as "pack:sticker", for example pack 3 and sticker 12 give "3:12".
     */
    private void sendMessageComment(String message) {
        if (DDUser.getInstance().isLogin()) {
            componentPostCommentBox.setUpPostButton(false, true);
            Toast.makeText(AppContextHolder.getInstance().getContext(), "กำลังเพิ่มความคิดเห็นของคุณ...", Toast.LENGTH_SHORT).show();
            if (componentPostCommentBox.isPreviewStickerVisibility()) {
                int packageStickerId = componentPostCommentBox.getPackageStickerId();
                int idSticker = componentPostCommentBox.getIdStickerPreview();
                String sendingSticker = String.format("%d:%d", packageStickerId, idSticker);
                trackEventComment(sendingSticker);
                if (primaryComment == 0) {
                    sendMsgComment(message, sendingSticker);
                } else {
                    sendMsgSubComment(message, sendingSticker);
                }
            } else {
                if (primaryComment == 0) {
                    sendMsgComment(message);
                } else {
                    sendMsgSubComment(message);
                }
            }
        } else {
            hideSoftKeyboard();
            Intent intent = new Intent(getActivity(), UserLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getActivity().startActivity(intent);
        }
    }

    /**
     * On success the pack JSON is cached for later openings and the pager is built. Failure or no
     * connection puts the sticker panel into its error view.
     */
    private void callStickerPack() {
        APISticker.getInstance().getMyStickerPack(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper json) {
                StickerPackDao stickerPackDao = new StickerPackDao().objectFromData(json.toString());
                cacheJsonSticker = json.toString();
                componentPostCommentBox.setUpViewPagerSticker(NovelCommentFragment.this, stickerPackDao);
            }

            @Override
            public void fail(int httpStatus, String message) {
                super.fail(httpStatus, message);
                componentPostCommentBox.setUpViewError();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                componentPostCommentBox.setUpViewError();
            }
        });
    }

    /**
     * Replies go to primaryComment and leave webViewCurrentPosition alone, so the reload after
     * posting keeps the reader's place in the thread.
     */
    private void sendMsgSubComment(String message) {
        DDLogEvent.Companion.getInstance().sendEventComment(CommentType.MESSAGE);
        APINovel.getInstance().addSubCommentByMember(storyID, chapterID, primaryComment, message, callbackJSONComment);
    }

    private void sendMsgSubComment(String message, String sticker) {
        DDLogEvent.Companion.getInstance().sendEventComment(CommentType.MESSAGE_STICKER);
        APINovel.getInstance().addSubCommentByMember(storyID, chapterID, primaryComment, message, sticker, callbackJSONComment);
    }

    /**
     * The scroll position is reset before a top-level post, so the reloaded list opens at the top.
     */
    private void sendMsgComment(String message) {
        webViewCurrentPosition = 0;
        DDLogEvent.Companion.getInstance().sendEventComment(CommentType.MESSAGE);
        APINovel.getInstance().addCommentByMember(storyID, chapterID, message, callbackJSONComment);
    }

    private void sendMsgComment(String message, String sticker) {
        webViewCurrentPosition = 0;
        DDLogEvent.Companion.getInstance().sendEventComment(CommentType.MESSAGE_STICKER);
        APINovel.getInstance().addCommentByMember(storyID, chapterID, message, sticker, callbackJSONComment);
    }

    /**
     * Handles bus events: the back-press event name, post success (2) and failure (-2) from
     * callbackJSONComment, a sticker click (5) forwarded to the input box, and -4, which refetches
     * sticker packs.
     */
    @Subscribe
    public void __bus__(EventParams params) {
        if (params.isEvent("novel_comment_back_pressed")) {
            backPressed();
        } else if (params.isEvent((byte) 2)) {
            // The page is reloaded on every successful response. The box is cleared and the dialog
            // shown only when data.acknowledged is true and the box is on screen.
            webview.reload();
            if (params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY).get("data").get("acknowledged", Boolean.class)) {
                if (componentPostCommentBox.isShown()) {
                    componentPostCommentBox.clearAllMessageComment();
                    hideSoftKeyboard();
                    showDialogCommentSuccess();

                    if (componentPostCommentBox.getToggleButtonSticker().isChecked()) {
                        // Unchecking the toggle runs its listener's else branch, which also hides
                        // the sticker panel.
                        componentPostCommentBox.getToggleButtonSticker().setChecked(false);
                    }
                }
            }
        } else if (params.isEvent((byte) -2)) {
            JsonWrapper error = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            AppDebug.log("aaa", "addCommentByMember fail: " + error);
            // Uses the server's data.errors text when present, otherwise a fixed Thai
            // connection-error message.
            String message = error.get("data").get("errors", String.class, "เกิดเหตุผิดพลาดในการเชื่อมต่อ กรุณาลองใหม่ภายหลัง");
            final Snackbar snackHolderBar = Tells.snackHold(layoutNovelCommentWebView, message, Snackbar.LENGTH_LONG);
            if (snackHolderBar != null) {
                snackHolderBar.setAction("ตกลง", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        hideSoftKeyboard();
                        snackHolderBar.dismiss();
                    }
                }).show();
            }
        } else if (params.isEvent((byte) 5)) {
            StickerItem item = params.getParam(0, StickerItem.class);
            componentPostCommentBox.clickStickerItem(item);
        } else if (params.isEvent((byte) -4)) {
            callStickerPack();
        }
    }

    /**
     * Recolors only the native views and the WebView background. Page content picks up night mode
     * only through the "&night" flag on the next URL the fragment builds.
     */
    @Override
    public void nightMode(boolean isNightMode) {
        AppDebug.log("debug_night_mode", "comment javascript:nightMode " + isNightMode);
        if (isNightMode) {
            layoutNovelCommentWebView.setBackgroundResource(R.color.NightModeBackground);
            viewLine.setBackgroundResource(R.color.NightModeLineDarkGray);
            webview.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
            tvCommentCount.setBackgroundResource(R.color.SemiBlack);
            tvCommentCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.NightModeTextBlack3));
            componentPostCommentBox.onNightNodeEnabled();
            noInternetState.onNightNodeEnabled();
        } else {
            layoutNovelCommentWebView.setBackgroundResource(R.color.White);
            viewLine.setBackgroundResource(R.color.WhiteToggle);
            webview.setBackgroundColor(getResources().getColor(R.color.White));
            tvCommentCount.setBackgroundResource(R.color.White);
            tvCommentCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.DekDDarkBrown));
            componentPostCommentBox.onNightNodeDisabled();
            noInternetState.onNightNodeDisabled();
        }
    }

    /**
     * Logs "dd_comment" with content type "main" for top-level posts or "sub" for replies, and the
     * "pack:sticker" string as item id. It is called only for posts that carry a sticker.
     */
    public void trackEventComment(String packageStickerAndIdSticker) {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(AppContextHolder.getInstance().getContext());
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, primaryComment == 0 ? "main" : "sub");
            params.putString(FirebaseAnalytics.Param.ITEM_ID, packageStickerAndIdSticker);
            mFirebaseAnalytics.logEvent("dd_comment", params);
    }
}

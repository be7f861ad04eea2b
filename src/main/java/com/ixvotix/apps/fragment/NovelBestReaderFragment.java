/*
 * Shows one chapter of a story in a web view inside a scroll view, with a header, a comment block,
 * a terms link and two paging bars. onCreateView reads the arguments, wires the views and starts
 * the chapter URL requests; onStart then fetches the story header, chapter list, first comment and
 * favourite flag unless they are already held. Replies come back as named events on ReaderBus,
 * which the fragment joins in onAttach, and __bus__ updates state and republishes results on
 * GlobalBus. When a chapter page finishes loading, the web client applies font, line height and
 * night mode by script, copies the page HTML into cachedData for offline reuse, and restores the
 * saved scroll ratio once.
 */
package com.ixvotix.apps.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.ixvotix.DDAL.callbacker.CallbackerBus;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.callbacker.CallbackerStringToken;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.DDAL.model.DDUserStorage;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.AppTermConditionActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.ReaderBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.BookmarkManager;
import com.ixvotix.apps.libraries.BundleHelper;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.APITest;
import com.ixvotix.apps.view.ComponentCommentBlock;
import com.ixvotix.apps.view.ComponentFloatedPaging;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedWebView;
import com.ixvotix.apps.view.ElementsMedic.innative.EnchantedProgressBar;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fragment is also the touch listener of the web view, so single taps there toggle the
 * floating paging bar.
 */
public class NovelBestReaderFragment extends BaseFragment implements NightModeAble, View.OnTouchListener {


    // data variable
    public static final String SRC_PAGE = "src";
    /**
     * Argument keys read by initParams; when an id is missing it becomes DATA_INT_NOTSET.
     */
    public static final String DATA_STORY_ID_REQUIRE = "story_id";
    public static final String DATA_CHAPTER_ID_REQUIRE = "chapter_id";
    public static final String DATA_STORY_HEADER = "story_header";
    public static final String DATA_CHAPTER_LIST = "chapter_list";
    public static final String DATA_CHAPTER_COUNT = "chapter_count";
    public static final String DATA_STORY_HAS_PACKS = "story_has_packs";
    public static final String DATA_SCROLL = "scroll";
    /**
     * Declared as a byte but passed to getInt as a default, so it widens to the int -1.
     */
    public static final byte DATA_INT_NOTSET = -1;
    /**
     * Chapter id 0 is the story's preface page, which shows the story header's update date; any
     * other chapter n is read from the chapter list at index n - 1.
     */
    public static final byte PREFACE_CHAPTER = 0;

    //ui variable

    private EnchantedWebView mWebView;
    private ScrollView mScroller;
    private TextView mChapterTitle;
    private TextView mChapterUpdate;
    private StateChangeHandlerLayout mConnectionLost;
    private View mFooterContainer;
    private ComponentFloatedPaging mFloatingNav;
    private ComponentFloatedPaging mPagingStrict;
    /**
     * Shared model of the floating bar: the scroll listener sets isForceHide and the tap handler
     * flips isHideTouchFlagEnabled, and each then calls render.
     */
    private ComponentFloatedPaging.FloatedPagingModel mFloatedPagingModel;
    private View mNovelHeader;
    private ComponentTermConditionView mTermCondition;
    private ComponentCommentBlock mCommentView;
    private EnchantedProgressBar mProgress;
    private TextView mResourceInspector;
    private GestureDetector gestureDetector;
    //state
    private String mRequestToken;
    private int mStoryID;
    private int mChapterID;
    /**
     * Ratio read back in onActivityCreated; when non-zero it replaces mStartPosition on the first
     * finished page.
     */
    private double mScrollPositionRatio;
    /**
     * True while a start position is still to be applied; the first finished page clears it.
     */
    private boolean mIsRestore = true;
    /**
     * Start scroll position as a fraction of the scroller's content height.
     */
    private float mStartPosition = PREFACE_CHAPTER ;
    //data
    private JsonWrapper mStoryHeader;
    private JsonWrapper mChapterList;
    private JsonWrapper mCommentData;
    //etc
    private Boolean mIsFavourite;
    /**
     * Page HTML pushed back by page script through HtmlViewer; onResume shows it again when
     * offline.
     */
    private String cachedData;
    /**
     * Makes the first onStart that already holds a chapter list use the forced paging variant.
     */
    private boolean firstTime =true;

    public NovelBestReaderFragment() {
    }

    /**
     * A null bundle becomes an empty one so initParams reads defaults instead of failing on
     * getInt.
     */
    public static NovelBestReaderFragment newInstance(Bundle args) {
        NovelBestReaderFragment fragment = new NovelBestReaderFragment();
        fragment.setArguments( args == null ? new Bundle()  : args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //noinspection ConstantConditions
        View rootView = inflater.inflate(R.layout.fragment_bestreader, container, false);

        initInstances(rootView);
        return rootView;
    }

    protected void initParams(Bundle args) {
        mStoryID = args.getInt(DATA_STORY_ID_REQUIRE, DATA_INT_NOTSET);
        mChapterID = args.getInt(DATA_CHAPTER_ID_REQUIRE, DATA_INT_NOTSET);
        mStoryHeader = BundleHelper.getMyJSON(args, DATA_STORY_HEADER);
        mChapterList = BundleHelper.getMyJSON(args, DATA_CHAPTER_LIST);
        // Example: with no scroll argument this reads 0, so the bookmarked offset for this story
        // and chapter is used instead; any positive result turns mIsRestore on.
        mStartPosition = args.getFloat(DATA_SCROLL, 0);
        /*--- fall back to the bookmarked offset ---*/
        mStartPosition = ( (mStartPosition == 0) ? BookmarkManager.getInstance().getOffset(mStoryID,mChapterID) : mStartPosition );
        mIsRestore = (mStartPosition > 0);
    }

    private void initInstances(View rootView) {
        // The instance is retained across configuration changes, so fields such as the cached JSON
        // and the token survive activity re-creation.
        setRetainInstance(true);
        initParams(getArguments());

        stopToolbarLoading();
        // Refreshes the session with an empty callback; initAPI below issues a second refresh that
        // carries the follow-up URL request.
        refreshToken(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper data) {

            }
        });


        mScroller = (ScrollView) rootView.findViewById(R.id.main_scroller);
        mProgress = (EnchantedProgressBar) rootView.findViewById(R.id.progress_bar);

        mNovelHeader = rootView.findViewById(R.id.novel_header);
        mConnectionLost = (StateChangeHandlerLayout) rootView.findViewById(R.id.connetion_lost);
        mChapterTitle = (TextView) rootView.findViewById(R.id.chapter_title);
        mChapterUpdate = (TextView) rootView.findViewById(R.id.chapter_update);
        mCommentView = (ComponentCommentBlock) rootView.findViewById(R.id.component_comment_block);

        mFooterContainer = rootView.findViewById(R.id.reader_footer);
        mTermCondition = (ComponentTermConditionView) rootView.findViewById(R.id.term_and_condition);
        mFloatingNav = (ComponentFloatedPaging) rootView.findViewById(R.id.floating_paging);
        // The model reference is kept because onTouch reads and flips its flags.
        mFloatedPagingModel = mFloatingNav.getModel();
        mPagingStrict = (ComponentFloatedPaging) rootView.findViewById(R.id.paging_strict);
        mWebView = (EnchantedWebView) rootView.findViewById(R.id.web_content);

        mResourceInspector = (TextView) rootView.findViewById(R.id.loading_resource_inspector);

        // Both floating buttons stay disabled until the chapter list arrives and a paging control
        // method runs.
        mFloatingNav.disableAll();
        mResourceInspector.setVisibility(View.GONE);

        SometingStyle.setRoundConnerProgressBarStyle(getActivity(),mProgress);
        // The web view is configured before initAPI, which starts the requests whose replies load
        // URLs into it.
        initWebViewSettings();

        initViewListener();
        initAPI();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void initWebViewSettings() {
        WebSettings settings = mWebView.getSettings();
        mWebView.setMinimumHeight(800);

        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must be on: nightMode, changeTextSize and changeLineHeight are called as
        // javascript URLs, and the page HTML returns through the HtmlViewer bridge.
        settings.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new MyWebViewClient());
        // Exposes showHTML to page script under the name HtmlViewer; onPageFinished calls it.
        mWebView.addJavascriptInterface(new HTMLCacheInterface(getActivity()), "HtmlViewer");
        // Touches on the web view go to onTouch for tap detection.
        mWebView.setOnTouchListener(this);
        mWebView.setLongClickable(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, HTTP resources are allowed inside an HTTPS page.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        }

    }

    private void initViewListener() {
        mCommentView.onClickMoreComment(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_CLICK_MORE_COMMENT));

            }
        });

        mTermCondition.getTermLink().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent termIntent = new Intent(getActivity(), AppTermConditionActivity.class);
                startActivity(termIntent);
            }
        });

        // Previous and next move the chapter id by one; changeChapter ignores ids outside 0 to the
        // list length.
        mFloatingNav.setOnClickPrevButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                changeChapter(mChapterID - 1); }
        }).setOnClickNextButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { changeChapter(mChapterID + 1); }
        });
        // The inline paging bar gets the same handlers as the floating one.
        mPagingStrict.setOnClickPrevButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeChapter(mChapterID - 1); }
        }).setOnClickNextButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) { changeChapter(mChapterID + 1); }
        });

        // On every scroll, checks whether any part of the footer is visible; while it is, the
        // floating bar is force-hidden, and otherwise it may show again.
        mScroller.getViewTreeObserver()
                .addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                    // Reused on each scroll event instead of allocating a new rectangle.
                    Rect scrollBounds = new Rect();
                    @Override
                    public void onScrollChanged() {
                        mScroller.getHitRect(scrollBounds);
                        if ( mFooterContainer.getLocalVisibleRect(scrollBounds) ) {
                            mFloatingNav.getModel().isForceHide = true;
                            mFloatingNav.render();
                        } else {
                            mFloatingNav.getModel().isForceHide = false;
                            mFloatingNav.render();

                        }
                    }
                });

        // Retry goes through the bus; the reader.connection.try branch hides this view and reruns
        // initAPI and onStart.
        mConnectionLost.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReaderBus.getInstance().trigger(new EventParams("reader.connection.try"));
            }
        });

        /*---- Disable long press ---*/
        mWebView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

    }

    /**
     * Requests the chapter URL twice: once right away, posted as reader.url.ready, and once after
     * the session refresh, posted as reader.url.ready.token. __bus__ compares tokens so the same
     * URL is not loaded twice, and a failed second request retries through the first event.
     */
    private void initAPI() {

        factoryAPI(APINovel.class).chapterUrl(mStoryID, mChapterID, new CallbackerStringToken() {
            @Override
            public void success(String data, String token) {
                ReaderBus.getInstance().trigger("reader.url.ready", new EventParams(data, token));
            }
        });


        final CallbackerJSON callback = new CallbackerJSON() {
            @Override
            public void success(JsonWrapper data) {
                factoryAPI(APINovel.class).chapterUrl( mStoryID, mChapterID, new CallbackerStringToken() {
                    @Override
                    public void success(String data, String token) {
                        ReaderBus.getInstance().trigger("reader.url.ready.token", new EventParams(data, token));
                    }
                    @Override
                    public void fail(int errorCode, String errorMessage) {
                        super.fail(errorCode, errorMessage);
                        ReaderBus.getInstance().trigger("reader.url.fail.token", new EventParams(errorMessage));
                    }
                });
            }
        };

        refreshToken(callback);

    }

    /**
     * Chooses the member or guest variant of the refresh call by login state; either variant is
     * given the same callback.
     */
    private void refreshToken(CallbackerJSON callback) {
        if(DDUser.getInstance().isLogin()) {
            factoryAPI(APITest.class).nothingByMember(callback);
        } else {
            factoryAPI(APITest.class).nothing(callback);
        }
    }


    /**
     * Each block either requests data, whose reply arrives as a ReaderBus event, or republishes
     * what is already held. changeChapter and the retry branch also call this directly to refetch
     * whatever is null.
     */
    @Override
    public void onStart() {
        super.onStart();

        /*----------------- NOVEL HEADER ----------------------*/

        if (mStoryHeader == null) {
            // The three names are the success, failure and connection-lost events handled in
            // __bus__.
            factoryAPI(APINovel.class).story(mStoryID, new CallbackerBus(ReaderBus.getInstance(), "reader.header.ready", "reader.header.fail", "reader.connection.lost"));
        } else {
            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_HEADER_READY, mStoryHeader.toString()));
            setLastUpdate(mStoryHeader);
        }

        /*----------------- CHAPTER INFO ----------------------*/
        if (mChapterList == null) {
            factoryAPI(APINovel.class).chapter(mStoryID, new CallbackerBus(ReaderBus.getInstance(),"reader.chapters.ready", "reader.chapters.fail"  , "reader.connection.lost" ));
        } else {
            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_CHAPTERLIST_READY, mChapterList.toString() ));
            setNovelHeaderText();
            // Only the first pass uses the forced disable variants; later passes, such as after a
            // chapter change, use the normal ones.
            if (firstTime){
                firstTime =false;
                pagingControlForcely();
            }else{
                pagingControl();
            }
        }

        /*----------------- COMMENT ----------------------------*/
        if (mCommentData == null) {
            // The ready branch keeps only the first entry of the returned comments.
            factoryAPI(APINovel.class).comment(mStoryID, mChapterID, 1,1, new CallbackerBus(ReaderBus.getInstance(),"reader.comment.ready","reader.comment.fail","reader.connection.lost"));
        } else {
            mCommentView.setCommentInfo(mCommentData);
        }

        // Asked once per fragment while logged in; once mIsFavourite is set, the request is
        // skipped.
        if (mIsFavourite == null && DDUser.getInstance().isLogin()) {
            // An IllegalStateException from issuing the request is printed and reported instead of
            // ending onStart early.
            try {
                factoryAPI(APINovel.class).isFavorite(mStoryID, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper data) {
                        ReaderBus.getInstance().trigger(new EventParams("reader.favourite.ready", data));
                    }
                });
            } catch (IllegalStateException e) {
                e.printStackTrace();
                AppDebug.crashlog(e);
            }
        }
    }



    @Override
    public void onStop() {
        super.onStop();
        mConnectionLost.end();

        if (mScroller != null) {
            // Publishes the current scroll ratio, as computed by calculateProgression, each time
            // the fragment stops.
            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_POSITION_SAVE, calculateProgression(mScroller)));
        }
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        // Created lazily on the first touch and reused afterwards.
        if(gestureDetector == null) {
            gestureDetector = new GestureDetector(new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    // A tap flips the bar's hide flag only while the bar is not force-hidden by
                    // the footer being in view.
                    if(! mFloatedPagingModel.isForceHide) {

                        mFloatedPagingModel.isHideTouchFlagEnabled = !(mFloatedPagingModel.isHideTouchFlagEnabled);
                        mFloatingNav.render();
                    }

                    return true;
                }
            });
        }


        // The detector's result is returned as onTouch's result, which decides whether the event
        // is consumed.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private void setNovelHeaderText() {
        //show novel-header
        if (mChapterID == PREFACE_CHAPTER) {
            // The preface uses a fixed title and the story header's date; the header may still be
            // null while its request is pending, and then the date is left as it was.
            mChapterTitle.setText("\u0e23\u0e32\u0e22\u0e25\u0e30\u0e40\u0e2d\u0e35\u0e22\u0e14\u0e19\u0e34\u0e22\u0e32\u0e22");
            if(mStoryHeader != null) {
                mChapterUpdate.setText(DateHelper.formating(mStoryHeader.get("last_update", String.class), "\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14 %d %*_m %*_y"));
            }
        } else {
            // Chapter n reads list index n - 1; for example, chapter 3 reads the title and date at
            // index 2.
            mChapterTitle.setText(mChapterList.get(mChapterID - 1).get("title", String.class));

            mChapterUpdate.setText(DateHelper.formating( mChapterList.get(mChapterID - 1).get("last_update", String.class), "\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14 %d %*_m %*_y"));
        }


    }


    /**
     * Resets per-chapter state and reloads: it clears comments and cached HTML, shows fixed text
     * in the web view, updates paging, then reruns initAPI and onStart, which refetch only what is
     * null.
     */
    public void changeChapter(int chapterID) {

        // Scrolls to the top even when the new id is then rejected.
        mScroller.smoothScrollTo(0,0);
        if(mChapterList == null) { return; } // when !ready data

        // Accepts 0, the preface, up to the list length; with 10 entries, 10 is the last valid id
        // and 11 is ignored.
        if ( (chapterID < 0) || (chapterID >  mChapterList.length()) ) {
            return;
        }
        mChapterID = chapterID;

        GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_CHAPTERID_CHANGE, mChapterID));

        // Nulled so onStart requests the new chapter's comments, while the header and chapter list
        // stay cached.
        mCommentData = null;
        cachedData = null;
        mWebView.clearView();
        mWebView.loadData("กำลังโหลดข้อมูล...", "text/html; charset=UTF-8", null);
        pagingControl();
        initAPI();
        onStart(); // re-fetch data

    }

    /**
     * Enables both bars, then disables previous on the preface and next when the id equals the
     * list length, the last chapter.
     */
    private void pagingControl() {

        Printer.log("paging control", mChapterID, mChapterList.length());

        mFloatingNav.enableAll();
        mPagingStrict.enableAll();

        if (mChapterID == PREFACE_CHAPTER ) {
            mFloatingNav.disablePrev();
            mPagingStrict.disablePrev();
        }
        if (mChapterID == mChapterList.length()) {

            mFloatingNav.disableNext();
            mPagingStrict.disableNext();
        }
        mFloatingNav.forceRenderCallback();
        mPagingStrict.forceRenderCallback();


    }

    /**
     * Same checks as pagingControl but using the force disable variants; it runs on the first
     * arrival of the chapter list and after a purchase reload.
     */
    private void pagingControlForcely() {

        Printer.log("paging control (forced): ", mChapterID, mChapterList.length());

        mFloatingNav.enableAll();
        mPagingStrict.enableAll();

        if (mChapterID == PREFACE_CHAPTER ) {
            mFloatingNav.forceDisablePrev();
            mPagingStrict.forceDisablePrev();
        }
        if (mChapterID == mChapterList.length()) {

            mFloatingNav.forceDisableNext();
            mPagingStrict.forceDisableNext();
        }

        mFloatingNav.forceRenderCallback();
        mPagingStrict.forceRenderCallback();


    }

    /**
     * Same ratio as calculateProgression: scroll position minus the scroller's top, divided by the
     * content height.
     */
    public float getScrollOffset() {
        float positionTopView = mScroller.getTop();
        float contentHeight = mScroller.getChildAt(0).getHeight();
        float currentScrollPosition = mScroller.getScrollY();
        return (currentScrollPosition - positionTopView) / contentHeight;
    }

    @Override
    public void onResume() {
        super.onResume();

        AppDebug.log("aaa",  "NovelBestReader.onresume = "+(DDUser.getInstance().isLogin()) +" " +(boolean)DDUserStorage.getInstance().get("status_novel_purchased", false) );
        // The purchase flag in user storage is used once: it is reset to false, then the chapter
        // URL is requested again and paging is recomputed.
        if( DDUser.getInstance().isLogin() && (boolean)DDUserStorage.getInstance().get("status_novel_purchased", false) ) {
            // a purchase was made: reload the chapter content
            DDUserStorage.getInstance().put("status_novel_purchased", false);
            initAPI();
            pagingControlForcely();
        }

        // When offline and a copy exists, the HTML captured by HtmlViewer is shown again with no
        // base URL.
        if (!MyAjax.isNetworkOnline() && cachedData != null) {
            mWebView.loadDataWithBaseURL(null, cachedData, "text/html", "UTF-8", null);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        Printer.log("novel reader fragment pause");
    }

    // ------------------------------
    // EVENTS
    // ------------------------------

    @Subscribe
    public void __bus__(EventParams params) {

        // Receives every ReaderBus event and branches on its name; the later branches test the
        // first string param instead of calling isEvent.
        if (params.isEvent("reader.url.ready")) {
            Printer.log("open url :: [default_token]", params.getParam(0, String.class, "null") + "&render_html&wrapper_padding=10px");
            // Render flags are appended to the chapter URL, and the token is kept so the token
            // event can skip loading the same URL.
            mWebView.loadUrl(params.getParam(0, String.class) + "&render_html&wrapper_padding=10px");
            mRequestToken = params.getParam(1, String.class, "");

        } else if (params.isEvent("reader.url.ready.token")) {

            // A missing token reads as "-", which differs from any stored token and so triggers a
            // load.
            String tokenReqTime = params.getParam(1, String.class, "-");

            // load only if this token's url was not loaded yet
            if ( ( mRequestToken == null ) || ( ! mRequestToken.equals(tokenReqTime)) )
            {
                Printer.log("open url :: [re_token]", params.getParam(0, String.class, "null") + "&render_html&wrapper_padding=10px");
                mWebView.loadUrl(params.getParam(0, String.class) + "&render_html&wrapper_padding=10px");
                mRequestToken = tokenReqTime;

            }

        } else if(params.isEvent("reader.url.fail.token")) {
            // retry chapter-url
            factoryAPI(APINovel.class).chapterUrl(mStoryID, mChapterID, new CallbackerStringToken() {
                @Override
                public void success(String data, String token) {
                    ReaderBus.getInstance().trigger("reader.url.ready", new EventParams(data, token));
                }
            });
        }

        else if (params.isEvent("reader.header.ready")) {
            // Keeps data.header from the reply, sets the preface date from it, then republishes it
            // as a string.
            mStoryHeader = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY).get("data").get("header");

            setLastUpdate(mStoryHeader);

            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_HEADER_READY, mStoryHeader.toString()));
        } else
        if (params.isEvent("reader.connection.lost")) {
            mConnectionLost.setVisibility(View.VISIBLE);
            mConnectionLost.disconnect();
        } else if (params.isEvent("reader.header.fail")) {
            if (isAdded()) {
                Tells.alert("\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e14\u0e32\u0e27\u0e42\u0e2b\u0e25\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e19\u0e34\u0e22\u0e32\u0e22", getActivity());
            }
        } else if (params.isEvent("reader.chapters.ready")) {

            // data.chapter_list from the reply is stored before validation, so the out-of-range
            // branch still has it.
            mChapterList = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY).get("data").get("chapter_list");

            // validate chapter-id
            if ( ! isValidChapter(mChapterID, mChapterList)) {
                // An out-of-range chapter shows a blocking alert that closes the activity when
                // dismissed.
                onChapterOutOfBound(mChapterID, mChapterList.length());
            }
            else {
                GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_CHAPTERLIST_READY, mChapterList.toString()));
                setNovelHeaderText();
                pagingControlForcely();
                // Marks the forced paging pass as done so later onStart passes use pagingControl.
                firstTime =false;
            }

        } else if (params.isEvent("reader.chapters.fail")) {
            if (isAdded()) {
                JsonWrapper o = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
                int code = o.get("code", Integer.class, -1);
                AppDebug.log("debug_login","o = "+o.toString());
                // A missing code reads -1 and falls through to the alert.
                if ( code ==404) {

                    mChapterList = JsonWrapper.EMPTY ; // prevent error load at next step.
                }
               else if ( code ==400 ){
                    // A 400 is passed on to GlobalBus as AuthenticationExpired instead of an
                    // alert.
                    GlobalBus.getInstance().trigger("AuthenticationExpired");
                } else
                {
                    Tells.alert("\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e14\u0e32\u0e27\u0e42\u0e2b\u0e25\u0e14\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e15\u0e2d\u0e19\u0e19\u0e34\u0e22\u0e32\u0e22", getActivity());
                }
            }
        } else if (params.isEvent("reader.comment.ready")) {
            Printer.log("reader.comment.ready", params.getParam(0).toString());
            // Keeps only the first element of data.comments.
            mCommentData = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY).get("data").get("comments").first();
            mCommentView.setCommentInfo(mCommentData);
        } else if (params.isEvent("reader.comment.fail")) {
            JsonWrapper o = params.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            // The code is turned into a string and compared with 404; a missing code reads 0 and
            // leads to the alert.
            String code =  o.get("code", int.class, 0) + "";
            if (code.equals("404")){
                mCommentView.setEmpty();
            }else {
                Tells.alert("\u0e40\u0e01\u0e34\u0e14\u0e02\u0e49\u0e2d\u0e1c\u0e34\u0e14\u0e1e\u0e25\u0e32\u0e14\u0e43\u0e19\u0e01\u0e32\u0e23\u0e42\u0e2b\u0e25\u0e14\u0e04\u0e27\u0e32\u0e21\u0e04\u0e34\u0e14\u0e40\u0e2b\u0e47\u0e19", getActivity());
            }
        } else if (params.getFirstStringParam().equals("reader.favourite.ready")) {

            // Here param 0 is the event name and param 1 the reply, because this event was built
            // with the name as its first param; a missing favorite field reads false.
            mIsFavourite = ((JsonWrapper) params.getParam(1)).get("data").get("favorite", Boolean.class, false);
            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_NOVEL_FAVOURITE_READY, mIsFavourite));

        }
        else if (params.getFirstStringParam().equals("reader.connection.try")) {
            // Hides the lost-connection view, then refetches the URL and everything onStart finds
            // null.
            mConnectionLost.setVisibility(View.GONE);
            mConnectionLost.connected();
            initAPI();
            onStart();
        }
        else if (params.getFirstStringParam().equals("reader.token.refresh.success")) {
        }
    }

    /**
     * Valid when 0 <= id <= the chapter field of the last list entry; a last entry with chapter 12
     * accepts ids 0 to 12.
     */
    private boolean isValidChapter(int chapterId, JsonWrapper chapterList) {
        int len = chapterList.length();
        JsonWrapper lastChapter = chapterList.get(len - 1);

        // A missing chapter field reads 0, which accepts only the preface.
        int lastChapterIndex = lastChapter.get("chapter", int.class, 0);

        return (chapterId <= lastChapterIndex) && (chapterId >= 0);

    }

    private void setLastUpdate(JsonWrapper data){
        // Only the preface shows the story-level date; chapters get theirs in setNovelHeaderText.
        if (mChapterID == PREFACE_CHAPTER ) {
            mChapterUpdate.setText(DateHelper.formating(data.get("last_update", String.class), "\u0e2d\u0e31\u0e1b\u0e40\u0e14\u0e15\u0e25\u0e48\u0e32\u0e2a\u0e38\u0e14 %d %*_m %*_y"));
        }
    }

    private void onChapterOutOfBound(int chapterId, int chapterCount) {
        // The message carries the requested id and the list length; dismissing it finishes the
        // host activity.
        Tells.alertHold("\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e15\u0e2d\u0e19\u0e17\u0e35\u0e48\u0e23\u0e30\u0e1a\u0e38" + " (\u0e15\u0e2d\u0e19\u0e17\u0e35 "+chapterId+" \u0e08\u0e32\u0e01\u0e17\u0e31\u0e49\u0e07\u0e2b\u0e21\u0e14" + chapterCount + ")", getActivity())
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        getActivity().finish();
                    }
                }).show();
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // The fragment receives ReaderBus events only between attach and detach; events posted
        // while it is detached do not reach __bus__.
        ReaderBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ReaderBus.getInstance().unregister(this);
    }

    @Override
    public void onNightNodeEnabled() {
        doNightMode(true);
    }

    @Override
    public void onNightNodeDisabled() {
        doNightMode(false);

    }

    public void doNightMode(boolean enable) {  // for calling directly

        // Returns early when not attached, since the code below needs getResources and
        // getActivity.
        if (!isAdded()) {
            return;
        }
        try {


            if (enable) {
                // View styling needs the views found in initInstances, and a non-null mScroller
                // stands in for all of them.
                if (mScroller != null ) {
                    mNovelHeader.setBackgroundResource(R.color.SemiBlack);
                    mScroller.setBackgroundResource(R.color.SemiBlack);
                    mChapterTitle.setTextColor(getResources().getColor(R.color.NightModeTextBlack3));
                    mChapterUpdate.setTextColor(getResources().getColor(R.color.NightModeTextBlack1));
                    mWebView.setBackgroundColor(getResources().getColor(R.color.SemiBlack));
                    mFooterContainer.setBackgroundResource(R.color.NightModeBackground);
                    mCommentView.onNightNodeEnabled();

                    mTermCondition.setNightMode(true);

                    mFloatingNav.setNightMode(true);
                    mPagingStrict.setNightMode(true);

                    mProgress.onNightNodeEnabled();

                }
                // The status bar colour is set from Lollipop on, together with the flag that lets
                // the window draw system bar backgrounds.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
                }

            } else {
                if (mScroller != null) {
                    mNovelHeader.setBackgroundResource(R.color.DekDCream);
                    mScroller.setBackgroundResource(R.color.White);
                    mWebView.setBackgroundColor(getResources().getColor(R.color.White));
                    mChapterTitle.setTextColor(getResources().getColor(R.color.NovelTitle));
                    mChapterUpdate.setTextColor(getResources().getColor(R.color.NovelUpdate));
                    mFooterContainer.setBackgroundResource(R.drawable.repeat);
                    mCommentView.onNightNodeDisabled();

                    mTermCondition.setNightMode(false);

                    mFloatingNav.setNightMode(false);
                    mPagingStrict.setNightMode(false);

                    mProgress.onNightNodeDisabled();

                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Window window = getActivity().getWindow();
                    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                    window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
                }
            }
            // The page script is told the mode as well, so the HTML content follows it.
            mWebView.loadUrl("javascript:nightMode(" + enable + ")");

        }catch (Exception e){

            // Any failure while styling is printed and logged as non-fatal instead of crashing.
            e.printStackTrace();
            Crashlytics.log("error: non-fatal night mode render");

        }
    }

    public void useFontSize() {
        // Takes effect only on a loaded page that defines changeTextSize, which is why
        // onPageFinished calls this.
        mWebView.loadUrl("javascript:changeTextSize(" + NovelReaderConfig.getInstance().getFontSize() + ")");
    }

    public void useLineHeight() {
        mWebView.loadUrl("javascript:changeLineHeight(" + NovelReaderConfig.getInstance().getLineHeight() + ")");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        // These keys differ from the argument keys, so initParams never reads them;
        // onActivityCreated reads them back.
        outState.putInt("story-id", mStoryID);
        outState.putInt("chapter-id", mChapterID);

        if (mStoryHeader != null) {
            outState.putString("story-header", mStoryHeader.toString());

        }

        if (mChapterList != null) {
            outState.putString("chapter-list", mChapterList.toString());
        }
        if (mScroller != null) {
            // The same ratio is also published on GlobalBus, as in onStop.
            outState.putDouble("scroll-position",calculateProgression(mScroller));
            Printer.log("ON_POSITION_SAVE",calculateProgression(mScroller));
            GlobalBus.getInstance().trigger(new EventParams(GlobalBus.ON_POSITION_SAVE, calculateProgression(mScroller)));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Shows the loading inspector while a page loads and applies reader settings when it ends.
     */
    class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            mResourceInspector.setVisibility(View.VISIBLE);

        }

        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);

            mResourceInspector.setVisibility(View.GONE);
            useFontSize();
            useLineHeight();
            // The stored night mode is reapplied, since a newly loaded page starts without it.
            mWebView.loadUrl("javascript:nightMode(" + NovelReaderConfig.getInstance().getNightMode() + ")");

            // Asks the page to send its full HTML to HtmlViewer.showHTML, which stores it in
            // cachedData.
            mWebView.loadUrl("javascript:HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');");

            // Runs once per fragment: only the first finished page gets the start position.
            if (mIsRestore) {
                mIsRestore = false;


                // A saved-state ratio, when non-zero, takes precedence over the argument or
                // bookmark offset.
                if (mScrollPositionRatio != 0.0) {mStartPosition = (float)mScrollPositionRatio;}

                // restore the reading position once the content has been laid out
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // positionY is the top offset plus content height times the ratio. For
                        // example, a top of 100, a height of 4000 and a ratio of 0.25 give 1100.
                        float positionInWV = (mScroller.getChildAt(0).getHeight()*mStartPosition);
                        int positionY = Math.round(mScroller.getTop() + positionInWV);
                        Printer.log("positionY",positionY,positionInWV,mScroller.getChildAt(0).getHeight(),mStartPosition,mScroller.getTop());
                        // The scroll is applied 2500 ms after the page finishes.
                        mScroller.scrollTo(0, positionY);



                    }
                }, 2500);

            }


        }

        /**
         * URLs matching the custom scheme with three path parts, the last all digits, post
         * novel_pack with that number; for example a last part of 42 posts id 42. Any other URL is
         * opened with ACTION_VIEW outside the web view. Both paths return true so the web view
         * does not navigate itself; an exception, such as a number too large for int or no app for
         * the intent, falls through to false and lets the web view load the URL.
         */
        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, String url) {
            Printer.log("webview shouldOverrideUrlLoading", url);
            if(null != url) {
                try {

                    Pattern p = Pattern.compile("^(dekd)://([\\w]+)/([\\w]+)/([\\d]+)$");
                    Matcher m = p.matcher(url);
                    if(m.find()) {
                        String controller = m.group(2);
                        String option = m.group(3);
                        int id = Integer.parseInt(m.group(4));
                        GlobalBus.getInstance().trigger(new EventParams("novel_pack",id));

                    } else {
                        view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }

                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
           Printer.log("webview onReceivedError", error);
            // Shown through the application context held by AppContextHolder rather than the
            // fragment's activity.
            Toast.makeText(AppContextHolder.getInstance().getContext(), "onReceivedError ", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (savedInstanceState != null) {
            // Saved strings are parsed back into JsonWrapper; an absent string leaves the field
            // null so onStart refetches it.
            mChapterList = savedInstanceState.getString("chapter-list") == null ? null : new JsonWrapper(savedInstanceState.getString("chapter-list"));
            mStoryHeader = savedInstanceState.getString("story-header") == null ? null : new JsonWrapper(savedInstanceState.getString("story-header"));
            mChapterID = savedInstanceState.getInt("chapter-id");
            mStoryID = savedInstanceState.getInt("story-id");
            mScrollPositionRatio = savedInstanceState.getDouble("scroll-position");

        }
    }
    /**
     * Bridge object registered as HtmlViewer; page script calls showHTML, which only stores the
     * string in cachedData.
     */
    class HTMLCacheInterface{
        private Context ctx;

        HTMLCacheInterface(Context ctx) {
            this.ctx = ctx;
        }

        @JavascriptInterface
        public void showHTML(String html) {
            cachedData = html;

        }
    }
    class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            mProgress.setProgress(newProgress);
            // Hides the inspector from progress 99 on, in addition to onPageFinished hiding it.
            if ( newProgress >= 99 ) {
                mResourceInspector.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Ratio of the scroll position past the scroller's top to the content height; scrollY 1100,
     * top 100 and height 4000 give 0.25, the value that the restore step in onPageFinished turns
     * back into 1100.
     */
    private float calculateProgression (ScrollView content) {
        float positionTopView = content.getTop();
        float contentHeight = content.getChildAt(0).getHeight();
        float currentScrollPosition = content.getScrollY();

        return (currentScrollPosition - positionTopView) / contentHeight;
    }


}

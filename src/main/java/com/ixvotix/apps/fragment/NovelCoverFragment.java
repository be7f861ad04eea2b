/*
 * Shows one novel's cover screen: a parallax list with a cover image and header, then the chapter
 * list or short-story preface, one sample comment, and a favourite button. Network callbacks never
 * touch views directly; each posts a byte-coded event on CoverBus, and the single subscriber
 * method __bus__ updates views and starts the next load. Loads run in a chain: header, then
 * preface, then chapter list, with comments loaded alongside. Raw JSON responses are cached as
 * strings, so later starts and state restores replay them through the bus instead of the network.
 * The bus is registered in onStart and unregistered in onStop.
 */
package com.ixvotix.apps.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.appcompat.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.libraries.tracking.DDTracker;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.DDAL.model.DDUserStorage;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NovelHeaderProvider;
import app.ui.callback.ToolbarProvider;
import com.ixvotix.apps.activity.AppTermConditionActivity;
import com.ixvotix.apps.activity.WritersNovelListActivity;
import app.activity.BaseActivity;
import com.ixvotix.apps.adapter.ChapterListAdapter;
import com.ixvotix.apps.adapter.CommentListAdapter;
import com.ixvotix.apps.adapter.LoadingCompactListAdapter;
import com.ixvotix.apps.bus.CoverBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.DateHelper;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import app.ui.MiscUtils;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.libraries.Paging.PagingSpinnerTextProvider;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.Favourite;
import com.ixvotix.apps.model.History;
import com.ixvotix.apps.model.MyVar;
import com.ixvotix.apps.view.ComponentAlbumCoverView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.FooterNovelCoverView;
import com.ixvotix.apps.view.HeaderNovelCoverView;
import com.ixvotix.apps.view.ListItemNovelChapterPack;
import com.ixvotix.apps.view.NovelComponent.NovelCommentListItem;
import com.ixvotix.apps.view.ParallaxScroll.ParallaxListView;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Provides its parsed story header to callers through NovelHeaderProvider, and needs a host
 * activity that is both a ToolbarProvider and a BaseActivity, because both casts are made while
 * the view is built.
 */
public class NovelCoverFragment extends BaseFragment implements NovelHeaderProvider {

    public View rootView;
    /**
     * Argument key for the story id; a missing value reads as 0, which raises an error alert when
     * the view is built.
     */
    public static String PARAM_STORY_ID_REQUIRED = "story_id";
    /**
     * Argument key for a header JSON string; when present, the header is shown at once while the
     * full story request is still running.
     */
    public static String PARAM_STORY_HEADER = "story_header";
    public static String PARAM_CHAPTER_LIST = "chapter_list";
    public static String PARAM_REFER = "custom.referer";

    /**
     * Story id used by every API call and navigation event; it is also written to and read back
     * from saved state.
     */
    int mStoryID;
    /**
     * storyHeader is the header object inside the story response, or the header passed in
     * arguments; preface is data.preface from the preface response.
     */
    private JsonWrapper storyHeader, preface;
    HeaderNovelCoverView mParallaxedHeaderView;
    FooterNovelCoverView mFooterView;

    ParallaxListView mParallaxedListView;
    /**
     * The adapter is created with the fragment and outlives view recreation, but it only replaces
     * the loading placeholder adapter once chapter data arrives.
     */
    ChapterListAdapter mChapterAdapter = new ChapterListAdapter();
    private JsonWrapper mCommentResponse;

    /**
     * Number of chapters passed to the reader when a chapter is opened; it is 1 for short stories,
     * otherwise the length of chapter_list.
     */
    private int maxChapter;
    EnchantedPagingData mChapterPagingData;
    EnchantedPagingLayout mChapterPagingView;
    /**
     * Start page for the paging data created in initInstances; onActivityCreated overwrites it
     * from saved state.
     */
    private int chapterPage = 0;

    /**
     * hasAnyPacks is true when chapter_pack.selected_chapter is not empty, and is passed along
     * when a chapter is opened.
     */
    private boolean mRestored = false, hasAnyPacks = false;

    /**
     * user_id from the header; the adapter receives it so it can tell the writer's own story
     * apart.
     */
    private int ownerID;

    private TextView mFavNumber;
    ComponentAlbumCoverView novelParallaxCover;

    /**
     * Raw JSON of the last header, preface and chapter responses. A non-null value makes the
     * matching load method replay it on the bus instead of calling the API; a pull-to-refresh sets
     * all three to null.
     */
    private String cachedHeader, cachedPreface, cachedChapterList;
    private NovelCommentListItem mCommentSampleView;
    private View mCommentSampleEmptyView;

    /* layout */
    private Toolbar mToolbar;
    private View mFrame;
    private ProgressDialog mProgress;
    private EnchantedSwipeRefreshLayout mRefresher;
    StateChangeHandlerLayout mConnectionLostView;

    /**
     * True from the moment the favourite button switches to its loading text until one of the two
     * layout switches clears it, which blocks repeat taps in between.
     */
    private boolean isAjaxFavorite = false;
    Button btnFavorite;

    /* bus */
    private Boolean favoriteLoading = false;
    private boolean isFavoriteLoadingFail = false;
    /**
     * Tri-state favourite flag: null means unknown and forces a server check in refreshFavorite,
     * while true or false is the last known state.
     */
    private Boolean isFavorite = null;
    /**
     * Set when a preface load starts; only a failed or offline preface request or a recreated view
     * clears it, so repeated header events start just one preface load.
     */
    private boolean prefaceLoading = false;
    /**
     * First visible list index and its pixel offset, captured on save and applied once the chapter
     * list arrives, then reset to 0.
     */
    private int scrollTopIndex;
    private int scrollTopPosition;

    /* tracking */
    private String mReferer;

    /**
     * Builds a fragment whose arguments hold only the story id, so no header is shown before the
     * story request returns.
     */
    public static NovelCoverFragment newInstance(int story_id) {
        NovelCoverFragment fragment = new NovelCoverFragment();
        Bundle args = new Bundle();
        args.putInt(PARAM_STORY_ID_REQUIRED, story_id);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle becomes an empty one, so getArguments is never null; the view still gets
     * built, and with no story id it raises the id-0 alert.
     */
    public static NovelCoverFragment newInstance(Bundle bundle) {
        NovelCoverFragment fragment = new NovelCoverFragment();
        fragment.setArguments(bundle == null ? new Bundle() : bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // The view is inflated and wired here, but no data is loaded; loading starts in onStart.
        rootView = inflater.inflate(R.layout.fragment_novelcover2, container, false);
        initInstances(rootView);
        return rootView;
    }

    /**
     * The host activity must be a ToolbarProvider, because the toolbar is taken from it and tinted
     * as the list scrolls. Both loading guards are cleared here so a recreated view can start its
     * loads again.
     */
    private void initInstances(View rootView) {
        // Both load guards are cleared here so that a recreated view can load again.
        prefaceLoading = false;
        favoriteLoading = false;
        if (getArguments() != null) {
            initProperties();
            if (mStoryID == 0) {
                Tells.alert("เกิดข้อผิดพลาดในการเปิดนิยาย ไม่พบนิยาย id: 0");
            }
            mFrame = rootView.findViewById(R.id.rlFrame);
            mRefresher = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.refresher);
            // The toolbar comes from the host activity and is recoloured by the scroll listener
            // below; the cast fails if the activity does not implement ToolbarProvider.
            mToolbar = ((ToolbarProvider) getActivity()).getmToolbar();
            mParallaxedListView = (ParallaxListView) rootView.findViewById(R.id.parallax_listview);
            mFavNumber = (TextView) rootView.findViewById(R.id.fav_num);

            mConnectionLostView = (StateChangeHandlerLayout) rootView.findViewById(
                    R.id.no_internet_state);
            // The connection-lost layout swaps this list in and out through connected() and
            // disconnect() when the bus reports load results.
            mConnectionLostView.setNormalView(mParallaxedListView);

            mFooterView = new FooterNovelCoverView(getActivity());
            mFooterView.getTermLink().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent termIntent = new Intent(getActivity(), AppTermConditionActivity.class);
                    startActivity(termIntent);
                }
            });
            // The "more comments" link starts an AppNavigation route with the story id; any
            // failure is logged and not rethrown, so a navigation error cannot crash the click.
            mFooterView.getCommentMoreElement().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        AppNavigation.getInstance()
                                .from(getActivity())
                                .to(6)
                                .with("story_id", mStoryID)
                                .start();
                    } catch (Exception e) {
                        AppDebug.crashlog(e);
                    }
                }
            });

            mCommentSampleView = mFooterView.getCommentBlockElement();
            mCommentSampleEmptyView = mFooterView.getCommentEmptyElement();
            // The sample comment stays hidden until a comment response arrives; a failed comment
            // load shows the empty view in its place.
            mCommentSampleView.setVisibility(View.GONE);

            novelParallaxCover = new ComponentAlbumCoverView(getActivity());
            mParallaxedListView.addParallaxedHeaderView(novelParallaxCover, null, false);

            // The header is built with the application context from AppContextHolder, unlike the
            // footer and cover, which use the activity.
            mParallaxedHeaderView = new HeaderNovelCoverView(AppContextHolder.getInstance().getContext());
            mParallaxedListView.addHeaderView(mParallaxedHeaderView);

            mParallaxedHeaderView.startLoadind();

            mChapterPagingView = mFooterView.getChapterPaging();
            mChapterPagingView.setVisibility(View.VISIBLE);
            // Paging data begins on page chapterPage with last page 1; the real last page is set
            // once chapters are bound in setChapterInfo.
            mChapterPagingView.setPagingInfo(mChapterPagingData = new EnchantedPagingData(chapterPage, 0, 1, false));
            mChapterPagingView.setSpinnerTextProvider(new PagingSpinnerTextProvider() {

                @Override
                public String getItemString(int page) {
                    // Converts a one-based page number into its chapter range, 20 per page. Page 2
                    // with 35 chapters gives first item (2-1)*20+1 = 21 and last item min(21+19,
                    // 35) = 35, so the label is "21 - 35".
                    page = (page - 1) * 20 + 1;
                    int item = Math.min(page + 20 - 1, mChapterAdapter.getTotalChapter());
                    return "ตอนที่ " + MiscUtils.numberFormat(page) + " - " + MiscUtils.numberFormat(item);
                }

                @Override
                public int getPage(String string_page) {
                    // Removes commas, splits the label on spaces and parses the second token; for
                    // a label built above, that token is the first chapter number of the range. A
                    // missing or non-numeric token yields 0.
                    int page = 0;
                    String[] arrp = string_page.replace(",", "").split(" ");
                    try {
                        page = Integer.parseInt(arrp[1]);
                    } catch (Exception e) {
                        page = 0;
                    }
                    return page;
                }
            });

            mChapterPagingView.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner position is zero-based and goes straight to the adapter, while
                    // the paging data below stores it one-based.
                    mChapterAdapter.setCurrentPage(position);
                    mChapterAdapter.notifyDataSetChanged();

                    if (mParallaxedHeaderView != null) {
                        int last = mChapterAdapter.getTotalChapter();
                        int currentPage = mChapterAdapter.getCurrentPage();
                        // Position 2 with 45 chapters gives item1 = 2*20+1 = 41 and item2 =
                        // min(60, 45) = 45, so the header shows chapters 41 to 45 of 45.
                        int item1 = currentPage * 20 + 1;
                        int item2 = Math.min(item1 + 20 - 1, last);

                        mParallaxedHeaderView.setContentHeader(item1, item2, last);
                    }

                    mChapterPagingData.setCurrentPage(position + 1);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            mChapterPagingData.notifyChange();
            mParallaxedListView.addFooterView(mFooterView, null, false);
            // A placeholder adapter fills the list until setChapterInfo installs the chapter
            // adapter.
            mParallaxedListView.setAdapter(new LoadingCompactListAdapter());
            mParallaxedListView.setOnScrollListener(new AbsListView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {

                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem,
                        int visibleItemCount, int totalItemCount) {
                    try {
                        // Once the first list row has scrolled off, scrollY is pinned at 600, so
                        // the toolbar stays fully opaque.
                        int scrollY = 0;
                        View c = mParallaxedListView.getChildAt(0);
                        if (mParallaxedListView.getFirstVisiblePosition() > 0) {
                            scrollY = 600;
                        } else {
                            scrollY = -c.getTop();
                        }
                        if (mToolbar != null) {
                            // Alpha grows in step with scroll over the first 600 px and is capped
                            // at 255: scrollY 300 gives (int) (255*0.5) = 127. The title text
                            // fades in the same way, from clear to white.
                            mToolbar.setBackgroundDrawable(
                                    new ColorDrawable(Color.argb((int) Math.min(255.0 * (scrollY / 600.0), 255.0), 243, 105, 21)));
                            mToolbar.setTitleTextColor(Color.argb((int) Math.min(255.0 * (scrollY / 600.0), 255.0), 255, 255, 255));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            mProgress = new ProgressDialog(getActivity());
            SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), mRefresher);
            mRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A refresh cancels every pending MyAjax task, clears all three caches and
                    // reruns onStart. That reloads comments and the story from the network, then
                    // the preface and chapters follow through the bus chain.
                    MyAjax.getInstance().cancelAllTasks();
                    mRefresher.setRefreshing(false);
                    cachedHeader = null;
                    cachedChapterList = null;
                    cachedPreface = null;
                    NovelCoverFragment.this.onStart();
                    refreshFavorite(false);
                }
            });
            // The spinner is pushed 80 dp down, and refreshing starts on, so the indicator shows
            // until the first chapter, error or offline event turns it off.
            mRefresher.setProgressViewOffset(false, 0, MiscUtils.dpToPx(80));
            mRefresher.setRefreshing(true);
        }
    }

    private void initProperties() {
        Bundle arguments = getArguments();
        mStoryID = arguments.getInt(PARAM_STORY_ID_REQUIRED, 0);
        String headerData = arguments.getString(PARAM_STORY_HEADER, "");
        if (!headerData.isEmpty()) {
            storyHeader = new JsonWrapper(headerData);
        }

        // The referer defaults to a text made from the host activity's getRefer value, which needs
        // a BaseActivity host; it is sent with pack clicks and chapter-open events for tracking.
        String referTo = arguments.getString(PARAM_REFER, "not provide " + ((BaseActivity) getActivity()).getRefer());
        this.mReferer = referTo;
        Printer.log("track refer:", this.mReferer);
        AppDebug.log("aaa", "track refer : " + mReferer);
    }

    @Override
    public void onStart() {
        super.onStart();

        /* load error case handler */
        mConnectionLostView.setOnTryListener(onTryListener);

        /* register bus */
        CoverBus.getInstance().register(this);

        // Comments load in parallel with the header chain; a response kept from before is replayed
        // on the bus instead.
        loadNovelComment();

        loadStoryCover();
    }

    @Subscribe
    public void __bus__(EventParams e) {
        if (e.isEvent((byte) 1)) {
            AppDebug.log("aaa", "bus ON_COMMENT_LOADED");
            // A missing parameter leaves the earlier comment response and the view as they were.
            JsonWrapper response = e.getParam(0, JsonWrapper.class, null);
            if (response != null) {
                mCommentResponse = response;
                onLoadCommentSuccess(response);
            }
        } else if (e.isEvent((byte) -1)) {
            AppDebug.log("aaa", "bus ON_COMMENT_LOAD_FAIL");
            JsonWrapper reason = e.getParam(0, JsonWrapper.class, null);
            mCommentSampleView.setVisibility(View.GONE);
            mCommentSampleEmptyView.setVisibility(View.VISIBLE);
        } else if (e.isEvent((byte) 9)) {
            AppDebug.log("aaa-comment", "bus ON_CLICK_MORE_COMMENT");
            try {
                AppNavigation.getInstance()
                        .from(getActivity())
                        .to(7)
                        .with("story_id", mStoryID)
                        .with("primary_index", e.getParam(0, Integer.class, null))
                        .start();
            } catch (Exception exc) {
                exc.printStackTrace();
            }
        } else if (e.isEvent((byte) 3)) {
            AppDebug.log("aaa", "bus ON_HEADER_LOADED");
            // Param 2 tells apart a full story response (status, data.header) from a bare header
            // object. A cached replay from loadStoryCover passes only two params, so it counts as
            // a full response and is parsed again.
            JsonWrapper response = e.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            boolean isOnlyHeader = e.getParam(2, boolean.class, false);
            if (!isOnlyHeader) {
                cachedHeader = response.toString();
                // A full response whose status is false is turned into a header-failure event, and
                // the rest of the chain stops.
                if (!response.get("status", Boolean.class, false)) {
                    CoverBus.getInstance().trigger((byte) -3, new EventParams(response));
                    return;
                }
                storyHeader = response.get("data").get("header");
            } else {
                storyHeader = response;
            }
            mConnectionLostView.connected();
            setHeaderInfo(storyHeader);
            // Reading user_id needs a header with that field; it is then passed to the adapter for
            // ownership checks.
            ownerID = storyHeader.get("user_id", Integer.class);
            mChapterAdapter.setOwner(ownerID);

            // After the header come the preface load, which continues to chapters, the favourite
            // check and a history entry for this story.
            loadPreface();

            AppDebug.log("aaa", "favoriteLoading : " + favoriteLoading);
            refreshFavorite(false);

            setHistory();
        } else if (e.isEvent((byte) -3)) {
            AppDebug.log("aaa", "bus ON_HEADER_LOAD_FAIL");
            // A server message replaces the default error text when the failed response carries
            // one; the load guard is cleared so a later check can run.
            JsonWrapper response = (JsonWrapper) e.getParam(0);
            String message = "เกิดข้อผิดพลาดในการเชื่อมต่อเพื่อโหลดข้อมูล";
            if (response != null) {
                String getMessage = response.get("message", String.class);
                if (getMessage != null) {
                    message = getMessage;
                }
            }
            Tells.snacking(mFrame, message);
            favoriteLoading = false;
        } else if (e.isEvent((byte) -29)) {
            AppDebug.log("aaa", "bus ON_REQUEST_ERROR");
            mRefresher.setRefreshing(false);
            // The snackbar shows code and message together; without parameters it shows "-1" plus
            // a default text.
            int errorCode = e.getParam(0, int.class, -1);
            String errorMsg = e.getParam(1, String.class, "เกิดปัญหาด้านการโหลดข้อมูล");
            String message = errorCode + " " + errorMsg;

            Tells.snacking(mFrame, message);
            favoriteLoading = false;
        } else if (e.isEvent((byte) -19)) {
            AppDebug.log("aaa", "bus ON_CONNECTION_LOST");
            mConnectionLostView.disconnect();
            mRefresher.setRefreshing(false);
            favoriteLoading = false;
        } else if (e.isEvent((byte) 4)) {
            AppDebug.log("aaa", "bus ON_PREFACE_LOADED");
            // A preface that arrives before any header is ignored, because the short-story test
            // below needs the header type.
            if (storyHeader != null) {
                JsonWrapper response = (JsonWrapper) e.getParam(0);
                cachedPreface = response.toString();
                if (!response.get("status", Boolean.class)) {
                    // A false status becomes a -29 request error carrying the response code and
                    // message, which stops the spinner and shows them.
                    CoverBus.getInstance().trigger((byte) -29, new EventParams(response.get("code", int.class), response.get("message", String.class)));
                } else {
                    preface = response.get("data").get("preface");
                    /* short story */
                    if ("story_short".equals(storyHeader.get("type", String.class, ""))) {
                        maxChapter = 1;
                        setChapterInfo(null, preface);
                        mRefresher.setRefreshing(false);
                    } else {
                        loadChapterList();
                    }
                }
            }
        } else if (e.isEvent((byte) 2)) {
            AppDebug.log("aaa", "bus ON_CHAPTER_LOADED");
            Printer.log("ON_CHAPTER_LOADED");
            mRefresher.setRefreshing(false);
            JsonWrapper response = (JsonWrapper) e.getParam(0);

            // A failed status with code 404 is still bound as a normal list; any other failure
            // becomes a -29 request error.
            if (!response.get("status", Boolean.class) && !( response.get("code", int.class) == 404 )) {
                CoverBus.getInstance().trigger((byte) -29, new EventParams(response.get("code", int.class), response.get("message", String.class)));
            } else {
                cachedChapterList = response.toString();
                JsonWrapper mCacheChapterInfo = response.get("data");
                setChapterInfo(mCacheChapterInfo.get("chapter_list"), preface);

                /* mark purchased chapters */
                if (DDUser.getInstance().isLogin()
                        && !mCacheChapterInfo.checkIsNull("chapter_purchased")) {
                    // Purchase marks apply only for a logged-in user and a non-null
                    // chapter_purchased array.
                    mChapterAdapter.setPurchasedChapter(mCacheChapterInfo.get("chapter_purchased", Integer[].class));
                }
                mChapterAdapter.setPackInfo(mCacheChapterInfo.get("chapter_pack"));
                mChapterAdapter.initOffset();
                maxChapter = mCacheChapterInfo.get("chapter_list").length();
                Printer.log("set page", mChapterPagingData.getCurrentPage());
                // Paging data is one-based while the adapter is zero-based, so paging page 3
                // becomes adapter page 2.
                mChapterAdapter.setCurrentPage(mChapterPagingData.getCurrentPage() - 1);
                mChapterAdapter.notifyDataSetChanged();
                mChapterPagingView.onActionActivated();

                hasAnyPacks = mCacheChapterInfo.get("chapter_pack").get("selected_chapter").length() > 0;

                // Restores the scroll saved in onSaveInstanceState, then resets both values so
                // later chapter loads do not jump the list.
                mParallaxedListView.setSelectionFromTop(scrollTopIndex, scrollTopPosition);
                scrollTopIndex = scrollTopPosition = 0;
            }
        } else if (e.isEvent((byte) -2)) {
            AppDebug.log("aaa", "bus ON_CHAPTER_LOAD_FAIL");
            Printer.log("ON_CHAPTER_LOAD_FAIL");
            mRefresher.setRefreshing(false);
            JsonWrapper response = (JsonWrapper) e.getParam(0);

            // Reads the code as a string: "404" binds an empty chapter list, and an "Invalid
            // refresh token" description posts a global AuthenticationExpired event.
            String code = response.get("code", String.class);

            AppDebug.log("debug_login", "code  = " + code + " " + response.toString());

            String getErrorMessage = response.get("error_description").toString();

            if (code != null && code.equals("404")) {
                setChapterInfo(new JsonWrapper("{}"), preface);
            } else if (getErrorMessage.equals("Invalid refresh token")) {
                GlobalBus.getInstance().trigger("AuthenticationExpired");
            }
        } else if (e.isEvent((byte) 10)) {
            AppDebug.log("aaa", "bus ON_CHECK_FAV_LOADED");
            Printer.log("ON_CHECK_FAV_LOADED");
            JsonWrapper response = (JsonWrapper) e.getParam(0);
            // The result is cached in isFavorite, so later refreshFavorite calls can skip the
            // request until it is cleared.
            isFavorite = response.get("data").get("favorite", Boolean.class);
            AppDebug.log("aaa", "isFavorite : " + isFavorite);
            isFavorite = isFavorite.booleanValue();

            if (isFavorite) {
                this.switchToRemoveFavoriteLayout();
            }

        } else if (e.isEvent((byte) -10)) {
            AppDebug.log("aaa", "bus ON_CHECK_FAV_LOAD_FAIL");
            JsonWrapper response = (JsonWrapper) e.getParam(0);
            Tells.snacking(mFrame, response.get("message", String.class));
            // The failure flag makes the next favourite tap show an error and clear the flag,
            // instead of toggling an unknown state.
            isFavoriteLoadingFail = true;
            favoriteLoading = false;
        } else if (e.isEvent((byte) 11)) {
            AppDebug.log("aaa", "bus ON_FAV_SUCCESS");
            Tells.toasting(AppContextHolder.getInstance().getContext(),
                    "บันทึกเป็น Favorite แล้ว");
            this.switchToRemoveFavoriteLayout();

            // The count is read back from the label text; -1 means it could not be parsed, and
            // then the label is left untouched.
            int number = getTotalFavorite();
            if (number > -1) {
                setTotalFavorite(number + 1);
            }

            // The progress dialog is dismissed only while the fragment is attached and its
            // activity is not finishing.
            if (mProgress != null && mProgress.isShowing() && isAdded() && !getActivity().isFinishing()) {
                mProgress.dismiss();
            }
        } else if (e.isEvent((byte) -11)) {
            AppDebug.log("aaa", "bus ON_FAV_FAIL");
            Printer.log("ON_FAV_FAIL");
            int errcode = (Integer) e.getParam(0);
            String msg = (String) e.getParam(1);
            if (isAdded()) {
                // Error code -101 adds an auth-feedback toast before the message snackbar.
                if (errcode == -101) {
                    AppDebug.toast(AppContextHolder.getInstance().getContext(), getResources().getString(R.string.feedback_auth));
                }
                Tells.snacking(mFrame, msg);
            }
            if (mProgress != null && mProgress.isShowing() && isAdded() && !getActivity().isFinishing()) {
                mProgress.dismiss();
            }

        } else if (e.isEvent((byte) 12)) {
            AppDebug.log("aaa", "bus ON_UNFAV_SUCCESS");
            Printer.log("ON_UNFAV_SUCCESS");
            Tells.toasting(AppContextHolder.getInstance().getContext(),
                    "ลบออกจากการเป็น Favorite แล้ว");

            int number = getTotalFavorite();
            switchToAddFavoriteLayout();
            if (number > -1) {
                setTotalFavorite(number - 1);
            }

            if (mProgress != null && mProgress.isShowing() && isAdded() && !getActivity().isFinishing()) {
                mProgress.dismiss();
            }

        } else if (e.isEvent((byte) -12)) {
            AppDebug.log("aaa", "bus ON_UNFAV_FAIL");
            Printer.log("ON_UNFAV_FAIL");
            int errcode = (Integer) e.getParam(0);
            String msg = (String) e.getParam(1);
            if (isAdded()) {
                Tells.snacking(mFrame, msg);
            }
            if (mProgress != null && mProgress.isShowing() && isAdded() && !getActivity().isFinishing()) {
                mProgress.dismiss();
            }
        }
    }

    /**
     * Chooses between replaying the cached chapter response and calling chapterWithPack; either
     * way the result arrives as event 2, -2 or -19. With no header yet, it only shows a snackbar.
     */
    private void loadChapterList() {
        AppDebug.log("aaa", "loadChapterList");
        if (storyHeader == null) {
            AppDebug.log("lostNovelIndex", "storyHeader == null");
            AppDebug.log("aaa", "storyHeader == null");
            Tells.snacking(getView(), "ไม่พบข้อมูล story");
        } else if (cachedChapterList != null) {
            AppDebug.log("lostNovelIndex", "cachedChapterList != null");
            AppDebug.log("aaa", "cachedChapterList != null");
            CoverBus.getInstance().trigger((byte) 2, new EventParams(new JsonWrapper(cachedChapterList)));
        } else {
            factoryAPI(APINovel.class).chapterWithPack(mStoryID, new CallbackerJSON() {

                @Override
                public void success(JsonWrapper r) {
                    AppDebug.log("aaa", "loadChapterList success");
                    AppDebug.log("lostNovelIndex", "ChapterList loaded success");
                    CoverBus.getInstance().trigger((byte) 2, new EventParams(r));
                }

                @Override
                public void fail(JsonWrapper r) {
                    AppDebug.log("aaa", "loadChapterList fail");
                    AppDebug.log("lostNovelIndex", "ChapterList loaded fail " + r.get("code", String.class));
                    CoverBus.getInstance().trigger((byte) -2, new EventParams(r));
                }

                @Override
                public void noConnection() {
                    AppDebug.log("aaa", "loadChapterList noConnection");
                    AppDebug.log("lostNovelIndex", "ChapterList noConnection ");
                    CoverBus.getInstance().trigger((byte) -19);
                }
            });
        }
    }

    /**
     * A stored comment response is replayed as event 1; otherwise comment(mStoryID, 0, 1) is
     * requested and its result posted as 1 or -1.
     */
    private void loadNovelComment() {
        AppDebug.log("aaa", "loadNovelComment");
        if (mCommentResponse != null) {
            AppDebug.log("aaa", "loadNovelComment mCommentResponse != null");
            CoverBus.getInstance().trigger((byte) 1, new EventParams(mCommentResponse));
        } else {

            factoryAPI(APINovel.class).comment(mStoryID, 0, 1, new CallbackerJSON() {

                @Override
                public void success(JsonWrapper r) {
                    AppDebug.log("aaa", "loadNovelComment success");
                    CoverBus.getInstance().trigger((byte) 1, new EventParams(r));
                }

                @Override
                public void fail(JsonWrapper r) {
                    AppDebug.log("aaa", "loadNovelComment fail");
                    CoverBus.getInstance().trigger((byte) -1, new EventParams(r));
                }
            });
        }
    }

    /**
     * A cached header is replayed as a full response with no network call. Otherwise a header from
     * arguments is posted first as header-only, so the screen fills at once, and the story request
     * then posts the full response.
     */
    public void loadStoryCover() {
        AppDebug.log("aaa", "loadStoryCover");
        if (cachedHeader != null) {
            AppDebug.log("aaa", "loadStoryCover cachedHeader != null");
            Printer.log("loadStoryCover");
            CoverBus.getInstance().trigger((byte) 3, new EventParams(new JsonWrapper(cachedHeader), true));
        } else {
            if (storyHeader != null) {
                AppDebug.log("aaa", "loadStoryCover storyHeader != null");
                CoverBus.getInstance().trigger((byte) 3, new EventParams(storyHeader, true, true));
            }
            factoryAPI(APINovel.class).story(mStoryID, new CallbackerJSON() {

                @Override
                public void success(JsonWrapper r) {
                    AppDebug.log("aaa", "loadStoryCover success");
                    CoverBus.getInstance().trigger((byte) 3, new EventParams(r));
                }

                @Override
                public void fail(JsonWrapper r) {
                    AppDebug.log("aaa", "loadStoryCover fail");
                    CoverBus.getInstance().trigger((byte) -3, new EventParams(r));
                }

                @Override
                public void noConnection() {
                    AppDebug.log("aaa", "loadStoryCover noConnection");
                    CoverBus.getInstance().trigger((byte) -19, new EventParams());
                }
            });
        }
    }

    /**
     * The prefaceLoading guard keeps this to one preface load per view. The connection view is
     * marked connected before loading, and results come back as event 4.
     */
    private void loadPreface() {
        AppDebug.log("aaa", "loadPreface : " + storyHeader);
        if (!prefaceLoading) {
            prefaceLoading = true;
            Printer.log("loadPreface()", storyHeader);
            mConnectionLostView.connected();
            if (cachedPreface != null) {
                AppDebug.log("aaa", "loadPreface cachedPreface != null");
                CoverBus.getInstance().trigger((byte) 4, new EventParams(new JsonWrapper(cachedPreface)));
            } else {
                factoryAPI(APINovel.class).preface(mStoryID, new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper response) {
                        AppDebug.log("aaa", "loadPreface success");
                        CoverBus.getInstance().trigger((byte) 4, new EventParams(response));
                    }

                    @Override
                    public void fail(int reason, String message) {
                        super.fail(reason, message);
                        prefaceLoading = false;
                    }

                    @Override
                    public void noConnection() {
                        super.noConnection();
                        prefaceLoading = false;
                    }
                });
            }
        }
    }

    private void onLoadCommentSuccess(JsonWrapper r) {
        AppDebug.log("aaa", "onLoadCommentSuccess");

        // Shows only the first comment in data.comments as the sample in the footer.
        final JsonWrapper latest = r.get("data").get("comments").get(0);

        AppDebug.log("aaa-comment", "comment data = " + latest.toString());

        CommentListAdapter.JSONHolder holder = CommentListAdapter.getHolder(latest);
        CommentListAdapter.setHolderToItem(mCommentSampleView, holder);

        mCommentSampleView.setVisibility(View.VISIBLE);
        mCommentSampleEmptyView.setVisibility(View.GONE);

        /* has more comment */
        Boolean hasMore = latest.get("has_more", Boolean.class);
        AppDebug.log("aaa-comment", "SubCommentButton click boolean = " + (hasMore != null && hasMore));
        // The reply button is wired only when has_more is true; a tap posts event 9 with the
        // comment's primary_index, which opens the reply screen.
        if (hasMore != null && hasMore) {
            mFooterView.getCommentBlockElement().getLoadSubCommentButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    AppDebug.log("aaa-comment", "SubCommentButton click");
                    CoverBus.getInstance().trigger((byte) 9,
                            new EventParams(latest.get("primary_index", Integer.class)));
                }
            });
        }
    }

    /**
     * Checks favourite state once at a time, guarded by favoriteLoading. Passing true drops the
     * known state to force a request, and a logged-out user is always treated as not favourite,
     * with no request.
     */
    private void refreshFavorite(boolean isRefreshFavorite) {
        AppDebug.log("aaa", "refreshFavorite");
        AppDebug.log("aaa", "refreshFavorite isRefreshFavorite : " + isRefreshFavorite);
        if (!favoriteLoading) {
            favoriteLoading = true;
            if (isRefreshFavorite) {
                isFavorite = null;
            }

            if (!DDUser.getInstance().isLogin()) {
                isFavorite = false;
            }

            if (isFavorite != null) {
                new EventParams().isEvent((byte) 10);
            } else {
                // Only this branch sends a request and clears favoriteLoading in each callback;
                // when the state is already known, the guard stays set.
                factoryAPI(APINovel.class).isFavorite(mStoryID, new CallbackerJSON() {

                    @Override
                    public void success(JsonWrapper r) {
                        AppDebug.log("aaa", "refreshFavorite success");
                        CoverBus.getInstance().trigger((byte) 10, new EventParams(r));

                        favoriteLoading = false;
                    }

                    @Override
                    public void fail(JsonWrapper r) {
                        super.fail(r);
                        AppDebug.log("aaa", "refreshFavorite fail");
                        CoverBus.getInstance().trigger((byte) -10, new EventParams(r));

                        favoriteLoading = false;
                    }

                    @Override
                    public void noConnection() {
                        super.noConnection();
                        AppDebug.log("aaa", "refreshFavorite noConnection");
                        CoverBus.getInstance().trigger((byte) -19, new EventParams());

                        favoriteLoading = false;
                    }
                });
            }
        }
    }

    public void setHistory() {
        // Records this story in reading history with the full header JSON.
        History.getInstance().poke(mStoryID, storyHeader.toString(), 0, null, true);
    }

    /**
     * Fills the header and toolbar from a header object. The parameter shadows the field, so the
     * click listeners below keep the header they were built with.
     */
    public void setHeaderInfo(final JsonWrapper storyHeader) {
        String thumb = storyHeader.get("thumb", String.class);
        novelParallaxCover.setAllCover(this, thumb);
        mToolbar.setTitle(storyHeader.get("title", String.class));

        mParallaxedHeaderView.setUpdateVisible(false);
        // A field of the wrong JSON type throws ClassCastException; all three texts then get error
        // placeholders instead of failing the whole header.
        try {
            mParallaxedHeaderView.setTitle(storyHeader.get("title", String.class));
            mParallaxedHeaderView.setOwner(storyHeader.get("writer", String.class));
            mParallaxedHeaderView.setDescription(storyHeader.get("description", String.class));
        } catch (ClassCastException e) {
            e.printStackTrace();
            mParallaxedHeaderView.setTitle("เกิดข้อผิดพลาดในการแสดงชื่อนิยาย");
            mParallaxedHeaderView.setOwner("เกิดข้อผิดพลาดในการแสดงชื่อนักเขียน");
            mParallaxedHeaderView.setDescription("เกิดข้อผิดพลาดในการแสดงคำอธิบาย");
        }
        mParallaxedHeaderView.setCategory(storyHeader.get("category_main_title", String.class), storyHeader.get("category_sub_title", String.class));
        mParallaxedHeaderView.setView(storyHeader.get("view_month", Integer.class), storyHeader.get("view_all", Integer.class));
        // The type field must be present, since equals is called on it directly; "story_short"
        // sets the short-story flag on the chapter display.
        mParallaxedHeaderView.setChapter(storyHeader.get("chapter", Integer.class) + "", storyHeader.get("is_end", Boolean.class), storyHeader.get("type", String.class).equals("story_short"));
        mParallaxedHeaderView.setFavouriteCount(storyHeader.get("favorite", Integer.class));
        mParallaxedHeaderView.setNovelPublished(storyHeader.get("published", boolean.class));
        mParallaxedHeaderView.setCreate(DateHelper.formating(storyHeader.get("submit_date", String.class), "%d %*_m %*_y"));
        mParallaxedHeaderView.setUpdateDate(DateHelper.formating(storyHeader.get("last_update", String.class), "%d %*_m %*_y / %_h:%i น."));
        mParallaxedHeaderView.setComment(storyHeader.get("comment", Integer.class));

        mParallaxedHeaderView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        mParallaxedHeaderView.getMoreStoryButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WritersNovelListActivity.class);
                intent.putExtra("user_id", storyHeader.get("user_id", Integer.class));
                startActivity(intent);
            }
        });

        // The lock mark shows when consent equals "device_hidden"; a missing consent reads as an
        // empty string.
        mParallaxedHeaderView.setNovelLockOnDevice("device_hidden".equals(storyHeader.get("consent", String.class, "")));

        // Loading in the header stops only after every field is set.
        mParallaxedHeaderView.stopLoading();

        View.OnClickListener onNameClick = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), WritersNovelListActivity.class);
                intent.putExtra("user_id", storyHeader.get("user_id", Integer.class));
                startActivity(intent);
            }
        };
        mParallaxedHeaderView.getNameTag().setOnClickListener(onNameClick);
        mParallaxedHeaderView.getTitleElement().setOnClickListener(onNameClick);

        // The favourite listener is bound again each time a header is shown, and the count label
        // is looked up again from the root view.
        setFavouriteButtonEventHandler();

        mFavNumber = (TextView) rootView.findViewById(R.id.fav_num);
    }

    private void setFavouriteButtonEventHandler() {
        btnFavorite = mParallaxedHeaderView.getFavButton();
        btnFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isAjaxFavorite drops taps while a toggle is running; the loading layout sets it
                // and both result layouts clear it.
                if (!isAjaxFavorite) {
                    switchToLoadingFavoriteLayout();
                    if (!DDUser.getInstance().isLogin()) {
                        AppDebug.toast(AppContextHolder.getInstance().getContext(),
                                "เข้าสู่ระบบก่อนใช้งานฟังก์ชั่นนี้");
                        switchToAddFavoriteLayout();
                    } else if (isFavorite != null && !isFavoriteLoadingFail) {
                        // The flag is flipped before the request, and its new value chooses
                        // between add and remove.
                        isFavorite = !isFavorite;
                        if (isFavorite) {
                            doFavourite();
                        } else {
                            undoFavourite();
                        }
                    } else {
                        AppDebug.toast(AppContextHolder.getInstance().getContext(),
                                "เกิดความผิดพลาดกรุณาลองใหม่อีกครั้ง");
                        isFavoriteLoadingFail = false;
                    }
                }
            }
        });
    }

    /**
     * Shows a progress dialog and adds the story with the header JSON; the result arrives as event
     * 11 or -11, and both paths dismiss the dialog. Without a header, nothing happens.
     */
    public void doFavourite() {
        if (storyHeader != null) {
            mProgress.setMessage("กำลังบันทึก favorite...");
            mProgress.show();
            Favourite.getInstance().add(storyHeader, new CallbackerJSON() {

                @Override
                public void success(JsonWrapper response) {
                    CoverBus.getInstance().trigger((byte) 11, new EventParams(response));
                }

                @Override
                public void fail(int errcode, String message) {
                    CoverBus.getInstance().trigger((byte) -11, new EventParams(errcode, message));
                }
            });
        }
    }

    /**
     * Same flow as doFavourite but removes the story; the result arrives as event 12 or -12.
     */
    public void undoFavourite() {
        if (storyHeader != null) {
            mProgress.setMessage("กำลังยกเลิก favourite...");
            mProgress.show();
            Favourite.getInstance().remove(storyHeader, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper response) {
                    CoverBus.getInstance().trigger((byte) 12, new EventParams(response));
                }

                @Override
                public void fail(int errcode, String message) {
                    CoverBus.getInstance().trigger((byte) -12, new EventParams(errcode, message));
                }
            });
        }
    }

    /**
     * Clears the in-flight flag first, so the button accepts taps again even when the view is
     * gone; the background changes only while attached, because it needs resources.
     */
    public void switchToAddFavoriteLayout() {
        isAjaxFavorite = false;
        if (btnFavorite() != null) {
            btnFavorite().setText("Favorite");
        }
        if (isAdded()) {
            setBackground(btnFavorite(), getResources().getDrawable(R.drawable.orange_btn_fav));
        }
    }

    public void switchToRemoveFavoriteLayout() {
        isAjaxFavorite = false;
        Button button = btnFavorite();
        if (button != null) {
            button.setText("Favorite แล้ว");
            setBackground(button, getResources().getDrawable(R.drawable.gray_btn_fav));
        }
    }

    /**
     * Sets the in-flight flag that blocks further taps, and shows loading text.
     */
    public void switchToLoadingFavoriteLayout() {
        isAjaxFavorite = true;
        btnFavorite().setText("กำลังโหลด...");
    }

    @SuppressWarnings("deprecation")
    private void setBackground(View v, Drawable d) {
        if (v != null) {
            int pL = v.getPaddingLeft();
            int pT = v.getPaddingTop();
            int pR = v.getPaddingRight();
            int pB = v.getPaddingBottom();
            v.setBackgroundDrawable(d);
            v.setPadding(pL, pT, pR, pB);
        }
    }

    public void setTotalFavorite(int total) {
        try {
            // Formats with grouping, so 1235 is shown as "1,235"; any error is logged and the
            // label keeps its old text.
            DecimalFormat ft = new DecimalFormat("#,###");
            favNum().setText(ft.format(total));
        } catch (Exception c) {
            AppDebug.crashlog(c);
        }
    }

    /**
     * Parses the label with US grouping, so "1,235" gives 1235. Empty or non-numeric text returns
     * -1, and callers then skip the count update.
     */
    public int getTotalFavorite() {
        int get = -1;
        try {
            get = NumberFormat.getNumberInstance(Locale.US).parse(favNum()
                    .getText()
                    .toString()).intValue();
        } catch (Exception c) {
        }
        return get;
    }

    /**
     * Lazy lookup from the header view, for callers that run before setFavouriteButtonEventHandler
     * has bound the button.
     */
    private Button btnFavorite() {
        if (this.btnFavorite == null) {
            btnFavorite = mParallaxedHeaderView.getFavButton();
        }
        return btnFavorite;
    }

    private TextView favNum() {
        if (this.mFavNumber == null) {
            mFavNumber = (TextView) rootView.findViewById(R.id.fav_num);
        }
        return mFavNumber;
    }

    /**
     * Installs the chapter adapter in place of the placeholder, sets the paging range and updates
     * the latest-chapter line. A null list stands for a short story and is replaced with an empty
     * object.
     */
    private void setChapterInfo(JsonWrapper chapterList, JsonWrapper preface) {
        if (chapterList == null) {
            chapterList = new JsonWrapper("{}");
            mChapterAdapter.setShortStory(true);
        }
        mChapterAdapter.setList(chapterList);
        mChapterAdapter.setPreface(preface);
        mParallaxedListView.setAdapter(mChapterAdapter);
        mParallaxedListView.requestLayout();

        mChapterPagingData.setLastPage(mChapterAdapter.getTotalPage());
        // A single page hides the paging control; more pages activate it.
        if (mChapterAdapter.getTotalPage() <= 1) {
            mChapterPagingView.setVisibility(View.GONE);
            mChapterPagingView.invalidate();
        } else {
            mChapterPagingView.onActionActivated();
        }
        // A new header is created only when none exists and the list has no header views.
        if (mParallaxedHeaderView == null && mParallaxedListView.getHeaderViewsCount() == 0) {
            mParallaxedHeaderView = new HeaderNovelCoverView(
                    AppContextHolder.getInstance().getContext());
            mParallaxedListView.addParallaxedHeaderView(mParallaxedHeaderView);
        }

        int chapterCount = chapterList.length();

        // The last entry gives the latest chapter title; when no entry is found at that index, for
        // example in an empty list, the update line is hidden.
        JsonWrapper lastChapter = chapterList.get(chapterCount - 1);
        if (lastChapter == null) {
            mParallaxedHeaderView.setUpdateVisible(false);
        } else if (mParallaxedHeaderView != null) {
            try {
                mParallaxedHeaderView.setUpdateTitle(lastChapter.get("title", String.class, "error(1)"));
            } catch (ClassCastException e) {
                e.printStackTrace();
                mParallaxedHeaderView.setUpdateTitle("เกิดข้อผิดพลาดในการแสดงตอน");
            }
            mParallaxedHeaderView.setUpdateVisible(true);
        }
        mParallaxedHeaderView.setChapterDisplayPosition(1, chapterCount);

        // The row click listener is bound again on each bind, so it reads the latest cache and
        // counts.
        bindOnClickListItem();
    }

    private void bindOnClickListItem() {
        mParallaxedListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Pack rows post a selling_pack_detail event with the pack id and referer
                    // after tracking the click, and do not open a chapter.
                    if (view instanceof ListItemNovelChapterPack) {
                        int packID = ((ListItemNovelChapterPack) view).getPackID();
                        Printer.log("track", "label", mReferer);
                        DDTracker.track("funnel-buy-novel-pack", "click-pack", mReferer != null ? mReferer : "");
                        GlobalBus.getInstance().trigger(new EventParams("selling_pack_detail", packID, mReferer != null ? mReferer : ""));
                        return;
                    }
                    TextView textTag = (TextView) view.findViewById(R.id.chapter_id);
                    // The chapter id is read from the row's label with commas removed, so "1,204"
                    // gives 1204; a row without that label or with non-numeric text falls into the
                    // catch and does nothing.
                    int idChapter = Integer.parseInt(textTag.getText().toString().replace(",", "") + "");

                    String chapterList = "";
                    if (cachedChapterList != null) {
                        JsonWrapper cachedJSON = new JsonWrapper(cachedChapterList);
                        chapterList = cachedJSON.get("data").get("chapter_list").toString();
                    }

                    // The reader gets story id, chapter id, chapter count, header JSON, the cached
                    // chapter_list JSON or "", the absolute row position, its offset from the
                    // first visible row, and the pack flag.
                    GlobalBus.getInstance().trigger(new EventParams("read_chapter",
                            mStoryID, idChapter, maxChapter, storyHeader.toString(), chapterList, position,
                            position - mParallaxedListView.getFirstVisiblePosition(), hasAnyPacks));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        AppDebug.log("aaa", "onStop");
        // Unregisters from the bus so events sent while stopped reach this fragment no longer;
        // onStart registers it again.
        CoverBus.getInstance().unregister(this);
        mConnectionLostView.end();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The Glide memory cache is cleared only if isAdded still reports true at this point.
        if (isAdded()) {
            Glide.get(getActivity()).clearMemory();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves parsed objects and raw caches as strings so a recreated fragment can replay them
        // instead of reloading.
        if (storyHeader != null) {
            outState.putString("story_header", storyHeader.toString());
        }
        if (preface != null) {
            outState.putString("preface", preface.toString());
        }
        if (mCommentResponse != null) {
            outState.putString("comment", mCommentResponse.toString());
        }
        if (mChapterAdapter != null) {
            outState.putInt("adapter_page", mChapterAdapter.getCurrentPage());
        }

        if (cachedHeader != null) {
            outState.putString("cache.header", cachedHeader);
        }
        if (cachedPreface != null) {
            outState.putString("cache.preface", cachedPreface);
        }
        if (cachedChapterList != null) {
            outState.putString("cache.chapter", cachedChapterList);
        }
        if (isFavorite != null) {
            outState.putBoolean("isFavorite", isFavorite);
        }
        outState.putInt("max_chapter", maxChapter);
        outState.putInt("story_id", mStoryID);
        outState.putInt("owner_id", ownerID);
        // The one-based paging page is written under both "chapter_page" and "paging.current".
        outState.putInt("chapter_page", mChapterPagingData.getCurrentPage());
        outState.putInt("paging.last", mChapterPagingData.getLastPage());
        outState.putInt("paging.current", mChapterPagingData.getCurrentPage());
        // The scroll offset is measured from the list's top padding, matching what
        // setSelectionFromTop expects when the chapter list is bound again.
        scrollTopIndex = mParallaxedListView.getFirstVisiblePosition();
        View firstListItemView = mParallaxedListView.getChildAt(0);
        scrollTopPosition = ( ( firstListItemView == null ) ? 0 : ( firstListItemView.getTop() - mParallaxedListView.getPaddingTop() ) );
        outState.putInt("scroll.pos", scrollTopPosition);
        outState.putInt("scroll.first.index", scrollTopIndex);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppDebug.log("aaa", "onActivityCreated");
        // Guards are cleared again so the favourite refresh below and later preface loads are not
        // blocked.
        favoriteLoading = false;
        prefaceLoading = false;
        AppDebug.log("aaa", "onActivityCreated top favLoading : " + favoriteLoading);
        Printer.log("onActivityCreated");
        if (savedInstanceState != null) {
            if (savedInstanceState.get("story_header") != null) {
                storyHeader = new JsonWrapper(savedInstanceState.getString("story_header"));
            }
            if (savedInstanceState.getString("preface") != null) {
                preface = new JsonWrapper(savedInstanceState.getString("preface"));
            }
            if (savedInstanceState.getString("comment") != null) {
                mCommentResponse = new JsonWrapper(savedInstanceState.getString("comment"));
            }
            if (savedInstanceState.getString("chapter_page") != null && mChapterAdapter != null) {
                mChapterAdapter.setCurrentPage(savedInstanceState.getInt("chapter_page"));
            }
            if (savedInstanceState.getString("cache.header") != null) {
                cachedHeader = savedInstanceState.getString("cache.header");
            }
            if (savedInstanceState.getString("cache.preface") != null) {
                cachedPreface = savedInstanceState.getString("cache.preface");
            }
            if (savedInstanceState.getString("cache.chapter") != null) {
                cachedChapterList = savedInstanceState.getString("cache.chapter");
            }
            // A missing "isFavorite" key reads as false, so a restored fragment treats the story
            // as not favourite until checked.
            isFavorite = savedInstanceState.getBoolean("isFavorite");
            mStoryID = savedInstanceState.getInt("story_id");
            maxChapter = savedInstanceState.getInt("max_chapter");
            chapterPage = savedInstanceState.getInt("chapter_page");
            // Restores paging before onStart runs, so a replayed chapter list lands on the saved
            // page.
            mChapterPagingData.setLastPage(savedInstanceState.getInt("paging.last"));
            mChapterPagingData.setCurrentPage(savedInstanceState.getInt("paging.current"));
            ownerID = savedInstanceState.getInt("owner_id", 0);
            AppDebug.log("aaa", "onActivityCreated bottom favLoading : " + favoriteLoading);
            // Runs the favourite check with the restored flag; when the flag is known, no request
            // is made.
            refreshFavorite(false);

            mRestored = true;
            scrollTopIndex = savedInstanceState.getInt("scroll.first.index");
            scrollTopPosition = savedInstanceState.getInt("scroll.pos");
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        Printer.log("onResume");

        /* refresh favorite state */
        this.refreshFavorite(false);

        Printer.log("onResume",
                DDUserStorage.getInstance().get("status_novel_purchased_cover", false));

        /* ลบ โหลดใหม่ กรณีใช้ coin ซื้อสำเร็จ */
        if (DDUser.getInstance().isLogin()
                && (Boolean) DDUserStorage.getInstance().get("status_novel_purchased_cover", false)) {
            Printer.log("DDUser.getInstance().isLogin()");
            DDUserStorage.getInstance().put("status_novel_purchased", false); // reset
            DDUserStorage.getInstance().put("status_novel_purchased_cover", false); // reset

            cachedPreface = null;
            cachedChapterList = null;

            Printer.log("onResume loadPreface()");
            loadPreface();
        } else {
            /* ลบ -> init adapter ใหม่ กลังกดจาก detail */
            if (MyVar.getInstance().getAndClean("from_pack_info", boolean.class, false)
                    && mChapterAdapter != null && mChapterAdapter.getCount() != 0
                    && (cachedChapterList != null && !cachedChapterList.isEmpty())) {

                JsonWrapper cachedJSON = new JsonWrapper(cachedChapterList);
                mChapterAdapter.setOwner(ownerID);
                mChapterAdapter.setPackInfo(cachedJSON.get("data").get("chapter_pack"));
                mChapterAdapter.notifyDataSetChanged();
            }

            Printer.log("onResume end");
        }
    }

    /* CALLBACK / LISTENER */
    View.OnClickListener onTryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            AppDebug.log("trylistener", "Click");
            if (NovelCoverFragment.this.isAdded()) {
                MyAjax.getInstance().cancelAllTaskName(getActivity().getClass().getSimpleName());
            }
            loadStoryCover();
        }
    };

    @Override
    public JsonWrapper getStoryHeader() {
        return storyHeader;
    }

}

/*
 * Shows paged novel search results for one tag in a list, with paging controls above and below the
 * list, pull-to-refresh and night-mode styling. A page change from either paging control, a
 * pull-to-refresh or a tag change goes through query(), which sends the TagQueryStructure to the
 * search API. The API callbacks do not touch views; they post byte-coded events on SearchBus, and
 * __bus__ receives them while the fragment is attached and fills the list, the paging data or an
 * error state. query() and loadData() share the isLoading flag, so a new request starts only when
 * none is running. The query, the results, the scroll position and the paging state are saved in
 * onSaveInstanceState and restored in onActivityCreated, and onStart uses them to decide whether
 * to fetch or only redraw.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.ability.ToolbarLoadingActivity;
import com.ixvotix.apps.activity.SearchResultTagActivity;
import com.ixvotix.apps.adapter.LoadingListAdapter;
import com.ixvotix.apps.adapter.NotfoundListAdapter;
import com.ixvotix.apps.adapter.ResultListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.SearchBus;
import com.ixvotix.apps.fragment.core.FilterDialogFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.struct.TagQueryStructure;
import com.ixvotix.apps.view.ComponentCategorySpinnerWithFilterView;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.TagSearchHeaderView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives search results only between onAttach and onDetach, because that is when it is
 * registered on SearchBus.
 */
public class SearchResultTagFragment extends NovelFilterableFragment implements SwipeRefreshLayout.OnRefreshListener, NightModeAble, SearchResultTagActivity.SearchTagChangeObserver {

    // Board
    private LoadingListAdapter loadingAdapter;
    private ListView mListView;
    /**
     * Holds the tag, page and limit sent to the API; it is replaced as a whole on state restore
     * and on a tag change.
     */
    private TagQueryStructure tagQueryStructure = new TagQueryStructure();
    public static final String DATA_QUERY_TAG = "query_tag";

    /**
     * First visible list index and its pixel offset, captured in onSaveInstanceState and reapplied
     * in onStart.
     */
    private int scrollTopIndex, scrollTopPosition;
    private Spinner categorySpinner;
    private LinearLayout mHeaderView;
    // Header
    private TagSearchHeaderView mTagSearchedWord;
    private ComponentCategorySpinnerWithFilterView cateSpinnerHead;
    private ImageButton filterBtn;
    private ComponentTermConditionView componentTermConditionView;
    // Data
    private JsonWrapper queryResult;
    /**
     * -1 means no response has arrived yet; together with a null queryResult it makes onStart
     * fetch page 1. A value of 0 means the search found nothing.
     */
    private Integer queryTotal = -1;
    private int categoryIndex = 0;
    private EnchantedSwipeRefreshLayout swipeLayout;
    // -- Paging
    private EnchantedPagingData mPagingInfo;
    /**
     * Set by query() and cleared by each API callback; query() and loadData() return early while
     * it is true.
     */
    boolean isLoading = false;
    private EnchantedPagingLayout mPagingLayout, mPagingTopLayout;
    /**
     * Used both as the request limit and as the divisor that turns the result total into a page
     * count.
     */
    private static int RESULT_PER_PAGE = 20;
    private String queryText;
    private View mFrame;
    // -- Night mode
    private boolean isNightMode = false;

    public SearchResultTagFragment() {
        // Each new instance overwrites the static FilterDialogFragment.retainerFragment with
        // itself.
        FilterDialogFragment.retainerFragment = this;
        this.setHideOrderFunction(false);
    }

    public static SearchResultTagFragment newInstance() {
        SearchResultTagFragment f = new SearchResultTagFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    public static SearchResultTagFragment newInstance(Bundle b) {
        SearchResultTagFragment f = new SearchResultTagFragment();
        Log.i("mydebug","bundle: "+b);
        // A null bundle is replaced with an empty one, so getArguments().getString in
        // initInstances has a bundle to read.
        f.setArguments(b == null ? new Bundle() : b);
        return f;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_search_result, container, false);
        initInstances(v);
        return v;
    }

    private void initInstances(View v) {
        Bundle b = getArguments();
        Log.i("mydebug","input tag:"+b.getString(DATA_QUERY_TAG,""));
        // A missing tag argument becomes an empty string.
        tagQueryStructure.setTag(b.getString(DATA_QUERY_TAG,""));

        mFrame = v.findViewById(R.id.search_resut_fragment);

        // Init Header
        mHeaderView = new LinearLayout(getActivity());
        mHeaderView.setOrientation(LinearLayout.VERTICAL);

        // Init ListView
        mListView = (ListView) v.findViewById(R.id.result_list);
        // The header is added before any adapter is set; it later holds the top paging layout.
        mListView.addHeaderView(mHeaderView);

        // Init Board Adapter
        loadingAdapter = new LoadingListAdapter();
        ((ToolbarLoadingActivity) getActivity()).stopLoading();
        // The list shows the loading adapter until the first result or error replaces it.
        startLoadingScreen();

        // Init Result Data
        mPagingInfo = new EnchantedPagingData(1, false);
        mPagingInfo.setIsBoundLimit(false);
        mPagingLayout = new EnchantedPagingLayout(getActivity(), 41);
        mPagingLayout.setPagingInfo(mPagingInfo);

        // Termcondition
        componentTermConditionView = new ComponentTermConditionView(getActivity(), true);

        // The terms view sits below the bottom paging layout, and that layout becomes the list
        // footer.
        mPagingLayout.setFooterView(componentTermConditionView);
        mListView.addFooterView(mPagingLayout);

        mPagingTopLayout = new EnchantedPagingLayout(getActivity(), 41);
        mPagingTopLayout.setPagingInfo(mPagingInfo);
        mHeaderView.addView(mPagingTopLayout);

        mPagingInfo.notifyChange();


        // Init Data Query
        tagQueryStructure.setLimit(RESULT_PER_PAGE);

        // Init SwipeLayout
        swipeLayout = (EnchantedSwipeRefreshLayout) v.findViewById(R.id.topnovel_pull_to_refresh);
        swipeLayout.setOnRefreshListener(this);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);

        // bind Event
        bindEvent();

        // Both the top and the bottom controls get identical handlers, so either one can change
        // the page.
        initPagingHandler(mPagingLayout);
        initPagingHandler(mPagingTopLayout);

        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    private void initPagingHandler(final EnchantedPagingLayout pagingLayout) {
        pagingLayout.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and previous step from the shared current page; for example, on page 3 next
                // loads 4 and previous loads 2.
                loadData(mPagingInfo.getCurrentPage() + 1);
            }
        });
        pagingLayout.getPrevButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(mPagingInfo.getCurrentPage() - 1);
            }
        });
        pagingLayout.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                Integer tag = (Integer) pagingLayout.getSpinner().getTag(R.id.pos);
                // The page number is derived from the text of the chosen spinner item, while the
                // tag under R.id.pos holds the page recorded on the spinner.
                int translate = pagingLayout.translate(((TextView) view).getText().toString());
                // Skip reloading when the selected page is already the current one
                if (tag == null || tag != translate) {
                    loadData(translate);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Handles the event codes that query() posts: 1 for success, -1 for failure, -90 for no
     * connection and 90 for completion.
     */
    @Subscribe
    public void __bus__(EventParams p) {
        if (p.isEvent((byte) 1)) {
            swipeLayout.setRefreshing(false);
            JsonWrapper result = p.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            // The response is read as data.list for the rows and data.total for the count.
            queryResult = result.get("data").get("list");
            queryTotal = result.get("data").get("total", Integer.class);
            reloadResultList();
            // Reading total as a Double avoids integer division: 45 results / 20 = 2.25, and ceil
            // gives 3 pages, where integer division would give 2.
            int max = (int) Math.ceil(result.get("data").get("total", Double.class) / RESULT_PER_PAGE);
            mPagingLayout.setVisibility(View.VISIBLE);
            mPagingTopLayout.setVisibility(View.VISIBLE);
            // The current page is taken from the query structure, so the controls show the page
            // that was actually requested.
            mPagingInfo.setCurrentPage(tagQueryStructure.getPage());
            mPagingInfo.setLastPage(max);
            mPagingInfo.notifyChange();
        } else if (p.isEvent((byte) -1)) {
            swipeLayout.setRefreshing(false);
            JsonWrapper error = p.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            if (isAdded()) {
                ((ToolbarLoadingActivity) getActivity()).stopLoading();
            }
            if(error == null) {
                Tells.alert("เกิดข้อผิดพลาดการเชื่อมต่อ", getActivity());
                return;
            }
            // A missing code defaults to -1 and falls through to the generic error message; only
            // 404 shows the not-found list and hides both paging layouts.
            Integer code = error.get("code", Integer.class, -1);
            if(code != null && code == 404)  {
                notFound();
                mPagingLayout.setVisibility(View.GONE);
                mPagingTopLayout.setVisibility(View.GONE);
            }
            else {
                pageLoadingError();
            }
        } else if(p.isEvent((byte) -90)) {
            swipeLayout.setRefreshing(false);
            if(mFrame != null) Tells.snacking(mFrame, "การเชื่อมต่อ internet ล้มเหลว");
            swipeLayout.setRefreshing(false);
            if (isAdded()) {
                ((ToolbarLoadingActivity)getActivity()).stopLoading();
            }
        }
        else if(p.isEvent((byte) 90)) {
            swipeLayout.setRefreshing(false);
            // The completion event clears isLoading again after success or failure.
            isLoading = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppDebug.log("debug_search", "onStart");
        // Fetches only on a fresh fragment; after a restore or a return to this screen, it redraws
        // the kept results and scroll position.
        if(queryResult == null && queryTotal == -1) {
            AppDebug.log("debug_search", "onStart queryResult == null");
            loadData(1);
        }
        else {
            AppDebug.log("debug_search", "onStart queryResult != null");
            reloadResultList();
            mListView.setSelectionFromTop(scrollTopIndex, scrollTopPosition);
        }
        // Handle change Night/Etc ...
        AppDebug.log("debug_search", "onStart handle night mode");
        // Since isNightMode starts false, the first onStart with night mode on also takes this
        // branch. The page list is rebuilt with one entry per page, from 1 to lastPage. The
        // spinner selection is zero-based, so with lastPage 3 and current page 2 there are three
        // entries and index 1 is selected.
        if (isNightMode != NovelReaderConfig.getInstance().getNightMode()) {
            List<String> pageList = new ArrayList<String>();
            if (mPagingInfo != null) {
                for (int i = 0; i < mPagingInfo.getLastPage(); i++) {
                    pageList.add("หน้า " + (i + 1));
                }
            }
            mPagingLayout.setPagingList(pageList);
            mPagingTopLayout.setPagingList(pageList);
            if (NovelReaderConfig.getInstance().getNightMode()) {
                mPagingLayout.onNightNodeEnabled();
                mPagingTopLayout.onNightNodeEnabled();
            } else {
                mPagingLayout.onNightNodeDisabled();
                mPagingTopLayout.onNightNodeDisabled();
            }
            mPagingLayout.getSpinner().setSelection(mPagingInfo.getCurrentPage() - 1);
            mPagingTopLayout.getSpinner().setSelection(mPagingInfo.getCurrentPage() - 1);

            nightMode(NovelReaderConfig.getInstance().getNightMode());

            isNightMode = NovelReaderConfig.getInstance().getNightMode();
        }
    }

    private void notFound() {
        // Setting the total to 0 and clearing the rows makes a later onStart, which sees total !=
        // -1, go through reloadResultList and back here.
        queryTotal = 0;
        queryResult = null;
        mListView.setAdapter(new NotfoundListAdapter("ไม่พบข้อมูลจากการค้นหา"));
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    private void onInternetConnectionFail() {
        if(mFrame != null) Tells.snacking(mFrame, "การเชื่อมต่อ internet ล้มเหลว");
        swipeLayout.setRefreshing(false);
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    /**
     * Returns the live structure, so callers that change it change the next query.
     */
    public TagQueryStructure getQueryStructure() {
        return tagQueryStructure;
    }

    //-- Action -----------------------------------------------

    public void query() {
        // The flag is set before the request is sent, so re-entrant calls from the paging
        // controls, refresh or a tag change are dropped.
        if(isLoading)   return;
        isLoading = true;
        swipeLayout.setRefreshing(true);
        // Results are not applied here; they go through SearchBus to __bus__, so they are handled
        // only while the fragment is registered.
        factoryAPI(APINovel.class).search(tagQueryStructure.getMapbuilder(), new CallbackerJSON() {
            @Override
            public void success(JsonWrapper result) {
                SearchBus.getInstance().trigger((byte) 1, new EventParams(result));
                isLoading = false;
            }

            @Override
            public void fail(JsonWrapper result) {
                super.fail(result);
                SearchBus.getInstance().trigger((byte) -1, new EventParams(result));
                // isLoading is cleared in each outcome callback and again in complete().
                isLoading = false;
            }

            @Override
            public void noConnection() {
                super.noConnection();
                isLoading = false;
                SearchBus.getInstance().trigger((byte) -90, new EventParams());
            }

            @Override
            public void complete() {
                super.complete();
                isLoading = false;
                SearchBus.getInstance().trigger((byte) 90, new EventParams());
            }
        });
    }
//-- Background -----------------------------------------------

    private void reloadResultList() {
        AppDebug.log("debug_search", "reloadResultList");
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
        // A zero total shows the not-found adapter instead of an empty result list.
        if(queryTotal == 0) {
            AppDebug.log("debug_search", "reloadResultList queryTotal == 0");
            notFound();
            return;
        }
        // A new adapter is built from the current rows on every reload; the activity is given to
        // it after it is set on the list.
        ResultListAdapter adapter = new ResultListAdapter(queryResult);
        mListView.setAdapter(adapter);
        adapter.setActivity(getActivity());
    }

    private void startLoadingScreen() {
        mListView.setAdapter(loadingAdapter);
    }


    /**
     * Ignored while a request runs; otherwise it shows the loading board and sets the page before
     * sending the query.
     */
    private void loadData(final int selected) {
        if (isLoading) return;
        startLoadingScreen();
        tagQueryStructure.setPage(selected);
        query();
    }

    private void bindEvent() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows whose view has no story_id element are ignored; for the others, the id text
                // is posted on GlobalBus as a "load_cover" event.
                TextView id = (TextView) view.findViewById(R.id.story_id);
                if (id == null) {
                    return;
                }
                if (GlobalBus.getInstance() == null) {
                    return;
                }
                String data = id.getText().toString();
                GlobalBus.getInstance().trigger(new EventParams("load_cover", data));
            }
        });

    }

    public void pageLoadingError() {
        if(mFrame != null) Tells.snacking(mFrame, "เกิดข้อผิดพลาด ไม่สามารถโหลดข้อมูลได้");
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Results are saved as a JSON string only when present, and the total is saved only with
        // them, so a not-found state is not written here.
        outState.putParcelable("novel_query", tagQueryStructure);
        if (queryResult != null) {
            outState.putString("query_result", queryResult.toString());
            outState.putInt("query_total", queryTotal);
        }
        scrollTopIndex = mListView.getFirstVisiblePosition();
        View v = mListView.getChildAt(0);
        // The offset is the first child's top minus the list padding, or 0 when no child is laid
        // out. Both values are also kept in fields, so onStart can use them when the fragment is
        // not recreated.
        scrollTopPosition = (v == null) ? 0 : v.getTop() - mListView.getPaddingTop();

        outState.putInt("scroll.pos", scrollTopPosition);
        outState.putInt("scroll.first.index", scrollTopIndex);
        outState.putBundle("paging", mPagingLayout.onSaveInstanceState());
        outState.putBundle("paging.top", mPagingTopLayout.onSaveInstanceState());

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppDebug.log("debug_search", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }

        // The restored structure replaces the one built from the arguments, and the saved JSON
        // string is parsed again into rows.
        tagQueryStructure = savedInstanceState.getParcelable("novel_query");
        if (savedInstanceState.getString("query_result") != null) {
            queryResult = new JsonWrapper(savedInstanceState.getString("query_result"));
            queryTotal = savedInstanceState.getInt("query_total");
        }

        scrollTopIndex = savedInstanceState.getInt("scroll.first.index");
        scrollTopPosition = savedInstanceState.getInt("scroll.pos");

        // The paging layouts already exist here because onCreateView ran first; after restoring
        // them, notifyChange redraws the shared paging data.
        mPagingLayout.onRestoreInstanceState(savedInstanceState.getBundle("paging"));
        mPagingTopLayout.onRestoreInstanceState(savedInstanceState.getBundle("paging.top"));
        mPagingInfo.notifyChange();
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    @Override
    public void onRefresh() {
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).startLoading();
        }
        query();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering in onAttach and unregistering in onDetach ties bus delivery to the attached
        // period.
        SearchBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        SearchBus.getInstance().unregister(this);
    }

    @Override
    public void nightMode(boolean b) {
        // The shared night-mode handling in the superclass runs first, then the colors specific to
        // this screen are applied.
        super.nightMode(b);
        if (b) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }


    @Override
    public void onNightNodeEnabled() {
        mFrame.setBackgroundResource(R.color.NightModeBlack);
        componentTermConditionView.setNightMode(true);
        // setStatusBarColor exists only from API 21, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
        // needed for that color to take effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // The day background is resolved through ContextCompat, while the night background is set
        // as a resource.
        mFrame.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_desert_storm));
        componentTermConditionView.setNightMode(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }

    @Override
    public void onChangeSearchTag(String tag) {
        // A tag change is applied only while the fragment is added; the fresh structure drops the
        // previous page and other query settings, and the old rows stay visible until the response
        // arrives.
        if(isAdded()) {
            tagQueryStructure = new TagQueryStructure();
            tagQueryStructure.setTag(tag);
            query();
        }
    }
}

/*
 * Shows a paged list of novel search results. The query starts from the fragment's arguments and
 * then changes through a category spinner, a filter dialog and page controls. Each change updates
 * the shared NovelQueryStructure and goes through loadData into query, whose API callbacks post
 * byte-coded events on SearchBus; __bus__, registered in onAttach, receives them and fills the
 * list and both paging bars. Results, filters, category, scroll offset and paging survive
 * recreation through onSaveInstanceState and onActivityCreated, and onStart either queries page 1
 * or redraws what it already holds.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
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
import com.ixvotix.apps.adapter.LoadingListAdapter;
import com.ixvotix.apps.adapter.NotfoundListAdapter;
import com.ixvotix.apps.adapter.ResultListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.SearchBus;
import com.ixvotix.apps.fragment.core.FilterDialogFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.helper.config.WriterCategoryConfig;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.Autocomplete;
import com.ixvotix.apps.struct.NovelQueryStructure;
import com.ixvotix.apps.view.ComponentCategorySpinnerWithFilterView;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * The host activity must be a ToolbarLoadingActivity, because several methods cast getActivity()
 * to it to start or stop its loading indicator.
 */
public class SearchResultFragment extends NovelFilterableFragment implements
        SwipeRefreshLayout.OnRefreshListener, NightModeAble {
    public static final String DATA_QUERY_TEXT = "query_title";
    public static final String DATA_QUERY_WRITER = "query_writer";
    public static final String DATA_QUERY_ABSTRACT = "query_abstract";
    public static final String DATA_QUERY_TAG = "query_tag";
    /**
     * Page size, sent as the query limit and also used in __bus__ as the divisor for the last page
     * number, so the two stay in step.
     */
    private static int RESULT_PER_PAGE = 20;
    private NovelQueryStructure novelQueryStructure;

    private Spinner categorySpinner;
    private ImageButton filterBtn;
    private FilterDialogFragment filterDialog;
    private EnchantedSwipeRefreshLayout swipeLayout;
    private EnchantedPagingLayout mPagingTopLayout;
    private EnchantedPagingLayout mPagingLayout;
    private ListView mListView;
    /**
     * The "data.list" part of the last successful response; it is null until one arrives and
     * becomes null again after a not-found result.
     */
    private JsonWrapper queryResult;
    private EnchantedPagingData mPagingInfo;
    private ComponentTermConditionView componentTermConditionView;
    private String queryText;
    /**
     * -1 means no response yet, which makes onStart fire the first query; 0 means the search found
     * nothing, which makes reloadResultList show the not-found row.
     */
    private Integer queryTotal = -1;
    private ComponentCategorySpinnerWithFilterView cateSpinnerHead;
    private LoadingListAdapter loadingAdapter;
    private View mFrame;
    /**
     * Last category spinner position the user picked, reapplied whenever night mode styling is
     * switched on or off.
     */
    private int categoryIndex = 0;
    /**
     * Together with scrollTopPosition, holds the first visible row and its pixel offset, captured
     * in onSaveInstanceState and applied through setSelectionFromTop in onStart.
     */
    private int scrollTopIndex;
    private int scrollTopPosition;
    /**
     * Night mode setting that onStart last applied; a difference from the current config makes
     * onStart rebuild and restyle the paging bars.
     */
    private boolean isNightMode = false;
    boolean isLoading = false;
    /**
     * Incremented by each query; a callback whose captured number no longer matches belongs to a
     * replaced request and is dropped.
     */
    private int queryGeneration = 0;
    private LinearLayout mHeaderView;

    /**
     * The static FilterDialogFragment.retainerFragment points at the most recently constructed
     * instance until onDetach clears it.
     */
    public SearchResultFragment() {
        novelQueryStructure = new NovelQueryStructure();
        FilterDialogFragment.retainerFragment = this;
        this.setHideOrderFunction(false);
    }

    public static SearchResultFragment newInstance() {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A null bundle is swapped for an empty one because initInstances reads getArguments() without
     * a null check.
     */
    public static SearchResultFragment newInstance(Bundle b) {
        SearchResultFragment fragment = new SearchResultFragment();
        if (b == null) {
            b = new Bundle();
        }
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result, container,
                false);
        initInstances(view);
        return view;
    }

    /**
     * Builds the view tree: the list header holds the category spinner and the top paging bar, and
     * the list footer holds the bottom paging bar with the term-condition view below it.
     */
    private void initInstances(View view) {
        Bundle b = getArguments();
        // Missing argument keys read as empty strings, so only a non-empty title is passed to
        // Autocomplete.createOrPoke.
        novelQueryStructure.setTitle(b.getString(DATA_QUERY_TEXT, ""));
        novelQueryStructure.setWriter(b.getString(DATA_QUERY_WRITER, ""));
        novelQueryStructure.setDescription(b.getString(DATA_QUERY_ABSTRACT, ""));
        novelQueryStructure.setTag(b.getString(DATA_QUERY_TAG, ""));
        if (novelQueryStructure.getTitle() != null
                && !novelQueryStructure.getTitle().isEmpty())
            Autocomplete.getInstance().createOrPoke(novelQueryStructure.getTitle());
        mFrame = view.findViewById(R.id.search_resut_fragment);
        cateSpinnerHead = new ComponentCategorySpinnerWithFilterView(getActivity().getBaseContext());
        mHeaderView = new LinearLayout(getActivity());
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.addView(cateSpinnerHead);
        mListView = (ListView) view.findViewById(R.id.result_list);
        mListView.addHeaderView(mHeaderView);
        categorySpinner = cateSpinnerHead.getSpinnerCategory();
        filterBtn = (ImageButton) view.findViewById(R.id.filter_lastest);
        // The list shows these loading rows until the first result, not-found row or error
        // replaces them.
        loadingAdapter = new LoadingListAdapter();
        ((ToolbarLoadingActivity) getActivity()).stopLoading();
        startLoadingScreen();
        // paging
        mPagingInfo = new EnchantedPagingData(1, false);
        mPagingInfo.setIsBoundLimit(false);

        mPagingLayout = new EnchantedPagingLayout(getActivity(), 41);
        mPagingLayout.setPagingInfo(mPagingInfo);
        componentTermConditionView = new ComponentTermConditionView(
                getActivity(), true);
        mPagingLayout.setFooterView(componentTermConditionView);

        mListView.addFooterView(mPagingLayout);

        //setting paging top layout
        mPagingTopLayout = new EnchantedPagingLayout(getActivity(), 41);
        mPagingTopLayout.setPagingInfo(mPagingInfo);
        mHeaderView.addView(mPagingTopLayout);
        mPagingInfo.notifyChange();

        novelQueryStructure.setLimit(RESULT_PER_PAGE);
        swipeLayout = (EnchantedSwipeRefreshLayout) view
                .findViewById(R.id.topnovel_pull_to_refresh);
        swipeLayout.setOnRefreshListener(this);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);
        // bindEvent needs categorySpinner and filterBtn assigned above, and the final nightMode
        // call needs mFrame, cateSpinnerHead and componentTermConditionView.
        bindEvent();
        initPagingHandler(this.mPagingLayout);
        initPagingHandler(this.mPagingTopLayout);
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    /**
     * Next and previous request the page one past or before the current page in mPagingInfo; on
     * page 3 they load page 4 or page 2.
     */
    private void initPagingHandler(final EnchantedPagingLayout pagingLayout) {
        pagingLayout.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // The chosen item's text is turned back into a page number. If it equals the
                // Integer stored as the spinner's R.id.pos tag, the listener returns, so that
                // selection does not trigger a reload.
                Integer tag = (Integer) pagingLayout.getSpinner().getTag(R.id.pos);
                int page = pagingLayout.translate(((TextView) view).getText().toString());
                if (tag != null && tag == page) {
                    return;
                }
                loadData(page);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Event codes come from query's callbacks: 1 for success, -1 for failure, -90 for no
     * connection and 90 for completion.
     */
    @Subscribe
    public void __bus__(EventParams event) {
        // search result
        if (event.isEvent((byte) 1)) {
            swipeLayout.setRefreshing(false);
            JsonWrapper response = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            queryResult = response.get("data").get("list");
            queryTotal = response.get("data").get("total", Integer.class);
            reloadResultList();
            // total is read as a Double, so the division is floating point and ceil rounds a
            // partial page up: 45 results at 20 per page gives 2.25 and a last page of 3, while 40
            // results give exactly 2.
            int max = (int) Math.ceil(response.get("data").get("total", Double.class) / RESULT_PER_PAGE);
            mPagingLayout.setVisibility(View.VISIBLE);
            mPagingTopLayout.setVisibility(View.VISIBLE);
            // The current page is taken from the query structure, which holds the page that was
            // requested.
            mPagingInfo.setCurrentPage(novelQueryStructure.getPage());
            mPagingInfo.setLastPage(max);
            mPagingInfo.notifyChange();
        // request failed
        } else if (event.isEvent((byte) -1)) {
            swipeLayout.setRefreshing(false);
            JsonWrapper response = event.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            if (isAdded()) {
                ((ToolbarLoadingActivity) getActivity()).stopLoading();
            }
            if (response == null) {
                Tells.alert("เกิดข้อผิดพลาดการเชื่อมต่อ", getActivity());
                return;
            }
            // A response without a code reads as -1, which falls through to the general error
            // snackbar.
            Integer code = response.get("code", Integer.class, -1);
            // 404
            if (code != null && code == 404) {
                // A 404 is treated as an empty search: the not-found row replaces the list and
                // both paging bars are hidden.
                notFound();
                mPagingLayout.setVisibility(View.GONE);
                mPagingTopLayout.setVisibility(View.GONE);
            } else {
                pageLoadingError();
            }
        // no connection
        } else if (event.isEvent((byte) -90)) {
            swipeLayout.setRefreshing(false);
            onInternetConnectionFail();
        // request complete
        } else if (event.isEvent((byte) 90)) {
            // Completion clears the loading flag and the refresh indicator even when neither the
            // success nor the failure branch ran.
            swipeLayout.setRefreshing(false);
            isLoading = false;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppDebug.log("debug_search", "onStart");
        // With no result and a total of -1, nothing has been fetched yet, so page 1 is loaded.
        // Otherwise the held result is redrawn and the saved scroll position applied without a new
        // request; this includes a result restored in onActivityCreated, which runs before
        // onStart.
        if (queryResult == null && queryTotal == -1) {
            AppDebug.log("debug_search", "onStart queryResult == null");
            loadData(1);
        } else {
            AppDebug.log("debug_search", "onStart queryResult != null");
            reloadResultList();
            mListView.setSelectionFromTop(scrollTopIndex, scrollTopPosition);
        }
        AppDebug.log("debug_search", "onStart handle night mode");
        // When the night mode setting differs from the last applied one, the page lists are
        // rebuilt with one label per page before restyling. A last page of 3 gives three entries.
        if (isNightMode != NovelReaderConfig.getInstance().getNightMode()) {
            List<String> list = new ArrayList<>();
            if (mPagingInfo != null) {
                for (int i = 0; i < mPagingInfo.getLastPage(); i++) {
                    list.add("หน้า " + (i + 1));
                }
            }
            mPagingLayout.setPagingList(list);
            mPagingTopLayout.setPagingList(list);
            if (NovelReaderConfig.getInstance().getNightMode()) {
                mPagingLayout.onNightNodeEnabled();
                mPagingTopLayout.onNightNodeEnabled();
            } else {
                mPagingLayout.onNightNodeDisabled();
                mPagingTopLayout.onNightNodeDisabled();
            }
            // Spinner positions are zero-based while pages start at 1, so page 2 selects position
            // 1.
            mPagingLayout.getSpinner().setSelection(mPagingInfo.getCurrentPage() - 1);
            mPagingTopLayout.getSpinner().setSelection(mPagingInfo.getCurrentPage() - 1);
            nightMode(NovelReaderConfig.getInstance().getNightMode());
            isNightMode = NovelReaderConfig.getInstance().getNightMode();
        }
    }

    /**
     * Setting the total to 0 and dropping the result makes a later onStart go through
     * reloadResultList straight back to this not-found row instead of querying again.
     */
    private void notFound() {
        queryTotal = 0;
        queryResult = null;
        mListView.setAdapter(new NotfoundListAdapter("ไม่พบข้อมูลจากการค้นหา"));
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    private void onInternetConnectionFail() {
        if (mFrame != null) {
            Tells.snacking(mFrame, "การเชื่อมต่อ internet ล้มเหลว");
        }
        swipeLayout.setRefreshing(false);
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    public NovelQueryStructure getQueryStructure() {
        return novelQueryStructure;
    }

    public void query() {
        // Only one request runs at a time, unless loadData replaces it, in which case the older
        // request's callbacks are ignored. Every callback path clears the flag, and the final
        // "complete" event on the bus clears it again.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // The generation is copied into a final local so that each callback can compare it with
        // the field's value when the callback runs.
        final int generation = ++queryGeneration;
        swipeLayout.setRefreshing(true);
        // The request parameters come from the query structure's map builder, so page, limit,
        // category and filter setters must be called before this.
        factoryAPI(APINovel.class).search(novelQueryStructure.getMapbuilder(), new CallbackerJSON() {
            @Override
            public void success(JsonWrapper response) {
                if (generation != queryGeneration) return;
                SearchBus.getInstance().trigger((byte) 1, new EventParams(response));
                isLoading = false;
            }

            @Override
            public void fail(JsonWrapper response) {
                super.fail(response);
                if (generation != queryGeneration) return;
                SearchBus.getInstance().trigger((byte) -1, new EventParams(response));
                isLoading = false;
            }

            @Override
            public void noConnection() {
                super.noConnection();
                if (generation != queryGeneration) return;
                isLoading = false;
                SearchBus.getInstance().trigger((byte) -90, new EventParams());
            }

            @Override
            public void complete() {
                super.complete();
                if (generation != queryGeneration) return;
                isLoading = false;
                SearchBus.getInstance().trigger((byte) 90, new EventParams());
            }
        });
    }

    /**
     * Stops the toolbar loading indicator when attached. A total of 0 diverts to notFound;
     * otherwise a fresh ResultListAdapter wraps queryResult and receives the activity after being
     * set on the list.
     */
    private void reloadResultList() {
        AppDebug.log("debug_search", "reloadResultList");
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
        if (queryTotal == 0) {
            AppDebug.log("debug_search", "reloadResultList queryTotal == 0");
            notFound();
            return;
        }
        ResultListAdapter adapter = new ResultListAdapter(queryResult);
        mListView.setAdapter(adapter);
        adapter.setActivity(getActivity());
    }

    private void startLoadingScreen() {
        mListView.setAdapter(loadingAdapter);
    }

    /**
     * Shows the loading rows and clears isLoading before query, so a page, category or filter
     * change always sends a new request, even while one is running. The generation increment in
     * query then makes the older request's callbacks be ignored.
     */
    private void loadData(final int page) {
        startLoadingScreen();
        novelQueryStructure.setPage(page);
        isLoading = false;
        query();
    }

    private void bindEvent() {
        categorySpinner
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view,
                                               int position, long id) {
                        // categoryIndex is updated before the tag check, so the picked position is
                        // remembered even when no reload follows.
                        categoryIndex = position;
                        Integer tag = (Integer) categorySpinner.getTag(R.id.pos);
                        // The R.id.pos tag holds the position already loaded. The night mode
                        // methods and onActivityCreated call setSelection, and when the position
                        // matches the tag this check keeps those calls from starting another
                        // query.
                        if (tag != null && tag == position) {
                            return;
                        }
                        // The position maps to mc and sc values through WriterCategoryConfig, and
                        // the page is reset to 1 so the new category is shown from its first page.
                        novelQueryStructure.setMc(WriterCategoryConfig
                                .getMcFromIndex(position));
                        novelQueryStructure.setSc(WriterCategoryConfig
                                .getScFromIndex(position));
                        novelQueryStructure.setPage(1);
                        // Recording the position here makes later programmatic selections of the
                        // same category return early above.
                        categorySpinner.setTag(R.id.pos, position);
                        loadData(1);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
        filterDialog = new FilterDialogFragment(this);
        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isAdded check keeps a second tap from showing the dialog again while it is
                // already showing.
                if (filterDialog.isAdded()) {
                    return;
                }
                filterDialog.show(getFragmentManager(), "fragment_filter_novel");
            }
        });

        setOnFilterChangeListener(new Runnable() {

            @Override
            public void run() {
                // Type, status and sort come from the parent class's getters, and the query
                // restarts from page 1.
                novelQueryStructure.setType(getStoryTypeVal());
                novelQueryStructure.setIsEnd(getStoryStatusVal());
                novelQueryStructure.setSortBy(getStorySortVal());
                novelQueryStructure.setPage(1);
                loadData(1);
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows without a story_id view, such as the header and footer containers, are
                // ignored.
                TextView textView = (TextView) view.findViewById(R.id.story_id);
                if (textView == null) {
                    return;
                }
                if (GlobalBus.getInstance() == null) return;
                String storyId = textView.getText().toString();
                // The story id text is posted on GlobalBus under "load_cover" for whichever
                // subscriber handles it.
                GlobalBus.getInstance().trigger(new EventParams("load_cover", storyId));
            }
        });
    }

    public void pageLoadingError() {
        if (mFrame != null) {
            Tells.snacking(mFrame, "เกิดข้อผิดพลาด ไม่สามารถโหลดข้อมูลได้");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        AppDebug.log("debug_search", "onSaveInstanceState");
        outState.putParcelable("novel_query", novelQueryStructure);
        try {
            // Filter values are saved as text through the mapping methods. An exception there is
            // printed and skipped, so the rest of the state is still written.
            outState.putString("filter_type", mappingTypeToText(getStoryTypeVal()));
            outState.putString("filter_status",
                    mappingStatusToText(getStoryStatusVal()));
            outState.putString("filter_sort",
                    mappingSortByToText(getStorySortVal()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        outState.putInt("category_index", categorySpinner.getSelectedItemPosition());
        Integer tag = (Integer) categorySpinner.getTag(R.id.pos);
        if (tag != null) {
            outState.putInt("category_tag", tag);
        }
        outState.putInt("categoryIndex", categoryIndex);
        // The result and total are saved only when a result exists, so a not-found state is not
        // written.
        if (queryResult != null) {
            outState.putString("query_result", queryResult.toString());
            outState.putInt("query_total", queryTotal);
        }
        // The offset is the first visible child's top minus the list's top padding: a child at -30
        // with 10 pixels of padding gives -40. The fields are also set here, so a later onStart on
        // this same instance reuses them.
        scrollTopIndex = mListView.getFirstVisiblePosition();
        View v = mListView.getChildAt(0);
        scrollTopPosition = (v == null) ? 0 : (v.getTop() - mListView
                .getPaddingTop());
        outState.putInt("scroll.pos", scrollTopPosition);
        outState.putInt("scroll.first.index", scrollTopIndex);
        outState.putBundle("paging", mPagingLayout.onSaveInstanceState());
        outState.putBundle("paging.top", mPagingTopLayout.onSaveInstanceState());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppDebug.log("debug_search", "onActivityCreated");
        super.onActivityCreated(savedInstanceState);

        // On a first creation there is nothing to restore, because initInstances has already set
        // the query from the arguments.
        if (savedInstanceState == null) {
            return;
        }
        try {
            setStoryTypeVal(mappingTextToType(savedInstanceState
                    .getString("filter_type")));
            setStoryStatusVal(mappingTextToStatus(savedInstanceState
                    .getString("filter_status")));
            setStorySortVal(mappingTextToSortBy(savedInstanceState
                    .getString("filter_sort")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The tag is restored before setSelection so that the category listener treats the saved
        // position as already loaded when the two values match. The false argument turns off the
        // selection animation.
        categorySpinner.setTag(R.id.pos,
                savedInstanceState.getInt("category_tag", 0));
        categorySpinner.setSelection(
                savedInstanceState.getInt("category_index"), false);
        categoryIndex = savedInstanceState.getInt("categoryIndex");
        // The parcelled structure replaces the one built from the arguments and brings back the
        // saved page, category and filter fields.
        novelQueryStructure = savedInstanceState
                .getParcelable("novel_query");
        // A restored result makes onStart, which follows this method, redraw the list instead of
        // querying.
        if (savedInstanceState.getString("query_result") != null) {
            queryResult = new JsonWrapper(savedInstanceState.getString("query_result"));
            queryTotal = savedInstanceState.getInt("query_total");
        }
        scrollTopIndex = savedInstanceState.getInt("scroll.first.index");
        scrollTopPosition = savedInstanceState.getInt("scroll.pos");
        // Both paging bars restore their own saved bundles, then the shared paging data notifies
        // them to redraw.
        mPagingLayout.onRestoreInstanceState(savedInstanceState.getBundle("paging"));
        mPagingTopLayout.onRestoreInstanceState(savedInstanceState.getBundle("paging.top"));
        mPagingInfo.notifyChange();
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).stopLoading();
        }
    }

    /**
     * Pull to refresh repeats the current query structure unchanged. If a request is still
     * running, query returns at once and that request's events clear the refresh indicator.
     */
    @Override
    public void onRefresh() {
        if (isAdded()) {
            ((ToolbarLoadingActivity) getActivity()).startLoading();
        }
        query();
    }

    @Override
    public void onAttach(Context context) {
        // Registering here lets __bus__ receive SearchBus events until onDetach unregisters it.
        // filterDialog is null on a first attach, because bindEvent creates it later in
        // onCreateView.
        super.onAttach(context);
        if (filterDialog != null) {
            filterDialog.setParent(this);
        }
        SearchBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog exists only if onCreateView ran, since bindEvent creates it there.
        if (filterDialog != null) {
            filterDialog.setParent(null);
        }
        // Clears the static reference that the constructor set.
        FilterDialogFragment.retainerFragment = null;
        SearchBus.getInstance().unregister(this);
    }

    @Override
    public void nightMode(boolean isEnabled) {
        // Both branches restyle the same views, so any view added to one branch needs its
        // counterpart in the other.
        if (isEnabled) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        mFrame.setBackgroundResource(R.color.NightModeBlack);
        cateSpinnerHead.onNightNodeEnabled();
        // Reapplies the remembered category after the header is restyled; the listener's tag check
        // prevents a query when it matches the loaded position.
        categorySpinner.setSelection(categoryIndex);
        componentTermConditionView.setNightMode(true);
        // The status bar colouring calls exist only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // let the window draw the system bar background:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // Unlike the night branch, which sets a resource, this resolves the colour first through
        // requireActivity.
        mFrame.setBackgroundColor(ContextCompat.getColor(requireActivity(), R.color.gray_desert_storm));
        cateSpinnerHead.onNightNodeDisabled();
        categorySpinner.setSelection(categoryIndex);
        componentTermConditionView.setNightMode(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // let the window draw the system bar background:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }

}

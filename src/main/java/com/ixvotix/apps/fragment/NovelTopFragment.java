/*
 * Shows a paged list of top entries filtered by a pair of category codes, loading each page
 * through TopWriterManager and applying the result only when a HomeFragmentBus event comes back.
 * loadNovelTopData records the requested page and codes in the query fields, swaps in a loading
 * adapter and starts the reload. Its callbacks post events that __bus__ handles, and only
 * "on.top.loaded" copies the query values into currentMC, currentSC and the paging data. The
 * category spinner, both paging bars, the retry button and pull-to-refresh all go through
 * loadNovelTopData. The fragment receives those events only while registered, from onAttach to
 * onDetach.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.NetworkStateReceiver;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.LoadingListAdapter;
import com.ixvotix.apps.adapter.TopListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.HomeFragmentBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.helper.config.WriterCategoryConfig;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.TopWriterManager;
import com.ixvotix.apps.view.ComponentCategorySpinnerView;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

/**
 * Use the {@link NovelTopFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NovelTopFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private View rootView;
    ShelledListView mTopListView;
    TopListAdapter mTopAdapter;
    /**
     * Codes of the page last applied by __bus__. They stay null until a load completes or state is
     * restored, and the paging buttons pass them to reload as they are.
     */
    public Integer currentMC = null;
    public Integer currentSC = null;
    View listLoading;
    Spinner mCategorySelector;
    private LinearLayout mHeaderView;
    private EnchantedPagingLayout mPagingBar;
    private EnchantedPagingLayout mPagingTopBar;
    private EnchantedPagingData mPagingData;
    private EnchantedSwipeRefreshLayout swipeLayout;
    private StateChangeHandlerLayout noInternetState;
    /**
     * Scroll offsets measured in onSaveInstanceState and reapplied in onStart through
     * setSelectionFromTop.
     */
    private int scrollTopIndex;
    private int scrollTopPosition;
    private int savedTotalPage;
    private int savedCurrentPage;
    private int savedCategoryIndex;
    private boolean comeFromRestoreState = false;
    /**
     * The most recent request, whether or not it has finished. Retry and refresh repeat it, and
     * __bus__ compares it with the current values to decide whether to apply it.
     */
    private int queryPage = 0;
    private Integer queryMc = -1;
    private Integer querySc = -1;
    private NetworkStateReceiver networkStateReceiver;
    /**
     * Creates the fragment with an empty arguments bundle.
     */
    public static NovelTopFragment newInstance() {
        NovelTopFragment fragment = new NovelTopFragment();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public NovelTopFragment() {
        // Required empty public constructor
    }

    protected Bundle lastupdateState;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.fragment_top, container, false);

        initInstances(rootView);
        return rootView;
    }

    /**
     * Builds a header that holds the category spinner component and the top paging bar, and a
     * footer that holds the bottom paging bar and the terms view.
     */
    private void initInstances(View rootView) {
        mTopListView = (ShelledListView) rootView.findViewById(R.id.top_list);
        mTopAdapter = new TopListAdapter();
        mTopAdapter.setContext(getActivity());
        mHeaderView = new LinearLayout(getActivity());
        mHeaderView.setOrientation(LinearLayout.VERTICAL);
        mHeaderView.addView(new ComponentCategorySpinnerView(getActivity().getBaseContext()));

        mTopListView.addHeaderView(mHeaderView);
        noInternetState =
                (StateChangeHandlerLayout) rootView.findViewById(R.id.no_internet_state);
        noInternetState.setNormalView(mTopListView);
        listLoading = rootView.findViewById(R.id.list_loading);
        // Both paging bars are given this one paging object, so setting its page and calling
        // notifyChange updates both bars together.
        mPagingData = new EnchantedPagingData(5, false);
        mPagingBar = new EnchantedPagingLayout(getActivity(), 1);
        mPagingBar.setFooterView(new ComponentTermConditionView(getActivity(), true));
        mPagingBar.setPagingInfo(mPagingData);

        mPagingTopBar = new EnchantedPagingLayout(getActivity());

        mPagingTopBar.setPagingInfo(mPagingData);
        mPagingData.notifyChange();
        mHeaderView.addView(mPagingTopBar);
        mTopListView.addFooterView(mPagingBar);

        swipeLayout = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.topnovel_pull_to_refresh);
        swipeLayout.setOnRefreshListener(this);

        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);

        mCategorySelector = (Spinner) rootView.findViewById(R.id.category_selector);
        mCategorySelector.setSelection(0, false);
        // Attach the listener after layout so the initial selection does not trigger a load
        mCategorySelector.post(new Runnable() {
            @Override
            public void run() {
                mCategorySelector.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    boolean first = true;
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // Converts the spinner position into the two category codes and always
                        // starts again at page 1.
                        loadNovelTopData(1, WriterCategoryConfig.getMcFromIndex(position),
                                WriterCategoryConfig.getScFromIndex(position));
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });

        noInternetState.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the last request exactly, including a request that failed.
                loadNovelTopData(queryPage, queryMc, querySc);
            }
        });
        // Gives both bars the same handlers, so either bar moves the same list.
        initPagingHandler(mPagingBar);
        initPagingHandler(mPagingTopBar);
    }

    /**
     * The adapter's paging changes as soon as a button is clicked, but mPagingData changes only
     * once the load event arrives. For example, a Prev click on page 3 requests page 2, and
     * __bus__ then sets the page to 2 and the adapter paging to 1.
     */
    private void initPagingHandler(final EnchantedPagingLayout enchantedPagingLayout) {
        enchantedPagingLayout.getPrevButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTopAdapter.decrementPaging();
                loadNovelTopData(mPagingData.getCurrentPage() - 1, currentMC, currentSC);
            }
        });

        enchantedPagingLayout.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTopAdapter.incrementPaging();
                loadNovelTopData(mPagingData.getCurrentPage() + 1, currentMC, currentSC);
            }
        });

        enchantedPagingLayout.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The R.id.pos tag holds the page last marked on this spinner, and translate turns
                // the chosen item's label into a page number.
                Integer tag = (Integer) enchantedPagingLayout.getSpinner().getTag(R.id.pos);
                int page = enchantedPagingLayout.translate(((TextView) view).getText().toString());

                // Only load when the selected page differs from the one already shown
                if (tag == null || tag != page) {
                    loadNovelTopData(page, currentMC, currentSC);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Handles the three events posted by the reload callbacks, on the bus thread, and touches the
     * views only here.
     */
    @Subscribe
    public void __bus__(EventParams p) {
        if (p.isEvent("on.top.loaded")) {


            swipeLayout.setRefreshing(false);
            swipeLayout.setRefreshing(false);


            // Puts the real adapter back in place of the LoadingListAdapter set by
            // loadNovelTopData.
            mTopListView.setAdapter(mTopAdapter == null ? (mTopAdapter = new TopListAdapter()) : mTopAdapter);
            // When the pending query differs from what is shown, scrolls to the top and commits
            // it. The adapter paging is one less than the page, so queryPage 4 gives adapter
            // paging 3.
            if (queryMc != currentMC || querySc != currentSC || mPagingData.getCurrentPage() != queryPage) {
                mTopListView.smoothScrollToPosition(0);
                currentMC = queryMc;
                currentSC = querySc;
                mPagingData.setCurrentPage(queryPage);
                mPagingData.notifyChange();
                mTopAdapter.setPaging(mPagingData.getCurrentPage() - 1);
            }

        } else if (p.isEvent("on.top.load.fail")) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setRefreshing(false);
            // Any exception thrown while showing the fixed error message is printed, not rethrown.
            try {
                Tells.snacking(rootView, "เกิดข้อผิดพลาดในการโหลดข้อมูลนิยาย");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (p.isEvent("on.top.connection.lost")) {
            swipeLayout.setRefreshing(false);
            swipeLayout.setRefreshing(false);
            // Switches to the no-internet view and posts true on the global bus. loadNovelTopData
            // posts false at the start of each request.
            noInternetState.disconnect();
            GlobalBus.getInstance().trigger("no_internet_connection", new EventParams(true));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // An empty slot 0 in the manager triggers a network load of the current page. Otherwise
        // the loaded event is replayed so the list is rebound from data already held, without a
        // request.
        if (TopWriterManager.getInstance().get(0) == null) {
            loadNovelTopData(mPagingData.getCurrentPage(), currentMC, currentSC);
        } else {
            HomeFragmentBus.getInstance().trigger("on.top.loaded", new EventParams());
        }
        mTopListView.setSelectionFromTop(scrollTopIndex, scrollTopPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the no-internet view's state when the fragment stops.
        noInternetState.end();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPagingData != null) {
            outState.putInt("page", mPagingData.getCurrentPage());
            outState.putInt("totalPage", mPagingData.getLastPage());
        }
        if (mCategorySelector != null) {
            outState.putInt("categoryIndex", mCategorySelector.getSelectedItemPosition());
        }
        if (currentMC != null)
            outState.putInt("mc", currentMC);
        if (currentSC != null)
            outState.putInt("sc", currentSC);
        if (mPagingBar != null) {
            Integer pagingTag = (Integer) mPagingBar.getSpinner().getTag(R.id.pos);
            if (pagingTag != null)
                outState.putInt("pagingTag", pagingTag);
        }
        if (mTopListView != null) {
            scrollTopIndex = mTopListView.getFirstVisiblePosition();
            View v = mTopListView.getChildAt(0);
            scrollTopPosition = (v == null) ? 0 : (v.getTop() - mTopListView.getPaddingTop());
            outState.putInt("scrollpos", scrollTopPosition);
            outState.putInt("scrollfirstindex", scrollTopIndex);
        }
        if (queryMc != null)
            outState.putInt("q.mc", queryMc);
        if (querySc != null)
            outState.putInt("q.sc", querySc);
        outState.putInt("q.page", queryPage);


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            if (mCategorySelector != null)
                mCategorySelector.setSelection(savedInstanceState.getInt("categoryIndex"), false);
            mPagingData.setLastPage(savedInstanceState.getInt("totalPage"));
            mPagingData.setCurrentPage(savedInstanceState.getInt("page"));
            mPagingData.setBoundaryChange(true);
            mTopAdapter.setPaging(savedInstanceState.getInt("page") - 1);
            mPagingData.notifyChange();
            currentMC = savedInstanceState.getInt("mc");
            currentSC = savedInstanceState.getInt("sc");
            mPagingBar.getSpinner().setTag(R.id.pos, (Integer) savedInstanceState.getInt("pagingTag"));

            scrollTopIndex = savedInstanceState.getInt("scrollfirstindex");
            scrollTopPosition = savedInstanceState.getInt("scrollpos");
            queryPage = savedInstanceState.getInt("q.page");
            queryMc = savedInstanceState.getInt("q.mc", -1);
            querySc = savedInstanceState.getInt("q.sc", -1);
        }
    }

    /**
     * Marks the view connected and refreshing, records the query, and asks for the page with a
     * size of 20. The callbacks only post bus events, and __bus__ does the view work.
     */
    private void loadNovelTopData(final int page, final Integer mc, final Integer sc) {
        swipeLayout.setRefreshing(true);

        noInternetState.connected();
        GlobalBus.getInstance().trigger("no_internet_connection", new EventParams(false));

        queryPage = page;
        queryMc = mc;
        querySc = sc;

        mTopListView.setAdapter(new LoadingListAdapter());

        TopWriterManager.
                getInstance().
                reload(mc, sc, (Integer) page, 20, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper d) {

                HomeFragmentBus.
                        getInstance().
                        trigger(
                                "on.top.loaded",
                                new EventParams(d, page, mc, sc));
            }

            @Override
            public void fail(JsonWrapper d) {
                super.fail(d);
                HomeFragmentBus.getInstance().
                        trigger("on.top.load.fail", new EventParams());
            }

            @Override
            public void noConnection() {
                super.noConnection();
                HomeFragmentBus.
                        getInstance().
                        trigger("on.top.connection.lost", new EventParams());
            }
        });
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registers on the bus so __bus__ receives load results. onDetach unregisters it, and also
        // clears Glide's memory cache if the fragment is still added.
        HomeFragmentBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeFragmentBus.getInstance().unregister(this);
        if (isAdded())
            Glide.get(getActivity()).clearMemory();
    }

    @Override
    public void onRefresh() {
        loadNovelTopData(queryPage, queryMc, querySc);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the network receiver only if one was set.
        if (networkStateReceiver != null) {
            networkStateReceiver.clear();
        }
    }
}

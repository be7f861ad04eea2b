/*
 * Shows a paged list of novels, filtered by a category spinner and by the status, type and sort
 * filters inherited from NovelFilterableFragment, with pull-to-refresh, a paging bar above and
 * below the list, and an offline state view. Every fetch goes through loadLatestData, which
 * records the request in query and asks CustomNovelListManager for 20 items. Its callbacks post
 * named events on HomeFragmentBus, and those events come back into __bus__, which updates the
 * shared paging data, the loaded category and the list adapter. User actions such as category
 * change, filter change, retry and pull-to-refresh either call loadLatestData directly or go
 * through the bus first. The last response JSON, the query, the loaded category and the scroll
 * position are written to the instance state and restored, so onStart can replay the cached
 * response instead of fetching again.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.libraries.BaseAPI;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.adapter.LatestListAdapter;
import com.ixvotix.apps.adapter.LoadingListAdapter;
import com.ixvotix.apps.adapter.NotfoundListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.HomeFragmentBus;
import com.ixvotix.apps.fragment.core.FilterDialogFragment;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.helper.config.WriterCategoryConfig;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.CustomNovelListManager;
import com.ixvotix.apps.view.ComponentCategorySpinnerWithFilterView;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

public class QuasaRiaFragment extends NovelFilterableFragment
        implements SwipeRefreshLayout.OnRefreshListener {
    private EnchantedSwipeRefreshLayout swipeLayout;
    private Spinner                     categorySpinner;
    private ImageButton                 filterBtn;
    private FilterDialogFragment        filterDialog;
    private StateChangeHandlerLayout    noInternetState;
    private LoadingListAdapter          loadingListAdapter;
    /**
     * List whose single header holds the category component and the top paging bar, and whose
     * footer holds the bottom paging bar; its adapter is swapped between the loading, result and
     * not-found adapters.
     */
    ShelledListView mListView;

    private LatestListAdapter lastUpdateAdapter;
    /**
     * Shared by both paging bars, so one notifyChange call refreshes the top and bottom bar
     * together.
     */
    private EnchantedPagingData mPagingData;
    private EnchantedPagingLayout mPagingBar;
    private EnchantedPagingLayout mTopPagingBar;
    private int stateCurrentPage = -1;
    /**
     * Category of the last response that loaded successfully; only __bus__ sets these from query,
     * and the spinner and paging listeners read them to decide or build the next request.
     */
    private int currentMC = 0;
    private int currentSC = 0;
    /**
     * JSON text of the last loaded response; when non-empty, onStart replays it through the bus
     * instead of loading.
     */
    private String cachedData;
    /**
     * Scroll position applied once after the next successful load and then reset to zero.
     */
    private int scrollTopIndex = 0;
    private int scrollTopPosition = 0;
    private String requestdData;
    private LinearLayout mHeaderLayout;
    /**
     * Parameters of the most recent request; they are set before the network call so the response
     * handler and the retry event read what was actually asked for.
     */
    private Query query = new Query();

    /**
     * Publishes this instance in a static field of FilterDialogFragment; onDestroy and
     * onSaveInstanceState set it back to null.
     */
    public QuasaRiaFragment() {
        FilterDialogFragment.retainerFragment = this;
    }

    /**
     * Returns a new instance of this fragment.
     */
    public static QuasaRiaFragment newInstance() {
        // The arguments bundle is empty; the fragment takes no parameters.
        QuasaRiaFragment fragment = new QuasaRiaFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View
    onCreateView(LayoutInflater inflater, ViewGroup container,
                 Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater
                .inflate(R.layout.fragment_lastupdate, container, false);
        initInstances(rootView);
        return rootView;
    }


    /**
     * Builds the header and footer, creates the adapters and paging bars, and wires every
     * listener; it runs on each onCreateView, so state that must survive a new view, such as
     * filterDialog, is reused rather than recreated.
     */
    private void initInstances(final View rootView) {
        mListView = (ShelledListView) rootView.findViewById(R.id.lastupdate_list);
        mHeaderLayout = new LinearLayout(getActivity());
        mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
        ComponentCategorySpinnerWithFilterView cateSpinner = new ComponentCategorySpinnerWithFilterView(getActivity());
        // The category component is added as a header of the list rather than placed in the
        // layout.
        cateSpinner.hideTopComponent(true);
        mHeaderLayout.addView(cateSpinner);
        mListView.addHeaderView(mHeaderLayout);
        categorySpinner = (Spinner) rootView
                .findViewById(R.id.category_selector);
        filterBtn = (ImageButton) rootView
                .findViewById(R.id.filter_lastest);

        noInternetState = (StateChangeHandlerLayout) rootView
                .findViewById(R.id.no_internet_state);
        noInternetState.setNormalView(mListView);
        loadingListAdapter = new LoadingListAdapter();
        lastUpdateAdapter = new LatestListAdapter();
        lastUpdateAdapter.setContext(getActivity());

        // Paging starts at page 1 with setIsBoundLimit(false); the last page is set later from the
        // response total.
        mPagingData = new EnchantedPagingData(1, false);
        mPagingData.setIsBoundLimit(false);
        mTopPagingBar = new EnchantedPagingLayout(getActivity(),
                                                  40);
        mHeaderLayout.addView(mTopPagingBar);
        mTopPagingBar.setPagingInfo(mPagingData);

        mPagingBar = new EnchantedPagingLayout(getActivity(),
                                               41);
        mPagingBar.setPagingInfo(mPagingData);
        mPagingBar.setFooterView(
                new ComponentTermConditionView(getActivity(), true));
        // Pushes the initial page state to both bars before either is shown.
        mPagingData.notifyChange();

        // The bottom paging bar is added only when the list has no footer yet, so it is not added
        // a second time.
        if (mListView.getFooterViewsCount() == 0) {
            mListView.addFooterView(mPagingBar);
        }

        // The filter dialog survives view recreation, so an existing one is only re-pointed at
        // this fragment.
        if (filterDialog == null) {
            filterDialog = new FilterDialogFragment(this);
        } else {
            filterDialog.setParent(this);
        }

        swipeLayout = (EnchantedSwipeRefreshLayout)
                rootView.findViewById(R.id.lastupdate_pull_to_refresh);

        swipeLayout.setOnRefreshListener(this);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);
        // The category listener is attached in a posted Runnable, so it is set after the current
        // main-thread work rather than during view setup.
        categorySpinner.post(new Runnable() {
            @Override
            public void run() {
                categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position,
                                               long id) {
                        // Maps the spinner position to a main and sub category and loads page 1
                        // only when they differ from the loaded category, so a selection callback
                        // that resolves to the already loaded category does nothing.
                        int targetMC = WriterCategoryConfig
                                .getMcFromIndex(position);
                        int targetSC = WriterCategoryConfig
                                .getScFromIndex(position);
                        if (currentMC != targetMC || currentSC != targetSC) {
                            loadLatestData(1, targetMC, targetSC,
                                           getStoryStatusVal(), getStoryTypeVal(),
                                           getStorySortVal());
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }
        });


        filterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // isAdded stops a second tap from showing the dialog while it is already on
                // screen.
                if (!filterDialog.isAdded()) {
                    filterDialog.show(getFragmentManager(),
                                      "fragment_filter_novel");
                }
            }
        });
        // A filter change is posted as an event; __bus__ handles it by reloading page 1 of the
        // current category with the new filter values.
        setOnFilterChangeListener(new Runnable() {
            @Override
            public void run() {
                HomeFragmentBus.getInstance().trigger("on.latest.filter.change");
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                // Rows without a story_id view are ignored; for other rows the visible id text is
                // sent on GlobalBus as a novel_cover event.
                TextView viewById = (TextView) view.findViewById(R.id.story_id);
                if (viewById == null) {
                    return;
                }
                String storyID = viewById.getText().toString();
                Printer.log("track >>> ", "last update fragment");
                GlobalBus.getInstance().trigger(new EventParams("novel_cover", storyID, "last update fragment"));
            }
        });

        // Retry goes through the bus so it follows the same path as pull-to-refresh and reloads
        // the stored query.
        noInternetState.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                HomeFragmentBus.getInstance().trigger("on.latest.try");
            }
        });

        // Both bars get identical listeners and read the same mPagingData, so either bar drives
        // the same page.
        initPagingListener(mPagingBar);
        initPagingListener(mTopPagingBar);
    }

    /**
     * Next and previous compute the target page from the shared paging data; for example, with
     * current page 3, next loads page 4 and previous loads page 2, both keeping the loaded
     * category and the current filters.
     */
    private void initPagingListener(final EnchantedPagingLayout enchantedPagingLayout) {
        enchantedPagingLayout.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int page = enchantedPagingLayout.pagingInfo().getCurrentPage() + 1;
                Printer.log("paging :: next-> ", currentMC, currentSC);
                loadLatestData(page, currentMC, currentSC,
                               getStoryStatusVal(), getStoryTypeVal(),
                               getStorySortVal());
            }
        });
        enchantedPagingLayout.getPrevButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                int page = enchantedPagingLayout.pagingInfo().getCurrentPage() - 1;
                loadLatestData(page, currentMC, currentSC,
                               getStoryStatusVal(), getStoryTypeVal(),
                               getStorySortVal());
            }
        });
        // The page spinner listener is also attached in a posted Runnable, after the bar has been
        // laid out.
        enchantedPagingLayout.getSpinner().post(new Runnable() {
            @Override
            public void run() {
                enchantedPagingLayout.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(final AdapterView<?> parent,
                                               final View view,
                                               final int position,
                                               final long id) {
                        // The page stored as a tag on the spinner is compared with the chosen
                        // page, and a load happens only when the tag is missing or differs, so a
                        // selection that matches the stored page does not trigger a fetch.
                        Integer oldIndex =
                                (Integer) enchantedPagingLayout.getSpinner()
                                        .getTag(R.id.pos);
                        TextView textView = (TextView) view;
                        // The spinner row text is turned back into a page number by the paging
                        // bar.
                        int page = enchantedPagingLayout.translate(textView.getText()
                                                                           .toString());
                        if (oldIndex == null || oldIndex != page) {
                            loadLatestData(page, currentMC, currentSC,
                                           getStoryStatusVal(), getStoryTypeVal(),
                                           getStorySortVal());
                        }
                    }

                    @Override
                    public void onNothingSelected(final AdapterView<?> parent) {

                    }
                });
            }
        });
    }

    @Override
    public void onRefresh() {
        HomeFragmentBus.getInstance().trigger("on.latest.try");
    }

    @Override
    public void onStart() {
        super.onStart();
        Printer.log("paging :: on start");

        // Rebinds the adapter context and the dialog parent that onStop cleared.
        lastUpdateAdapter.setContext(getActivity());
        filterDialog.setParent(this);

        if (cachedData != null && !cachedData.isEmpty()) {
            Printer.log("paging :: onStart cached", query.mc, query.sc);
            // The cached JSON is replayed as an on.latest.loaded event, so restore uses the same
            // handler as a network response.
            HomeFragmentBus.getInstance().trigger("on.latest.loaded", new EventParams(new JsonWrapper(cachedData)));
        } else {
            loadLatestData(query.page, query.mc, query.sc,
                    getStoryStatusVal(), getStoryTypeVal(),
                    getStorySortVal());

        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (lastUpdateAdapter != null)
            lastUpdateAdapter.setContext(null);
        noInternetState.end();
        filterDialog.setParent(null);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lastUpdateAdapter.setContext(null);
        FilterDialogFragment.retainerFragment = null;
        if (filterDialog != null)
            filterDialog.setParent(null);

        noInternetState.end();

    }

    /**
     * Otto subscriber for HomeFragmentBus events, received between onAttach and onDetach; it
     * dispatches on the event name and uses query as the description of the request that produced
     * the event.
     */
    @Subscribe
    public void __bus__(EventParams eventParams) {
        if (eventParams.isEvent("on.latest.loaded")) {
            Printer.log("paging :: ON_LATEST_LOADED", "");
            swipeLayout.setRefreshing(false);
            JsonWrapper o = (JsonWrapper) eventParams.getParam(0);
            // Kept so onStart and the saved instance state can show this response again without
            // fetching.
            cachedData = o.toString();
            Integer total = o.get("data").get("total",Integer.class);

            // Computed before currentMC and currentSC take the query values, so it is true only
            // when this response is for a different category than the previous one.
            boolean isDataChanges = (currentMC != query.mc || currentSC != query.sc);
            mPagingData.setCurrentPage(query.page);
            currentMC = query.mc;
            currentSC = query.sc;
            // Page count uses the same page size of 20 as loadLatestData; for example a total of
            // 45 gives ceil(2.25) = 3 pages, 40 gives 2 and 0 gives 0.
            mPagingData.setLastPage((int) Math.ceil(total / (double) 20));
            // Both bars are refreshed only when the category changed or the bottom bar's tag does
            // not already hold the loaded page.
            if (isDataChanges || !mPagingBar.checkTagEqual(query.page)) {
                Printer.log("paging :: ON_LATEST_LOADED", "onActionActivated");
                mPagingData.notifyChange();
            }

            // Recreated without a context if it was cleared.
            if(lastUpdateAdapter == null) {
                lastUpdateAdapter = new LatestListAdapter();
            }
            mListView.setAdapter(lastUpdateAdapter);
            // The saved scroll is applied once and reset, so later loads start at the top.
            mListView.setSelectionFromTop(scrollTopIndex, scrollTopPosition);
            scrollTopIndex = 0;
            scrollTopPosition = 0;

        } else if (eventParams.isEvent("on.latest.load.fail")) {
            swipeLayout.setRefreshing(false);
            // Falls back to JsonWrapper.EMPTY when no payload was passed, in which case code reads
            // as 0 and message as empty.
            JsonWrapper o = eventParams.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
            Integer code = o.get("code",Integer.class,0);
            String message = o.get("message", String.class, "");
            // A 404 shows a snackbar and a not-found row in place of the list; any other code
            // shows a toast with the server message, or with the whole JSON when the message is
            // empty.
            if (code == 404) {
                Tells.snacking(mListView,
                               "ไม่มีนิยายที่ตรงกับผลการค้นหานี้");
                mListView.setAdapter(new NotfoundListAdapter("ไม่พบข้อมูลจากการค้นหา"));
            } else {
                Tells.toasting(
                        AppContextHolder.getInstance().getContext(),
                        "เกิดข้อผิดพลาดในการรับข้อมูล กรุณาลองใหม่ "
                                + (message
                                .isEmpty() ? o
                                .toString() : message));
            }
        } else if (eventParams.isEvent("on.latest.connection.lost")) {
            swipeLayout.setRefreshing(false);
            // Switches the state layout to its offline view; loadLatestData calls connected() to
            // switch back.
            noInternetState.disconnect();
        } else if (eventParams.isEvent("on.latest.filter.change")) {
            // A filter change restarts at page 1 of the loaded category and takes the new filter
            // values from the getters.
            loadLatestData(1, currentMC, currentSC,
                           getStoryStatusVal(), getStoryTypeVal(),
                           getStorySortVal());
        } else if (eventParams.isEvent("on.latest.try")) {
            // Retry repeats query exactly, including the status, type and sort stored with it
            // rather than the current filter getters.
            loadLatestData(query.page, query.mc, query.sc,
                           query.status, query.type,
                           query.sort);
        }
    }

    /**
     * Shows the refresh spinner and the loading adapter, clears the offline state, records every
     * parameter in query and then requests 20 items. The callbacks only post bus events, so the
     * views are updated in __bus__ and only while the fragment is registered on the bus.
     */
    private void loadLatestData(
            final int page,
            Integer mc, Integer sc,
            BaseAPI.Status status, BaseAPI.Type type, BaseAPI.SortBy sort) {
        Printer.log("paging :: loadLatestData", mc, sc, page);
        swipeLayout.setRefreshing(true);
        mListView.setAdapter(loadingListAdapter);
        noInternetState.connected();
        query.page = page;
        query.mc = mc;
        query.sc = sc;
        query.sort = sort;
        query.type = type;
        query.status = status;
        CustomNovelListManager.getInstance().load(
                query.mc,
                query.sc,
                query.type,
                query.status,
                query.sort,
                query.page, 20,
                new CallbackerJSON() {
                    @Override
                    public void success(JsonWrapper o) {
                        HomeFragmentBus.getInstance()
                                .trigger(
                                        "on.latest.loaded",
                                        new EventParams(
                                                o));
                    }

                    @Override
                    public void fail(JsonWrapper o) {
                        HomeFragmentBus
                                .getInstance()
                                .trigger(
                                        "on.latest.load.fail",
                                        new EventParams(
                                                o));
                    }

                    @Override
                    public void noConnection() {
                        HomeFragmentBus
                                .getInstance()
                                .trigger(
                                        "on.latest.connection.lost",
                                        new EventParams());
                    }
                });
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mPagingData != null) {
            outState.putInt("page", mPagingData.getCurrentPage());
            outState.putInt("total.page", mPagingData.getLastPage());
        }
        outState.putString("filter_type", mappingTypeToText(getStoryTypeVal()));
        outState.putString("filter_status", mappingStatusToText(getStoryStatusVal()));
        outState.putString("filter_sort", mappingSortByToText(getStorySortVal()));
        outState.putInt("query.page", query.page);
        outState.putInt("query.mc", query.mc);
        outState.putInt("query.sc", query.sc);
        if (categorySpinner != null) {
            outState.putInt("categoryIndex", categorySpinner.getSelectedItemPosition());
        }
        outState.putInt("mc", currentMC);
        outState.putInt("sc", currentSC);
        Printer.log("paging :: save currentMC", currentMC);
        Printer.log("paging :: save currentSC", currentSC);
        if (cachedData != null)
            outState.putString("cached.data", cachedData);

        if (mListView != null) {
            // Saves the first visible row and its top offset minus the list padding; for example
            // row 5 with top -30 and padding 0 is later restored with setSelectionFromTop(5, -30).
            scrollTopIndex = mListView.getFirstVisiblePosition();
            View v = mListView.getChildAt(0);
            scrollTopPosition = (v == null) ? 0 : (v.getTop() - mListView.getPaddingTop());
            outState.putInt("scrollpos", scrollTopPosition);
            outState.putInt("scrollfirstindex", scrollTopIndex);
        }
        // Clears the adapter context, the static fragment reference and the dialog parent at save
        // time, and onStart and onActivityCreated set the adapter context and dialog parent again.
        if (lastUpdateAdapter != null) {
            lastUpdateAdapter.setContext(null);
        }

        FilterDialogFragment.retainerFragment = null;

        if (filterDialog != null)
            filterDialog.setParent(null);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            try {
                setStoryTypeVal(mappingTextToType(savedInstanceState.getString("filter_type")));
                setStoryStatusVal(mappingTextToStatus(savedInstanceState.getString("filter_status")));
                setStorySortVal(mappingTextToSortBy(savedInstanceState.getString("filter_sort")));
                // Passing false selects the saved category position without animation.
                categorySpinner.setSelection(savedInstanceState.getInt("categoryIndex"), false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            currentMC = savedInstanceState.getInt("mc");
            currentSC = savedInstanceState.getInt("sc");
            Printer.log("paging :: load currentMC", currentMC);
            Printer.log("paging :: load currentSC", currentSC);
            scrollTopIndex = savedInstanceState.getInt("scrollfirstindex");
            scrollTopPosition = savedInstanceState.getInt("scrollpos");
            query.mc = savedInstanceState.getInt("query.mc");
            query.sc = savedInstanceState.getInt("query.sc");
            query.page = savedInstanceState.getInt("query.page");
            // The restored query takes its status, type and sort from the filter values restored
            // above.
            query.status = getStoryStatusVal();
            query.type = getStoryTypeVal();
            query.sort = getStorySortVal();
            Printer.log("paging :: totalpage", savedInstanceState.getInt("total.page"));
            Printer.log("paging ::", savedInstanceState.getInt("page"));
            // Restores the page count and current page into the shared paging data and refreshes
            // both bars.
            mPagingData.setIsBoundLimit(false);
            mPagingData.setLastPage(savedInstanceState.getInt("total.page"));
            mPagingData.setCurrentPage(savedInstanceState.getInt("page"));
            mPagingData.notifyChange();
            Printer.log("paging :: end restore");
            // Defaults to an empty string, which onStart treats as no cache and answers with a
            // fresh load.
            cachedData = savedInstanceState.getString("cached.data", "");
            if (lastUpdateAdapter != null)
                lastUpdateAdapter.setContext(getActivity());
            if (filterDialog != null) {
                filterDialog.setParent(this);
            }
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        HomeFragmentBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeFragmentBus.getInstance().unregister(this);
        // Glide's memory cache is cleared only while the fragment still reports itself as added.
        if(isAdded()) {
            Glide.get(getActivity()).clearMemory();
        }
    }

    /**
     * Request parameters; a new instance asks for page 0 with main category 0 and sub category -1,
     * and status, type and sort stay null until the first load sets them.
     */
    class Query {
        int                 page   = 0;
        Integer             mc     = 0;
        Integer             sc     = -1;
        BaseAPI.Status   status;
        BaseAPI.Type     type;
        BaseAPI.SortBy   sort;
    }
}

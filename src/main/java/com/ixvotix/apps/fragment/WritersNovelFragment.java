/*
 * Shows the novels written by one user, 20 per page, with a writer header above the list and a
 * paging bar below it. A page request goes through the member API, whose callback only posts a
 * named event on ReaderBus; this fragment's bus subscriber receives the event and draws the
 * success, failure or lost-connection state. targetPage remembers which page was asked for, so the
 * success handler knows which page the response belongs to. The last response is kept as a JSON
 * string with its page and saved in instance state, so onStart can redraw without a new request.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.adapter.recycled.NovelListAdapter;
import com.ixvotix.apps.bus.ReaderBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.model.APIMember;
import com.ixvotix.apps.view.ComponentTermConditionView;
import com.ixvotix.apps.view.ComponentWriterHeaderView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedListView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.ImplementedComponent.EmptyItem;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.squareup.otto.Subscribe;

public class WritersNovelFragment extends BaseFragment implements NightModeAble {

    /**
     * Argument key for the writer's user id; initProperties falls back to a second extra key, then
     * to 0.
     */
    public static final String DATA_USER_ID_REQUIRE = "user_id";

    /**
     * Items per page, used only to work out the last page from amount_story.
     */
    private static final int PAGING_LIMIT = 20;

    /**
     * Raw JSON of the last successful response; null or empty makes onStart fetch page 1 instead
     * of replaying it.
     */
    private String dataCache;
    /**
     * Page that dataCache belongs to, replayed together with it.
     */
    private int pageCache = 1;

    // internal
    private EnchantedListView mListView;
    private EmptyItem mEmptyView;
    private EnchantedPagingLayout mPagingBar;
    private ComponentTermConditionView mConditionView;
    private EnchantedSwipeRefreshLayout mRefresher;
    private StateChangeHandlerLayout mConnectionLost;

    private NovelListAdapter mAdapter;
    private ComponentWriterHeaderView mComponentWriterHeaderView;

    /**
     * Page of the request most recently sent. It is set only when a request actually goes out, and
     * it is read by the success handler and by pull-to-refresh.
     */
    private int targetPage = 0;
    /**
     * 0 means no usable id, and requestRequiredData then sends nothing.
     */
    private int userID;
    private View line;
    private RelativeLayout relaWriterNovel;

    public WritersNovelFragment() {
    }

    /**
     * A null bundle is replaced by an empty one so that getArguments() in initProperties is never
     * null.
     */
    public static WritersNovelFragment newInstance(Bundle data) {
        WritersNovelFragment fragment = new WritersNovelFragment();

        if (data == null) {
            data = new Bundle();
        }

        fragment.setArguments(data);

        return fragment;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);

        // Registered before any request can start, so the events posted by the API callbacks reach
        // __bus__; the matching unregister is in onDestroy.
        ReaderBus.getInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_writersnovel, container, false);

        initInstances(view);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation there is nothing to restore, and onStart will request page 1.
        if (savedInstanceState == null) {
            return;
        }

        dataCache = savedInstanceState.getString("data-cache-user_novel");
        pageCache = savedInstanceState.getInt("data-cache-page");

        // Gives the adapter the new activity and context again, because onSaveInstanceState set
        // both to null.
        if (mAdapter != null) {
            mAdapter.setActivity(getActivity());
            mAdapter.setContext(AppContextHolder.getInstance().getContext());
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // With a cached response, onLoadDataSuccess is replayed with the stored string and page,
        // and nothing is fetched.
        if (dataCache == null || dataCache.isEmpty()) {
            requestRequiredData();
        } else {
            onLoadDataSuccess(new JsonWrapper(dataCache), pageCache);
        }

        // Night mode is off when the reader config has no instance.
        if (NovelReaderConfig.getInstance() != null) {
            nightMode(NovelReaderConfig.getInstance().getNightMode());
        } else {
            nightMode(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mConnectionLost.end();
    }

    @Override
    public void onDestroy() {
        ReaderBus.getInstance().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("data-cache-user_novel", dataCache);
        outState.putInt("data-cache-page", pageCache);

        // Drops the adapter's activity and context references while state is saved;
        // onActivityCreated or the next success sets them again.
        if (mAdapter != null) {
            mAdapter.setActivity(null);
            mAdapter.setContext(null);
        }
    }

    private void initInstances(View rootView) {
        // Must run first, because mEmptyView.setUserId below needs userID.
        initProperties();

        line = rootView.findViewById(R.id.line);
        mListView = (EnchantedListView) rootView.findViewById(R.id.writersnovel_listview);
        mEmptyView = (EmptyItem) rootView.findViewById(R.id.writersnovel_empty);
        mConnectionLost = (StateChangeHandlerLayout) rootView.findViewById(R.id.writersnovel_connection_lost);
        mRefresher = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.refresher);

        relaWriterNovel = (RelativeLayout) rootView.findViewById(R.id.relaWriterNovel);

        mListView.setLayoutManager(new LinearLayoutManager(mListView.getContext()));

        // The header is built in code rather than in the layout, and it is handed to the adapter
        // as its header on every success.
        mComponentWriterHeaderView = new ComponentWriterHeaderView(getContext());

        mEmptyView.setWord("ผู้ใช้นี้ยังไม่มีนิยายที่แต่งเอาไว้");
        mEmptyView.setUserId(userID);
        mListView.setEmptyView(mEmptyView);
        // The paging bar starts on page 1 and only appears once a success sets it as the adapter
        // footer.
        mPagingBar = new EnchantedPagingLayout(getActivity(), 9);
        mPagingBar.setPagingInfo(new EnchantedPagingData(1, false));
        mConditionView = new ComponentTermConditionView(getActivity(), true);
        mPagingBar.setFooterView(mConditionView);

        // Runs after mPagingBar and the header view exist, since it attaches listeners to both.
        initEventHandler();


        mConnectionLost = (StateChangeHandlerLayout) rootView.findViewById(R.id.writersnovel_connection_lost);
        // Retry always asks for page 1, not the page that failed.
        mConnectionLost.setOnTryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRequiredData();
            }
        });

        mRefresher = (EnchantedSwipeRefreshLayout) rootView.findViewById(R.id.refresher);
        // Refresh reloads targetPage, which is 0 if no request has gone out yet.
        mRefresher.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRequiredData(targetPage);
            }
        });

        SometingStyle.setSwipeLayoutGlobalStyle(getActivity(), mRefresher);
    }

    private void initProperties() {
        // Reads the primary key first, then the alternative extra key, then 0.
        userID = getArguments().getInt(DATA_USER_ID_REQUIRE, getArguments().getInt("com.ixvotix.apps.EXTRA_USER_ID", 0));
    }

    private void requestRequiredData() {
        requestRequiredData(1);
    }

    /**
     * The lost-connection view is hidden and the spinner stopped before the id check. With userID
     * 0 no request is made and targetPage keeps its old value.
     */
    private void requestRequiredData(final int page) {
        mConnectionLost.connected();
        mConnectionLost.setVisibility(View.GONE);
        mRefresher.setRefreshing(false);

        if (userID != 0) {
            // Set before the call because the success event carries only JSON and the handler
            // takes the page from this field.
            targetPage = page;

            loadingStart();

            // The callbacks only post bus events; all view updates happen in __bus__.
            factoryAPI(APIMember.class).stories(userID, page, null, new CallbackerJSON() {
                @Override
                public void success(JsonWrapper json) {
                    ReaderBus.getInstance().trigger("list.stories.success", new EventParams(json));
                }

                @Override
                public void fail(JsonWrapper json) {
                    ReaderBus.getInstance().trigger("list.stories.fail", new EventParams(json));
                }

                @Override
                public void noConnection() {
                    ReaderBus.getInstance().trigger("list.connection.lost", new EventParams());
                }
            });
        } else {
            onUserIDInvalid();
        }
    }

    private void onLoadDataFail() {
        // Only refreshes the paging bar from its current paging info; the list and the caches keep
        // the previously loaded page.
        mPagingBar.pagingInfo().notifyChange();
    }

    private void onUserIDInvalid() {
    }

    private void loadingStop() {
        mRefresher.setRefreshing(false);
    }

    private void loadingStart() {
        mRefresher.setRefreshing(true);
    }

    private void onLoadDataSuccess(JsonWrapper data, int page) {
        // A success event without a JsonWrapper parameter arrives here as null and is ignored.
        if (data == null) {
            return;
        }
        mConnectionLost.connected();
        mConnectionLost.setVisibility(View.GONE);
        loadingStop();

        // Stored so that onStart and saved instance state can replay this exact response and page.
        dataCache = data.toString();
        pageCache = page;

        JsonWrapper userInfo = data.get("data").get("writer");
        mComponentWriterHeaderView.setUserTitle(userInfo.get("aliasname", String.class));
        // username may arrive as a number. If reading it as a String throws, it is read again as
        // an Integer and turned into text.
        try{
            mComponentWriterHeaderView.setUserLink(userInfo.get("username", String.class));
        }catch (Exception e){
            e.printStackTrace();
            mComponentWriterHeaderView.setUserLink(String.valueOf(userInfo.get("username", Integer.class)));
        }
        mComponentWriterHeaderView.setUserAvatar(userInfo.get("avatar", String.class));
        // role falls back to "owner" when it is missing.
        mComponentWriterHeaderView.setOfficialBadge(userInfo.get("role", String.class, "owner"));
        // amount_story also sets the page count below.
        int fIntegerNumber = userInfo.get("amount_story", int.class, 0);
        int sIntegerNumber = userInfo.get("amount_comment", Integer.class, 0);
        int tIntegerNumber = userInfo.get("amount_fan", Integer.class, 0);
        mComponentWriterHeaderView.setCountStatisticWriter(fIntegerNumber, sIntegerNumber, tIntegerNumber);

        // The first response creates the adapter. Later responses swap in the new novel data and
        // re-set context and activity, which may have been cleared on save.
        if (mAdapter == null) {
            Printer.log("hello", data.get("data").get("novel"));
            mAdapter = new NovelListAdapter(AppContextHolder.getInstance().getContext(), data.get("data").get("novel"));
            mAdapter.setActivity(getActivity());
            mListView.setAdapter(mAdapter);
        } else {
            Printer.log("hello", data.get("data").get("novel"));
            mAdapter.setContext(AppContextHolder.getInstance().getContext());
            mAdapter.setActivity(getActivity());
            mAdapter.setData(data.get("data").get("novel"));
            mAdapter.notifyDataSetChanged();
        }
        // Header and footer are set on every success, since the adapter may have just been
        // created.
        mAdapter.setHeaderView(mComponentWriterHeaderView);
        mAdapter.setFooterView(mPagingBar);


        mPagingBar.goPage(page);

        // Last page is the story count divided by PAGING_LIMIT, rounded up. For example, 45
        // stories give ceil(45 / 20.0) = 3 pages, and 0 stories give 0.
        mPagingBar.pagingInfo().setLastPage((int) Math.ceil(fIntegerNumber / ((double) PAGING_LIMIT)));
        mPagingBar.onActionActivated();
    }

    private void initEventHandler() {
        mPagingBar.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The paging bar converts the selected item's text into a page number.
                int pageToLoad = mPagingBar.translate(((TextView) view).getText().toString());
                requestRequiredData(pageToLoad);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        mPagingBar.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and previous work from the paging info's current page; no bounds are
                // checked here.
                int currentPage = mPagingBar.pagingInfo().getCurrentPage();
                requestRequiredData(currentPage + 1);
            }
        });
        mPagingBar.getPrevButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPage = mPagingBar.pagingInfo().getCurrentPage();
                requestRequiredData(currentPage - 1);
            }
        });

        mComponentWriterHeaderView.setOnUserLinkClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Opens navigation destination 99 with the header's user link as "url". Any
                    // exception is printed and the click does nothing else.
                    AppNavigation
                            .getInstance()
                            .from(getActivity())
                            .to(99)
                            .with("url", mComponentWriterHeaderView.getUserLink())
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });



    }

    /**
     * Single subscriber for every list event; the branch is chosen by event name.
     */
    @Subscribe
    public void __bus__(EventParams event) {
        if (event.isEvent("list.stories.success")) {
            JsonWrapper resultData = event.getParam(0, JsonWrapper.class, null);
            Printer.log("list.stories.success", resultData);
            // The page comes from targetPage, because the event holds only the response JSON.
            onLoadDataSuccess(resultData, targetPage);
            loadingStop();
        } else if (event.isEvent("list.stories.fail")) {
            JsonWrapper resultData = event.getParam(0, JsonWrapper.class, null);
            Printer.log("list.stories.fail", resultData);
            // code defaults to -1 when absent. A missing parameter would make resultData null
            // here.
            int errorCode = resultData.get("code", int.class, -1);


            // A 404 is shown as an empty list: the adapter gets empty JSON, so the empty view
            // appears. No message is shown and the paging bar is left alone.
            if(errorCode==404){
                Printer.log("mAdapter == null", mAdapter == null);
                if (mAdapter == null) {
                    mAdapter = new NovelListAdapter(AppContextHolder.getInstance().getContext(), new JsonWrapper("{}"));
                    mAdapter.setActivity(getActivity());
                    mListView.setAdapter(mAdapter);
                } else {
                    mAdapter.setData(new JsonWrapper("{}"));
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                // Other failures show the server's message, or a fixed fallback text, in a
                // snackbar and refresh the paging bar.
                String errorMessage = resultData.get("message", String.class, "เกิดข้อผิดพลาดในการแสดงรายการนิยาย");
                Tells.snacking(mListView, errorMessage);
                onLoadDataFail();
            }

            loadingStop();
        } else if (event.isEvent("list.connection.lost")) {
            loadingStop();
            mConnectionLost.disconnect();
            mConnectionLost.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void nightMode(boolean nightMode) {
        super.nightMode(nightMode);
        if (nightMode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {

        relaWriterNovel.setBackgroundResource(R.color.NightModeBlack);
        mComponentWriterHeaderView.onNightNodeEnabled();
        mListView.setBackgroundResource(R.color.NightModeBlack);
        mConditionView.setNightMode(true);
        mConnectionLost.onNightNodeEnabled();
        mEmptyView.onNightNodeEnabled();
        mEmptyView.setBackgroundResource(R.color.SemiBlack);
        // The divider line is visible only in night mode; onNightNodeDisabled hides it again.
        line.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNightNodeDisabled() {
        relaWriterNovel.setBackgroundResource(R.color.White);
        mComponentWriterHeaderView.onNightNodeDisabled();
        mListView.setBackgroundResource(R.color.BackgroundCream);
        mConditionView.setNightMode(false);
        mConnectionLost.onNightNodeDisabled();
        mEmptyView.onNightNodeDisabled();
        mEmptyView.setBackgroundResource(R.color.White);
        line.setVisibility(View.GONE);
    }

}

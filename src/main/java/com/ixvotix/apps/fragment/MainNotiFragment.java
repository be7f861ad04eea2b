/*
 * Shows the logged-in user's favourite-novel notifications as a paged list with pull-to-refresh, a
 * paging bar in the list header and another in the footer, a clear-all dialog, and panels for
 * logged-out and connection-lost states. loadNotification does not update the UI itself. It
 * re-broadcasts each API outcome on HomeFragmentBus, and __bus__ routes those events to
 * onFavLoaded, onFavLoadFail or onConnectionLost. onFavLoaded stores the raw JSON in cacheData and
 * DDUserStorage, then updates the shared EnchantedPagingData and the adapter. onStart replays that
 * cache through the same event before refreshing, so the list can appear before a new response
 * arrives. Both buses are registered in onAttach and unregistered in onDetach, and the views are
 * built in onCreateView before onStart uses them.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.DDAL.model.DDUserStorage;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.adapter.NotifyFavouriteAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.HomeFragmentBus;
import com.ixvotix.apps.dao.notification.NotificationFavoriteNovelUpdateCollectionDao;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Navigator.AppNavigation;
import com.ixvotix.apps.libraries.Paging.EnchantedPagingData;
import com.ixvotix.apps.manager.NotificationListManager;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.MyVar;
import com.ixvotix.apps.view.ComponentNotificationBarView;
import com.ixvotix.apps.view.ElementsMedic.EnchantedPagingLayout;
import com.ixvotix.apps.view.ImplementedComponent.EmptyItem;
import com.ixvotix.apps.view.ImplementedComponent.RequireLogin;
import com.ixvotix.apps.view.ListItemNotifiedNovelView;
import com.ixvotix.apps.view.StateChangeHandlerLayout;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MainNotiFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NightModeAble, View.OnClickListener {


    /**
     * Empty-list panel, registered as the ListView's empty view. It is hidden until a load
     * completes.
     */
    private EmptyItem mEmptyDialogView;
    private RequireLogin mRequireLoginDialogView;
    private StateChangeHandlerLayout mConnectionLost;
    /**
     * Built with a null list in initInstances. Its rows are replaced from the "data.list" JSON on
     * each successful load.
     */
    private NotifyFavouriteAdapter mNotiListAdapter;
    private ListView mNotificationList;
    /**
     * Footer bar. It is added to the list only when there is more than one page.
     */
    private EnchantedPagingLayout mPagingBar;
    /**
     * Header bar, placed in mLinearListHeaderLayout. It stays GONE until maintainPagingLayout
     * shows it.
     */
    private EnchantedPagingLayout mPagingTopBar;
    /**
     * Paging state shared by both bars. The current and last page numbers are 1-based.
     */
    private EnchantedPagingData mPagingInfo;
    private View mLayoutProgressbar;
    private ComponentNotificationBarView mNotificationBarView;
    private SwipeRefreshLayout mRefresher;
    private MaterialAlertDialogBuilder mDialogConfirmClearNotification;
    private LinearLayout mLinearListHeaderLayout;
    private RelativeLayout relaMainFav;
    private int queryPage = 0;
    private boolean isNightMode = false;
    private String storedData;
    /**
     * The first visible list position and its pixel offset are captured by updateCarriedState.
     * onStart restores them with setSelectionFromTop after the cached data is replayed.
     */
    private int mScrollTopIndex;
    private int mScrollTopPosition;
    /**
     * Raw JSON of the last response. Null means nothing has been loaded. An empty string comes
     * from a restored state that held no cache, and onStart treats the two cases differently.
     */
    private String cacheData;
    /**
     * Server-side total taken from "data.total". It is shown in the count badge and in the
     * clear-all confirmation. A value of 0 or less makes the badge fall back to the adapter's row
     * count.
     */
    private int mTotalItemNotification;

    /**
     * Used to turn the server total into a page count. loadNotification requests the literal 20
     * per page, so the two values must stay equal or the page count will not match the pages
     * actually served.
     */
    private static final int ITEM_PER_PAGE = 20;


    public static MainNotiFragment newInstance() {
        MainNotiFragment inst = new MainNotiFragment();
        // Arguments start as an empty Bundle, so nothing is passed in.
        inst.setArguments(new Bundle());
        return inst;
    }

    //    LIFECYCLE START
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration happens in onAttach so that events fired while views are being built reach
        // __bus__. onDetach removes both registrations.
        HomeFragmentBus.getInstance().register(this);
        GlobalBus.getInstance().register(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before the views exist. onStart reads it again in case the setting changed while
        // the fragment was stopped.
        isNightMode = NovelReaderConfig.getInstance().getNightMode();
        // Created before restoreInstanceState runs, because that method writes the saved page
        // numbers into this object.
        mPagingInfo = new EnchantedPagingData(1, false);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_favourite, container, false);
        // Looks up the views, builds the header, the paging bars and the adapter, and wires every
        // click handler.
        initInstances(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-attaches the activity that onSaveInstanceState detached from the adapter.
        if (mNotiListAdapter != null) {
            mNotiListAdapter.setActivity(getActivity());
        }

        // Copy of the last response written by onFavLoaded. It survives the view being recreated.
        String data = (String) DDUserStorage.getInstance().get("notification.data");
        // A non-empty in-memory cache is replayed through the bus event and the scroll position is
        // restored, with no new request. If only the stored copy exists and cacheData is null,
        // that copy is replayed and reload fetches fresh data. If cacheData is an empty string,
        // the stored copy is only copied into cacheData.
        if (cacheData != null && !cacheData.isEmpty()) {
            HomeFragmentBus
                    .getInstance()
                    .trigger("on.fav.loaded",
                            new EventParams(
                                    new JsonWrapper(cacheData),
                                    mPagingInfo.getCurrentPage()
                            )
                    );
            mNotificationList.setSelectionFromTop(mScrollTopIndex, mScrollTopPosition);
        } else if (data != null) {
            if (cacheData == null) {
                HomeFragmentBus
                        .getInstance()
                        .trigger("on.fav.loaded", new EventParams(new JsonWrapper(data), mPagingInfo.getCurrentPage()));
                reload();
            } else {
                cacheData = data;
            }
        } else {
            // With no cache at all, a full load starts, or the login prompt appears if the user is
            // logged out.
            reload();
        }


        isNightMode = NovelReaderConfig.getInstance().getNightMode();

        // paging
        List<String> numPage = new ArrayList<>();
        // Builds one spinner label per page, numbered from 1. For example, a last page of 3 gives
        // three labels ending in 1, 2 and 3. The spinner handler turns a label back into a page
        // number with translate.
        if (mPagingInfo != null)
            for (int i = 0; i < mPagingInfo.getLastPage(); i++)
                numPage.add("หน้า " + (i + 1));

        // Both bars get the same labels because they show the same paging state.
        mPagingBar.setPagingList(numPage);
        mPagingTopBar.setPagingList(numPage);
        nightMode(NovelReaderConfig.getInstance().getNightMode());

        // Both bars get the same night-mode styling as the rest of the fragment.
        if (mPagingBar != null) {
            if (mPagingTopBar != null)
                if (isNightMode) {
                    mPagingBar.onNightNodeEnabled();
                    mPagingTopBar.onNightNodeEnabled();
                } else {
                    mPagingBar.onNightNodeDisabled();
                    mPagingTopBar.onNightNodeDisabled();

                }
        }

        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), mRefresher);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the current paging state. This re-adds the footer bar and shows the header
        // bar after the view is recreated.
        maintainPagingLayout(mPagingInfo.getCurrentPage(), mPagingInfo.getLastPage());

        // Chooses between the list and the login prompt each time the fragment resumes, because
        // login state can change elsewhere.
        if (DDUser.getInstance().isLogin()) {
            onLogin();
        } else {
            onNotLogin();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        mConnectionLost.end();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Captures the scroll position before the ListView is destroyed, so a later onStart can
        // restore it.
        updateCarriedState();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        GlobalBus.getInstance().unregister(this);
        HomeFragmentBus.getInstance().unregister(this);
    }
    //    LIFECYCLE END

    //    LIFECYCLE RESTORE START
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Refreshes the scroll fields first so the bundle holds the current position and not the
        // one from the last view teardown.
        updateCarriedState();
        outState.putInt("page", mPagingInfo.getCurrentPage());
        outState.putInt("total_page", mPagingInfo.getLastPage());
        outState.putInt("scroll_pos", mScrollTopPosition);
        outState.putInt("scroll_first_index", mScrollTopIndex);
        // The cache is written only when present. restoreInstanceState then reads an empty string
        // for a missing value.
        if (cacheData != null)
            outState.putString("data.cache", cacheData);
        if (mNotiListAdapter != null) {
            // Clears the adapter's activity reference while the state is saved. onStart sets it
            // again.
            mNotiListAdapter.setActivity(null);
        }
    }


    private void restoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null)
            return;
        // Restores the last page before the current page, then raises the same boundary-change
        // flag and notifyChange call that initPagingInstance uses.
        mPagingInfo.setLastPage(savedInstanceState.getInt("total_page"));
        mPagingInfo.setCurrentPage(savedInstanceState.getInt("page"));
        mPagingInfo.setBoundaryChange(true);
        mPagingInfo.notifyChange();

        mScrollTopIndex = savedInstanceState.getInt("scroll_first_index");
        mScrollTopPosition = savedInstanceState.getInt("scroll_pos");
        // Defaults to an empty string, not null, which selects a different branch in onStart.
        cacheData = savedInstanceState.getString("data.cache", "");

        if (mNotiListAdapter != null) {
            mNotiListAdapter.setActivity(getActivity());
        }
    }
    //    LIFECYCLE RESTORE END

//     NOT LIFECYCLE START

    private void initInstances(View rootView) {
        relaMainFav = rootView.findViewById(R.id.relaMainFav);
        mNotificationList = rootView.findViewById(R.id.main_tab_fav_listview);
        mRequireLoginDialogView = rootView.findViewById(R.id.noti_fave_notlogin);
        mEmptyDialogView = rootView.findViewById(R.id.noti_fave_empty);
        mLayoutProgressbar = rootView.findViewById(R.id.layout_progress);
        mConnectionLost = rootView.findViewById(R.id.noti_fave_noconnection);
        mRefresher = rootView.findViewById(R.id.notification_pull_to_refresh);
        // Swipe gestures call onRefresh, which drops the cache before reloading.
        mRefresher.setOnRefreshListener(this);

        mNotificationBarView = new ComponentNotificationBarView(getActivity());
        // The context_id tag "clear_notification" is read back in onClick.
        mNotificationBarView.setTag(R.id.context_id, "clear_notification");
        mNotificationBarView.setOnClickListenerClearNotification(listenerClearAllNotification);
        mNotificationBarView.setOnClickListener(this);

        // The ListView shows this panel on its own whenever the adapter is empty.
        if (mNotificationList.getEmptyView() == null) {
            mNotificationList.setEmptyView(mEmptyDialogView);
        }
        // Hidden at first so the empty panel does not flash before the first load.
        mEmptyDialogView.setVisibility(View.GONE);

        // A vertical container is used as the single header view. It holds the notification bar
        // and later the top paging bar, so it must exist before initPagingInstance runs.
        mLinearListHeaderLayout = new LinearLayout(getActivity());
        mLinearListHeaderLayout.setOrientation(LinearLayout.VERTICAL);
        mLinearListHeaderLayout.addView(mNotificationBarView);
        mNotificationList.addHeaderView(mLinearListHeaderLayout);

        // The adapter is attached to the list only in onLoadDataComplete, once data has been
        // loaded.
        mNotiListAdapter = new NotifyFavouriteAdapter(null);
        mNotiListAdapter.setActivity(getActivity());

        // Retry goes through the bus to "on.refresh.page", which __bus__ maps to reload.
        mConnectionLost.setOnTryListener(v -> HomeFragmentBus
                .getInstance()
                .trigger("on.refresh.page"));

        initRequireLoginDialogStateHandler(mRequireLoginDialogView);
        // Must run before initPagingHandler, which reads the bars this call creates.
        initPagingInstance();

        initPagingHandler(mPagingBar);
        initPagingHandler(mPagingTopBar);
        initNotificationListItemOnClickHandler(mNotificationList);
        //set style
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    private void initNotificationListItemOnClickHandler(ListView listView) {

        // Opens the reader at the chapter encoded in the tapped row's tag and clears that book's
        // notification on the server.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Removes the row's highlight. Rows of another view type are skipped by ignoring
                // the cast failure.
                try {
                    ((ListItemNotifiedNovelView) view).setOffHilight(true);
                } catch (ClassCastException e) {
                }
                if (view.getTag() != null) {
                    // The tag must be "bookId,chapterId". For example, "120,5" opens book 120 at
                    // chapter 5. A tag that does not split into exactly two parts is ignored
                    // without any message.
                    String tag = (String) view.getTag();
                    String[] ids = tag.split(",");
                    if (ids.length != 2) {
                        return;
                    }
                    String bookID = ids[0];
                    String chapID = ids[1];
                    int bookid = -1;
                    int chapterID = -1;
                    if (bookID != null) {
                        bookid = Integer.parseInt(bookID);
                    }
                    if (chapID != null) {
                        chapterID = Integer.parseInt(chapID);
                    }
                    // -1 stays only if a part was null, and that case shows the retry toast
                    // instead of opening the reader.
                    if (bookid == -1 || chapterID == -1) {
                        Toast.makeText(getActivity(), "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Marks the book as read in the shared SparseBooleanArray stored under
                    // "hi.key" in MyVar.
                    MyVar.getInstance().get("hi.key", SparseBooleanArray.class, null).put(bookid, true);
                    GlobalBus.getInstance().trigger(
                            new EventParams(
                                    "open.reader.direct", bookid, chapterID
                            )
                    );

                    // The server clear is started without waiting for it. Its result is ignored,
                    // so the row changes only on the next load.
                    APINovel.getInstance().clearFavoriteNotify(bookid, new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper o) {
                        }
                    });
                } else {
                    // Rows without a tag show the same error toast.
                    Toast.makeText(getActivity(), "เกิดข้อผิดพลาด กรุณาลองใหม่อีกครั้ง", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void initRequireLoginDialogStateHandler(RequireLogin mDialogNotLogin) {
        // Both buttons post a bus event instead of navigating directly. __bus__ then calls
        // openLoginPage or openRegisterPage.
        mDialogNotLogin.getmLoginButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragmentBus
                        .getInstance()
                        .trigger("open.login.page");
            }
        });
        mDialogNotLogin.getmRegisButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeFragmentBus
                        .getInstance()
                        .trigger("open.register.page");
            }
        });
    }


    private void initPagingInstance() {
        // Bars are created only while the fragment is attached, because they need the activity as
        // their context.
        if (isAdded()) {
            mPagingBar = new EnchantedPagingLayout(getActivity(), 12);
            mPagingBar.setPagingInfo(mPagingInfo);

            mPagingTopBar = new EnchantedPagingLayout(getActivity(), 12);
            mPagingTopBar.setPagingInfo(mPagingInfo);

            // The top bar lives inside the list header. It stays hidden until maintainPagingLayout
            // makes it visible.
            mLinearListHeaderLayout.addView(mPagingTopBar);
            mPagingTopBar.setVisibility(View.GONE);

        }
        mPagingInfo.setBoundaryChange(true);
        mPagingInfo.notifyChange();
    }

    /**
     * Applied to both bars. Inside it, mPagingBar is the parameter and not the field, so each
     * spinner listener reads its own bar's tag and translation.
     */
    private void initPagingHandler(final EnchantedPagingLayout mPagingBar) {

        mPagingBar.getNextButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the neighbouring page. mPagingInfo changes only when the response event
                // reaches onFavLoaded.
                loadNotification(mPagingInfo.getCurrentPage() + 1);
            }
        });

        mPagingBar.getPrevButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadNotification(mPagingInfo.getCurrentPage() - 1);
            }
        });

        mPagingBar.getSpinner().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The Integer stored under R.id.pos is compared with the page from the chosen
                // label. Selecting the page that is already shown, which also happens when the
                // spinner is refreshed, then causes no new load.
                Integer lastPage = (Integer) mPagingBar.getSpinner().getTag(R.id.pos);
                String thai = ((TextView) view).getText().toString();
                int currentPage = mPagingBar.translate(thai);

                Printer.log("onItemSelected", currentPage, lastPage);
                if (lastPage != null && lastPage == currentPage)
                    return;

                loadNotification(currentPage);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }
    //    NOT LIFECYCLE END

//      CALLBACK AND COMMAND START

    public void reload() {
        // Clears any connection-lost state before trying again.
        if (mConnectionLost != null) {
            mConnectionLost.connected();
        }

        // Logged-out users see the login prompt, and any pull-to-refresh spinner is stopped
        // because no request is made.
        if (!DDUser.getInstance().isLogin()) {
            onNotLogin();
            if (mRefresher != null) {
                mRefresher.setRefreshing(false);
            }
        } else {
            // Shows cached rows at once while the network request for the current page runs.
            if (cacheData != null && !cacheData.isEmpty()) {
                onLoadDataSuccess(new JsonWrapper(cacheData));
            }
            onLogin();
            loadNotification(mPagingInfo.getCurrentPage());
        }
    }


    private void loadNotification(final int page) {
        if (mRefresher != null) {
            // The swipe spinner is shown only when the full-screen progress layout is not visible,
            // so the two indicators never appear together.
            mRefresher.setRefreshing(!mLayoutProgressbar.isShown());
        }
        queryPage = page;

        APINovel novel = factoryAPI(APINovel.class);
        // Asks for the "favorite" notification type with 20 items per page.
        novel.notification("favorite", page, 20, new CallbackerJSON() {

            @Override
            public void success(JsonWrapper o) {
                mLayoutProgressbar.setVisibility(View.GONE);
                Gson gson = new Gson();
                // Parses the same response into a DAO for NotificationListManager. The list itself
                // is still filled from the JSON carried by the bus event.
                NotificationFavoriteNovelUpdateCollectionDao dao = gson.fromJson(o.toString(), NotificationFavoriteNovelUpdateCollectionDao.class);
                NotificationListManager.INSTANCE.setDao(dao);
                // Re-broadcasts the result with the requested page. __bus__ then handles it
                // through onFavLoaded, the same path onStart uses when it replays cached data.
                HomeFragmentBus
                        .getInstance()
                        .trigger("on.fav.loaded", new EventParams(
                                o,
                                page
                        ));
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                mLayoutProgressbar.setVisibility(View.GONE);
                // The failure JSON is passed on as parameter 0 for onFavLoadFail.
                HomeFragmentBus
                        .getInstance()
                        .trigger("on.fav.load.fail", new EventParams(o));
            }

            @Override
            public void noConnection() {
                mLayoutProgressbar.setVisibility(View.GONE);
                // The no-connection case becomes a bus event, handled by onConnectionLost.
                HomeFragmentBus.getInstance().trigger("on.connection.lost");
            }
        });
    }

    /**
     * Writes the page numbers into the shared paging state and makes sure the bars match it.
     */
    private void maintainPagingLayout(int dataPage, int dataTotalPage) {
        mPagingInfo.setCurrentPage(dataPage);
        mPagingInfo.setLastPage(dataTotalPage);

        // The footer bar is added only when there are at least two pages. The footer count check
        // keeps it from being added twice on later loads.
        if (mPagingInfo.getLastPage() > 1) {
            if (mNotificationList != null)
                if (mNotificationList.getFooterViewsCount() == 0)
                    mNotificationList.addFooterView(mPagingBar, null, false);
        }
        // Shows the top bar once the header container exists.
        if (mLinearListHeaderLayout != null)
            mPagingTopBar.setVisibility(View.VISIBLE);
        mPagingInfo.notifyChange();

        if (mPagingTopBar != null) {
            mPagingTopBar.onActionActivated();
        }
    }


    /**
     * Records the first visible position and how far that row sits from the list's top padding.
     * For example, index 7 with its row top at -30 and padding 10 stores index 7 and offset -40.
     */
    private void updateCarriedState() {
        if (mNotificationList != null) {
            mScrollTopIndex = mNotificationList.getFirstVisiblePosition();
            View rowView = mNotificationList.getChildAt(0);
            mScrollTopPosition = rowView == null ? 0 : rowView.getTop() - mNotificationList.getPaddingTop();
        }
    }

    private void openRegisterPage() {
        // Failures to open the screen are logged and reported, and are not rethrown.
        try {
            AppNavigation
                    .getInstance()
                    .from(getActivity())
                    .to(8)
                    .start();
        } catch (Exception e) {
            AppDebug.crashlog(e);
            Printer.logE(e);
        }

    }

    private void openLoginPage() {
        // Same pattern as openRegisterPage, but for the login screen.
        try {
            AppNavigation
                    .getInstance()
                    .from(getActivity())
                    .to(4)
                    .start();
        } catch (Exception e) {
            AppDebug.crashlog(e);
            Printer.logE(e);
        }

    }

    private void onConnectionLost() {
        if (mRefresher != null) {
            mRefresher.setRefreshing(false);
        }
        // Shows the connection-lost panel and hides the empty panel so they do not overlap.
        mConnectionLost.disconnect();
        mEmptyDialogView.setVisibility(View.GONE);
    }

    private void onFavLoadFail(EventParams eventParams) {
        // The failure JSON is expected to contain "code" and "error_description" entries.
        JsonWrapper myJSON = (JsonWrapper) eventParams.getParam(0);

        String code = myJSON.get("code").toString();
        if (mRefresher != null) {
            mRefresher.setRefreshing(false);
        }
        // Runs the normal completion step, so the adapter is still attached and the bar visibility
        // still updated after a failure.
        onLoadDataComplete(myJSON);

        AppDebug.log("debug_login", "o = " + myJSON.toString());
        AppDebug.log("debug_login", "code  = " + code);

        String codeError = myJSON.get("error_description").toString();
        // Only this exact description triggers onAuthenticationExpired from the base fragment.
        // Other errors only show the snackbar.
        if (codeError.equals("Invalid refresh token")) {
            // logout now
            onAuthenticationExpired();

        }
        Tells.snacking(mNotificationList, "เกิดข้อผิดพลาดในการโหลดข้อมูล กรุณาลองใหม่");
    }

    /**
     * Runs for each "on.fav.loaded" event, whether it comes from a network response or from a
     * cached replay in onStart.
     */
    private void onFavLoaded(EventParams eventParams) {
        if (mRefresher != null) {
            mRefresher.setRefreshing(false);
        }
        JsonWrapper myJSON = eventParams.getParam(0, JsonWrapper.class, JsonWrapper.EMPTY);
        // Parameter 1 is the page that was requested. It defaults to 0 when missing.
        int currentPage = eventParams.getParam(1, int.class, 0);
        int itemTotal = myJSON.get("data").get("total", int.class, 0);
        // Rounds up so a partly filled last page still counts. For example, 45 items gives 45 /
        // 20.0 = 2.25, which rounds up to 3 pages. A total of 0 gives 0 pages.
        int totalPage = (int) Math.ceil(itemTotal / (double)ITEM_PER_PAGE );

        mTotalItemNotification = itemTotal;
        cacheData = myJSON.toString();
        // Also stored in DDUserStorage so a recreated fragment can show this response in onStart.
        DDUserStorage.getInstance().put("notification.data", cacheData);
        // Paging is updated first, then the rows are replaced, then the list and the notification
        // bar are refreshed.
        maintainPagingLayout(currentPage, totalPage);
        onLoadDataSuccess(myJSON);
        onLoadDataComplete(myJSON);
    }

    private void onLoadDataSuccess(JsonWrapper myJSON) {
        cacheData = myJSON.toString();
        // Replaces the adapter's rows with the "data.list" array of the response.
        if (mNotiListAdapter != null)
            mNotiListAdapter.setList(
                    myJSON.get("data").get("list")
            );
    }

    private void onLoadDataComplete(JsonWrapper mJsonResponse) {

        if (mEmptyDialogView != null) {
            // Undoes the GONE set by initInstances, onNotLogin or onConnectionLost once a load has
            // finished.
            mEmptyDialogView.setVisibility(View.VISIBLE);
        }

        if (mRefresher != null) {
            mRefresher.setRefreshing(false);
        }

        if (mNotificationList != null) {
            // The adapter is attached on the first completed load. After that the list is only
            // notified of changes.
            if (mNotificationList.getAdapter() == null) {
                mNotificationList.setAdapter(mNotiListAdapter);
            } else {
                mNotiListAdapter.notifyDataSetChanged();
            }
        }
        NotifyFavouriteAdapter adapter = mNotiListAdapter;
        // The bar and its count appear only while the adapter has rows and the fragment is
        // attached. The count shows the server total when it is positive, otherwise the row count.
        // For example, a total of 0 with 3 rows shows 3.
        if (adapter.getCount() != 0 && mNotificationBarView != null && isAdded()) {
            mNotificationBarView.setVisibility(View.VISIBLE);
            ComponentNotificationBarView notificationBarView = mNotificationBarView;
            notificationBarView.setTvCountNotification(
                   mTotalItemNotification <= 0 ? adapter.getCount() : mTotalItemNotification
            );
        } else if (mNotificationBarView != null && isAdded()) {
            mNotificationBarView.setVisibility(View.GONE);
        }
    }

    private void onNotLogin() {
        Printer.log("notify fragment", "not login");
        // Shows the login prompt in place of the list, and clears the empty and connection-lost
        // panels.
        if (mRequireLoginDialogView != null) {
            mRequireLoginDialogView.setVisibility(View.VISIBLE);
        }

        if (mNotificationList != null) {
            mNotificationList.setVisibility(View.GONE);
        }

        if (mEmptyDialogView != null) {
            mEmptyDialogView.setVisibility(View.GONE);
        }

        if (mConnectionLost != null) {
            mConnectionLost.connected();
        }
    }

    private void onLogin() {
        Printer.log("notify fragment", "login");
        // Hides the login prompt and shows the list. The empty panel is left for
        // onLoadDataComplete to set.
        if (mRequireLoginDialogView != null) {
            mRequireLoginDialogView.setVisibility(View.GONE);
        }

        if (mNotificationList != null) {
            mNotificationList.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Attached to the clear button of the notification bar in initInstances.
     */
    View.OnClickListener listenerClearAllNotification = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            clickClearAllNotification();
        }
    };

    private void clickClearAllNotification() {
        // The builder is reused. Its message and buttons are set again on every call, so the count
        // shown is always the latest total.
        if (mDialogConfirmClearNotification == null) {
            mDialogConfirmClearNotification = new MaterialAlertDialogBuilder(getContext());
        }
        mDialogConfirmClearNotification.setMessage("ยืนยันการเคลียร์การแจ้งเตือนทั้งหมด " + mTotalItemNotification + " รายการ");
        mDialogConfirmClearNotification.setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // remove all items

                if (MyAjax.isNetworkOnline()) {
                    // The progress layout covers the list while the clear runs. loadNotification's
                    // callbacks hide it again after a success.
                    mLayoutProgressbar.setVisibility(View.VISIBLE);
                    // Clears every favourite notification. The overload without a book id is used
                    // here, while row taps clear one book.
                    APINovel.getInstance().clearFavoriteNotify(new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper o) {
                            // A successful clear reloads the current page. The progress layout is
                            // hidden when that load finishes.
                            loadNotification(mPagingInfo.getCurrentPage());
                        }

                        @Override
                        public void fail(JsonWrapper o) {
                            // On failure or no connection, a snackbar is shown and the progress
                            // layout is hidden, because no reload follows.
                            super.fail(o);
                            Tells.snacking(
                                    mNotificationList,
                                    "เกิดข้อผิดพลาด โปรดลองใหม่อีกครั้งในภายหลัง"
                            );
                            mLayoutProgressbar.setVisibility(View.GONE);
                        }

                        @Override
                        public void noConnection() {
                            super.noConnection();
                            Tells.snacking(
                                    mNotificationList,
                                    "อินเทอร์เน็ตขัดข้อง โปรดตรวจสอบการเชื่อมต่อ"
                            );
                            mLayoutProgressbar.setVisibility(View.GONE);
                        }
                    });
                } else {
                    Tells.snacking(
                            mNotificationList,
                            "อินเทอร์เน็ตขัดข้อง โปรดตรวจสอบการเชื่อมต่อ"
                    );
                }
            }
        });
        mDialogConfirmClearNotification.setNegativeButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        mDialogConfirmClearNotification.show();
    }
//      CALLBACK AND COMMAND END

//        BUS START

    @Subscribe
    public void __bus__(EventParams eventParams) {
        // Login-state changes, two byte-coded events and "on.refresh.page" all lead to reload.
        if (eventParams.isEvent("on.auth.state.change")) {
            reload();
        } else if (eventParams.isEvent((byte) 0x65)) {
            reload();
        } else if (eventParams.isEvent((byte) 0x9b)) {
            reload();
        } else if (eventParams.isEvent("on.fav.loaded")) {
            // Load results broadcast by loadNotification or replayed by onStart.
            onFavLoaded(eventParams);

        } else if (eventParams.isEvent("on.fav.load.fail")) {
            onFavLoadFail(eventParams);

        } else if (eventParams.isEvent("on.connection.lost")
                || eventParams.isEvent("Network.state_change.disconnect")) {
            onConnectionLost();

        } else if (eventParams.isEvent("open.login.page")) {
            openLoginPage();

        } else if (eventParams.isEvent("open.register.page")) {
            openRegisterPage();

        } else if (eventParams.isEvent("on.refresh.page")) {
            reload();

        } else if (eventParams.isEvent(GlobalBus.ON_TAB_RESELECTED)) {

            int tabIndex = eventParams.getParam(0, Integer.class);

            if(tabIndex == 4){
                if (mNotificationList != null) {
                    Timber.d("Scroll novel last update list view to top position");
                    mNotificationList.smoothScrollToPosition(0);
                }
            }

        }
    }
//    BUS END

//    NIGHT MODE HANDLER START

    @Override
    public void nightMode(boolean isNightMode) {
        // Chooses between the two style methods. Both assume initInstances has already set every
        // view.
        super.nightMode(isNightMode);
        if (isNightMode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        // Night palette for the background, the dividers and the progress layout. Each child panel
        // is also told to switch.
        relaMainFav.setBackgroundResource(R.color.SemiBlack);
        mNotificationList.setDivider(getResources().getDrawable(R.color.NightModeLineDarkGray));
        mNotificationList.setDividerHeight(1);
        mLayoutProgressbar.setBackgroundResource(R.color.SemiBlack);

        mRequireLoginDialogView.onNightNodeEnabled();
        mEmptyDialogView.onNightNodeEnabled();
        mConnectionLost.onNightNodeEnabled();
        mNotificationBarView.onNightNodeEnabled();
        // Keeps the empty panel hidden for logged-out users, because restyling must not bring it
        // back over the login prompt.
        if (!DDUser.getInstance().isLogin()) {
            mEmptyDialogView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onNightNodeDisabled() {
        // Day palette, the reverse of onNightNodeEnabled.
        relaMainFav.setBackgroundResource(R.color.White);
        mNotificationList.setDivider(getResources().getDrawable(R.color.DekDMoreLightGrey));
        mNotificationList.setDividerHeight(1);
        mNotificationBarView.onNightNodeDisabled();
        mRequireLoginDialogView.onNightNodeDisabled();
        mEmptyDialogView.onNightNodeDisabled();
        mConnectionLost.onNightNodeDisabled();
        mLayoutProgressbar.setBackgroundResource(R.color.White);

    }

    @Override
    public void onRefresh() {
        storedData = null;
        // Clears the cache so reload does not show stale rows before the new response arrives.
        cacheData = null;
        reload();
    }

    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag(R.id.context_id);
    }
//    NIGHT MODE HANDLER END
}

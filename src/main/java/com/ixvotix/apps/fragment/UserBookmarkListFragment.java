/*
 * Shows the signed-in reader's bookmarks in a list and, when bookmark sync is enabled and the user
 * is logged in, merges them with the copy kept on the server. A refresh runs
 * DownloadLocalBookmarkTask, which reads the local store into localBookmarkDao. It then uploads
 * that list, fetches the server list into syncBookmarkDao, and runs WriteLocalBookmarkTask so that
 * syncBookmark and merge can build renderDao and write it back to the store. Results reach the
 * screen through BookmarkBus events handled in __bus__, so the three list fields are shared state
 * that each step reads after the previous step has filled it. Deleting goes through a contextual
 * action mode and a confirm dialog, or through deleteAll. A server delete that fails is kept in
 * shared preferences and sent again the next time the view is created.
 */
package com.ixvotix.apps.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import app.ui.callback.DeleteAllCallback;
import com.ixvotix.apps.ability.NightModeAble;
import app.ui.callback.OnItemClickListener;
import app.ui.callback.ToolbarProvider;
import com.ixvotix.apps.activity.UserBookmarkListActivity;
import com.ixvotix.apps.adapter.BookmarkListAdapter;
import com.ixvotix.apps.bus.BookmarkBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import app.ui.DateUtils;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.AppMainConfig;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.APINovel;
import com.ixvotix.apps.model.Bookmark;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.EmptyStateView;
import com.ixvotix.apps.view.ListItemUserBookmarkView;
import com.ixvotix.apps.view.LoadingLargeData;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements DeleteAllCallback so the host can clear every bookmark through deleteAll, and
 * NightModeAble so night mode can be switched through nightMode.
 */
public class UserBookmarkListFragment extends BaseFragment implements DeleteAllCallback, NightModeAble {

    /**
     * Attaches an empty argument bundle; none of the code shown reads any argument from it.
     */
    public static UserBookmarkListFragment newInstance() {
        UserBookmarkListFragment fragment = new UserBookmarkListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private LoadingLargeData loadingDataProgress;
    private RelativeLayout relaAllBookMark;
    private ListView mBookmarkListView;
    private EmptyStateView mNotFound;
    private BookmarkListAdapter mBookmarkListAdapter;
    private EnchantedSwipeRefreshLayout refreshLayout;
    /**
     * Non-null only while the contextual delete bar is showing; onDestroyActionMode sets it back
     * to null so actionItemChecked can start a new one.
     */
    private ActionMode mActionMode;
    private Button btnShowSync;
    /**
     * Bookmarks read from the local Bookmark store; null until a load finishes or after a refresh
     * resets it.
     */
    BookmarkSyncListDao localBookmarkDao;
    /**
     * Bookmarks parsed from the server reply in getServerSyncBookmark; merge removes matched
     * entries from its item list.
     */
    BookmarkSyncListDao syncBookmarkDao;
    /**
     * The list the adapter shows and the one saved across configuration changes; syncBookmark
     * rebuilds it after each sync.
     */
    BookmarkSyncListDao renderDao;
    private View lineStart;
    public DownloadLocalBookmarkTask readAsyncTask;
    public WriteLocalBookmarkTask writeAsyncTask;
    public Thread readThread;
    public Thread writeThread;
    /**
     * Cached sync setting; openBookmarkSyncAnnouncement may switch it on before the first load
     * checks it.
     */
    private boolean isAllowSync;
    /**
     * Mode strings passed to the bookmark API; SYNC_MINE is not sent by any call in this class.
     */
    public final static String SYNC_MINE = "mine";
    public final static String SYNC_MERGE = "merge";
    public final static String SYNC_DELDTE = "delete";
    /**
     * First visible row and that row's pixel offset, taken in onSaveInstanceState and used to
     * restore the scroll position.
     */
    int scrollPosition;
    int scrollPositionY;
    boolean isNightMode = false;
    private boolean isLoadLocalComplete = false;
    private boolean isLoadSyncComplete = false;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment has saved state; in that case renderDao falls back to the
        // saved local list when no rendered list was saved.
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt("scrollPosition");
            scrollPositionY = savedInstanceState.getInt("scrollPositionY");
            renderDao = savedInstanceState.getParcelable("bookmark_dao");
            localBookmarkDao = savedInstanceState.getParcelable("local_bookmark_dao");
            if (renderDao == null)
                renderDao = localBookmarkDao;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_bookmark, container, false);
        initInstances(view, savedInstanceState);
        return view;
    }

    /**
     * Binds the views, sets up the adapter and listeners, retries any pending server delete, and
     * starts a load only when the fragment is freshly created and has no list yet.
     */
    private void initInstances(View rootView, final Bundle savedInstanceState) {
        relaAllBookMark = rootView.findViewById(R.id.relaAllBookMark);
        mBookmarkListView = rootView.findViewById(R.id.bookmark_list);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        btnShowSync = rootView.findViewById(R.id.btnShowSync);
        loadingDataProgress = rootView.findViewById(R.id.loading_view);
        loadingDataProgress.setTvTitle("ระบบกำลังโหลดข้อมูล");
        loadingDataProgress.setTvDetail("ถ้ามีนิยายที่ Bookmark ไว้ในระบบหลายเรื่อง\nอาจจะใช้เวลาในการโหลดข้อมูลมากกว่าปกตินิดนึงค่ะ");
        loadingDataProgress.setVisibility(View.VISIBLE);
        mNotFound = rootView.findViewById(R.id.bookmark_item_notfound);
        mNotFound.setText(getResources().getString(R.string.state_notfound_bookmark_text));
        lineStart=rootView.findViewById(R.id.lineStart);

        isAllowSync = NovelReaderConfig.getInstance().getSyncBookmark();
        mBookmarkListAdapter = new BookmarkListAdapter();
        // renderDao is null on a fresh start, so the adapter begins empty and is filled later by
        // the bind_bookmark_list or bind_bookmark_sync events.
        mBookmarkListAdapter.setData(renderDao);


        mBookmarkListView.setAdapter(mBookmarkListAdapter);
        // Restores only the row index here; the pixel offset is applied later in the
        // bind_bookmark_list handler.
        mBookmarkListView.setSelectionFromTop(scrollPosition, 0);

        // Checking or unchecking a row in the adapter runs actionItemChecked, which starts,
        // updates or ends the delete action mode.
        mBookmarkListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                actionItemChecked();
            }
        });

        mBookmarkListView.setOnItemClickListener(bookmarkItemClickListener);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The count shown in the toolbar comes from the local store, not from the adapter, so it
        // is right even before the list is bound.
        setItemCountOnToolbar(Bookmark.getInstance().count());
        // This runs before the retry check below because it can turn sync on and update
        // isAllowSync.
        openBookmarkSyncAnnouncement();//Open Information App only once.

        // Retry server deletions that could not be sent before
        if (isAllowSync && DDUser.getInstance().isLogin()) {

            // The stored value is the JSON item array from a delete request that failed or had no
            // connection; an empty string means no delete is waiting.
            String toDelete = AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).getString("deleted_bookmark", "");
            if (!toDelete.isEmpty())
                removeSyncBookmark(toDelete);

        }


        AppDebug.log("debug-bookmark-sync", "renderDao == null " + (renderDao == null));
        AppDebug.log("debug-bookmark-sync", "localBookmarkDao!=null " + (localBookmarkDao != null));
        AppDebug.log("debug-bookmark-sync", "savedInstanceState==null " + (savedInstanceState == null));
        // A recreated fragment is rebound in onActivityCreated instead, so this block is only for
        // a fresh start.
        if (savedInstanceState == null) {
            // A renderDao kept by this same instance is shown again as it is, keeping its checked
            // rows, with no reload.
            if (renderDao != null) {
                // Restore last state for checked position.
                AppDebug.log("debug-bookmark-sync", "restore render dao");
                mBookmarkListAdapter.setData(renderDao);
                mBookmarkListAdapter.notifyDataSetChanged();
            } else {
                AppDebug.log("debug-bookmark-sync", "get local");
                // The flag is cleared before loading so that onResume, which runs right after,
                // does not start a second load.
                String change_bookmark = "change_bookmark_reader";
                // A local list still held by this instance is shown at once through the bus,
                // without reading the store again.
                if (localBookmarkDao != null) {
                    BookmarkBus.getInstance().trigger("bind_bookmark_list");
                    BookmarkBus.getInstance().trigger("bookmark_not_empty_stage");
                } else {
                    setLoadingDataProgress(true);
                    AppContextHolder.getInstance().getContext().
                            getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit().putBoolean(change_bookmark, false).apply();
                    // Reading the store runs on a background thread; everything after that is
                    // driven by bus events and API callbacks.
                    readAsyncTask = new DownloadLocalBookmarkTask();
                    readAsyncTask.execute();
                }


            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        AppDebug.log("debug-bookmark-sync", "on start ");
        // Called on every start so the toolbar, status bar and background follow the current night
        // mode setting.
        nightModeHandle();
    }

    @Override
    public void onStop() {
        super.onStop();
        AppDebug.log("debug-bookmark-sync", "on stop ");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppDebug.log("debug-bookmark-sync", "on Pause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        AppDebug.log("debug-bookmark-sync", "on Resume ");


        AppDebug.log("debug-bookmark-position", "on Resume ");
        // When some other screen has set this preference flag, the cached lists are out of date.
        // The flag is cleared first so the reload happens only once, then all three lists are
        // dropped and the store is read again.
        boolean isDeleteFromReader = AppContextHolder.getInstance().getContext().
                getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).getBoolean("change_bookmark_reader", false);
        AppDebug.log("debug-bookmark-sync", "isDeleteFromReader " + isDeleteFromReader);


        if (isDeleteFromReader) {
            AppDebug.log("debug-bookmark-sync", "refresh ");
            refreshLayout.setRefreshing(true);
            AppContextHolder.getInstance().getContext().
                    getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit().putBoolean("change_bookmark_reader", false).apply();
            renderDao = null;
            localBookmarkDao = null;
            syncBookmarkDao = null;
            mBookmarkListAdapter.clearDataCache();
            readAsyncTask = new DownloadLocalBookmarkTask();
            readAsyncTask.execute();
        }

        // Redraws the rows and makes the action mode match the adapter's current check count, for
        // example after returning to this screen.
        mBookmarkListAdapter.notifyDataSetChanged();
        actionItemChecked();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The fragment receives bus events only while it is attached; onDetach unregisters it
        // again.
        BookmarkBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        BookmarkBus.getInstance().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending loads so their callbacks do not run after the fragment is destroyed;
        // cancel(true) also interrupts a running background step.
        if (readAsyncTask != null) {
            readAsyncTask.cancel(true);
            readAsyncTask = null;
        }
        if (writeAsyncTask != null) {
            writeAsyncTask.cancel(true);
            writeAsyncTask = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves both lists, the scroll position and the number of checked rows, so that
        // onActivityCreated can rebuild the same screen.
        super.onSaveInstanceState(outState);
        outState.putParcelable("bookmark_dao", renderDao);
        scrollPosition = mBookmarkListView.getFirstVisiblePosition();
        // getChildAt(0) is null when no row is laid out, and the offset then defaults to 0.
        scrollPositionY = mBookmarkListView.getChildAt(0) != null ? mBookmarkListView.getChildAt(0).getTop() : 0;
        outState.putInt("scrollPosition", scrollPosition);
        outState.putInt("scrollPositionY", scrollPositionY);
        outState.putParcelable("local_bookmark_dao", localBookmarkDao);
        outState.putInt("check_count", mBookmarkListAdapter.getCheckBoxCount());
    }

    /**
     * Runs after onCreateView, so the adapter already exists. It rebinds the saved list, restores
     * the checked-row count and restarts the action mode if rows were checked.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null)
            return;
        renderDao = savedInstanceState.getParcelable("bookmark_dao");
        localBookmarkDao = savedInstanceState.getParcelable("local_bookmark_dao");
        if (renderDao == null)
            renderDao = localBookmarkDao;
        mBookmarkListAdapter.setData(renderDao);
        mBookmarkListAdapter.setCheckBoxCount(
                savedInstanceState.getInt("check_count"));
        mBookmarkListAdapter.notifyDataSetChanged();
        actionItemChecked();
    }

    /**
     * Replaces the adapter with a new empty one and switches between the list and the empty view
     * based on the store count.
     */
    private void getBookmarkData() {

        mBookmarkListAdapter = new BookmarkListAdapter();
        mBookmarkListView.setAdapter(mBookmarkListAdapter);

        if (Bookmark.getInstance().count() == 0)
            notFound();
        else
            found();
    }

    /**
     * Opening a row fires read_novel on GlobalBus with that row's story, chapter and last chapter.
     * It relies on every row view being a ListItemUserBookmarkView, or the cast throws.
     */
    AdapterView.OnItemClickListener bookmarkItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            if (mBookmarkListAdapter == null)
                return;
            ListItemUserBookmarkView listItemUserBookmarkView = (ListItemUserBookmarkView) view;
            int storyID = listItemUserBookmarkView.getStoryID();
            int chapterID = listItemUserBookmarkView.getChapterID();
            int lastChapter = listItemUserBookmarkView.getLastChapter();
            GlobalBus.getInstance().trigger("read_novel", new EventParams(storyID, chapterID, lastChapter, null));
        }
    };

    @Subscribe
    public void __bus__(EventParams eventParams) {
        if (eventParams.isEvent("on.item.check")) {

        } else if (eventParams.isEvent("bind_bookmark_list")) {
            // Binds the local list, hides the spinner and loading view, and restores both the
            // first visible row and its pixel offset.
            refreshLayout.setRefreshing(false);
            setLoadingDataProgress(false);
            BookmarkBus.getInstance().trigger("bookmark_not_empty_stage");
            mBookmarkListAdapter.clearDataCache();
            mBookmarkListAdapter.setData(localBookmarkDao);
            mBookmarkListAdapter.notifyDataSetChanged();
            mBookmarkListView.setSelectionFromTop(scrollPosition, scrollPositionY);
            setItemCountOnToolbar(Bookmark.getInstance().count());
        } else if (eventParams.isEvent("bind_bookmark_sync")) {
            refreshLayout.setRefreshing(false);
            setLoadingDataProgress(false);
            // The adapter is set on the list again before rebinding renderDao, which is the list
            // that syncBookmark wrote and read back from the store.
            mBookmarkListView.setAdapter(mBookmarkListAdapter);

            mBookmarkListAdapter.clearDataCache();
            mBookmarkListAdapter.setData(renderDao);
            mBookmarkListAdapter.notifyDataSetChanged();
            mBookmarkListView.setSelectionFromTop(scrollPosition, 0);
            Tells.snacking(relaAllBookMark, "ดำเนินการ Sync ข้อมูล Bookmark เรียบร้อยแล้ว");

            // Chooses the empty or filled state from the rows actually bound; for example, 0 rows
            // after a sync posts bookmark_empty_stage.
            if (mBookmarkListAdapter.getCount() <= 0)
                BookmarkBus.getInstance().trigger("bookmark_empty_stage");
            else
                BookmarkBus.getInstance().trigger("bookmark_not_empty_stage");
            setItemCountOnToolbar(Bookmark.getInstance().count());

        } else if (eventParams.isEvent("bookmark_not_empty_stage")) {
            refreshLayout.setRefreshing(false);
            loadingDataProgress.setVisibility(View.GONE);
            found();
        } else if (eventParams.isEvent("bookmark_empty_stage")) {
            refreshLayout.setRefreshing(false);
            loadingDataProgress.setVisibility(View.GONE);
            notFound();
        }
    }

    /**
     * Pull-to-refresh drops all three lists and reloads from the store, the same reset onResume
     * does when the preference flag is set.
     */
    SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            renderDao = null;
            localBookmarkDao = null;
            syncBookmarkDao = null;
            mBookmarkListAdapter.clearDataCache();
            readAsyncTask = new DownloadLocalBookmarkTask();
            readAsyncTask.execute();
        }
    };


    /**
     * Runs on the DownloadLocalBookmarkTask thread. There are three paths: sync on with a local
     * list uploads and then fetches; sync on with no local list only fetches; sync off just
     * renders the local list.
     */
    private void getLocalBookmark() {
        localBookmarkDao = Bookmark.getInstance().getClientBookmark();
        if (localBookmarkDao != null) {
            BookmarkBus.getInstance().trigger("bind_bookmark_list");
            BookmarkBus.getInstance().trigger("bookmark_not_empty_stage");
        }

        if (DDUser.getInstance().isLogin() && isAllowSync) {
            if (localBookmarkDao != null) {
                syncToServer(localBookmarkDao);
            } else {
                getServerSyncBookmark();
            }
        } else {
            // Without sync, the local list is what gets shown and saved.
            renderDao = localBookmarkDao;
        }


        // The empty state is signalled here only when no sync takes place. When sync runs,
        // syncBookmark decides emptiness after the server reply.
        if (!(DDUser.getInstance().isLogin() && isAllowSync)) {
            // With sync on, emptiness is decided later by syncBookmark or by the fetch failure
            // callbacks, once the server has answered.
            if (localBookmarkDao == null)
                BookmarkBus.getInstance().trigger("bookmark_empty_stage");
        }

    }

    /**
     * Sends the local list to the server in merge mode. A snackbar warns when there are more than
     * 1000 items, but the whole list is still sent. Only the item_list array from the Gson output
     * goes in the request body.
     */
    private void syncToServer(BookmarkSyncListDao localBookmarkDao) {
        if (localBookmarkDao.getItemList().size() > 1000) {
            Tells.snacking(relaAllBookMark, "สามารถ Sync Bookmark ได้สูงสุด 1,000 ตอน");
        }
        Gson gson = new Gson();
        String data = gson.toJson(localBookmarkDao);
        JsonWrapper localJson = new JsonWrapper(data);
        String arrayJson = localJson.get("item_list").toString();


        factoryAPI(APINovel.class).addSyncBookmark(SYNC_MERGE, arrayJson, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                // Success and failure both go on to fetch the server list, so local bookmarks
                // still show and merge even when the upload is rejected.
                getServerSyncBookmark();
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                refreshLayout.setRefreshing(false);
                getServerSyncBookmark();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Get the synced bookmarks from the server and write them locally.
     */
    private void getServerSyncBookmark() {
        Tells.snacking(relaAllBookMark, "กำลังดำเนินการ Sync ข้อมูล Bookmark");
        // Every item in the reply is marked as synced before merging. The write task then calls
        // syncBookmark off the main thread, using the current localBookmarkDao and
        // syncBookmarkDao.
        factoryAPI(APINovel.class).getSyncBookmark(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                AppDebug.log("debug-bookmark-sync", o.get("data").toString());
                syncBookmarkDao = BookmarkSyncListDao.objectFromData(o.get("data").toString());
                for (int i = 0; i < syncBookmarkDao.getItemList().size(); i++) {
                    BookmarkSyncItemDao itemDao = syncBookmarkDao.getItemList().get(i);
                    itemDao.setSync(true);
                }
                writeAsyncTask = new WriteLocalBookmarkTask();
                writeAsyncTask.execute();
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                Tells.toasting(getActivity(), "ดาวน์โหลด Bookmark ที่ Sync ไว้ไม่สำเร็จ", Toast.LENGTH_SHORT);
                refreshLayout.setRefreshing(false);
                if (localBookmarkDao == null)
                    BookmarkBus.getInstance().trigger("bookmark_empty_stage");
            }

            @Override
            public void noConnection() {
                super.noConnection();
                refreshLayout.setRefreshing(false);
                if (localBookmarkDao == null)
                    BookmarkBus.getInstance().trigger("bookmark_empty_stage");
            }
        });
    }

    /**
     * Synchronize bookmark on server and local.
     *
     * @param local  bookmark local type
     * @param server bookmark server type.
     */
    public void syncBookmark(BookmarkSyncListDao local, BookmarkSyncListDao server) {
        if (renderDao == null)
            renderDao = new BookmarkSyncListDao();
        if (local == null) {
            if (server == null || server.getItemList() == null) {
                BookmarkBus.getInstance().trigger("bookmark_empty_stage");
            } else {
                renderDao.setItemList(server.getItemListWithRemoveDeleted());
                renderDao.setItemTotal(server.getItemTotal());

            }
        } else if (local.getItemList() != null && server != null && server.getItemList() != null) {
            renderDao = merge(local, server);
        } else {
            BookmarkBus.getInstance().trigger("bookmark_empty_stage");
        }

        Bookmark.getInstance().writerListBookmark(renderDao);
        renderDao = Bookmark.getInstance().getClientBookmark();
        BookmarkBus.getInstance().trigger("bind_bookmark_sync");
    }

    /**
     * For each local item, it looks for the first server item that equals it. A match the server
     * marks as deleted is removed from the store and left out of the result. Any other match keeps
     * the item returned by getLastUpdateItem, with the local thumbnail. Each match is removed from
     * the server list, which changes the caller's object. Local items with no match are kept, and
     * the server items still left are appended. Example: local [A, B] and server [B2, C] give [A,
     * newer of B/B2, C] with a total of 3.
     */
    public BookmarkSyncListDao merge(BookmarkSyncListDao local, BookmarkSyncListDao server) {

        BookmarkSyncListDao merge = new BookmarkSyncListDao();
        List<BookmarkSyncItemDao> mergeFull = new ArrayList<>();

        boolean isFound = false;


        for (int i = 0; i < local.getItemList().size(); i++) {
            isFound = false;

            for (int j = 0; j < server.getItemList().size(); j++) {
                if (local.getItemList().get(i).equals(server.getItemList().get(j))) {
                    BookmarkSyncItemDao localItem = local.getItemList().get(i);
                    BookmarkSyncItemDao syncItem = server.getItemList().get(j);
                    if (syncItem.isDeleted()) {
                        Bookmark.getInstance().delete(syncItem.getStoryId(), syncItem.getChapterId());
                        // The flag is set in the deleted case too, so the local copy is not added
                        // back by the unmatched branch below.
                        isFound = true;
                    } else {
                        BookmarkSyncItemDao bookmarkSyncItemDao = BookmarkSyncItemDao.getLastUpdateItem(localItem, syncItem);
                        bookmarkSyncItemDao.setThumb(localItem.getThumb());
                        bookmarkSyncItemDao.setSync(true);
                        mergeFull.add(bookmarkSyncItemDao);
                        isFound = true;
                    }
                    // Removing the match means a later local item cannot pair with the same server
                    // entry; breaking right away keeps index j valid.
                    server.getItemList().remove(j);
                    break;
                }
            }
            if (!isFound) {
                local.getItemList().get(i).setSync(true);
                mergeFull.add(local.getItemList().get(i));
            }
        }
        mergeFull.addAll(mergeFull.size(), server.getItemListWithRemoveDeleted());
        merge.setItemList(mergeFull);
        merge.setItemTotal(mergeFull.size());
        return merge;
    }

    /**
     * The isAdded check is needed because getActivity is null when the fragment is not attached.
     * For example, 5 sets the title to the bookmark title followed by " (5) ".
     */
    private void setItemCountOnToolbar(int size) {
        if (isAdded())
            ((Toolbar) getActivity().findViewById(R.id.toolbar)).
                    setTitle(getResources().getString(R.string.toolbar_title_bookmark) + " (" + size + ") ");
    }


    /**
     * Keeps the action mode in step with the adapter's check count: the first checked row starts
     * it, a count of zero finishes it, and while it is open its title shows the count.
     */
    private void actionItemChecked() {
        if (!isAdded())
            return;
        final boolean isChecked = mBookmarkListAdapter.getCheckBoxCount() > 0;
        if (isChecked && mActionMode == null) {
            // The host activity must implement ToolbarProvider, or this cast throws.
            final Toolbar toolbar = ((ToolbarProvider) getActivity()).getmToolbar();
            mActionMode = toolbar.startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(R.menu.bookmark_action_menu, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Returns false because the menu is never changed after it is created.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.bookmark_action_menu_delete:
                            return confirmDeleteMultipleBookmark(mode);
                    }
                    return false;
                }


                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Runs however the mode ends, whether through delete, cancel or back, so the
                    // checked rows are always cleared and the next check can start a new mode.
                    mBookmarkListAdapter.removeSelection();
                    mActionMode = null;
                }
            });
        } else if (!isChecked) {
            if (mActionMode != null) mActionMode.finish();
        }
        if (mActionMode != null)
            mActionMode.setTitle(String.valueOf(mBookmarkListAdapter.getCheckBoxCount()) + " Bookmark ถูกเลือก");
    }


    /**
     * Splits the adapter's rows into checked and unchecked ones; checked rows get the current time
     * as their last update before being sent in the delete request. Returns false when there is no
     * data, so the menu click is not consumed.
     */
    private boolean confirmDeleteMultipleBookmark(final ActionMode mode) {

        final BookmarkSyncListDao bookmarkSyncListDao = mBookmarkListAdapter.getData();

        if (bookmarkSyncListDao == null)
            return false;
        if (bookmarkSyncListDao.getItemList() == null)
            return false;

        final List<BookmarkSyncItemDao> deleteItemList = new ArrayList<>();
        final List<BookmarkSyncItemDao> remainingItemList = new ArrayList<>();


        for (int i = 0; i < bookmarkSyncListDao.getItemList().size(); i++) {
            if (bookmarkSyncListDao.getItemList().get(i).isCheckBox()) {
                bookmarkSyncListDao.getItemList().get(i).setLastUpdate(
                        DateUtils.fromCalendar(DateUtils.nowCalendar()));
                deleteItemList.add(bookmarkSyncListDao.getItemList().get(i));
            } else {
                remainingItemList.add(bookmarkSyncListDao.getItemList().get(i));


            }
        }
        Tells.alertHold("ยืนยันการลบ Bookmark จำนวน "
                + deleteItemList.size() + " รายการ", getActivity())
                .setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, the rows are removed from the local store, reported to the server,
                // and the unchecked rows become the new renderDao. The toolbar count then comes
                // from the adapter, and the action mode is closed.
                for (int i = 0; i < deleteItemList.size(); i++) {
                    Bookmark.getInstance().delete(deleteItemList.get(i).getStoryId(),
                            deleteItemList.get(i).getChapterId());
                }
                BookmarkSyncListDao removeDao = new BookmarkSyncListDao();
                removeDao.setItemList(deleteItemList);
                removeDao.setItemTotal(deleteItemList.size());
                syncDeleteBookmarkToServer(removeDao);

                renderDao = null;
                renderDao = new BookmarkSyncListDao();
                renderDao.setItemList(remainingItemList);
                renderDao.setItemTotal(remainingItemList.size());
                mBookmarkListAdapter.removeSelection();
                mBookmarkListAdapter.setData(renderDao);
                mBookmarkListAdapter.notifyDataSetChanged();
                if (!checkNotFound())
                    mBookmarkListAdapter.notifyDataSetChanged();
                setItemCountOnToolbar(mBookmarkListAdapter.getCount());
                mode.finish();
            }
        }).setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mode.finish();
                dialog.dismiss();
            }
        }).show();
        return true;
    }


    /**
     * Serializes the list with Gson and sends only its item_list array, the same payload format
     * that is saved for a retry.
     */
    public void syncDeleteBookmarkToServer(BookmarkSyncListDao removeDao) {
        Gson gson = new Gson();
        String data = gson.toJson(removeDao);
        JsonWrapper localJson = new JsonWrapper(data);
        String arrayJson = localJson.get("item_list").toString();
        removeSyncBookmark(arrayJson);
    }

    /**
     * On success the pending-delete preference is cleared. On failure or no connection this
     * payload is saved, replacing any earlier one, so only the latest failed batch is retried by
     * initInstances.
     */
    private void removeSyncBookmark(final String deleteData) {
        factoryAPI(APINovel.class).removeSyncBookmark(SYNC_DELDTE, deleteData, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                AppDebug.log("debug-bookmark-sync", "Deleted success o  = " + o.toString());
                AppContextHolder.getInstance().getContext().
                        getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).
                        edit().putString("deleted_bookmark", "").apply();
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                AppContextHolder.getInstance().getContext().
                        getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).
                        edit().putString("deleted_bookmark", deleteData).apply();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                AppContextHolder.getInstance().getContext().
                        getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).
                        edit().putString("deleted_bookmark", deleteData).apply();
            }
        });
    }

    @Override
    public void deleteAll() {

        final BookmarkSyncListDao bookmarkSyncListDao = mBookmarkListAdapter.getData();

        if (bookmarkSyncListDao == null)
            return;

        if (bookmarkSyncListDao.getItemList() == null)
            return;
        final List<BookmarkSyncItemDao> deleteItemList = new ArrayList<>();

        for (int i = 0; i < bookmarkSyncListDao.getItemList().size(); i++) {
            bookmarkSyncListDao.getItemList().get(i).setLastUpdate(
                    DateUtils.fromCalendar(DateUtils.nowCalendar()));
            deleteItemList.add(bookmarkSyncListDao.getItemList().get(i));
        }


        BookmarkSyncListDao removeDao = new BookmarkSyncListDao();
        removeDao.setItemList(deleteItemList);
        removeDao.setItemTotal(deleteItemList.size());
        syncDeleteBookmarkToServer(mBookmarkListAdapter.getData());

        int deleteCount = Bookmark.getInstance().truncate();
        renderDao = null;
        localBookmarkDao = null;
        if (!isAdded() || isDetached())
            return;
        if (mBookmarkListView == null)
            return;
        Tells.snacking(mBookmarkListView, "ลบ " + deleteCount + " ประวัติการอ่านนิยายแล้ว");
        setItemCountOnToolbar(Bookmark.getInstance().count());
        if (!checkNotFound())
            mBookmarkListAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true after switching to the empty view when the store holds no bookmarks; callers
     * redraw the list only when it returns false.
     */
    private boolean checkNotFound() {
        if (Bookmark.getInstance().count() == 0) {
            notFound();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shows either the loading view or the list, never both; the empty view is handled separately
     * by found and notFound.
     */
    private void setLoadingDataProgress(boolean mIsShow)
    {
        if(mIsShow)
        {
            mBookmarkListView.setVisibility(View.GONE);
            loadingDataProgress.setVisibility(View.VISIBLE);
        }
        else
        {
            mBookmarkListView.setVisibility(View.VISIBLE);
            loadingDataProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the list and shows the empty-state view.
     */
    private void notFound() {

        mBookmarkListView.setVisibility(View.GONE);
        mNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the list and hides the empty-state view.
     */
    private void found() {

        mBookmarkListView.setVisibility(View.VISIBLE);
        mNotFound.setVisibility(View.GONE);
    }

    /**
     * Shown once to a logged-in user: it opens the sync dialog, turns bookmark sync on, reloads
     * isAllowSync, and clears the first-time flag so the dialog does not show again.
     */
    private void openBookmarkSyncAnnouncement() {
        if (AppMainConfig.getInstance(getActivity()).isFirstTimeOpenBookMark()
                && DDUser.getInstance().isLogin()) {

            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_bookmark_sync);
            dialog.setCancelable(true);
            Button btnCloseDialog = dialog.findViewById(R.id.btn_close_dialog);
            btnCloseDialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
            NovelReaderConfig.getInstance().setSyncBookmark(true);
            isAllowSync = NovelReaderConfig.getInstance().getSyncBookmark();
            AppMainConfig.getInstance(getActivity()).setFirstTimeOpenBookMark(false);
        }
    }


    /**
     * Reads the night mode setting and defaults to off when the config instance is missing. It
     * colors and themes the toolbar, sets it as the support action bar again, then applies the
     * fragment colors through nightMode. The host must be a UserBookmarkListActivity, or the cast
     * throws.
     */
    private void nightModeHandle() {
        if (NovelReaderConfig.getInstance() != null)
            isNightMode = NovelReaderConfig.getInstance().getNightMode();

        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), refreshLayout);
        UserBookmarkListActivity container = (UserBookmarkListActivity) getActivity();

        Toolbar toolbar = container.getmToolbar();
        if (isNightMode) {
            toolbar.setBackgroundResource(R.color.SemiBlack);
            toolbar.getContext().setTheme(R.style.ToolBarNightTheme);
        } else {
            toolbar.setBackgroundResource(R.color.DekDOrange);
            toolbar.getContext().setTheme(R.style.ToolBarThemeNormal);
        }

        container.setSupportActionBar(toolbar);

        if (NovelReaderConfig.getInstance() != null)
            nightMode(NovelReaderConfig.getInstance().getNightMode());
        else
            nightMode(false);
    }


    /**
     * Lets the base class handle the mode first, then switches this fragment's own colors.
     */
    @Override
    public void nightMode(boolean enable) {
        super.nightMode(enable);
        if (enable) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    /**
     * Switches the background, the empty view and the divider line; the status bar is recolored
     * only on API 21 and up, where setStatusBarColor exists.
     */
    @Override
    public void onNightNodeEnabled() {
        relaAllBookMark.setBackgroundResource(R.color.SemiBlack);
        mNotFound.onNightNodeEnabled();
        lineStart.setVisibility(View.VISIBLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // let the window draw the system bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        relaAllBookMark.setBackgroundResource(R.color.White);
        mNotFound.onNightNodeDisabled();
        lineStart.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // let the window draw the system bar background
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }

    /**
     * Runs getLocalBookmark off the main thread; it returns no result, because the list reaches
     * the screen through bus events and API callbacks.
     */
    private class DownloadLocalBookmarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            getLocalBookmark();

            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }

    /**
     * Runs syncBookmark off the main thread with the field values at the time it executes; that
     * method's final bind_bookmark_sync event updates the list.
     */
    private class WriteLocalBookmarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            syncBookmark(localBookmarkDao, syncBookmarkDao);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}

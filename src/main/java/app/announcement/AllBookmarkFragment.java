/*
 * Shows the user's saved bookmarks in a list, loading them from BookmarkStore on a background task
 * and optionally merging them with the copy held by BookmarkApi. Data flows from
 * loadLocalBookmarks to either an immediate bind of localBookmarkDao or to mergeBookmarkToServer,
 * then fetchServerBookmarks, then syncBookmark, which writes the merged list back to the store and
 * rereads it into renderDao. Results reach the UI as named events triggered on LazySingletonG and
 * handled in __bus__, which swaps the adapter data and toggles the list, loading and empty views.
 * Checkbox selection drives a contextual action mode for deleting, and failed server deletions are
 * kept in shared preferences for a later retry.
 */
package app.announcement;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.BookmarkSyncAdapter;
import app.api3.BookmarkApi;
import app.api3.BookmarkStore;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import app.lazy.LazySingletonG;
import app.lazy.LazySingletonA;
import app.reader.ReaderSettings;
import app.session.UserManager;
import app.ui.DateUtils;
import app.ui.DebugInfo;
import app.ui.MessageUtils;
import app.ui.ThemeStyler;
import app.ui.callback.DeleteAllCallback;
import app.ui.callback.OnItemClickListener;
import app.ui.callback.ToolbarProvider;
import app.ui.fragment.BaseRequestFragment;
import app.util.AppContextHolder;
import app.util.JsonWrapper;

import com.squareup.otto.Subscribe;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;

import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.UserBookmarkListActivity;
import com.ixvotix.apps.dao.BookmarkSyncItemDao;
import com.ixvotix.apps.dao.BookmarkSyncListDao;
import com.ixvotix.apps.view.ElementsMedic.EnchantedSwipeRefreshLayout;
import com.ixvotix.apps.view.EmptyStateView;
import com.ixvotix.apps.view.ListItemUserBookmarkView;
import com.ixvotix.apps.view.LoadingLargeData;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class AllBookmarkFragment extends BaseRequestFragment implements DeleteAllCallback {

    private ListView listView;
    private EmptyStateView emptyStateView;
    private RelativeLayout rootLayout;
    private View lineStartView;
    private Button showSyncButton;
    /**
     * Bookmarks read from BookmarkStore.getClientBookmark; null until a load finishes, and reset
     * to null on refresh so the next load rereads the store.
     */
    BookmarkSyncListDao localBookmarkDao;
    /**
     * Bookmarks returned by the sync endpoint, each flagged as synced; merge consumes its item
     * list.
     */
    BookmarkSyncListDao serverBookmarkDao;
    /**
     * List the adapter shows after a sync or a delete, and the one saved in and restored from the
     * instance state.
     */
    BookmarkSyncListDao renderDao;
    private EnchantedSwipeRefreshLayout refreshLayout;
    private BookmarkSyncAdapter adapter;
    private LoadingLargeData loadingView;
    boolean nightModeEnabled = false;
    private ActionMode actionMode;
    private boolean syncEnabled;
    public LoadLocalBookmarkTask loadLocalTask;
    public SyncBookmarkTask syncTask;
    private final boolean syncPending = false;
    private final boolean deletePending = false;
    /**
     * First visible list position and that row's top offset in pixels, captured in
     * onSaveInstanceState and reapplied with setSelectionFromTop.
     */
    int scrollPosition, scrollPositionY;

    /**
     * Sends the given JSON item list to the delete endpoint; the list is kept in the
     * "deleted_bookmark" preference on failure or no connection and cleared on success, so one
     * pending list is stored at a time and each failure replaces the previous value.
     */
    private void removeBookmarkFromServer(final String itemList) {
        factoryAPI(BookmarkApi.class).removeSyncBookmark("delete", itemList, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                DebugInfo.log("debug-bookmark-sync", "Deleted success o  = " + o.toString());
                AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit()
                        .putString("deleted_bookmark", "").apply();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit()
                        .putString("deleted_bookmark", itemList).apply();
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit()
                        .putString("deleted_bookmark", itemList).apply();
            }
        });
    }

    /**
     * Guarded by isAdded because it is reached from async callbacks; for a count of 12 the title
     * reads as the bookmark title string followed by " (12) ".
     */
    private void updateToolbarTitle(int count) {
        if (isAdded()) {
            Toolbar t = (Toolbar) getActivity().findViewById(R.id.toolbar);
            t.setTitle(getResources().getString(R.string.toolbar_title_bookmark) + " (" + count + ") ");
        }
    }

    /**
     * Toggles only the list and the loading view; the empty state view is left as it is and
     * handled by showList and showEmptyState.
     */
    private void showLoading(boolean loadingState) {
        if (loadingState) {
            listView.setVisibility(View.GONE);
            loadingView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Runs loadLocalBookmarks off the main thread; the UI is updated through the events it
     * triggers, so the post-execute hook adds nothing.
     */
    private class LoadLocalBookmarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            loadLocalBookmarks();
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Runs syncBookmark with whatever localBookmarkDao and serverBookmarkDao hold when
     * doInBackground starts, so both fields must be set before execute is called.
     */
    private class SyncBookmarkTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            syncBookmark(localBookmarkDao, serverBookmarkDao);
            return null;
        }

        @Override
        protected void onPostExecute(Void v) {
            super.onPostExecute(v);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }
    }

    /**
     * Uploads the local list in merge mode, then fetches the server copy to finish the sync; a
     * fail also continues to the fetch, while no connection only stops the refresh spinner.
     */
    private void mergeBookmarkToServer(BookmarkSyncListDao res) {
        // With more than 1000 items a snackbar notice is shown; the merge request below is sent
        // either way.
        if (res.getItemList().size() > 1000) {
            MessageUtils.snacking(rootLayout, "สามารถ Sync Bookmark ได้สูงสุด 1,000 ตอน");
        }
        Gson gson = new Gson();
        // Serializing the whole list object with Gson and reading back its "item_list" member
        // yields just the array as a JSON string, which is the form the API call takes.
        String json = gson.toJson(res);
        final String itemList = new JsonWrapper(json).get("item_list").toString();
        factoryAPI(BookmarkApi.class).addSyncBookmark("merge", itemList, new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                fetchServerBookmarks();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                refreshLayout.setRefreshing(false);
                fetchServerBookmarks();
            }
        });
    }

    /**
     * Attaches an empty arguments bundle so the fragment always has one.
     */
    public static AllBookmarkFragment newInstance() {
        AllBookmarkFragment ff = new AllBookmarkFragment();
        ff.setArguments(new Bundle());
        return ff;
    }

    /**
     * Keeps the contextual action mode in step with the adapter's checkbox count: starts it when
     * the first item is checked, finishes it when none are, and updates its title while it lives.
     */
    private void updateActionMode() {

        if (!isAdded()) {
            return;
        }
        boolean enabled = adapter.getCheckBoxCount() > 0;

        if (enabled && actionMode == null) {
            // The hosting activity must implement ToolbarProvider; the action mode is started on
            // its toolbar.
            actionMode = ((ToolbarProvider) getActivity()).getmToolbar().startActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    MenuInflater inflater = mode.getMenuInflater();
                    inflater.inflate(R.menu.bookmark_action_menu, menu);
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    // Returning false tells the framework the menu was not changed on prepare.
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    switch (item.getItemId()) {
                        case R.id.bookmark_action_menu_delete:
                            return deleteSelectedBookmarks(mode);
                        default:
                            return false;
                    }
                }

                // Clearing the selection here means every way the mode ends, including the cancel
                // button and the back key, unchecks all items; nulling the field lets the next
                // selection start a fresh mode.
                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    adapter.removeSelection();
                    actionMode = null;
                }
            });
        } else if (!enabled) {
            if (actionMode != null) {
                actionMode.finish();
            }
        }
        if (actionMode != null) {
            // With three checked items the title starts with "3 " followed by the fixed label.
            actionMode.setTitle(adapter.getCheckBoxCount() + " Bookmark ถูกเลือก");
        }
    }

    /**
     * Tests the store's count, not the adapter's, and switches to the empty state when it is zero;
     * returns true when the empty state was shown.
     */
    private boolean showEmptyIfNoItems() {
        if (BookmarkStore.getInstance().count() == 0) {
            showEmptyState();
            return true;
        }
        return false;
    }

    /**
     * Splits the adapter's items into checked ones to delete and unchecked ones to keep, and asks
     * for confirmation before removing anything; returns true as soon as the dialog is shown so
     * the menu click counts as handled.
     */
    private boolean deleteSelectedBookmarks(ActionMode mode) {
        BookmarkSyncListDao res = adapter.getData();
        if (res == null) {
            return false;
        }
        if (res.getItemList() == null) {
            return false;

        }
        final List<BookmarkSyncItemDao> updateListDao = new ArrayList<>();
        final List<BookmarkSyncItemDao> updateLocalDao = new ArrayList<>();

        for (int i = 0; i < res.getItemList().size(); i++) {
            // Checked items get the current time as their last-update value before they go into
            // the deletion request.
            if (res.getItemList().get(i).isCheckBox()) {
                res.getItemList().get(i).setLastUpdate(DateUtils.fromCalendar(DateUtils.nowCalendar()));
                updateListDao.add(res.getItemList().get(i));
            } else {
                updateLocalDao.add(res.getItemList().get(i));
            }
        }

        // The dialog text includes the number of checked items; with five items and two checked it
        // reports 2, and after confirming the list shows the remaining three.
        MessageUtils.alertHold("ยืนยันการลบ Bookmark จำนวน " + updateListDao.size() + " รายการ", getActivity())
                .setPositiveButton("ลบ", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                for (int i = 0; i < updateListDao.size(); i++) {
                    // Each checked bookmark is removed from the local store by its story and
                    // chapter IDs before the server request is sent.
                    BookmarkStore.getInstance().delete(updateListDao.get(i).getStoryId(), updateListDao.get(i).getChapterId());
                }
                BookmarkSyncListDao updateDao = new BookmarkSyncListDao();
                updateDao.setItemList(updateListDao);
                updateDao.setItemTotal(updateListDao.size());
                syncDeleteBookmarkToServer(updateDao);
                renderDao = null;
                // The displayed list is rebuilt from the unchecked items only, so the adapter does
                // not need to reload from the store.
                renderDao = new BookmarkSyncListDao();
                renderDao.setItemList(updateLocalDao);
                renderDao.setItemTotal(updateLocalDao.size());
                adapter.removeSelection();
                adapter.setData(renderDao);
                adapter.notifyDataSetChanged();
                if (!showEmptyIfNoItems()) {
                    adapter.notifyDataSetChanged();
                }
                updateToolbarTitle(adapter.getCount());
                // Finishing the mode triggers onDestroyActionMode, which clears the selection and
                // the actionMode field.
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
     * A row tap opens the bookmarked chapter: the row view is cast to ListItemUserBookmarkView and
     * its story, chapter and last-chapter IDs are sent as a "read_novel" event on LazySingletonA.
     */
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (adapter == null)
                return;
            final ListItemUserBookmarkView tag = (ListItemUserBookmarkView) view;
            final int storyID = tag.getStoryID();
            final int chapterID = tag.getChapterID();
            final int lastChapterID = tag.getLastChapter();
            LazySingletonA.getInstance().trigger("read_novel", new EventParams(storyID, chapterID, lastChapterID, null));
        }
    };

    private void showList() {
        listView.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.GONE);
    }

    /**
     * Runs on the LoadLocalBookmarkTask background thread. With a local list present it triggers
     * an immediate bind; when logged in with sync on it merges the local list or, with none,
     * fetches the server copy; otherwise renderDao simply becomes the local list.
     */
    private void loadLocalBookmarks() {
        localBookmarkDao = BookmarkStore.getInstance().getClientBookmark();
        if (localBookmarkDao != null) {
            LazySingletonG.getInstance().trigger("bind_bookmark_list");
            LazySingletonG.getInstance().trigger("bookmark_not_empty_stage");
        }
        if (UserManager.getInstance().isLogin() && syncEnabled) {
            if (localBookmarkDao != null) {
                mergeBookmarkToServer(localBookmarkDao);
            } else {
                fetchServerBookmarks();
            }
        } else {
            renderDao = localBookmarkDao;
        }
        // Without sync, an empty store must show the empty state here because no other bind event
        // will follow.
        if (!syncEnabled) {
            if (localBookmarkDao == null) {
                LazySingletonG.getInstance().trigger("bookmark_empty_stage");
            }
        }
    }

    /**
     * Downloads the server list, marks every item as synced and hands off to SyncBookmarkTask; on
     * failure a toast is shown and the refresh spinner stopped.
     */
    private void fetchServerBookmarks() {
        MessageUtils.snacking(rootLayout, "กำลังดำเนินการ Sync ข้อมูล Bookmark");
        factoryAPI(BookmarkApi.class).getSyncBookmark(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper o) {
                DebugInfo.log("debug-bookmark-sync", o.get("data").toString());
                serverBookmarkDao = BookmarkSyncListDao.objectFromData(o.get("data").toString());
                for (int i = 0; i < serverBookmarkDao.getItemList().size(); i++) {
                    serverBookmarkDao.getItemList().get(i).setSync(true);
                }
                syncTask = new SyncBookmarkTask();
                syncTask.execute();
            }

            @Override
            public void noConnection() {
                super.noConnection();
                refreshLayout.setRefreshing(false);

            }

            @Override
            public void fail(JsonWrapper o) {
                super.fail(o);
                MessageUtils.toasting(getActivity(), "ดาวน์โหลด Bookmark ที่ Sync ไว้ไม่สำเร็จ", Toast.LENGTH_SHORT);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    /**
     * Pull-to-refresh drops all three cached lists and the adapter cache so the load task rebuilds
     * everything from the store.
     */
    SwipeRefreshLayout.OnRefreshListener onRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            renderDao = null;
            localBookmarkDao = null;
            serverBookmarkDao = null;
            adapter.clearDataCache();
            loadLocalTask = new LoadLocalBookmarkTask();
            loadLocalTask.execute();
        }
    };

    /**
     * Binds views and the adapter, starting with the loading view visible. On a first creation
     * with nothing cached it starts the background load; with a restored renderDao it only
     * rebinds. Restored state is handled in onCreate and onActivityCreated.
     */
    private void initViews(View root, Bundle savedInstanceState) {
        rootLayout = root.findViewById(R.id.relaAllBookMark);
        listView = root.findViewById(R.id.bookmark_list);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        showSyncButton = root.findViewById(R.id.btnShowSync);
        loadingView = root.findViewById(R.id.loading_view);
        loadingView.setTvTitle("ระบบกำลังโหลดข้อมูล");
        loadingView.setTvDetail("ถ้ามีนิยายที่ Bookmark ไว้ในระบบหลายเรื่อง\n" +
                "อาจจะใช้เวลาในการโหลดข้อมูลมากกว่าปกตินิดนึงค่ะ");
        loadingView.setVisibility(View.VISIBLE);
        emptyStateView = root.findViewById(R.id.bookmark_item_notfound);
        emptyStateView.setText(getResources().getString(R.string.state_notfound_bookmark_text));
        lineStartView = root.findViewById(R.id.lineStart);
        // Sync is switched off here, so the deletion retry below and the merge branches in
        // loadLocalBookmarks depend on this value.
        syncEnabled = false;
        adapter = new BookmarkSyncAdapter();
        // renderDao may already hold a list restored in onCreate, so the adapter can show it
        // before any load.
        adapter.setData(renderDao);
        listView.setAdapter(adapter);
        listView.setSelectionFromTop(scrollPosition, 0);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View thumbnailView, int position) {
                updateActionMode();
            }
        });
        listView.setOnItemClickListener(onItemClickListener);
        refreshLayout.setOnRefreshListener(onRefreshListener);
        updateToolbarTitle(BookmarkStore.getInstance().count());

        if (syncEnabled) {
            if (UserManager.getInstance().isLogin()) {
                // Retries a deletion left over from an earlier failed request.
                String itemList = AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE)
                        .getString("deleted_bookmark", "");
                if (!itemList.isEmpty()) {
                    removeBookmarkFromServer(itemList);
                }
            }
        }
        DebugInfo.log("debug-bookmark-sync", "renderDao == null " + (renderDao == null));
        DebugInfo.log("debug-bookmark-sync", "localBookmarkDao!=null " + (localBookmarkDao != null));
        DebugInfo.log("debug-bookmark-sync", "savedInstanceState==null " + (savedInstanceState == null));
        if (savedInstanceState == null) {
            if (renderDao == null) {
                DebugInfo.log("debug-bookmark-sync", "get local");
                if (localBookmarkDao != null) {
                    LazySingletonG.getInstance().trigger("bind_bookmark_list");
                    LazySingletonG.getInstance().trigger("bookmark_not_empty_stage");
                } else {
                    showLoading(true);
                    // The reader flag is cleared before a full load so onResume does not start a
                    // second reload for the same change.
                    AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE).edit()
                            .putBoolean("change_bookmark_reader", false).apply();
                    loadLocalTask = new LoadLocalBookmarkTask();
                    loadLocalTask.execute();
                }
            } else {
                DebugInfo.log("debug-bookmark-sync", "restore render dao");
                adapter.setData(renderDao);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reads night mode from ReaderSettings when available, styles the toolbar and refresh layout
     * to match, and applies the view colors through nightMode; the host must be a
     * UserBookmarkListActivity.
     */
    private void applyThemeAndToolbar() {
        if (ReaderSettings.getInstance() != null) {
            nightModeEnabled = ReaderSettings.getInstance().getNightMode();
        }
        ThemeStyler.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), refreshLayout);
        UserBookmarkListActivity bookmarkActivity = (UserBookmarkListActivity) getActivity();
        Toolbar toolbar = bookmarkActivity.getmToolbar();
        if (nightModeEnabled) {
            toolbar.setBackgroundResource(R.color.SemiBlack);
            toolbar.getContext().setTheme(R.style.ToolBarNightTheme);
        } else {
            toolbar.setBackgroundResource(R.color.DekDOrange);
            toolbar.getContext().setTheme(R.style.ToolBarThemeNormal);
        }
        bookmarkActivity.setSupportActionBar(toolbar);
        if (ReaderSettings.getInstance() != null) {
            nightMode(ReaderSettings.getInstance().getNightMode());
        } else {
            nightMode(false);
        }
    }

    private void showEmptyState() {
        listView.setVisibility(View.GONE);
        emptyStateView.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the events this class triggers on LazySingletonG while registered between onAttach
     * and onDetach; "on.item.check" is accepted but does nothing.
     */
    @Subscribe
    public void __bus__(EventParams msg) {
        if (msg.isEvent("on.item.check")) {
        } else if (msg.isEvent("bind_bookmark_list")) {
            // Binds the local list straight from the store; the row offset is restored with the
            // saved Y value.
            refreshLayout.setRefreshing(false);
            showLoading(false);
            LazySingletonG.getInstance().trigger("bookmark_not_empty_stage");
            adapter.clearDataCache();
            adapter.setData(localBookmarkDao);
            adapter.notifyDataSetChanged();
            listView.setSelectionFromTop(scrollPosition, scrollPositionY);
            updateToolbarTitle(BookmarkStore.getInstance().count());
        } else if (msg.isEvent("bind_bookmark_sync")) {
            // Rebinds after a sync: the adapter is set on the list again, renderDao is shown, and
            // the empty or non-empty event is chosen by the adapter's count, so a sync yielding
            // zero items shows the empty state.
            refreshLayout.setRefreshing(false);
            showLoading(false);
            listView.setAdapter(adapter);
            adapter.clearDataCache();
            adapter.setData(renderDao);
            adapter.notifyDataSetChanged();
            listView.setSelectionFromTop(scrollPosition, 0);
            MessageUtils.snacking(rootLayout, "ดำเนินการ Sync ข้อมูล Bookmark เรียบร้อยแล้ว");
            if (adapter.getCount() <= 0) {
                LazySingletonG.getInstance().trigger("bookmark_empty_stage");
            } else {
                LazySingletonG.getInstance().trigger("bookmark_not_empty_stage");
            }
            updateToolbarTitle(BookmarkStore.getInstance().count());
        } else if (msg.isEvent("bookmark_not_empty_stage")) {
            refreshLayout.setRefreshing(false);
            loadingView.setVisibility(View.GONE);
            showList();
        } else if (msg.isEvent("bookmark_empty_stage")) {
            refreshLayout.setRefreshing(false);
            loadingView.setVisibility(View.GONE);
            showEmptyState();
        }
    }

    /**
     * Stamps every listed item with the current time, sends the adapter's list for deletion, then
     * empties the store; the count returned by truncate is shown in the snackbar.
     */
    @Override
    public void deleteAll() {
        BookmarkSyncListDao res = adapter.getData();
        if (res == null) {
            return;
        }
        if (res.getItemList() == null) {
            return;
        }
        List<BookmarkSyncItemDao> updateListDao = new ArrayList<>();
        for (int i = 0; i < res.getItemList().size(); i++) {
            res.getItemList().get(i).setLastUpdate(DateUtils.fromCalendar(DateUtils.nowCalendar()));
            updateListDao.add(res.getItemList().get(i));
        }
        BookmarkSyncListDao updateDao = new BookmarkSyncListDao();
        updateDao.setItemList(updateListDao);
        updateDao.setItemTotal(updateListDao.size());
        syncDeleteBookmarkToServer(adapter.getData());
        int oldSize = BookmarkStore.getInstance().truncate();
        // UI updates run only while the fragment is attached and its views exist, since this can
        // be called from the host activity.
        if (isAdded() && !isDetached() && listView != null) {
            MessageUtils.snacking(listView, "ลบ " + oldSize + " ประวัติการอ่านนิยายแล้ว");
            updateToolbarTitle(BookmarkStore.getInstance().count());
            if (!showEmptyIfNoItems()) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    /**
     * Combines the client and server lists into a new list: matched pairs yield one winner,
     * deleted server items also remove the local bookmark, unmatched client items are kept, and
     * leftover server items are appended. For client [A, B] and server [B', C], A is kept, B and
     * B' give one item, and C follows.
     */
    public BookmarkSyncListDao merge(BookmarkSyncListDao clientListDao, BookmarkSyncListDao serverDao) {
        BookmarkSyncListDao mergeListDao = new BookmarkSyncListDao();
        List<BookmarkSyncItemDao> itemResult = new ArrayList<BookmarkSyncItemDao>();
        List<BookmarkSyncItemDao> serverResult = new ArrayList<BookmarkSyncItemDao>();
        BookmarkSyncListDao resultServerDao = new BookmarkSyncListDao();

        for (int i = 0; i < clientListDao.getItemList().size(); i++) {
            boolean isUpdate = false;
            for (int j = 0; j < serverDao.getItemList().size(); j++) {
                // Matching uses BookmarkSyncItemDao.equals, so what counts as the same bookmark is
                // decided there.
                if (clientListDao.getItemList().get(i).equals(serverDao.getItemList().get(j))) {
                    BookmarkSyncItemDao clientItem = clientListDao.getItemList().get(i);
                    BookmarkSyncItemDao server_item = serverDao.getItemList().get(j);
                    if (server_item.isDeleted()) {
                        BookmarkStore.getInstance().delete(server_item.getStoryId(), server_item.getChapterId());
                        isUpdate = true;
                    } else {
                        // The newer of the two items is chosen by getLastUpdateItem, but the
                        // client's thumbnail is kept on it.
                        BookmarkSyncItemDao findLatestDateDao = BookmarkSyncItemDao.getLastUpdateItem(clientItem, server_item);
                        findLatestDateDao.setThumb(clientItem.getThumb());
                        findLatestDateDao.setSync(true);
                        itemResult.add(findLatestDateDao);
                        isUpdate = true;
                    }
                    // Removing the matched server item means only unmatched server items remain
                    // for the append below; the break right after keeps the inner loop's index
                    // valid. This changes the caller's serverDao.
                    serverDao.getItemList().remove(j);
                    break;
                }
            }
            if (!isUpdate) {
                clientListDao.getItemList().get(i).setSync(true);
                itemResult.add(clientListDao.getItemList().get(i));
            }
        }
        // Leftover server items are appended through getItemListWithRemoveDeleted.
        itemResult.addAll(itemResult.size(), serverDao.getItemListWithRemoveDeleted());
        mergeListDao.setItemList(itemResult);
        mergeListDao.setItemTotal(itemResult.size());
        return mergeListDao;
    }

    @Override
    public void nightMode(boolean enableNightMode) {
        super.nightMode(enableNightMode);
        if (enableNightMode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        renderDao = (BookmarkSyncListDao) savedInstanceState.getParcelable("bookmark_dao");
        localBookmarkDao = savedInstanceState.getParcelable("local_bookmark_dao");
        if (renderDao == null) {
            renderDao = localBookmarkDao;
        }
        adapter.setData(renderDao);
        adapter.setCheckBoxCount(savedInstanceState.getInt("check_count"));
        adapter.notifyDataSetChanged();
        updateActionMode();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here and unregistering in onDetach ties event delivery to attachment;
        // background tasks may still trigger events after the fragment leaves.
        LazySingletonG.getInstance().register(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            scrollPosition = savedInstanceState.getInt("scrollPosition");
            scrollPositionY = savedInstanceState.getInt("scrollPositionY");
            renderDao = (BookmarkSyncListDao) savedInstanceState.getParcelable("bookmark_dao");
            localBookmarkDao = savedInstanceState.getParcelable("local_bookmark_dao");
            if (renderDao == null) {
                renderDao = localBookmarkDao;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_all_bookmark, container, false);
        initViews(v, savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadLocalTask != null) {
            loadLocalTask.cancel(true);
            loadLocalTask = null;
        }
        if (syncTask != null) {
            syncTask.cancel(true);
            syncTask = null;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LazySingletonG.getInstance().unregister(this);
    }

    /**
     * Day colors: white background, hidden divider, and the day toolbar color on the status bar.
     */
    public void onNightNodeDisabled() {
        rootLayout.setBackgroundResource(R.color.White);
        emptyStateView.onNightNodeDisabled();
        lineStartView.setVisibility(View.GONE);
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.DekDOrange));
    }

    /**
     * Night colors: dark background, visible divider, and the night bar color on the status bar.
     */
    public void onNightNodeEnabled() {
        rootLayout.setBackgroundResource(R.color.SemiBlack);
        emptyStateView.onNightNodeEnabled();
        lineStartView.setVisibility(View.VISIBLE);
        Window window = getActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(this.getResources().getColor(R.color.NightModeBarBackground));
    }

    @Override
    public void onPause() {
        super.onPause();
        DebugInfo.log("debug-bookmark-sync", "on Pause ");
    }

    @Override
    public void onResume() {
        super.onResume();
        DebugInfo.log("debug-bookmark-sync", "on Resume ");
        DebugInfo.log("debug-bookmark-position", "on Resume ");
        // The "change_bookmark_reader" flag marks a change made elsewhere; when set it is cleared
        // and the same full reload as a pull-to-refresh runs, with the spinner shown.
        SharedPreferences sp = AppContextHolder.getInstance().getContext().getSharedPreferences("dek_d_config", Context.MODE_PRIVATE);
        boolean isDeleteFromReader = sp.getBoolean("change_bookmark_reader", false);
        DebugInfo.log("debug-bookmark-sync", "isDeleteFromReader " + isDeleteFromReader);

        if (isDeleteFromReader) {
            DebugInfo.log("debug-bookmark-sync", "refresh ");
            refreshLayout.setRefreshing(true);
            sp.edit().putBoolean("change_bookmark_reader", false).apply();
            renderDao = null;
            localBookmarkDao = null;
            serverBookmarkDao = null;
            adapter.clearDataCache();
            loadLocalTask = new LoadLocalBookmarkTask();
            loadLocalTask.execute();
        }
        // Refreshing the rows and the action mode on every resume keeps checkbox state and the
        // mode title in line with the adapter.
        adapter.notifyDataSetChanged();
        updateActionMode();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("bookmark_dao", renderDao);
        // Captures the first visible row and its top offset; if row 7 is scrolled 40 px off the
        // top, the values saved are 7 and -40, which setSelectionFromTop reproduces.
        scrollPosition = listView.getFirstVisiblePosition();
        final View v = listView.getChildAt(0);
        scrollPositionY = (v == null) ? 0 : v.getTop();
        outState.putInt("scrollPosition", scrollPosition);
        outState.putInt("scrollPositionY", scrollPositionY);
        outState.putParcelable("local_bookmark_dao", localBookmarkDao);
        outState.putInt("check_count", adapter.getCheckBoxCount());
    }

    @Override
    public void onStart() {
        super.onStart();
        DebugInfo.log("debug-bookmark-sync", "on start ");
        applyThemeAndToolbar();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugInfo.log("debug-bookmark-sync", "on stop ");
    }

    /**
     * Builds renderDao from the server list alone when there is no local list, or from merge when
     * both exist; empty inputs trigger the empty state. In every case renderDao is then written to
     * the store, reread, and bound through "bind_bookmark_sync".
     */
    public void syncBookmark(BookmarkSyncListDao localList, BookmarkSyncListDao serverList) {
        if (renderDao == null) {
            renderDao = new BookmarkSyncListDao();
        }
        if (localList == null) {
            if (serverList != null && serverList.getItemList() != null) {
                renderDao.setItemList(serverList.getItemListWithRemoveDeleted());
                renderDao.setItemTotal(serverList.getItemTotal());
            } else {
                LazySingletonG.getInstance().trigger("bookmark_empty_stage");
            }
        } else {
            if (localList.getItemList() != null && serverList != null && serverList.getItemList() != null) {
                renderDao = merge(localList, serverList);
            } else {
                LazySingletonG.getInstance().trigger("bookmark_empty_stage");
            }
        }
        BookmarkStore.getInstance().writerListBookmark(renderDao);
        // Rereading the store after writing makes the shown list match exactly what BookmarkStore
        // holds.
        renderDao = BookmarkStore.getInstance().getClientBookmark();
        LazySingletonG.getInstance().trigger("bind_bookmark_sync");
    }

    /**
     * Converts a list object to its "item_list" JSON array string and sends it through
     * removeBookmarkFromServer, which takes care of keeping it for a retry on failure.
     */
    public void syncDeleteBookmarkToServer(BookmarkSyncListDao res) {
        Gson gson = new Gson();
        String json = gson.toJson(res);
        final String itemList = new JsonWrapper(json).get("item_list").toString();
        removeBookmarkFromServer(itemList);
    }

}

/*
 * Shows the reading history stored in HistoryDatabase in a ListView, and lets the user delete rows
 * in two ways: a selection through a contextual action mode, or everything through deleteAll.
 * reloadList is the central refresh. It checks the row count, trims the table, gives the adapter a
 * fresh cursor and connects the adapter's checkbox and deletion handlers to events posted on
 * LazySingletonD. The fragment registers on that bus only while attached, and __bus__ turns event
 * 10 into an action-mode update and event 11 into an empty-state check. Selected positions survive
 * recreation through the saved bundle. Night mode restyles this view, the host toolbar and the
 * status bar.
 */
package app.announcement;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.callback.DeleteAllCallback;

import com.ixvotix.apps.R;
import com.ixvotix.apps.activity.UserHistoryListActivity;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.view.EmptyStateView;

import app.adapter.HistoryAdapter;

import app.ui.listener.OnCheckBoxClickListener;
import app.ui.listener.CursorSource;

import app.ui.fragment.BaseRequestFragment;

import app.ui.MessageUtils;
import app.ui.ThemeStyler;
import app.ui.DebugInfo;

import app.lazy.LazySingletonD;
import app.reader.ReaderSettings;
import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import app.api3.HistoryDatabase;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

public class HistoryFragment extends BaseRequestFragment implements DeleteAllCallback {
    /**
     * Bundle key under which the adapter's selected positions are saved in onSaveInstanceState and
     * read back in onActivityCreated.
     */
    private static final String BOOLEAN_STATE = "boolean_state";
    private HistoryAdapter adapter;
    private ListView listView;
    private EmptyStateView emptyView;
    private SwipeRefreshLayout swipeRefresh;
    private RelativeLayout container;
    private View divider;
    /**
     * The active selection bar, or null when none is shown; updateActionMode starts it and
     * onDestroyActionMode sets it back to null.
     */
    private ActionMode actionMode;
    /**
     * Callback for the selection bar; its menu holds a delete item that removes the selected
     * history rows after the user confirms.
     */
    ActionMode.Callback actionModeCallback = new android.view.ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(android.view.ActionMode mode, Menu menu) {
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.history_action_menu, menu);
            // Returning true lets the action mode start with the inflated menu.
            return true;
        }

        // Delete selected rows
        @Override
        public boolean onActionItemClicked(final android.view.ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.history_action_menu_delete) {
                // Selection is keyed by list position, not by row id, so the cursor must be walked
                // in step with the positions to find the ids to delete.
                SparseBooleanArray selectedIds = adapter.getSelectedIds();
                Cursor cursor = adapter.getCursor();

                // A closed cursor cannot be read, so nothing is deleted and the mode stays open.
                if (cursor.isClosed())
                    return false;

                cursor.moveToLast();

                final ArrayList<Integer> toDelete = new ArrayList<>();
                // Walks positions from last to first while stepping the cursor back in lockstep.
                // Example: with 3 rows and positions 0 and 2 selected, the cursor starts on row 2
                // and its id is taken, moves to row 1, which is skipped, then moves to row 0,
                // whose id is taken. toDelete ends up as [id of row 2, id of row 0].
                for (int i = adapter.getCount() - 1; i >= 0; i--) {
                    if (selectedIds.get(i, false)) {
                        // Reads the row id from the cursor's "id" column, so the cursor from
                        // HistoryDatabase.read must contain that column.
                        toDelete.add(cursor.getInt(cursor.getColumnIndex("id")));
                    }
                    // The cursor does not move at position 0, so it never steps before the first
                    // row.
                    if (i != 0)
                        cursor.moveToPrevious();
                }
                // The confirmation dialog shows how many ids were collected; no row is deleted
                // until the positive button is pressed.
                MessageUtils.alertHold("คำเตือน",
                        "ยืนยันที่จะลบ " + toDelete.size() + " "
                                + "ประวัติการอ่านนิยาย จริงๆหรือไม่ ?\n" +
                                "(หากลบแล้วจะไม่สามารถนำกลับมาได้อีกนะคะ)", getActivity())
                        .setPositiveButton("ลบ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes one database row per collected id, then reloads so the
                                // list, the count and the title match the table.
                                for (int i = 0; i < toDelete.size(); i++) {
                                    HistoryDatabase.getInstance().delete(toDelete.get(i));
                                }
                                reloadList();
                                updateTitle(adapter.getCount());
                                // Finishing the mode calls onDestroyActionMode, which clears the
                                // adapter's selection.
                                mode.finish();
                                dialog.dismiss();
                            }
                        })
                        .setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Cancel keeps the rows but still ends the mode, so the selection
                                // is cleared here too.
                                dialog.dismiss();
                                mode.finish();
                            }
                        })
                        .show();
                // This runs as soon as the dialog is shown, not after a button press; the ids were
                // already copied into toDelete, so the dialog never reads the cursor.
                cursor.close();
                return true;
            }
            return false;
        }

        @Override
        public boolean onPrepareActionMode(android.view.ActionMode mode, Menu menu) {
            // Returning false reports that the menu was not changed here.
            return false;
        }

        @Override
        public void onDestroyActionMode(android.view.ActionMode mode) {
            // Clear the selection once the action mode is gone
            adapter.removeSelection();
            // Setting the field to null lets updateActionMode start a new mode the next time
            // something is selected.
            actionMode = null;

        }
    };

    /**
     * Reads the row count, writes it into the toolbar title and toggles the empty view. Returns
     * true when the table is empty, so reloadList can skip loading a cursor.
     */
    private boolean refreshEmptyState() {
        int count = HistoryDatabase.getInstance().count();
        updateTitle(HistoryDatabase.getInstance().count());
        if (count == 0) {
            // On an empty table the adapter is still notified, so the list redraws before the
            // empty view is shown.
            adapter.notifyDataSetChanged();
            showEmptyView();
            return true;
        } else {
            hideEmptyView();
            return false;
        }
    }

    /**
     * Factory with an empty arguments bundle; the fragment needs no parameters.
     */
    public static HistoryFragment newInstance() {
        HistoryFragment fragment = new HistoryFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Binds the views and creates the adapter. It must run before any method that touches adapter,
     * listView, emptyView or swipeRefresh, which is why onCreateView calls it straight after
     * inflating.
     */
    private void initViews(View view) {
        container = (RelativeLayout) view.findViewById(R.id.relaAllHistory);
        divider = view.findViewById(R.id.lineStart);
        listView = view.findViewById(R.id.history_list);

        adapter = new HistoryAdapter();
        adapter.setActivity(getActivity());

        emptyView = view.findViewById(R.id.history_item_notfound);
        emptyView.setText(getResources().getString(R.string.state_notfound_history_text));

        swipeRefresh = view.findViewById(R.id.pull_to_refresh);
        // Pull-to-refresh runs the same reload as onStart; reloadList stops the spinner on both of
        // its paths.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadList();
            }
        });

        ThemeStyler.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeRefresh);

    }

    /**
     * Rebuilds the list from the database. On an empty table it returns early after stopping the
     * spinner, and the adapter keeps whatever cursor it already had.
     */
    private void reloadList() {
        if (refreshEmptyState()) {
            swipeRefresh.setRefreshing(false);
            return;
        }

        // Trims the history table with 1000 passed to deleteOld before the rows are read, so the
        // cursor below sees the trimmed table.
        HistoryDatabase.getInstance().deleteOld(1000);
        adapter.setCursor(HistoryDatabase.getInstance().read());

        listView.setAdapter(adapter);
        // Gives the adapter its own way to query the same rows again without going through this
        // fragment.
        adapter.setQueryCursorSelecter(new CursorSource() {
            @Override
            public Cursor query() {
                return HistoryDatabase.getInstance().read();
            }
        });

        // Each checkbox tap posts event 10 with the position and view; __bus__ receives it and
        // calls updateActionMode.
        adapter.setItemCheckHandler(new OnCheckBoxClickListener() {
            @Override
            public int onCheckBoxClicked(int position, View view) {
                LazySingletonD.getInstance().trigger((byte) 10, new EventParams(position, view));
                return 1;
            }
        });

        // Deletions done by the adapter post event 11, which __bus__ turns into refreshEmptyState
        // so the title and empty view stay in step.
        adapter.setDeletionHandler(new Runnable() {
            @Override
            public void run() {
                LazySingletonD.getInstance().trigger((byte) 11, new EventParams());
            }
        });

        // The title uses the adapter's count of the newly loaded cursor.
        updateTitle(adapter.getCount());
        swipeRefresh.setRefreshing(false);
        adapter.notifyDataSetChanged();
    }

    private void hideEmptyView() {
        // The null check lets this run before initViews has created the adapter.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        emptyView.setVisibility(View.VISIBLE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_all_history, container, false);

        // Initialize Views
        initViews(rootView);

        // Return Root view to display
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registering here pairs with unregistering in onDetach, so __bus__ receives events only
        // while the fragment is attached.
        LazySingletonD.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LazySingletonD.getInstance().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads each time the fragment becomes visible, so rows added while it was stopped
        // appear.
        reloadList();

        // Falls back to day styling when no ReaderSettings instance exists.
        if (ReaderSettings.getInstance() != null) {
            nightMode(ReaderSettings.getInstance().getNightMode());
        } else {
            nightMode(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Calls adapter.end on each stop; when the fragment returns, reloadList in onStart
        // supplies a new cursor.
        if (adapter != null)
            adapter.end();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the selected positions as a parcelable under BOOLEAN_STATE.
        outState.putParcelable(BOOLEAN_STATE, adapter.getSelectedIds());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A first creation has no saved selection to restore.
        if (savedInstanceState == null) return;

        // Restoring the selection and then updating the action mode brings the selection bar back,
        // with its count, after the activity is recreated.
        adapter.restoreSelection((SparseBooleanArrayParcelable) savedInstanceState.getParcelable(BOOLEAN_STATE));
        updateActionMode();
    }

    /**
     * Starts, finishes or retitles the selection bar so that it matches the adapter's current
     * selected count.
     */
    private void updateActionMode() {
        // Determine whether action mode should be displayed or not
        boolean isSingleSelectEnabled = adapter.getSelectedCount() > 0;

        // The host activity is needed to reach its toolbar, so nothing happens while the fragment
        // is not added.
        if (!isAdded())
            return;

        // The mode is started on the host's toolbar, which requires the host to be a
        // UserHistoryListActivity.
        if (isSingleSelectEnabled && actionMode == null) {
            // Initiate action mode with our callback
            actionMode = ((UserHistoryListActivity) getActivity()).toolbar.startActionMode(actionModeCallback);
        } else if (!isSingleSelectEnabled && actionMode != null) {
            // Finish action mode
            actionMode.finish();
        }

        // The title shows the count followed by "selected", for example "3 selected".
        if (actionMode != null) {
            // Update the number of selected items on the title as this changes
            // throughout the user's interaction
            actionMode.setTitle(
                    adapter.getSelectedCount() + " selected");
        }
    }


    /**
     * Sets the toolbar title to the history label followed by the count in parentheses, for
     * example "(5)" for five rows, then installs the toolbar again as the support action bar.
     */
    private void updateTitle(int i) {
        Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.toolbar_title_history) + " (" + i + ")");
        ((UserHistoryListActivity) getActivity()).setSupportActionBar(toolbar);
    }

    /**
     * Applies the base class night mode, passes the flag to the adapter, then restyles this
     * fragment's own views.
     */
    @Override
    public void nightMode(boolean mode) {
        super.nightMode(mode);
        adapter.setNightMode(mode);

        if (mode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    /**
     * Night styling: dark background, a visible top divider and dark list dividers. It also
     * recolours the host toolbar and status bar, so the host must be a UserHistoryListActivity.
     */
    public void onNightNodeEnabled() {

        container.setBackgroundResource(R.color.SemiBlack);
        divider.setVisibility(View.VISIBLE);
        listView.setDivider(getResources().getDrawable(R.color.NightModeLineDarkGray));
        listView.setDividerHeight(1);
        emptyView.onNightNodeEnabled();

        ((UserHistoryListActivity) getActivity()).toolbar.setBackgroundResource(R.color.SemiBlack);
        ((UserHistoryListActivity) getActivity()).toolbar.getContext().setTheme(R.style.ToolBarNightTheme);

        // Refresh Layout theme
        ThemeStyler.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeRefresh);

        // Set status bar color
        Window window = getActivity().getWindow();
        // Window must draw the system bar backgrounds for setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
    }

    /**
     * Day styling mirrors the night branch, hides the top divider and restores the light colours.
     */
    public void onNightNodeDisabled() {

        container.setBackgroundResource(R.color.White);
        divider.setVisibility(View.GONE);
        listView.setDivider(getResources().getDrawable(R.color.DekDMoreLightGrey));
        listView.setDividerHeight(1);
        emptyView.onNightNodeDisabled();

        DebugInfo.log("nightMode", "history fragment onNightNodeDisabled");

        ((UserHistoryListActivity) getActivity()).toolbar.setBackgroundResource(R.color.DekDOrange);
        ((UserHistoryListActivity) getActivity()).toolbar.getContext().setTheme(R.style.ToolBarThemeNormal);

        // Refresh Layout theme
        ThemeStyler.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeRefresh);

        // Set status bar color
        Window window = getActivity().getWindow();
        // Same window flag as the night branch, needed for the status bar colour below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
    }

    /**
     * Otto subscriber for EventParams, active only between register and unregister on
     * LazySingletonD. Events other than 10 and 11 are ignored.
     */
    @Subscribe
    public void __bus__(EventParams message) {
        if (message.isEvent((byte) 10)) {
            updateActionMode();
        } else if (message.isEvent((byte) 11)) {
            refreshEmptyState();
        }
    }

    /**
     * DeleteAllCallback entry point. The table is emptied even when no view exists; the snackbar
     * with the removed count and the reload happen only while the fragment is added and its list
     * exists.
     */
    @Override
    public void deleteAll() {
        int count = HistoryDatabase.getInstance().truncate();
        if (isAdded() && !isDetached() && listView != null) {
            MessageUtils.snacking(listView, "ลบ " + count + " ประวัติการอ่านนิยายแล้ว");
            reloadList();
        }
    }
}

/*
 * Shows the stored reading history in a swipe-to-refresh list, with an empty-state view when
 * History reports zero rows and the row count in the host toolbar's title. Each load gives the
 * adapter a fresh cursor and handlers that post byte events 10 and 11 on HistoryBus. This fragment
 * is registered on that bus while attached and answers those events by updating the contextual
 * action mode or rechecking the empty state. The action mode's delete item gathers the ids of
 * checked rows, asks for confirmation, deletes them and reloads. Selection survives recreation
 * through the saved instance state, and night mode restyles the list, toolbar and status bar.
 */
package com.ixvotix.apps.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Build;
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

import app.util.AppContextHolder;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.apps.R;
import app.ui.callback.DeleteAllCallback;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.UserHistoryListActivity;
import com.ixvotix.apps.adapter.HistoryListAdapter;
import com.ixvotix.apps.adapter.customRunnable.CheckedRunnable;
import com.ixvotix.apps.adapter.customRunnable.QueryRunnable;
import com.ixvotix.apps.bus.HistoryBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.SometingStyle;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.helper.myclass.SparseBooleanArrayParcelable;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.History;
import com.ixvotix.apps.view.EmptyStateView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

/*
 * Use the {@link UserHistoryListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class UserHistoryListFragment extends BaseFragment implements DeleteAllCallback, NightModeAble {
    /**
     * Created once per view in initInstances, so every method that dereferences it assumes
     * onCreateView has already run.
     */
    private HistoryListAdapter historyAdapter;
    private ListView mListView;
    private SwipeRefreshLayout swipeLayout;
    private EmptyStateView mNotFound;
    private RelativeLayout relaAllHistory;
    private View lineStart;
    /**
     * Non-null only while a contextual mode is showing; onListItemCheck uses this to avoid
     * starting a second mode, and onDestroyActionMode resets it.
     */
    private ActionMode mActionMode;

    /**
     * The arguments bundle is empty; the fragment reads nothing from it.
     */
    public static UserHistoryListFragment newInstance() {
        UserHistoryListFragment fragment = new UserHistoryListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_all_history, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // Init 'View' instance(s) with rootView.findViewById here
        relaAllHistory = (RelativeLayout) rootView.findViewById(R.id.relaAllHistory);
        lineStart = rootView.findViewById(R.id.lineStart);
        mListView = (ListView) rootView.findViewById(R.id.history_list);

        // A new adapter per view; its cursor and handlers are only set later, in loadHistoryInfo.
        historyAdapter = new HistoryListAdapter();
        historyAdapter.setActivity(getActivity());

        mNotFound = (EmptyStateView) rootView.findViewById(R.id.history_item_notfound);
        mNotFound.setText(getResources().getString(R.string.state_notfound_history_text));

            swipeLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.pull_to_refresh);
            swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Use listener here to refresh and display the list items
                    loadHistoryInfo();
                }
            });
        // The same styling call is repeated after each night-mode switch so the refresh indicator
        // follows the current theme.
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);
    }

    /**
     * Otto delivers bus posts here only between onAttach and onDetach, and the two handled codes
     * come from the adapter handlers installed in loadHistoryInfo.
     */
    @Subscribe
    public void __bus__(EventParams eventParams) {
        // Code 10 comes from a checkbox click, so the action mode and its "n selected" title are
        // brought in line with the adapter's selection.
        if(eventParams.isEvent((byte) 10)) {
            onListItemCheck();
        } else if(eventParams.isEvent((byte) 11)) {
            // Code 11 comes from the adapter's deletion handler; only the empty state and toolbar
            // count are refreshed, without rebuilding the cursor.
            checkNotFound();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloading on every start picks up history rows written while the fragment was stopped.
        loadHistoryInfo();
        // Falls back to day styling when no reader config instance exists.
        if (NovelReaderConfig.getInstance() != null) {
            this.nightMode(NovelReaderConfig.getInstance().getNightMode());
        } else {
            this.nightMode(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(historyAdapter != null) {
            // Gives the adapter a chance to release whatever it holds while the fragment is not
            // visible.
            historyAdapter.end();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        HistoryBus.getInstance().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HistoryBus.getInstance().unregister(this);
    }

    private void loadHistoryInfo() {
        // With zero rows the empty state is already shown, so only the spinner is stopped and no
        // cursor is opened.
        if(checkNotFound()) {
            swipeLayout.setRefreshing(false);
            return;
        }

        // Runs before reading so the cursor below already reflects the pruning.
        History.getInstance().deleteOld(1000);

        // A new cursor is read on each load rather than reused, and the adapter is reattached to
        // the list.
        historyAdapter.setCursor(History.getInstance().read());
        mListView.setAdapter(historyAdapter);
        // Lets the adapter obtain a fresh cursor from History on its own without going through
        // this fragment.
        historyAdapter.setQueryCursorSelecter(new QueryRunnable() {
            @Override
            public Cursor query() {
                return History.getInstance().read();
            }
        });
        historyAdapter.setItemCheckHandler(new CheckedRunnable(){

            @Override
            public int onCheckBoxClicked(int dataIndex, View ctx) {
                // The click is routed through the bus rather than handled directly, and ends up in
                // __bus__ code 10.
                HistoryBus.getInstance().trigger((byte) 10, new EventParams(dataIndex, ctx));
                return 1;
            }
        });

        historyAdapter.setDeletionHandler(new Runnable() {
            @Override
            public void run() {
                HistoryBus.getInstance().trigger((byte) 11, new EventParams());
            }
        });

        // Uses the adapter's row count from the cursor just set, overwriting the count written by
        // checkNotFound.
        setItemCountOnToolbar(historyAdapter.getCount());

        swipeLayout.setRefreshing(false);
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true when History holds no rows; as a side effect it updates the toolbar count and
     * toggles the empty-state view either way.
     */
    private boolean checkNotFound() {
        int itemQueul = History.getInstance().count();

        setItemCountOnToolbar(History.getInstance().count());

        // Example: count 0 shows the empty view and returns true; count 4 hides it, the toolbar
        // reads "(4)", and it returns false.
        if (itemQueul == 0) {
            historyAdapter.notifyDataSetChanged();
            notFound();
            return true;
        } else {
            found();
            return false;
        }
    }

    private void found() {
        // Guarded because a null adapter is tolerated here, unlike the other callers of
        // notifyDataSetChanged.
        if (historyAdapter != null) {
            historyAdapter.notifyDataSetChanged();
        }

        mNotFound.setVisibility(View.GONE);
    }

    private void notFound() {
        mNotFound.setVisibility(View.VISIBLE);
    }

    /**
     * Builds the title as the history string plus the count in parentheses, such as "<title> (7)"
     * for 7. It requires the host to be a UserHistoryListActivity with a main_toolbar view, since
     * both the lookup and the cast assume it.
     */
    private void setItemCountOnToolbar(int dataQueul) {
        Toolbar mToolbar = (Toolbar) getActivity().findViewById(R.id.main_toolbar);
        mToolbar.setTitle(getResources().getString(R.string.toolbar_title_history) + " (" + dataQueul + ")");
        ((UserHistoryListActivity)getActivity()).setSupportActionBar(mToolbar);
    }

    /**
     * Reads the selection count before the isAdded check, then leaves the action mode in one of
     * three states: started when items became checked, finished when none remain, or just
     * retitled.
     */
    private void onListItemCheck() {
        boolean hasCheckedItems = historyAdapter.getSelectedCount() > 0;

            if(!isAdded())
                return;
           if(hasCheckedItems && mActionMode == null) {
               // there are some selected items, start the actionMode
               mActionMode = ((UserHistoryListActivity)getActivity()).toolbar.startActionMode(actionModeCallback);
           } else if (!hasCheckedItems && mActionMode != null){
                // Action mode finish
                mActionMode.finish();
           }
        // After finish() the field may still be set until onDestroyActionMode runs, so the title
        // update is guarded only by null.
        if (mActionMode != null){
            mActionMode.setTitle(String.valueOf(historyAdapter.getSelectedCount()) + " selected");
        }

    }

    /**
     * Drives the contextual bar started on the activity's toolbar; only the delete item is
     * handled, and destroying the mode clears the adapter's selection.
     */
    ActionMode.Callback actionModeCallback = new ActionMode.Callback() {

        // Called when the action mode is created; startActionMode() was called
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            // Inflate a menu resource providing context menu items
            MenuInflater inflater = mode.getMenuInflater();
            inflater.inflate(R.menu.history_action_menu, menu);
            return true;
        }

        // Called each time the action mode is shown. Always called after onCreateActionMode, but
        // may be called multiple times if the mode is invalidated.
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed on this prepare pass.
            return false; // Return false if nothing is done
        }

        @Override
        public boolean onActionItemClicked(final ActionMode mode, MenuItem item) {
            // Any other item returns false so the framework may handle it elsewhere.
            if (item.getItemId() == R.id.history_action_menu_delete) {
                final SparseBooleanArray positions = historyAdapter.getSelectedIds();
                Cursor mCursor = historyAdapter.getCursor();
                // A closed cursor cannot be read for ids, so the delete is abandoned and the mode
                // stays open.
                if(mCursor.isClosed() ) {
                    return false;
                }
                // Move to last item
                mCursor.moveToLast();

                // Ids are collected now, before the dialog, because the cursor is closed right
                // after the dialog is shown.
                final ArrayList histroyDeleted = new ArrayList();
                // Walks positions from last to first while stepping the cursor back in step, so
                // row i is current at index i. Example with 3 rows and positions 0 and 2 checked:
                // i=2 takes row 2's id, then the cursor steps back; i=1 is skipped and the cursor
                // steps back again; i=0 takes row 0's id. The result is [id2, id0].
                for (int i=historyAdapter.getCount() - 1; i >= 0; i--) {
                    if (positions.get(i, false)) {
                        // Collect the id of the selected row
                        histroyDeleted.add(mCursor.getInt(mCursor.getColumnIndex("id")));
                    }
                    // Move the queul
                    if(i != 0) {
                        // No step at i == 0, since the cursor is already on the first row there.
                        mCursor.moveToPrevious();
                    }
                }

                // The alert text includes how many ids were collected.
                Tells.alertHold("คำเตือน", "ยืนยันที่จะลบ " + histroyDeleted.size() + " ประวัติการอ่านนิยาย จริงๆหรือไม่ ?\n" +
                        "(หากลบแล้วจะไม่สามารถนำกลับมาได้อีกนะคะ)", getActivity()).setPositiveButton(
                        "ลบ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Each collected id is deleted one by one; an empty list deletes
                                // nothing but still reloads.
                                for(int index=0; index<histroyDeleted.size(); index++) {
                                    int suid = (int) histroyDeleted.get(index);
                                    History.getInstance().delete(suid);
                                }
                                // Reloading reads a new cursor, so the one closed below is no
                                // longer used by the adapter.
                                loadHistoryInfo();
                                setItemCountOnToolbar(historyAdapter.getCount());
                                // Finishing the mode triggers onDestroyActionMode, which clears
                                // the selection.
                                mode.finish();
                                dialogInterface.dismiss();
                            }
                        }
                ).setNeutralButton("ยกเลิก", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Cancel also ends the mode, so the checked rows are unselected without
                        // being deleted.
                        mode.finish();
                    }
                }).show();
                mCursor.close();
                return true;
            } else {
                return false;
            }
        }

        // Called when the user exits the action mode
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Clearing the field lets the next checked item start a new mode in onListItemCheck.
            historyAdapter.removeSelection();
            mActionMode = null;
        }
    };

    @Override
    public void deleteAll() {
        // The table is truncated before the attachment check, so the rows are removed even if the
        // fragment is no longer added; only the feedback and reload are skipped.
        int deleted = History.getInstance().truncate();
        if(!isAdded() || isDetached()) {
            return;
        }

        if(mListView != null) {
            // The message uses the row count returned by truncate.
            Tells.snacking(mListView, "ลบ " + deleted + " ประวัติการอ่านนิยายแล้ว");
            loadHistoryInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle saveIntance) {
        super.onSaveInstanceState(saveIntance);
        // The checked positions are stored under "boolean_state" so onActivityCreated can restore
        // them.
        saveIntance.putParcelable("boolean_state", historyAdapter.getSelectedIds());
    }

    @Override
    public void onActivityCreated(Bundle instance) {
        super.onActivityCreated(instance);
        // A null bundle means a fresh start with nothing to restore.
        if(instance == null) {
            return;
        }
        // Restoring and then calling onListItemCheck reopens the action mode with its count if any
        // rows were checked before recreation.
        historyAdapter.restoreSelection((SparseBooleanArrayParcelable)instance.getParcelable("boolean_state"));
        onListItemCheck();
    }

    @Override
    public void nightMode(boolean status) {
        super.nightMode(status);
        // The adapter is switched first so list rows restyle along with the fragment's own views.
        historyAdapter.setNightMode(status);
        if (status) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        // The night branch shows lineStart, while the day branch hides it.
        relaAllHistory.setBackgroundResource(R.color.SemiBlack);
        lineStart.setVisibility(View.VISIBLE);

        mListView.setDivider(getResources().getDrawable(R.color.NightModeLineDarkGray));
        mListView.setDividerHeight(1);

        mNotFound.onNightNodeEnabled();
        ((UserHistoryListActivity) getActivity()).toolbar.setBackgroundResource(R.color.SemiBlack);
        ((UserHistoryListActivity) getActivity()).toolbar.getContext().setTheme(R.style.ToolBarNightTheme);
        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);

        // setStatusBarColor exists only from API 21, so older devices keep their status bar color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // let the window draw the system bar backgrounds:
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.NightModeBarBackground));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // Mirrors onNightNodeEnabled with the day resources, so both must touch the same set of
        // views to fully undo each other.
        relaAllHistory.setBackgroundResource(R.color.White);
        lineStart.setVisibility(View.GONE);

        mListView.setDivider(getResources().getDrawable(R.color.DekDMoreLightGrey));
        mListView.setDividerHeight(1);

        mNotFound.onNightNodeDisabled();
        AppDebug.log("nightMode", "history fragment onNightNodeDisabled");
        ((UserHistoryListActivity) getActivity()).toolbar.setBackgroundResource(R.color.DekDOrange);
        ((UserHistoryListActivity) getActivity()).toolbar.getContext().setTheme(R.style.ToolBarThemeNormal);

        SometingStyle.setSwipeLayoutGlobalStyle(AppContextHolder.getInstance().getContext(), swipeLayout);

        // Without FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS the window does not draw the status bar color
        // set on the next line.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }
}

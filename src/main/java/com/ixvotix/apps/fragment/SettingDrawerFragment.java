/*
 * Shows the settings drawer as a vertical RecyclerView list, using one pair of header and detail
 * string arrays when the user is logged out and another when logged in. When logged in, it fetches
 * the bookmark-sync setting from the server, stores it in NovelReaderConfig and redraws the list.
 * While started, it listens on GlobalBus: a "toggleChange" event reapplies night mode and
 * refreshes the host activity's toolbar, and a bookmark-sync toggle event pushes the setting to
 * the server. Night mode recolours the drawer background, the start divider and, on Lollipop and
 * later, the status bar.
 */
package com.ixvotix.apps.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.SettingDrawerActivity;
import com.ixvotix.apps.adapter.SettingDrawerAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.APINovel;
import com.squareup.otto.Subscribe;

public class SettingDrawerFragment extends BaseFragment implements NightModeAble {

    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private SettingDrawerAdapter mSettingDrawerAdapter;
    private RelativeLayout relaSettingDrawer;
    private View lineStart;

    //newInstance constructor for creating fragment with arguments
    public static SettingDrawerFragment newInstance() {
        // Attaches an empty argument bundle, so all setup depends on login state, resources and
        // NovelReaderConfig rather than on arguments.
        SettingDrawerFragment fragmentFirst = new SettingDrawerFragment();
        Bundle args = new Bundle();
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_drawer, container, false);
        initInstances(view);
        return view;
    }

    /**
     * Looks up the views that night mode recolours, then picks the menu text by login state. The
     * header and detail arrays are passed together to the adapter, so each pair is expected to be
     * read side by side.
     */
    private void initInstances(View rootView) {

        lineStart = rootView.findViewById(R.id.lineStart);
        relaSettingDrawer = rootView.findViewById(R.id.relaSettingDrawer);
        mRecyclerView = rootView.findViewById(R.id.recycleSetting);
        String[] headers;
        String[] details;
        if (!DDUser.getInstance().isLogin()) {
            headers = getResources().getStringArray(R.array.setting_menu_all_headers);
            details = getResources().getStringArray(R.array.setting_menu_all_details);
        } else {
            headers = getResources().getStringArray(R.array.setting_menu_all_headers_login);
            details = getResources().getStringArray(R.array.setting_menu_all_details_login);

            // The request starts before the adapter below is assigned. Its success callback later
            // calls notifyDataSetChanged so rows that show the sync toggle pick up the server
            // value.
            getSettingSyncBookmark();

        }
        // Fix size
        mRecyclerView.setHasFixedSize(true);

        // Linear Layout
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        // SettingDrawerAdapter
        mSettingDrawerAdapter = new SettingDrawerAdapter(getContext(), headers, details);
        mRecyclerView.setAdapter(mSettingDrawerAdapter);

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so bus events sent while the fragment is
        // stopped are not delivered to __bus__.
        GlobalBus.getInstance().register(this);
        // Reapplies the stored mode on every start, so a change made elsewhere shows up when the
        // drawer returns.
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    @Subscribe
    public void __bus__(EventParams eventParam) {
        if (eventParam.isEvent("toggleChange")) {
            // Reuses onStart to reread the night mode from NovelReaderConfig and recolour the
            // views. The host is cast to SettingDrawerActivity, so this fragment must be hosted by
            // that activity.
            onStart();
            ((SettingDrawerActivity) getActivity()).refreshToolbar();
        } else if (eventParam.isEvent("sync_bookmark_toggle_change")) {
            // Only the server is told here. The local value in NovelReaderConfig is not changed by
            // this handler.
            putSettingSyncBookmark();
        }
    }

    private void getSettingSyncBookmark() {
        factoryAPI(APINovel.class).getSettingSyncBookmark(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper response) {
                AppDebug.log("debug-bookmark-sync", "server setting bookmark sync = " + response.get("data").get("settings").get("novel").get("bookmark_sync", Boolean.class, false));
                // Reads data.settings.novel.bookmark_sync as a Boolean with false as the fallback,
                // so a missing value turns sync off locally.
                NovelReaderConfig.getInstance().setSyncBookmark(response.get("data").get("settings").get("novel").get("bookmark_sync", Boolean.class, false));
                mSettingDrawerAdapter.notifyDataSetChanged();
            }

            @Override
            public void fail(JsonWrapper json) {
                // A failed or offline request leaves the local sync setting unchanged and only
                // calls the base handling and logs.
                super.fail(json);
                AppDebug.log("debug-bookmark-sync", "server setting bookmark sync fail ");
            }

            @Override
            public void noConnection() {
                super.noConnection();
                AppDebug.log("debug-bookmark-sync", "server setting bookmark sync noConnection ");
            }
        });
    }

    private void putSettingSyncBookmark() {
        // Sends no value argument, and success only logs, so the list is not redrawn and no local
        // state changes after this call.
        factoryAPI(APINovel.class).putSettingSyncBookmark(new CallbackerJSON() {
            @Override
            public void success(JsonWrapper response) {
                AppDebug.log("debug-bookmark-sync", "set to server setting bookmark sync");
            }

            @Override
            public void fail(JsonWrapper json) {
                super.fail(json);
            }

            @Override
            public void noConnection() {
                super.noConnection();
            }
        });
    }

    @Override
    public void nightMode(boolean isNightMode) {
        super.nightMode(isNightMode);
        // Both branches recolour the same three things: the divider, the drawer background and the
        // status bar.
        if (isNightMode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }

    }

    @Override
    public void onNightNodeEnabled() {
        lineStart.setVisibility(View.VISIBLE);
        relaSettingDrawer.setBackgroundResource(R.color.SemiBlack);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            // The status bar colour only takes effect when the window draws the system bar
            // backgrounds, so the flag is added before setStatusBarColor.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
        }

    }

    @Override
    public void onNightNodeDisabled() {
        // In day mode the start divider is removed from layout with GONE, not just hidden.
        lineStart.setVisibility(View.GONE);
        relaSettingDrawer.setBackgroundResource(R.color.White);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }

    }
}

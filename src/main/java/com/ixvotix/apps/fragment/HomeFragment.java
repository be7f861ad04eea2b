/*
 * Hosts the app's home screen: a five-page pager with a tab bar, a banner shown while the device
 * is offline, and a card for the most recently read chapter. The page index and a
 * device-deactivated flag are read from the arguments or the saved state in onCreate, and
 * onCreateView uses the index when it builds the views. Page changes come from tab taps or from
 * named events on a bus, because swiping is turned off. A failed user-info request with code 403
 * marks the device as deactivated, shows a dialog and logs the user out.
 */
package com.ixvotix.apps.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.MapBuider;
import com.ixvotix.DDAL.libraries.MyAjax;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NetworkStatusBar;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.HomeActivity;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.bus.HomeFragmentBus;
import com.ixvotix.apps.fragment.core.DDFragment;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.libraries.Config.RouteConfig;
import app.navigation.RouteStack;
import app.route.RouteEntry;
import com.ixvotix.apps.libraries.StateObject.NovelLightReaderStateObject;
import com.ixvotix.apps.model.RecentReadChapterItemDao;
import app.quasaria.QuasaRiaListFragment;
import com.ixvotix.apps.ui.recentread.ComponentRecentReadView;
import com.ixvotix.apps.ui.store.NovelStoreFragment;
import app.novel.list.NovelTopListFragment;
import com.ixvotix.apps.view.ComponentStatusBarApplication;
import com.ixvotix.apps.view.ElementaryComponent.CustomViewPager;
import com.ixvotix.apps.viewmodel.HomeViewModel;
import com.ixvotix.apps.viewmodel.InternetConnectionViewModel;
import com.google.android.material.tabs.TabLayout;
import com.squareup.otto.Subscribe;

import java.util.Stack;

import kotlin.Unit;

import timber.log.Timber;

public class HomeFragment extends DDFragment implements NetworkStatusBar, NightModeAble {

    private TabLayout mTabLayout;
    /**
     * Page to open first; restoreInstanceState sets it, and it must be set before onCreateView
     * passes it to setUpViewPager.
     */
    private int mSavedPageIndex;
    private View lineTab;
    private CustomViewPager viewPager;
    private ComponentStatusBarApplication componentStatusBarApplication;
    private ComponentRecentReadView componentRecentReadView;
    private HomeViewModel homeViewModel;
    /**
     * True from a 403 user-info failure until its dialog is dismissed; it is saved with the
     * instance state, so onStop can still log the user out if the fragment stops while the dialog
     * is open.
     */
    private Boolean isDeviceDeactivated = false;

    /**
     * Puts the starting page under the same bundle key that restoreInstanceState and
     * onSaveInstanceState use, so a first launch and a restore share one read path.
     */
    public static HomeFragment newInstance(int page) {
        AppDebug.log("mydebug", "pageIndex: newInstance: " + page);
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt("BUNDLE_PAGE_INDEX", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the state comes from the arguments, so the fragment must be built with
        // arguments set, as newInstance does; otherwise restoreInstanceState would be given a null
        // bundle.
        if (savedInstanceState == null) {
            restoreInstanceState(getArguments());
        } else {
            restoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        initInstances(view);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both view models are scoped to the activity, so other screens in the same activity share
        // the connection state pushed here.
        homeViewModel = ViewModelProviders.of(requireActivity()).get(HomeViewModel.class);
        InternetConnectionViewModel internetConnectionViewModel = ViewModelProviders.of(requireActivity()).get(InternetConnectionViewModel.class);

        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so a rebuilt view does not get duplicate callbacks.
        internetConnectionViewModel.getConnectionEvent().observe(getViewLifecycleOwner(), connectionModel -> {
            if (connectionModel != null) {
                Timber.d("Connection : %s", connectionModel.getIsConnected());
                // Each non-null connection update toggles the offline banner and also copies the
                // flag into the home view model.
                noInternetConnection(connectionModel.getIsConnected());
                homeViewModel.setConnection(connectionModel.getIsConnected());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration here lets __bus__ receive page-change events while the fragment is started;
        // it is removed in onDetach.
        HomeFragmentBus.getInstance().register(this);
        // Runs after onCreateView, so the tab layout, line and pager that the night-mode setters
        // touch already exist.
        nightMode(NovelReaderConfig.getInstance().getNightMode());
        ((HomeActivity) getActivity()).refreshStyleProgressBar();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Handles the case where the 403 dialog never reached its dismiss listener: the flag is
        // still true, so the logout happens when the fragment stops.
        if (isDeviceDeactivated && DDUser.getInstance().isLogin()) {
            DDUser.getInstance().logout();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        HomeFragmentBus.getInstance().unregister(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the page actually shown, not mSavedPageIndex, so a restore returns to the last
        // visible tab.
        outState.putInt("BUNDLE_PAGE_INDEX", viewPager.getCurrentItem());
        outState.putBoolean("BUNDLE_DEVICE_DEACTIVATED", isDeviceDeactivated);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // Missing keys fall back to page 0 and not deactivated, which is what happens with
        // arguments from newInstance, since they hold only the page index.
        mSavedPageIndex = savedInstanceState.getInt("BUNDLE_PAGE_INDEX", 0);
        isDeviceDeactivated = savedInstanceState.getBoolean("BUNDLE_DEVICE_DEACTIVATED", false);
    }

    private void initInstances(View rootView) {
        lineTab = rootView.findViewById(R.id.viewLine);
        viewPager = rootView.findViewById(R.id.viewPager);
        mTabLayout = rootView.findViewById(R.id.tabLayout);
        componentStatusBarApplication = rootView.findViewById(R.id.componentStatusBarHomeFragment);
        componentRecentReadView = rootView.findViewById(R.id.componentRecentReadView);

        //setup initInstances
        viewPager.setPagingEnabled(false);
        // Swiping is disabled just above, so tab selection and the bus events are the only ways to
        // change page.
        setUpViewPager(mSavedPageIndex);
        // Reads the route stack before the tab layout is set up.
        getStackRecentRead();

        //setup initInstances tablayout
        mTabLayout.setSelectedTabIndicatorHeight(0); // hide indicator
        // setupWithViewPager creates one tab for each adapter page, which gives the five tabs that
        // the icon setters look up by index.
        mTabLayout.setupWithViewPager(viewPager);

        //setup initInstances listener
        mTabLayout.addOnTabSelectedListener(onTabSelectedListener);

        callUserInfo();
    }

    private void getStackRecentRead() {
        RouteConfig.getInstance().getRoute();
        RouteStack routeStack = RouteStack.getInstance();
        Stack<RouteEntry> stateObjectStack = routeStack.getStack();

        // Pops from the top of the shared route stack, newest entry first, and stops at the first
        // light-reader entry. Each entry popped before it, and that entry too, is removed from the
        // stack for good. For example, with light-reader, other, other from bottom to top, two
        // others are discarded and the light-reader one is shown. An empty stack leaves the card
        // unset.
        while (!stateObjectStack.empty()) {
            final RouteEntry routeObject = stateObjectStack.pop();
            if (routeObject instanceof NovelLightReaderStateObject) {
                NovelLightReaderStateObject novelLightReaderStateObject = (NovelLightReaderStateObject) routeObject;
                componentRecentReadView.setRecentReadDescription(new RecentReadChapterItemDao(
                        novelLightReaderStateObject.novelId,
                        novelLightReaderStateObject.chapterId,
                        novelLightReaderStateObject.thumbUrl,
                        novelLightReaderStateObject.storyTitle,
                        novelLightReaderStateObject.chapterTitle), forceUpdate -> Unit.INSTANCE);

                break;
            }
        }
    }

    private void setUpViewPager(int pageIndex) {
        // The order of positions 0 to 4 must match the index mapping in __bus__ and the icon
        // arrays in the tab setters.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public @Nullable
            Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return FeaturedFragment.newInstance();
                    case 1:
                        return NovelTopListFragment.Companion.newInstance();
                    case 2:
                        return QuasaRiaListFragment.Companion.newInstance();
                    case 3:
                        return NovelStoreFragment.newInstance();
                    case 4:
                        return MainNotiFragment.newInstance();
                }
                // Not reached while getCount returns 5, because the pager asks only for positions
                // 0 to 4.
                return null;
            }

            @Override
            public int getCount() {
                return 5;
            }
        });

        // A limit of 4 with 5 pages keeps every page alive, so switching tabs never rebuilds a
        // page.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setCurrentItem(pageIndex);
    }

    private void setUpTabNightMode() {
        final int[] ICON = {
                R.drawable.selector_menu_featured_nightmode,
                R.drawable.selector_menu_top_nightmode,
                R.drawable.selector_menu_last_nightmode,
                R.drawable.selector_menu_store_nightmode,
                R.drawable.selector_menu_noti_nightmode
        };

        // The guard skips styling when the fragment is not attached; getTabAt is then assumed to
        // return tabs 0 to 4, which holds after setupWithViewPager has run with five pages.
        if (!isAdded()) {
            return;
        } else if (mTabLayout != null) {
            mTabLayout.getTabAt(0).setIcon(ICON[0]);
            mTabLayout.getTabAt(1).setIcon(ICON[1]);
            mTabLayout.getTabAt(2).setIcon(ICON[2]);
            mTabLayout.getTabAt(3).setIcon(ICON[3]);
            mTabLayout.getTabAt(4).setIcon(ICON[4]);
            mTabLayout.setBackgroundResource(R.color.black_semi);
        }
    }

    private void setUpTabNormal() {
        final int[] ICON = {
                R.drawable.selector_menu_featured_normal,
                R.drawable.selector_menu_top_normal,
                R.drawable.selector_menu_last_normal,
                R.drawable.selector_menu_store_normal,
                R.drawable.selector_menu_noti_normal
        };

        // Same guard and layout as the night variant; only the icon selectors and the background
        // color differ.
        if (!isAdded()) {
            return;
        } else if (mTabLayout != null) {
            mTabLayout.getTabAt(0).setIcon(ICON[0]);
            mTabLayout.getTabAt(1).setIcon(ICON[1]);
            mTabLayout.getTabAt(2).setIcon(ICON[2]);
            mTabLayout.getTabAt(3).setIcon(ICON[3]);
            mTabLayout.getTabAt(4).setIcon(ICON[4]);
            mTabLayout.setBackgroundResource(R.color.white);
        }
    }

    @Override
    public void noInternetConnection(boolean isConnected) {
        Timber.d("noInternetConnection : " + isConnected);
        if (isConnected) {
            componentStatusBarApplication.hide();
        } else {
            // Type 0 is set before show so the banner appears in its no-connection form; a
            // connected update hides it.
            componentStatusBarApplication.setTypeStatusBar(0);
            componentStatusBarApplication.show();
        }
    }

    public Integer getPositionTabLayout() {
        // Returns -1 when no tab is selected, as TabLayout does, and needs the view to exist
        // because mTabLayout is assigned only in initInstances.
        return mTabLayout.getSelectedTabPosition();
    }

    private TabLayout.OnTabSelectedListener onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            Timber.d("onTabUnselected position :  %s", tab.getPosition());
            // Reports every selection on the app-wide bus under "tab.position", with the new index
            // as the payload.
            GlobalBus.getInstance().trigger("tab.position", new EventParams(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            Timber.d("onTabUnselected position : %s", tab.getPosition());
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            Timber.d("onTabReselected position : %s", tab.getPosition());

            //Call Tab Reselected
            GlobalBus.getInstance().trigger(GlobalBus.ON_TAB_RESELECTED, new EventParams(tab.getPosition()));
            HomeFragmentBus.getInstance().trigger("tab.reselected", new EventParams(tab.getPosition()));
        }
    };

    /* Call user info.
     * A 403 response means the device was deactivated; the user is then logged out.
     */
    private void callUserInfo() {
        //call user info
        if (DDUser.getInstance().isLogin()) {
            // Sends the request only when a user is logged in, with the stored token as the
            // access_token query parameter.
            Timber.d("Call user info.");
            String accessToken = DDUser.getInstance().getStoreToken();
            MyAjax.getInstance().immortal().GET(
                    "https://app.novelhub.example/api/v1.2/me/info",
                    MapBuider.attach("access_token", accessToken).getMap(),
                    new CallbackerJSON() {
                        @Override
                        public void success(JsonWrapper result) {
                            Timber.d("Call user info : SUCCESS");
                        }

                        @Override
                        public void fail(JsonWrapper error) {
                            super.fail(error);
                            Timber.d("Call user info : FAIL");
                            try {
                                // The error code arrives as a string and is parsed; a missing or
                                // non-numeric code throws, and the catch below logs it and does
                                // nothing else.
                                int code = Integer.valueOf(error.get("code", String.class));
                                if (code == 403) {
                                    //ถ้า Device Deactivated ให้ Set value = true เพื่อ Logout ทีหลัง
                                    isDeviceDeactivated = true;
                                    // requireContext throws if the fragment is no longer attached
                                    // when the failure arrives; that exception is also caught and
                                    // logged, so no dialog is shown.
                                    new AlertDialog.Builder(requireContext(), R.style.DDNormalDialog)
                                            .setTitle(getString(R.string.text_error_title_deactivated))
                                            .setMessage(error.get("message", String.class, getString(R.string.text_error_message_deactivated)))
                                            .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                                            .setOnDismissListener(dialog -> {
                                                // Dialog ถูก Dismiss ให้ Set value = false
                                                isDeviceDeactivated = false;
                                                // Clearing the flag before logging out keeps onStop
                                                // from logging out a second time.
                                                DDUser.getInstance().logout();
                                            })
                                            .setOnCancelListener(dialog -> {
                                                DDUser.getInstance().logout();
                                            })
                                            .setCancelable(false)
                                            .create().show();
                                }
                            } catch (Exception e) {
                                Timber.e(e);
                            }
                        }
                    });
        }
    }

    @Subscribe
    public void __bus__(EventParams params) {
        // Maps each event name to the page with the same position in the adapter; unknown events
        // are ignored.
        if (params.isEvent("novel_featured")) {
            viewPager.setCurrentItem(0);
        } else if (params.isEvent("novel_list_top")) {
            viewPager.setCurrentItem(1);
        } else if (params.isEvent("novel_list_lasted")) {
            viewPager.setCurrentItem(2);
        } else if (params.isEvent("novel_store")) {
            viewPager.setCurrentItem(3);
        } else if (params.isEvent("novel_notification")) {
            viewPager.setCurrentItem(4);
        }
    }

    @Override
    public void nightMode(boolean isNightMode) {
        // The base class handles its own night-mode work first; this override then restyles the
        // tabs, divider, pager background, recent-read card and navigation bar.
        super.nightMode(isNightMode);

        if (isNightMode) {
            onNightNodeEnabled();
        } else {
            onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {
        setUpTabNightMode();
        lineTab.setBackgroundResource(R.color.NightModeLineDarkGray);
        viewPager.setBackgroundResource(R.color.NightModeBlack);
        this.componentRecentReadView.onNightNodeEnabled();

        // Window.setNavigationBarColor needs API 21 or later, and the activity may be null once
        // the fragment is detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.NightModeBlack));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        setUpTabNormal();
        lineTab.setBackgroundResource(R.color.WhiteToggle);
        viewPager.setBackgroundResource(R.color.BackgroundCream);
        this.componentRecentReadView.onNightNodeDisabled();

        // Mirrors the night branch, restoring the day navigation bar color under the same API and
        // attachment checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getActivity() != null) {
            getActivity().getWindow().setNavigationBarColor(ContextCompat.getColor(getActivity(), R.color.gray_desert_storm));
        }
    }
}

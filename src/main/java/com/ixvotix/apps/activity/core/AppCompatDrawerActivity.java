/*
 * Base activity that connects a toolbar to a left navigation drawer and rebuilds the drawer's rows
 * from resource arrays whenever login state may have changed. initToolbarProperties must run after
 * a layout with toolbar, drawer_layout and left_drawer views is set, and before onPostCreate,
 * because onPostCreate, onConfigurationChanged and onOptionsItemSelected use mDrawerToggle without
 * a null check. onResume and drawer-bus events 101 and -101 call onAuthStateChange, which swaps in
 * a fresh user header, rebuilds the rows with the current highlight index, night-mode icons and
 * counts, then rebinds header clicks. Row clicks are routed by the clicked view's string tag to
 * one private navigation method each.
 */
package com.ixvotix.apps.activity.core;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvotix.DDAL.callbacker.CallbackerJSON;
import com.ixvotix.DDAL.helpers.DDUserStateChangeListener;
import app.util.AppContextHolder;
import app.util.JsonWrapper;
import com.ixvotix.DDAL.libraries.bus.EventParams;
import com.ixvotix.DDAL.model.DDUser;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.AppAboutActivity;
import com.ixvotix.apps.activity.AppSettingActivity;
import com.ixvotix.apps.activity.HomeActivity;
import com.ixvotix.apps.activity.NovelDownloadListActivity;
import com.ixvotix.apps.activity.UserBookmarkListActivity;
import com.ixvotix.apps.activity.UserHistoryListActivity;
import com.ixvotix.apps.activity.UserLoginActivity;
import com.ixvotix.apps.activity.UserPurchasedListActivity;
import com.ixvotix.apps.activity.WritersNovelListActivity;
import com.ixvotix.apps.adapter.NavDrawerListAdapter;
import com.ixvotix.apps.bus.DrawerBus;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.helper.AppDebug;
import com.ixvotix.apps.helper.Printer;
import com.ixvotix.apps.helper.Tells;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.APIPush;
import com.ixvotix.apps.model.Bookmark;
import com.ixvotix.apps.model.History;
import com.ixvotix.apps.model.MyVar;
import com.ixvotix.apps.model.NavDrawerItem;
import com.ixvotix.apps.ui.favorite.CollectionFavoriteListActivity;
import com.ixvotix.apps.ui.info.InfoActivity;
import com.ixvotix.apps.ui.profile.EditProfileActivity;
import com.ixvotix.apps.ui.wallet.CoinPaymentsActivity;
import com.ixvotix.apps.view.ElementsMedic.ShelledListView;
import com.ixvotix.apps.view.UserDrawerHeaderView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import app.activity.BaseActivity;

public class AppCompatDrawerActivity  extends BaseActivity implements NightModeAble {
    /**
     * Tag values compared with the tag of a clicked row view and with the TAG part of each
     * drawer_menu_all_indexes entry, so both must use these exact strings.
     */
    public static final String DRAWER_MENU_BOOKMARK = "BOOKMARK";
    public static final String DRAWER_MENU_FAVOURITE = "FAVOURITE";
    public static final String DRAWER_MENU_ITEM_ABOUT = "ABOUT";
    public static final String DRAWER_MENU_ITEM_BUGREPORT = "BUG_REPORT";
    public static final String DRAWER_MENU_ITEM_COIN = "COIN";
    public static final String DRAWER_MENU_ITEM_DOWNLOAD_NOVEL = "DOWNLOAD_NOVEL";
    public static final String DRAWER_MENU_ITEM_HELP = "HOWTO";
    public static final String DRAWER_MENU_ITEM_HISTORY = "HISTORY";
    public static final String DRAWER_MENU_ITEM_HOMEPAGE = "HOMEPAGE";
    public static final String DRAWER_MENU_ITEM_LOGOUT = "LOGOUT";
    public static final String DRAWER_MENU_ITEM_PURCHASED = "PURCHASED";
    public static final String DRAWER_MENU_ITEM_SETTING = "SETTING";
    public static final String DRAWER_MENU_MAIN = "HOME";
    public static final String DRAWER_MENU_MY_NOVEL = "MY_NOVEL";

    private DDUserStateChangeListener authListener;

    /**
     * Kept in step by the toggle's open and close callbacks so back presses and new intents can
     * close the drawer first.
     */
    private boolean isDrawerOpen = false;

    private ArrayList<NavDrawerItem> navDrawerItemList;

    protected Toolbar toolbar;

    /**
     * Position in the resource arrays, not in the built row list, whose row gets the active icon
     * and isActive; -1 highlights no row.
     */
    protected Integer hilightIndex = -1;


    private ShelledListView mDrawerListView;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private UserDrawerHeaderView avatarBox;
    private Handler mHandler;

    /**
     * Set while a push deactivation request is pending so a second logout tap returns early; each
     * request callback clears it.
     */
    private boolean logoutPreventer = false;

    private Boolean isOfflineMode = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Toolbar lookup needs the content view already set, and setDrawerMenu needs the toolbar to
     * build the toggle.
     */
    public void initToolbarProperties() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setDrawerMenu(toolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so drawer-bus events reach this
        // activity only between those calls.
        DrawerBus.getInstance().register(this);
        // Night mode is applied on every start, so a change made while the activity was stopped
        // shows when it returns; this needs toolbar and mDrawerLayout already set.
        renderNightMode(NovelReaderConfig.getInstance().getNightMode());

    }

    @Override
    protected void onStop() {
        super.onStop();

        DrawerBus.getInstance().unregister(this);
    }

    @Subscribe
    public void __drawerbus__(EventParams e) {

        // Either of the two event codes rebuilds the header and rows; any other event is ignored.
        if (e.isEvent((byte) 101)) {
            onAuthStateChange();
        } else if (e.isEvent((byte) -101)) {
            onAuthStateChange();
        }
    }



    /**
     * The anonymous toggle subclass only adds open-state tracking on top of the standard toggle;
     * registering it as the drawer listener lets it both animate the toolbar icon and update
     * isDrawerOpen.
     */
    public void setDrawerMenu(Toolbar toolbar) {
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerListView = (ShelledListView) findViewById(R.id.left_drawer);
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
                isDrawerOpen = false;
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                isDrawerOpen = true;
            }

        };
        mDrawerLayout.setDrawerListener(mDrawerToggle);
        initOnDrawerMenuClicked();
    }

    private void initOnDrawerMenuClicked() {

        // Without a drawer list there are no rows to route, so no click listener is installed.
        if (mDrawerListView == null) {
            return;
        }

        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView parent, View view, int position, long id) {
                // Each tag is compared against every constant independently; since the constants
                // are distinct, at most one action runs, and an unknown or null tag does nothing.
                String tag = (String) view.getTag();
                Printer.log("clicked", tag);
                if (DRAWER_MENU_MAIN.equals(tag))
                    mainPage();

                if (DRAWER_MENU_FAVOURITE.equals(tag))
                    favourite();

                if (DRAWER_MENU_BOOKMARK.equals(tag))
                    bookmark();

                if (DRAWER_MENU_ITEM_HISTORY.equals(tag))
                    history();

                if (DRAWER_MENU_ITEM_SETTING.equals(tag))
                    setting();

                if (DRAWER_MENU_ITEM_HELP.equals(tag))
                    help();

                if (DRAWER_MENU_ITEM_BUGREPORT.equals(tag))
                    reportbug();

                if (DRAWER_MENU_ITEM_ABOUT.equals(tag))
                    about();

                if (DRAWER_MENU_ITEM_LOGOUT.equals(tag))
                    logout(view);

                if (DRAWER_MENU_ITEM_PURCHASED.equals(tag))
                    purchased();

                if (DRAWER_MENU_ITEM_COIN.equals(tag))
                    coin();

                if(DRAWER_MENU_MY_NOVEL.equals(tag))
                    myNovel();

                if(DRAWER_MENU_ITEM_HOMEPAGE.equals(tag))
                    openHomepage();

                if(DRAWER_MENU_ITEM_DOWNLOAD_NOVEL.equals(tag))
                    openDownloadNovel();

            }
        });

    }

    /**
     * Opens the writer novel list for the logged-in user, passing their id as an extra; when
     * logged out only a toast is shown, the same pattern as purchased and openDownloadNovel.
     */
    private void myNovel() {
        if(DDUser.getInstance().isLogin())
        {
            Intent intent = new Intent(this, WritersNovelListActivity.class);
            intent.putExtra("com.ixvotix.apps.EXTRA_USER_ID", DDUser.getInstance().getUserId());
            startActivity(intent);
        }
        else {
            Tells.toasting(this, "ต้องเข้าสู่ระบบก่อนนะคะ");
        }
    }

    private void favourite() {
        startActivity(new Intent(this, CollectionFavoriteListActivity.class));
    }


    /**
     * A new adapter is created on every call, replacing the previous one, so rows always reflect
     * the list just read.
     */
    private void initDrawerListItems() {

        if (mDrawerListView == null)
            return;

        readNavDrawerItemListFromResource();

        NavDrawerListAdapter adapter = new NavDrawerListAdapter(getApplicationContext(), navDrawerItemList);
        mDrawerListView.setAdapter(adapter);

    }

    private void readNavDrawerItemListFromResource() {

        // Login state chooses which enable-flag array decides the visible rows.
        boolean logined = DDUser.getInstance().isLogin();

        String[] navMenuTitles = getResources().getStringArray(R.array.drawer_menu_all);

        TypedArray navMenuIcons;
        TypedArray navMenuActiveIcons;

        // Titles, enable flags, icon arrays and index entries are parallel by position i; the loop
        // runs to indexes.length, so the other arrays must be at least that long.
        int[] selectedMenu = getResources().getIntArray(logined ? R.array.drawer_logined : R.array.drawer_not_logined);

        // Both icon arrays come from the night-mode or the day set, chosen once for the whole
        // list.
        if (NovelReaderConfig.getInstance().getNightMode())
        {
            navMenuIcons = getResources().obtainTypedArray( R.array.drawer_icon_nightmode);
             navMenuActiveIcons = getResources().obtainTypedArray( R.array.drawer_icon_active_nightmode);

        }
        else  {
            navMenuIcons = getResources().obtainTypedArray( R.array.drawer_icon);
             navMenuActiveIcons = getResources().obtainTypedArray( R.array.drawer_icon_active);

        }

        // each entry is "flag1,flag2#TAG" or just "TAG"
        String[] indexes = getResources().getStringArray(R.array.drawer_menu_all_indexes);

        // Rows whose enable flag is 0 are skipped, so positions in the built list can differ from
        // i.
        int selectedSize = indexes.length;

        navDrawerItemList = new ArrayList<>();

        String indexTag;
        String[] tempArray ;
        String[] flag;
        for(int i = 0; i < selectedSize; i++) {

            // Per-row choice of icon set: with hilightIndex 3, only the row at array position 3
            // reads its icon from the active array.
            TypedArray icon = i == hilightIndex ? navMenuActiveIcons : navMenuIcons;

            // "upperline#HISTORY" splits into flags ["upperline"] and tag HISTORY; "SETTING" has
            // no "#", giving no flags and tag SETTING; parts after the second are ignored.
            tempArray = indexes[i].split("#");
            flag = new String[]{};

            if(tempArray.length > 1) {

                flag = tempArray[0].split(",");
                indexTag = tempArray[1];
            }
            else {
                indexTag = tempArray[0] ;
            }

            if(selectedMenu[i] != 0) {

                // Queried for every enabled row, though only the HISTORY row uses the count.
                int historyCount = History.getInstance().count();

                // HISTORY and BOOKMARK rows use the four-argument constructor with true and the
                // current count from History or Bookmark; other rows use the two-argument form.
                if(DRAWER_MENU_ITEM_HISTORY.equals(indexTag)) {
                    navDrawerItemList.add(
                            new NavDrawerItem(navMenuTitles[i], icon.getResourceId(i, -1), true, historyCount)
                    );
                }
                else if(DRAWER_MENU_BOOKMARK.equals(indexTag)) {
                    navDrawerItemList.add(
                            new NavDrawerItem(navMenuTitles[i], icon.getResourceId(i, -1), true, Bookmark.getInstance().count())
                    );
                }
                else if(DRAWER_MENU_ITEM_SETTING.equals(indexTag)) {
                    navDrawerItemList.add(
                            new NavDrawerItem(navMenuTitles[i], icon.getResourceId(i, -1))
                    );
                }
                else if(DRAWER_MENU_ITEM_DOWNLOAD_NOVEL.equals(indexTag)){
                    NavDrawerItem navDrawerItem = new NavDrawerItem(navMenuTitles[i], icon.getResourceId(i, -1));
                    // The download row's "new" state comes from the badge preferences key
                    // PREF_NEW_ITEM_DOWNLOAD, false when absent.
                    navDrawerItem.setNew(getPreference().getBoolean("PREF_NEW_ITEM_DOWNLOAD", false));
                    navDrawerItemList.add(navDrawerItem);
                }
                else {
                    navDrawerItemList.add(
                            new NavDrawerItem(navMenuTitles[i], icon.getResourceId(i, -1))
                    );
                }



                List<String> flags = Arrays.asList(flag);

                // Only the "upperline" flag is recognised, and it is set both ways so every row
                // gets an explicit value.
                if(flags.contains("upperline"))
                    navDrawerItemList.get(navDrawerItemList.size()-1).setUpperline(true);
                else
                    navDrawerItemList.get(navDrawerItemList.size()-1).setUpperline(false);



                // The stored tag is the value compared against the constants when a row is
                // clicked; isActive repeats the hilightIndex test used for the icon.
                navDrawerItemList.get(navDrawerItemList.size()-1).setIndex(indexTag);
                navDrawerItemList.get(navDrawerItemList.size()-1).setIsActive(i == hilightIndex ? true : false);
            }

        }

        // Both typed arrays were obtained whichever branch ran, so both are recycled after the
        // loop.
        navMenuIcons.recycle();
        navMenuActiveIcons.recycle();

    }


    /**
     * The night-mode branch sits under the first unbraced if, so it only runs when a header
     * exists.
     */
    private void bindEvent() {

        if(avatarBox != null)
        if(NovelReaderConfig.getInstance().getNightMode())
            avatarBox.onNightNodeEnabled();
        else
            avatarBox.onNightNodeDisabled();
        // If the header exposes a login button, that button opens login; otherwise the whole
        // header area opens profile editing.
        if (avatarBox != null && avatarBox.getLoginBtn() != null) {
            avatarBox.getLoginBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    login();
                }
            });
        } else if (avatarBox != null) {

            avatarBox.getRelaDrawerHeader().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editProfile();
                }
            });
        }
    }


    private void purchased() {

        if(DDUser.getInstance().isLogin()) {
            Intent purchasedIntent =new Intent(this, UserPurchasedListActivity.class);
                Printer.log("purchasedIntent");
            startActivity(purchasedIntent);
        }
        else {
            Tells.toasting(this, "ต้องเข้าสู่ระบบก่อนนะคะ");
        }

    }

    private void coin() {
        startActivity(new Intent(this, CoinPaymentsActivity.class));
    }

    private void login() {
        startActivity(new Intent(this, UserLoginActivity.class));
    }

    private void history() {

        startActivity(new Intent(this, UserHistoryListActivity.class));

    }

    /**
     * Returns at once while a deactivation request is pending, or when no row view is passed to
     * show progress on.
     */
    private void logout(final View view) {

        AppDebug.log("debug_unregis_noti", "start logout");

        if (logoutPreventer)
            return;

        if(view == null)
            return;

        // Bookmark sync is turned off and the global bus notified before the push registration is
        // released.
        NovelReaderConfig.getInstance().setSyncBookmark(false);
        final String regisID = MyVar.getInstance().getRegistrationID();
        GlobalBus.getInstance().trigger("appCompatDrawerActivity_onAuthStateChange_featureFragment");
        AppDebug.log("debug_unregis_noti", "regisID.isEmpty() = " + regisID.isEmpty());
        // With a stored registration id, logout waits for the deactivation request; each of the
        // three callbacks clears the guard, logs the user out and rebuilds the drawer whatever the
        // result.
        if(!regisID.isEmpty()) {
            logoutPreventer = true;
            // The clicked row's title shows the logging-out text while the request runs; textSave
            // keeps the old title so fail and noConnection can restore it.
            final TextView textview = (TextView) view.findViewById(R.id.list_item_wi_title);
            final String textSave = textview.getText().toString();
            textview.setText(getResources().getString(R.string.on_logout_text));

            APIPush.getInstance().deactivate(regisID,
                    new CallbackerJSON() {

                        @Override
                        public void success(JsonWrapper json) {

                            AppDebug.log("debug_unregis_noti", "unregister success = " + json.toString());

                            logoutPreventer = false;

                            // Success does not restore the title, since onAuthStateChange replaces
                            // the adapter and its rows.
                            DDUser.getInstance().logout();
                            onAuthStateChange();
                        }

                        @Override
                        public void fail(JsonWrapper json) {

                            AppDebug.log("debug_unregis_noti", "unregister fail = " + json.toString());

                            textview.setText(textSave);
                            logoutPreventer = false;

                            DDUser.getInstance().logout();
                            onAuthStateChange();
                        }

                        @Override
                        public void noConnection() {

                            textview.setText(textSave);
                            logoutPreventer = false;

                            DDUser.getInstance().logout();
                            onAuthStateChange();
                        }
                    });
        }
        else {
            // Without a registration id there is nothing to deactivate, so logout and the drawer
            // rebuild happen immediately.
            AppDebug.log("debug_unregis_noti", "register id  = empty");
            DDUser.getInstance().logout();
            onAuthStateChange();
            logoutPreventer = false;
        }



    }

    /**
     * Builds an e-mail intent to the support address from resources, with the app name in the
     * subject and debug user info at the top of the body.
     */
    private void reportbug() {
        Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle e-mail.
        emailIntent.setType("message/rfc822");
        emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{getResources().getString(R.string.support_email)});
        emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "แจ้งปัญหาการใช้แอป" + getResources().getString(R.string.app_name) + " [Android] [" + "version 2.4.16" + "]");
        emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, AppDebug.getDebugingUserInfo(AppContextHolder.getInstance().getContext())
                + "\n\n\n\nพิมพ์รายละเอียดของปัญหาที่พบที่นี่ (ถ้าแนบรูปปัญหาที่เกิดขึ้นจะทำให้ตรวจสอบได้เร็วยิ่งขึ้น)"
                + "\n\n\n");
        // When no app can take the intent, ActivityNotFoundException is caught and a short toast
        // shown instead of crashing.
        try {
            startActivity(Intent.createChooser(emailIntent, "ส่ง E-mail แจ้งปัญหาการใช้งาน App " + getResources().getString(R.string.app_name)));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, "ไม่มี Application สำหรับส่ง E-mail", Toast.LENGTH_SHORT).show();
        }
    }

    private void about() {
        startActivity(new Intent(this, AppAboutActivity.class));
    }

    private void mainPage() {
        startActivity(new Intent(this, HomeActivity.class));
    }

    private void setting() {
        startActivity(new Intent(this, AppSettingActivity.class));
    }

    private void help() {
        startActivity(new Intent(this,InfoActivity.class));
    }

    private void bookmark() {

        startActivity(new Intent(this, UserBookmarkListActivity.class));
    }

    private void openHomepage(){
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.novel-portal.example/")));
    }



    private void openDownloadNovel() {
        if(DDUser.getInstance().isLogin())
            startActivity(new Intent(this, NovelDownloadListActivity.class));
        else {
            Tells.toasting(this, "ต้องเข้าสู่ระบบก่อนนะคะ");
        }
    }

    private void editProfile(){
        final Intent intent = new Intent(this, EditProfileActivity.class);
        // The username is sent wrapped as "(@name)" under the extra key "username".
        intent.putExtra("username", "(@" + DDUser.getInstance().getUsername() + ")");

        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // While the drawer is open, back only closes it; the activity is left on the next back
        // press.
        if (isDrawerOpen) {
            mDrawerLayout.closeDrawers();
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        // Syncing after state restore makes the toolbar icon match whether the drawer was restored
        // open or closed.
        super.onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        mDrawerToggle.syncState();
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the drawer toggles
        mDrawerToggle.onConfigurationChanged(newConfig);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Rebuilding on every resume picks up login, highlight and count changes made while
        // another screen was in front.
        super.onResume();

        /*=========
        เรียก onAuthStateChange() เพื่อรีเฟรช drawer
         */
        onAuthStateChange();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent to this activity closes an open drawer so the delivered screen is visible.
        if(isDrawerOpen)
            mDrawerLayout.closeDrawers();
    }

    /**
     * The old header is removed before a new one is added so headers never pile up; the header is
     * added before initDrawerListItems sets the new adapter.
     */
    private void onAuthStateChange() {
        if(avatarBox != null && mDrawerListView != null) {
            mDrawerListView.removeHeaderView(avatarBox);
            avatarBox = new UserDrawerHeaderView(AppContextHolder.getInstance().getContext());
            mDrawerListView.addHeaderView(avatarBox);
        }
        else if(mDrawerListView != null) {
            avatarBox = new UserDrawerHeaderView(AppContextHolder.getInstance().getContext());
            mDrawerListView.addHeaderView(avatarBox);
        }

        initDrawerListItems();
        bindEvent();
    }

    /**
     * Takes effect on the next rebuild through onAuthStateChange, not immediately.
     */
    public void setHilightIndex(Integer hilightIndex) {
        this.hilightIndex = hilightIndex;
    }



    public void renderNightMode(boolean isNightMode){
        AppDebug.logE("nightMode", "renderNightMode isNightMode : " + isNightMode);

        if(isNightMode)
            onNightNodeEnabled();
        else onNightNodeDisabled();
    }


    @Override
    public void onNightNodeEnabled() {
        // Status bar colour needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS and setStatusBarColor, which
        // exist only from Lollipop, so older devices get only the toolbar and drawer colours.
        setUpToolbarColor(true);


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.black_semi));
        }

    }

    @Override
    public void onNightNodeDisabled() {

        setUpToolbarColor(false);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }


    /**
     * Needs toolbar and mDrawerLayout set, so initToolbarProperties must run before onStart calls
     * renderNightMode; the drawer list is checked because it is the only view here that may be
     * absent.
     */
    public void setUpToolbarColor(Boolean isNightMode) {


        if(isNightMode){
            toolbar.setBackgroundResource(R.color.black_semi);
            mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
            if (mDrawerListView != null)
                mDrawerListView.setBackgroundColor(getResources().getColor(R.color.NightModeBackground));
        }
        else {
            toolbar.setBackgroundResource(R.color.DekDOrange);
            mDrawerLayout.setBackgroundColor(getResources().getColor(R.color.White));
            if (mDrawerListView != null)
                mDrawerListView.setBackgroundColor(getResources().getColor(R.color.White));
        }

    }

    /**
     * Private preferences file holding the new-item flag read when the download row is built.
     */
    private SharedPreferences getPreference(){
        return AppContextHolder.getInstance().getContext()
                .getSharedPreferences(
                        "com.ixvotix.apps.badge",
                        Context.MODE_PRIVATE
                );
    }
}

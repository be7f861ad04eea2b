/*
 * Builds the help screen: a list of help entries, made from a title array paired with a day or
 * night icon array, followed by a bug-report footer row. Tapping an entry opens InfoActivity with
 * the tapped position. The footer handles its own touches and posts clickBugReport on GlobalBus.
 * Between onStart and onStop the fragment is registered on that bus, and each start reapplies the
 * current night-mode setting, which recolors the frame, list, dividers and status bar.
 */
package com.ixvotix.apps.fragment;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import app.util.AppContextHolder;
import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.ui.info.InfoActivity;
import com.ixvotix.apps.adapter.NavDrawerListAdapter;
import com.ixvotix.apps.bus.GlobalBus;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;
import com.ixvotix.apps.model.NavDrawerItem;
import com.ixvotix.apps.view.ListItemHelpView;

import java.util.ArrayList;

public class HelpFragment extends BaseFragment implements NightModeAble {


    private ListView menuList;
    private String[] helpMenuTitle;
    private ArrayList<NavDrawerItem> helpItems;
    /**
     * Obtained during each build and recycled as soon as the items are read, so it must not be
     * used afterward.
     */
    private TypedArray helpMenuIcons;
    private NavDrawerListAdapter helpMenuAdapter;

    /*Widget*/
    private RelativeLayout rlFrame;
    private ListItemHelpView btnBugReport;


    public static HelpFragment newInstance() {
        HelpFragment fragment = new HelpFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        rlFrame = (RelativeLayout) rootView.findViewById(R.id.rlFrame);
        menuList = (ListView) rootView.findViewById(R.id.page_help_list);

        initMenuItems();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with the unregister in onStop, so registration lasts only while the fragment is
        // started.
        GlobalBus.getInstance().register(this);
        // Needs initInstances to have run first, since the night-mode handlers recolor rlFrame and
        // menuList.
        this.nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    @Override
    public void onStop() {
        super.onStop();
        GlobalBus.getInstance().unregister(this);
    }

    private void initMenuItems() {
        // Read once: the footer's colors and touch feedback keep this value even if the mode
        // changes later, while the frame and list are recolored on each start.
        final boolean isNightMode = NovelReaderConfig.getInstance().getNightMode();

        /*-----Menu Initial-----*/
        /*-----All version-----*/
        helpMenuTitle = getResources().getStringArray(R.array.help_menu_all);
        if (isNightMode) {
            helpMenuIcons = getResources().obtainTypedArray(R.array.help_menu_icon_set_all_nightmode);
        } else {
            helpMenuIcons = getResources().obtainTypedArray(R.array.help_menu_icon_set_all);
        }
        helpItems = new ArrayList<>();
        // The titles set the count; if the icon array is shorter, the missing icons come back as
        // -1.
        for (int i = 0; i < helpMenuTitle.length; i++) {
            helpItems.add(new NavDrawerItem(helpMenuTitle[i], helpMenuIcons.getResourceId(i, -1)));
        }
        // Recycled only after every icon id has been copied into the items.
        helpMenuIcons.recycle();

        //-------Add bug item-----//
        final ListItemHelpView footerItemView = new ListItemHelpView(getContext());
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins are in pixels, so the 20 px gap looks different across screen densities.
        layoutParams.setMargins(0, 20, 0, 0);
        footerItemView.setParentParam(layoutParams);
        if (isNightMode) {
            footerItemView.setBackgroundResource(R.color.NightModeBlack);
            footerItemView.setIcon(getResources().getDrawable(R.drawable.icon_hamberger_bug_nightmode));
            footerItemView.onNightNodeEnabled();
        } else {
            footerItemView.setBackgroundResource(R.drawable.repeat);
            footerItemView.setIcon(getResources().getDrawable(R.drawable.icon_hamberger_bug_brown));
            footerItemView.onNightNodeDisabled();
        }
        footerItemView.setTvTitle(getResources().getString(R.string.help_text_sent_report));
        // Added before setAdapter, the order that older ListView versions require for footer
        // views.
        menuList.addFooterView(footerItemView);
        /*-----Add Adapter-----*/
        helpMenuAdapter = new NavDrawerListAdapter(AppContextHolder.getInstance().getContext(), helpItems);
        menuList.setAdapter(helpMenuAdapter);

        /*-----Drawer Item click listener-----*/
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // With no header views, position equals the index into helpItems; the footer
                // consumes its own touches, so it is handled by the touch listener rather than
                // here.
                Intent intent = new Intent(getActivity(), InfoActivity.class);
                intent.putExtra("position", position);
                startActivity(intent);

            }
        });

        //-----Listener-----//
        footerItemView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning true on DOWN claims the gesture, so the later UP and CANCEL events
                // come to this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Day mode only: night mode shows no press highlight but still fires the
                        // report on release.
                        if (!isNightMode) {
                            footerItemView.getRelaHelpInfoItem().setBackgroundDrawable(getResources().getDrawable(R.drawable.drawer_bg_hilighted_gray_selector));
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        if (!isNightMode) {
                            footerItemView.getTvTitle().setTextColor(getResources().getColor(R.color.DrawerItemTextColor));
                            footerItemView.getRelaHelpInfoItem().setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_bg_white));
                        }
                        // Fires on any release, even outside the row, because the release point is
                        // not checked against the view's bounds.
                        GlobalBus.getInstance().trigger("clickBugReport");
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        if (!isNightMode) {
                            footerItemView.getRelaHelpInfoItem().setBackgroundDrawable(getResources().getDrawable(R.drawable.container_dropshadow_bg_white));
                        }
                        return true;
                    default:
                        // Other actions, such as moves, are not consumed.
                        return false;
                }
            }
        });

    }


    @Override
    public void nightMode(boolean isEnable) {
        super.nightMode(isEnable);
        // The base class handles its part first, then this fragment applies its own colors.
        if (isEnable) {
            this.onNightNodeEnabled();
        } else {
            this.onNightNodeDisabled();
        }
    }

    @Override
    public void onNightNodeEnabled() {

        rlFrame.setBackgroundResource(R.color.NightModeBlack);
        menuList.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        menuList.setDivider(getResources().getDrawable(R.color.NightModeLineDarkGray));  // Set divider colour
        menuList.setDividerHeight(1); // set divider thickness

        // setStatusBarColor exists from Lollipop on and paints only when the window draws its own
        // system bar backgrounds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
        }
    }

    @Override
    public void onNightNodeDisabled() {

        // Restores the day textures and white list panel that match the footer's day styling.
        rlFrame.setBackgroundResource(R.drawable.repeat);
        menuList.setBackgroundResource(R.drawable.container_dropshadow_bg_white);
        menuList.setDivider(getResources().getDrawable(R.color.DekDMoreLightGrey));  // Set divider colour
        menuList.setDividerHeight(1); // set divider thickness

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }

    }
}

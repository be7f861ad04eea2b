/*
 * Shows the app's about screen: inflates fragment_about, caches its views and opens
 * AppVersionActivity when the version button is tapped. On each onStart it reads the night mode
 * flag from NovelReaderConfig and restyles the same views with either night or day resources,
 * including padding, button icons and, on Lollipop and later, the status bar color. Views are
 * looked up in onCreateView, so the theme methods depend on that having run first.
 */
package com.ixvotix.apps.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvotix.apps.R;
import com.ixvotix.apps.ability.NightModeAble;
import com.ixvotix.apps.activity.AppVersionActivity;
import com.ixvotix.apps.fragment.core.BaseFragment;
import com.ixvotix.apps.libraries.Config.NovelReaderConfig;

public class AppAboutFragment extends BaseFragment implements NightModeAble {

    private RelativeLayout relaAbout;
    private RelativeLayout relaAboutAppTop;
    private ImageView iconAboutAppTop;
    private TextView tvAboutAppTop;
    private Button appVerionBtn;


    /**
     * Attaches an empty arguments bundle; the fragment reads no arguments.
     */
    public static AppAboutFragment newInstance() {
        AppAboutFragment fragment = new AppAboutFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_about, container, false);
        initInstances(view);
        return view;
    }

    private void initInstances(View rootView) {
        // These fields stay null until onCreateView runs; both theme methods dereference them.
        relaAbout = (RelativeLayout)rootView.findViewById(R.id.relaAbout);
        relaAboutAppTop = (RelativeLayout)rootView.findViewById(R.id.about_app_top);
        iconAboutAppTop = (ImageView)rootView.findViewById(R.id.about_app_main_icon);
        tvAboutAppTop = (TextView)rootView.findViewById(R.id.about_app_main_text);
        appVerionBtn = (Button) rootView.findViewById(R.id.about_app_version_btn);
        appVerionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the hosting activity as the launch context; the button can only be tapped
                // while the view is attached.
                Intent intent = new Intent(getActivity(),AppVersionActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The theme is reapplied on every start, so a night mode change made elsewhere shows when
        // the user returns to this screen.
        initMenuItems();
        nightMode(NovelReaderConfig.getInstance().getNightMode());
    }

    @Override
    public void nightMode(boolean isNightMode) {
        // The base fragment's handling runs first, then this fragment restyles its own views.
        super.nightMode(isNightMode);
        if(isNightMode)
            onNightNodeEnabled();
        else
            onNightNodeDisabled();
    }

    @Override
    public void onNightNodeEnabled() {
        // Converts 10 dp to pixels for the screen density, e.g. 10 dp at density 2.0 gives 20 px;
        // the cast truncates any fraction.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        relaAbout.setBackgroundResource(R.color.NightModeBlack);
        // Padding is set after the background because setting a background resource can replace
        // the view's padding with the drawable's own.
        relaAbout.setPadding(padding, padding, padding, padding);
        relaAboutAppTop.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        iconAboutAppTop.setImageDrawable(getResources().getDrawable(R.drawable.appicon_name_nightmode));
        tvAboutAppTop.setTextColor(getResources().getColor(R.color.NightModeTextVisitedLightGray));
        appVerionBtn.setTextColor(getResources().getColor(R.color.NightModeTextNormalGray));
        appVerionBtn.setBackgroundResource(R.drawable.container_dropshadow_nightmode);
        appVerionBtn.setPadding(padding, 0, padding, 0);
        // Changelog icon on the left and next arrow on the right; 0 leaves top and bottom without
        // a drawable.
        appVerionBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_about_changelog_nightmode, 0, R.drawable.icon_paging_next_nightmode, 0);
        // setStatusBarColor exists only from Lollipop on, and the flag lets the window draw the
        // bar background so the color shows.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDDarkGrey));
        }
    }

    @Override
    public void onNightNodeDisabled() {
        // Mirrors the night variant step for step with day resources; both set every styled
        // property, so switching either way leaves nothing stale.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        relaAbout.setBackgroundResource(R.drawable.repeat);
        relaAbout.setPadding(padding, padding, padding, padding);
        relaAboutAppTop.setBackgroundResource(R.drawable.container_dropshadow);
        iconAboutAppTop.setImageDrawable(getResources().getDrawable(R.drawable.appicon_name));
        tvAboutAppTop.setTextColor(getResources().getColor(R.color.DekDDarkGrey));
        appVerionBtn.setTextColor(getResources().getColor(R.color.DekDBrown));
        appVerionBtn.setBackgroundResource(R.drawable.container_dropshadow);
        appVerionBtn.setPadding(padding, 0, padding, 0);
        appVerionBtn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_about_changelog, 0, R.drawable.icon_paging_next, 0);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.DekDOrange));
        }
    }


    private void initMenuItems() {

    }
}

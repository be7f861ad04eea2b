/*
 * Supplies the content for one page of the night mode help tour. The page number picks a cover
 * image, icon, header and description that go into the inherited takeTourInfoPack before the
 * parent class's onCreateView runs. newInstance passes the number both to the constructor and to
 * the arguments Bundle under ARG_PAGE. onCreate, which the framework calls before onCreateView,
 * copies it back from the Bundle, so a recreated instance keeps its page.
 */
package com.ixvotix.apps.fragment.help;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvotix.apps.R;
import com.ixvotix.apps.fragment.HelpTakeTourPageFragment;
import com.ixvotix.apps.struct.TakeTourInfoPack;

public class TourNightmodePageFragment extends HelpTakeTourPageFragment {

    /**
     * Bundle key shared by newInstance and onCreate; both must use the same key for the page to
     * survive recreation.
     */
    private static final String ARG_PAGE = "page";

    private int page;

    @SuppressLint("ValidFragment")
    public TourNightmodePageFragment(){

    }

    @SuppressLint("ValidFragment")
    public TourNightmodePageFragment(int page){
        this.page = page;
    }

    /**
     * The page number goes to the constructor and is also stored in the Bundle, so it is restored
     * in onCreate when the fragment is recreated through the no-arg constructor.
     */
    public static TourNightmodePageFragment newInstance(int page) {
        TourNightmodePageFragment fragment = new TourNightmodePageFragment(page);
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        takeTourInfoPack = new TakeTourInfoPack();
        // Both pages use the same icon; any page other than 1 or 2 leaves the pack's fields
        // unassigned.
        if(page == 1){
            takeTourInfoPack.coverDrawableID = R.drawable.nightmode_screen1;
            takeTourInfoPack.iconID = R.drawable.nightmode_screen1_icon1;
            takeTourInfoPack.headerText = "การใช้งานโหมดกลางคืน";
            takeTourInfoPack.descriptionText = "คือการปรับแสดงผลหน้าจอ ให้เหมาะสมกับแสงในตอนกลางคืน";
        } else if(page == 2){
            takeTourInfoPack.coverDrawableID = R.drawable.nightmode_screen2;
            takeTourInfoPack.iconID = R.drawable.nightmode_screen1_icon1;
            takeTourInfoPack.headerText = "การเปิดใช้งานโหมดกลางคืน";
            takeTourInfoPack.descriptionText = "เลือกที่ Option จากนั้นเลือกเปิดการใช้งานโหมดกลางคืน";
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // The containsKey check keeps the constructor-set page when the Bundle lacks the key,
        // because getInt would otherwise return 0.
        if (args != null && args.containsKey(ARG_PAGE)) {
            page = args.getInt(ARG_PAGE);
        }
    }

}

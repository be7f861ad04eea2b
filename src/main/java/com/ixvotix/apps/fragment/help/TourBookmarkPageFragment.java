/*
 * Supplies the content for one page of the bookmark help tour. The page number picks a cover
 * image, icon, header and description, and these go into the inherited takeTourInfoPack before the
 * parent class's onCreateView is called. newInstance passes the number both to the constructor and
 * to the arguments Bundle. onCreate, which the framework runs before onCreateView, copies it back
 * from the Bundle, so an instance recreated through the no-arg constructor still shows the right
 * page.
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

public class TourBookmarkPageFragment extends HelpTakeTourPageFragment {

    /**
     * Selects the tour page; only 1 and 2 fill in content, and any other value leaves the pack's
     * fields unassigned here.
     */
    private int page;

    @SuppressLint("ValidFragment")
    public TourBookmarkPageFragment(){

    }

    @SuppressLint("ValidFragment")
    public TourBookmarkPageFragment(int page){
        this.page = page;
    }

    /**
     * The page number goes into the constructor and into the Bundle, so an instance recreated
     * through the no-arg constructor reads it back in onCreate.
     */
    public static TourBookmarkPageFragment newInstance(int page) {
        TourBookmarkPageFragment fragment = new TourBookmarkPageFragment(page);
        Bundle args = new Bundle();
        args.putInt("page", page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        takeTourInfoPack = new TakeTourInfoPack();
        // Both pages share the bookmark icon and differ only in cover image and text.
        if(page == 1){
            takeTourInfoPack.coverDrawableID = R.drawable.bookmark_screen1;
            takeTourInfoPack.iconID = R.drawable.icon_h1_circle_bookmark;
            takeTourInfoPack.headerText = "คั่นนิยายที่ยังอ่านไม่จบ";
            takeTourInfoPack.descriptionText = "เพื่อความต่อเนื่องในการอ่าน สามารถกลับมาจุดที่อ่านค้างไว้ได้อย่างรวดเร็ว";
        } else if(page == 2){
            takeTourInfoPack.coverDrawableID = R.drawable.bookmark_screen2;
            takeTourInfoPack.iconID = R.drawable.icon_h1_circle_bookmark;
            takeTourInfoPack.headerText = "นิยายที่อ่านค้างไว้ล่าสุด";
            takeTourInfoPack.descriptionText = "เมื่อกดคั่นนิยายแล้ว นิยายที่ถูกคั่นจะถูกบันทึกไว้ที่เมนู Favorite";
        }

        // The pack is filled first, and the parent's onCreateView is then left to create the view.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the default, so a Bundle without the key keeps the page
            // given to the constructor; for example new TourBookmarkPageFragment(2) with such a
            // Bundle stays on page 2.
            page = getArguments().getInt("page", page);
        }
    }

}

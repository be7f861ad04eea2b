/*
 * Supplies the content for one page of the favorites help tour. The page number picks a cover
 * image, icon, header and description, which are stored in the inherited takeTourInfoPack before
 * the parent class's onCreateView is called. newInstance builds the fragment through the no-arg
 * constructor and passes the page only in the arguments Bundle. onCreateView reads the page from
 * that Bundle each time the view is created.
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

public class TourFavPageFragment extends HelpTakeTourPageFragment {

    /**
     * Overwritten from the arguments in onCreateView, so a value given to the int constructor is
     * replaced there.
     */
    private int page;

    @SuppressLint("ValidFragment")
    public TourFavPageFragment(){

    }

    @SuppressLint("ValidFragment")
    public TourFavPageFragment(int page){
        this.page = page;
    }

    public static TourFavPageFragment newInstance(int page) {
        TourFavPageFragment fragment = new TourFavPageFragment();
        Bundle args = new Bundle();
        args.putInt("page",page);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A Bundle without the page key yields 0, which matches neither branch below, so the
        // pack's fields are left unassigned.
        this.page = getArguments().getInt("page",0);

        takeTourInfoPack = new TakeTourInfoPack();

        if(page == 1){
            takeTourInfoPack.coverDrawableID = R.drawable.favorite_screen1;
            takeTourInfoPack.iconID = R.drawable.icon_h1_circle_favorite;
            takeTourInfoPack.headerText = "Favorite นิยายที่คุณชื่นชอบ";
            takeTourInfoPack.descriptionText = "เพื่อติดตามทุกข่าวสารการอัปเดต ไม่ว่าจะเพิ่มตอนใหม่ หรือแก้ไขตอนเก่า ไม่มีพลาดแน่นอน";
        } else if(page == 2){
            takeTourInfoPack.coverDrawableID = R.drawable.favorite_screen2;
            takeTourInfoPack.iconID = R.drawable.icon_h1_circle_favorite;
            takeTourInfoPack.headerText = "นิยายที่กด Favorite ไว้";
            takeTourInfoPack.descriptionText = "จะถูกบันทึกไว้ที่แท๊บ Favorite พร้อมแจ้งเตือนเมื่อมีนิยายอัปเดต";
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

}

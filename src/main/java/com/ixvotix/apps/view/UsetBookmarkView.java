/*
 * A bookmark section header inflated into this LinearLayout that hands its parts to the caller: an
 * all-bookmarks button, a grid for the bookmark items, an option button and an empty-state view.
 * The caller fills the grid and wires the buttons through the getters. The only wiring done here
 * is the empty view's demo button, through setDemoBtnClickListener. Every constructor stores the
 * context before inflating.
 */
package com.ixvotix.apps.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.ixvotix.apps.R;
import com.ixvotix.apps.view.Dialog.BookmarkEmptyDialog;
import com.ixvotix.apps.view.ElementaryComponent.CustomIconedButton;

public class UsetBookmarkView extends LinearLayout {
    private CustomIconedButton mAllBookmarkButton;
    private GridView mBookmarkGrid;
    private Button mFavouriteOptionButton;
    private BookmarkEmptyDialog mBookmarkNotfoundDialog;
    private View mDemoBtn;
    private Context mContext;

    public UsetBookmarkView(Context context) {
        super(context);
        mContext = context;
        initInflate();
        initInstances();
    }

    public UsetBookmarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    public UsetBookmarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    @TargetApi(value = Build.VERSION_CODES.LOLLIPOP)
    public UsetBookmarkView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initInflate();
        initInstances();
        initWithAttrs(attrs);
    }

    private void initInflate() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.list_header_bookmark, this);
    }

    private void initInstances() {
        mAllBookmarkButton = (CustomIconedButton) findViewById(R.id.main_tab_fav_bookmark_all);
        mBookmarkGrid = (GridView) findViewById(R.id.main_tab_fav_bookmark_listitem);
        mFavouriteOptionButton = (Button) findViewById(R.id.favourite_all_option_btn);
        // The empty-state view is cast to BookmarkEmptyDialog, so the layout must declare that
        // type under this ID.
        mBookmarkNotfoundDialog = (BookmarkEmptyDialog) findViewById(R.id.main_tab_fav_bookmark_notfound);
        // The demo button is searched only inside the empty-state view. findViewById returns null
        // if no child has that ID, and setDemoBtnClickListener checks for that.
        mDemoBtn = mBookmarkNotfoundDialog.findViewById(R.id.go_demo_button);
    }

    private void initWithAttrs(AttributeSet attrs) {
    }

    /**
     * The getters return the child views themselves, so changes the caller makes to them show up
     * in this header.
     */
    public CustomIconedButton getAllBookmarkButton() {
        return mAllBookmarkButton;
    }
    public GridView getBookmarkGrid() {
        return mBookmarkGrid;
    }
    public Button getFavouriteOptionButton() {
        return mFavouriteOptionButton;
    }
    public BookmarkEmptyDialog getBookmarkNotfoundDialog() {
        return mBookmarkNotfoundDialog;
    }
    public void setDemoBtnClickListener(OnClickListener c) {
        // Without a demo button the listener is dropped silently.
        if(mDemoBtn != null) {
            mDemoBtn.setOnClickListener(c);
        }
    }
}

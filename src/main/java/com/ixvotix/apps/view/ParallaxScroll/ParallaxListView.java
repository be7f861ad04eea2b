package com.ixvotix.apps.view.ParallaxScroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * ListView whose parallaxed header scrolls at half the speed of the list.
 */
public class ParallaxListView extends ListView {

    private static final float PARALLAX_FACTOR = 0.5f;

    private View parallaxedHeader;
    private OnScrollListener userScrollListener;

    public ParallaxListView(Context context) {
        super(context);
        init();
    }

    public ParallaxListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ParallaxListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (userScrollListener != null) {
                    userScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                parallaxHeader();
                if (userScrollListener != null) {
                    userScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        });
    }

    /**
     * The screen's own listener; it is called after the header has moved.
     */
    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        userScrollListener = listener;
    }

    public void addParallaxedHeaderView(View view) {
        addParallaxedHeaderView(view, null, true);
    }

    public void addParallaxedHeaderView(View view, Object data, boolean isSelectable) {
        addHeaderView(view, data, isSelectable);
        parallaxedHeader = view;
    }

    private void parallaxHeader() {
        if (parallaxedHeader == null) {
            return;
        }
        // While the header is on screen its top is at or above 0; it is moved back down by half
        // of the distance scrolled.
        if (parallaxedHeader.getParent() == this) {
            parallaxedHeader.setTranslationY(-parallaxedHeader.getTop() * PARALLAX_FACTOR);
        }
    }
}

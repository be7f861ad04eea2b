package com.ixvotix.apps.view.ElementsMedic;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that reports its scroll offsets to one OnScrollChangedCallback (the reader hides and
 * shows its paging bar from them).
 */
public class EnchantedWebView extends WebView {

    private OnScrollChangedCallback mOnScrollChangedCallback;

    public EnchantedWebView(Context context) {
        super(context);
    }

    public EnchantedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EnchantedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedCallback != null) {
            mOnScrollChangedCallback.onScroll(l, t, oldl, oldt);
        }
    }

    /**
     * Only one callback is held; a later call replaces it.
     */
    public void setOnScrollChangedCallback(OnScrollChangedCallback onScrollChangedCallback) {
        mOnScrollChangedCallback = onScrollChangedCallback;
    }

    public interface OnScrollChangedCallback {
        void onScroll(int l, int t, int oldl, int oldt);
    }
}

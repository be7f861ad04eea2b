package com.ixvotix.apps.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

class NovelReaderWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : WebView(context, attrs, defStyleAttr) {

    private var onScrollChangedCallback: OnScrollListener? = null

    fun getOnScrollChangedCallback(): OnScrollListener? = onScrollChangedCallback

    /**
     * Only one listener is held; setting another replaces the previous one.
     */
    fun setOnScrollChangedCallback(onScrollChangedCallback: OnScrollListener) {
        this.onScrollChangedCallback = onScrollChangedCallback
    }

    /**
     * Passes the new offsets (l, t) and the previous ones (oldl, oldt) to the listener, if one
     * is set.
     */
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        onScrollChangedCallback?.onScroll(l,t,oldl,oldt)
    }

    interface OnScrollListener {
        fun onScroll(l: Int, t: Int, oldl: Int, oldt: Int)
    }
}

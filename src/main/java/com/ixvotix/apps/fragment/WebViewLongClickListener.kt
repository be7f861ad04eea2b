/*
 * Consumes every long press by returning true, so the view's default handling never runs.
 */
package com.ixvotix.apps.fragment

import android.view.View

object WebViewLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        return true
    }
}

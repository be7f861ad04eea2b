/*
 * Callback for single and double taps reported by the pinch-zoom list view.
 */
package com.ixvotix.apps.ebook.pdf

interface TapListener {
    fun singleTap()
    fun doubleTap()
}

/*
 * Restores reading progress, but only while the client's fragment is still attached to its
 * activity.
 */
package com.ixvotix.apps.fragment

class PageFinishedRestoreRunnable(private val client: NovelReaderFragment.MyWebViewClient) : Runnable {

    override fun run() {
        if (client.fragment.isAdded) {
            client.fragment.restoreProgress()
        }
    }

}

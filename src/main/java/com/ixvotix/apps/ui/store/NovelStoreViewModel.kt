/*
 * Holds the store URL. init sets it to the store root, and setPath replaces it with a subpage
 * built from the path taken out of a deep link. The URL stays unchanged when the url argument is
 * null or no path is found.
 */
package com.ixvotix.apps.ui.store

import app.api.withApiOrigin
import analytics2.getPathFromDeeplink
import androidx.lifecycle.ViewModel

class NovelStoreViewModel : ViewModel() {

    private var currentUrl: String = ""

    fun setPath(url: String?) {
        url?.let {
            val path = it.getPathFromDeeplink("dekd.novel", "page", "store")
            path?.let {
                this.url = withApiOrigin("https://store.reader.example/store/$it")
            }
        }
    }

    var url: String
        get() = currentUrl
        set(value) {
            if (currentUrl == value) {
                return
            }
            this.currentUrl = value
        }

    init {
        url = withApiOrigin("https://store.reader.example/store/")
    }
}

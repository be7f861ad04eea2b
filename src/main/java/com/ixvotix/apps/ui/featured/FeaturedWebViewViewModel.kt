package com.ixvotix.apps.ui.featured

import app.api.withApiOrigin
import androidx.lifecycle.ViewModel

import analytics2.getPathFromDeeplink

class FeaturedWebViewViewModel : ViewModel() {
    var url: String = ""
        set(value) {
            if (field != value) {
                field = value
            }
        }

    init {
        // This default page stays in use until setPath finds a featured path.
        url = withApiOrigin("https://app.example/writer/featured/")
    }

    // Points the url at the featured page named by the deeplink, if it has one
    fun setPath(url: String?) {
        if (url != null) {
            // A null url or a deeplink without a featured path leaves the current url unchanged.
            val pathDeeplink = url.getPathFromDeeplink("dekd.novel", "page", "featured")
            if (pathDeeplink != null) {
                this.url = withApiOrigin("https://app.example/writer/featured/$pathDeeplink")
            }
        }
    }
}

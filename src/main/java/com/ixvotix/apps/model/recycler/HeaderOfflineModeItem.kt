package com.ixvotix.apps.model.recycler

class HeaderOfflineModeItem : BaseNovelPackOfflineItem(1) {
    /**
     * Starts false until a caller assigns it.
     */
    var isEmptyState: Boolean = false
}

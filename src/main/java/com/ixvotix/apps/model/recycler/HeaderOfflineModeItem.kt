/*
 * A header row for offline packs, tagged TYPE_HEADER_OFFLINE, whose empty-state flag defaults to
 * false.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelPackOfflineType

class HeaderOfflineModeItem : BaseNovelPackOfflineItem(NovelPackOfflineType.TYPE_HEADER_OFFLINE) {
    var isEmptyState: Boolean = false
}

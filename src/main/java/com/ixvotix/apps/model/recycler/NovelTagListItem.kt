/*
 * Holds an optional tag list with an optional font color and size.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelCoverContentType

class NovelTagListItem : BaseNovelItem(NovelCoverContentType.TYPE_TAG_LIST) {
    /**
     * All three stay null until set.
     */
    var tagList: List<String>? = null
    var fontColor: Int? = null
    var fontSize: Int? = null
}

package com.ixvotix.apps.model.recycler

class NovelTagListItem : BaseNovelItem(127) {
    /**
     * All three stay null until set, so each needs a fallback.
     */
    var tagList: List<String>? = null
    var fontColor: Int? = null
    var fontSize: Int? = null
}

package com.ixvotix.apps.model.recycler

class NovelImageCoverItem : BaseNovelItem(111) {
    /**
     * Both URLs are lateinit; reading either before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var urlFullNovelImage: String
    lateinit var urlSmallNovelImage: String
    var statusBarHeight: Int = 0
}

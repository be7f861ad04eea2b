package com.ixvotix.apps.model.recycler

class NovelPackPortraitItem(): BaseNovelPackOfflineItem(0){
    /**
     * These four strings are lateinit and throw if read before being set.
     */
    lateinit var storyName: String
    lateinit var writerName: String
    lateinit var category: String
    lateinit var urlThumb: String
    var storyId: Int = 0
    var packId: Int = 0
}

package com.ixvotix.apps.model.recycler

/**
 * Passes 0 to BaseNovelDownloadChapterListItem, not to BaseNovelDownloadListItem.
 */
class NovelDownloadChapterItem : BaseNovelDownloadChapterListItem(0){
    var storyId : Int = 0
    var packId: Int = 0
    var chapterId: Int = 0
    var chapterTitle: String = ""
    var chapterUpdateAt: String = ""
}

/*
 * Holds one downloadable chapter's story, pack and chapter ids plus title and update text, tagged
 * TYPE_NOVEL_DOWNLOAD_CHAPTER_LIST.
 */
package com.ixvotix.apps.model.recycler

import com.ixvotix.apps.type.NovelDownloadChapterType

class NovelDownloadChapterItem : BaseNovelDownloadChapterListItem(NovelDownloadChapterType.TYPE_NOVEL_DOWNLOAD_CHAPTER_LIST){
    var storyId : Int = 0
    var packId: Int = 0
    var chapterId: Int = 0
    var chapterTitle: String = ""
    var chapterUpdateAt: String = ""
}
